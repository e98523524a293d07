/*
 * Butter Knife binder for RateActivity. bind fills five view fields from the source by id and
 * sends taps on the two tab labels to onClick; unbind nulls the fields. Every id is required, so a
 * layout lacking one fails at bind time.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class RateActivity$$ViewBinder<T extends RateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_rate_rm, "field 'tv_rate_rm' and method 'onClick'");
    target.tv_rate_rm = finder.castView(view, R.id.tv_rate_rm, "field 'tv_rate_rm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // tv_rate_gs is stored in the field tvZhu; the id and the field name differ, so trace it by
    // id.
    view = finder.findRequiredView(source, R.id.tv_rate_gs, "field 'tvZhu' and method 'onClick'");
    target.tvZhu = finder.castView(view, R.id.tv_rate_gs, "field 'tvZhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // vp is only stored here; RateActivity sets its adapter and page listener after the data
    // loads.
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tv_rate_rm = null;
    target.tvZhu = null;
    target.vp = null;
    target.tvPhone = null;
  }
}
