/*
 * Holds a response whose retcode string comes with a list of RetmsgBean records, each a flat set
 * of order fields with getters and setters and no other logic. Values are stored and returned
 * exactly as set: reference fields start null and the numeric fields upDates and isVip start at 0
 * until written. Most fields, including weight, volume and distance, are Strings, so arithmetic on
 * them needs parsing by the caller, and Integer.parseInt or Double.parseDouble throw
 * NumberFormatException on blank or non-numeric text.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

public class MyOrderBean {

    /**
     * A String, so checks against an expected value need equals rather than ==.
     */
    private String retcode;
    /**
     * A list here, unlike the single retmsg object in LunTanMsgDetailBean; null and an empty list
     * are both possible and mean different things to a caller that iterates it.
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
     * One order record; its key id is a String, so two records are matched with equals, and no
     * equals or hashCode is defined, so the records themselves compare by identity.
     */
    public static class RetmsgBean {

        private String orderTypeID;
        private String cardate;
        /**
         * The only long field; it reads 0 when unset, which a caller cannot tell from a real zero,
         * while the date-like cardate and createTime are kept as Strings.
         */
        private long upDates;
        private String createTime;
        private String userID;
        private String cargoRecName;
        private String carSortID;
        private String carTypeID;
        private String weight;
        private String volume;
        private String cargoName;
        private String carRemark;
        private String startAddr;
        private String startDetailAddr;
        private String senderPhone;
        private String landline;
        private String endAddr;
        private String endDetailAddr;
        private String endPhone;
        private String startName;
        /**
         * Kept as a String, so sorting by it compares text, where 10 orders before 9, unless the
         * caller parses it to a number first.
         */
        private String distance;
        private String state;
        private String startId;
        private String contactsName;
        private String company;
        /**
         * An int that reads 0 when unset, while the UserBean classes in LunTanMsgDetailBean keep a
         * field of the same name as Object.
         */
        private int isVip;
        private String id;

        public String getOrderTypeID() {
            return orderTypeID;
        }

        public void setOrderTypeID(String orderTypeID) {
            this.orderTypeID = orderTypeID;
        }

        public String getCardate() {
            return cardate;
        }

        public void setCardate(String cardate) {
            this.cardate = cardate;
        }

        public long getUpDates() {
            return upDates;
        }

        public void setUpDates(long upDates) {
            this.upDates = upDates;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getCargoRecName() {
            return cargoRecName;
        }

        public void setCargoRecName(String cargoRecName) {
            this.cargoRecName = cargoRecName;
        }

        public String getCarSortID() {
            return carSortID;
        }

        public void setCarSortID(String carSortID) {
            this.carSortID = carSortID;
        }

        public String getCarTypeID() {
            return carTypeID;
        }

        public void setCarTypeID(String carTypeID) {
            this.carTypeID = carTypeID;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getCarRemark() {
            return carRemark;
        }

        public void setCarRemark(String carRemark) {
            this.carRemark = carRemark;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public void setStartAddr(String startAddr) {
            this.startAddr = startAddr;
        }

        public String getStartDetailAddr() {
            return startDetailAddr;
        }

        public void setStartDetailAddr(String startDetailAddr) {
            this.startDetailAddr = startDetailAddr;
        }

        public String getSenderPhone() {
            return senderPhone;
        }

        public void setSenderPhone(String senderPhone) {
            this.senderPhone = senderPhone;
        }

        public String getLandline() {
            return landline;
        }

        public void setLandline(String landline) {
            this.landline = landline;
        }

        public String getEndAddr() {
            return endAddr;
        }

        public void setEndAddr(String endAddr) {
            this.endAddr = endAddr;
        }

        public String getEndDetailAddr() {
            return endDetailAddr;
        }

        public void setEndDetailAddr(String endDetailAddr) {
            this.endDetailAddr = endDetailAddr;
        }

        public String getEndPhone() {
            return endPhone;
        }

        public void setEndPhone(String endPhone) {
            this.endPhone = endPhone;
        }

        public String getStartName() {
            return startName;
        }

        public void setStartName(String startName) {
            this.startName = startName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStartId() {
            return startId;
        }

        public void setStartId(String startId) {
            this.startId = startId;
        }

        public String getContactsName() {
            return contactsName;
        }

        public void setContactsName(String contactsName) {
            this.contactsName = contactsName;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /**
         * Returns 0 when isVip was never written, the same value as an explicit 0.
         */
        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        /**
         * May return null, since id is a String field with no default value.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
