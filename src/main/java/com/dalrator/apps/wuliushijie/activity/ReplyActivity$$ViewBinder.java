/*
 * Connects ReplyActivity's views and click handlers to a layout source. bind looks up each
 * required id through the Finder, casts it and stores it in the matching field of the target. It
 * then gives nine clickable ids a DebouncingOnClickListener, and each of these forwards to the
 * target's single onClick, which tells the buttons apart by view id. unbind clears only the five
 * view fields and leaves the listeners on their views. The fields are null until bind has run, so
 * the activity must not touch them before that.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.view.DotView;

public class ReplyActivity$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.ReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error that ButterKnife raises when the id is
    // missing from the source or the view has the wrong type. The lookup-then-cast pair is
    // repeated for each field below.
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = (EditText) finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    // The id R.id.view is stored in the dotView field; the names differ, but the description
    // string follows the field.
    view = finder.findRequiredView(source, R.id.view, "field 'dotView'");
    target.dotView = (DotView) finder.castView(view, R.id.view, "field 'dotView'");
    view = finder.findRequiredView(source, R.id.reply_listview, "field 'lv'");
    target.lv = (ListView) finder.castView(view, R.id.reply_listview, "field 'lv'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = (LinearLayout) finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes while another debounced click is still
    // pending, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_face, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.send_wz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shoot, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_video, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the view fields are nulled so the target stops holding those views; the click listeners
   * set in bind stay attached.
   */
  @Override public void unbind(T target) {
    target.etMsg = null;
    target.pager = null;
    target.dotView = null;
    target.lv = null;
    target.layoutMore = null;
  }
}
