/*
 * Fills the view fields of SafeOrderAdapter.ViewHolder from a row view and clears them again. bind
 * looks up each required id, casts it to the field type and stores it, and unbind sets the same
 * nine fields back to null.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class SafeOrderAdapter$ViewHolder$$ViewBinder<T extends SafeOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds a required view by id and then casts it; the quoted text names the field
        // in the error ButterKnife reports if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
        target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
        view = finder.findRequiredView(source, R.id.tv_fapiaohao, "field 'tvFapiaohao'");
        target.tvFapiaohao = finder.castView(view, R.id.tv_fapiaohao, "field 'tvFapiaohao'");
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
        target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
        target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
        target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        view = finder.findRequiredView(source, R.id.tv_pay_msg, "field 'tvPayMsg'");
        target.tvPayMsg = finder.castView(view, R.id.tv_pay_msg, "field 'tvPayMsg'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference lets the holder outlive the row views without keeping them
        // reachable.
        target.tvCreateDate = null;
        target.tvOrderNumber = null;
        target.tvFapiaohao = null;
        target.tvStartDate = null;
        target.tvGoodsName = null;
        target.tvAddr = null;
        target.tvMoney = null;
        target.tvPay = null;
        target.tvPayMsg = null;
    }
}
