/*
 * Holds a retcode string and one RetmsgBean with six String values. Their names match
 * SafeDetailBean00.RetmsgBean, where minimum, rate and myPurse are doubles instead. Nothing here
 * parses or converts, so every value stays as the text it was set to and reads null until set.
 */
package com.dalrator.apps.wuliushijie.bean;

public class SafeMsgBean {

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

    /**
     * rate, myPurse and minimum are Strings, so arithmetic on them needs Double.parseDouble, which
     * throws on null and on non-numeric text.
     */
    public static class RetmsgBean {
        private String limitMax;
        private String rate;
        private String insuVip;
        private String limitMin;
        private String myPurse;
        private String minimum;

        public String getLimitMax() {
            return limitMax;
        }

        public void setLimitMax(String limitMax) {
            this.limitMax = limitMax;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getInsuVip() {
            return insuVip;
        }

        public void setInsuVip(String insuVip) {
            this.insuVip = insuVip;
        }

        public String getLimitMin() {
            return limitMin;
        }

        public void setLimitMin(String limitMin) {
            this.limitMin = limitMin;
        }

        public String getMyPurse() {
            return myPurse;
        }

        public void setMyPurse(String myPurse) {
            this.myPurse = myPurse;
        }

        public String getMinimum() {
            return minimum;
        }

        public void setMinimum(String minimum) {
            this.minimum = minimum;
        }
    }
}
