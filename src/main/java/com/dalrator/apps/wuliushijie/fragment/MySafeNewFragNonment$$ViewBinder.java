/*
 * Wires the fragment's list and empty-text views from the inflated layout into its fields, failing
 * if either id is missing, and unbind sets the same two fields back to null so the fragment keeps
 * no stale views.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class MySafeNewFragNonment$$ViewBinder<T extends MySafeNewFragNonment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.tvEmpty = null;
  }
}
