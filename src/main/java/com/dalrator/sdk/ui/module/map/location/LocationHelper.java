/*
 * Wraps a Baidu LocationClient built on the application context. startLocation registers a
 * listener that forwards each usable fix as longitude, latitude and address, then starts the
 * client; stop and release both stop it. Null locations and fixes typed as server errors are
 * dropped without calling the listener.
 */
package com.dalrator.sdk.ui.module.map.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/** Gets the device position from the Baidu location client and hands it on as longitude, latitude and address. */
public class LocationHelper {
    /** Receives one position fix. */
    public interface BaiduLocationListener {
        void onReceiveLocation(double lon, double lat, String address);
    }

    private final LocationClient client;

    public LocationHelper(Context context) {
        // The application context keeps the client from holding on to a screen.
        client = new LocationClient(context.getApplicationContext());
    }

    /**
     * The listener is called once per fix until stop, not just a single time.
     */
    public void startLocation(final BaiduLocationListener listener) {
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                    // A missing street address arrives as "", so the listener never receives null
                    // for it.
                    listener.onReceiveLocation(location.getLongitude(), location.getLatitude(),
                            location.getAddrStr() != null ? location.getAddrStr() : "");
                }
            }

            @Override
            public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            }
        });
        client.start();
    }

    /**
     * Does the same as startLocation.
     */
    public void setLocationResultListener(BaiduLocationListener listener) {
        startLocation(listener);
    }

    public void stop() {
        client.stop();
    }

    public void release() {
        client.stop();
    }
}
