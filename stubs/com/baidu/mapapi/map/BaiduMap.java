// Stand-in for Baidu map's BaiduMap (held as a type only by the app).
package com.baidu.mapapi.map;

public class BaiduMap {
}
