/*
 * Fills one order row's holder with the thirteen text views of its row layout, each looked up by
 * id in the source view and cast to TextView. unbind sets the same thirteen fields back to null,
 * so a holder outlives its row views only as empty references. The adapter in AdminSafeIngFragment
 * reaches this through ButterKnife.bind in the holder's constructor, once per newly inflated row.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class AdminSafeIngFragment$MyAdapter$ViewHolder$$ViewBinder<T extends com.dalrator.apps.wuliushijie.fragment.AdminSafeIngFragment.MyAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines does a lookup and then a cast on the same view. The quoted string names
     * the target field and only appears in the error raised when the id is missing or the view is
     * not a TextView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // All thirteen lookups are required ones, so a row layout that lacks any of these ids
        // fails here, on the first missing one, before any field after it is set.
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
        view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
        target.tvCreateDate = (TextView) finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
        view = finder.findRequiredView(source, R.id.payment_status, "field 'payment_status'");
        target.payment_status = (TextView) finder.castView(view, R.id.payment_status, "field 'payment_status'");
        // Field names and view ids do not match one to one here, for example toubaoren takes
        // insure_tv_msg_safenew. When renaming either, keep the id, the field and the quoted
        // description in step.
        view = finder.findRequiredView(source, R.id.insure_tv_msg_safenew, "field 'toubaoren'");
        target.toubaoren = (TextView) finder.castView(view, R.id.insure_tv_msg_safenew, "field 'toubaoren'");
        view = finder.findRequiredView(source, R.id.insurebei_tv_msg_safenew, "field 'beibaoren'");
        target.beibaoren = (TextView) finder.castView(view, R.id.insurebei_tv_msg_safenew, "field 'beibaoren'");
        view = finder.findRequiredView(source, R.id.point_of_orgin_safenew, "field 'fromWhere'");
        target.fromWhere = (TextView) finder.castView(view, R.id.point_of_orgin_safenew, "field 'fromWhere'");
        view = finder.findRequiredView(source, R.id.destination_tv_safenew, "field 'toDestination'");
        target.toDestination = (TextView) finder.castView(view, R.id.destination_tv_safenew, "field 'toDestination'");
        view = finder.findRequiredView(source, R.id.mode_of_transportation_safenew, "field 'modeOfTransportation'");
        target.modeOfTransportation = (TextView) finder.castView(view, R.id.mode_of_transportation_safenew, "field 'modeOfTransportation'");
        view = finder.findRequiredView(source, R.id.insurance_company_safenew, "field 'insuranceCompany'");
        target.insuranceCompany = (TextView) finder.castView(view, R.id.insurance_company_safenew, "field 'insuranceCompany'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        // tvPay and tvAgain get click listeners from the adapter, which launch the pay screen and
        // the edit screen for the row.
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
        target.tvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        view = finder.findRequiredView(source, R.id.tv_download, "field 'tvDownload'");
        target.tvDownload = (TextView) finder.castView(view, R.id.tv_download, "field 'tvDownload'");
        view = finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain'");
        target.tvAgain = (TextView) finder.castView(view, R.id.tv_again, "field 'tvAgain'");
    }

    /**
     * Clears the same fields in the same order as bind sets them. A field added to bind needs a
     * matching line here, or it keeps its view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderNumber = null;
        target.tvCreateDate = null;
        target.payment_status = null;
        target.toubaoren = null;
        target.beibaoren = null;
        target.fromWhere = null;
        target.toDestination = null;
        target.modeOfTransportation = null;
        target.insuranceCompany = null;
        target.tvMoney = null;
        target.tvPay = null;
        target.tvDownload = null;
        target.tvAgain = null;
    }
}
