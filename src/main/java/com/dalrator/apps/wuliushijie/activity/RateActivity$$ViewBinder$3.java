/*
 * A click listener that holds the binder and a RateActivity and passes each debounced click's view
 * to the target's onClick.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RateActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final com.dalrator.apps.wuliushijie.activity.RateActivity$$ViewBinder viewBinder;

  final com.dalrator.apps.wuliushijie.activity.RateActivity target;

  /**
   * Both references are kept for the listener's lifetime, but only target is read.
   */
  RateActivity$$ViewBinder$3(com.dalrator.apps.wuliushijie.activity.RateActivity$$ViewBinder viewBinder, com.dalrator.apps.wuliushijie.activity.RateActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override public void doClick(
    View p0
  ) {
    target.onClick(p0);
  }
}
