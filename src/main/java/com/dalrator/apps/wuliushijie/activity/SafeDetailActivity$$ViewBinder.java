/*
 * Connects SafeDetailActivity to its views. bind fills the status text, the message text, five
 * action buttons and five LinearLayout rows. Clicks on those five buttons, plus the back and share
 * icons, all go to the single onClick(View), which tells them apart by view id. Every lookup is
 * required, so a layout missing any of these ids fails at bind time. unbind clears each field set
 * here, and the click listeners are left on the views.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class SafeDetailActivity$$ViewBinder<T extends SafeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'order_detail_status'");
    target.order_detail_status = finder.castView(view, R.id.order_detail_status, "field 'order_detail_status'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // One lookup both fills tvChange and receives a listener. The other action buttons below
    // follow the same pattern.
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onClick'");
    target.tvAgain = finder.castView(view, R.id.tv_again, "field 'tvAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = finder.castView(view, R.id.tv_download, "field 'tvDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tuibao, "field 'tv_tuibao' and method 'onClick'");
    target.tv_tuibao = finder.castView(view, R.id.tv_tuibao, "field 'tv_tuibao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five rows are only stored and never get listeners here. The activity shows or hides
    // them as whole button groups.
    view = finder.findRequiredView(source, R.id.ll_tuibao, "field 'll_tuibao'");
    target.ll_tuibao = finder.castView(view, R.id.ll_tuibao, "field 'll_tuibao'");
    view = finder.findRequiredView(source, R.id.ll_change, "field 'll_change'");
    target.ll_change = finder.castView(view, R.id.ll_change, "field 'll_change'");
    view = finder.findRequiredView(source, R.id.ll_again, "field 'll_again'");
    target.ll_again = finder.castView(view, R.id.ll_again, "field 'll_again'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'll_pay'");
    target.ll_pay = finder.castView(view, R.id.ll_pay, "field 'll_pay'");
    view = finder.findRequiredView(source, R.id.ll_download, "field 'll_download'");
    target.ll_download = finder.castView(view, R.id.ll_download, "field 'll_download'");
    // The back and share icons have no field. They are looked up only so a listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve fields are nulled. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.order_detail_status = null;
    target.tvMsg = null;
    target.tvChange = null;
    target.tvAgain = null;
    target.tvPay = null;
    target.tvDownload = null;
    target.tv_tuibao = null;
    target.ll_tuibao = null;
    target.ll_change = null;
    target.ll_again = null;
    target.ll_pay = null;
    target.ll_download = null;
  }
}
