// Stand-in for AMap navigation's AMapNaviListener (old API): navigation events.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

public interface AMapNaviListener {
    void onInitNaviFailure();
    void onInitNaviSuccess();
    void onStartNavi(int type);
    void onTrafficStatusUpdate();
    void onLocationChange(AMapNaviLocation location);
    void onGetNavigationText(int type, String text);
    void onEndEmulatorNavi();
    void onArriveDestination();
    void onCalculateRouteFailure(int errorCode);
    void onCalculateRouteSuccess();
    void onReCalculateRouteForTrafficJam();
    void onReCalculateRouteForYaw();
    void onGpsOpenStatus(boolean enabled);
    void onNaviInfoUpdate(NaviInfo info);
    void onArrivedWayPoint(int wayId);
    void onNaviInfoUpdated(AMapNaviInfo info);
}
