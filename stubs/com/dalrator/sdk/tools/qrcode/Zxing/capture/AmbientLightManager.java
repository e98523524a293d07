// Stands in for the scanner's torch control by ambient light: the torch belongs to the camera, which is absent here,
// so there is nothing to switch; the scanner's calls are taken and do nothing.
package com.dalrator.sdk.tools.qrcode.Zxing.capture;

import android.content.Context;

public class AmbientLightManager {
    public AmbientLightManager(Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDecoded() {
    }

    public void shutdown() {
    }
}
