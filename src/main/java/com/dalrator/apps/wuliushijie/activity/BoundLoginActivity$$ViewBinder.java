/*
 * Connects BoundLoginActivity's layout to the activity. bind fills the phone and password fields
 * from their IDs and sends clicks on the back, login and register views to one onClick(View)
 * handler through debouncing listeners. unbind clears the two fields.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class BoundLoginActivity$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.BoundLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassWord'");
    target.etPassWord = finder.castView(view, R.id.et_password, "field 'etPassWord'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the activity's onClick can tell the three buttons
        // apart by ID.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bound_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bound_reg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listeners stay on their views.
    target.etPhoneNum = null;
    target.etPassWord = null;
  }
}
