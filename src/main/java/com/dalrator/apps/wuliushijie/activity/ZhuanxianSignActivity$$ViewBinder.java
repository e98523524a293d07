/*
 * Binds the activity's layout views by id into its fields and wires click listeners, failing with
 * the quoted description if a required view is absent. The two address views, the share, delete,
 * add-destination and back views forward to onClick(View) so the activity can switch on the view
 * id. The publish view forwards to the no-argument onClick(). bind must run before the activity
 * touches its view fields, and unbind clears them again.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class ZhuanxianSignActivity$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.ZhuanxianSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view both fills the field and gets a listener, which is why the description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.tv_start_addr, "field 'tvStartAddr' and method 'onClick'");
    target.tvStartAddr = (TextView) finder.castView(view, R.id.tv_start_addr, "field 'tvStartAddr'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap yields a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_addr, "field 'tvEndAddr' and method 'onClick'");
    target.tvEndAddr = (TextView) finder.castView(view, R.id.tv_end_addr, "field 'tvEndAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_other_msg, "field 'etOtherMsg'");
    target.etOtherMsg = (EditText) finder.castView(view, R.id.et_other_msg, "field 'etOtherMsg'");
    view = finder.findRequiredView(source, R.id.et_person, "field 'etPerson'");
    target.etPerson = (EditText) finder.castView(view, R.id.et_person, "field 'etPerson'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = (EditText) finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = (EditText) finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_company_addr, "field 'etCompanyAddr'");
    target.etCompanyAddr = (EditText) finder.castView(view, R.id.et_company_addr, "field 'etCompanyAddr'");
    // Only a listener is attached here, no field, and it calls the parameterless onClick(), the
    // publish path.
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_endaddr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are nulled; listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvStartAddr = null;
    target.tvEndAddr = null;
    target.etOtherMsg = null;
    target.etPerson = null;
    target.etPhoneNum = null;
    target.etCompanyName = null;
    target.etCompanyAddr = null;
  }
}
