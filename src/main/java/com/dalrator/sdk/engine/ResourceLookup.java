package com.dalrator.sdk.engine;

import android.content.Context;

/** Finds resource ids from their "R.type.name" names in the running application's package. */
public class ResourceLookup {
    private static Context context;
    private static int loaded;

    /** The package context load() chose, else the running Application (looked up each time: it changes under a host). */
    public static Context context() {
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getId(String name) {
        String[] p = name.split("\\.");
        Context c = context();
        return p.length < 3 || c == null ? 0 : c.getResources().getIdentifier(p[2], p[1], c.getPackageName());
    }

    public static int getResourceId(String name) {
        return getId(name);
    }

    public static int getResId(String name) {
        return getId(name);
    }

    public static int getLoadedCount() {
        return loaded;
    }

    public static void load(String packageName) {
        if (packageName != null && !packageName.isEmpty() && context() != null) {
            try {
                context = context().createPackageContext(packageName, 0);
            } catch (Exception e) {
                return;
            }
        }
        loaded++;
    }

    public static int getInitState() {
        return loaded;
    }

    public static void init(String packageName) {
        load(packageName);
    }
}
