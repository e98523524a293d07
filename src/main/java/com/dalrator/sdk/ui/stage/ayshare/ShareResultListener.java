package com.dalrator.sdk.ui.stage.ayshare;

import com.dalrator.sdk.tools.share.api.ShareCallback;

/** Closes the share sheet once a share has come back. */
class ShareResultListener implements ShareCallback {
    private final AyShareActivity activity;

    ShareResultListener(AyShareActivity activity) {
        this.activity = activity;
    }

    public void onShareResult() {
        activity.dismiss();
    }
}
