// Stand-in for AMap navigation's AMapNaviViewListener (old API): clicks on the navigation view.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();
    void onNaviCancel();
    void onNaviTurnClick();
    void onNextRoadClick();
    void onScanViewButtonClick();
    void onLockMap(boolean locked);
    void onNaviMapMode(int mode);
}
