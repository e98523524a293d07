/*
 * Connects SaveNewsActivity's title and body fields, and routes taps on the back and submit icons
 * to its back() and submit() methods through debouncing click listeners.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class SaveNewsActivity$$ViewBinder<T extends SaveNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_news_title, "field 'etNewsTitle'");
    target.etNewsTitle = finder.castView(view, R.id.et_news_title, "field 'etNewsTitle'");
    view = finder.findRequiredView(source, R.id.et_news_body, "field 'etNewsBody'");
    target.etNewsBody = finder.castView(view, R.id.et_news_body, "field 'etNewsBody'");
    // The description names only a method, so this view is looked up to attach the listener but is
    // not stored. For that reason unbind has just the two text fields to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etNewsTitle = null;
    target.etNewsBody = null;
  }
}
