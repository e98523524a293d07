/*
 * Generated ButterKnife binder that fills AdminSafeEdFragment's list and empty-state fields from
 * the R.id.lv and R.id.tv_empty views under the given source, and nulls both fields on unbind so
 * the fragment stops holding those views.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.view.XListView;

@SuppressWarnings("unchecked")
public class AdminSafeEdFragment$$ViewBinder<T extends AdminSafeEdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name when the layout has no view with that id.
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.lv, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.tvEmpty = null;
  }
}
