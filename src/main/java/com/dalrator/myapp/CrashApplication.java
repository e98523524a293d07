/*
 * A single shared instance keeps weak references to every activity passed to addActivity, so the
 * registry does not keep closed screens alive.
 */
package com.dalrator.myapp;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Registry of the framework screens that have been opened. */
public class CrashApplication {
    private static final CrashApplication instance = new CrashApplication();
    private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static CrashApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<Activity>(activity));
    }
}
