/*
 * Holds coordinate-type strings for location data and a shared array of five ascending weights.
 */
package com.dalrator.apps.wuliushijie.service;

public class Utils {

    public static final String CoorType_BD09LL = "bd09ll";  //百度
    public static final String CoorType_BD09MC = "bd09";  //百度墨卡托
    public static final String CoorType_GCJ02 = "gcj02"; //国测局

    //权值
    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
}
