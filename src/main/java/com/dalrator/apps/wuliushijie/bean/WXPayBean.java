/*
 * Wraps only the prepay id of a WeChat order under retmsg; WXWalletBean reuses this shape
 * unchanged.
 */
package com.dalrator.apps.wuliushijie.bean;

/**
 * A WeChat prepay order {retcode, retmsg{prepayId}}.
 */
public class WXPayBean {

    private RetmsgBean retmsg;

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {

        private String prepayId;

        public String getPrepayId() {
            return prepayId;
        }
    }
}
