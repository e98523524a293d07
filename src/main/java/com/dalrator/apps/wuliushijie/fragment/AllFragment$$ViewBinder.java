/*
 * Copies the view with id tv_msg into an AllFragment's tvMsg field when bind runs, failing when
 * the layout lacks that view, and clears the field again in unbind.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class AllFragment$$ViewBinder<T extends AllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
  }

  @Override public void unbind(T target) {
    target.tvMsg = null;
  }
}
