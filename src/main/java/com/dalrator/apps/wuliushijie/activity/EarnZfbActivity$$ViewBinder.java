/*
 * Connects EarnZfbActivity's five fields and its click handler to the inflated layout. bind finds
 * each view by id and casts it into a field. It also gives the four clickable views a debouncing
 * listener that forwards every click to target.onClick. unbind clears the five field references,
 * which is why the activity's callbacks check tvSendCode for null.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class EarnZfbActivity$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.EarnZfbActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the id is absent from this screen's
        // layout, so the layout must contain all of them; there is no bank-name or opening-branch
        // field here.
        view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
        target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
        target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
        // The same view fills tvSendCode and receives clicks.
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
        // The debouncing listener ignores a tap that comes right after another, so one tap
        // triggers one onClick.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        // Back, share and submit are looked up only to attach listeners and are not stored.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
      }
  
    /**
     * Click listeners set in bind remain on the views; only the references are dropped.
     */
    @Override public void unbind(T target) {
      target.etAccount = null;
      target.etName = null;
      target.etMoney = null;
      target.etVerifyCode = null;
      target.tvSendCode = null;
    }
  }
