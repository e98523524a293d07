/*
 * Holds a shared key string and works out a storage directory path once, then reuses it.
 */
package com.dalrator.apps.wuliushijie.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

public class Constant {


    public static String ADDRESS = "address";

    private static String mPath = null;

    public static String pathAd(Context context) {
        // After the first call the cached path is returned, so any later context is ignored.
        if (!TextUtils.isEmpty(mPath)) {
            return mPath;
        }
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        // Uses the external cache directory when external storage is mounted and the internal
        // files directory otherwise.
        if (sdCardExist) {
            mPath = context.getExternalCacheDir().getAbsolutePath();
        } else {
            mPath = context.getFilesDir().getAbsolutePath();
        }
        return mPath;
    }


}
