/*
 * Looks up the view with id R.id.iv in the given source, casts it and stores it in the activity's
 * iv field.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference on unbind stops the field holding the view after teardown.
    target.iv = null;
  }
}
