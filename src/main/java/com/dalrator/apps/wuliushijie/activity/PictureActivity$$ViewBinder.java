/*
 * Binds PictureActivity's views and clicks for Butter Knife. bind finds each id in the source,
 * stores four views in fields, and routes taps on four views into the single onClick method, which
 * tells them apart by view id. unbind nulls the four fields afterwards. Every id is looked up as
 * required, so the layout must hold all six.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class PictureActivity$$ViewBinder<T extends PictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'onClick'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    // p0 is the clicked view, which onClick's switch matches by id; img_pic has no case in that
    // switch, so its taps reach no branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_msg, "field 'edMsg'");
    target.edMsg = finder.castView(view, R.id.ed_msg, "field 'edMsg'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // rl_location is both stored and clickable; its taps open the place picker through onClick.
    view = finder.findRequiredView(source, R.id.rl_location, "field 'rl_location' and method 'onClick'");
    target.rl_location = finder.castView(view, R.id.rl_location, "field 'rl_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // tv_break and tv_send get listeners but no fields, so unbind does not touch them.
    view = finder.findRequiredView(source, R.id.tv_break, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgPic = null;
    target.edMsg = null;
    target.tvLocation = null;
    target.rl_location = null;
  }
}
