/*
 * Shows insurance orders as list rows, optionally keeping only orders whose status matches a given
 * type. getView binds a ButterKnife-filled holder with dates, numbers, route and amounts. For
 * status 0 it shows a pay button that opens PayActivity with the order's details. For status 1 it
 * shows a message computed from the pay time, stating that the policy takes effect within 24 hours
 * or is already in force.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.PayActivity;
import com.dalrator.apps.wuliushijie.bean.SafeOrderBean;
import com.dalrator.apps.wuliushijie.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SafeOrderAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<SafeOrderBean.RetmsgBean.ListBean> mList;
    /**
     * Status filter given at construction, or null when all rows are kept.
     */
    private String orderType;

    public SafeOrderAdapter(Activity mActivity, List<SafeOrderBean.RetmsgBean.ListBean> mList, @Nullable String orderType) {
        this.mActivity = mActivity;
        // Only rows whose status, as a string, equals orderType are copied into a new list; for
        // example, orderType "1" keeps status 1 rows and drops status 0 rows.
        if (orderType != null) {
            this.orderType = orderType;
            this.mList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                SafeOrderBean.RetmsgBean.ListBean bean = mList.get(i);
                if (orderType.equals(bean.getStatus() + ""))
                    this.mList.add(bean);
            }
        } else {
            // Without a filter the caller's list object itself is used, so later changes to it
            // show up here after notifyDataSetChanged.
            this.mList = mList;
            this.orderType = null;
        }
    }


    @Override
    public int getCount() {
        return mList.size();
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
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_safe_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Create and start dates are parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException while the row is bound.
        holder.tvCreateDate.setText("订单创建日期 : " + StringUtil.getTime(Long.valueOf(mList.get(position).getCreateDate())));
        holder.tvStartDate.setText("启运日期 : " + StringUtil.getDate(Long.valueOf(mList.get(position).getStartDate())));
        // Status 0 shows the pay button and status 1 the pay message; any other status leaves both
        // views as the recycled row had them.
        if ("0".equals(mList.get(position).getStatus() + "")) {
            holder.tvPay.setVisibility(View.VISIBLE);
            holder.tvPayMsg.setVisibility(View.GONE);
        } else if ("1".equals(mList.get(position).getStatus() + "")) {
            holder.tvPay.setVisibility(View.GONE);
            holder.tvPayMsg.setVisibility(View.VISIBLE);
            holder.tvPayMsg.setText(getCorrectText(mList.get(position).getPayDate()));
        }
        holder.tvOrderNumber.setText("订单号 : " + mList.get(position).getPainsurance_Id());
        holder.tvFapiaohao.setText("提单/运单/发票号: " + mList.get(position).getInvoice());
        holder.tvGoodsName.setText("货物名称 : " + mList.get(position).getCargoName());
        holder.tvAddr.setText("货物从 " + mList.get(position).getStartAddr() + " 到 " + mList.get(position).getEndAddr());
        // The toll is divided by 100.0 for display, so a toll of 1250 shows 12.5 yuan.
        holder.tvMoney.setText("保额 : " + mList.get(position).getInsurance_Money() + "元    投保费用 : " + mList.get(position).getToll() / 100.0 + "元");
        // A new listener is attached on every bind; it is reachable only while tvPay is visible,
        // that is for status 0 rows.
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PayActivity.class);
                // The keys PayActivity reads for a listed policy; the toll is in fen.
                intent.putExtra("fromlist", "orderlist");
                intent.putExtra("insuCompany", "平安保险");
                intent.putExtra("productType", "货运险");
                intent.putExtra("orderID", "" + mList.get(position).getPainsurance_Id());
                intent.putExtra("holderName", mList.get(position).getInsured());
                intent.putExtra("expectStartTime", StringUtil.getDate(mList.get(position).getStartDate()));
                intent.putExtra("departure", mList.get(position).getStartAddr());
                intent.putExtra("destination", mList.get(position).getEndAddr());
                intent.putExtra("coverage", String.valueOf(mList.get(position).getInsurance_Money()));
                intent.putExtra("insuFee", String.valueOf(mList.get(position).getToll() / 100.0));
                intent.putExtra("forumRedMoney", String.valueOf(mList.get(position).getToll() / 100.0));
                intent.putExtra("number", "提单/运单/发票号");
                intent.putExtra("numberContent", mList.get(position).getInvoice());
                intent.putExtra("goodsName", mList.get(position).getCargoName());
                mActivity.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_create_date)
        TextView tvCreateDate;
        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;
        @Bind(R.id.tv_fapiaohao)
        TextView tvFapiaohao;
        @Bind(R.id.tv_start_date)
        TextView tvStartDate;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_addr)
        TextView tvAddr;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_pay)
        TextView tvPay;
        @Bind(R.id.tv_pay_msg)
        TextView tvPayMsg;

        ViewHolder(View view) {
            // Fills the @Bind fields from the given row view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the status line from payDate, read as epoch milliseconds, counting 24 hours from
     * payment.
     */
    private String getCorrectText(String payDate) {
        String text = "保单将于24小时之内生效...";
        try {
            // A missing pay date keeps the default 24-hour text.
            if (payDate == null) {
                return text;
            }

            //将字符串的时间转换为double
            double date = Double.parseDouble(payDate);
            // 86400000 ms is 24 hours; once more than that has passed since payDate, the policy is
            // reported as in force.
            if (System.currentTimeMillis() - date > 86400000.0) {
                text = "保单已生效";
            } else {
                // Remaining milliseconds converted to hours; for example, paid 6 hours ago gives
                // (86400000 - 21600000) / 3600000 = 18.0 hours.
                text = "保单将于" + (86400000.0 - (System.currentTimeMillis() - date)) / (double) 1000 / (double) 60 / (double) 60 + "小时之内生效...";
            }
        } catch (NumberFormatException e) {
        }
        return text;
    }
}
