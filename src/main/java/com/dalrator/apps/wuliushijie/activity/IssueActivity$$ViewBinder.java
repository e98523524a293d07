/*
 * Binds IssueActivity's title, share icon, back button, two radio buttons, radio group and pager
 * to its fields. Four of these get debounced click listeners: the share icon calls share(), while
 * back and both radio buttons call onViewClicked with the clicked view. unbind clears all seven
 * fields but leaves the listeners on the views.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

public class IssueActivity$$ViewBinder<T extends IssueActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvTitle, rgGroup and vp get no listener. They are only found and cast, and a missing id
    // still makes the whole bind throw.
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.iv_share, "field 'ivShare' and method 'share'");
    target.ivShare = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // share takes no argument, so the clicked view is dropped here, unlike the onViewClicked
        // listeners below.
        target.share();
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.fb_back, "field 'fbBack' and method 'onViewClicked'");
    target.fbBack = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.fb_back, "field 'fbBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // A radio button click only moves the pager. The pager's page listener then sets both radio
    // buttons' checked states.
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.rb_goods, "field 'rbGoods' and method 'onViewClicked'");
    target.rbGoods = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.rb_goods, "field 'rbGoods'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.rb_car, "field 'rbCar' and method 'onViewClicked'");
    target.rbCar = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.rb_car, "field 'rbCar'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.rg_group, "field 'rgGroup'");
    target.rgGroup = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.rg_group, "field 'rgGroup'");
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.vp, "field 'vp'");
  }

  /**
   * Nulls the seven bound fields; the listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivShare = null;
    target.fbBack = null;
    target.rbGoods = null;
    target.rbCar = null;
    target.rgGroup = null;
    target.vp = null;
  }
}
