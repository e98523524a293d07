/*
 * Starts a direct phone call to the given number through an ACTION_CALL intent, first checking the
 * CALL_PHONE runtime permission on API 23 and above.
 */
package com.dalrator.apps.wuliushijie.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 拨打电话
 */

public class PhoneCallUtil {
    //拨打电话
    public static void call(Activity mActivity, String phoneNum) {
        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));

        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // When the permission is not granted, only the permission prompt is shown, with
                // request code 0. No call starts, so the call must be made again after the user
                // grants it.
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE},
                        0);
            } else
                mActivity.startActivity(intent);
        } else {
            mActivity.startActivity(intent);
        }
    }
}
