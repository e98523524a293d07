/*
 * Share-sheet entry whose behaviour is chosen by kind: 1 opens the app's send form in SMS mode,
 * while any other value opens the system chooser with the share text.
 */
package com.dalrator.sdk.tools.share.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.tools.share.api.ShareItemInfo;
import com.dalrator.sdk.ui.stage.SendEmailOrSMSActivity;

/** Share sheet channel: 1 tells friends by SMS (the send form), 0 hands the share text to the system's share chooser. */
public class ShareChannelItem extends ShareItemInfo {
    private final int kind;

    public ShareChannelItem(Context context, int kind) {
        // Any kind other than 1 gets the "more" icon and title, exactly as 0 does.
        super(context, kind == 1 ? "ayshare_sms" : "ayshare_more", kind == 1 ? "短信" : "更多");
        this.kind = kind;
    }

    @Override
    public void share(Activity activity) {
        Intent send = kind == 1 ? new Intent(activity, SendEmailOrSMSActivity.class).putExtra("sendType", "sms")
                : Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, AppConfig.shareInfoText), "分享");
        // Both paths are started for a result with request code 0.
        activity.startActivityForResult(send, 0);
    }
}
