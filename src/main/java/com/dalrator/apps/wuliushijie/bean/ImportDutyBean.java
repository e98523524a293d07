/*
 * Holds a reply with a retcode string and a nested RetmsgBean of four String values: limitMax,
 * rate, limitMin and minimum. The accessors pass the strings through untouched, so any parsing
 * into numbers is left to the caller.
 */
package com.dalrator.apps.wuliushijie.bean;

public class ImportDutyBean {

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

        /**
         * All four fields are Strings, so empty or non-numeric text is kept as is, and each stays
         * null until its setter runs.
         */
        private String limitMax;
        private String rate;
        private String limitMin;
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

        public String getLimitMin() {
            return limitMin;
        }

        public void setLimitMin(String limitMin) {
            this.limitMin = limitMin;
        }

        public String getMinimum() {
            return minimum;
        }

        public void setMinimum(String minimum) {
            this.minimum = minimum;
        }
    }
}
