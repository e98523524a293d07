/*
 * Connects the activity's views and click handling to a layout source. bind looks up each required
 * view by id, casts it to the field's declared type and stores it on the target. For the clickable
 * ids it also attaches a debouncing listener that forwards the click to target.onClick, where the
 * id decides the action. unbind nulls the same fields, so bind must run before any code reads
 * them. findRequiredView reports a missing id as an error that quotes the field or method
 * description string rather than returning null.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class ShenheNew01Activity$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.ShenheNew01Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same local view variable is reused for every lookup. Each cast result is written to the
   * target before the next lookup replaces it, so the order of pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_shenhe_new01, "field 'll_shenhe_new01'");
    target.ll_shenhe_new01 = finder.castView(view, R.id.ll_shenhe_new01, "field 'll_shenhe_new01'");
    // The ll_startCity and ll_endCity fields are typed as plain View, so the found view is stored
    // without a castView call.
    view = finder.findRequiredView(source, R.id.ll_startCity, "field 'll_startCity' and method 'onClick'");
    target.ll_startCity = view;
    // DebouncingOnClickListener re-arms itself only after the current click has been handled on
    // the main thread, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_endCity, "field 'll_endCity' and method 'onClick'");
    target.ll_endCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'et_telephone'");
    target.et_telephone = finder.castView(view, R.id.telephone, "field 'et_telephone'");
    view = finder.findRequiredView(source, R.id.companyAddr, "field 'companyAddr'");
    target.companyAddr = finder.castView(view, R.id.companyAddr, "field 'companyAddr'");
    view = finder.findRequiredView(source, R.id.startCity, "field 'tv_startCity'");
    target.tv_startCity = finder.castView(view, R.id.startCity, "field 'tv_startCity'");
    view = finder.findRequiredView(source, R.id.specialLineDetail, "field 'specialLineDetail'");
    target.specialLineDetail = finder.castView(view, R.id.specialLineDetail, "field 'specialLineDetail'");
    view = finder.findRequiredView(source, R.id.endCity, "field 'endCity'");
    target.endCity = finder.castView(view, R.id.endCity, "field 'endCity'");
    view = finder.findRequiredView(source, R.id.startPlace, "field 'startPlace'");
    target.startPlace = finder.castView(view, R.id.startPlace, "field 'startPlace'");
    view = finder.findRequiredView(source, R.id.startPhone, "field 'startPhone'");
    target.startPhone = finder.castView(view, R.id.startPhone, "field 'startPhone'");
    view = finder.findRequiredView(source, R.id.startContact, "field 'et_startContact'");
    target.et_startContact = finder.castView(view, R.id.startContact, "field 'et_startContact'");
    view = finder.findRequiredView(source, R.id.endPlace, "field 'endPlace'");
    target.endPlace = finder.castView(view, R.id.endPlace, "field 'endPlace'");
    view = finder.findRequiredView(source, R.id.endPhone, "field 'endPhone'");
    target.endPhone = finder.castView(view, R.id.endPhone, "field 'endPhone'");
    view = finder.findRequiredView(source, R.id.endContact, "field 'endContact'");
    target.endContact = finder.castView(view, R.id.endContact, "field 'endContact'");
    // The three iv views are bound as fields only; no listener is attached to them here.
    view = finder.findRequiredView(source, R.id.iv01, "field 'iv01'");
    target.iv01 = finder.castView(view, R.id.iv01, "field 'iv01'");
    view = finder.findRequiredView(source, R.id.iv02, "field 'iv02'");
    target.iv02 = finder.castView(view, R.id.iv02, "field 'iv02'");
    view = finder.findRequiredView(source, R.id.iv03, "field 'iv03'");
    target.iv03 = finder.castView(view, R.id.iv03, "field 'iv03'");
    // Each open view is both stored as a field and given a click listener. That is why its
    // description string names both the field and the method.
    view = finder.findRequiredView(source, R.id.iv_open_01, "field 'open01' and method 'onClick'");
    target.open01 = finder.castView(view, R.id.iv_open_01, "field 'open01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open_02, "field 'open02' and method 'onClick'");
    target.open02 = finder.castView(view, R.id.iv_open_02, "field 'open02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open_03, "field 'open03' and method 'onClick'");
    target.open03 = finder.castView(view, R.id.iv_open_03, "field 'open03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlSubmit is kept as a plain View; tv_submit below is the view that carries the submit click.
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit'");
    target.rlSubmit = view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and iv_share are bound for their click only, with no target field. For that reason
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind only nulls the fields; listeners set in bind stay on the views. Event handlers in the
   * activity that touch these fields after this point must check them for null.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.ll_shenhe_new01 = null;
    target.ll_startCity = null;
    target.ll_endCity = null;
    target.companyName = null;
    target.tvMsg = null;
    target.et_telephone = null;
    target.companyAddr = null;
    target.tv_startCity = null;
    target.specialLineDetail = null;
    target.endCity = null;
    target.startPlace = null;
    target.startPhone = null;
    target.et_startContact = null;
    target.endPlace = null;
    target.endPhone = null;
    target.endContact = null;
    target.iv01 = null;
    target.iv02 = null;
    target.iv03 = null;
    target.open01 = null;
    target.open02 = null;
    target.open03 = null;
    target.rlSubmit = null;
    target.tv_submit = null;
  }
}
