/*
 * Wraps a return code string and one nested RetmsgBean holding sixteen fields, each reachable only
 * through its own getter and setter. A caller checks getRetcode(), then reads getRetmsg(), which
 * is null until setRetmsg runs. Dates are kept as long numbers and amounts as doubles, while
 * counts and most identifiers are text, and no conversion happens between them.
 */
package com.dalrator.apps.wuliushijie.bean;

public class SafeBean {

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
         * createDate and startDate are longs that read 0 when unset; nothing here orders them, so
         * startDate may be earlier or later than createDate.
         */
        private long createDate;
        private String transportationUtil;
        /**
         * userId is an int here, while SafeDetailBean keeps userId as a String; copying between
         * them needs Integer.toString or Integer.parseInt.
         */
        private int userId;
        private String insuranceNum;
        private String cargoName;
        /**
         * counts is text, so "3" must be parsed before arithmetic, and a value such as "3 boxes"
         * will not parse as a number.
         */
        private String counts;
        private String packType;
        /**
         * toll and insurance_Money are doubles, so 0.1 and 0.2 add to 0.30000000000000004; round
         * before comparing or showing amounts.
         */
        private double toll;
        private String invoice;
        private String insured;
        private long startDate;
        private String startAddr;
        private String endAddr;
        /**
         * The underscore carries into the accessor names getInsurance_Money and
         * setInsurance_Money, and painsurance_Id follows the same pattern.
         */
        private double insurance_Money;
        private String painsurance_Id;
        private int status;

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getEndAddr() {
            return endAddr;
        }

        public void setEndAddr(String endAddr) {
            this.endAddr = endAddr;
        }

        public String getInsuranceNum() {
            return insuranceNum;
        }

        public void setInsuranceNum(String insuranceNum) {
            this.insuranceNum = insuranceNum;
        }

        public double getInsurance_Money() {
            return insurance_Money;
        }

        public void setInsurance_Money(double insurance_Money) {
            this.insurance_Money = insurance_Money;
        }

        public String getInsured() {
            return insured;
        }

        public void setInsured(String insured) {
            this.insured = insured;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getPackType() {
            return packType;
        }

        public void setPackType(String packType) {
            this.packType = packType;
        }

        public String getPainsurance_Id() {
            return painsurance_Id;
        }

        public void setPainsurance_Id(String painsurance_Id) {
            this.painsurance_Id = painsurance_Id;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public void setStartAddr(String startAddr) {
            this.startAddr = startAddr;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getToll() {
            return toll;
        }

        public void setToll(double toll) {
            this.toll = toll;
        }

        public String getTransportationUtil() {
            return transportationUtil;
        }

        public void setTransportationUtil(String transportationUtil) {
            this.transportationUtil = transportationUtil;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
