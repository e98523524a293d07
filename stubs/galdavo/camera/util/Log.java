// Stand-in for the small-video recorder SDK's Log: hands on to android.util.Log.
package galdavo.camera.util;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
