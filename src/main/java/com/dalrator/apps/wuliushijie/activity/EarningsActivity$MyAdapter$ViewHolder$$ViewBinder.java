/*
 * Fills a list row holder's tv, tvTime and tvNum fields from the row view passed as source,
 * failing if any of the three ids is missing, and nulls them again on unbind.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class EarningsActivity$MyAdapter$ViewHolder$$ViewBinder<T extends EarningsActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.tvTime = null;
    target.tvNum = null;
  }
}
