/*
 * Connects SafeActivity to its layout. bind finds each view by id, stores it in the matching
 * activity field, and hooks the back, date, submit and share views to the activity's handler
 * methods. unbind clears the fields again. The ids, field types and handler names must match the
 * annotations in SafeActivity, because every lookup is required and each castView result is
 * assigned to the declared field type.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class SafeActivity$$ViewBinder<T extends SafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // iv_back is both stored in ivBack and wired to back, so a single lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.et_person, "field 'etPerson'");
    target.etPerson = finder.castView(view, R.id.et_person, "field 'etPerson'");
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etGoodsName'");
    target.etGoodsName = finder.castView(view, R.id.et_goods_name, "field 'etGoodsName'");
    // Tapping tv_date calls showDatePicker; its text is then set by the picker callback rather
    // than typed.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'etDate' and method 'showDatePicker'");
    target.etDate = finder.castView(view, R.id.tv_date, "field 'etDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.et_wrap_way, "field 'etWrapWay'");
    target.etWrapWay = finder.castView(view, R.id.et_wrap_way, "field 'etWrapWay'");
    view = finder.findRequiredView(source, R.id.et_weight_number, "field 'etWeightNumber'");
    target.etWeightNumber = finder.castView(view, R.id.et_weight_number, "field 'etWeightNumber'");
    view = finder.findRequiredView(source, R.id.et_safe_money, "field 'etSafeMoney'");
    target.etSafeMoney = finder.castView(view, R.id.et_safe_money, "field 'etSafeMoney'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.et_start_addr, "field 'etStartAddr'");
    target.etStartAddr = finder.castView(view, R.id.et_start_addr, "field 'etStartAddr'");
    view = finder.findRequiredView(source, R.id.et_end_addr, "field 'etEndAddr'");
    target.etEndAddr = finder.castView(view, R.id.et_end_addr, "field 'etEndAddr'");
    view = finder.findRequiredView(source, R.id.et_transport_tool, "field 'etTransportTool'");
    target.etTransportTool = finder.castView(view, R.id.et_transport_tool, "field 'etTransportTool'");
    view = finder.findRequiredView(source, R.id.et_bill_number, "field 'etBillNumber'");
    target.etBillNumber = finder.castView(view, R.id.et_bill_number, "field 'etBillNumber'");
    // Clicks go through DebouncingOnClickListener, which drops repeat clicks in quick succession,
    // so a fast double tap does not call submit twice.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // iv_share has only a handler, so no field is set here and unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.etPerson = null;
    target.etGoodsName = null;
    target.etDate = null;
    target.etWrapWay = null;
    target.etWeightNumber = null;
    target.etSafeMoney = null;
    target.tvMoney = null;
    target.etStartAddr = null;
    target.etEndAddr = null;
    target.etTransportTool = null;
    target.etBillNumber = null;
    target.tvSubmit = null;
  }
}
