/*
 * Binds ForgetPasswordActivity1's views and clicks: bind stores the phone, send-code, code and
 * password views in the activity's fields, and forwards clicks on the send-code, back and register
 * views to sendCode, back and register; unbind clears those fields.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class ForgetPasswordActivity1$$ViewBinder<T extends ForgetPasswordActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source. The quoted label in the error
   * names the field or method that could not bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    // The send-code view is kept as a field and is also the click target for sendCode.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    // The debouncing listener drops clicks that come before its reset, so a double tap does not
    // send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_code, "field 'etPhoneCode'");
    target.etPhoneCode = finder.castView(view, R.id.et_phone_code, "field 'etPhoneCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.register();
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.etPhoneNum = null;
    target.tvSendCode = null;
    target.etPhoneCode = null;
    target.etPassword = null;
  }
}
