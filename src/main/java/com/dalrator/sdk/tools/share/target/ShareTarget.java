/*
 * Share-sheet entry for the QQ or QZone app: it aims a plain-text send at that app's package and
 * starts it when installed, otherwise it shows a not-installed toast and calls the callback.
 */
package com.dalrator.sdk.tools.share.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.tools.share.api.ShareCallback;
import com.dalrator.sdk.tools.share.api.ShareItemInfo;
import com.tencent.tauth.Tencent;

/** Share sheet target in the QQ apps: 1 QQ, 0 QZone; sends the share text to the installed app, or says it is missing. */
public class ShareTarget extends ShareItemInfo {
    private final String packageName;
    private ShareCallback callback;

    public ShareTarget(Context context, int kind, Tencent tencent) {
        super(context, kind == 1 ? "ayshare_qq" : "ayshare_qzone", kind == 1 ? "QQ" : "QQ空间");
        // kind 1 selects the QQ package; any other value, including 0, selects QZone.
        this.packageName = kind == 1 ? "com.tencent.mobileqq" : "com.qzone";
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void share(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName).putExtra(Intent.EXTRA_TEXT, AppConfig.shareInfoText);
        // resolveActivity checks that some activity in that package accepts the send; without this
        // check, starting it with the app missing would throw ActivityNotFoundException.
        if (send.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(send, 0);
            return;
        }
        Toast.makeText(activity, "未安装" + getTitle(), Toast.LENGTH_SHORT).show();
        // The callback is called only on this missing-app path, not after a send has been started.
        if (callback != null) callback.onShareResult();
    }
}
