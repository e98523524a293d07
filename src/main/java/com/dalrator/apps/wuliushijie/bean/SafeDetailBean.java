/*
 * Holds one detailed record as a return code and a nested RetmsgBean whose fields are all text,
 * apart from one nested RedEnveLopeBean that holds a single quota string. The outer class and both
 * nested classes implement Serializable, so a whole instance, nested objects included, can be
 * written with Java object serialization. Like the other beans here, it stores and returns values
 * unchanged and validates nothing.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared in any of the three classes, so the JVM computes one from each
 * class's shape. Adding or removing a field changes that value, and bytes written before the
 * change then fail to read back with InvalidClassException.
 */
public class SafeDetailBean implements Serializable{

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
     * Static nested, so serializing it does not pull in an outer SafeDetailBean. Every field it
     * holds is either a String or a RedEnveLopeBean, both serializable, which keeps the whole
     * object graph writable.
     */
    public static class RetmsgBean implements Serializable{
        private String insuCompany;
        private String insuType;
        private String productType;
        private String holderName;
        private String holderPhone;
        private String insureName;
        private String packType;
        private String goodsType;
        private String loadType;
        private String goodsName;
        private String goodsAmount;
        private String transportType;
        private String departure;
        private String stopovers;
        private String destination;
        /**
         * expectStartTime, createDate and updateDate are strings, unlike the long dates in
         * SafeBean, so ordering them needs parsing. Comparing raw text orders by characters:
         * "9:00" sorts after "10:00".
         */
        private String expectStartTime;
        /**
         * coverage, insuFee and goodsAmount are text, so a value like "100.50" must go through new
         * BigDecimal or Double.parseDouble before any calculation.
         */
        private String coverage;
        private String insuFee;
        /**
         * number and numberContent are separate fields; setting one does not touch the other.
         */
        private String number;
        private String deliveryNo;
        private String freightNo;
        private String flightNo;
        private String carNo;
        private String createDate;
        private String updateDate;
        /**
         * userId is a String here but an int in SafeBean; Integer.parseInt converts it and throws
         * NumberFormatException on null or non-digit text.
         */
        private String userId;
        private String payStatus;

        /**
         * Null until setRedEnvelope runs, so getRedEnvelope().getQuota() throws
         * NullPointerException when none was set.
         */
        private RedEnveLopeBean redEnvelope;
        private String downloadUrl;
        private String policyNo;
        private String insuId;
        private String numberContent;

        public RedEnveLopeBean getRedEnvelope() {
            return redEnvelope;
        }

        public void setRedEnvelope(RedEnveLopeBean redEnvelope) {
            this.redEnvelope = redEnvelope;
        }

        public String getInsuId() {
            return insuId;
        }

        public void setInsuId(String insuId) {
            this.insuId = insuId;
        }

        public String getInsuCompany() {
            return insuCompany;
        }

        public void setInsuCompany(String insuCompany) {
            this.insuCompany = insuCompany;
        }

        public String getInsuType() {
            return insuType;
        }

        public void setInsuType(String insuType) {
            this.insuType = insuType;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getHolderName() {
            return holderName;
        }

        public void setHolderName(String holderName) {
            this.holderName = holderName;
        }

        public String getHolderPhone() {
            return holderPhone;
        }

        public void setHolderPhone(String holderPhone) {
            this.holderPhone = holderPhone;
        }

        public String getInsureName() {
            return insureName;
        }

        public void setInsureName(String insureName) {
            this.insureName = insureName;
        }

        public String getPackType() {
            return packType;
        }

        public void setPackType(String packType) {
            this.packType = packType;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getLoadType() {
            return loadType;
        }

        public void setLoadType(String loadType) {
            this.loadType = loadType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(String goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public String getTransportType() {
            return transportType;
        }

        public void setTransportType(String transportType) {
            this.transportType = transportType;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getStopovers() {
            return stopovers;
        }

        public void setStopovers(String stopovers) {
            this.stopovers = stopovers;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getExpectStartTime() {
            return expectStartTime;
        }

        public void setExpectStartTime(String expectStartTime) {
            this.expectStartTime = expectStartTime;
        }

        public String getCoverage() {
            return coverage;
        }

        public void setCoverage(String coverage) {
            this.coverage = coverage;
        }

        public String getInsuFee() {
            return insuFee;
        }

        public void setInsuFee(String insuFee) {
            this.insuFee = insuFee;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDeliveryNo() {
            return deliveryNo;
        }

        public void setDeliveryNo(String deliveryNo) {
            this.deliveryNo = deliveryNo;
        }

        public String getFreightNo() {
            return freightNo;
        }

        public void setFreightNo(String freightNo) {
            this.freightNo = freightNo;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public String getNumberContent() {
            return numberContent;
        }

        public void setNumberContent(String numberContent) {
            this.numberContent = numberContent;
        }


        /**
         * Declared inside RetmsgBean, so outside code names it
         * SafeDetailBean.RetmsgBean.RedEnveLopeBean. It must stay Serializable, or writing a
         * RetmsgBean that holds one fails with NotSerializableException.
         */
        public static class RedEnveLopeBean implements Serializable{
            /**
             * Package-private rather than private, so classes in this package can read and write
             * quota directly without the accessors.
             */
            String quota;

            public String getQuota() {
                return quota;
            }

            public void setQuota(String quota) {
                this.quota = quota;
            }
        }
    }
}
