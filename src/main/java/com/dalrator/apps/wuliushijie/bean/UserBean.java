/*
 * Holds a two-level result: a top-level retcode string and a nested RetmsgBean with many string,
 * integer, long, float and double fields. Both classes are plain mutable holders. Each getter and
 * setter reads or writes only its own field, with no validation, conversion or derived values. No
 * call order is required, but a new instance has null in every reference field and zero in every
 * numeric field until a setter runs. RetmsgBean is static, so it can be built on its own and
 * attached later through setRetmsg.
 */
package com.dalrator.apps.wuliushijie.bean;

/**
 * The accessor names follow the JavaBean pattern, so bean introspection sees properties named
 * retcode and retmsg in lowercase, unlike retCode and retMsg in WxLoginBean.
 */
public class UserBean {


    /**
     * Kept as a String rather than a number, so any check against an expected code must be a
     * string comparison; it stays null until setRetcode is called.
     */
    private String retcode;
    /**
     * Null on a fresh instance, so chaining getRetmsg().getId() throws NullPointerException unless
     * setRetmsg was called first.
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
     * Static nested class: it holds no reference to an enclosing UserBean, so one instance can be
     * set on several outer objects, and a change made through its setters is then visible from all
     * of them.
     */
    public static class RetmsgBean {

        /**
         * The int fields channelAgent, agentFlag, id and insuNo are primitives, so an unset value
         * reads as 0 and cannot be told apart from a real 0.
         */
        private int channelAgent;
        private String iaLevel;
        private String payPsw;
        private String phoneNum;
        /**
         * A float here but a double in WxLoginBean.RetMsgBean; a double copied in needs a cast and
         * loses precision, e.g. 0.1 stored as float reads back as a double of about 0.10000000149.
         */
        private float myUA;
        private String lineNum;
        private String verCode;
        /**
         * verDate and loginDate are longs, while loginDateStr is a separate String that no code
         * here derives from either, so each must be set on its own and they may disagree.
         */
        private long verDate;
        private String name;
        private String nickname;
        private String sex;
        private String imei;
        /**
         * Stored as a String, but getVerStatus declares Object as its return type.
         */
        private String verStatus;
        private String photoURL;
        private long loginDate;
        private String loginDateStr;
        private String ownerType;
        private String businessLicenseURL;
        private String registerURL;
        private String carNumber;
        private String carType;
        private String businessLicense;
        private String recommend;
        private String registerNum;
        private String passWord;
        private String status;
        private String isVip;
        private int agentFlag;
        private String identityType;
        /**
         * A double, so sums of such values carry binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; round before display or equality checks.
         */
        private double myPurse;
        private String isTakeCC;
        private String insuVip;
        /**
         * The three headPortrait fields are stored independently; setting one leaves the other two
         * unchanged.
         */
        private String headPortrait;
        private String headPortraitUrl;
        private String headPortraitBase64;
        private int id;
        private int insuNo;
        private String idcardURL;

        public int getChannelAgent() {
            return channelAgent;
        }

        public void setChannelAgent(int channelAgent) {
            this.channelAgent = channelAgent;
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

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public void setMyUA(float myUA) {
            this.myUA = myUA;
        }

        public float getMyUA() {
            return myUA;
        }

        public String getLineNum() {
            return lineNum;
        }

        public void setLineNum(String lineNum) {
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        /**
         * The declared return type is Object even though the field is a String, so callers must
         * cast, as in (String) bean.getVerStatus(), to use String methods; the setter still
         * accepts only a String.
         */
        public Object getVerStatus() {
            return verStatus;
        }

        public void setVerStatus(String verStatus) {
            this.verStatus = verStatus;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public void setPhotoURL(String photoURL) {
            this.photoURL = photoURL;
        }

        public long getLoginDate() {
            return loginDate;
        }

        public void setLoginDate(long loginDate) {
            this.loginDate = loginDate;
        }

        public String getLoginDateStr() {
            return loginDateStr;
        }

        public void setLoginDateStr(String loginDateStr) {
            this.loginDateStr = loginDateStr;
        }

        public String getOwnerType() {
            return ownerType;
        }

        public void setOwnerType(String ownerType) {
            this.ownerType = ownerType;
        }

        public String getBusinessLicenseURL() {
            return businessLicenseURL;
        }

        public void setBusinessLicenseURL(String businessLicenseURL) {
            this.businessLicenseURL = businessLicenseURL;
        }

        public String getRegisterURL() {
            return registerURL;
        }

        public void setRegisterURL(String registerURL) {
            this.registerURL = registerURL;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getRegisterNum() {
            return registerNum;
        }

        public void setRegisterNum(String registerNum) {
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

        /**
         * Returns the stored double unchanged; nothing here rounds or scales the value.
         */
        public double getMyPurse() {
            return myPurse;
        }

        public void setMyPurse(double myPurse) {
            this.myPurse = myPurse;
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

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getHeadPortraitBase64() {
            return headPortraitBase64;
        }

        public void setHeadPortraitBase64(String headPortraitBase64) {
            this.headPortraitBase64 = headPortraitBase64;
        }

        /**
         * Reads 0 when setId was never called, which callers cannot distinguish from an id that
         * really is 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInsuNo() {
            return insuNo;
        }

        public void setInsuNo(int insuNo) {
            this.insuNo = insuNo;
        }

        /**
         * Like every getter here, returns the field as stored, or null if setIdcardURL was never
         * called; no URL parsing or checking takes place.
         */
        public String getIdcardURL() {
            return idcardURL;
        }

        public void setIdcardURL(String idcardURL) {
            this.idcardURL = idcardURL;
        }
    }
}
