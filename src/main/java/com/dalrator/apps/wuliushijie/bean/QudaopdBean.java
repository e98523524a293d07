/*
 * Carries one account record as a return code plus a nested RetmsgBean whose fields are read and
 * written only through matching getter and setter pairs. Reading takes two steps: check
 * getRetcode(), then fetch getRetmsg() and its fields, since retmsg stays null until setRetmsg
 * runs. Nothing is validated or derived; each setter overwrites one field and each getter returns
 * it unchanged. Two fields describing related data, such as loginDate and loginDateStr, can
 * therefore disagree, and no code here keeps them in step.
 */
package com.dalrator.apps.wuliushijie.bean;

public class QudaopdBean {

    /**
     * Compared as text; use equals for checks, since == tests object identity and can be false for
     * equal strings.
     */
    private String retcode;

    /**
     * Only link from the wrapper to the account data; if it is null, any chained getRetmsg() call
     * fails with NullPointerException.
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
     * Static nested type that shares its simple name with the nested classes of the other beans
     * here, yet is unrelated to them: a method taking QudaopdBean.RetmsgBean will not accept
     * OrderDetailBean.RetmsgBean.
     */
    public static class RetmsgBean {
        /**
         * The numeric identifiers id and clientNo are primitives, so they are never null and read
         * 0 before any setter runs; 0 therefore cannot signal a missing value.
         */
        private int id;
        private int clientNo;
        private String phoneNum;
        private String openid;
        /**
         * Object-typed fields like this one store whatever was set, whether String, number or
         * null. Reading one as text needs an instanceof check or String.valueOf, which turns null
         * into "null".
         */
        private Object lineNum;
        /**
         * verCode and verDate are separate fields; setting a new code leaves verDate as it was, so
         * any code relying on both must set both.
         */
        private String verCode;
        private long verDate;
        private Object name;
        private Object nickname;
        private Object sex;
        private Object imei;
        private Object verStatus;
        private Object photoURL;
        /**
         * loginDate is a long and loginDateStr an Object; they are independent, so updating one
         * leaves the other stale until it is set too.
         */
        private long loginDate;
        private Object loginDateStr;
        private Object ownerType;
        private Object idcardURL;
        private Object businessLicenseURL;
        private Object registerURL;
        private Object carNumber;
        private Object carType;
        private Object businessLicense;
        private String recommend;
        private Object registerNum;
        private String passWord;
        private int channelAgent;
        /**
         * status is a String here while OrderDetailBean keeps status as an int. Moving a value
         * between them needs Integer.parseInt or String.valueOf, and parseInt throws
         * NumberFormatException on text such as "A". channelAgent and agentFlag nearby are plain
         * ints.
         */
        private String status;
        private Object isVip;
        private int agentFlag;
        /**
         * ccQuota, myPurse and myUA are doubles, so sums carry binary rounding: 0.1 + 0.2 yields
         * 0.30000000000000004, which needs rounding or formatting before display or comparison.
         */
        private double ccQuota;
        private String identityType;
        private double myPurse;
        private Object isTakeCC;
        private Object saleMan;
        private String insuVip;
        /**
         * insuNo is a plain int with no range check; any int, negative included, is kept exactly
         * as set.
         */
        private int insuNo;
        private double myUA;
        private String iaLevel;
        private String payPsw;
        /**
         * pageNum and pageSize are stored without bounds. Both read 0 until set, and the class
         * derives nothing, such as an offset, from them.
         */
        private int pageNum;
        private int pageSize;
        /**
         * Of the four portrait fields only headPortraitUrl is typed String; headPortrait,
         * headPortraitBase64 and hpPrefixUrl are Object and need a check or cast before use as
         * text.
         */
        private Object headPortrait;
        private Object headPortraitBase64;
        private String headPortraitUrl;
        private Object hpPrefixUrl;
        /**
         * startDate and endDate are Object, unlike the long verDate and loginDate, so a caller may
         * find text, a number or null here and must test which before comparing dates.
         */
        private Object startDate;
        private Object endDate;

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

        /**
         * Returns the stored long directly; no value is taken from loginDateStr when this one is
         * unset.
         */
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

        public int getChannelAgent() {
            return channelAgent;
        }

        public void setChannelAgent(int channelAgent) {
            this.channelAgent = channelAgent;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getIsVip() {
            return isVip;
        }

        public void setIsVip(Object isVip) {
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

        public Object getIsTakeCC() {
            return isTakeCC;
        }

        public void setIsTakeCC(Object isTakeCC) {
            this.isTakeCC = isTakeCC;
        }

        public String getInsuVip() {
            return insuVip;
        }

        public void setInsuVip(String insuVip) {
            this.insuVip = insuVip;
        }

        public Object getSaleMan() {
            return saleMan;
        }

        public void setSaleMan(Object saleMan) {
            this.saleMan = saleMan;
        }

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

        public double getCcQuota() {
            return ccQuota;
        }

        public void setCcQuota(double ccQuota) {
            this.ccQuota = ccQuota;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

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

        public Object getHpPrefixUrl() {
            return hpPrefixUrl;
        }

        public void setHpPrefixUrl(Object hpPrefixUrl) {
            this.hpPrefixUrl = hpPrefixUrl;
        }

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

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public Object getIdcardURL() {
            return idcardURL;
        }

        public void setIdcardURL(Object idcardURL) {
            this.idcardURL = idcardURL;
        }

        /**
         * Returns a primitive, so unlike the String id in OrderDetailBean the result is never
         * null.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
