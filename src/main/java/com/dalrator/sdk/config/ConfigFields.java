/*
 * Each field copies its source when an instance is constructed, so an instance is a snapshot that
 * later changes to the sources do not alter.
 */
package com.dalrator.sdk.config;

/** The framework settings that the config screen lists. */
public class ConfigFields {
    private final int screenWidth = SdkConfig.screenWidth, textSizeBase = SdkConfig.textSizeBase;
    private final boolean hideBackButton = SdkConfig.hideBackButton, loggedIn = AppConfig.loggedIn;
    private final long rootItemId = SdkConfig.rootItemId;
    private final String serverUrl = SdkConfig.serverUrl, appId = com.dalrator.sdk.engine.EngineConfig.appId;
}
