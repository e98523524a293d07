/*
 * Builds the user's sign-up link from the server base URL and the stored user id, shows it, and
 * shares it through ShareUtil. A user with no stored id is sent to login, and this screen closes
 * before any view is filled. The title comes from getTitleText so subclasses can reuse the screen.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ShareUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

/**
 * Invite friends: shows the user's sign-up link (the one the earnings screens share) and shares it.
 * Friends who sign up through it bring the user earnings.
 */
public class GiftActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_invite;
    }

    @Override
    protected void initAfterSetContentView() {
        if (TextUtils.isEmpty(PrefUtil.getUserId())) {
            ToastUtil.show("请先登录");
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        // For user id 42 the link ends with /platform/toSignUpActivity.do?userId=42.
        final String link = UrlCollect.getBaseUrl() + "/platform/toSignUpActivity.do?userId=" + PrefUtil.getUserId();
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        ((TextView) findViewById(R.id.tv_link)).setText(link);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_share).setOnClickListener(v -> ShareUtil.showShareWindow(this, link, "分享物流世界，一起来挣钱吧!"));
    }

    /**
     * Overridden by MyQRActivity.
     */
    protected String getTitleText() {
        return "邀请好友";
    }
}
