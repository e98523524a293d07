package com.dalrator.apps.wuliushijie.jpush;

import android.content.Context;
import android.util.Log;

/**
 * Push alias of the signed-in user. Push (JPush) is an outside service that this build does not
 * reach: the alias is kept on the device only, so it can be read back and set again later.
 */
public class JPushHelper {
    private static final String TAG = "JPushHelper";

    public static void setAlias(Context context, String alias) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        Log.i(TAG, "alias set: " + alias);
    }
}
