/*
 * Holds a retCode string and a list of RetMsgBean records with the same kind of fields as
 * SafeNewBean's records. The outer field and accessor names use a capital C and M (getRetCode,
 * getRetMsg), unlike the retcode and retmsg spelling in the sibling beans, so callers must use
 * this spelling. Only the nested RetMsgBean implements Serializable. Single records can therefore
 * go through Java serialization, but the outer object cannot. Accessors store and return values as
 * given, with no checks or copies.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.io.Serializable;
import java.util.List;

public class SafeNewByKeywordBean {

    private String retCode;

    /**
     * Returned by reference and null until setRetMsg runs. A null list and an empty list are
     * distinct states, and each needs handling by readers.
     */
    private List<RetMsgBean> retMsg;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public List<RetMsgBean> getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(List<RetMsgBean> retMsg) {
        this.retMsg = retMsg;
    }

    /**
     * Compared with SafeDetailBean00.InsuranceBean, the fields are the same minus et_number, with
     * operation as a String. Compared with SafeNewBean.RetmsgBean, this class lacks et_number,
     * surrender and redEnvelope and adds insuVip and operation. Every field is a String or an int,
     * so serializing a record needs nothing beyond the interface declared here.
     */
    public static class RetMsgBean implements Serializable {
        private String createDate;
        private String insuId;
        private String coverage;
        private String userId;
        private String payStatus;
        /**
         * An int, so it reads 0 until set and cannot represent an absent value.
         * SafeNewBean.RetmsgBean keeps the same name as a String.
         */
        private int number;
        private String expectStartTime;
        private String goodsName;
        private String packType;
        private String downloadUrl;
        private String insuCompany;
        private String numberContent;
        private String departure;
        private String goodsAmount;
        private String loadType;
        private String policyNo;
        private String transportType;
        private String productType;
        private String destination;
        private String freightNo;
        /**
         * SafeNewBean.RetmsgBean has no insuVip, so copying one of these records into that class
         * drops this value.
         */
        private String insuVip;
        private String insuFee;
        private String updateDate;
        /**
         * A String here, whereas SafeDetailBean00.InsuranceBean types the same name as Object.
         */
        private String operation;
        private String carNo;
        private String flightNo;
        private String deliveryNo;
        private String stopovers;
        private String goodsType;
        private String insuType;
        private String holderName;
        private String insureName;
        private String holderPhone;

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

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getInsuType() {
            return insuType;
        }

        public void setInsuType(String insuType) {
            this.insuType = insuType;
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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getNumberContent() {
            return numberContent;
        }

        public void setNumberContent(String numberContent) {
            this.numberContent = numberContent;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getInsuVip() {
            return insuVip;
        }

        public void setInsuVip(String insuVip) {
            this.insuVip = insuVip;
        }

    }
}
