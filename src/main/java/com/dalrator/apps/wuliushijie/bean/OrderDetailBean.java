/*
 * Holds one order record as a two-level value object: an outer wrapper carrying a return code
 * string and a nested RetmsgBean carrying the order's fields. Callers read retcode from the
 * wrapper first and then reach the details through getRetmsg(). Neither level does any work beyond
 * storing and returning what was set. No field is initialised, so object fields start null and
 * numeric fields start at 0 until a setter runs, and retmsg itself is null until setRetmsg is
 * called.
 */
package com.dalrator.apps.wuliushijie.bean;

public class OrderDetailBean {

    /**
     * Kept as a String, so any check against a success code must use equals rather than ==,
     * because two equal strings need not be the same object.
     */
    private String retcode;

    /**
     * Null until set; every read of order data goes through this reference, so a chained
     * getRetmsg().getX() call throws NullPointerException when no message was set.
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
     * Static nested, so it can be created without an outer instance. It is a different type from
     * the RetmsgBean classes nested in the other beans of this package, so code that uses more
     * than one must qualify it as OrderDetailBean.RetmsgBean.
     */
    public static class RetmsgBean {
        /**
         * An int status and a String state sit side by side; status reads 0 both when set to 0 and
         * when never set, so 0 cannot mark an absent value.
         */
        private int status;
        private String state;
        private String userID;
        /**
         * Object-typed fields such as this one accept a value of any type, so a String, a number
         * or null may be stored; callers must check with instanceof before casting.
         */
        private Object cargoRecName;
        private String company;
        private String orderTypeID;
        private String carSortID;
        private String carTypeID;
        /**
         * Weight and volume are held as text, so arithmetic needs parsing first: "2.5" becomes 2.5
         * through Double.parseDouble, while null or non-numeric text will not parse.
         */
        private String weight;
        private String volume;
        private Object cargoName;
        private String carRemark;
        private String contactsName;
        private String senderPhone;
        private String landline;
        private Object startDetailAddr;
        private String startAddr;
        private Object endDetailAddr;
        private String endAddr;
        private Object startName;
        private Object endPhone;
        private Object distance;
        private String id;
        /**
         * These three long fields can hold whole numbers beyond int range; the class stores them
         * as given without conversion or validation, and an unset one reads 0.
         */
        private long cardate;
        private long inNetDay;
        private long upDates;
        private String startId;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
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

        public String getLandline() {
            return landline;
        }

        public void setLandline(String landline) {
            this.landline = landline;
        }

        public String getOrderTypeID() {
            return orderTypeID;
        }

        public void setOrderTypeID(String orderTypeID) {
            this.orderTypeID = orderTypeID;
        }

        public long getCardate() {
            return cardate;
        }

        public void setCardate(long cardate) {
            this.cardate = cardate;
        }

        public long getInNetDay() {
            return inNetDay;
        }

        public void setInNetDay(long inNetDay) {
            this.inNetDay = inNetDay;
        }

        public long getUpDates() {
            return upDates;
        }

        public void setUpDates(long upDates) {
            this.upDates = upDates;
        }

        public String getStartId() {
            return startId;
        }

        public void setStartId(String startId) {
            this.startId = startId;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public Object getCargoRecName() {
            return cargoRecName;
        }

        public void setCargoRecName(Object cargoRecName) {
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

        public Object getCargoName() {
            return cargoName;
        }

        public void setCargoName(Object cargoName) {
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

        public Object getStartDetailAddr() {
            return startDetailAddr;
        }

        public void setStartDetailAddr(Object startDetailAddr) {
            this.startDetailAddr = startDetailAddr;
        }

        public String getSenderPhone() {
            return senderPhone;
        }

        public void setSenderPhone(String senderPhone) {
            this.senderPhone = senderPhone;
        }

        public String getEndAddr() {
            return endAddr;
        }

        public void setEndAddr(String endAddr) {
            this.endAddr = endAddr;
        }

        public Object getEndDetailAddr() {
            return endDetailAddr;
        }

        public void setEndDetailAddr(Object endDetailAddr) {
            this.endDetailAddr = endDetailAddr;
        }

        public Object getEndPhone() {
            return endPhone;
        }

        public void setEndPhone(Object endPhone) {
            this.endPhone = endPhone;
        }

        public Object getStartName() {
            return startName;
        }

        public void setStartName(Object startName) {
            this.startName = startName;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
