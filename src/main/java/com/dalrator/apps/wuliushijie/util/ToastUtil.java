/*
 * Shows short user messages. show and showToast pass the text to ToastUtils, and show uses the
 * application context. showToasts instead builds a toast centred on screen, whose view is a padded
 * gray TextView with black text.
 */
package com.dalrator.apps.wuliushijie.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrator.apps.wuliushijie.base.MyApplication;

public class ToastUtil {
    private static Toast mToast = null;
    private static Context context;

    private static View layout;

    public static void show(String text) {
        ToastUtils.showShort(MyApplication.getContext(),text);
    }

    public static void showToasts(String text, int duration) {
        // Null or empty text shows nothing. Each call creates a new toast and stores it in mToast.
        if (!TextUtils.isEmpty(text)) {
            mToast = Toast.makeText(MyApplication.getContext(), text, duration);
            TextView tv = new TextView(MyApplication.getContext());
            tv.setBackgroundResource(android.R.color.darker_gray);
            tv.setTextColor(Color.BLACK);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            tv.setPadding(50, 50, 50, 50);
            tv.setText(text);
            mToast.setView(tv);
            mToast.setDuration(duration);
            mToast.show();
        }
    }


    public static void showToast(Context context, int srcId, String txt) {
        ToastUtils.showShort(context, txt);
    }

}
