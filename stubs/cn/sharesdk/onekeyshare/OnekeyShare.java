// Stand-in for ShareSDK's OnekeyShare sheet: lists platforms; a pick is reported complete, nothing is sent.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private static final String[] NAMES = {"Wechat", "WechatMoments", "QQ", "QZone"};
    private static final String[] LABELS = {"微信好友", "微信朋友圈", "QQ", "QQ空间"};
    private String title;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        this.title = title;
    }

    // The stand-in sends nothing anywhere, so the rest of the content is not kept.
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context).setTitle(title).setItems(LABELS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Platform platform = ShareSDK.getPlatform(NAMES[which]);
                if (customizeCallback != null) {
                    customizeCallback.onShare(platform, new Platform.ShareParams());
                }
                if (callback != null) {
                    // A pick is reported complete at once, with action 9 and an empty result, and
                    // onError or onCancel is never called; the real sheet reports only after the
                    // platform answers.
                    callback.onComplete(platform, 9, new HashMap<String, Object>());
                }
            }
        }).show();
    }
}
