package com.dalrator.myapp;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The framework's page stack as the pages see it: the first page (main) and the page in front (current). */
public class AppContext {
    private static WeakReference<Activity> mainRef = new WeakReference<Activity>(null), currentRef = mainRef;

    /** Called by each page when it opens. */
    public static void attach(Activity activity) {
        if (mainRef.get() == null || mainRef.get().isFinishing()) mainRef = new WeakReference<Activity>(activity);
        currentRef = new WeakReference<Activity>(activity);
    }

    public static WeakReference<Activity> getCurrentRef() {
        return currentRef;
    }

    public static WeakReference<Activity> getMainActivityRef() {
        return mainRef;
    }

    /** Back on a page: closes the page in front. */
    public static void handleBack() {
        Activity current = currentRef.get();
        if (current != null) current.finish();
    }

    /** Before a page hands over to another: forgets a front page that is already closing. */
    public static void prepare() {
        Activity current = currentRef.get();
        if (current != null && current.isFinishing()) currentRef = mainRef;
    }
}
