/*
 * Shows a paged list of orders under an image banner, with a share button and a search popup whose
 * filters page through a separate search request. Order pages come from orderListHttp into list,
 * and search pages come from a searchHttp built on each confirm into listSearch. Both lists reach
 * the screen through an OrderListAdapter, and the isSearch flag decides which request
 * pull-to-load-more calls. The popup's fields are filled either directly by the city PickerView,
 * using index to tell start from end, or through EventBus events handled by the subscriber methods
 * at the bottom. A local broadcast opens the popup, and initListener relies on the picker that
 * onAttach builds from the host, which must be a ShareToActivity.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.DetailMsgActivity;
import com.dalrator.apps.wuliushijie.activity.H5Activity;
import com.dalrator.apps.wuliushijie.activity.NewsActivity;
import com.dalrator.apps.wuliushijie.activity.mine.ShareToActivity;
import com.dalrator.apps.wuliushijie.adapter.OrderListAdapter;
import com.dalrator.apps.wuliushijie.adapter.SearchListAdapter;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.bean.BannerBean;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.bean.SearchBean;
import com.dalrator.apps.wuliushijie.event.CarLengthEvent;
import com.dalrator.apps.wuliushijie.event.CarLengthSelectedEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeSelectedEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.FaBuSuccessEvent;
import com.dalrator.apps.wuliushijie.event.OrderTypeEvent;
import com.dalrator.apps.wuliushijie.event.OrderTypeSelectedEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.WeightEvent;
import com.dalrator.apps.wuliushijie.http.BannerHttp;
import com.dalrator.apps.wuliushijie.http.OrderListHttp;
import com.dalrator.apps.wuliushijie.http.SearchHttp;
import com.dalrator.apps.wuliushijie.pickerbase.BaseFragment;
import com.dalrator.apps.wuliushijie.util.FastClickUtil;
import com.dalrator.apps.wuliushijie.util.NetUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.TouchListenerLayout;
import com.dalrator.apps.wuliushijie.view.XListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {

    private static final String TAG = "AllFragment";
    /**
     * Filled by the generated AllFragment$$ViewBinder and set back to null by its unbind, which
     * ButterKnife.unbind in onDestroyView reaches.
     */
    @Bind(R.id.tv_msg)
    ImageView tvMsg;
    TouchListenerLayout llContainer;
    /**
     * Tells the shared city picker which popup field to fill: 1 for start, 2 for end. An address
     * row sets it when tapped, and with any other value a pick changes no text.
     */
    private int index;
    private Banner banner;
    ImageView ivShare;
    /**
     * True while the list shows search results. It is set only after a non-empty search page and
     * reset after any non-empty order page, and onLoadMore reads it to choose the request.
     */
    private boolean isSearch = false;
    XListView lvRefresh;
    /**
     * One-based page index of the order list and its page size. onRefresh resets both, and onFail
     * undoes a load-more's increment.
     */
    private int currentPage = 1, pageCount = 10;
    /**
     * Total page count from the last order response; compared with currentPage to decide whether
     * load-more stays enabled.
     */
    private int pagesSize;
    /**
     * Holds every order page loaded since the last refresh. onRefresh empties it, and each success
     * appends a page and saves the whole list as the offline cache.
     */
    private ArrayList<OrderBean.RetmsgBean.ListBean> list = new ArrayList<>();
    /**
     * Holds the search result pages. It is emptied on each confirm and on every order-list
     * response, empty or not.
     */
    private ArrayList<OrderBean.RetmsgBean.ListBean> listSearch = new ArrayList<>();
    private OrderListHttp orderListHttp;
    private OrderListAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Filters of the last confirmed search, kept so that onLoadMore can request later pages of the
     * same query.
     */
    private String startAddr, orderTypeID, entAddr, weight, carTypeID, volume, searchOrderType;
    private PopupWindow popupWindow;
    /**
     * Views inside the search popup. search() points them at a freshly inflated popup on each
     * call, and they stay null until the first popup, which the subscribers check for.
     */
    private TextView starttvAddress, endtvAddress, tvType;
    EventBus bus;
    private PickerView pickerView;
    ShareToActivity shareToActivity;
    private TextView tvcartype, tvcarlength, tvWeight, tvStartAddr, tvtype;
    private EditText etTiji, etWeight;
    private SearchHttp searchHttp;
    private SearchListAdapter searchAdapter;
    private ArrayList<SearchBean.RetmsgBean.ListBean> searchList = new ArrayList<>();
    /**
     * One-based page of the current search. Confirm resets it to 1, onLoadMore increments it, and
     * onFail decrements it for pages after the first.
     */
    private int currentSearchPage = 1;
    private int refreshTime = 0;
    private AlertDialog dialog;
    private Timer timer;
    /**
     * Built from each banner record's getAdName value and handed to the Banner as image paths.
     * While it is empty, onResume requests the banner again.
     */
    ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Banner records in the same order as bannerList, so a click position indexes the record whose
     * link should open.
     */
    private List<BannerBean.RetmsgBean> retmsg;
    private BannerHttp bannerHttp;
    /**
     * Flips on each tap of the popup's customize image and picks which of its two drawables is
     * shown.
     */
    private boolean ischeck = false;
    private String urlMiddle = "/platform/toSignUpActivity.do?userId=";
    private ImageView news;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private BroadcastReceiver receiver;
    /**
     * Action answered by the local receiver. An intent with this action and the boolean extra
     * "search" set to true opens the search popup.
     */
    public static final String LOCAL_BROADCAST = "com.dalrator.apps.wuliushijie.allfragment.LOCAL_BROADCAST";


    /**
     * The cast makes any host other than ShareToActivity fail with a ClassCastException. The city
     * picker is built here, before onCreateView wires its listener in initListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        shareToActivity = (ShareToActivity) activity;
        onPickerData();
    }

    /**
     * Root view kept across view destruction. A non-null value means initData and initListener
     * have already run for this instance.
     */
    View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused on later onCreateView calls, so setup runs once
        // per instance. The bus is registered on every call because onDestroyView unregisters it.
        // The isRegistered check matters because EventBus throws when a subscriber registers twice.
        if (mView == null) {
            mView = View.inflate(getContext(), R.layout.fragment_all, null);
            initData();
            initListener();
        }
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }

        // 接收打开搜索窗口的本地广播
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        // A new receiver is created and registered on each onCreateView, and onDestroyView
        // unregisters the one held in receiver.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(LOCAL_BROADCAST)) {
                    // This local variable shadows the isSearch field and leaves the field
                    // unchanged. A missing extra reads as false, so the popup stays closed.
                    boolean isSearch = intent.getBooleanExtra("search", false);
                    if (isSearch) {
                        search();
                    }
                }
            }
        };

        intentFilter = new IntentFilter();
        intentFilter.addAction(LOCAL_BROADCAST);

        localBroadcastManager.registerReceiver(receiver, intentFilter);


        return mView;
    }


    /**
     * Loads the province and city tables through initProvinceDatas into a two-level PickerData
     * with an empty fourth level, preselecting the text "北京市".
     */
    private void onPickerData() {
        initProvinceDatas();
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(mProvinceDatas);
        pickerData.setSecondDatas(mCitisDatasMap);
        pickerData.setFourthDatas(new HashMap<String, ArrayList<String>>());
        pickerData.setInitSelectText("北京市");
        // One picker exists per attach and is reused by both address rows, which show it anchored
        // to ivShare.
        pickerView = new PickerView(getActivity(), pickerData);

    }

    /**
     * Reloads the first order page on every resume, dropping pages loaded earlier, and retries the
     * banner only while it still has no entries.
     */
    @Override
    public void onResume() {
        super.onResume();
        lvRefresh.setVerticalScrollBarEnabled(false);
        lvRefresh.setFastScrollEnabled(false);

        if (!TextUtils.isEmpty(PrefUtil.getUserId())) {
        }
        onRefresh();
        if (bannerList.size() == 0) {
            bannerHttp.execute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the UI thread, so it may touch the list view. It restarts
     * the order list from page 1 after a FaBuSuccessEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(FaBuSuccessEvent obj) {
        if (lvRefresh != null) {
            onRefresh();
        }
    }

    /**
     * Runs once per fragment instance from onCreateView. It finds the views in mView and builds
     * the banner and order requests, whose callbacks fill the list.
     */
    private void initData() {
        ivShare = (ImageView) mView.findViewById(R.id.all_iv_share);
        llContainer = (TouchListenerLayout) mView.findViewById(R.id.ll_container);
        lvRefresh = (XListView) mView.findViewById(R.id.all_lv_refresh);
        banner = (Banner) mView.findViewById(R.id.banner);
        news = (ImageView) mView.findViewById(R.id.all_news);
        bannerHttp = new BannerHttp() {
            @Override
            public void onSuccess(BannerBean bean) {
                // Clearing first means a repeated banner request replaces the entries rather than
                // appending duplicates.
                bannerList.clear();
                retmsg = bean.getRetmsg();
                for (BannerBean.RetmsgBean retmsgBean : retmsg) {
                    bannerList.add(retmsgBean.getAdName());
                }

                // Each bannerList entry becomes a path that GlideImage passes to Glide.
                banner.setImages(bannerList).setDelayTime(4000).setBannerStyle(1)
                        .setImageLoader(new GlideImage()).setIndicatorGravity(6).start();

            }
        };
        // A click opens the ad's link in H5Activity as the "url" extra. Ads with an empty link,
        // and clicks before the first banner response, do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (retmsg != null) {
                    String url = retmsg.get(position).getSuperLink();
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        intent.putExtra("url", retmsg.get(position).getSuperLink());
                        startActivity(intent);
                    }
                }
            }
        });

        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewsActivity.class));
            }
        });
        // Built once. Each execute call sends the page number and page size as strings, and
        // onSuccess appends that page to list.
        orderListHttp = new OrderListHttp(getActivity()) {

            @Override
            public void onSuccess(OrderBean bean) {
                try {
                    listSearch.clear();
                    list.addAll(bean.getRetmsg().getList());
                    // The whole accumulated list is saved each time, so the cache holds every page
                    // loaded since the last refresh.
                    PrefUtil.saveMsgArray(list);
                    pagesSize = bean.getRetmsg().getPages();
                    if (lvRefresh != null) {

                        lvRefresh.setPullLoadEnable(currentPage > pagesSize ? false : true);
                    }

                    // The page's own size settles load-more: an empty page turns it off and a
                    // non-empty one turns it on. For example, page 4 of 3 arriving empty stops
                    // further loads.
                    if (bean.getRetmsg().getList().size() == 0) {
                        showToast("没有更多信息了");
                        if (lvRefresh != null) {
                            lvRefresh.setPullLoadEnable(false);
                        }
                        // An empty first page still shows the header (search, publish) and pulls to refresh;
                        // an empty page also ends the refresh or load-more under way.
                        if (adapter == null && lvRefresh != null) {
                            adapter = new OrderListAdapter(getActivity());
                            adapter.setList(list);
                            lvRefresh.setAdapter(adapter);
                            lvRefresh.setXListViewListener(AllFragment.this);
                        }
                        // Finishes the pull-to-refresh or load-more under way. The non-empty
                        // branch and onFail do the same.
                        XlistViewUtils.onLoad(lvRefresh);
                    } else {
                        if (lvRefresh != null) {

                            lvRefresh.setPullLoadEnable(true);
                        }
                        // Leaving search mode needs a new adapter bound to list, because the
                        // current one was last given listSearch. Otherwise the existing adapter is
                        // simply given list again.
                        if (isSearch) {
                            adapter = new OrderListAdapter(getActivity());
                            adapter.setList(list);
                            if (lvRefresh != null) {
                                lvRefresh.setAdapter(adapter);
                            }
                        } else {
                            if (adapter == null) {
                                adapter = new OrderListAdapter(getActivity());
                                adapter.setList(list);
                                if (lvRefresh != null) {
                                    lvRefresh.setAdapter(adapter);
                                }
                            } else {
                                adapter.setList(list);
                            }
                        }
                        isSearch = false;
                        if (lvRefresh != null) {
                            lvRefresh.setXListViewListener(AllFragment.this);
                            // Set again after each page so that clicks read from list rather than
                            // listSearch.
                            lvRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), DetailMsgActivity.class);
                                    // Subtracts 2 from the row position, so row 2 opens
                                    // list.get(0).
                                    intent.putExtra("Order", (Serializable) list.get(position - 2));
                                    startActivity(intent);
                                }
                            });
                        }
                        XlistViewUtils.onLoad(lvRefresh);

                    }
                } catch (Exception e) {
                    // Any exception while reading or showing the response, such as a missing
                    // retmsg, ends in this data-error toast.
                    showToast("数据异常");
                }
            }

            @Override
            public void onFail() {
                // Takes back onLoadMore's increment so the next load-more asks for the same page
                // again. For example, a failed page 3 puts currentPage back to 2, and page 1 is
                // never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                XlistViewUtils.onLoad(lvRefresh);
            }
        };

        // 无网络时显示缓存的列表
        if (!NetUtil.isConnected(getActivity()) & !NetUtil.isWifi(getActivity())) {
            adapter = new OrderListAdapter(getActivity());
            adapter.setList(PrefUtil.getMsgArray());
            lvRefresh.setAdapter(adapter);
        }
        ivShare.setOnClickListener(this);
    }

    /**
     * Both callbacks write the picked text into the field chosen by index, and only OnPickerClick
     * dismisses the picker explicitly.
     */
    private void initListener() {
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
                switch (index) {
                    case 1:
                        starttvAddress.setText(StringUtil.getPicker(pickerData));
                        break;
                    case 2:
                        endtvAddress.setText(StringUtil.getPicker(pickerData));
                        break;
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                switch (index) {
                    case 1:
                        starttvAddress.setText(StringUtil.getPicker(pickerData));
                        break;
                    case 2:
                        endtvAddress.setText(StringUtil.getPicker(pickerData));
                        break;
                }

            }
        });
    }


    /**
     * Also serves as the first load from onResume. Emptying list before sending makes the page 1
     * response replace the old pages rather than extend them, and it always loads orders, not
     * search results.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        pageCount = 10;
        list.clear();
        lvRefresh.setPullLoadEnable(true);
        orderListHttp.execute(String.valueOf(currentPage), String.valueOf(pageCount));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code the list's refresh state is closed, and a user with no stored id
        // gets a toast saying only logged-in users can see more.
        if (requestCode == 123) {
            XlistViewUtils.onLoad(lvRefresh);
            if (TextUtils.isEmpty(PrefUtil.getUserId())) {

                showToast("只有已登录用户,才可查看更多信息");

            }
        }
    }


    @Override
    public void onLoadMore() {
        // isSearch decides which request pages. Search pages reuse the filters captured at confirm
        // time. Later search pages ask for 20 items, the same size as the first search request.
        if (isSearch) {
            // Example: once confirm has loaded page 1, the first load-more requests page 2 with
            // the same filters and 20 items.
            currentSearchPage++;
            searchHttp.execute(currentSearchPage + "", "20", startAddr, orderTypeID, entAddr, weight, carTypeID, volume);
        } else {
            // Example: after page 1, load-more requests page 2 of size 10, and if it fails onFail
            // puts currentPage back to 1.
            currentPage++;
            orderListHttp.execute(String.valueOf(currentPage), String.valueOf(pageCount));
        }

    }

    /**
     * Opens the share menu with a fixed title, text and link. The completion, error and cancel
     * callbacks do nothing.
     */
    private void share() {
        String url = "http://www.logistics-share.example/app/";
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("物流保险，首选物流世界-服务好，理赔快" + "\n");
        oks.setTitleUrl(url);
        oks.setText("物流世界保单正以87%速度在增长，诚信，可靠");
        oks.setUrl(url);
        // 微信和朋友圈以网页形式分享
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.show(getContext());
    }

    @Override
    public void onClick(View v) {
        // Only the share icon is routed here, and other ids fall through with no action.
        switch (v.getId()) {
            case R.id.all_iv_share:
                share();
                break;
        }
    }

    /**
     * Inflates a new popup on each call and repoints the popup field views at it, so later events
     * and picks update only the latest popup. Focusable lets the popup's text fields take input.
     */
    private void search() {
        View popview = View.inflate(getActivity(), R.layout.dialog_search, null);
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        final ImageView imgDindzhi = (ImageView) popview.findViewById(R.id.all_img_dingzhi);
        LinearLayout startllAddress = (LinearLayout) popview.findViewById(R.id.all_pop_ll_start);
        starttvAddress = (TextView) popview.findViewById(R.id.all_pop_tv_start);

        LinearLayout endllAddress = (LinearLayout) popview.findViewById(R.id.all_pop_ll_end);
        endtvAddress = (TextView) popview.findViewById(R.id.all_pop_tv_end);

        LinearLayout llcartape = (LinearLayout) popview.findViewById(R.id.all_pop_ll_cartype);
        tvcartype = (TextView) popview.findViewById(R.id.all_pop_tv_cartype);

        LinearLayout llcarlenth = (LinearLayout) popview.findViewById(R.id.all_pop_ll_carlength);
        tvcarlength = (TextView) popview.findViewById(R.id.all_pop_tv_carlength);

        LinearLayout type = (LinearLayout) popview.findViewById(R.id.all_pop_ll_type);
        tvType = (TextView) popview.findViewById(R.id.all_pop_tv_type);

        tvWeight = (TextView) popview.findViewById(R.id.tv_weight);
        etWeight = (EditText) popview.findViewById(R.id.et_weight);
        etTiji = (EditText) popview.findViewById(R.id.et_tiji);

        Button determine = (Button) popview.findViewById(R.id.bt_determine);

        startllAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FastClickUtil drops rapid repeat taps so the picker is not shown twice. The
                // index set here tells the shared picker which field to fill.
                if (!FastClickUtil.isFastClick()) {
                    pickerView.show(ivShare);
                    index = 1;
                }
            }
        });
        endllAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtil.isFastClick()) {
                    pickerView.show(ivShare);
                    index = 2;
                }
            }
        });
        // Car type, car length and order type are chosen elsewhere. A click posts a request event,
        // and the matching SelectedEvent subscriber below writes the answer into the popup.
        llcartape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new CarTypeEvent());
            }
        });
        llcarlenth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new CarLengthEvent());
            }
        });
        tvWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen weight type comes back as a WeightEvent, which sets tvWeight's text.
                PickerHelper.showWeightTypeDialog(getActivity());
            }
        });
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new OrderTypeEvent());
            }
        });
        imgDindzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ischeck) {
                    ischeck = false;
                    imgDindzhi.setImageResource(R.drawable.customized_false);
                } else {
                    ischeck = true;
                    imgDindzhi.setImageResource(R.drawable.customized_true);
                }
            }
        });

        // Confirm closes the popup, blocks the screen with a non-cancelable progress dialog,
        // resets search paging and sends page 1 of the search with 20 items.
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                AlertDialog dialog = builder.create();
                View view = View.inflate(getActivity(), R.layout.dialog_search, null);
                dialog.setView(view, 0, 0, 0, 0);
                dialog.dismiss();
                progressDialog = ProgressDialog.show(getActivity(), null, "正在搜索...");
                progressDialog.setCancelable(false);
                currentSearchPage = 1;
                // Emptying both result lists makes a new search start fresh rather than append to
                // the previous query's results.
                searchList.removeAll(searchList);
                listSearch.clear();
                lvRefresh.setPullLoadEnable(true);
                // A new SearchHttp is built on each confirm, and onLoadMore reuses that one for
                // later pages.
                searchHttp = new SearchHttp() {
                    @Override
                    public void onFail() {
                        progressDialog.dismiss();
                        // Example: a failed page 3 sets currentSearchPage back to 2, so the next
                        // load-more asks for page 3 again.
                        if (currentSearchPage > 1) {
                            currentSearchPage--;
                        }
                        XlistViewUtils.onLoad(lvRefresh);
                    }

                    @Override
                    public void onSuccess(OrderBean bean) {

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // A null bean or an empty first page reports no matching results. An empty
                        // later page reports that there is no more and turns load-more off.
                        if (bean == null) {
                            showToast("没有找到对应信息");
                        } else {
                            if (bean.getRetmsg().getList() == null || bean.getRetmsg().getList().size() == 0) {
                                if (currentSearchPage == 1) {
                                    showToast("没有找到对应信息");
                                } else {
                                    showToast("没有更多信息了");
                                    lvRefresh.setPullLoadEnable(false);
                                }
                            } else {
                                // Results append to listSearch, shown through the adapter, which
                                // is created here if the order list has not set one up. isSearch
                                // routes load-more to search until an order-list load resets it,
                                // and that load also clears listSearch.
                                isSearch = true;
                                listSearch.addAll(bean.getRetmsg().getList());
                                if (listSearch.size() > 0) {
                                    if (adapter == null) {
                                        adapter = new OrderListAdapter(getActivity());
                                        adapter.setList(listSearch);
                                        lvRefresh.setAdapter(adapter);
                                    }
                                    adapter.setList(listSearch);
                                }

                                lvRefresh.setXListViewListener(AllFragment.this);
                                // Search clicks use the same offset of 2 but read listSearch and
                                // send the order under "searchOrder" instead of "Order".
                                lvRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getActivity(), DetailMsgActivity.class);

                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("searchOrder", (Serializable) listSearch.get(position - 2));
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                                XlistViewUtils.onLoad(lvRefresh);
                            }
                        }
                    }
                };
                // Captured into fields so onLoadMore can repeat the query. orderTypeID is derived
                // from the order-type text and carTypeID comes from the car-length text.
                startAddr = starttvAddress.getText().toString().trim();
                entAddr = endtvAddress.getText().toString().trim();
                orderTypeID = StringUtil.getOrderType(tvType.getText().toString());
                carTypeID = tvcarlength.getText().toString().trim();
                weight = etWeight.getText().toString().trim();
                volume = etTiji.getText().toString().trim();
                // Sends the page number and size first as strings, then the six filters in the
                // same order onLoadMore repeats. Empty text fields send empty strings.
                searchHttp.execute(currentSearchPage + "", "20", startAddr, orderTypeID, entAddr, weight, carTypeID, volume);

            }
        });

        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_all, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 弹窗显示时调暗背景
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);

        // Dismissal by any path, confirm included, restores full window opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * Shows the message centered in the custom my_toast layout. It needs an attached activity,
     * because getActivity supplies both the inflater and the toast context.
     */
    private void showToast(String string) {
        View toastRoot_zan = getActivity().getLayoutInflater().inflate(R.layout.my_toast, null);
        Toast toast = new Toast(getActivity());
        toast.setView(toastRoot_zan);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView tv = (TextView) toastRoot_zan.findViewById(R.id.TextViewInfo);
        tv.setText(string);
        toast.show();
    }

    /**
     * Undoes what each onCreateView sets up: the ButterKnife binding, the local receiver and the
     * bus registration. mView and the requests are kept for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * City selection events fill the popup's address fields, and an event that arrives before the
     * first popup is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddress(StartCitySelectedEvent obj) {
        if (starttvAddress != null) {
            starttvAddress.setText(obj.getCity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj) {
        if (endtvAddress != null) {
            endtvAddress.setText(obj.getCity());
        }
    }

    /**
     * The three overloads named setCarType differ only by event type, which is how EventBus
     * chooses between them. They set car type, car length and order type text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarType(CarTypeSelectedEvent obj) {
        if (tvcartype != null) {
            tvcartype.setText(obj.getCarType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarType(CarLengthSelectedEvent obj) {
        if (tvcarlength != null) {
            tvcarlength.setText(obj.getCarLength());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWeightType(WeightEvent obj) {
        if (tvWeight != null) {
            // The event's getPosition value is shown as the weight text.
            tvWeight.setText(obj.getPosition());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarType(OrderTypeSelectedEvent obj) {
        if (tvType != null) {
            tvType.setText(obj.getOrderType());
        }
    }

    /**
     * Loader the Banner uses for each entry. Glide loads the path through the application context,
     * so the load is not tied to this fragment's lifecycle, and caches it on disk with
     * DiskCacheStrategy.ALL.
     */
    class GlideImage extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }


}
