/*
 * Wires the dedicated-line screen's views to a SpecialActivity. bind finds ten required views in
 * source and casts each into a target field. It attaches debounced click handlers to five of them
 * that forward to target.onClick, and one to the share icon that calls target.share. The title,
 * end-city text, list and empty-state text are bound without a click handler. unbind clears all
 * ten fields.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.view.XListView;

public class SpecialActivity$$ViewBinder<T extends SpecialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id using the quoted description, so each of these ids
    // must be present in the content view passed as source.
    view = (View) finder.findRequiredView(source, R.id.tv_zhuanxian_sign, "field 'tvZhuanxianSign' and method 'onClick'");
    target.tvZhuanxianSign = (TextView) finder.castView(view, R.id.tv_zhuanxian_sign, "field 'tvZhuanxianSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The share icon's click goes to share(), not onClick. SpecialActivity's onCreate later sets
    // its own listener on this same view, which replaces this one.
    view = (View) finder.findRequiredView(source, R.id.iv_special_share, "field 'ivShare' and method 'share'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_special_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_start_addr, "field 'tvStartAddr' and method 'onClick'");
    target.tvStartAddr = (TextView) finder.castView(view, R.id.tv_start_addr, "field 'tvStartAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
    target.llStart = (LinearLayout) finder.castView(view, R.id.ll_start, "field 'llStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The end-city text gets no click handler here; only its container ll_end reacts to taps.
    view = (View) finder.findRequiredView(source, R.id.tv_end_addr, "field 'tvEndAddr'");
    target.tvEndAddr = (TextView) finder.castView(view, R.id.tv_end_addr, "field 'tvEndAddr'");
    view = (View) finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
    target.llEnd = (LinearLayout) finder.castView(view, R.id.ll_end, "field 'llEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv is cast to the app's XListView, so the layout view with this id must be that type or the
    // cast fails.
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (XListView) finder.castView(view, R.id.lv, "field 'lv'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvZhuanxianSign = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.tvStartAddr = null;
    target.llStart = null;
    target.tvEndAddr = null;
    target.llEnd = null;
    target.tvSearch = null;
    target.lv = null;
    target.tvEmpty = null;
  }
}
