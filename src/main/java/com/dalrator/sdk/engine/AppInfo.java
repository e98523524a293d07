package com.dalrator.sdk.engine;

/** Identity of the framework app. */
public class AppInfo {
    public static String appId = EngineConfig.appId;
}
