package com.dalrator.apps.wuliushijie.util;

import android.app.Activity;

import com.dalrator.apps.wuliushijie.base.UrlCollect;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * The share sheets: the app's sign-up page with the user's id, a given page, or a policy's
 * download link. WeChat friends and moments get them as web pages.
 */
public class ShareUtil {
    private static final String TITLE = "物流世界";
    private static final String APP_TEXT = "我发现了一个非常好的物流平台,大家快来看看啊!";

    /** Shares the sign-up page that carries the current user as the inviter. */
    public static void showShareWindow(Activity activity) {
        String url = UrlCollect.getBaseUrl() + "platform/toSignUpActivity.do?userId=" + PrefUtil.getUserId();
        showShareWindow(activity, url, APP_TEXT);
    }

    public static void showShareWindow(Activity activity, String url, String text) {
        show(activity, TITLE, url, text);
    }

    /** Shares the electronic policy's download link, so it can be opened elsewhere. */
    public static void showDownloadWindow(Activity activity, String downloadUrl) {
        show(activity, "电子保单下载", downloadUrl, "点击链接下载电子保单");
    }

    private static void show(Activity activity, String title, String url, String text) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setUrl(url);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName()) || "WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        oks.show(activity);
    }
}
