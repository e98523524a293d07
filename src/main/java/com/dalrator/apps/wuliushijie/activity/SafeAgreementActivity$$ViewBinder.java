/*
 * Connects SafeAgreementActivity to its views. bind finds the web view and stores it in the
 * activity's webView field. It then attaches click listeners that send the back icon to onClick
 * and the guide link to open. unbind clears only webView, and the listeners stay on their views.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class SafeAgreementActivity$$ViewBinder<T extends SafeAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id. The quoted text names the target in
    // that error.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.safe_guide, "method 'open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
