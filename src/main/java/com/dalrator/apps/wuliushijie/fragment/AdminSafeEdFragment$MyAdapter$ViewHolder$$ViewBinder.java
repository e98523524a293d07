/*
 * Generated ButterKnife binder for one row holder of the policy list. bind looks up fifteen
 * TextViews by id under a row view and stores each in the matching ViewHolder field, and unbind
 * sets those same fifteen fields back to null. ViewHolder's constructor calls ButterKnife.bind,
 * which reaches this class, so every row inflated from item_safe_new must contain all fifteen ids.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

/**
 * T is bounded by the holder type, so the same binder also serves any subclass of it; source is
 * the row view passed to ButterKnife.bind.
 */
public class AdminSafeEdFragment$MyAdapter$ViewHolder$$ViewBinder<T extends AdminSafeEdFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id goes through two steps: findRequiredView throws if the row has no view with that id,
     * naming the field in the message, and castView then casts it to TextView, failing with the
     * same field description if the view has another type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // These two, together with tvPay, tvDownload and tvAgain further down, are the row's
        // action views whose visibility getView switches per status; the other fields carry text
        // only.
        view = (View) finder.findRequiredView(source, R.id.tv_tuibao, "field 'tvTuiBao'");
        target.tvTuiBao = (TextView) finder.castView(view, R.id.tv_tuibao, "field 'tvTuiBao'");
        view = (View) finder.findRequiredView(source, R.id.tv_xiugai, "field 'tvXiuGai'");
        target.tvXiuGai = (TextView) finder.castView(view, R.id.tv_xiugai, "field 'tvXiuGai'");
        view = (View) finder.findRequiredView(source, R.id.insure_tv_msg_safenew, "field 'toubaoren'");
        target.toubaoren = (TextView) finder.castView(view, R.id.insure_tv_msg_safenew, "field 'toubaoren'");
        view = (View) finder.findRequiredView(source, R.id.insurebei_tv_msg_safenew, "field 'beibaoren'");
        target.beibaoren = (TextView) finder.castView(view, R.id.insurebei_tv_msg_safenew, "field 'beibaoren'");
        view = (View) finder.findRequiredView(source, R.id.point_of_orgin_safenew, "field 'fromWhere'");
        target.fromWhere = (TextView) finder.castView(view, R.id.point_of_orgin_safenew, "field 'fromWhere'");
        view = (View) finder.findRequiredView(source, R.id.destination_tv_safenew, "field 'toDestination'");
        target.toDestination = (TextView) finder.castView(view, R.id.destination_tv_safenew, "field 'toDestination'");
        view = (View) finder.findRequiredView(source, R.id.mode_of_transportation_safenew, "field 'modeOfTransportation'");
        target.modeOfTransportation = (TextView) finder.castView(view, R.id.mode_of_transportation_safenew, "field 'modeOfTransportation'");
        view = (View) finder.findRequiredView(source, R.id.insurance_company_safenew, "field 'insuranceCompany'");
        target.insuranceCompany = (TextView) finder.castView(view, R.id.insurance_company_safenew, "field 'insuranceCompany'");
        view = (View) finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
        target.tvCreateDate = (TextView) finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
        target.tvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        view = (View) finder.findRequiredView(source, R.id.tv_download, "field 'tvDownload'");
        target.tvDownload = (TextView) finder.castView(view, R.id.tv_download, "field 'tvDownload'");
        view = (View) finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain'");
        target.tvAgain = (TextView) finder.castView(view, R.id.tv_again, "field 'tvAgain'");
        view = (View) finder.findRequiredView(source, R.id.payment_status, "field 'payment_status'");
        target.payment_status = (TextView) finder.castView(view, R.id.payment_status, "field 'payment_status'");
    }

    /**
     * unbind touches only the holder's fields, not the views, so the row views stay as they are
     * and the holder simply stops referencing them.
     */
    @Override public void unbind(T target) {
        target.tvTuiBao = null;
        target.tvXiuGai = null;
        target.toubaoren = null;
        target.beibaoren = null;
        target.fromWhere = null;
        target.toDestination = null;
        target.modeOfTransportation = null;
        target.insuranceCompany = null;
        target.tvCreateDate = null;
        target.tvOrderNumber = null;
        target.tvMoney = null;
        target.tvPay = null;
        target.tvDownload = null;
        target.tvAgain = null;
        target.payment_status = null;
    }
}
