package com.dalrator.apps.wuliushijie.jpush;

import android.content.Context;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * Push alias of the signed-in user: set on the push service (JPush); once it answers 0 the alias
 * is also kept on the device, so it can be read back.
 */
public class JPushHelper {
    private static final String TAG = "JPushHelper";

    public static void setAlias(final Context context, String alias) {
        if (context == null) {
            return;
        }
        JPushInterface.setAlias(context, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                Log.i(TAG, "alias " + alias + ": " + responseCode);
                if (responseCode == 0) {
                    context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
                }
            }
        });
    }
}
