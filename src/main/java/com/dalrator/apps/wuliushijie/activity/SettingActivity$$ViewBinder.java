/*
 * Wires the settings screen's views to a SettingActivity. bind looks up each required view in
 * source and stores six RelativeLayout rows in the target's fields. It routes clicks from those
 * rows, and from the back and share icons, to the single target.onClick, which tells them apart by
 * view id. unbind clears the six fields afterwards.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description in its message if the id is absent
   * from source, so every listed id must exist in the inflated layout before bind runs. The same
   * view local is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_favorite_ac_set, "field 'rlFavorite' and method 'onClick'");
    target.rlFavorite = (RelativeLayout) finder.castView(view, R.id.rl_favorite_ac_set, "field 'rlFavorite'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
    // clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_shenhe_ac_set, "field 'shenhe' and method 'onClick'");
    target.shenhe = (RelativeLayout) finder.castView(view, R.id.rl_shenhe_ac_set, "field 'shenhe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_suggest_ac_set, "field 'suggest' and method 'onClick'");
    target.suggest = (RelativeLayout) finder.castView(view, R.id.rl_suggest_ac_set, "field 'suggest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_servicetel_ac_set, "field 'servicetel' and method 'onClick'");
    target.servicetel = (RelativeLayout) finder.castView(view, R.id.rl_servicetel_ac_set, "field 'servicetel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_gift_ac_set, "field 'gift' and method 'onClick'");
    target.gift = (RelativeLayout) finder.castView(view, R.id.rl_gift_ac_set, "field 'gift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_versions_ac_set, "field 'versions' and method 'onClick'");
    target.versions = (RelativeLayout) finder.castView(view, R.id.rl_versions_ac_set, "field 'versions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and share icons have no field in the target, so they are only looked up to attach
    // the click handler and need no cleanup in unbind.
    view = (View) finder.findRequiredView(source, R.id.iv_back_ac_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_share_ac_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rlFavorite = null;
    target.shenhe = null;
    target.suggest = null;
    target.servicetel = null;
    target.gift = null;
    target.versions = null;
  }
}
