/*
 * Connects ZhuanXianFabuFragment's view fields to the views with matching ids under source, and
 * routes clicks on three of them to the fragment's onViewClicked. bind looks up each id with
 * findRequiredView, casts it to the field's declared type with castView, and gives the publish
 * button and both address rows a DebouncingOnClickListener that passes the clicked view on. unbind
 * clears the same ten fields, so it pairs with an earlier bind on the same target.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class ZhuanXianFabuFragment$$ViewBinder<T extends ZhuanXianFabuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings only name the field or method for the error raised when a required view is
   * absent. Lookups happen in declaration order, so the first missing id stops binding before any
   * later field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_other_msg, "field 'etOtherMsg'");
    target.etOtherMsg = finder.castView(view, R.id.et_other_msg, "field 'etOtherMsg'");
    view = finder.findRequiredView(source, R.id.et_person, "field 'etPerson'");
    target.etPerson = finder.castView(view, R.id.et_person, "field 'etPerson'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_company_addr, "field 'etCompanyAddr'");
    target.etCompanyAddr = finder.castView(view, R.id.et_company_addr, "field 'etCompanyAddr'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. onViewClicked then
    // tells the three sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_start_addr, "field 'etStartAddr'");
    target.etStartAddr = finder.castView(view, R.id.et_start_addr, "field 'etStartAddr'");
    view = finder.findRequiredView(source, R.id.li_start_addr, "field 'liStartAddr' and method 'onViewClicked'");
    target.liStartAddr = finder.castView(view, R.id.li_start_addr, "field 'liStartAddr'");
    // The start-address row shares onViewClicked with the publish button. The fragment opens the
    // picker for it and records that the start field is the one being filled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_end_addr, "field 'etEndAddr'");
    target.etEndAddr = finder.castView(view, R.id.et_end_addr, "field 'etEndAddr'");
    view = finder.findRequiredView(source, R.id.li_end_addr, "field 'liEndAddr' and method 'onViewClicked'");
    target.liEndAddr = finder.castView(view, R.id.li_end_addr, "field 'liEndAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views, which
   * are expected to be discarded along with the fragment's view.
   */
  @Override public void unbind(T target) {
    target.etOtherMsg = null;
    target.etPerson = null;
    target.etPhoneNum = null;
    target.etCompanyName = null;
    target.etCompanyAddr = null;
    target.tvPublish = null;
    target.etStartAddr = null;
    target.liStartAddr = null;
    target.etEndAddr = null;
    target.liEndAddr = null;
  }
}
