/*
 * Carries the newest version string and its download address under retMsg, with a capital M like
 * several other beans here. Comparing versions is left to the caller.
 */
package com.dalrator.apps.wuliushijie.bean;

/**
 * The latest Android version {retCode, retMsg{appVersion, downloadUrl}}.
 */
public class UpdateBean {

    private RetMsgBean retMsg;

    public RetMsgBean getRetMsg() {
        return retMsg;
    }

    public static class RetMsgBean {

        private String appVersion;
        private String downloadUrl;

        public String getAppVersion() {
            return appVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
