/*
 * Connects an InsureActivity to its layout: bind looks up fourteen views by resource id, stores
 * each in the matching activity field, and gives every one of them a click listener that forwards
 * to the activity's single onViewClicked handler. The ButterKnife.Finder resolves the ids against
 * the given source. unbind reverses only the field assignments. Each view goes through the same
 * three steps in the same order (find, cast, listen), so adding a view means repeating one block
 * with its id and field name.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

public class InsureActivity$$ViewBinder<T extends InsureActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it. source is the object the
   * Finder searches for views, which is the activity when it calls ButterKnife.bind(this).
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. The listeners capture target, not view, so
    // reassigning it does not change which view an earlier listener belongs to.
    View view;
    // findRequiredView throws if the id is not in the inflated layout and puts the quoted
    // description in its message. A removed or renamed view therefore fails at bind time instead
    // of leaving a null field to fail later.
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_back, "field 'insureBack' and method 'onViewClicked'");
    // castView returns the found view typed for the field, so a layout view of the wrong type
    // fails during binding rather than at first use.
    target.insureBack = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_back, "field 'insureBack'");
    // The debouncing listener ignores clicks that arrive before the previous click's handling has
    // gone back through the main loop. A quick double tap therefore reaches onViewClicked once,
    // not twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // p0 is the clicked view. onViewClicked switches on its id, which is how one handler
        // serves all fourteen views.
        target.onViewClicked(p0);
      }
    });
    // The share icon uses the same handler as the back button, and the id switch there sends it to
    // the share sheet instead of finishing.
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_iv_share, "field 'insureIvShare' and method 'onViewClicked'");
    target.insureIvShare = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_iv_share, "field 'insureIvShare'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The option texts and the layout rows below repeat the same find, cast and listen steps; only
    // the id and the field change.
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_tv_huoyun, "field 'insureTvHuoyun' and method 'onViewClicked'");
    target.insureTvHuoyun = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_tv_huoyun, "field 'insureTvHuoyun'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_tv_lvyou, "field 'insureTvLvyou' and method 'onViewClicked'");
    target.insureTvLvyou = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_tv_lvyou, "field 'insureTvLvyou'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_tv_zhongji, "field 'insureTvZhongji' and method 'onViewClicked'");
    target.insureTvZhongji = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_tv_zhongji, "field 'insureTvZhongji'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_tv_carinsure, "field 'insureTvCarinsure' and method 'onViewClicked'");
    target.insureTvCarinsure = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_tv_carinsure, "field 'insureTvCarinsure'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_tv_lifeinsure, "field 'insureTvLifeinsure' and method 'onViewClicked'");
    target.insureTvLifeinsure = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_tv_lifeinsure, "field 'insureTvLifeinsure'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_tv_cardsheet, "field 'insureTvCardsheet' and method 'onViewClicked'");
    target.insureTvCardsheet = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_tv_cardsheet, "field 'insureTvCardsheet'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // LinearLayout rows are bound the same way. The type they are cast to comes from the field's
    // declared type in InsureActivity, so changing a row's layout type means changing that field
    // too.
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_ll_basicinsure, "field 'insureLlBasicinsure' and method 'onViewClicked'");
    target.insureLlBasicinsure = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_ll_basicinsure, "field 'insureLlBasicinsure'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_ll_compreinsure, "field 'insureLlCompreinsure' and method 'onViewClicked'");
    target.insureLlCompreinsure = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_ll_compreinsure, "field 'insureLlCompreinsure'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_ll_basicfavinsure, "field 'insureLlBasicfavinsure' and method 'onViewClicked'");
    target.insureLlBasicfavinsure = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_ll_basicfavinsure, "field 'insureLlBasicfavinsure'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_ll_tourresponsinsure, "field 'insureLlTourresponsinsure' and method 'onViewClicked'");
    target.insureLlTourresponsinsure = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_ll_tourresponsinsure, "field 'insureLlTourresponsinsure'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_ll_sedaninsure, "field 'insureLlSedaninsure' and method 'onViewClicked'");
    target.insureLlSedaninsure = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_ll_sedaninsure, "field 'insureLlSedaninsure'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dalrator.apps.wuliushijie.R.id.insure_ll_freshlifeinsure, "field 'insureLlFreshlifeinsure' and method 'onViewClicked'");
    target.insureLlFreshlifeinsure = finder.castView(view, com.dalrator.apps.wuliushijie.R.id.insure_ll_freshlifeinsure, "field 'insureLlFreshlifeinsure'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each of the fourteen fields that bind set, so the activity no longer holds these views.
   * The click listeners are not removed and stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.insureBack = null;
    target.insureIvShare = null;
    target.insureTvHuoyun = null;
    target.insureTvLvyou = null;
    target.insureTvZhongji = null;
    target.insureTvCarinsure = null;
    target.insureTvLifeinsure = null;
    target.insureTvCardsheet = null;
    target.insureLlBasicinsure = null;
    target.insureLlCompreinsure = null;
    target.insureLlBasicfavinsure = null;
    target.insureLlTourresponsinsure = null;
    target.insureLlSedaninsure = null;
    target.insureLlFreshlifeinsure = null;
  }
}
