/*
 * Keeps one list of policy rows in the field list, which the adapter reads on every call, and one
 * MySafeNewHttp whose callbacks decide whether a returned page replaces those rows or extends
 * them. init must run first because it creates both the adapter and the request object. onResume
 * then starts one refresh, onRefresh and searchList restart from the first page, and onLoadMore
 * asks for the next one. The page number is static, so all instances share it, and whetherLoadMore
 * holds the keyword that later load-more requests repeat. Tapping a row or its buttons opens the
 * detail, re-insure or pay screen.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.annotation.SuppressLint;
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
import com.dalrator.apps.wuliushijie.activity.MySafeNewActivity;
import com.dalrator.apps.wuliushijie.activity.NewSafeMsgActivity;
import com.dalrator.apps.wuliushijie.activity.PayActivity;
import com.dalrator.apps.wuliushijie.activity.SafeDetailActivity;
import com.dalrator.apps.wuliushijie.base.BaseFragment2;
import com.dalrator.apps.wuliushijie.bean.SafeNewBean;
import com.dalrator.apps.wuliushijie.event.TvIngEvent;
import com.dalrator.apps.wuliushijie.http.MySafeNewHttp;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.XListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the user's unpaid policies (status "未支付") with pull-to-refresh, paged load-more and
 * keyword search. The host MySafeNewActivity comes in through the constructor, or from
 * getActivity when the fragment is re-created, so the request callbacks can hide its progress dialog.
 */
@SuppressLint("ValidFragment")
public class MySafeNewFragNonment extends BaseFragment2 implements XListView.IXListViewListener {

    /**
     * Both views are bound by the generated view binder, and listView calls back into onRefresh
     * and onLoadMore once init registers this fragment as its listener.
     */
    @Bind(R.id.lv)
    XListView listView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private MySafeNewHttp mySafeNewHttp; //查询网络数据
    private MyAdapter adapter;//适配器
    /**
     * These are the rows the adapter shows. The success callback may replace this reference with
     * the response's own list, and the adapter and click handlers always read the field, so they
     * follow that swap.
     */
    List<SafeNewBean.RetmsgBean> list = new ArrayList<>();
    private SafeNewBean bean;
    private MySafeNewActivity activity;
    //定义当前请求保单投保状态是未支付
    private static String CURRENT_STATUS = "未支付";
    //定义当前请求保单数据当前页默认为第一页
    private static int CURRENT_PAGENUM = 1;
    //定义当前请求保单数据每页显示20条
    private static int CURRENT_PAGESIZE = 20;
    //是否必须刷新数据
    private boolean isdte = true;
    /**
     * Whether this is empty decides whether onLoadMore sends the keyword again and whether an
     * empty first page also shows a toast.
     */
    private String whetherLoadMore = "";//查询关键字，为空表示未查询
    private String userId;

    public MySafeNewFragNonment() {
    }

    @SuppressLint("ValidFragment")
    public MySafeNewFragNonment(MySafeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mysafenew_non;
    }

    /**
     * Runs before onResume. It registers the listener, attaches the adapter and builds the request
     * object whose callbacks hold all the response handling.
     */
    @Override
    protected void init() {
        //初始化XListView
        listView.setXListViewListener(this);
        //设置上拉加载有效
        listView.setPullLoadEnable(true);
        //执行列表适配器
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        // Setting the flag here makes the next onResume run the single automatic refresh.
        isdte = true;
        if (activity == null) {
            activity = (MySafeNewActivity) getActivity();
        }
        // Every page, refresh and search request goes through this one object, so its callbacks
        // must work out from list and whetherLoadMore which request they are answering.
        mySafeNewHttp = new MySafeNewHttp() {
            @Override
            public void onSuccess(SafeNewBean bean) {
                super.onSuccess(bean);
                //隐藏进度条
                activity.dismissProgress();
                // A response counts as data only when listView is still bound and the page has at
                // least one row; an empty page falls to the else branch below. For a non-empty
                // page the insuIds of the first rows are compared next. If they differ, for
                // example rows A to T are shown and the page starts with U, the page is appended.
                // If the first row is the same, or no rows are shown yet (as just after onRefresh
                // or searchList cleared them), the replace branch runs.
                if (listView != null && bean.getRetmsg().size() > 0) {
                    //成功后，执行重新加载数据方法
                    XlistViewUtils.onLoad(listView);

                    //返回的数据与当前列表首条不同
                    if (list != null && adapter != null && list.size() > 0 && !list.get(0).getInsuId().equals(bean.getRetmsg().get(0).getInsuId())) {
                        // This branch runs only when rows are already shown and the response
                        // starts with a different insuId. Without a keyword the page is appended.
                        // With a keyword the page is appended as well.
                        if (TextUtils.isEmpty(whetherLoadMore)) {
                            // Below, a page of exactly 20 rows leaves load-more on, while 19 or
                            // fewer turn it off. The check counts this page, not the total.
                            listView.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                            //当加载到数据不满20条时，认为没有更多数据，底部更多不显示
                            if(bean.getRetmsg().size()<20){
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            list.addAll(bean.getRetmsg());
                            adapter.notifyDataSetChanged();
                        } else {
                            // The next page of search results follows the rows already shown.
                            //添加列表数据
                            list.addAll(bean.getRetmsg());
                            if (list.size() == 0) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                            //当加载到数据不满20条时，认为没有更多数据，底部更多不显示
                            if(bean.getRetmsg().size() < 20){
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            // Notifying the adapter rebuilds the rows from the extended list.
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        //替换列表数据
                        if (list.size() > 0) {
                            // The old rows are cleared, then the field is pointed at the
                            // response's own list. From then on later appends add to that object,
                            // and the adapter reads from it.
                            list.clear();
                        }
                        //添加列表数据
                        list = bean.getRetmsg();
                        if (list.size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        //当加载到数据不满20条时，认为没有更多数据，底部更多不显示
                        if(list.size()<20){
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                        // Setting the adapter again makes the list view rebuild all rows from the
                        // new list reference.
                        listView.setAdapter(adapter);
                    }

                    //listView项的点击事件
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // This listener is set again on every non-empty response, replacing
                            // the previous one, and it reads list at click time.
                            Intent intent = new Intent(getActivity(), SafeDetailActivity.class);
                            // Click positions are one ahead of list indexes, so position 1 opens
                            // list row 0. The detail screen receives that row's insuId and pay
                            // status.
                            intent.putExtra("insuId", list.get(position - 1).getInsuId());
                            intent.putExtra("payStatus", list.get(position - 1).getPayStatus());
                            startActivity(intent);
                        }
                    });

                } else {
                    if (listView != null) {
                        XlistViewUtils.onLoad(listView);
                    }
                    // An empty load-more page keeps the rows already shown.
                    if (CURRENT_PAGENUM > 1 && list.size() > 0) {
                        // For example, if page 3 comes back empty while 40 rows are shown, the
                        // method returns here and those rows stay on screen.
                        return;
                    }
                    //没有数据时显示空视图
                    if (!TextUtils.isEmpty(whetherLoadMore)) {
                        // The toast shows only when a keyword was searched; an empty first page
                        // without a keyword just shows the empty view.
                        ToastUtil.show("没有符合条件的数据");
                    }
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
                //隐藏进度条
                activity.dismissProgress();
                XlistViewUtils.onLoad(listView);
                // With no rows, the empty view shows. With rows, the page counter steps back so
                // that a retried load-more asks for the same page: a failed page 3 sets it to 2,
                // and the next load-more sends 3 again.
                if (list.isEmpty()) {
                    if (tvEmpty != null) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    if (listView != null) {
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    CURRENT_PAGENUM--;
                }
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs only on the first resume after init. It enables pull-to-refresh, hides the
        // load-more footer until a page arrives, scrolls to the top, clears any keyword and asks
        // the list to refresh. isdte then stays false, so coming back to the fragment keeps its
        // rows.
        if (isdte) {
            listView.setPullRefreshEnable(true);//允许下拉刷新
            listView.setPullLoadEnable(false);
            listView.setSelection(0);
            listView.setAutoRefresh();
            whetherLoadMore = "";
            isdte = false;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the rows and notifying the adapter first empties the screen, so the next
        // success finds no rows and takes the replace branch.
        if (list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        whetherLoadMore = "";
        CURRENT_PAGENUM = 1;
        // Page "0" is sent. CURRENT_PAGENUM goes back to 1, so the next load-more sends one
        // more than that.
        mySafeNewHttp.execute(CURRENT_STATUS, String.valueOf(0), String.valueOf(CURRENT_PAGESIZE), "");
    }

    @Override
    public void onLoadMore() {
        // Both paths increment the static page counter before sending it; for example, after
        // searchList sets it to 1, the first load-more sends 2. The keyword is sent along only
        // when whetherLoadMore is not empty according to StringUtils.isEmpty.
        if (StringUtils.isEmpty(whetherLoadMore)) {
            //加载更多
            mySafeNewHttp.execute(CURRENT_STATUS, String.valueOf(++CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), "");
        } else {
            //查询后加载更多
            mySafeNewHttp.execute(CURRENT_STATUS, String.valueOf(++CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), whetherLoadMore);
        }
    }

    /**
     * 按输入内容查询保单列表，并记录查询关键字whetherLoadMore
     *
     * @param content 查询关键字
     */
    public void searchList(String content) {
        // The rows are cleared so the next success replaces them, and the stored keyword also
        // filters later load-more requests. The page number is reset to 1.
        whetherLoadMore = content;
        CURRENT_PAGENUM = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        mySafeNewHttp.execute(CURRENT_STATUS, String.valueOf(CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), content);
    }

    //适配器
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Each time the list view asks for the count, the current row count is posted as a
            // TvIngEvent on the default EventBus. Subscribers therefore receive it whenever the
            // list re-counts, for example 0 right after onRefresh clears the rows.
            int count = 0;
            if (list != null) {
                count = list.size();

                EventBus.getDefault().post(new TvIngEvent(list.size()));
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Item and id come back as null and 0, because rows are read straight from list by
            // position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        //        item布局
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;//创建一个处理view的holder
            // A recycled row reuses the holder stored in its tag; only a new row inflates the
            // layout and binds its views.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_safe_new, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final SafeNewBean.RetmsgBean retmsgBean = list.get(position);
            // Every row here gets the same order-number text and pending status and shows the
            // re-insure and pay buttons, matching the unpaid status this fragment requests.
            holder.tvOrderNumber.setText("保单号 : 未支付，暂未出单");

            // Only the first 16 characters of the date string are kept. A shorter string makes
            // substring throw, and then the whole string is shown instead.
            if (retmsgBean.getCreateDate() != null) {
                try {
                    holder.tvCreateDate.setText(retmsgBean.getCreateDate().substring(0, 16));
                } catch (IndexOutOfBoundsException e) {
                    holder.tvCreateDate.setText(retmsgBean.getCreateDate());
                }
            }
            holder.payment_status.setText("待付款");
            holder.tvAgain.setVisibility(View.VISIBLE);
            holder.tvPay.setVisibility(View.VISIBLE);

            holder.toubaoren.setText(retmsgBean.getHolderName());
            holder.beibaoren.setText(retmsgBean.getInsureName());
            holder.fromWhere.setText(retmsgBean.getDeparture());
            holder.toDestination.setText(retmsgBean.getDestination());
            holder.modeOfTransportation.setText(retmsgBean.getTransportType());
            holder.insuranceCompany.setText(retmsgBean.getInsuCompany());
            // Parsed as a double with its cents, e.g. "35.8" stays 35.8. A null or non-numeric
            // fee throws, and nothing catches it.
            double forumMoney = Double.parseDouble(retmsgBean.getInsuFee());
            // This holds the fee after the red envelope is taken off. Without an envelope it stays
            // equal to the parsed fee.
            double forumRedMoney;

            // Coverage is shown in units of ten thousand. "50000" gives a = 5.0 and b = 0.0,
            // printed as 5万元, while "25000" gives 2.5 with b = 0.5, printed as 2.5万元. A
            // non-numeric coverage throws.
            double a = Double.parseDouble(retmsgBean.getCoverage()) / 10000;
            double b = a % 1.0;
            //扣除红包后的金额，无红包时为保费
            forumRedMoney=Double.parseDouble(retmsgBean.getInsuFee());
            // Both branches print the same coverage text; they differ only in which money values
            // they set.
            if (retmsgBean.getRedEnvelope() != null) {
                String forum = retmsgBean.getRedEnvelope().getQuota();
                String insuFee = retmsgBean.getInsuFee();
                // The quota must be an integer string or parseInt throws. The result is not
                // clamped, e.g. fee "35.8" minus quota "10" gives 25.8.
                int parseInt = Integer.parseInt(forum);
                double i = Double.parseDouble(insuFee);
                forumRedMoney = BigDecimal.valueOf(i).subtract(BigDecimal.valueOf(parseInt)).doubleValue();
                if (b == 0.0) {
                    holder.tvMoney.setText("货值 : " + (int) a + "万元");
                } else {
                    holder.tvMoney.setText("货值 : " + a + "万元");
                }
            } else {
                // The fee is parsed a second time here, which gives the same value forumMoney
                // already holds.
                forumMoney = Double.parseDouble(retmsgBean.getInsuFee());
                if (b == 0.0) {
                    holder.tvMoney.setText("货值 : " + (int) a + "万元");
                } else {
                    holder.tvMoney.setText("货值 : " + a + "万元");
                }
            }

            //继续投保
            holder.tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is read again from list at click time using the captured position.
                    // It is passed whole to the re-insure screen as a Serializable extra.
                    SafeNewBean.RetmsgBean retmsgBean = list.get(position);
                    Intent intent = new Intent(getActivity(), NewSafeMsgActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("retmsg", retmsgBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // These are copied into final locals so the click listener below can capture them.
            final double finalForumMoney1 = forumMoney;
            final double finalForumRedMoney = forumRedMoney;
            //点击去付款按钮时
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SafeNewBean.RetmsgBean entity = list.get(position);
                    Intent paymIntent = new Intent(getActivity(), PayActivity.class);
                    //订单详情入口标识
                    paymIntent.putExtra("fromlist", "orderlist");
                    paymIntent.putExtra("orderID", entity.getInsuId());
                    paymIntent.putExtra("insuCompany", entity.getInsuCompany());
                    paymIntent.putExtra("insuType", entity.getInsuType());
                    paymIntent.putExtra("productType", entity.getProductType());
                    paymIntent.putExtra("holderName", entity.getHolderName());
                    paymIntent.putExtra("insureName", entity.getInsureName());
                    paymIntent.putExtra("packType", entity.getPackType());
                    paymIntent.putExtra("goodsType", entity.getGoodsType());
                    paymIntent.putExtra("loadType", entity.getLoadType());
                    paymIntent.putExtra("goodsName", entity.getGoodsName());
                    paymIntent.putExtra("goodsAmount", entity.getGoodsAmount());
                    paymIntent.putExtra("transportType", entity.getTransportType());
                    paymIntent.putExtra("departure", entity.getDeparture());
                    paymIntent.putExtra("destination", entity.getDestination());
                    paymIntent.putExtra("expectStartTime", entity.getExpectStartTime());
                    paymIntent.putExtra("coverage", entity.getCoverage());

                    // Only one transport number is sent, because each non-empty field overwrites
                    // the one before it. When several are set, freight wins over flight, flight
                    // over delivery, and delivery over car.
                    if (!TextUtils.isEmpty(entity.getCarNo())) {
                        paymIntent.putExtra("number", "运输号");
                        paymIntent.putExtra("numberContent", entity.getCarNo());
                    }
                    if (!TextUtils.isEmpty(entity.getDeliveryNo())) {
                        paymIntent.putExtra("number", "运输号");
                        paymIntent.putExtra("numberContent", entity.getDeliveryNo());
                    }
                    if (!TextUtils.isEmpty(entity.getFlightNo())) {
                        paymIntent.putExtra("number", "运输号");
                        paymIntent.putExtra("numberContent", entity.getFlightNo());
                    }
                    if (!TextUtils.isEmpty(entity.getFreightNo())) {
                        paymIntent.putExtra("number", "运输号");
                        paymIntent.putExtra("numberContent", entity.getFreightNo());
                    }
                    // The fee and the fee after the red envelope are sent as strings built from
                    // the doubles, so 35.8 and 25.8 become "35.8" and "25.8".
                    paymIntent.putExtra("insuFee", "" + finalForumMoney1);
                    paymIntent.putExtra("forumRedMoney", finalForumRedMoney + "");
                    getActivity().startActivity(paymIntent);
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views. The constructor binds them through the generated holder binder,
         * so all fifteen ids must exist in the row layout.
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
