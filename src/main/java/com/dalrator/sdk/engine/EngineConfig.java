package com.dalrator.sdk.engine;

/** Identity of the framework app and its server. */
public class EngineConfig {
    public static String appId = "", baseUrl = "";
}
