/*
 * Shows a paged list of freight lines, searches lines between a chosen start and end city, and
 * offers a share link. onActivityCreated joins the default EventBus and loads page 1. initData,
 * onRefresh and onLoadMore fetch 15 items per page and pass them to setLvAdapter. A search swaps
 * in a non-paged adapter and clears the adapter field, so the next page load builds a new paged
 * one. City picking runs over the bus: clicks post a CityEvent, and the address fields are filled
 * from StartCitySelectedEvent and EndCitySelectedEvent.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.DetailZhuanxianMsgActivity;
import com.dalrator.apps.wuliushijie.activity.ZhuanxianSignActivity;
import com.dalrator.apps.wuliushijie.adapter.ZhuanxianAdapter;
import com.dalrator.apps.wuliushijie.adapter.ZhuanxianSearchAdapter;
import com.dalrator.apps.wuliushijie.base.BaseFragment;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianBean;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianSearchBean;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.ZhuanxianItemClickEvent;
import com.dalrator.apps.wuliushijie.http.ZhuanxianHttp;
import com.dalrator.apps.wuliushijie.http.ZhuanxianSearchHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.CustomPrDialog;
import com.dalrator.apps.wuliushijie.view.XListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanXianFragment extends BaseFragment implements XListView.IXListViewListener {

    @Bind(R.id.tv_start_addr)
    TextView tvStartAddr;
    @Bind(R.id.tv_end_addr)
    TextView tvEndAddr;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.lv)
    XListView lv;

    @Bind(R.id.tv_zhuanxian_sign)
    TextView tvZhuanxianSign;
    /**
     * Set in onActivityCreated. onClick and onDestroyView use it, so neither may run before that.
     */
    private EventBus bus;
    private ZhuanxianAdapter adapter;
    /**
     * Path and query prefix of the share link. share puts the base URL before it and the stored
     * user id after it.
     */
    private String urlMiddle = "/platform/toSignUpActivity.do?userId=";
    private CustomPrDialog dialog;
    /**
     * 1-based number of the last page requested. Load-more raises it before its request, and a
     * reshow or a successful refresh sets it back to 1.
     */
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhuanxian;
    }

    /**
     * The same link, built from the base URL, urlMiddle and the stored user id, goes into
     * titleUrl, url and siteUrl.
     */
    @OnClick(R.id.iv_share)
    public void share() {

        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("发货找专线，价格便宜，速度快，上物流世界!");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
        // text是分享文本
        oks.setText("我发现了一个非常好的物流平台,大家快来看看啊!");
        // imageUrl是图片的网络地址
        oks.setImageUrl("http://www.share-images.example//resources/img/gift1.jpg");
        // url是分享的链接
        oks.setUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
        // comment是我对这条分享的评论
        oks.setComment("物流世界，真诚回馈，惊喜好礼送不停！");
        // site是分享此内容的网站名称
        oks.setSite("抢500元大礼包");
        // 设置分享内容的回调
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // Runs for the platform the user picks. Only the two WeChat targets are switched to a
            // webpage share; every other platform keeps its default type.
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 微信和朋友圈以网页形式分享
                if ("Wechat".equals(platform.getName())) {
                    //微信

                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }
                if ("WechatMoments".equals(platform.getName())) {
                    //微信朋友圈

                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }
            }
        });
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
        oks.show(mContext);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bus = EventBus.getDefault();
        bus.register(this);


        // The dialog opens before the first load and is closed by either callback of initData.
        dialog = new CustomPrDialog(getActivity(), R.style.CustomDialog);
        dialog.show();
        currentPage = 1;
        // onRefresh and onLoadMore only run once this listener is set.
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);
        initData();
    }

    /**
     * Requests the page in currentPage, 15 items. Failure only shows a toast and closes the
     * dialog, leaving the list as it was. Success passes isAdd false to setLvAdapter and
     * reattaches the item listener.
     */
    private void initData() {

        new ZhuanxianHttp(currentPage, 15) {
            @Override
            public void onFail() {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请检查网络");
                dialog.dismiss();
            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
                setLvAdapter(bean, false);

                dialog.dismiss();
                setItemClickListener(bean);
            }
        }.execute();


    }

    /**
     * When no paged adapter is held, the call creates one, attaches it and turns paging on. Later
     * calls pass isAdd on to setDate: false for first load and refresh, true for load-more.
     */
    private void setLvAdapter(ZhuanxianBean bean, boolean isAdd) {
        // adapter is null on the first load and again after a search has dropped it. In both cases
        // this bean's list seeds the new paged adapter.
        if (adapter == null) {
            adapter = new ZhuanxianAdapter(mContext, bean.getRetmsg().getList());
            // lv may be null if the views were cleared before the response arrived. The adapter is
            // still kept for the next call.
            if (lv != null) {
                lv.setAdapter(adapter);
                lv.setPullLoadEnable(true);
            }
        } else {
            adapter.setDate(isAdd, bean.getRetmsg().getList());
        }

    }

    /**
     * One handler for five views, chosen by id. Start and end taps only post a CityEvent of the
     * matching type. The address texts change later, when the selected-city events arrive.
     */
    @OnClick({R.id.tv_start_addr, R.id.tv_search, R.id.tv_zhuanxian_sign, R.id.ll_start, R.id.ll_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_addr:
                //起点
                bus.post(new CityEvent(CityType.START_CITY));
                break;
            case R.id.ll_start:
                //起点
                bus.post(new CityEvent(CityType.START_CITY));
                break;
            case R.id.ll_end:
                //终点
                bus.post(new CityEvent(CityType.END_CITY));
                break;
            case R.id.tv_search:
                // The fields hold the placeholder texts until a city is picked. If either still
                // does, the tap sends nothing. For example, a chosen start city with the end still
                // at its placeholder sends no request.
                String start = tvStartAddr.getText().toString();
                String end = tvEndAddr.getText().toString();
                // 起点和终点都已选择时才搜索
                if (!start.equals("起点") && !end.equals("终点")) {
                    new ZhuanxianSearchHttp(start, end) {
                        @Override
                        public void onSuccess(final ZhuanxianSearchBean bean) {
                            // This local adapter replaces the paged one on the list, so the field
                            // is cleared and the next page load attaches a new paged adapter.
                            ZhuanxianSearchAdapter adapter = new ZhuanxianSearchAdapter(mContext, bean);
                            lv.setAdapter(adapter);
                            ZhuanXianFragment.this.adapter = null;
                            // The empty view shows when the response is null, its list is null or
                            // the list has no entries.
                            tvEmpty.setVisibility(bean == null || bean.getRetmsg() == null || bean.getRetmsg().size() == 0 ? View.VISIBLE : View.GONE);
                            // Search results are a single list with no paging. setLvAdapter
                            // turns paging back on when it attaches a new paged adapter.
                            lv.setPullLoadEnable(false);
                            XlistViewUtils.onLoad(lv);
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(mContext, DetailZhuanxianMsgActivity.class);
                                    // The list position is one ahead of the result index here, so
                                    // tapping position 3 opens result 2.
                                    ZhuanxianSearchBean.RetmsgBean retmsgBean = bean.getRetmsg().get(position - 1);

                                    // The extras are sent under these exact keys, so renaming one
                                    // changes what the detail screen receives.
                                    intent.putExtra("endSite", retmsgBean.getEndSite());
                                    intent.putExtra("startSite", retmsgBean.getStartSite());

                                    intent.putExtra("companyName", retmsgBean.getCompanyName());
                                    intent.putExtra("job", retmsgBean.getJob());
                                    intent.putExtra("companyAddr", retmsgBean.getCompanyAddr());
                                    intent.putExtra("linePhone", retmsgBean.getLinePhone());
                                    intent.putExtra("specoalLineDetail", retmsgBean.getSpecialLineDetail());
                                    // toString is called on getUserID, so a null user id throws
                                    // before the detail screen opens.
                                    intent.putExtra("faburen", retmsgBean.getUserID().toString());
                                    startActivity(intent);
                                }
                            });
                        }
                    }.execute();
                }
                break;
            case R.id.tv_zhuanxian_sign:

                startActivity(ZhuanxianSignActivity.class);

                break;
        }
    }

    /**
     * Runs on the main thread because it touches a view. The null check skips the update once
     * unbind has cleared the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj) {
        if (tvStartAddr != null) {
            tvStartAddr.setText(obj.getCity());
        }
    }


    /**
     * Same rule as setStartAddr, for the end city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj) {
        if (tvEndAddr != null) {
            tvEndAddr.setText(obj.getCity());
        }
    }

    /**
     * Always asks for page 1. currentPage is reset only on success, so after a failed refresh
     * load-more continues from the old page.
     */
    @Override
    public void onRefresh() {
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
     * A tap posts position minus one, so position 1 posts index 0. The subscriber, not this
     * fragment, decides what a tap opens.
     */
    private void setItemClickListener(final ZhuanxianBean bean) {
        if (lv != null) {
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    EventBus.getDefault().post(new ZhuanxianItemClickEvent(position - 1));
                }
            });
        }
    }

    /**
     * Runs only when the fragment is shown again. It resets both cities to the placeholders and
     * reloads page 1 through initData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tvStartAddr.setText("起点");
            tvEndAddr.setText("终点");
            currentPage = 1;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the bus that onActivityCreated joined.
        bus.unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; a failed request steps it back so the same page
        // is requested again.
        new ZhuanxianHttp(++currentPage, 15) {
            @Override
            public void onFail() {
                // Example: with page 1 shown, load-more requests page 2. On failure currentPage
                // returns to 1, so the next attempt asks for page 2 again.
                currentPage--;
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ZhuanxianBean bean) {
                // isAdd true hands this page to the existing paged adapter. If a search has
                // cleared the adapter, a new one is built from this page alone.
                setLvAdapter(bean, true);
                XlistViewUtils.onLoad(lv);
                tvEmpty.setVisibility(View.GONE);
                setItemClickListener(bean);
            }
        }.execute();
    }
}
