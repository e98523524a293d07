/*
 * Binds the MyWallet screen's views to its fields and routes clicks on the back icon, balance
 * text, submit button and amount field to its single onClick method. bind runs when the activity's
 * views are attached: each view is looked up by id, cast into the matching field and, for the four
 * clickable ones, given a listener that forwards to target.onClick. unbind clears the six field
 * references again.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.view.XListView;

public class MyWallet$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.MyWallet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id; the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener filters rapid repeat clicks before calling onClick, so one tap
    // cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onClick'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onClick'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no click listener here; MyWallet attaches its item click and refresh listeners
    // itself.
    view = finder.findRequiredView(source, R.id.lv_refresh, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_refresh, "field 'lv'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.etMoney = null;
    target.lv = null;
  }
}
