/*
 * Shares plain text through the system chooser: the current item's title, a space, then the
 * configured share text.
 */
package com.dalrator.sdk.ui.module.base;

import android.content.Intent;
import android.view.View;

import com.dalrator.sdk.config.AppConfig;

/** Title bar share button: shares the page's title and the app's share text. */
class ShareClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    ShareClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        // Falls back to the module's title text when there is no item or its title is null. For
        // example, title "Park" and share text "Get the app" give "Park Get the app".
        String title = module.currentItem == null || module.currentItem.getTitle() == null ? module.titleText : module.currentItem.getTitle();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, title + " " + AppConfig.shareInfoText);
        module.context.startActivity(Intent.createChooser(send, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
