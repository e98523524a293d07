/*
 * Connects the BindRegisterActivity layout to the activity. bind looks up each required view by
 * its ID in the given source, casts it into the matching field on the target, and attaches click
 * handlers that forward to the activity's methods. unbind clears those fields again. Every click
 * goes through ButterKnife's debouncing listener, so a burst of taps dispatched together runs the
 * handler once. The back button, the identity row and the register button get listeners but no
 * field.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class BindRegisterActivity$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.BindRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID, so a field
    // or view ID can only be renamed together with the layout.
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_code, "field 'etPhoneCode'");
    target.etPhoneCode = finder.castView(view, R.id.et_phone_code, "field 'etPhoneCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // Both this text field and the ll_identity row below call the no-argument setIdentity, so
    // tapping either one opens the identity picker.
    view = finder.findRequiredView(source, R.id.et_identity, "field 'etIdentity' and method 'setIdentity'");
    target.etIdentity = finder.castView(view, R.id.et_identity, "field 'etIdentity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIdentity();
      }
    });
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'openAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAgreement();
      }
    });
    // From here on, views are looked up only to attach listeners. No target field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_identity, "method 'setIdentity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIdentity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields are nulled; the listeners set in bind stay on their views. The
    // activity's timer callbacks check tvSendCode for null, so they do nothing once this has run.
    target.etPhoneNum = null;
    target.tvSendCode = null;
    target.etPhoneCode = null;
    target.etPassword = null;
    target.etIdentity = null;
    target.cb = null;
    target.tvAgreement = null;
  }
}
