// Stand-in for AMap navigation's AMapNaviLocation (old API): its navigation data; the stand-in reports none.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
