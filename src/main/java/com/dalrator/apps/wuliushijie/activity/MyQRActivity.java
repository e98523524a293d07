package com.dalrator.apps.wuliushijie.activity;

/**
 * "My share gift" in the settings: the user's invite. No QR code library is on the class path, so
 * the invite link is shown as text instead of as a QR code.
 */
public class MyQRActivity extends GiftActivity {

    @Override
    protected String getTitleText() {
        return "我的分享有礼";
    }
}
