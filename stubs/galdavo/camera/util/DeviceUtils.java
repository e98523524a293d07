// Stand-in for the small-video recorder SDK's DeviceUtils.
package galdavo.camera.util;

import android.os.Build;

public class DeviceUtils {
    public static boolean isZte() {
        return String.valueOf(Build.MANUFACTURER).toLowerCase().contains("zte");
    }
}
