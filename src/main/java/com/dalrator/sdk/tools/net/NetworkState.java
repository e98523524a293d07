/*
 * Returns the active network's ConnectivityManager type constant, or NO_NETWORK when there is no
 * active network or it is not connected.
 */
package com.dalrator.sdk.tools.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Kind of network the device has now. */
public class NetworkState {
    public static final int NO_NETWORK = -1;

    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null || !info.isConnected() ? NO_NETWORK : info.getType();
    }
}
