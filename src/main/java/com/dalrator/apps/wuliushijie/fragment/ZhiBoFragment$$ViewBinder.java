/*
 * Binds the view with id rg_group to ZhiBoFragment.radioGroup. findRequiredView fails if that view
 * is missing from the source. unbind clears the field so the fragment stops holding the view.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class ZhiBoFragment$$ViewBinder<T extends ZhiBoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg_group, "field 'radioGroup'");
  }

  @Override public void unbind(T target) {
    target.radioGroup = null;
  }
}
