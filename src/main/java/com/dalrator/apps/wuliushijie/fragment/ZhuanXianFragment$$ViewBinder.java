/*
 * Connects ZhuanXianFragment's view fields and click handlers to its inflated layout. bind looks
 * up each view by id in source and casts it into the matching target field. It routes clicks on
 * five views to target.onClick and clicks on iv_share to target.share. unbind later clears the six
 * fields but leaves the listeners on the views. bind must run before the fragment reads any of
 * these fields.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.view.XListView;

public class ZhuanXianFragment$$ViewBinder<T extends ZhuanXianFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id here must exist in the layout. The same view then gets both the field and a click
    // listener.
    view = (View) finder.findRequiredView(source, R.id.tv_start_addr, "field 'tvStartAddr' and method 'onClick'");
    target.tvStartAddr = (TextView) finder.castView(view, R.id.tv_start_addr, "field 'tvStartAddr'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_end_addr only fills a field. Taps on the end city reach onClick through the ll_end row
    // bound further down.
    view = (View) finder.findRequiredView(source, R.id.tv_end_addr, "field 'tvEndAddr'");
    target.tvEndAddr = (TextView) finder.castView(view, R.id.tv_end_addr, "field 'tvEndAddr'");
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (XListView) finder.castView(view, R.id.lv, "field 'lv'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhuanxian_sign, "field 'tvZhuanxianSign' and method 'onClick'");
    target.tvZhuanxianSign = (TextView) finder.castView(view, R.id.tv_zhuanxian_sign, "field 'tvZhuanxianSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_share, ll_start and ll_end have no field, so they only get listeners and unbind has
    // nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.iv_share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_start, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_end, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvStartAddr = null;
    target.tvEndAddr = null;
    target.tvSearch = null;
    target.tvEmpty = null;
    target.lv = null;
    target.tvZhuanxianSign = null;
  }
}
