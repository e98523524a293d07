/*
 * Binds the fifteen text views of one policy row into the adapter's holder. bind looks up each id
 * under the row view, requires that it exists and casts it to the field's type, while unbind sets
 * every one of those fields back to null. The holder constructor reaches bind through
 * ButterKnife.bind, so a row layout missing any of these ids fails as soon as that row is first
 * inflated.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class MySafeNewFragNonment$MyAdapter$ViewHolder$$ViewBinder<T extends MySafeNewFragNonment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds the view by id under source, where findRequiredView throws if
   * it is absent, and then has castView cast it to the field's declared type. The quoted text
   * names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is the create-date label, which the adapter fills with at most the first sixteen
    // characters of the date string.
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.insure_tv_msg_safenew, "field 'toubaoren'");
    target.toubaoren = finder.castView(view, R.id.insure_tv_msg_safenew, "field 'toubaoren'");
    view = finder.findRequiredView(source, R.id.insurebei_tv_msg_safenew, "field 'beibaoren'");
    target.beibaoren = finder.castView(view, R.id.insurebei_tv_msg_safenew, "field 'beibaoren'");
    view = finder.findRequiredView(source, R.id.point_of_orgin_safenew, "field 'fromWhere'");
    target.fromWhere = finder.castView(view, R.id.point_of_orgin_safenew, "field 'fromWhere'");
    view = finder.findRequiredView(source, R.id.destination_tv_safenew, "field 'toDestination'");
    target.toDestination = finder.castView(view, R.id.destination_tv_safenew, "field 'toDestination'");
    view = finder.findRequiredView(source, R.id.mode_of_transportation_safenew, "field 'modeOfTransportation'");
    target.modeOfTransportation = finder.castView(view, R.id.mode_of_transportation_safenew, "field 'modeOfTransportation'");
    view = finder.findRequiredView(source, R.id.insurance_company_safenew, "field 'insuranceCompany'");
    target.insuranceCompany = finder.castView(view, R.id.insurance_company_safenew, "field 'insuranceCompany'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_download, "field 'tvDownload'");
    target.tvDownload = finder.castView(view, R.id.tv_download, "field 'tvDownload'");
    view = finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain'");
    target.tvAgain = finder.castView(view, R.id.tv_again, "field 'tvAgain'");
    view = finder.findRequiredView(source, R.id.tv_tuibao, "field 'tvTuibao'");
    target.tvTuibao = finder.castView(view, R.id.tv_tuibao, "field 'tvTuibao'");
    view = finder.findRequiredView(source, R.id.tv_xiugai, "field 'tvXiugai'");
    target.tvXiugai = finder.castView(view, R.id.tv_xiugai, "field 'tvXiugai'");
    // The last binding fills the payment status label, which the adapter sets to the same
    // pending-payment text on every row.
    view = finder.findRequiredView(source, R.id.payment_status, "field 'payment_status'");
    target.payment_status = finder.castView(view, R.id.payment_status, "field 'payment_status'");
  }

  /**
   * Clears the same fifteen fields that bind set, in the same order, so after this call the holder
   * keeps no references to its row's views.
   */
  @Override public void unbind(T target) {
    target.tvCreateDate = null;
    target.tvOrderNumber = null;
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
    target.tvTuibao = null;
    target.tvXiugai = null;
    target.payment_status = null;
  }
}
