/*
 * Main screen of the dedicated-line section: it loads pages of 15 lines into an XListView,
 * supports pull-to-refresh and load-more through the IXListViewListener callbacks, and searches by
 * start and end city. City choice goes through EventBus: taps on the start or end controls post a
 * CityEvent, and the chosen city comes back as a StartCitySelectedEvent or EndCitySelectedEvent
 * handled on the main thread. The paged list and the search result use different adapters on the
 * same list view. currentPage tracks the last page requested for load-more.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.adapter.ZhuanxianAdapter;
import com.dalrator.apps.wuliushijie.adapter.ZhuanxianSearchAdapter;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianBean;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianSearchBean;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.ZhuanxianItemClickEvent;
import com.dalrator.apps.wuliushijie.http.ZhuanxianHttp;
import com.dalrator.apps.wuliushijie.http.ZhuanxianSearchHttp;
import com.dalrator.apps.wuliushijie.util.ShareUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.CustomPrDialog;
import com.dalrator.apps.wuliushijie.view.XListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专线模块的主页面
 */
public class SpecialActivity extends AppCompatActivity implements XListView.IXListViewListener {


    //专线信息发布
    @Bind(R.id.tv_zhuanxian_sign)
    TextView tvZhuanxianSign;
    //在模块顶部的专线
    @Bind(R.id.tv_title)
    TextView tvTitle;
    //通过简单的信息搜索专线
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.lv)
    XListView lv;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    //分享
    @Bind(R.id.iv_special_share)
    ImageView ivShare;
    /**
     * Default EventBus, registered in onCreate and unregistered in onDestroy; city requests are
     * posted through it.
     */
    private EventBus bus;
    //加载对话框
    private CustomPrDialog dialog;
    //设置的适配器
    private ZhuanxianAdapter adapter;
    private String urlMiddle="/platform/toSignUpActivity.do?userId=";
    //出发的城市
    @Bind(R.id.tv_start_addr)
    TextView tvStartAddr;
    //出发城市的容器
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    //目的城市
    @Bind(R.id.tv_end_addr)
    TextView tvEndAddr;
    //目的城市的容器
    @Bind(R.id.ll_end)
    LinearLayout llEnd;

    //目前加载的是第几页
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        // Views must be bound before anything below touches lv or ivShare, otherwise those fields
        // are still null.
        ButterKnife.bind(this);
        //注册事件
        bus = EventBus.getDefault();
        // Registration lets the two @Subscribe methods receive the selected cities.
        bus.register(this);
        dialog = new CustomPrDialog(this,R.style.CustomDialog);
        // The loading dialog stays up until initData's request calls back; both onSuccess and
        // onFail dismiss it.
        dialog.show();
        currentPage = 1;
        // This activity receives the list's refresh and load-more callbacks. Load-more is enabled
        // for the paged list and is switched off only by a search.
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        initData();
        //分享事件
        ivShare.setOnClickListener(new View.OnClickListener() {
            // This listener replaces the one the binder attached to ivShare; both open the same
            // share window.
            @Override
            public void onClick(View v) {
                ShareUtil.showShareWindow(SpecialActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering ends delivery of city events to this activity once it is destroyed.
        bus.unregister(this);
        super.onDestroy();
    }

    //初始化信息
    private void initData() {
        // Requests page currentPage, which is 1 when called from onCreate, with 15 items per page.
        new ZhuanxianHttp(currentPage,15) {
            @Override
            public void onFail() {
                ToastUtil.showToast(SpecialActivity.this,R.layout.my_toast,"请检查网络");
                dialog.dismiss();
            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
                setLvAdapter(bean,false);
                dialog.dismiss();
                setItemClickListener(bean);

            }
        }.execute();
    }



    /**
     * The first call creates the adapter from the bean's list and attaches it. Later calls hand
     * the list to setDate with isAdd, which is true from onLoadMore and false from initData and
     * refresh. The field keeps the paged adapter even while a search adapter is shown, which is
     * why onRefresh reattaches it.
     */
    private void setLvAdapter(ZhuanxianBean bean, boolean isAdd) {
        if (adapter==null){
            adapter = new ZhuanxianAdapter(this,bean.getRetmsg().getList());
            if (lv!=null){
                lv.setAdapter(adapter);
            }
        }else {
            adapter.setDate(isAdd,bean.getRetmsg().getList());
        }
    }



    /**
     * Replaces any item listener, including one a search installed, with one that posts a
     * ZhuanxianItemClickEvent for the tapped row. The index is position minus one, so position 3
     * posts 2.
     */
    private void setItemClickListener(final ZhuanxianBean bean) {
        if (lv!=null){
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    EventBus.getDefault().post(new ZhuanxianItemClickEvent(position-1));
                }
            });
        }
    }


    //控件的点击事件
    @OnClick({R.id.tv_search, R.id.tv_start_addr, R.id.ll_start, R.id.ll_end,R.id.tv_zhuanxian_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击搜索的按钮
            case R.id.tv_search:

                String start = tvStartAddr.getText().toString();
                String end = tvEndAddr.getText().toString();
                // A blank field or the placeholder text 起点 or 终点 means no city was chosen, and the
                // tap does nothing.
                if (start.equals("") || end.equals("") || start.equals("起点") || end.equals("终点")) {

                } else {
                    new ZhuanxianSearchHttp(start, end) {

                        @Override
                        public void onSuccess(final ZhuanxianSearchBean bean) {
                            // This local adapter replaces the paged one on the list; the adapter
                            // field is left untouched so refresh can restore it.
                            ZhuanxianSearchAdapter adapter = new ZhuanxianSearchAdapter(getApplicationContext(),bean);
                            lv.setAdapter(adapter);
                            // The empty hint shows when the bean, its list or the list contents
                            // are missing, for example on zero results.
                            tvEmpty.setVisibility(bean == null || bean.getRetmsg()==null || bean.getRetmsg().size() == 0 ? View.VISIBLE : View.GONE);
                            //通过搜索获取的数据不需要更多
                            lv.setPullLoadEnable(false);
                            XlistViewUtils.onLoad(lv);
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getApplicationContext(),DetailZhuanxianMsgActivity.class);
                                    // Rows are read back from the same bean, offset by one like
                                    // the paged list, and their fields are copied into extras. The
                                    // publisher id comes from getUserID().toString().
                                    ZhuanxianSearchBean.RetmsgBean retmsgBean = bean.getRetmsg().get(position - 1);
                                    intent.putExtra("endSite",retmsgBean.getEndSite());
                                    intent.putExtra("startSite",retmsgBean.getStartSite());
                                    intent.putExtra("companyName",retmsgBean.getCompanyName());
                                    intent.putExtra("job",retmsgBean.getJob());
                                    intent.putExtra("companyAddr",retmsgBean.getCompanyAddr());
                                    intent.putExtra("linePhone",retmsgBean.getLinePhone());
                                    intent.putExtra("specoalLineDetail",retmsgBean.getSpecialLineDetail());
                                    intent.putExtra("faburen",retmsgBean.getUserID().toString());
                                    startActivity(intent);
                                }
                            });
                        }
                    }.execute();
                }
                break;
            case R.id.tv_start_addr:
                // Both the start text and its container ask for a start city, while ll_end asks
                // for an end city. The reply arrives through setStartAddr or setEndAddr.
                bus.post(new CityEvent(CityType.START_CITY));
                break;
            case R.id.ll_start:
                bus.post(new CityEvent(CityType.START_CITY));
                break;
            case R.id.ll_end:
                bus.post(new CityEvent(CityType.END_CITY));
                break;
            case R.id.tv_zhuanxian_sign:
                Intent intent = new Intent(this,ZhuanxianSignActivity.class);
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.iv_special_share)
    public void share() {
        ShareUtil.showShareWindow(this);
    }


    //下拉刷新时逻辑的处理
    @Override
    public void onRefresh() {
        // Refresh always fetches page 1 and replaces the rows (isAdd false). On success it resets
        // currentPage to 1.
        new ZhuanxianHttp(1,15) {
            // A failed refresh only ends the loading state and hides the empty hint; the rows on
            // screen stay as they were.
            @Override
            public void onFail() {
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
                currentPage = 1;
                setLvAdapter(bean,false);
                // Reattaching is needed after a search, which put a ZhuanxianSearchAdapter on the
                // list. setPullLoadEnable(true) likewise undoes the search's disabling of
                // load-more.
                lv.setAdapter(adapter);
                lv.setPullLoadEnable(true);
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
                setItemClickListener(bean);
            }
        }.execute();
    }



    //@Subscribe注释的方法为EventBus的订阅者方法，设置setStartAddr方法的作用为：
    //在城市选择页面，选择好发布信息的出发城市后，要更新UI上显示的出发城市
    //订阅者方法的线程模式为MAIN，在主线程进行UI相关操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj) {
        // Skips the update when the view field is null.
        if (tvStartAddr!=null){
            tvStartAddr.setText(obj.getCity());
        }
    }

    //EventBus的订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj) {
        if (tvEndAddr!=null){
            tvEndAddr.setText(obj.getCity());
        }
    }



    //上拉加载时逻辑的处理
    @Override
    public void onLoadMore() {
        // currentPage advances before the request and is rolled back in onFail, so the next
        // load-more asks for the same page again.
        new ZhuanxianHttp(++currentPage,15) {
            @Override
            public void onFail() {
                // For example, from page 2 the request asked for page 3; a failure puts
                // currentPage back to 2.
                currentPage--;
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
                // With isAdd true the new page goes to setDate. If no adapter exists yet, for
                // example after a failed first load, setLvAdapter creates one from this page
                // instead.
                setLvAdapter(bean,true);
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
                setItemClickListener(bean);
            }
        }.execute();
    }
}
