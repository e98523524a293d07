// Stand-in for AMap navigation's AMapNavi (old API, not served): no routing service here, so a drive
// route with a start and an end is accepted and reported calculated at once; navigation only records its mode.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class AMapNavi {
    public static final int GPSNaviMode = 1, DrivingDefault = 0;
    private static AMapNavi instance;
    private AMapNaviListener listener;
    private int naviMode;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        this.listener = listener;
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || to == null || from.isEmpty() || to.isEmpty()) return false;
        final AMapNaviListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onCalculateRouteSuccess();
            }
        });
        return true;
    }

    public boolean startNavi(int mode) {
        naviMode = mode;
        return true;
    }

    public void stopNavi() {
        naviMode = 0;
    }
}
