/*
 * Connects the activity's views to its fields and sends clicks on five of them to one handler.
 * bind looks up each view by resource id in the given source and casts it into the matching field
 * on the target. For the back, search and share images and the two radio buttons, it also attaches
 * a debouncing listener that forwards to target.onViewClicked. The radio group and the pager get
 * fields only. unbind clears the same seven fields so the target stops holding the views.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class ZhuanXianActivity$$ViewBinder<T extends ZhuanXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error if the id is absent from the source, and the description
    // string is what that error names.
    view = finder.findRequiredView(source, R.id.zhaunxian_back, "field 'zhaunxianBack' and method 'onViewClicked'");
    target.zhaunxianBack = finder.castView(view, R.id.zhaunxian_back, "field 'zhaunxianBack'");
    // DebouncingOnClickListener collapses rapid repeated taps, so onViewClicked runs once per
    // burst and not once per tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhuanxian_search, "field 'zhuanxianSearch' and method 'onViewClicked'");
    target.zhuanxianSearch = finder.castView(view, R.id.zhuanxian_search, "field 'zhuanxianSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhaunxian_iv_share, "field 'zhaunxianIvShare' and method 'onViewClicked'");
    target.zhaunxianIvShare = finder.castView(view, R.id.zhaunxian_iv_share, "field 'zhaunxianIvShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_zhuanxian, "field 'rbZhuanxian' and method 'onViewClicked'");
    target.rbZhuanxian = finder.castView(view, R.id.rb_zhuanxian, "field 'rbZhuanxian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_fabu, "field 'rbFabu' and method 'onViewClicked'");
    target.rbFabu = finder.castView(view, R.id.rb_fabu, "field 'rbFabu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The group and the pager are bound without a listener, because no click method is declared
    // for them.
    view = finder.findRequiredView(source, R.id.zhaunxian_rg_group, "field 'zhaunxianRgGroup'");
    target.zhaunxianRgGroup = finder.castView(view, R.id.zhaunxian_rg_group, "field 'zhaunxianRgGroup'");
    view = finder.findRequiredView(source, R.id.zhuanxian_vp, "field 'zhuanxianVp'");
    target.zhuanxianVp = finder.castView(view, R.id.zhuanxian_vp, "field 'zhuanxianVp'");
  }

  /**
   * unbind sets to null exactly the seven fields that bind filled, so calling it before bind has
   * the same effect as after.
   */
  @Override public void unbind(T target) {
    target.zhaunxianBack = null;
    target.zhuanxianSearch = null;
    target.zhaunxianIvShare = null;
    target.rbZhuanxian = null;
    target.rbFabu = null;
    target.zhaunxianRgGroup = null;
    target.zhuanxianVp = null;
  }
}
