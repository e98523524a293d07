/*
 * Holds the reply to an insurance submission as plain data: an outer object carries a return code
 * and one nested message object, which in turn carries limit, rate and balance values and one
 * nested insurance record. The three classes share no state and run no logic. Each getter returns
 * its field as stored and each setter overwrites it without checks. Any parsing, validation or
 * consistency between the levels is left to the code that fills or reads these objects.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.io.Serializable;

/**
 * 功能描述：定义post 安全险后 ，返回数据
 */

public class LastSafeMsgBean {

/**
 * Stored as text, so checking it against an expected code is a string comparison such as equals,
 * not a numeric one; it stays null until set.
 */
private String retcode;
/**
 * Single nested payload that stays null until setRetmsg is called, so a caller reading
 * getRetmsg().getInsurance() must handle a null at either step.
 */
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
 * Static nested class, so it can be created without an outer instance; unlike InsuranceBean it
 * does not implement Serializable.
 */
public static class RetmsgBean {

    private InsuranceBean insurance;
    /**
     * limitMax, limitMin, rate and minimum are all Strings, so any arithmetic or comparison with
     * them needs parsing first, and parsing can throw on null or non-numeric text.
     */
    private String limitMax;
    private String rate;
    private String insuVip;
    private String limitMin;
    /**
     * The only numeric field at this level: a primitive double that reads 0.0 when never set, so
     * an unset balance looks the same as a zero one, while the String fields stay null.
     */
    private double myPurse;
    /**
     * Independent of InsuranceBean.userId; setting one never updates the other.
     */
    private String userId;
    private String minimum;

    public InsuranceBean getInsurance() {
        return insurance;
    }

    public void setInsurance(InsuranceBean insurance) {
        this.insurance = insurance;
    }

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

    public double getMyPurse() {
        return myPurse;
    }

    public void setMyPurse(double myPurse) {
        this.myPurse = myPurse;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    /**
     * Implements Serializable but declares no serialVersionUID, so Java derives one from the class
     * shape; adding, removing or retyping a field changes it, and previously serialized instances
     * then fail to load with InvalidClassException. Serializing an instance also throws
     * NotSerializableException if operation holds an object that is not Serializable.
     */
    public static class InsuranceBean implements Serializable{

        private String insuId;
        private String insuCompany;
        private String productType;
        private String insuType;
        private String insureName;
        private String holderName;
        private String holderPhone;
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
         * expectStartTime, createDate and updateDate are kept as Strings; this class does no date
         * parsing or formatting, so their format is whatever the filler supplied.
         */
        private String expectStartTime;
        /**
         * coverage and insuFee are Strings as well, so any fee or amount arithmetic must parse
         * them first.
         */
        private String coverage;
        private String insuFee;
        private String deliveryNo;
        private String freightNo;
        private String createDate;
        private String updateDate;
        private String userId;
        private String payStatus;
        private String downloadUrl;
        private String policyNo;
        /**
         * Primitive int, so it reads 0 when never set, while numberContent and the other text
         * fields read null.
         */
        private int number;
        private String numberContent;
        /**
         * Typed as Object, so it holds whatever was passed in; readers must check or cast its
         * runtime type, and a wrong cast throws ClassCastException.
         */
        private Object operation;
        private String insuVip;
        /**
         * Underscored name kept as it stands; its getter and setter sit above the constructor
         * rather than with the other accessors.
         */
        private String et_number;
        private String flightNo;
        private String carNo;

        public String getEt_number() {
            return et_number;
        }

        public void setEt_number(String et_number) {
            this.et_number = et_number;
        }

        /**
         * The only declared constructor, so new InsuranceBean() with no arguments does not compile
         * and every caller must pass all 34 values. Parameter order differs from field order:
         * holderName, holderPhone, insureName and et_number follow insuType, and flightNo and
         * carNo follow freightNo. Most neighbours are Strings, so two arguments in swapped
         * positions still compile and each lands in the other's field. Each parameter is assigned
         * to the field of the same name.
         */
        public InsuranceBean(String insuId, String insuCompany, String productType, String insuType, String holderName, String holderPhone, String insureName,String et_number, String packType, String goodsType, String loadType, String goodsName, String goodsAmount, String transportType, String departure, String stopovers, String destination, String expectStartTime, String coverage, String insuFee, String deliveryNo, String freightNo,String flightNo,String carNo, String createDate, String updateDate, String userId, String payStatus, String downloadUrl, String policyNo, int number, String numberContent, Object operation, String insuVip) {
            this.insuId = insuId;
            this.insuCompany = insuCompany;
            this.productType = productType;
            this.insuType = insuType;
            this.holderName = holderName;
            this.holderPhone = holderPhone;
            this.insureName = insureName;
            this.et_number = et_number;
            this.packType = packType;
            this.goodsType = goodsType;
            this.loadType = loadType;
            this.goodsName = goodsName;
            this.goodsAmount = goodsAmount;
            this.transportType = transportType;
            this.departure = departure;
            this.stopovers = stopovers;
            this.destination = destination;
            this.expectStartTime = expectStartTime;
            this.coverage = coverage;
            this.insuFee = insuFee;
            this.deliveryNo = deliveryNo;
            this.freightNo = freightNo;
            this.flightNo = flightNo;
            this.carNo = carNo;
            this.createDate = createDate;
            this.updateDate = updateDate;
            this.userId = userId;
            this.payStatus = payStatus;
            this.downloadUrl = downloadUrl;
            this.policyNo = policyNo;
            this.number = number;
            this.numberContent = numberContent;
            this.operation = operation;
            this.insuVip = insuVip;
        }



        /**
         * Every accessor below is a plain get or set on one field with no checks or side effects;
         * the setters keep an instance mutable after the constructor has filled it.
         */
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

        public Object getOperation() {
            return operation;
        }

        public void setOperation(Object operation) {
            this.operation = operation;
        }

        /**
         * Same name as RetmsgBean.insuVip but a separate field; reading one tells nothing about
         * the other.
         */
        public String getInsuVip() {
            return insuVip;
        }

        public void setInsuVip(String insuVip) {
            this.insuVip = insuVip;
        }
    }
}
}
