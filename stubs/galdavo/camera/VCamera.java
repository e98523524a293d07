// Stand-in for the small-video recorder SDK's VCamera: where recordings go, and the debug switch.
package galdavo.camera;

import android.content.Context;

import java.io.File;

public class VCamera {
    private static String videoCachePath;
    private static boolean debugMode;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** Makes the cache folder; without a set path, the app's external (or internal) cache is used. */
    public static void initialize(Context context) {
        if (videoCachePath == null) {
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            videoCachePath = dir.getPath() + "/";
        }
        new File(videoCachePath).mkdirs();
    }
}
