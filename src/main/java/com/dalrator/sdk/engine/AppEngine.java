package com.dalrator.sdk.engine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalrator.sdk.ui.stage.base.UIViewAcitivity;

/** The framework's page settings: the "next_ui" preferences that the next page reads, and its page table. */
public class AppEngine {
    public static SharedPreferences preferences = ResourceLookup.context().getSharedPreferences("next_ui", Context.MODE_PRIVATE);

    /** Maps page types to the screen that shows them: every module page is hosted by UIViewAcitivity. */
    public static class PageTable {
        public static Class<?> getPageClass(int type) {
            return UIViewAcitivity.class;
        }

        /** Opens the page of the given type, handing it the params. */
        public static void openPage(Integer type, String params) {
            preferences.edit().putInt("type", type).putString("params", params).commit();
            Context context = ResourceLookup.context();
            context.startActivity(new Intent(context, getPageClass(type)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
