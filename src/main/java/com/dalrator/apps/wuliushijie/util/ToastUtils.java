package com.dalrator.apps.wuliushijie.util;

import android.content.Context;
import android.widget.Toast;

import com.dalrator.apps.wuliushijie.base.MyApplication;

/**
 * Short toast. A null context (e.g. from an http class built without one) falls back to the
 * application's.
 */
public class ToastUtils {

    public static void showShort(Context context, String text) {
        Context c = context != null ? context : MyApplication.getContext();
        if (c != null && text != null) {
            Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
        }
    }
}
