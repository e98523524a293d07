/*
 * Carries the nonce, timestamp and signature for a WeChat payment, all kept as text under retmsg.
 */
package com.dalrator.apps.wuliushijie.bean;

/**
 * The signature of a WeChat prepay order {retcode, retmsg{nonceStr, timeStamp, paySign}}.
 */
public class WXPayBean2 {

    private RetmsgBean retmsg;

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {

        private String nonceStr;
        private String timeStamp;
        /**
         * Taken exactly as given; nothing here checks it against the nonce or the timestamp.
         */
        private String paySign;

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
