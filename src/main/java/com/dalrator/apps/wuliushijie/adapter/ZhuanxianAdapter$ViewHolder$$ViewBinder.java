/*
 * Fills the three TextView fields of a ZhuanxianAdapter.ViewHolder from a row view, and clears
 * them again.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class ZhuanxianAdapter$ViewHolder$$ViewBinder<T extends ZhuanxianAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so findRequiredView fails when an id is missing from the layout; the
   * quoted string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
  }

  /**
   * Nulling the fields leaves the holder with no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvMsg = null;
    target.tvCompanyName = null;
    target.tvPhoneNum = null;
  }
}
