/*
 * Lists paid insurance policies for the userId passed in the fragment arguments, in a
 * pull-to-refresh, pull-to-load XListView fed 20 rows per page. onActivityCreated builds one
 * AdminSafeHttp whose onSuccess decides whether a reply replaces or extends the list; onResume's
 * first run, onRefresh, onLoadMore and searchList all send requests through it, so
 * onActivityCreated must run first. These paths share the static page number, the search keyword
 * in whetherLoadMore and the list. MyAdapter draws each policy row, picks its action buttons from
 * the pay status, and opens the detail, re-order, edit, pay or download screens or sends a
 * surrender request.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.EditSafeMsgActivity;
import com.dalrator.apps.wuliushijie.activity.NewSafeMsgActivity;
import com.dalrator.apps.wuliushijie.activity.PayActivity;
import com.dalrator.apps.wuliushijie.activity.SafeDetailActivity;
import com.dalrator.apps.wuliushijie.base.BaseFragment2;
import com.dalrator.apps.wuliushijie.bean.AdminSafeBean;
import com.dalrator.apps.wuliushijie.event.TvEdEvent;
import com.dalrator.apps.wuliushijie.http.AdminSafeHttp;
import com.dalrator.apps.wuliushijie.http.TuiBaoHttp;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdminSafeEdFragment extends BaseFragment2 implements XListView.IXListViewListener {
    @Bind(R.id.lv)
    XListView listView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private MyAdapter adapter;
    private AdminSafeHttp adminSafeHttp;
    private AdminSafeBean bean;
    /**
     * Status filter sent as the first argument of every request; no code here changes it.
     */
    private static String CURRENT_STATUS = "已支付";
    /**
     * Also static. onActivityCreated, refresh and search reset it to 1 and only onLoadMore
     * advances it.
     */
    private static int CURRENT_PAGENUM = 1;
    /**
     * Page size; onSuccess hard-codes the same 20 when it decides whether a page is the last.
     */
    private static int CURRENT_PAGESIZE = 20;
    /**
     * Rows shown by MyAdapter. onSuccess may rebind this field to the reply's own list object
     * instead of copying into it, so the clear() before a replace empties only the old object.
     */
    private List<AdminSafeBean.RetmsgBean.ListBean> list = new ArrayList<>();

    /**
     * True until onResume has sent its one request; onActivityCreated sets it again, so a
     * recreated view triggers one more.
     */
    private boolean isdte = true;
    private String userId;
    private String whetherLoadMore = "";//搜索关键字，为空表示未在搜索

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin_safe_ed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isdte = true;
        CURRENT_PAGENUM = 1;
        // This adapter is not stored in the adapter field, so on a fresh fragment the field stays
        // null until the first non-empty reply, which therefore takes the replace branch in
        // onSuccess.
        listView.setAdapter(new MyAdapter());
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);

        userId = getArguments().getString("userId");
        // One request object is reused by every later call, so its callbacks read the shared page
        // number and keyword when the reply arrives, not when the request was sent.
        adminSafeHttp = new AdminSafeHttp(userId) {
            @Override
            public void onSuccess(AdminSafeBean bean) {
                super.onSuccess(bean);
                // A reply counts as data only when its list has rows; an empty page goes to the
                // else branch below.
                if (listView != null && bean.getRetmsg().getList().size() > 0) {
                    XlistViewUtils.onLoad(listView);
                    tvEmpty.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Appending or search-replacing needs an existing adapter and current rows
                    // whose first insuId differs from the reply's first; otherwise the reply
                    // replaces the list. For example, once page 1 holds 20 rows, a page-2 reply
                    // starting with another id is appended to give 40 rows, while a reply
                    // repeating the current first id is taken as a fresh load.
                    if (list != null && adapter != null && list.size() > 0
                            && !list.get(0).getInsuId().equals(bean.getRetmsg().getList().get(0).getInsuId())) {
                        // In search mode a page-1 reply replaces the current rows with the search
                        // results instead of being added to them.
                        if (!TextUtils.isEmpty(whetherLoadMore) && CURRENT_PAGENUM == 1) {
                            if (list.size() > 0) {//不为空时要手动清空才能给list赋值（list赋值不用刻意是addall）
                                list.clear();
                            }
                            list = bean.getRetmsg().getList();
                            if(list.size() == 0){
                                tvEmpty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                            // A page with fewer than 20 rows is taken as the last, so pull-to-load
                            // is turned off; for example 13 rows disable it and exactly 20 keep it
                            // on.
                            if (list.size() < 20) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            adapter = new MyAdapter();
                            listView.setAdapter(adapter);
                        } else {//加载更多时addall
                            // Everything else that passes the check above, chiefly load-more
                            // pages, is appended; the 20-row test here uses the reply's size, not
                            // the combined list.
                            list.addAll(bean.getRetmsg().getList());
                            if (bean.getRetmsg().getList().size() < 20) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            list = list;
                            adapter.notifyDataSetChanged();
                        }
                    } else {//刷新时list赋值（且list赋值清空）
                        if (list.size() > 0) {
                            list.clear();
                        }
                        list = bean.getRetmsg().getList();
                        if(list.size() == 0){
                            tvEmpty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        if (list.size() < 20) {
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                        // A new adapter is set instead of notifying the old one, so the list view
                        // rebuilds its rows from scratch.
                        adapter = new MyAdapter();
                        listView.setAdapter(adapter);
                    }

                    // The listener is set again on each non-empty reply; it reads list at click
                    // time, so it sees the current rows.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //对条目的点击事件,跳转到详情即可,头不算
                            Intent intent = new Intent(getActivity(),
                                    SafeDetailActivity.class);
                            // Position 1 maps to index 0, the first policy, because position 0 is
                            // the list view's header.
                            intent.putExtra("insuId", list.get(position - 1).getInsuId());
                            intent.putExtra("payStatus", list.get(position - 1).getPayStatus());
                            // The surrender flag is passed as text, for example "true".
                            intent.putExtra("surrender", list.get(position - 1).getSurrender() + "");

                            startActivity(intent);
                        }
                    });
                } else {
                    // On an empty reply, only search mode shows a toast; on a first-page reply the
                    // empty view replaces the list.
                    if (listView != null) {
                        XlistViewUtils.onLoad(listView);
                    }
                    if(!TextUtils.isEmpty(whetherLoadMore)) {
                        ToastUtil.show("没有符合条件的数据");
                    }
                    // Later pages that come back empty leave the rows already loaded on screen;
                    // only on page 1 does the empty view replace the list.
                    if (tvEmpty != null && CURRENT_PAGENUM == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    if (tvEmpty != null && CURRENT_PAGENUM == 1) {
                        listView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                XlistViewUtils.onLoad(listView);
                // Undoes the increment onLoadMore made before sending, so the next pull retries
                // the same page; page 1 is never lowered. For example, a failed request for page 3
                // puts the counter back at 2.
                if (CURRENT_PAGENUM > 1) {
                    CURRENT_PAGENUM--;
                }
            }
        };
        adminSafeHttp.execute(CURRENT_STATUS, String.valueOf(CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once after onActivityCreated: load-more stays off until the reply has been checked,
        // the view scrolls back to the top, and the keyword is cleared so the reply is treated as
        // a plain load. The request uses the page number that onActivityCreated reset to 1.
        if (isdte) {
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(false);
            listView.setSelection(0);
            listView.setAutoRefresh();
            whetherLoadMore = "";
            adminSafeHttp.execute(CURRENT_STATUS, String.valueOf(CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), "");
            isdte = false;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first empties the screen at once, before the reply arrives.
        if (list.size() > 0) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Leaving search mode and returning to page 1 with an empty list makes the reply take the
        // replace path.
        whetherLoadMore = "";
        CURRENT_PAGENUM = 1;
        adminSafeHttp.execute(CURRENT_STATUS, String.valueOf(CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), "");
    }

    @Override
    public void onLoadMore() {
        // The page counter is raised before the request goes out, and onFail lowers it again. In
        // search mode the stored keyword is sent, so later pages stay within the search results.
        if (StringUtils.isEmpty(whetherLoadMore)) {
            adminSafeHttp.execute(CURRENT_STATUS, String.valueOf(++CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), "");
        } else {
            adminSafeHttp.execute(CURRENT_STATUS, String.valueOf(++CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), whetherLoadMore);
        }
    }

    /**
     * Builds a custom toast from the my_toast layout, centered on screen, with the text placed in
     * its TextViewInfo view.
     */
    private void showToast(String text) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.my_toast, null);
        Toast toast = new Toast(getActivity());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textView = (TextView)view.findViewById(R.id.TextViewInfo);
        textView.setText(text);
        toast.show();
    }

    //搜索执行该函数
    public void searchList(String content){
        // Storing the keyword switches onSuccess and onLoadMore into search mode until onRefresh
        // clears it; an empty content string leaves search mode off.
        whetherLoadMore = content;
        CURRENT_PAGENUM = 1;
        adminSafeHttp.execute(CURRENT_STATUS, String.valueOf(CURRENT_PAGENUM), String.valueOf(CURRENT_PAGESIZE), content);
    }

    /**
     * Row adapter over the fragment's list field, which it reads on each call, so reassigning list
     * in onSuccess changes what it shows.
     */
    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            int i = 0;
            if (list != null) {
                // Posts a TvEdEvent carrying the row count to the default EventBus on every
                // getCount call, so subscribers get the count each time the list view asks for it,
                // not only when it changes.
                EventBus.getDefault().post(new TvEdEvent(list.size()));
                i = list.size();
            }
            return i;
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
            // Rows are recycled: a new row is inflated and its holder stored in the view's tag,
            // while a reused row gets its holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_safe_new, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final AdminSafeBean.RetmsgBean.ListBean listBean = list.get(position);

            // The status text and order number are reset first because a recycled row may still
            // show another policy's values; the branches below overwrite them.
            holder.payment_status.setText("已支付");
            holder.tvOrderNumber.setText("保单号 : " + listBean.getPolicyNo());
            // Branch order matters. Surrendered and surrendering rows are matched before the paid
            // checks, and a paid row without a policy number shows a waiting text instead of the
            // number. Only a paid row with a policy number can show the surrender and edit
            // buttons, and then only when its surrender flag is true.
            if ("已退保".equals(listBean.getPayStatus())) {
                holder.payment_status.setText("已退保");
                holder.tvTuiBao.setVisibility(View.GONE);
                holder.tvXiuGai.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvDownload.setVisibility(View.GONE);
            }
            else if ("退保中".equals(listBean.getPayStatus())) {
                holder.payment_status.setText("退保中");
                holder.tvTuiBao.setVisibility(View.GONE);
                holder.tvXiuGai.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvDownload.setVisibility(View.GONE);
            }
            else if (TextUtils.isEmpty(listBean.getPolicyNo()) && "已支付".equals(listBean.getPayStatus())) {
                holder.tvOrderNumber.setText("保单号 : 已支付,等待出单中...");
                holder.tvTuiBao.setVisibility(View.GONE);
                holder.tvXiuGai.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvDownload.setVisibility(View.GONE);
            }
            else if (!TextUtils.isEmpty(listBean.getPolicyNo()) && "已支付".equals(listBean.getPayStatus())) {
                holder.tvOrderNumber.setText("保单号 : " + listBean.getPolicyNo());

                if (!listBean.getSurrender()) {//为假：不能退保
                    holder.tvTuiBao.setVisibility(View.GONE);
                    holder.tvXiuGai.setVisibility(View.GONE);
                    holder.tvAgain.setVisibility(View.VISIBLE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvDownload.setVisibility(View.VISIBLE);
                } else {//为真：可退保
                    holder.tvTuiBao.setVisibility(View.VISIBLE);
                    holder.tvXiuGai.setVisibility(View.VISIBLE);
                    holder.tvAgain.setVisibility(View.VISIBLE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvDownload.setVisibility(View.VISIBLE);
                }
            }
            else if ("修改保单中".equals(listBean.getPayStatus())) {
                holder.payment_status.setText("修改保单中");
                holder.tvTuiBao.setVisibility(View.GONE);
                holder.tvXiuGai.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvDownload.setVisibility(View.GONE);
            }
            else if ("已修改".equals(listBean.getPayStatus())) {
                holder.payment_status.setText("已修改");
                holder.tvTuiBao.setVisibility(View.GONE);
                holder.tvXiuGai.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvDownload.setVisibility(View.VISIBLE);
            }

            try {
                // Keeps the first 16 characters of the update time; a shorter string makes
                // substring throw and is shown whole.
                holder.tvCreateDate.setText(listBean.getUpdateDate().substring(0, 16));
            } catch (IndexOutOfBoundsException e) {
                holder.tvCreateDate.setText(listBean.getUpdateDate());
            }
            holder.toubaoren.setText(listBean.getHolderName());
            holder.beibaoren.setText(listBean.getInsureName());
            holder.fromWhere.setText(listBean.getDeparture());
            holder.toDestination.setText(listBean.getDestination());
            holder.modeOfTransportation.setText(listBean.getTransportType());
            holder.insuranceCompany.setText(listBean.getInsuCompany());

            // Coverage is shown in units of 10,000: "50000" gives 5.0, a whole number, printed as
            // 5, while "15000" gives 1.5, printed as is. A coverage string that is not a number
            // makes parseDouble throw out of getView.
            double coverage = Double.parseDouble(listBean.getCoverage()) / 10000;
            Double.parseDouble(listBean.getInsuFee());
            if (coverage % 1 == 0) {
                holder.tvMoney.setText("货值 : " + (int) coverage + "万元");
            }else{
                holder.tvMoney.setText("货值 : " + coverage + "万元");
            }

            // Each click handler looks up list.get(position) when clicked rather than using the
            // listBean captured above, so it acts on whatever row is at that index at that moment.
            holder.tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdminSafeBean.RetmsgBean.ListBean listBean = list.get(position);
                    Intent intent = new Intent(getActivity(), NewSafeMsgActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole row is handed over as a Serializable extra under "retmsg2".
                    bundle.putSerializable("retmsg2",listBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            holder.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdminSafeBean.RetmsgBean.ListBean listBean = list.get(position);
                    Intent intent = new Intent();
                    // ACTION_VIEW on the download URL lets the system choose an app to open it.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(listBean.getDownloadUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                }
            });
            // Final copy of the holder, so the dialog and request callbacks below can capture it.
            final ViewHolder finalHolder = holder;
            holder.tvTuiBao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AdminSafeBean.RetmsgBean.ListBean listBean = list.get(position);
                    new AlertDialog.Builder(getActivity())
                            .setTitle("确认")
                            .setMessage("确定退保吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TuiBaoHttp tuiBaoHttp = new TuiBaoHttp(){
                                        @Override
                                        public void onSuccess() {
                                            super.onSuccess();
                                            listBean.setPayStatus("退保中");
                                            finalHolder.tvXiuGai.setVisibility(View.GONE);
                                            finalHolder.tvTuiBao.setVisibility(View.GONE);
                                            finalHolder.tvDownload.setVisibility(View.GONE);
                                            MyAdapter.this.notifyDataSetChanged();
                                        }
                                    };
                                    // The surrender button is hidden as soon as the request is
                                    // sent. On success the row's status becomes "退保中", and
                                    // notifyDataSetChanged redraws the row through that status
                                    // branch, which also hides edit and download.
                                    tuiBaoHttp.execute(listBean.getInsuId());
                                    finalHolder.tvTuiBao.setVisibility(View.GONE);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }
            });
            holder.tvXiuGai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdminSafeBean.RetmsgBean.ListBean listBean = list.get(position);
                    Intent intent = new Intent(getActivity(), EditSafeMsgActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the row to the edit screen under "fromAdmin".
                    bundle.putSerializable("fromAdmin",listBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdminSafeBean.RetmsgBean.ListBean listBean = list.get(position);
                    Intent intent = new Intent(getActivity(), PayActivity.class);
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
                    intent.putExtra("coverage", listBean.getCoverage());
                    // These checks are independent, so a later match overwrites number and
                    // numberContent: freight number beats flight number, which beats delivery
                    // number, which beats car plate. A row with both a car plate and a freight
                    // number sends the freight number.
                    if (!TextUtils.isEmpty(listBean.getCarNo())) {
                        intent.putExtra("number", "车牌号");
                        intent.putExtra("numberContent", listBean.getCarNo());
                    } if (!TextUtils.isEmpty(listBean.getDeliveryNo())) {
                        intent.putExtra("number", "发货单号");
                        intent.putExtra("numberContent", listBean.getDeliveryNo());
                    } if (!TextUtils.isEmpty(listBean.getFlightNo())) {
                        intent.putExtra("number", "航班号");
                        intent.putExtra("numberContent", listBean.getFlightNo());
                    } if (!TextUtils.isEmpty(listBean.getFreightNo())) {
                        intent.putExtra("number", "运单号");
                        intent.putExtra("numberContent", listBean.getFreightNo());
                    }
                    intent.putExtra("insuFee", listBean.getInsuFee());

                    getActivity().startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_tuibao)
            TextView tvTuiBao;
            @Bind(R.id.tv_xiugai)
            TextView tvXiuGai;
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

            @Bind(R.id.tv_create_date)
            TextView tvCreateDate;
            @Bind(R.id.tv_order_number)
            TextView tvOrderNumber;
            @Bind(R.id.tv_money)
            TextView tvMoney;

            @Bind(R.id.tv_pay)
            TextView tvPay;
            @Bind(R.id.tv_download)
            TextView tvDownload;
            @Bind(R.id.tv_again)
            TextView tvAgain;
            @Bind(R.id.payment_status)
            TextView payment_status;

            /**
             * Binding through the generated ViewBinder fills all fifteen fields, so the row layout
             * must contain every bound id.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

}
