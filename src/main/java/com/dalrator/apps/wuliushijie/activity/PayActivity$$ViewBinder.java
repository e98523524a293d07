/*
 * Wires PayActivity's views for Butter Knife. bind looks up each required view by id in source,
 * stores most of them in the target's fields (cast to the field's type), and attaches debounced
 * click listeners. Those listeners forward to target.onClick, or to target.share for iv_share.
 * unbind clears the same twelve fields so the activity no longer holds the views; the listeners
 * set in bind stay on the views.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is absent, so every
   * listed id must exist in the inflated layout. The one local view is reused for each lookup, so
   * each listener is attached before the next lookup overwrites view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_pay_sure_ll, "field 'ac_pay_sure_ll' and method 'onClick'");
    target.ac_pay_sure_ll = finder.castView(view, R.id.ac_pay_sure_ll, "field 'ac_pay_sure_ll'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the re-enable
    // posted by the first click has run on the main thread, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_pay_modific_ll, "field 'ac_pay_modific_ll' and method 'onClick'");
    target.ac_pay_modific_ll = finder.castView(view, R.id.ac_pay_modific_ll, "field 'ac_pay_modific_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ac_pay_view is a plain View field, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.ac_pay_view, "field 'ac_pay_view'");
    target.ac_pay_view = view;
    view = finder.findRequiredView(source, R.id.ac_pay_use, "field 'ac_pay_use' and method 'onClick'");
    target.ac_pay_use = finder.castView(view, R.id.ac_pay_use, "field 'ac_pay_use'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_pay_tv_red, "field 'ac_pay_tv_red'");
    target.ac_pay_tv_red = finder.castView(view, R.id.ac_pay_tv_red, "field 'ac_pay_tv_red'");
    // The ac_pay_insure view is stored in forumMoney, not in a field named after its id.
    view = finder.findRequiredView(source, R.id.ac_pay_insure, "field 'forumMoney'");
    target.forumMoney = finder.castView(view, R.id.ac_pay_insure, "field 'forumMoney'");
    view = finder.findRequiredView(source, R.id.ac_pay_now_money, "field 'pay_now_money'");
    target.pay_now_money = finder.castView(view, R.id.ac_pay_now_money, "field 'pay_now_money'");
    view = finder.findRequiredView(source, R.id.iv_zfb, "field 'ivZfb'");
    target.ivZfb = finder.castView(view, R.id.iv_zfb, "field 'ivZfb'");
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onClick'");
    target.llZfb = finder.castView(view, R.id.ll_zfb, "field 'llZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wx, "field 'ivWx'");
    target.ivWx = finder.castView(view, R.id.iv_wx, "field 'ivWx'");
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = finder.castView(view, R.id.ll_wx, "field 'llWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // iv_back and iv_share only get listeners; the activity keeps no field for them, so unbind has
    // nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ac_pay_sure_ll = null;
    target.ac_pay_modific_ll = null;
    target.ac_pay_view = null;
    target.ac_pay_use = null;
    target.ac_pay_tv_red = null;
    target.forumMoney = null;
    target.pay_now_money = null;
    target.ivZfb = null;
    target.llZfb = null;
    target.ivWx = null;
    target.llWx = null;
    target.tvMsg = null;
  }
}
