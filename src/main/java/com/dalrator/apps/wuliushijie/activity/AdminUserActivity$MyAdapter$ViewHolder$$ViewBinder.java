/*
 * Fills the three views of one list row's holder from the row view passed as source: the user id
 * text, the phone text and the rate button. unbind nulls all three. The holder's constructor
 * triggers this once for each newly inflated row.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class AdminUserActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.AdminUserActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.bu_rate, "field 'buRate'");
    target.buRate = finder.castView(view, R.id.bu_rate, "field 'buRate'");
    view = finder.findRequiredView(source, R.id.tv_phonenum, "field 'tvPhonenum'");
    target.tvPhonenum = finder.castView(view, R.id.tv_phonenum, "field 'tvPhonenum'");
  }

  @Override public void unbind(T target) {
    target.tvId = null;
    target.buRate = null;
    target.tvPhonenum = null;
  }
}
