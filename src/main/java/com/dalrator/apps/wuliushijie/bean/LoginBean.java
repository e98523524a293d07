/*
 * Holds a login reply as plain data: an outer object with a return code and one nested message
 * object carrying a token, account attributes and a set of loosely typed profile fields. Neither
 * class runs logic; getters return fields as stored and setters overwrite them without checks.
 * Callers decide how to read, convert or validate each value.
 */
package com.dalrator.apps.wuliushijie.bean;

public class LoginBean {

/**
 * Text return code, null until set, so compare it with equals rather than numerically.
 */
private String retcode;
/**
 * Single nested payload; null until setRetmsg is called, so callers must check it before reading
 * the token or any other field.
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

public static class RetmsgBean {

    /**
     * Its setter and getter sit between the two field blocks; like every other accessor here they
     * store and return the value unchanged.
     */
    private String token;
    private String iaLevel;
    private String insuVip;
    private String saleMan;
    private String isTakeCC;
    private String identityType;
    private String phoneNum;
    private String verCode;
    /**
     * verDate and loginDate are primitive longs that read 0 when never set, so a missing value
     * cannot be told apart from a real 0.
     */
    private long verDate;
    /**
     * This field and the other Object-typed ones hold whatever value was assigned, possibly null;
     * callers must check or cast the runtime type, and a wrong cast throws ClassCastException.
     */
    private Object name;
    private Object nickname;
    private Object sex;
    private Object imei;
    private Object verStatus;
    private Object photoURL;
    private long loginDate;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    private Object ownerType;
    private Object businessLicenseURL;
    private Object registerURL;
    private Object carNumber;
    private Object carType;
    private Object businessLicense;
    private Object recommend;
    private Object registerNum;
    /**
     * Kept as a plain String like the other text fields; this class applies no masking or
     * transformation to it.
     */
    private String passWord;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int id;
    private Object idcardURL;

    public String getIaLevel() {
        return iaLevel;
    }

    public void setIaLevel(String iaLevel) {
        this.iaLevel = iaLevel;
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

    public String getIsTakeCC() {
        return isTakeCC;
    }

    public void setIsTakeCC(String isTakeCC) {
        this.isTakeCC = isTakeCC;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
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

    public Object getRecommend() {
        return recommend;
    }

    public void setRecommend(Object recommend) {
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored reference itself, so a caller that mutates that object changes what later
     * reads of this field see.
     */
    public Object getIdcardURL() {
        return idcardURL;
    }

    public void setIdcardURL(Object idcardURL) {
        this.idcardURL = idcardURL;
    }
}
}
