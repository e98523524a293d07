/*
 * Holds a reply with a retcode string and a nested RetmsgBean carrying one int, forWarding; the
 * accessors store and return values unchanged, and an unset forWarding reads as 0.
 */
package com.dalrator.apps.wuliushijie.bean;

public class BrowseBean {
    private String retcode;
    private RetmsgBean retmsg;
    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(RetmsgBean retmsg) {
        this.retmsg = retmsg;
    }

    public static class RetmsgBean {

        private int forWarding;

        public int getForWarding() {
            return forWarding;
        }

        public void setForWarding(int forWarding) {
            this.forWarding = forWarding;
        }
    }
}
