/*
 * Shows an insurance agreement page in a WebView. After the act_agreement_safe layout is set, it
 * builds the page address from the base URL plus two query parameters taken from the launching
 * Intent, then loads it. The back icon closes the screen, and the guide link opens
 * SafeFuckUMonAct.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.UrlCollect;

public class SafeAgreementActivity extends BaseActivty {


    @Override
    protected int getLayoutId() {
        return R.layout.act_agreement_safe;
    }

    @Override
    protected void initAfterSetContentView() {
        StringBuilder sb=new StringBuilder(UrlCollect.getBaseUrl()+"wapInsu/toInsuProtocol.do");
        // The extras are concatenated as they are, with no encoding. A missing extra becomes the
        // literal text null in the query, for example insuCompany=null.
        sb.append("?insuCompany=" + getIntent().getStringExtra("insuCompany"));
        sb.append("&productType=" + getIntent().getStringExtra("productType"));
        webView.loadUrl(sb.toString());
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Bind(R.id.webview)
    WebView webView;

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
    @OnClick(R.id.safe_guide)
    public void open(){
        startActivity(SafeFuckUMonAct.class);
    }

}
