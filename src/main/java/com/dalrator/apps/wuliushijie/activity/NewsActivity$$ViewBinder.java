/*
 * Binds NewsActivity's list view and share button to their layout views and routes clicks to the
 * activity. Clicks on home call onViewClicked and clicks on iv_back call onClick, both through
 * ButterKnife's debouncing listener, which ignores rapid repeat taps. unbind clears both fields
 * but leaves the listeners in place.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // iv_back is looked up only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.home = null;
  }
}
