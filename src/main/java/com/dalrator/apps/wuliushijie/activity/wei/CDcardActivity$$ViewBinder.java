/*
 * Looks up the five views that CDcardActivity annotates, stores them in its fields and attaches
 * click handlers to four of them. unbind clears the same fields again. bind must run after the
 * activity's layout is in place, because each lookup is required and the description string names
 * the field or method in the error raised when an id is missing. The back image calls the
 * no-argument onViewClicked. The other three pass the tapped view, so the activity can switch on
 * its id.
 */
package com.dalrator.apps.wuliushijie.activity.wei;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class CDcardActivity$$ViewBinder<T extends CDcardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_cd_back, "field 'myCdBack' and method 'onViewClicked'");
    target.myCdBack = finder.castView(view, R.id.my_cd_back, "field 'myCdBack'");
    // DebouncingOnClickListener drops a repeated tap that arrives right after one it just handled,
    // so a double tap finishes the screen only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.my_message_tv_title, "field 'myMessageTvTitle'");
    target.myMessageTvTitle = finder.castView(view, R.id.my_message_tv_title, "field 'myMessageTvTitle'");
    view = finder.findRequiredView(source, R.id.cd_wdkd, "field 'cdWdkd' and method 'onViewClicked'");
    target.cdWdkd = finder.castView(view, R.id.cd_wdkd, "field 'cdWdkd'");
    // This listener, like the next two, routes to onViewClicked(View) with the tapped view, so one
    // method serves all three ids.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cd_jh, "field 'cdJh' and method 'onViewClicked'");
    target.cdJh = finder.castView(view, R.id.cd_jh, "field 'cdJh'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cd_gm, "field 'cdGm' and method 'onViewClicked'");
    target.cdGm = finder.castView(view, R.id.cd_gm, "field 'cdGm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the activity keeps no view references after unbinding;
   * the click listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.myCdBack = null;
    target.myMessageTvTitle = null;
    target.cdWdkd = null;
    target.cdJh = null;
    target.cdGm = null;
  }
}
