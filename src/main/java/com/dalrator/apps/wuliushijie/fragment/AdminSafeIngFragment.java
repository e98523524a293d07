/*
 * Shows the unpaid insurance orders of the user named by the "userId" argument as a paged,
 * searchable pull-to-refresh list. Every load goes through one AdminSafeHttp instance, built in
 * onActivityCreated, with four arguments: status, page number, page size and search text.
 * onRefresh, onLoadMore, searchList and the first onResume move the page counter or the search
 * text and start a request, and the onSuccess callback then appends the page or replaces the list
 * and rebuilds the adapter. The page counter and status are static, so they are shared by every
 * instance of this fragment. Each row shows the cargo value in units of ten thousand and offers
 * buttons that open the pay screen with the row's fee and the edit screen with the row's bean.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.NewSafeMsgActivity;
import com.dalrator.apps.wuliushijie.activity.PayActivity;
import com.dalrator.apps.wuliushijie.activity.SafeDetailActivity;
import com.dalrator.apps.wuliushijie.base.BaseFragment2;
import com.dalrator.apps.wuliushijie.bean.AdminSafeBean;
import com.dalrator.apps.wuliushijie.event.TvIngEvent;
import com.dalrator.apps.wuliushijie.http.AdminSafeHttp;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.XListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdminSafeIngFragment extends BaseFragment2 implements XListView.IXListViewListener {

    @Bind(R.id.lv)
    XListView listView;

    /**
     * The onSuccess callback replaces this reference rather than refilling it, so the adapter and
     * the click listeners read whatever list the field holds at the time they run.
     */
    private List<AdminSafeBean.RetmsgBean.ListBean> list = new ArrayList<>();
    /**
     * True from onActivityCreated until the first onResume, so the auto-refresh request in
     * onResume runs once per creation.
     */
    private boolean isdte = true;
    /**
     * Static, so it is shared by every instance of this fragment. onActivityCreated resets it to
     * 1, and onFail steps it back after a failed further page.
     */
    private static int CURRENT_PAGENUM = 1;
    /**
     * The callback compares page sizes with the literal 20, so a change here should also change
     * those checks.
     */
    private static int CURRENT_PAGESIZE = 20;
    private static String CURRENT_STATUS = "未支付";
    private AdminSafeHttp adminSafeHttp;
    /**
     * Holds the search text; an empty string means no search. onSuccess uses it to choose between
     * appending and replacing, and to decide whether to show the no-results toast.
     */
    private String whetherLoadMore = "";
    private MyAdapter adapter;
    private String userId;

    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin_safe_ed;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Needs arguments with "userId" set before this runs; getArguments otherwise returns null and
     * the getString call throws.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isdte = true;
        CURRENT_PAGENUM = 1;
        // This adapter is not stored in the adapter field, so adapter stays null until the first
        // success, and that success takes the replace branch.
        listView.setAdapter(new MyAdapter());
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        Bundle arguments = getArguments();
        userId = arguments.getString("userId");
        adminSafeHttp = new AdminSafeHttp(userId){
            @Override
            public void onSuccess(AdminSafeBean adminSafeBean) {
                super.onSuccess(adminSafeBean);
                // Rows are shown only when the list view is still bound and the page has at least
                // one row. An empty page falls to the else branch.
                if (listView != null && adminSafeBean.getRetmsg().getList().size() > 0) {
                    XlistViewUtils.onLoad(listView);
                    listView.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    // A response whose first insuId differs from the current first row is treated
                    // as a further page and appended, unless it is page 1 of a search. A response
                    // starting with the same row, or arriving when the list is empty, replaces the
                    // list.
                    if (list != null && adapter != null && list.size() > 0 && !list.get(0).getInsuId().equals(adminSafeBean.getRetmsg().getList().get(0).getInsuId())) {
                        // Page 1 of a search replaces the rows. Every other page that starts with
                        // a different row is appended.
                        if (!TextUtils.isEmpty(whetherLoadMore) && CURRENT_PAGENUM == 1) {
                            if (list.size() > 0) {
                                list.clear();
                                list.removeAll(list);
                            }
                            list = adminSafeBean.getRetmsg().getList();
                            if (list.size() == 0) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                            // Fewer than 20 rows means this is the last page, so pull-to-load is
                            // turned off. For example, 13 rows turn it off and 20 keep it on.
                            if (list.size() < 20) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            adapter = new MyAdapter();
                            listView.setAdapter(adapter);
                        } else {
                            if (adminSafeBean.getRetmsg().getList().size() < 20) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            // Appends to the existing list object and only notifies the adapter,
                            // so scroll position is kept.
                            list.addAll(adminSafeBean.getRetmsg().getList());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (list.size() > 0) {
                            list.clear();
                            list.removeAll(list);
                        }
                        list = adminSafeBean.getRetmsg().getList();
                        if (list.size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        if (list.size() < 20) {
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                        // A new adapter is needed because list now points at the response's own
                        // list object.
                        adapter = new MyAdapter();
                        listView.setAdapter(adapter);
                    }
                    // Set again after every successful load. Positions are shifted down by one to
                    // reach the list index, so position 1 opens list.get(0).
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), SafeDetailActivity.class);
                            intent.putExtra("insuId", list.get(position - 1).getInsuId());
                            intent.putExtra("payStatus", list.get(position - 1).getPayStatus());
                            startActivity(intent);
                        }
                    });
                } else {
                    if (listView != null) {
                        XlistViewUtils.onLoad(listView);
                    }
                    // An empty further page keeps the shown rows and stops pull-to-load.
                    if (listView != null && CURRENT_PAGENUM > 1 && list.size() > 0) {
                        listView.setPullLoadEnable(false);
                        return;
                    }
                    // Only a search with no matches shows the toast. A plain empty load just shows
                    // the empty view.
                    if (!TextUtils.isEmpty(whetherLoadMore)) {
                        ToastUtil.show("没有符合条件的数据");
                    }
                    if (tvEmpty != null) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    if (tvEmpty != null) {
                        listView.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFail() {
                super.onFail();
                // Stops the refresh or load indicator. Rolling the counter back lets the next
                // onLoadMore ask for the same page again; for example, a failed page 3 leaves the
                // counter at 2.
                XlistViewUtils.onLoad(listView);
                if (CURRENT_PAGENUM > 1) {
                    CURRENT_PAGENUM--;
                }
            }
        };
        adminSafeHttp.execute(CURRENT_STATUS,
                String.valueOf(CURRENT_PAGENUM),
                String.valueOf(CURRENT_PAGESIZE),"");
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after creation, this scrolls to the top, shows the refresh header,
        // clears any search and requests the current page. That is a second request after the one
        // started in onActivityCreated.
        if (isdte) {
            listView.setPullRefreshEnable(true);
            listView.setSelection(0);
            listView.setAutoRefresh();
            whetherLoadMore = "";
            adminSafeHttp.execute(CURRENT_STATUS,
                    String.valueOf(CURRENT_PAGENUM),
                    String.valueOf(CURRENT_PAGESIZE),"");
            isdte = false;
        }
    }

    @Override
    public void onRefresh() {
        // The rows are cleared and the adapter notified first, so the list empties at once while
        // the new page 1 loads.
        if (list.size() > 0) {
            list.clear();
            list.removeAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        whetherLoadMore = "";
        CURRENT_PAGENUM = 1;
        adminSafeHttp.execute(CURRENT_STATUS,
                String.valueOf(1),
                String.valueOf(CURRENT_PAGESIZE),"");
    }

    @Override
    public void onLoadMore() {
        // The counter is incremented before the request is built, so from page 1 this asks for
        // "2". With no search text, an empty string is sent, the same as the fourth argument in
        // the other calls.
        if (StringUtils.isEmpty(whetherLoadMore)) {
            adminSafeHttp.execute(CURRENT_STATUS,
                    String.valueOf(++CURRENT_PAGENUM),
                    String.valueOf(CURRENT_PAGESIZE),"");
        } else {
            adminSafeHttp.execute(CURRENT_STATUS,
                    String.valueOf(++CURRENT_PAGENUM),
                    String.valueOf(CURRENT_PAGESIZE),whetherLoadMore);
        }
    }

    /**
     * Stores the search text so that later loads and the replace branch in onSuccess use it. The
     * request starts again at page 1.
     */
    public void searchList(String content) {
        whetherLoadMore = content;
        CURRENT_PAGENUM = 1;
        adminSafeHttp.execute(CURRENT_STATUS,
                String.valueOf(CURRENT_PAGENUM),
                String.valueOf(CURRENT_PAGESIZE),content);
    }

    class MyAdapter extends BaseAdapter {

        /**
         * Each time the list view asks for the count, the current size is posted as a TvIngEvent
         * on the default EventBus, so the same event can be posted many times per layout.
         */
        @Override
        public int getCount() {
            int count = 0;
            if (list != null) {
                EventBus.getDefault().post(new TvIngEvent(list.size()));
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its holder stored as the tag only when
            // no old view is handed in.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_safe_new, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final AdminSafeBean.RetmsgBean.ListBean listBean = list.get(position);
            // Every row here is unpaid, so the order number and payment status are fixed texts.
            holder.tvOrderNumber.setText("保单号 : " + "未支付，暂未出单");
            if (listBean.getCreateDate() != null) {
                // A date of 16 or more characters is cut to its first 16. A shorter one makes
                // substring throw and is shown whole.
                try {
                    holder.tvCreateDate.setText(listBean.getCreateDate().substring(0, 16));
                } catch (IndexOutOfBoundsException e) {
                    holder.tvCreateDate.setText(listBean.getCreateDate());
                }
            } else {
                holder.tvCreateDate.setText("");
            }
            holder.payment_status.setText("待付款");
            holder.toubaoren.setText(listBean.getHolderName());
            holder.beibaoren.setText(listBean.getInsureName());
            holder.fromWhere.setText(listBean.getDeparture());
            holder.toDestination.setText(listBean.getDestination());
            holder.modeOfTransportation.setText(listBean.getTransportType());
            holder.insuranceCompany.setText(listBean.getInsuCompany());
            // The coverage must parse as a number, or parseDouble throws and the row cannot be
            // drawn. It is shown in units of ten thousand, and i holds the fractional part of that
            // value.
            String s = listBean.getCoverage();
            double b = Double.parseDouble(s);
            double v = b / 10000;
            double i = v % 1;
            // The fee keeps its cents. Example: "120.5" gives 120.5.
            double insuFeeAafterDiscount = Double.parseDouble(listBean.getInsuFee());
            // Without a red envelope, the amount passed on stays equal to the full fee.
            double redMoney = Double.parseDouble(listBean.getInsuFee());
            if (listBean.getRedEnvelope() != null) {
                String quota = listBean.getRedEnvelope().getQuota();
                String insuFee = listBean.getInsuFee();
                int quotaInt = Integer.parseInt(quota);
                double insuFeeInt = Double.parseDouble(insuFee);
                // With a red envelope, the amount passed on is fee minus quota. Example: fee
                // "120.5" and quota "20" give 100.5. The quota must be an integer string, or
                // parseInt throws.
                redMoney = BigDecimal.valueOf(insuFeeInt).subtract(BigDecimal.valueOf(quotaInt)).doubleValue();
                // A whole value drops its decimal point: for example, "50000" gives v 5.0 and
                // shows 5, while "15000" shows 1.5.
                if (i == 0) {
                    holder.tvMoney.setText("货值 : " + (int) v + "万元");
                } else {
                    holder.tvMoney.setText("货值 : " + v + "万元");
                }
            } else {
                insuFeeAafterDiscount = Double.parseDouble(listBean.getInsuFee());
                if (i == 0) {
                    holder.tvMoney.setText("货值 : " + (int) v + "万元");
                } else {
                    holder.tvMoney.setText("货值 : " + v + "万元");
                }
            }
            // Both buttons are made visible on every bind, so recycled rows never keep an older
            // visibility.
            holder.tvPay.setVisibility(View.VISIBLE);
            holder.tvAgain.setVisibility(View.VISIBLE);
            // The edit button passes the whole row bean to NewSafeMsgActivity as the serializable
            // extra "retmsg2".
            holder.tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), NewSafeMsgActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("retmsg2", listBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // Copies the fee and envelope amount into final locals so that the click listener
            // below can capture them.
            final double finalInsuFeeAafterDiscount = insuFeeAafterDiscount;
            final double finalRedMoney = redMoney;
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PayActivity.class);
                    intent.putExtra("fromlist", "orderlist");
                    intent.putExtra("orderID", listBean.getInsuId());
                    intent.putExtra("insuCompany", listBean.getInsuCompany());
                    intent.putExtra("productType", listBean.getProductType());
                    intent.putExtra("holderName", listBean.getHolderName());
                    intent.putExtra("insureName", listBean.getInsureName());
                    intent.putExtra("packType", listBean.getPackType());
                    intent.putExtra("goodsType", listBean.getGoodsType());
                    intent.putExtra("loadType", listBean.getLoadType());
                    intent.putExtra("goodsName", listBean.getGoodsName());
                    intent.putExtra("goodsAmount", listBean.getGoodsAmount());
                    intent.putExtra("transportType", listBean.getTransportType());
                    intent.putExtra("departure", listBean.getDeparture());
                    intent.putExtra("destination", listBean.getDestination());
                    intent.putExtra("expectStartTime", listBean.getExpectStartTime());
                    // Only one number label and value is sent. Later non-empty fields overwrite
                    // earlier ones in the order car, delivery, flight, freight, so a row with both
                    // a car number and a flight number sends the flight number.
                    if (!TextUtils.isEmpty(listBean.getCarNo())) {
                        intent.putExtra("number", "车牌号");
                        intent.putExtra("numberContent", listBean.getCarNo());
                    }
                    if (!TextUtils.isEmpty(listBean.getDeliveryNo())) {
                        intent.putExtra("number", "发货单号");
                        intent.putExtra("numberContent", listBean.getDeliveryNo());
                    }
                    if (!TextUtils.isEmpty(listBean.getFlightNo())) {
                        intent.putExtra("number", "航班号");
                        intent.putExtra("numberContent", listBean.getFlightNo());
                    }
                    if (!TextUtils.isEmpty(listBean.getFreightNo())) {
                        intent.putExtra("number", "运单号");
                        intent.putExtra("numberContent", listBean.getFreightNo());
                    }
                    intent.putExtra("coverage", listBean.getCoverage());
                    // Both amounts are sent as the string form of a double, so a fee of 120
                    // becomes "120.0" and a fee of 120.5 becomes "120.5".
                    intent.putExtra("insuFee", "" + finalInsuFeeAafterDiscount);
                    intent.putExtra("forumRedMoney", "" + finalRedMoney);
                    getActivity().startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Caches the row's text views on the row through its tag, so each recycled row is looked
         * up only once.
         */
        class ViewHolder {
            @Bind(R.id.tv_order_number)
            TextView tvOrderNumber;
            @Bind(R.id.tv_create_date)
            TextView tvCreateDate;
            @Bind(R.id.payment_status)
            TextView payment_status;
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

            /**
             * Fills the fields above from the row view by their ids. A row layout without one of
             * these ids fails here.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
