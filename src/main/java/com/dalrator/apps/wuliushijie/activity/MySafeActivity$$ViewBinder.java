/*
 * Wires MySafeActivity's views through ButterKnife. bind looks up the tab layout and the pager by
 * id and stores them in the target's fields, then attaches click handlers for the back and share
 * icons. unbind clears the two view fields.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class MySafeActivity$$ViewBinder<T extends MySafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, so every one of these views
    // must exist.
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewapger, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewapger, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The debouncing listener drops a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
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
    target.tab = null;
    target.viewPager = null;
  }
}
