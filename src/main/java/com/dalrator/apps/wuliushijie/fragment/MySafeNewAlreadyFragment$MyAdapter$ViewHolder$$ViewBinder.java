/*
 * Fills the fifteen TextView fields of one order-row holder from an inflated row view, and empties
 * them again on unbind. The holder's constructor calls ButterKnife.bind, which runs this binder,
 * so every lookup happens once per freshly inflated row and not on each reuse of a recycled view.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

/**
 * Generic over T, so the same binder serves the holder type and any subclass of it.
 */
public class MySafeNewAlreadyFragment$MyAdapter$ViewHolder$$ViewBinder<T extends MySafeNewAlreadyFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view given to ButterKnife.bind, and each id is resolved inside it; a missing
   * id throws, and the quoted field name in the message points to the failing field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These ids must all exist in the row layout the adapter inflates, since every lookup here is
    // required.
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = finder.<TextView>castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.<TextView>castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.insure_tv_msg_safenew, "field 'toubaoren'");
    target.toubaoren = finder.<TextView>castView(view, R.id.insure_tv_msg_safenew, "field 'toubaoren'");
    view = finder.findRequiredView(source, R.id.insurebei_tv_msg_safenew, "field 'beibaoren'");
    target.beibaoren = finder.<TextView>castView(view, R.id.insurebei_tv_msg_safenew, "field 'beibaoren'");
    view = finder.findRequiredView(source, R.id.point_of_orgin_safenew, "field 'fromWhere'");
    target.fromWhere = finder.<TextView>castView(view, R.id.point_of_orgin_safenew, "field 'fromWhere'");
    view = finder.findRequiredView(source, R.id.destination_tv_safenew, "field 'toDestination'");
    target.toDestination = finder.<TextView>castView(view, R.id.destination_tv_safenew, "field 'toDestination'");
    view = finder.findRequiredView(source, R.id.mode_of_transportation_safenew, "field 'modeOfTransportation'");
    target.modeOfTransportation = finder.<TextView>castView(view, R.id.mode_of_transportation_safenew, "field 'modeOfTransportation'");
    view = finder.findRequiredView(source, R.id.insurance_company_safenew, "field 'insuranceCompany'");
    target.insuranceCompany = finder.<TextView>castView(view, R.id.insurance_company_safenew, "field 'insuranceCompany'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.<TextView>castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.<TextView>castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_download, "field 'tvDownload'");
    target.tvDownload = finder.<TextView>castView(view, R.id.tv_download, "field 'tvDownload'");
    view = finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain'");
    target.tvAgain = finder.<TextView>castView(view, R.id.tv_again, "field 'tvAgain'");
    view = finder.findRequiredView(source, R.id.tv_tuibao, "field 'tvTuibao'");
    target.tvTuibao = finder.<TextView>castView(view, R.id.tv_tuibao, "field 'tvTuibao'");
    view = finder.findRequiredView(source, R.id.tv_xiugai, "field 'tvXiugai'");
    target.tvXiugai = finder.<TextView>castView(view, R.id.tv_xiugai, "field 'tvXiugai'");
    view = finder.findRequiredView(source, R.id.payment_status, "field 'payment_status'");
    target.payment_status = finder.<TextView>castView(view, R.id.payment_status, "field 'payment_status'");
  }

  /**
   * Nulling every field lets a detached row release its views; the holder must be bound again
   * before any field is used.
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
