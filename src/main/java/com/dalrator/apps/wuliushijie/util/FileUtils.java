package com.dalrator.apps.wuliushijie.util;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder for recorded clips (DCIM/wuliushjie/, see LuntanFragment.initSmallVideo).
 */
public class FileUtils {

    /** Makes the folder when storage is mounted. */
    public static void init() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "wuliushjie");
            if (!dir.exists() && !dir.mkdirs()) {
                LogUtil.e("FileUtils", "cannot create " + dir);
            }
        }
    }
}
