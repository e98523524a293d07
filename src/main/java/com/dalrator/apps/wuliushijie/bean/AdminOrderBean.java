/*
 * Models a paged reply: a retcode string, then a RetmsgBean holding total and pages counts and a
 * list of ListBean entries. Each entry is an order record with addresses, contact details, vehicle
 * and cargo fields, a state string and an int status. Data moves only through getters and setters
 * that store and return values unchanged, with no validation or copying.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.io.Serializable;
import java.util.List;

public class AdminOrderBean {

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
     * The counts default to 0 and the list to null, so a reply that never fills them gives zero
     * counts and a null list rather than an empty one.
     */
    public static class RetmsgBean {

        private int total;
        private int pages;
        /**
         * getList hands back this same List object, not a copy, so adding or removing entries
         * through the returned list changes what this bean holds.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field is a String, int or long, so marking only this class Serializable lets an
         * entry be serialized on its own. With no serialVersionUID declared, the JVM derives one
         * from the class shape, so adding, removing or retyping a field makes older serialized
         * entries fail to load.
         */
        public static class ListBean implements Serializable {

            private String carSortID;
            private String carRemark;
            /**
             * isVip is an int, not a boolean, so any integer is kept as given, and it reads 0 when
             * never set.
             */
            private int isVip;
            private String cargoRecName;
            private String orderTypeID;
            /**
             * upDates and cardate are longs, so they can hold values past the int range, and both
             * read 0 when never set.
             */
            private long upDates;
            private String contactsName;
            private String carTypeID;
            /**
             * landline and senderPhone stay Strings, so leading zeros, spaces or symbols in them
             * are kept exactly.
             */
            private String landline;
            private long cardate;
            private String company;
            private String senderPhone;
            private String startAddr;
            private String endAddr;
            private String id;
            private String startId;
            private String state;
            private String userID;
            /**
             * volume and weight are Strings, so text such as an empty value or an added unit is
             * kept as given and must be parsed before any arithmetic.
             */
            private String volume;
            private String weight;
            // 0 发布中, 1 完成, 2 取消
            private int status;
            private String hpUrl;

            public long getCardate() {
                return cardate;
            }

            public void setCardate(long cardate) {
                this.cardate = cardate;
            }

            public String getCarSortID() {
                return carSortID;
            }

            public void setCarSortID(String carSortID) {
                this.carSortID = carSortID;
            }

            public String getCarRemark() {
                return carRemark;
            }

            public void setCarRemark(String carRemark) {
                this.carRemark = carRemark;
            }

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public String getCargoRecName() {
                return cargoRecName;
            }

            public void setCargoRecName(String cargoRecName) {
                this.cargoRecName = cargoRecName;
            }

            public String getOrderTypeID() {
                return orderTypeID;
            }

            public void setOrderTypeID(String orderTypeID) {
                this.orderTypeID = orderTypeID;
            }

            public long getUpDates() {
                return upDates;
            }

            public void setUpDates(long upDates) {
                this.upDates = upDates;
            }

            public String getContactsName() {
                return contactsName;
            }

            public void setContactsName(String contactsName) {
                this.contactsName = contactsName;
            }

            public String getCarTypeID() {
                return carTypeID;
            }

            public void setCarTypeID(String carTypeID) {
                this.carTypeID = carTypeID;
            }

            public String getLandline() {
                return landline;
            }

            public void setLandline(String landline) {
                this.landline = landline;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getSenderPhone() {
                return senderPhone;
            }

            public void setSenderPhone(String senderPhone) {
                this.senderPhone = senderPhone;
            }

            public String getStartAddr() {
                return startAddr;
            }

            public void setStartAddr(String startAddr) {
                this.startAddr = startAddr;
            }

            public String getEndAddr() {
                return endAddr;
            }

            public void setEndAddr(String endAddr) {
                this.endAddr = endAddr;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStartId() {
                return startId;
            }

            public void setStartId(String startId) {
                this.startId = startId;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getUserID() {
                return userID;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            /**
             * Returns the stored int without mapping it to a meaning, so values other than the
             * three listed at the field come back unchanged, and an unset status reads 0.
             */
            public int getStatus() {
                return status;
            }

            public String getHpUrl() {
                return hpUrl;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }
}
