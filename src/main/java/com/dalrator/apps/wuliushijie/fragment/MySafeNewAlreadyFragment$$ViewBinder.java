/*
 * Connects a MySafeNewAlreadyFragment to its layout: bind stores the list and empty-state views
 * found by id in the fragment's fields, and unbind clears them.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.view.XListView;

public class MySafeNewAlreadyFragment$$ViewBinder<T extends MySafeNewAlreadyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so a layout missing either id fails here with the quoted field name
   * in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'listView'");
    target.listView = finder.<XListView>castView(view, R.id.lv, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.<TextView>castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.tvEmpty = null;
  }
}
