/*
 * Looks up a drawable resource id by name in the app's own package; getIdentifier yields 0 when no
 * such drawable exists.
 */
package com.dalrator.apps.wuliushijie.util;

import android.content.Context;

public class ResourceUtil {
    public static int getIdByName(Context context, StringBuilder idName) {

        int id = context.getResources().getIdentifier(idName.toString(), "drawable", context.getPackageName());
        return id;
    }
}
