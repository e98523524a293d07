/*
 * Shows a paged, pull-to-refresh list of insurance orders filtered by one fixed payment status,
 * fetched through MySafeNewHttp and drawn by the inner MyAdapter. onRefresh, onLoadMore and
 * searchList each set the shared page counter, onRefresh and searchList also set the search
 * keyword, and all three call the same request object. Its onSuccess uses the keyword, the page
 * number and the first order id to decide whether to replace the rows or append them. The list
 * field is both the adapter's data and what every click handler reads at click time. onResume
 * starts one automatic refresh after each init call, guarded by isdte.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.EditSafeMsgActivity;
import com.dalrator.apps.wuliushijie.activity.MySafeNewActivity;
import com.dalrator.apps.wuliushijie.activity.NewSafeMsgActivity;
import com.dalrator.apps.wuliushijie.activity.PayActivity;
import com.dalrator.apps.wuliushijie.activity.SafeDetailActivity;
import com.dalrator.apps.wuliushijie.base.BaseFragment2;
import com.dalrator.apps.wuliushijie.bean.SafeNewBean;
import com.dalrator.apps.wuliushijie.event.TvIngEvent;
import com.dalrator.apps.wuliushijie.http.MySafeNewHttp;
import com.dalrator.apps.wuliushijie.http.TuiBaoHttp;
import com.dalrator.apps.wuliushijie.util.ShareUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The lint suppression covers the activity-taking constructor; when the system recreates the
 * fragment it uses the empty one, which leaves activity null until init falls back to
 * getActivity().
 */
@SuppressLint("ValidFragment")
public class MySafeNewAlreadyFragment extends BaseFragment2 implements XListView.IXListViewListener {


    @Bind(R.id.lv)
    XListView listView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Set by the second constructor or, failing that, in init; it is used only to dismiss the
     * progress indicator after a request ends.
     */
    private MySafeNewActivity activity;
    private MySafeNewHttp mySafeNewHttp;
    private SafeNewBean bean;
    private MyAdapter adapter;
    private String userId;
    /**
     * Static, so one page counter is shared by every instance of this fragment class and outlives
     * any single instance; onRefresh and searchList reset it to 1, onLoadMore pre-increments it,
     * and onFail steps it back.
     */
    private static int CURRENT_PAGENUM = 1;
    /**
     * Page size sent with each request; a reply shorter than this is treated as the last page,
     * e.g. 12 rows against 20 turns load-more off.
     */
    private static int CURRENT_PAGESIZE = 20;
    /**
     * Status filter passed as the first argument of every request, so this fragment asks only for
     * orders with this status.
     */
    private static String CURRENT_STATUS = "已支付";
    /**
     * Backs the adapter; onSuccess may replace the reference with the reply's own list, so code
     * must read the field when it needs it rather than keep a copy.
     */
    List<SafeNewBean.RetmsgBean> list = new ArrayList<>();
    /**
     * Current search keyword, where empty means plain browsing; searchList sets it, onRefresh and
     * onResume clear it, and onLoadMore sends it with the next page.
     */
    private String whetherLoadMore = "";
    /**
     * Recomputed by every getView call for the row it binds, and read by the pay click handler at
     * the moment it is tapped.
     */
    private int forumMoney;  //扣除红包后的应付保费
    //是否执行onRefresh()方法
    private boolean isdte = true;

    public MySafeNewAlreadyFragment() {
    }

    public MySafeNewAlreadyFragment(MySafeNewActivity mySafeNewActivity) {
        this.activity = mySafeNewActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mysafenew_non;
    }

    @Override
    protected void init() {
        // Routes the list's pull-down and pull-up gestures to onRefresh and onLoadMore below.
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        adapter = new MyAdapter();
        // Re-arming the flag makes the next onResume run one automatic refresh for this set of
        // views.
        isdte = true;
        if (activity == null) {
            activity = (MySafeNewActivity) getActivity();
        }
        // Requires arguments carrying userId; a fragment created without arguments throws here.
        userId = getArguments().getString("userId");
        // One request object serves every page and search; its callbacks apply each reply to the
        // list below.
        mySafeNewHttp = new MySafeNewHttp() {
            @Override
            public void onSuccess(SafeNewBean bean) {
                super.onSuccess(bean);
                activity.dismissProgress();
                // listView is null once the views are unbound, so a reply arriving after that
                // takes the else branch, which null-checks each view.
                if (listView != null && bean.getRetmsg().size() > 0) {
                    XlistViewUtils.onLoad(listView);

                    // A differing first order id means the reply is a different page from the rows
                    // shown; an empty list or a matching first id falls to the replace branch.
                    // Example: rows starting with id A and a reply starting with B append, or
                    // replace on search page 1, while a reply starting with A replaces.
                    if (list != null && adapter != null && list.size() > 0 && !list.get(0).getInsuId().equals(bean.getRetmsg().get(0).getInsuId())) {
                        // The first page of a search replaces the rows. Plain browsing and later
                        // search pages append the new page and keep the adapter.
                        if (!TextUtils.isEmpty(whetherLoadMore) && CURRENT_PAGENUM == 1) {
                            if (list.size() > 0) {
                                list.clear();
                            }
                            // The reply's own list becomes the adapter's data, so later appends go
                            // into that list object.
                            list = bean.getRetmsg();
                            if (list.size() == 0) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                            // A short page is treated as the last one, so pull-to-load-more is
                            // switched off.
                            if (list.size() < CURRENT_PAGESIZE) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            // Setting the adapter again redraws from the new list and returns the
                            // scroll position to the top.
                            listView.setAdapter(adapter);
                        } else {
                            // The list is shown again in case an earlier empty reply hid it.
                            listView.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                            if (bean.getRetmsg().size() < CURRENT_PAGESIZE) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            // addAll goes into whichever list object the field holds now, and the
                            // redraw makes getCount report the larger total.
                            list.addAll(bean.getRetmsg());
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // Taken on the first fill and whenever the reply's first id matches the
                        // current first row, so a repeated page is shown once rather than appended
                        // twice.
                        if (list.size() > 0) {
                            list.clear();
                        }
                        list = bean.getRetmsg();
                        if (list.size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        if (list.size() < CURRENT_PAGESIZE) {
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                        listView.setAdapter(adapter);
                    }

                    // Set again on each non-empty reply; it reads list at click time. The click
                    // position is one ahead of the data index, so position 1 maps to list index 0.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), SafeDetailActivity.class);
                            intent.putExtra("insuId", list.get(position - 1).getInsuId());
                            intent.putExtra("payStatus", list.get(position - 1).getPayStatus());
                            intent.putExtra("surrender", list.get(position - 1).getSurrender()+"");
                            startActivity(intent);
                        }
                    });
                } else {
                    if (listView != null) {
                        XlistViewUtils.onLoad(listView);
                    }
                    // An empty load-more page keeps the rows already shown.
                    if (CURRENT_PAGENUM > 1 && list.size() > 0) {
                        return;
                    }
                    // A search that finds nothing also shows a toast; plain browsing only switches
                    // to the empty view.
                    if (!TextUtils.isEmpty(whetherLoadMore)) {
                        ToastUtil.show("没有符合条件的数据");
                    }
                    // Each view is null-checked because unbind clears these fields.
                    if (tvEmpty != null) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    if (listView != null) {
                        listView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                activity.dismissProgress();
                XlistViewUtils.onLoad(listView);
                // With no rows the empty view is shown; with rows already loaded, the failed page
                // is taken back so the next load-more asks for the same page. Example: a failed
                // load-more that moved the counter to 3 drops it to 2, and the next load-more
                // sends 3 again.
                if (list.isEmpty()) {
                    if (tvEmpty != null) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    listView.setVisibility(View.GONE);
                } else {
                    CURRENT_PAGENUM--;
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume after init: it scrolls to the top, starts the list's own
        // refresh and clears any search keyword, then clears the flag so that later resumes, such
        // as returning from a detail screen, keep the current rows.
        if (isdte) {
            listView.setPullRefreshEnable(true);
            listView.setSelection(0);
            listView.setAutoRefresh();
            whetherLoadMore = "";
            isdte = false;

        }
    }

    @Override
    public void onRefresh() {
        // Clearing and redrawing first empties the screen while the request runs.
        if (list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        whetherLoadMore = "";
        // The counter restarts at 1 while the request itself sends page "0", so the following
        // load-more asks for page 2.
        CURRENT_PAGENUM = 1;
        mySafeNewHttp.execute(CURRENT_STATUS, String.valueOf(0), String.valueOf(CURRENT_PAGESIZE), "");
    }

    @Override
    public void onLoadMore() {
        // The pre-increment advances the shared counter before the request, and onFail undoes it
        // if rows exist; a non-empty keyword is sent with each following page.
        if (StringUtils.isEmpty(whetherLoadMore)) {
            mySafeNewHttp.execute(CURRENT_STATUS, String.valueOf(++CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), "");
        } else {
            mySafeNewHttp.execute(CURRENT_STATUS, String.valueOf(++CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), whetherLoadMore);
        }
    }

    /**
     * 根据搜索条件填充List
     */
    public void searchList(String content) {
        // Stored so that load-more continues the same search and onSuccess takes the replace path
        // for its first page.
        whetherLoadMore = content;
        // A new search starts again from the first page.
        CURRENT_PAGENUM = 1;
        // Unlike onRefresh, the current rows stay on screen until the reply arrives.
        mySafeNewHttp.execute(CURRENT_STATUS, String.valueOf(CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), content);
    }

    /**
     * Draws one row per entry of the list field and chooses which action buttons show from each
     * order's status.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Posts the row total on every call, and ListView calls getCount often, so the
            // receiver can get the same count many times; a null list counts as zero and posts
            // nothing.
            int count = 0;
            if (list != null) {
                EventBus.getDefault().post(new TvIngEvent(list.size())); //通知父页面显示订单数
                count = list.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row and its holder are inflated only when there is no recycled view; a recycled
            // row reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_safe_new, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final SafeNewBean.RetmsgBean retmsgBean = list.get(position);
            if (retmsgBean.getCreateDate() != null) {
                // Keeps the first 16 characters, which drops the seconds from a 19-character
                // timestamp; a shorter string makes substring throw, and it is shown whole
                // instead.
                try {
                    holder.tvCreateDate.setText(retmsgBean.getCreateDate().substring(0, 16));
                } catch (IndexOutOfBoundsException e) {
                    holder.tvCreateDate.setText(retmsgBean.getCreateDate());
                }
            }
            // Set before the status chain, which overwrites it for a paid order still waiting for
            // its policy number.
            holder.tvOrderNumber.setText("保单号 : " + retmsgBean.getPolicyNo());
            //已退保
            if ("已退保".equals(retmsgBean.getPayStatus())) {
                // Surrendered and surrendering orders share one layout in which only the reorder
                // button stays visible.
                holder.payment_status.setText("已退保");
                holder.tvTuibao.setVisibility(View.GONE);
                holder.tvXiugai.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvDownload.setVisibility(View.GONE);
            } else if ("退保中".equals(retmsgBean.getPayStatus())) { //退保中
                holder.payment_status.setText("退保中");
                holder.tvTuibao.setVisibility(View.GONE);
                holder.tvXiugai.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvDownload.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(retmsgBean.getPolicyNo()) && "已支付".equals(retmsgBean.getPayStatus())) {
                holder.payment_status.setText("已支付");
                // Paid with no policy number yet: the number text becomes a waiting message, and
                // download is hidden because there is no policy to fetch.
                holder.tvOrderNumber.setText("保单号 : " + "已支付,等待出单中...");
                holder.tvTuibao.setVisibility(View.GONE);
                holder.tvXiugai.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvDownload.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(retmsgBean.getPolicyNo()) && "已支付".equals(retmsgBean.getPayStatus())) {
                holder.payment_status.setText("已支付");
                // A false surrender flag limits the row to download and reorder; true also offers
                // surrender and edit.
                if (retmsgBean.getSurrender() == false) {
                    holder.tvTuibao.setVisibility(View.GONE);
                    holder.tvXiugai.setVisibility(View.GONE);
                    holder.tvAgain.setVisibility(View.VISIBLE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvDownload.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTuibao.setVisibility(View.VISIBLE);
                    holder.tvXiugai.setVisibility(View.VISIBLE);
                    holder.tvAgain.setVisibility(View.VISIBLE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvDownload.setVisibility(View.VISIBLE);
                }
            } else if ("修改保单中".equals(retmsgBean.getPayStatus())) {
                holder.payment_status.setText("修改保单中");
                holder.tvTuibao.setVisibility(View.GONE);
                holder.tvXiugai.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvDownload.setVisibility(View.GONE);
            } else if ("已修改".equals(retmsgBean.getPayStatus())) {
                // An edited policy can still be downloaded and reordered but not surrendered or
                // edited again.
                holder.payment_status.setText("已修改");
                holder.tvTuibao.setVisibility(View.GONE);
                holder.tvXiugai.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvDownload.setVisibility(View.VISIBLE);
            }

            /**
             * 查看下载
             */
            holder.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Handlers are replaced on every bind because the row view may be recycled;
                    // each one looks the row up again by the position captured at bind time.
                    final SafeNewBean.RetmsgBean retmsgBean = list.get(position);
                    ShareUtil.showDownloadWindow(getActivity(), retmsgBean.getDownloadUrl());
                }
            });
            /**
             * 修改保单
             */
            holder.tvXiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SafeNewBean.RetmsgBean retmsgBean = list.get(position);
                    // Confirming opens the edit screen with the whole row as a Serializable extra;
                    // cancelling does nothing.
                    new AlertDialog.Builder(getActivity()).setTitle("确认")
                            .setMessage("确定修改保单吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(getActivity(), EditSafeMsgActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("fromMyOrder", retmsgBean);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                            ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();

                }
            });
            /**
             * 退保
             */
            final ViewHolder finalHolder = holder;
            holder.tvTuibao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SafeNewBean.RetmsgBean retmsgBean = list.get(position);
                    new AlertDialog.Builder(getActivity()).setTitle("确认")
                            .setMessage("确定退保吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The surrender request runs only after confirmation. On
                                    // success the row's status is changed in place, so the redraw
                                    // sends it through the surrendering branch, which hides the
                                    // surrender, edit and download buttons.
                                    new TuiBaoHttp() {
                                        @Override
                                        public void onSuccess() {
                                            super.onSuccess();
                                            retmsgBean.setPayStatus("退保中");

                                            ToastUtil.show("退保请求已发送成功，请耐心等候……");
                                            finalHolder.tvDownload.setVisibility(View.GONE);
                                            MyAdapter.this.notifyDataSetChanged();
                                        }
                                    }.execute(retmsgBean.getInsuId());
                                }
                            }
                    ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }
            });
            /**
             * 再次投保
             */
            holder.tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SafeNewBean.RetmsgBean retmsgBean = list.get(position);
                    // Reorder opens a new policy form with this row passed as a Serializable extra
                    // under "retmsg".
                    Intent intent = new Intent(getActivity(), NewSafeMsgActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("retmsg", retmsgBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            holder.toubaoren.setText(retmsgBean.getHolderName());
            holder.beibaoren.setText(retmsgBean.getInsureName());
            holder.fromWhere.setText(retmsgBean.getDeparture());
            holder.toDestination.setText(retmsgBean.getDestination());
            holder.modeOfTransportation.setText(retmsgBean.getTransportType());
            // This check runs after the status branches and hides the edit button for the excluded
            // company; otherwise it follows the status rules. It requires a non-null company name.
            String insuCompany = retmsgBean.getInsuCompany();
            if (insuCompany.contains("国任")) {
                holder.tvXiugai.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(retmsgBean.getPolicyNo()) && "已支付".equals(retmsgBean.getPayStatus()) && retmsgBean.getSurrender()) {
                holder.tvXiugai.setVisibility(View.VISIBLE);
            }
            holder.insuranceCompany.setText(retmsgBean.getInsuCompany());
            // The coverage string is parsed and shown in units of ten thousand: "25000" gives 2.5,
            // and "30000" gives 3.0, which the whole-number test prints as 3. A null or
            // non-numeric coverage makes parseDouble throw.
            double coverage = Double.parseDouble(retmsgBean.getCoverage()) / 10000;
            // Fractional part of the coverage; zero means a whole number of units.
            double tvCoveragePoint = coverage % 1;
            /**
             * 有红包时应付保费扣除红包金额
             */
            if (retmsgBean.getRedEnvelope() != null) {
                // With a red envelope, the fee is truncated to an int and the quota is subtracted:
                // fee "123.8" and quota "20" give 123 - 20 = 103. Integer.parseInt needs a
                // whole-number quota string.
                String forum = retmsgBean.getRedEnvelope().getQuota();
                String insuFee = retmsgBean.getInsuFee();
                int inforum = Integer.parseInt(forum);
                int ininsuFee = (int) Double.parseDouble(insuFee);
                forumMoney = ininsuFee - inforum;
                if (tvCoveragePoint == 0) {//如果是整数
                    holder.tvMoney.setText("货值 : " + (int) coverage + "万元");
                } else {
                    holder.tvMoney.setText("货值 : " + coverage + "万元");
                }
            } else {
                // Without a red envelope the fee is only truncated, e.g. "88.9" becomes 88.
                forumMoney = (int) Double.parseDouble(retmsgBean.getInsuFee());
                if (tvCoveragePoint == 0) {//如果是整数
                    holder.tvMoney.setText("货值 : " + (int) coverage + "万元");
                } else {
                    holder.tvMoney.setText("货值 : " + coverage + "万元");
                }
            }
            // Copies the order's fields into extras for the payment screen, marked as coming from
            // the order list.
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SafeNewBean.RetmsgBean retmsgBean = list.get(position);
                    Intent intent = new Intent(getActivity(), PayActivity.class);
                    intent.putExtra("fromlist", "orderlist");
                    intent.putExtra("orderID", retmsgBean.getInsuId());
                    intent.putExtra("insuCompany", retmsgBean.getInsuCompany());
                    intent.putExtra("insuType", retmsgBean.getInsuType());
                    intent.putExtra("productType", retmsgBean.getProductType());
                    intent.putExtra("holderName", retmsgBean.getHolderName());
                    intent.putExtra("insureName", retmsgBean.getInsureName());
                    intent.putExtra("packType", retmsgBean.getPackType());
                    intent.putExtra("goodsType", retmsgBean.getGoodsType());
                    intent.putExtra("loadType", retmsgBean.getLoadType());
                    intent.putExtra("goodsName", retmsgBean.getGoodsName());
                    intent.putExtra("goodsAmount", retmsgBean.getGoodsAmount());
                    intent.putExtra("transportType", retmsgBean.getTransportType());
                    intent.putExtra("departure", retmsgBean.getDeparture());
                    intent.putExtra("destination", retmsgBean.getDestination());
                    intent.putExtra("expectStartTime", retmsgBean.getExpectStartTime());
                    intent.putExtra("coverage", retmsgBean.getCoverage());
                    // Each non-empty transport number overwrites the same two extras, so the last
                    // one present wins: freight over flight over delivery over car number.
                    if (!TextUtils.isEmpty(retmsgBean.getCarNo())) {
                        intent.putExtra("number", "运输号");
                        intent.putExtra("numberContent", retmsgBean.getCarNo());
                    }
                    if (!TextUtils.isEmpty(retmsgBean.getDeliveryNo())) {
                        intent.putExtra("number", "运输号");
                        intent.putExtra("numberContent", retmsgBean.getDeliveryNo());
                    }
                    if (!TextUtils.isEmpty(retmsgBean.getFlightNo())) {
                        intent.putExtra("number", "运输号");
                        intent.putExtra("numberContent", retmsgBean.getFlightNo());
                    }
                    if (!TextUtils.isEmpty(retmsgBean.getFreightNo())) {
                        intent.putExtra("number", "运输号");
                        intent.putExtra("numberContent", retmsgBean.getFreightNo());
                    }
                    // Sends forumMoney as a string, with whatever value it holds when the button
                    // is tapped.
                    intent.putExtra("insuFee", forumMoney + "");
                    getActivity().startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * The fields are package-visible because the generated binder assigns them directly, and
         * every id must exist in the row layout or binding throws.
         */
        class ViewHolder {
            @Bind(R.id.tv_create_date)
            TextView tvCreateDate;
            @Bind(R.id.tv_order_number)
            TextView tvOrderNumber;
            @Bind(R.id.insure_tv_msg_safenew)
            TextView toubaoren;
            @Bind(R.id.insurebei_tv_msg_safenew)
            TextView beibaoren;
            @Bind(R.id.point_of_orgin_safenew)
            TextView fromWhere;
            @Bind(R.id.destination_tv_safenew)
            TextView toDestination;
            @Bind(R.id.mode_of_transportation_safenew)
            TextView modeOfTransportation;
            @Bind(R.id.insurance_company_safenew)
            TextView insuranceCompany;
            @Bind(R.id.tv_money)
            TextView tvMoney;
            @Bind(R.id.tv_pay)
            TextView tvPay;
            @Bind(R.id.tv_download)
            TextView tvDownload;
            @Bind(R.id.tv_again)
            TextView tvAgain;
            @Bind(R.id.tv_tuibao)
            TextView tvTuibao;
            @Bind(R.id.tv_xiugai)
            TextView tvXiugai;
            @Bind(R.id.payment_status)
            TextView payment_status;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
