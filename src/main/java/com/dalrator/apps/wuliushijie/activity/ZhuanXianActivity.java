/*
 * Hosts a two-page pager of dedicated-line screens: page 0 is a ZhuanXFragment list and page 1 a
 * ZhuanXianFabuFragment. Each page gets its own PickerView, and both pickers are built from the
 * same province and city data. The header radio buttons move the pager, and pager swipes check the
 * matching button. A popup search window, the paged list loaders (onRefresh, onLoadMore, initData)
 * and setLvAdapter share lv, adapter, tvEmpty and currentPage. lv and the address text views are
 * filled only when the popup is built, which is why several methods check them for null. City
 * choices arrive as EventBus events and fill the popup's address fields.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.mine.adapter.RedPacketFragemntAdapter;
import com.dalrator.apps.wuliushijie.adapter.ZhuanxianAdapter;
import com.dalrator.apps.wuliushijie.adapter.ZhuanxianSearchAdapter;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianBean;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianSearchBean;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.ZhuanxianItemClickEvent;
import com.dalrator.apps.wuliushijie.fragment.ZhuanXFragment;
import com.dalrator.apps.wuliushijie.fragment.ZhuanXianFabuFragment;
import com.dalrator.apps.wuliushijie.http.ZhuanxianHttp;
import com.dalrator.apps.wuliushijie.http.ZhuanxianSearchHttp;
import com.dalrator.apps.wuliushijie.util.LogUtil;
import com.dalrator.apps.wuliushijie.util.ShareUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.XListView;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanXianActivity extends BaseActivty implements XListView.IXListViewListener {

    @Bind(R.id.zhaunxian_back)
    ImageView zhaunxianBack;
    @Bind(R.id.zhuanxian_search)
    ImageView zhuanxianSearch;
    @Bind(R.id.zhaunxian_iv_share)
    ImageView zhaunxianIvShare;
    @Bind(R.id.rb_zhuanxian)
    RadioButton rbZhuanxian;
    @Bind(R.id.rb_fabu)
    RadioButton rbFabu;
    @Bind(R.id.zhaunxian_rg_group)
    RadioGroup zhaunxianRgGroup;
    @Bind(R.id.zhuanxian_vp)
    ViewPager zhuanxianVp;
    /**
     * Static, so one value is shared by every instance; the radio-button clicks set it to 0 or 1
     * to match the chosen tab.
     */
    public static int page = 0;
    private ZhuanxianBean bean1;
    private ZhuanxianAdapter adapter;
    private EventBus bus;
    private TextView tvStartAddr;
    private TextView tvEndAddr;
    /**
     * The page number the list last loaded. It is reset to 1 when the popup opens and on a
     * successful refresh.
     */
    private int currentPage;
    private XListView lv;
    private TextView tvEmpty;
    ZhuanXFragment zhuanXFragment;
    ZhuanXianFabuFragment fabuFragment;
    FragmentManager fm;
    RedPacketFragemntAdapter fragmentAdapter;
    /**
     * Read from the intent extra "fromissueLine" and passed on to the first page; it is null when
     * the extra is absent.
     */
    OrderBean.RetmsgBean.ListBean fromissueLine;
    public PickerView pickerView;
    public PickerView pickerView1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_xian);
        // Must run before the fragments are created below, because they receive pickerView and
        // pickerView1 from it.
        onPickerData(); //省市区数据加载
        ButterKnife.bind(this);
        // On recreation from saved state, the whole fragment back stack is popped before the pager
        // is rebuilt.
        if (savedInstanceState != null) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        bus = EventBus.getDefault();
        // Registering is what lets the @Subscribe methods at the end receive the city selection
        // events.
        bus.register(this);
        ArrayList<Fragment> fragments = new ArrayList();
        zhuanXFragment = new ZhuanXFragment();
        fabuFragment = new ZhuanXianFabuFragment();
        // Each page gets a separate picker instance, so a selection on one page does not show up
        // in the other.
        zhuanXFragment.setPickerView(pickerView);
        fabuFragment.setPickerView(pickerView1);
        fragments.add(zhuanXFragment);
        fragments.add(fabuFragment);
        fm = getSupportFragmentManager();
        fragmentAdapter = new RedPacketFragemntAdapter(fm, fragments);
        zhuanxianVp.setAdapter(fragmentAdapter);
        fromissueLine = (OrderBean.RetmsgBean.ListBean) getIntent().getSerializableExtra("fromissueLine");

        Bundle bundle = new Bundle();
        bundle.putSerializable("fromissueLine", fromissueLine);
        // The bundle carries the intent's value as is, null included, under the same key.
        zhuanXFragment.setArguments(bundle);

        zhuanxianVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // This keeps the buttons in step with swipes; onViewClicked covers the opposite
                // direction, from button tap to pager. Positions other than 0 and 1 change
                // nothing.
                if (position == 0) {
                    rbZhuanxian.setChecked(true);
                    rbFabu.setChecked(false);
                } else if (position == 1) {
                    rbZhuanxian.setChecked(false);
                    rbFabu.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Both pickers share one PickerData: provinces first, the city map second, an empty fourth
     * level, and a fixed initial selection. The province list and city map are filled by
     * initProvinceDatas.
     */
    private void onPickerData() {
        //省市区数据
        initProvinceDatas();
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(mProvinceDatas);
        pickerData.setSecondDatas(mCitisDatasMap);
        pickerData.setFourthDatas(new HashMap<>());
        pickerData.setInitSelectText("北京市");
        pickerView = new PickerView(this, pickerData);
        pickerView1 = new PickerView(this, pickerData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuan_xian;
    }

    /**
     * One handler for every bound click, chosen by view id. The rb_ cases both record the tab in
     * page and move the pager.
     */
    @OnClick({R.id.zhaunxian_back, R.id.zhuanxian_search, R.id.zhaunxian_iv_share, R.id.rb_zhuanxian, R.id.rb_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhaunxian_back:
                finish();
                break;
            case R.id.zhuanxian_search:
                Intent intent = new Intent(this, SearchZhuanXianActivity.class);
                startActivity(intent);
                break;
            case R.id.zhaunxian_iv_share:
                ShareUtil.showShareWindow(this);

                break;
            case R.id.rb_zhuanxian:
                page = 0;
                zhuanxianVp.setCurrentItem(0);
                break;
            case R.id.rb_fabu:
                page = 1;
                zhuanxianVp.setCurrentItem(1);
                break;
        }
    }

    /**
     * Builds the route-search popup and shows it centred. It sets lv, tvEmpty, tvStartAddr and
     * tvEndAddr, which the list and event methods rely on.
     */
    private void showSearchWindow() {

        View popview = View.inflate(this, R.layout.zhaunxian_popupwindow, null);
        PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        tvStartAddr = (TextView) popview.findViewById(R.id.tv_start_addr);
        LinearLayout llStart = (LinearLayout) popview.findViewById(R.id.ll_start);
        tvEndAddr = (TextView) popview.findViewById(R.id.tv_end_addr);
        LinearLayout llEnd = (LinearLayout) popview.findViewById(R.id.ll_end);
        TextView tvSearch = (TextView) popview.findViewById(R.id.tv_search);
        lv = (XListView) popview.findViewById(R.id.lv);
        tvEmpty = (TextView) popview.findViewById(R.id.tv_empty);
        // A fresh popup starts from page 1, so the next onLoadMore asks for page 2.
        currentPage = 1;
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        // Tapping the start or end row posts a CityEvent tagged with its type. The chosen city
        // comes back as a Start- or EndCitySelectedEvent, handled by setStartAddr or setEndAddr.
        llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new CityEvent(CityType.START_CITY));
            }
        });
        llEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new CityEvent(CityType.END_CITY));
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_zhuan_xian, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 70% opacity while the popup is shown; the dismiss listener below
        // restores full opacity.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 根据起始地址来搜索专线
     */
    private void search() {
        String start = tvStartAddr.getText().toString();
        String end = tvEndAddr.getText().toString();
        // No request is sent while either address is empty or still shows its placeholder text.
        if (start.equals("") || end.equals("") || start.equals("起点") || end.equals("终点")) {
            return;
        }
        new ZhuanxianSearchHttp(start, end) {
            @Override
            public void onSuccess(final ZhuanxianSearchBean bean) {
                // Each search builds a new adapter and replaces whatever the list showed,
                // including paged results.
                ZhuanxianSearchAdapter adapter = new ZhuanxianSearchAdapter(getApplicationContext(), bean);
                lv.setAdapter(adapter);
                //如果没数据显示tv_empty
                if (bean != null && bean.getRetmsg() != null && bean.getRetmsg().size() != 0) {
                    tvEmpty.setVisibility(View.GONE);

                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                // Search results come back in one response, so pull-to-load-more is turned off
                // until onRefresh turns it on again.
                lv.setPullLoadEnable(false);
                XlistViewUtils.onLoad(lv);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getApplicationContext(), DetailZhuanxianMsgActivity.class);
                        // The tapped position is one ahead of the data index, so position 1 opens
                        // the first result.
                        ZhuanxianSearchBean.RetmsgBean retmsgBean = bean.getRetmsg().get(position - 1);
                        intent.putExtra("endSite", retmsgBean.getEndSite());
                        intent.putExtra("startSite", retmsgBean.getStartSite());
                        intent.putExtra("companyName", retmsgBean.getCompanyName());
                        intent.putExtra("job", retmsgBean.getJob());
                        intent.putExtra("companyAddr", retmsgBean.getCompanyAddr());
                        intent.putExtra("linePhone", retmsgBean.getLinePhone());
                        intent.putExtra("specoalLineDetail", retmsgBean.getSpecialLineDetail());
                        intent.putExtra("faburen", retmsgBean.getUserID().toString());
                        startActivity(intent);
                    }
                });
            }
        }.execute();
    }

    @Override
    public void onRefresh() {
        // Refresh always asks for page 1 with 15 rows and replaces the list contents (isAdd
        // false). currentPage goes back to 1 and the paged list replaces search results.
        new ZhuanxianHttp(1, 15) {

            @Override
            public void onFail() {
                XlistViewUtils.onLoad(lv);
                // On failure the empty-text view is hidden and the list keeps its previous rows.
                tvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
                currentPage = 1;
                setLvAdapter(bean, false, null);
                // This puts the paged adapter back on the list, replacing a search adapter that
                // search() may have set.
                lv.setAdapter(adapter);
                lv.setPullLoadEnable(true);
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
                setItemClickListener(bean);

            }
        }.execute();
    }

    @Override
    public void onLoadMore() {
        // currentPage is advanced before the request. From 1, this asks for page 2, and the number
        // is stepped back if the call fails.
        new ZhuanxianHttp(++currentPage, 15) {

            @Override
            public void onFail() {
                currentPage--;
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
                // isAdd true tells the adapter to append the new rows after the ones already
                // shown.
                setLvAdapter(bean, true, null);
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
                setItemClickListener(bean);

            }
        }.execute();
    }

    public void initData() {
        // Uses currentPage as it stands: 0 if the popup was never opened, otherwise the last page
        // loaded.
        new ZhuanxianHttp(currentPage, 15) {

            @Override
            public void onFail() {
                ToastUtil.showToast(ZhuanXianActivity.this, R.layout.my_toast, "请检查网络");
            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
                // bean1 keeps the last result loaded here; nothing else in this class reads it.
                bean1 = bean;
                setLvAdapter(bean, false, null);
                setItemClickListener(bean);
            }
        }.execute();
    }

    /**
     * Does nothing while lv is null, that is, before the popup has been built.
     */
    private void setItemClickListener(final ZhuanxianBean bean) {
        if (lv != null) {
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Posts the data index rather than opening a screen here: row position 1 is
                    // sent as 0.
                    EventBus.getDefault().post(new ZhuanxianItemClickEvent(position-1));
                }
            });
        }
    }

    /**
     * The first call creates the adapter from the response's list. Later calls hand the list to
     * setDate, which either appends (isAdd true) or replaces.
     */
    private void setLvAdapter(ZhuanxianBean bean, boolean isAdd, View v) {
        LogUtil.e("bean11", bean.toString());
        if (adapter == null) {
            adapter = new ZhuanxianAdapter(this, bean.getRetmsg().getList());

            LogUtil.e("bean1", "执行了1");
            // Every call in this class passes null for v. So when lv is still null, the new
            // adapter stays unattached until onRefresh sets it on the list.
            if (lv != null) {

                lv.setAdapter(adapter);
            } else if (v != null) {
                lv = (XListView) v.findViewById(R.id.lv);
                lv.setAdapter(adapter);
            }
            LogUtil.e("bean1", "执行了2");
        } else {

            adapter.setDate(isAdd, bean.getRetmsg().getList());
            LogUtil.e("bean1", "执行了3");

        }
    }

    //设置起始地点

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj) {
        // The text view exists only after the popup has been built, so an event that arrives
        // earlier is dropped.
        if (tvStartAddr != null) {
            tvStartAddr.setText(obj.getCity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj) {
        // Same guard as setStartAddr, for the end address field.
        if (tvEndAddr != null) {
            tvEndAddr.setText(obj.getCity());
        }
    }
}
