/*
 * Fills the title and date views from the passed news item and renders its HTML body in a web
 * view. The server base URL is used as the base, so relative links and images in the body resolve
 * against the server.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.NewsBean;

/**
 * Shows one news item (the "listBean" extra from NewsActivity): its title, date and its HTML body in
 * a web view.
 */
public class NewsDetailOfWebActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_news_detail_web;
    }

    @Override
    protected void initAfterSetContentView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        NewsBean.RetmsgBean.ListBean news = (NewsBean.RetmsgBean.ListBean) getIntent().getSerializableExtra("listBean");
        // With no item, the views keep their layout defaults.
        if (news == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_news_title)).setText(news.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(news.getCreateDate());
        ((WebView) findViewById(R.id.webview)).loadDataWithBaseURL(UrlCollect.getBaseUrl(), news.getContent(), "text/html", "utf-8", null);
    }
}
