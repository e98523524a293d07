/*
 * Lists Zhuanxian entries page by page and searches them by a start and an end address. onCreate
 * builds a city picker, binds the views, registers on the default EventBus and loads page 1 with
 * 15 entries. Pull-to-refresh reloads page 1, and pull-up loads the next page into the same
 * ZhuanxianAdapter. The search button puts a ZhuanxianSearchAdapter on the list, turns off paged
 * loading and opens DetailZhuanxianMsgActivity for a tapped row; a later refresh puts the paged
 * adapter back. The index field records which address the picker is filling, and currentPage
 * records the last page requested.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.adapter.ZhuanxianAdapter;
import com.dalrator.apps.wuliushijie.adapter.ZhuanxianSearchAdapter;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianBean;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianSearchBean;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.ZhuanxianItemClickEvent;
import com.dalrator.apps.wuliushijie.http.ZhuanxianHttp;
import com.dalrator.apps.wuliushijie.http.ZhuanxianSearchHttp;
import com.dalrator.apps.wuliushijie.util.FastClickUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.XListView;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchZhuanXianActivity extends BaseActivty implements XListView.IXListViewListener  {
    @Bind(R.id.tv_start_addr)
    TextView tvStartAddr;

    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    @Bind(R.id.search_ll)
    LinearLayout search_ll;
    @Bind(R.id.lv)
    XListView lv;
    private PickerView pickerView;
    @Bind(R.id.tv_end_addr)
    TextView tvEndAddr;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    /**
     * 1 when the picker fills the start address and 2 when it fills the end address; onViewClicked
     * sets it and the picker callbacks read it.
     */
    private int index;
    /**
     * Last page requested. onLoadMore raises it before the request and lowers it again if the
     * request fails.
     */
    private int currentPage;
    private EventBus bus;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    private ZhuanxianAdapter adapter;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_zhuan_xian;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initListener, which puts a listener on pickerView and needs the picker to
        // exist already.
        onPickerData();
        ButterKnife.bind(this);
        bus = EventBus.getDefault();
        // Registering here lets setStartAddr and setEndAddr receive city events.
        bus.register(this);
        currentPage=1;
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        initListener();
        initData();
    }

    private void initListener() {

        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
                // Tapping a picker item fills the address that index points at, then closes the
                // picker; while index is still 0, before either address row has been tapped, no
                // field is filled.
                switch (index) {
                    case 1:
                        tvStartAddr.setText(StringUtil.getPicker(pickerData));
                        break;
                    case 2:
                        tvEndAddr.setText(StringUtil.getPicker(pickerData));
                        break;
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                // Confirm fills the same field as a tap but leaves the picker open.
                switch (index) {
                    case 1:
                        tvStartAddr.setText(StringUtil.getPicker(pickerData));
                        break;
                    case 2:
                        tvEndAddr.setText(StringUtil.getPicker(pickerData));
                        break;
                }
            }
        });
    }


    private void onPickerData() {
        initProvinceDatas();
        PickerData pickerData = new PickerData();
        // The first level holds the province list and the second level the city map; the fourth
        // level gets an empty map.
        pickerData.setFirstDatas(mProvinceDatas);
        pickerData.setSecondDatas(mCitisDatasMap);
        HashMap<String,ArrayList<String>> maps=new HashMap<>();
        pickerData.setFourthDatas(maps);
       pickerData.setInitSelectText("北京市");//设置默认显示
        pickerView = new PickerView(this, pickerData);
    }
    private void initData() {
        // Asks for page currentPage, which is 1 here, with 15 items; a failure only shows a toast.
        new ZhuanxianHttp(currentPage, 15) {
            @Override
            public void onFail() {
                ToastUtil.showToast(SearchZhuanXianActivity.this, R.layout.my_toast, "请检查网络");

            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
               setLvAdapter(bean, false);
                setItemClickListener(bean);


            }
        }.execute();
    }

    /**
     * The first successful load creates the adapter with the page's list. Later loads hand the
     * list to setDate along with isAdd. When isAdd is false the adapter is set on lv again and
     * pull-load is turned back on, which undoes the adapter swap and the disabled pull-load left
     * by search().
     */
    private void setLvAdapter(ZhuanxianBean bean, boolean isAdd) {
        if (adapter == null) {
            adapter = new ZhuanxianAdapter(this, bean.getRetmsg().getList());
            if (lv != null) {
                lv.setAdapter(adapter);
            }
        } else {
            adapter.setDate(isAdd, bean.getRetmsg().getList());
            if (!isAdd && lv != null) {
                lv.setAdapter(adapter);
                lv.setPullLoadEnable(true);
            }
        }
    }

    private void setItemClickListener(ZhuanxianBean bean) {
        if (lv != null) {
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position is lowered by one before posting, so the row at list position 1
                    // is sent as index 0.
                    EventBus.getDefault().post(new ZhuanxianItemClickEvent(position - 1));
                }
            });
        }
    }


    @OnClick({R.id.tv_search,R.id.ll_start, R.id.ll_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.ll_start:
                // A tap that FastClickUtil reports as fast does nothing, so the picker is neither
                // shown nor pointed at an address.
                if (!FastClickUtil.isFastClick()) {
                    pickerView.show(search_ll);
                    index = 1;
                }
                break;
            case R.id.ll_end:
                if (!FastClickUtil.isFastClick()) {
                    pickerView.show(search_ll);
                    index = 2;
                }
                break;
        }
    }

    private void search() {
        String start=tvStartAddr.getText().toString();
        String end=tvEndAddr.getText().toString();
        // No request is sent while either field is empty or still shows its placeholder text.
        if(start.equals("")||end.equals("")||start.equals("起点")||end.equals("终点")){
            return;
        }

        new ZhuanxianSearchHttp(start,end) {
            @Override
            public void onSuccess(final ZhuanxianSearchBean bean) {
                // The search results get their own adapter, which replaces the paged one on lv.
                // Pull-load is turned off, and the empty label shows when the bean or its list is
                // null or empty.
                ZhuanxianSearchAdapter adapter=new ZhuanxianSearchAdapter(getApplicationContext(),bean);
                lv.setAdapter(adapter);
                tvEmpty.setVisibility(bean==null||bean.getRetmsg()==null||bean.getRetmsg().size()==0?View.VISIBLE:View.GONE);
                lv.setPullLoadEnable(false);
                XlistViewUtils.onLoad(lv);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent=new Intent(getApplicationContext(),DetailZhuanxianMsgActivity.class);
                        // Uses position minus one, as in the paged list, so list position 1 reads
                        // result 0.
                        ZhuanxianSearchBean.RetmsgBean retmsgBean1=bean.getRetmsg().get(position-1);
                        intent.putExtra("endSite", retmsgBean1 .getEndSite());
                        intent.putExtra("startSite", retmsgBean1.getStartSite());
                        intent.putExtra("companyName", retmsgBean1 .getCompanyName());
                        intent.putExtra("job", retmsgBean1.getJob());
                        intent.putExtra("companyAddr", retmsgBean1 .getCompanyAddr());
                        intent.putExtra("linePhone", retmsgBean1.getLinePhone());
                        intent.putExtra("specoalLineDetail", retmsgBean1.getSpecialLineDetail());
                        intent.putExtra("faburen", retmsgBean1.getUserID().toString());
                        startActivity(intent);
                    }
                });
            }
        } .execute();
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1. currentPage is reset to 1 only on success, so a failed refresh
        // leaves the page counter where it was.
        new ZhuanxianHttp(1, 15) {
            @Override
            public void onFail() {
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
                currentPage = 1;
                setLvAdapter(bean, false);
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
                setItemClickListener(bean);
            }
        }.execute();
    }

    /**
     * Delivered on the main thread; the null check covers an event that arrives while the views
     * are not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj) {
        if (tvStartAddr != null) {
            tvStartAddr.setText(obj.getCity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj) {
        if (tvEndAddr != null) {
            tvEndAddr.setText(obj.getCity());
        }
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the call: from page 2 this asks for page 3, and onFail
        // steps back to 2 so the next pull asks for page 3 again.
        new ZhuanxianHttp(++currentPage, 15) {
            @Override
            public void onFail() {
                currentPage--;
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
                // With isAdd true the page goes to the existing adapter without setting the
                // adapter on lv again.
                setLvAdapter(bean, true);
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
                setItemClickListener(bean);
            }
        }.execute();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing zero for both animation resources turns off the transition animation when this
        // screen pauses.
        overridePendingTransition(0, 0);
    }
}
