/*
 * Shows a centred pick-list dialog. Its rows come from the 'list' intent extra, and the 'type'
 * extra decides the title and what a tap does. Most types post one EventBus event carrying the
 * tapped string, some also save it through PrefUtil, and then close. The province types work in
 * two steps. A tap on one of four municipality names finishes at once; any other province loads
 * its cities into the same list, from a SafeRegionHttp request or from the bundled city JSON, and
 * the next tap posts the city. The tap listener, the request callbacks and the adapter all share
 * lists, and codeNum gates taps while a request is pending.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.CityJsonBean;
import com.dalrator.apps.wuliushijie.bean.SafeRegionBean;
import com.dalrator.apps.wuliushijie.city.CityJson;
import com.dalrator.apps.wuliushijie.event.CarLengthSelectedEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeSelectedEvent;
import com.dalrator.apps.wuliushijie.event.CitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.CurrencyEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.GoodsType;
import com.dalrator.apps.wuliushijie.event.IdentityType;
import com.dalrator.apps.wuliushijie.event.InsuType;
import com.dalrator.apps.wuliushijie.event.LoadType;
import com.dalrator.apps.wuliushijie.event.OrderTypeSelectedEvent;
import com.dalrator.apps.wuliushijie.event.PackType;
import com.dalrator.apps.wuliushijie.event.RegionTion;
import com.dalrator.apps.wuliushijie.event.RegionTrue;
import com.dalrator.apps.wuliushijie.event.SafeCompany;
import com.dalrator.apps.wuliushijie.event.SafeProduct;
import com.dalrator.apps.wuliushijie.event.SafeProductInRules;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.TransportType;
import com.dalrator.apps.wuliushijie.event.WeightEvent;
import com.dalrator.apps.wuliushijie.event.WeightOfEvent;
import com.dalrator.apps.wuliushijie.http.SafeRegionHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own scroll listener, so it can tell the adapter when the list is flinging or dragged
 * and when it comes to rest.
 */
public class DialogActivity extends BaseActivty implements AbsListView.OnScrollListener {

    private MyAdapter adapter;
    private ListView lv;
    private EventBus bus;
    /**
     * Holds the entries shown by the adapter. They are replaced by the city names when a province
     * is opened, so getView and the tap handler always read the current level.
     */
    private String[] lists;
    /**
     * Holds region codes that match lists by index at the province level. They are only read as
     * codes[position] before the cities are loaded.
     */
    private String[] codes;//城市编号
    private TextView tv;
    private ImageView imgDelete;
    /**
     * Selects the title and the tap behaviour. It is -1 when the intent has no 'type' extra, and
     * then any tap just closes the dialog.
     */
    private int type;

    /**
     * These are the values of the 'type' intent extra. They aren't contiguous: 13 and 14 have no
     * constant, and 22 and 23 follow 17 to 20. A caller must pass exactly these numbers.
     */
    private static final int TYPE_CAR_LENGTH = 0;  //车长
    private static final int TYPE_CAR_TYPE = 1;   //车型
    private static final int TYPE_CITY_START = 2;  //开始城市
    private static final int TYPE_CITY_END = 3; //结束城市
    private static final int TYPE_CITY = 4;  //城市--
    private static final int TYPE_SEARCH_TYPE = 5;    //替换查找类型
    private static final int TYPE_SAFE_COMPANY_TYPE = 6;   //保险公司
    private static final int TYPE_PACKTYPE_TYPE = 7;   //包装方式
    private static final int TYPE_GOODSTYPE_TYPE = 8;   //货物分类
    private static final int TYPE_TRANSPORT_TYPE = 9;  //运输方式
    private static final int TYPE_LOADTYPE_TYPE = 10;  //装载方式
    private static final int TYPE_SAFE_PRODUCT = 11; //保险产品
    private static final int TYPE_SAFE_PRODUCT_INRULES = 12;
    private static final int TYPE_IDENTITY = 15;   //身份
    private static final int TYPE_INSU_TYPE = 16;  //保险种类
    private static final int INTERNSTION_INSU_TYPE = 22;  //国际保险的保险种类
    private static final int TYPE_CURRENCY = 23;  //币种
    private static final int TYPE_WEIGHT = 17; //重量单位
    private static final int TYPE_WEIGHT_T = 18; //公斤，吨
    private static final int TYPE_SAFE_REGION = 19;
    private static final int TYPE_SAFE_REGION_TION = 20;


    /**
     * 0 while the province level is shown, 2 while the city request is on its way (taps are then
     * ignored), 1 once onSuccess has replaced lists with the cities, so the next tap is the final
     * pick. A failed request sets it back to 0.
     */
    private int codeNum = 0;

    @Override
    protected void beforeSetContentView() {
        // Must run before the content view is set, because Android throws if a window feature is
        // requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected void initAfterSetContentView() {
        bus = EventBus.getDefault();
        if (getIntent() != null) {
            // Any of these extras may be absent. If so, lists stays null and the adapter shows no
            // rows, and codes stays null, which only matters for the types that open a province.
            lists = getIntent().getStringArrayExtra("list");
            codes = getIntent().getStringArrayExtra("code");
            type = getIntent().getIntExtra("type", -1);
        }
        lv = (ListView) findViewById(R.id.lv);
        tv = (TextView) findViewById(R.id.tv_title);
        imgDelete = (ImageView) findViewById(R.id.img_delete);

        // Sizes the window to three quarters of the screen width and lets its height follow the
        // content. For example, a 1080 px wide screen gives (int)(1080 * 0.75) = 810 px.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT); //设置宽度
        getWindow().getAttributes().gravity = Gravity.CENTER;

        // Default title, kept for the types with no case below, such as TYPE_CITY,
        // TYPE_SEARCH_TYPE and TYPE_WEIGHT_T.
        String s = "请选择类型";
        switch (type) {
            case TYPE_CAR_LENGTH:
                s = "请选择车长";
                break;
            case TYPE_CAR_TYPE:
                s = "请选择车型";
                break;
            case TYPE_CITY_START:
                s = "省份";
                break;
            case TYPE_CITY_END:
                s = "请选择到达省份";
                break;
            case TYPE_SAFE_COMPANY_TYPE:
                s = "请选择保险公司";
                break;
            case TYPE_SAFE_PRODUCT:
                s = "请选择保险产品";
                break;
            case TYPE_SAFE_PRODUCT_INRULES:
                s = "请选择保险产品";
                break;
            case TYPE_PACKTYPE_TYPE:
                s = "请选择包装方式";
                break;
            case TYPE_GOODSTYPE_TYPE:
                s = "请选择货物分类";
                break;
            case TYPE_TRANSPORT_TYPE:
                s = "请选择运输方式";
                break;
            case TYPE_LOADTYPE_TYPE:
                s = "请选择装载方式";
                break;
            case TYPE_IDENTITY:
                s = "请选择身份";
                break;
            case TYPE_INSU_TYPE:
                s = "请选择保险种类";
                break;
            case TYPE_WEIGHT:
                s = "请选择重量单位";
                break;
            case INTERNSTION_INSU_TYPE:
                s = "请选择类型";
                break;
            case TYPE_CURRENCY:
                s = "请选择币种";
                break;
            case TYPE_SAFE_REGION:
                s = "请选择出发省份";
                break;
            case TYPE_SAFE_REGION_TION:
                s = "请选择到达省份";
                break;
        }
        tv.setText(s);

        // The adapter reads the activity's lists field directly, so it is built after the extras
        // are read. Later swaps of lists only need notifyDataSetChanged.
        adapter = new MyAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new MyListener());
        lv.setOnScrollListener(this);

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way posts no event and saves nothing.
                finish();
            }
        });

    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Flinging and dragging set the adapter's flag. When scrolling stops, the flag is cleared
        // and any text held in a row TextView's tag is moved into its text.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                //正在滚动
                adapter.setScrollState(true);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                //停止滚动
                adapter.setScrollState(false);
                int count = view.getChildCount();

                for (int i = 0; i < count; i++) {
                    // When the looked-up text view carries a tag, the tag is shown as its text and
                    // then cleared, so it is applied only once.
                    TextView tv_name = (TextView) view.findViewById(R.id.dialogactivity_tv);

                    if (tv_name.getTag() != null) {
                        tv_name.setText(tv_name.getTag().toString());
                        tv_name.setTag(null);
                    }
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                //手指拖动
                adapter.setScrollState(true);
                break;
        }
    }

    /**
     * Nothing is done per scroll frame; only the state changes above matter.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


    /**
     * Handles every tap according to type. Its own fields live as long as the dialog, which lets
     * the cascading types remember which level they are on.
     */
    private class MyListener implements AdapterView.OnItemClickListener {
        /**
         * Read only by TYPE_CITY. False means the province level is shown; true means the cities
         * from the bundled JSON are shown.
         */
        private boolean isCity = false;
        /**
         * Flips between 1 and 2 on each non-municipality tap in the start and end province cases.
         * The tap that finds it at 1 also saves the tapped entry as the start province, and a
         * failed city request sets it back to 1.
         */
        int index = 1;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A tap while a tapped province's cities are on their way is no pick (see codeNum).
            if (codeNum == 2) {
                return;
            }
            // A type with no case here leaves the tap without effect and the dialog open.
            switch (type) {
                case TYPE_CAR_LENGTH: //车长
                    // Saved before the event is posted, so a subscriber that reads the preference
                    // sees the new value.
                    PrefUtil.saveCarLength(lists[position]);
                    bus.post(new CarLengthSelectedEvent(lists[position]));
                    finish();
                    break;
                case TYPE_CAR_TYPE:  //车型
                    PrefUtil.saveCarType(lists[position]);
                    bus.post(new CarTypeSelectedEvent(lists[position]));
                    finish();
                    break;
                case TYPE_CITY_START:   // 省市级联
                    String province = lists[position];
                    // The four municipalities have no city level. The name is saved as both start
                    // city and start province and is posted as the city at once.
                    if (province.equals("北京市") || province.equals("重庆市") || province.equals("天津市") || province.equals("上海市")) {
                        isCity = false;
                        PrefUtil.saveStartCity(lists[position]);
                        PrefUtil.saveStartPro(lists[position]);
                        // The event's first argument is always an empty string here, and the
                        // chosen name goes in the second.
                        EventBus.getDefault().post(new StartCitySelectedEvent("", province));
                        finish();
                    } else {
                        // Worked case: the first province tap finds index 1, saves the province
                        // and moves index to 2. The city tap then finds 2 and resets it to 1
                        // without saving, so the saved province is the one tapped at the first
                        // level.
                        if (index == 1) {
                            index += 1;
                            PrefUtil.saveStartPro(lists[position]);
                        } else {
                            index = 1;
                        }

                        // With codeNum 0 the tap is on a province and starts the request; with 1
                        // the cities are shown and this is the final pick. A codeNum of 2 never
                        // reaches this point because of the early return.
                        if (codeNum == 0) { //1 进入第二个页面  没有选中市
                            codeNum = 2;
                            // codes is read here, before the request, while it still lines up with
                            // the province entries.
                            String code = codes[position];
                            // Fetches the cities under the tapped province's code. onSuccess swaps
                            // lists for the cities' short names. codes is left as it is, but it
                            // isn't read again because codeNum is 1 once the cities are shown. A
                            // failed request goes back to the provinces.
                            new SafeRegionHttp(code) {
                                @Override
                                public void onSuccess(SafeRegionBean safeRegionBean) {
                                    List<SafeRegionBean.RetmsgBean> retmsg = safeRegionBean.getRetmsg();
                                    // The array is sized by the response. For example, 12 cities
                                    // give a 12-entry lists and 12 rows after the refresh.
                                    lists = new String[retmsg.size()];
                                    for (int i = 0; i < retmsg.size(); i++) {
                                        lists[i] = retmsg.get(i).getShortName();
                                    }
                                    tv.setText("城市");
                                    // Must follow the swap of lists, so that getCount and getView
                                    // pick up the new array and its size.
                                    adapter.notifyDataSetChanged();
                                    // Set last, so taps stay ignored until the city rows are in
                                    // place.
                                    codeNum = 1;
                                }

                                @Override
                                public void onFail() {
                                    // Leaves lists holding the provinces, so the user can tap a
                                    // province again to retry.
                                    codeNum = 0;
                                    index = 1;
                                }
                            }.execute();
                        } else { //已经选中了 市
                            // In this branch only the event carries the city; no preference is
                            // written for it.
                            EventBus.getDefault().post(new StartCitySelectedEvent("", lists[position]));
                            finish();
                        }

                    }
                    break;
                case TYPE_CITY_END:  //到达城市
                    String city = lists[position];
                    // Same two-step flow as TYPE_CITY_START, but it posts EndCitySelectedEvent and
                    // sets its own city title.
                    if (city.equals("北京市") || city.equals("重庆市") || city.equals("天津市") || city.equals("上海市")) {
                        isCity = false;
                        PrefUtil.saveStartPro(lists[position]);
                        EventBus.getDefault().post(new EndCitySelectedEvent("", city));
                        finish();
                    } else {

                        if (index == 1) {
                            index += 1;
                            PrefUtil.saveStartPro(lists[position]);
                        } else {
                            index = 1;
                        }

                        if (codeNum == 0) { //1 进入第二个页面  没有选中市
                            codeNum = 2;
                            String code = codes[position];
                            new SafeRegionHttp(code) {
                                @Override
                                public void onSuccess(SafeRegionBean safeRegionBean) {
                                    List<SafeRegionBean.RetmsgBean> retmsg = safeRegionBean.getRetmsg();
                                    lists = new String[retmsg.size()];
                                    for (int i = 0; i < retmsg.size(); i++) {
                                        lists[i] = retmsg.get(i).getShortName();
                                    }
                                    tv.setText("请选择到达城市");
                                    adapter.notifyDataSetChanged();
                                    codeNum = 1;
                                }

                                @Override
                                public void onFail() {
                                    codeNum = 0;
                                    index = 1;
                                }
                            }.execute();
                        } else { //已经选中了 市
                            EventBus.getDefault().post(new EndCitySelectedEvent("", lists[position]));
                            finish();
                        }

                    }
                    break;
                case TYPE_CITY: //城市级联
                    if (!isCity) {
                        isCity = true;
                        // Parses the bundled city JSON on the province tap. Because position
                        // indexes bean.getChina(), the list passed in must be in the same order as
                        // that JSON.
                        CityJsonBean bean = JSON.parseObject(CityJson.getCityJsonString(), CityJsonBean.class);
                        String s = bean.getChina().get(position).getProvince();


                        // A municipality ends the pick here and resets isCity, so the two-level
                        // state doesn't carry over.
                        if (s.equals("北京市") || s.equals("重庆市") || s.equals("天津市") || s.equals("上海市")) {  //四个直辖市特殊处理
                            isCity = false;
                            EventBus.getDefault().post(new CitySelectedEvent("", s));
                            finish();
                        } else {

                            List<CityJsonBean.ChinaBean.CitysBean> citys = bean.getChina().get(position).getCitys();
                            // The city names replace lists on the tap itself. Unlike the
                            // request-driven cases, there is no waiting state.
                            lists = new String[citys.size()];

                            for (int i = 0; i < citys.size(); i++) {
                                lists[i] = citys.get(i).getCityname();
                            }
                            tv.setText("请选择城市");
                            adapter.notifyDataSetChanged();

                        }

                    } else {
                        // Second tap: the entry now comes from the city list built above, and
                        // isCity goes back to false.
                        isCity = false;
                        EventBus.getDefault().post(new CitySelectedEvent("", lists[position]));
                        finish();
                    }

                    break;
                case TYPE_SEARCH_TYPE://替换查询类型
                    EventBus.getDefault().post(new OrderTypeSelectedEvent(lists[position]));
                    finish();
                    break;
                case TYPE_SAFE_COMPANY_TYPE: //保险公司
                    EventBus.getDefault().post(new SafeCompany(lists[position]));
                    // One specific company name switches the transport type posted with it, and
                    // every other company gets the other value. Both events are posted before
                    // finish.
                    if(lists[position].equals("国寿财")){
                        EventBus.getDefault().post(new TransportType("陆运"));
                    }else{
                        EventBus.getDefault().post(new TransportType("汽运"));
                    }


                    finish();
                    break;
                case TYPE_SAFE_PRODUCT:
                    bus.post(new SafeProduct(lists[position]));
                    finish();
                    break;
                case TYPE_SAFE_PRODUCT_INRULES:
                    bus.post(new SafeProductInRules(lists[position]));
                    finish();
                    break;
                case TYPE_PACKTYPE_TYPE: //包装方式
                    EventBus.getDefault().post(new PackType(lists[position]));
                    finish();
                    break;
                case TYPE_GOODSTYPE_TYPE: //货物分类
                    EventBus.getDefault().post(new GoodsType(lists[position]));
                    finish();
                    break;
                case TYPE_TRANSPORT_TYPE: //运输方式
                    EventBus.getDefault().post(new TransportType(lists[position]));
                    finish();
                    break;
                case TYPE_LOADTYPE_TYPE: //装载方式
                    EventBus.getDefault().post(new LoadType(lists[position]));
                    finish();
                    break;
                case TYPE_IDENTITY: //身份
                    EventBus.getDefault().post(new IdentityType(lists[position]));
                    finish();
                    break;
                case TYPE_INSU_TYPE: //保险的种类
                    bus.post(new InsuType(lists[position]));
                    finish();
                    break;
                case TYPE_CURRENCY: //币种
                    bus.post(new CurrencyEvent(lists[position]));
                    finish();
                    break;
                case TYPE_WEIGHT: //重量单位
                    // Saved before posting, as for the car length and type.
                    PrefUtil.saveUpdateWeight(lists[position]);
                    bus.post(new WeightEvent(lists[position]));
                    finish();
                    break;
                case TYPE_WEIGHT_T: //公斤吨
                    PrefUtil.saveUpdateWeightOf(lists[position]);
                    bus.post(new WeightOfEvent(lists[position]));
                    finish();
                    break;
                case TYPE_SAFE_REGION: //保险出发省份
                    String li = lists[position];
                    // Same request-driven cascade as the start and end cases, with three
                    // differences. The title stays as set in initAfterSetContentView, index is
                    // untouched, and both levels post RegionTrue.
                    if (li.equals("北京市") || li.equals("重庆市") || li.equals("上海市") || li.equals("天津市")) {
                        EventBus.getDefault().post(new RegionTrue(lists[position]));
                        finish();
                    } else {
                        if (codeNum == 0) { //1 进入第二个页面  没有选中市
                            codeNum = 2;
                            String code = codes[position];
                            new SafeRegionHttp(code) {
                                @Override
                                public void onSuccess(SafeRegionBean safeRegionBean) {
                                    List<SafeRegionBean.RetmsgBean> retmsg = safeRegionBean.getRetmsg();
                                    lists = new String[retmsg.size()];
                                    for (int i = 0; i < retmsg.size(); i++) {
                                        lists[i] = retmsg.get(i).getShortName();
                                    }
                                    adapter.notifyDataSetChanged();
                                    codeNum = 1;
                                }

                                @Override
                                public void onFail() {
                                    // Only codeNum goes back to 0, and the province list stays
                                    // shown for a retry.
                                    codeNum = 0;
                                }
                            }.execute();
                        } else { //已经选中了 市
                            EventBus.getDefault().post(new RegionTrue(lists[position]));
                            finish();
                        }

                    }
                    break;
                case TYPE_SAFE_REGION_TION: //保险到达省份
                    String list = lists[position];
                    // Mirror of TYPE_SAFE_REGION for the destination, posting RegionTion at either
                    // level.
                    if (list.equals("北京市") || list.equals("重庆市")|| list.equals("上海市")|| list.equals("天津市") ) {
                        EventBus.getDefault().post(new RegionTion(lists[position]));
                        finish();
                    } else {
                        if (codeNum == 0) { //1 进入第二个页面  没有选中市
                            codeNum = 2;
                            String code = codes[position];
                            new SafeRegionHttp(code) {
                                @Override
                                public void onSuccess(SafeRegionBean safeRegionBean) {
                                    List<SafeRegionBean.RetmsgBean> retmsg = safeRegionBean.getRetmsg();
                                    lists = new String[retmsg.size()];
                                    for (int i = 0; i < retmsg.size(); i++) {
                                        lists[i] = retmsg.get(i).getShortName();
                                    }
                                    adapter.notifyDataSetChanged();
                                    codeNum = 1;
                                }

                                @Override
                                public void onFail() {
                                    codeNum = 0;
                                }
                            }.execute();
                        } else { //已经选中了 市
                            EventBus.getDefault().post(new RegionTion(lists[position]));
                            finish();
                        }

                    }
                    break;
                // No 'type' extra was given, so any tap just closes the dialog.
                case -1:
                    finish();
                    break;
            }

        }
    }

    /**
     * Reads lists from the enclosing activity on every call, so it keeps no data of its own to
     * sync.
     */
    public class MyAdapter extends BaseAdapter {

        private Context context;
        /**
         * Set by the scroll listener. It is true while the list is flinging or being dragged.
         */
        private boolean scrollState = false;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void setScrollState(boolean scrollState) {
            this.scrollState = scrollState;
        }

        @Override
        public int getCount() {
            // A missing 'list' extra gives zero rows instead of a null dereference.
            return lists == null ? 0 : lists.length;
        }

        @Override
        public Object getItem(int position) {
            // The tap handler indexes lists by position itself, so no item object or id is
            // provided.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A new row is inflated and its holder stored in the tag only when
            // none is passed in; otherwise the holder comes back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.dialogactivity_item, null);
                holder.tv = (TextView) convertView.findViewById(R.id.dialogactivity_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set the entry text, so a row shows the current entry whether or not
            // the list is scrolling.
            if (scrollState == false) {
                // The empty-string prefix turns a null entry into the text "null" instead of
                // throwing.
                holder.tv.setText("" + lists[position]);
            } else {
                holder.tv.setText("" + lists[position]);
            }

            return convertView;
        }
    }

    /**
     * Caches a row's text view so getView doesn't look it up again each time the row is reused.
     */
    private class ViewHolder {
        TextView tv;
    }


}
