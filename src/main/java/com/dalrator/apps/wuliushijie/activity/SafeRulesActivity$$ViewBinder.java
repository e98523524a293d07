/*
 * Connects the views of SafeRulesActivity's layout to its fields and sends clicks on four of them
 * to its single onClick method. bind looks up each id in source through finder, casts the view to
 * the field's type and, for clickable views, attaches a debouncing listener that passes the
 * clicked view on. onClick can then tell the views apart by id. unbind clears the same nineteen
 * fields that bind sets, but it leaves the listeners attached to the views.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class SafeRulesActivity$$ViewBinder<T extends SafeRulesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one. If the layout lacks the id, ButterKnife throws, and the quoted
   * description names the field or method in the error. The local view is reused for every id, so
   * each setOnClickListener must follow its own lookup before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a click that comes too soon after a previous one, so a double
    // tap on back or share reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is forwarded unchanged, so the four clickable ids share one handler
        // that switches on view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSaveProduct gets no listener; its text is set later by the activity when a product
    // selection event arrives.
    view = finder.findRequiredView(source, R.id.tv_save_product, "field 'tvSaveProduct'");
    target.tvSaveProduct = finder.castView(view, R.id.tv_save_product, "field 'tvSaveProduct'");
    view = finder.findRequiredView(source, R.id.ll_safe_product, "field 'llSafeProduct' and method 'onClick'");
    target.llSafeProduct = finder.castView(view, R.id.ll_safe_product, "field 'llSafeProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fourteen image views bound from here to iv44 have no listeners. The activity only
    // switches their visibility in groups by their first digit: four, three, three and four views.
    view = finder.findRequiredView(source, R.id.iv11, "field 'iv11'");
    target.iv11 = finder.castView(view, R.id.iv11, "field 'iv11'");
    view = finder.findRequiredView(source, R.id.iv12, "field 'iv12'");
    target.iv12 = finder.castView(view, R.id.iv12, "field 'iv12'");
    view = finder.findRequiredView(source, R.id.iv13, "field 'iv13'");
    target.iv13 = finder.castView(view, R.id.iv13, "field 'iv13'");
    view = finder.findRequiredView(source, R.id.iv14, "field 'iv14'");
    target.iv14 = finder.castView(view, R.id.iv14, "field 'iv14'");
    view = finder.findRequiredView(source, R.id.iv21, "field 'iv21'");
    target.iv21 = finder.castView(view, R.id.iv21, "field 'iv21'");
    view = finder.findRequiredView(source, R.id.iv22, "field 'iv22'");
    target.iv22 = finder.castView(view, R.id.iv22, "field 'iv22'");
    view = finder.findRequiredView(source, R.id.iv23, "field 'iv23'");
    target.iv23 = finder.castView(view, R.id.iv23, "field 'iv23'");
    view = finder.findRequiredView(source, R.id.iv31, "field 'iv31'");
    target.iv31 = finder.castView(view, R.id.iv31, "field 'iv31'");
    view = finder.findRequiredView(source, R.id.iv32, "field 'iv32'");
    target.iv32 = finder.castView(view, R.id.iv32, "field 'iv32'");
    view = finder.findRequiredView(source, R.id.iv33, "field 'iv33'");
    target.iv33 = finder.castView(view, R.id.iv33, "field 'iv33'");
    view = finder.findRequiredView(source, R.id.iv41, "field 'iv41'");
    target.iv41 = finder.castView(view, R.id.iv41, "field 'iv41'");
    view = finder.findRequiredView(source, R.id.iv42, "field 'iv42'");
    target.iv42 = finder.castView(view, R.id.iv42, "field 'iv42'");
    view = finder.findRequiredView(source, R.id.iv43, "field 'iv43'");
    target.iv43 = finder.castView(view, R.id.iv43, "field 'iv43'");
    view = finder.findRequiredView(source, R.id.iv44, "field 'iv44'");
    target.iv44 = finder.castView(view, R.id.iv44, "field 'iv44'");
    // tv is the fourth clickable view. Unlike the image groups, it also has its visibility
    // switched by the selected product.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv' and method 'onClick'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views. Because all of them are
   * cleared together, code that checks one of them for null, as setSafeProduct does with
   * tvSaveProduct, can detect that the views are gone.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivShare = null;
    target.tvSaveProduct = null;
    target.llSafeProduct = null;
    target.iv11 = null;
    target.iv12 = null;
    target.iv13 = null;
    target.iv14 = null;
    target.iv21 = null;
    target.iv22 = null;
    target.iv23 = null;
    target.iv31 = null;
    target.iv32 = null;
    target.iv33 = null;
    target.iv41 = null;
    target.iv42 = null;
    target.iv43 = null;
    target.iv44 = null;
    target.tv = null;
  }
}
