/*
 * Binds MingXiActivity's back image and its pull-to-refresh list by id, and clears both in unbind.
 * The back image also gets a debounced click that calls onViewClicked, which takes no view
 * argument.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.PullToRefreshRecyclerView;
import com.dalrator.apps.wuliushijie.R;

public class MingXiActivity$$ViewBinder<T extends MingXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, which is why the description names both.
    view = finder.findRequiredView(source, R.id.mingxi_img_back, "field 'mingxiImgBack' and method 'onViewClicked'");
    target.mingxiImgBack = finder.castView(view, R.id.mingxi_img_back, "field 'mingxiImgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mingxi_pulltorefresh, "field 'mingxiPulltorefresh'");
    target.mingxiPulltorefresh = finder.castView(view, R.id.mingxi_pulltorefresh, "field 'mingxiPulltorefresh'");
  }

  @Override public void unbind(T target) {
    target.mingxiImgBack = null;
    target.mingxiPulltorefresh = null;
  }
}
