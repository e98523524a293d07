/*
 * Static engine state created at class load; the first use of this class calls
 * ResourceLookup.context(). A set of URLs now loading is shared between threads through three
 * synchronized methods, so threads can check, mark and clear a URL without racing.
 */
package com.dalrator.sdk.engine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** State of the framework engine: app id, preferences, page loader and module manager. */
public class AppConfig {
    public static String appId = EngineConfig.appId;
    public static SharedPreferences preferences = ResourceLookup.context().getSharedPreferences("dalrator", Context.MODE_PRIVATE);
    public static SharedPreferences nextUiPrefs;
    public static DataLoader dataLoader = new DataLoader();
    public static ModuleManager moduleManager = new ModuleManager();
    /**
     * Marking a URL that is already marked changes nothing, and clearing an unmarked one changes
     * nothing either.
     */
    private static final Set<String> loading = new HashSet<String>();

    public static synchronized boolean isLoading(String url) {
        return loading.contains(url);
    }

    public static synchronized void markLoading(String url) {
        loading.add(url);
    }

    public static synchronized void doneLoading(String url) {
        loading.remove(url);
    }
}
