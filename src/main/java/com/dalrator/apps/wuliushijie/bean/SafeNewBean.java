/*
 * Holds a retcode string and a list of RetmsgBean records, each of which may carry one
 * RedEnveLopeBean. The outer class, the record class and the nested bean all implement
 * Serializable, so the whole graph can pass through Java object serialization, provided the List
 * stored is itself a serializable implementation. Accessors store and return values as given, with
 * no checks or copies. Compared with SafeDetailBean00's InsuranceBean, the records keep number as
 * a String and add a surrender flag and a redEnvelope reference.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.io.Serializable;
import java.util.List;

public class SafeNewBean implements Serializable{

    private String retcode;

    /**
     * Stored and returned by reference, so adding or removing through the List that getRetmsg
     * returns changes this bean. It is null until setRetmsg runs, so iterating it needs a null
     * check first.
     */
    private List<RetmsgBean> retmsg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<RetmsgBean> getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(List<RetmsgBean> retmsg) {
        this.retmsg = retmsg;
    }

    /**
     * Implementing Serializable here matters as well as on the outer class. Java serialization
     * writes every reachable object, and a non-serializable element makes writeObject throw
     * NotSerializableException.
     */
    public static class RetmsgBean implements Serializable{
        private String createDate;
        private String insuId;
        private String coverage;
        private String userId;
        private String payStatus;
        /**
         * A String in this class, unlike the int field of the same name in
         * SafeDetailBean00.InsuranceBean and SafeNewByKeywordBean.RetMsgBean.
         */
        private String number;
        private String expectStartTime;
        private String goodsName;
        private String packType;
        private String et_number;
        private String downloadUrl;
        private String insuCompany;
        private String numberContent;
        private String departure;
        private String goodsAmount;
        private String loadType;
        private String transportType;
        private String productType;
        private String destination;
        private String freightNo;
        private String insuFee;
        private String updateDate;
        private String carNo;
        private String flightNo;
        private String deliveryNo;
        private String stopovers;
        private String goodsType;
        private String insuType;
        private String holderName;
        private String insureName;
        private String holderPhone;
        /**
         * A primitive boolean, so it reads false until setSurrender is called and can never be
         * null.
         */
        private boolean surrender;
        private String policyNo;
        /**
         * Null until setRedEnvelope is called, so a chain like getRedEnvelope().getQuota() needs a
         * null check on the first step.
         */
        private RedEnveLopeBean redEnvelope;

        public RedEnveLopeBean getRedEnvelope() {
            return redEnvelope;
        }

        public void setRedEnvelope(RedEnveLopeBean redEnvelope) {
            this.redEnvelope = redEnvelope;
        }
        /**
         * Returns the primitive field autoboxed to Boolean, so the result is never null.
         * isSurrender reads the same field unboxed, and the two getters always agree.
         */
        public Boolean getSurrender() {
            return surrender;
        }

        public void setSurrender(boolean surrender) {
            this.surrender = surrender;
        }

        public String getInsuId() {
            return insuId;
        }

        public void setInsuId(String insuId) {
            this.insuId = insuId;
        }

        public String getInsuType() {
            return insuType;
        }

        public void setInsuType(String insuType) {
            this.insuType = insuType;
        }

        public String getInsuCompany() {
            return insuCompany;
        }

        public void setInsuCompany(String insuCompany) {
            this.insuCompany = insuCompany;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        /**
         * Second reader of the surrender field alongside getSurrender; this one returns the
         * primitive without boxing.
         */
        public boolean isSurrender() {
            return surrender;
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


        public String getEt_number() {
            return et_number;
        }

        public void setEt_number(String et_number) {
            this.et_number = et_number;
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
         * Serializable for the same reason as its enclosing class: without it, a RetmsgBean
         * holding a non-null redEnvelope could not be serialized.
         */
        public static class RedEnveLopeBean implements Serializable{
            /**
             * Has no access modifier, so any code in this package can read or write quota
             * directly, bypassing getQuota and setQuota. It is null until set.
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
