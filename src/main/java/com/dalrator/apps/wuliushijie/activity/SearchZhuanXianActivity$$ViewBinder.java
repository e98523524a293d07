/*
 * Connects SearchZhuanXianActivity's annotated fields to views in its layout, and routes clicks on
 * three of those views to its onViewClicked method. bind looks up each required view by id from
 * the given source, casts it to the field's type and stores it on the target. The quoted field
 * descriptions are the text used in the error raised when a view is missing or has the wrong type.
 * unbind clears the same eight fields, so it belongs after bind, and the target must not use those
 * fields afterwards.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.view.XListView;

public class SearchZhuanXianActivity$$ViewBinder<T extends SearchZhuanXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_ll, "field 'search_ll'");
    target.search_ll = finder.castView(view, R.id.search_ll, "field 'search_ll'");
    view = finder.findRequiredView(source, R.id.tv_start_addr, "field 'tvStartAddr'");
    target.tvStartAddr = finder.castView(view, R.id.tv_start_addr, "field 'tvStartAddr'");
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
    // A debouncing listener drops a tap that comes too soon after the previous one, and passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_addr, "field 'tvEndAddr'");
    target.tvEndAddr = finder.castView(view, R.id.tv_end_addr, "field 'tvEndAddr'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSearch is both stored and wired for clicks, like llStart and llEnd; the other five views
    // are only stored.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.search_ll = null;
    target.tvStartAddr = null;
    target.llStart = null;
    target.tvEndAddr = null;
    target.llEnd = null;
    target.tvSearch = null;
    target.lv = null;
    target.tvEmpty = null;
  }
}
