/*
 * Wires the views of the driver qualification screen into the activity's fields and routes their
 * clicks back to it. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type where that type is narrower than View, and attaches a listener that
 * forwards to the activity's single onClick switch. unbind sets back to null every field that bind
 * assigned. bind has to run before the activity reads any of these fields, since they all start
 * out null.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over T so the same binder serves the activity or any subclass of it; target is final
 * because every click listener below captures it.
 */
public class ShenheNew02Activity$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.ShenheNew02Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_shenhe_new02, "field 'll_shenhe_new02'");
    target.ll_shenhe_new02 = finder.castView(view, R.id.ll_shenhe_new02, "field 'll_shenhe_new02'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // Two ids belong to the start city: the clickable row ll_slStartCity goes into ll_startCity,
    // while slStartCity further down is the label inside it. The row field is a plain View, so it
    // needs no cast.
    view = finder.findRequiredView(source, R.id.ll_slStartCity, "field 'll_startCity' and method 'onClick'");
    target.ll_startCity = view;
    // The debouncing listener ignores a repeat click that comes right after the first, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_slEndCity, "field 'll_endCity' and method 'onClick'");
    target.ll_endCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driverName, "field 'driverName'");
    target.driverName = finder.castView(view, R.id.driverName, "field 'driverName'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'et_telephone'");
    target.et_telephone = finder.castView(view, R.id.telephone, "field 'et_telephone'");
    view = finder.findRequiredView(source, R.id.idCardNo, "field 'et_idCardNo'");
    target.et_idCardNo = finder.castView(view, R.id.idCardNo, "field 'et_idCardNo'");
    view = finder.findRequiredView(source, R.id.carNo, "field 'et_carNo'");
    target.et_carNo = finder.castView(view, R.id.carNo, "field 'et_carNo'");
    view = finder.findRequiredView(source, R.id.slStartCity, "field 'slStartCity'");
    target.slStartCity = finder.castView(view, R.id.slStartCity, "field 'slStartCity'");
    view = finder.findRequiredView(source, R.id.slEndCity, "field 'slEndCity'");
    target.slEndCity = finder.castView(view, R.id.slEndCity, "field 'slEndCity'");
    // The three preview images are only stored, with no click handling; the clickable photo
    // buttons are the iv_open ids below.
    view = finder.findRequiredView(source, R.id.iv01, "field 'iv01'");
    target.iv01 = finder.castView(view, R.id.iv01, "field 'iv01'");
    view = finder.findRequiredView(source, R.id.iv02, "field 'iv02'");
    target.iv02 = finder.castView(view, R.id.iv02, "field 'iv02'");
    view = finder.findRequiredView(source, R.id.iv03, "field 'iv03'");
    target.iv03 = finder.castView(view, R.id.iv03, "field 'iv03'");
    view = finder.findRequiredView(source, R.id.iv_open_01, "field 'ivOpen01' and method 'onClick'");
    target.ivOpen01 = finder.castView(view, R.id.iv_open_01, "field 'ivOpen01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open_02, "field 'ivOpen02' and method 'onClick'");
    target.ivOpen02 = finder.castView(view, R.id.iv_open_02, "field 'ivOpen02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open_03, "field 'ivOpen03' and method 'onClick'");
    target.ivOpen03 = finder.castView(view, R.id.iv_open_03, "field 'ivOpen03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlSubmit is stored as a plain View because the activity only uses it for visibility and as
    // the anchor for the photo popup.
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit'");
    target.rlSubmit = view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and share only need a listener, so they are looked up but not stored on the target, and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay attached to their views.
    target.scrollView = null;
    target.ll_shenhe_new02 = null;
    target.tvMsg = null;
    target.ll_startCity = null;
    target.ll_endCity = null;
    target.driverName = null;
    target.et_telephone = null;
    target.et_idCardNo = null;
    target.et_carNo = null;
    target.slStartCity = null;
    target.slEndCity = null;
    target.iv01 = null;
    target.iv02 = null;
    target.iv03 = null;
    target.ivOpen01 = null;
    target.ivOpen02 = null;
    target.ivOpen03 = null;
    target.rlSubmit = null;
    target.tv_submit = null;
  }
}
