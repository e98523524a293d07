/*
 * Wires `AdminGoodCarMsgActivity` to its views. It fills `lv` and `tv`, and sends back-button
 * clicks to `onClick`. `findRequiredView` throws if an id is missing from the layout.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class AdminGoodCarMsgActivity$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.AdminGoodCarMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops rapid repeated clicks, so one tap finishes the activity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.tv = null;
  }
}
