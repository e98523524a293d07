/*
 * Holds a second two-level result: a top-level retCode string and a nested RetMsgBean whose fields
 * overlap those of UserBean.RetmsgBean but differ in type and membership. Many fields that are
 * String there are declared Object here, so a stored value keeps whatever runtime type it was
 * given and must be checked or cast when read. The body also carries ccQuota, saleMan, clientNo
 * and openid, which UserBean's body lacks, and it has no channelAgent. As in UserBean, each
 * accessor touches only its own field, with no checks and no required call order.
 */
package com.dalrator.apps.wuliushijie.bean;

/**
 * JavaBean naming yields the properties retCode and retMsg, with capital C and M, so name-based
 * mapping treats them as different keys from retcode and retmsg in UserBean.
 */
public class WxLoginBean {

    /**
     * Null until setRetCode runs; compare it as a string.
     */
    private String retCode;
    /**
     * Null on a new instance, so guard before chaining calls through getRetMsg().
     */
    private RetMsgBean retMsg;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public RetMsgBean getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(RetMsgBean retMsg) {
        this.retMsg = retMsg;
    }

    /**
     * Static nested class: it needs no enclosing WxLoginBean and can be created and filled on its
     * own before being passed to setRetMsg.
     */
    public static class RetMsgBean {

        private String iaLevel;
        private String payPsw;
        private String phoneNum;
        /**
         * A double here, so passing it to UserBean.RetmsgBean.setMyUA, which takes a float, needs
         * an explicit cast such as (float) getMyUA(), and that cast narrows the value.
         */
        private double myUA;
        /**
         * The Object-typed fields, starting with lineNum, accept any value through their setters,
         * for example an Integer or a Map, and hand it back unchanged, so (String) getLineNum()
         * throws ClassCastException if a non-String was stored; test with instanceof first.
         */
        private Object lineNum;
        private String verCode;
        /**
         * verDate and loginDate are primitive longs reading 0 when unset, while loginDateStr is an
         * Object that reads null.
         */
        private long verDate;
        private Object name;
        private Object nickname;
        private Object sex;
        private Object imei;
        private Object verStatus;
        private Object photoURL;
        private long loginDate;
        private Object loginDateStr;
        private Object ownerType;
        private Object businessLicenseURL;
        private Object registerURL;
        private Object carNumber;
        private Object carType;
        private Object businessLicense;
        private String recommend;
        private Object registerNum;
        private String passWord;
        private String status;
        private String isVip;
        private int agentFlag;
        private String identityType;
        private double myPurse;
        /**
         * Exists only in this class, so copying field by field into UserBean's body drops it.
         */
        private double ccQuota;
        private String isTakeCC;
        private String insuVip;
        private String saleMan;
        private Object headPortrait;
        private Object headPortraitBase64;
        private String headPortraitUrl;
        /**
         * clientNo, insuNo and id are primitives that read 0 when unset, while openid below, a
         * String present only in this class, reads null.
         */
        private int clientNo;
        private int insuNo;
        private int id;
        private String openid;
        private Object idcardURL;

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public Object getLineNum() {
            return lineNum;
        }

        public void setLineNum(Object lineNum) {
            this.lineNum = lineNum;
        }

        public String getVerCode() {
            return verCode;
        }

        public void setVerCode(String verCode) {
            this.verCode = verCode;
        }

        public long getVerDate() {
            return verDate;
        }

        public void setVerDate(long verDate) {
            this.verDate = verDate;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getImei() {
            return imei;
        }

        public void setImei(Object imei) {
            this.imei = imei;
        }

        public Object getVerStatus() {
            return verStatus;
        }

        public void setVerStatus(Object verStatus) {
            this.verStatus = verStatus;
        }

        public Object getPhotoURL() {
            return photoURL;
        }

        public void setPhotoURL(Object photoURL) {
            this.photoURL = photoURL;
        }

        public long getLoginDate() {
            return loginDate;
        }

        public void setLoginDate(long loginDate) {
            this.loginDate = loginDate;
        }

        public Object getLoginDateStr() {
            return loginDateStr;
        }

        public void setLoginDateStr(Object loginDateStr) {
            this.loginDateStr = loginDateStr;
        }

        public Object getOwnerType() {
            return ownerType;
        }

        public void setOwnerType(Object ownerType) {
            this.ownerType = ownerType;
        }

        public Object getBusinessLicenseURL() {
            return businessLicenseURL;
        }

        public void setBusinessLicenseURL(Object businessLicenseURL) {
            this.businessLicenseURL = businessLicenseURL;
        }

        public Object getRegisterURL() {
            return registerURL;
        }

        public void setRegisterURL(Object registerURL) {
            this.registerURL = registerURL;
        }

        public Object getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(Object carNumber) {
            this.carNumber = carNumber;
        }

        public Object getCarType() {
            return carType;
        }

        public void setCarType(Object carType) {
            this.carType = carType;
        }

        public Object getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(Object businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public Object getRegisterNum() {
            return registerNum;
        }

        public void setRegisterNum(Object registerNum) {
            this.registerNum = registerNum;
        }

        public String getPassWord() {
            return passWord;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public int getAgentFlag() {
            return agentFlag;
        }

        public void setAgentFlag(int agentFlag) {
            this.agentFlag = agentFlag;
        }

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public double getMyPurse() {
            return myPurse;
        }

        public void setMyPurse(double myPurse) {
            this.myPurse = myPurse;
        }

        /**
         * Returns the double as stored, or 0.0 if setCcQuota was never called.
         */
        public double getCcQuota() {
            return ccQuota;
        }

        public void setCcQuota(double ccQuota) {
            this.ccQuota = ccQuota;
        }

        public String getIsTakeCC() {
            return isTakeCC;
        }

        public void setIsTakeCC(String isTakeCC) {
            this.isTakeCC = isTakeCC;
        }

        public String getInsuVip() {
            return insuVip;
        }

        public void setInsuVip(String insuVip) {
            this.insuVip = insuVip;
        }

        public String getSaleMan() {
            return saleMan;
        }

        public void setSaleMan(String saleMan) {
            this.saleMan = saleMan;
        }

        /**
         * Returns a double, so a value like 0.1 comes back as the same double that was stored,
         * unlike the float round trip in UserBean.
         */
        public double getMyUA() {
            return myUA;
        }

        public void setMyUA(double myUA) {
            this.myUA = myUA;
        }

        public String getIaLevel() {
            return iaLevel;
        }

        public void setIaLevel(String iaLevel) {
            this.iaLevel = iaLevel;
        }

        public String getPayPsw() {
            return payPsw;
        }

        public void setPayPsw(String payPsw) {
            this.payPsw = payPsw;
        }

        /**
         * headPortrait and headPortraitBase64 are Object while headPortraitUrl is a String, so
         * only the URL getter can be used as text without a cast.
         */
        public Object getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(Object headPortrait) {
            this.headPortrait = headPortrait;
        }

        public Object getHeadPortraitBase64() {
            return headPortraitBase64;
        }

        public void setHeadPortraitBase64(Object headPortraitBase64) {
            this.headPortraitBase64 = headPortraitBase64;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        /**
         * Reads 0 until setClientNo is called.
         */
        public int getClientNo() {
            return clientNo;
        }

        public void setClientNo(int clientNo) {
            this.clientNo = clientNo;
        }

        public int getInsuNo() {
            return insuNo;
        }

        public void setInsuNo(int insuNo) {
            this.insuNo = insuNo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        /**
         * Object here but String in UserBean's body, so copying it across needs an instanceof
         * check or a cast, and a null passes through either way.
         */
        public Object getIdcardURL() {
            return idcardURL;
        }

        public void setIdcardURL(Object idcardURL) {
            this.idcardURL = idcardURL;
        }
    }
}
