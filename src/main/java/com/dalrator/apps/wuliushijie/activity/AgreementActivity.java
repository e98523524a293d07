/*
 * Shows the service agreement page in an in-app web view under an orange status bar. The back icon
 * closes the screen and the share icon opens the share window. getNextCode asks the server for a
 * share code, stores it in nextCode, and opens the share window whether the request succeeds or
 * fails.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.http.GetNextCodeHttp;
import com.dalrator.apps.wuliushijie.util.ShareUtil;
import com.jaeger.library.StatusBarUtil;

public class AgreementActivity extends BaseActivty {
    @Bind(R.id.webview)
    WebView webView;
    private String nextCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initAfterSetContentView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.AppColorOrange), 0);
        webView.loadUrl(UrlCollect.getServiceUrl());
        // A plain WebViewClient keeps links followed on the page inside this web view instead of
        // handing them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Returning false passes every touch on to the page, so it can be scrolled.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.iv_share)
    public void share() {
        ShareUtil.showShareWindow(this);
    }

    /**
     * 请求下一个分享码，无论成功与否都打开分享窗口
     */
    private void getNextCode() {
        new GetNextCodeHttp() {
            @Override
            public void onSuccess(String code) {
                super.onSuccess(code);
                // The code is stored before share() runs, so it is already set when the window
                // opens.
                nextCode = code;
                share();
            }

            @Override
            public void onFail() {
                super.onFail();
                share();
            }
        }.execute();
    }
}
