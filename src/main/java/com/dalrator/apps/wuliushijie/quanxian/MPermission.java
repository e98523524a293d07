/*
 * Resolves a request by reflection: the activity's own declared methods are scanned for an
 * annotation whose value equals the request code, and that method is called. request filters out
 * permissions already held before asking the system. onRequestPermissionsResult settles the whole
 * request on the first refused permission.
 */
package com.dalrator.apps.wuliushijie.quanxian;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission request: MPermission.with(activity).addRequestCode(code).permissions(...)
 * .request(). Permissions already held go straight to the activity's @OnMPermissionGranted(code)
 * method; otherwise the system asks, and the activity's onRequestPermissionsResult can hand the
 * answer to onRequestPermissionsResult here, which calls the @OnMPermissionGranted / Denied /
 * NeverAskAgain method for that code.
 */
public class MPermission {
    private final Activity activity;
    /**
     * Stays 0 unless addRequestCode is called; annotated methods are matched against this value.
     */
    private int requestCode;
    /**
     * Empty by default, so request with no permissions counts as all granted and calls the granted
     * method at once.
     */
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<String>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else {
            // Only the missing permissions are asked for, under this code, which the system
            // returns to the activity's callback.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    /** Hands the system's answer to the annotated method of the activity for requestCode. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as when the request is interrupted, is treated as denied.
        if (grantResults.length == 0) {
            invoke(activity, OnMPermissionDenied.class, requestCode);
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // A refused permission for which no rationale should be shown is taken as
                // never-ask-again.
                boolean neverAsk = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                // Falls back to the denied method when the activity has no never-ask-again method
                // for this code.
                if (!neverAsk || !invoke(activity, OnMPermissionNeverAskAgain.class, requestCode)) {
                    invoke(activity, OnMPermissionDenied.class, requestCode);
                }
                // Only the first refused permission decides; later results are not examined.
                return;
            }
        }
        invoke(activity, OnMPermissionGranted.class, requestCode);
    }

    /** Calls the no-argument method of target annotated with type(requestCode); false if none. */
    private static boolean invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        // getDeclaredMethods lists only methods of the activity's own class, not inherited ones.
        // setAccessible lets private ones run. The first match wins.
        for (Method m : target.getClass().getDeclaredMethods()) {
            Annotation a = m.getAnnotation(type);
            if (a != null && code(a) == requestCode) {
                try {
                    m.setAccessible(true);
                    // Called with no arguments, so an annotated method must take none. Any
                    // reflective failure is rethrown unchecked.
                    m.invoke(target);
                    return true;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return false;
    }

    private static int code(Annotation a) {
        if (a instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) a).value();
        }
        if (a instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) a).value();
        }
        // Reached only for OnMPermissionNeverAskAgain, the only other annotation type invoke is
        // given here.
        return ((OnMPermissionNeverAskAgain) a).value();
    }
}
