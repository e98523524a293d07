/*
 * Looks up the views of the line-detail layout, stores them in the DetailZhuanxianMsgActivity
 * fields, and hooks four click targets to its back, callPhone01, callPhone and report methods.
 * unbind sets back to null every field that bind set.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class DetailZhuanxianMsgActivity$$ViewBinder<T extends DetailZhuanxianMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the lookup or cast throw, with the quoted
   * description in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back button is kept in a field and also gets a listener, so its description names both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // Tapping the number and tapping the call icon reach the same dialing code, because
    // callPhone01 calls callPhone.
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum' and method 'callPhone01'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callPhone01();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'callPhone'");
    target.ivCallPhone = finder.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other_msg, "field 'tvOtherMsg'");
    target.tvOtherMsg = finder.castView(view, R.id.tv_other_msg, "field 'tvOtherMsg'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.tv_userid, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_userid, "field 'tvUserId'");
    // The report label is looked up only to attach its listener, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.tv_report, "method 'report'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.report();
      }
    });
  }

  /**
   * Listeners stay attached to their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.tvMsg = null;
    target.tvPhoneNum = null;
    target.ivCallPhone = null;
    target.tvOtherMsg = null;
    target.tvPeople = null;
    target.tvUserId = null;
  }
}
