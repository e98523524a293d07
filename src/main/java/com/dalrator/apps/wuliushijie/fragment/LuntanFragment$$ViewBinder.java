/*
 * Binds the forum fragment's views and click handlers from its inflated layout. bind looks up each
 * id as a required view, casts it into the matching field of the target, and for clickable ids
 * attaches a DebouncingOnClickListener that forwards to the target's onClick(View) or share().
 * unbind clears only the fields that bind filled, so bind must run before any code reads those
 * fields.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

// Generated code from Butter Knife. Do not modify!
public class LuntanFragment$$ViewBinder<T extends LuntanFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from the layout; the description string
   * names the field or method so that error says which binding failed.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onClick'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so one fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.view, "field 'dotView'");
    target.dotView = finder.castView(view, R.id.view, "field 'dotView'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    // The ll field is declared as a plain View, so the found view is stored without a cast.
    target.ll = view;
    view = finder.findRequiredView(source, R.id.img_popwindow, "field 'fabu' and method 'onClick'");
    target.fabu = finder.castView(view, R.id.img_popwindow, "field 'fabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view = finder.findRequiredView(source, R.id.img_shoot, "field 'imgShoot'");
    target.imgShoot = finder.castView(view, R.id.img_shoot, "field 'imgShoot'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'");
    target.layoutVideo = finder.castView(view, R.id.layout_video, "field 'layoutVideo'");
    // The send_wz, layout_shoot and layout_location ids have no field; they only get a listener
    // that routes to the shared onClick.
    view = finder.findRequiredView(source, R.id.send_wz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shoot, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // share() takes no argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.luntan_iv_share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.share();
      }
    });
  }

  /**
   * Only field references are cleared; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.lv = null;
    target.ivFace = null;
    target.etMsg = null;
    target.btnSend = null;
    target.pager = null;
    target.dotView = null;
    target.ll = null;
    target.fabu = null;
    target.layoutMore = null;
    target.imgShoot = null;
    target.imgPhoto = null;
    target.layoutVideo = null;
  }
}
