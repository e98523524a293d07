/*
 * Getter-only holder for the banner answer; the JSON parser fills the private fields directly.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * Banner ads {retmsg[{adName, superLink}]}. adName holds the image address.
 */
public class BannerBean {

    /**
     * Null when the answer carries no retmsg.
     */
    private List<RetmsgBean> retmsg;

    public List<RetmsgBean> getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {
        private String adName;
        private String superLink;

        public String getAdName() {
            return adName;
        }

        public String getSuperLink() {
            return superLink;
        }
    }
}
