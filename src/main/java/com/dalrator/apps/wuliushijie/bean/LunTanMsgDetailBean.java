/*
 * Holds a nested data tree made only of fields with getters and setters: the top object keeps a
 * retcode string and one RetmsgBean, which keeps a single ThemeForumBean and a list of ListBean
 * entries, each pointing to its own UserBean. No method computes or checks anything; each getter
 * returns the field as last written and each setter assigns with no validation or copying. Every
 * field keeps its Java default (null for references, 0 for int and long) until something writes
 * it. The two post classes and the two UserBean classes are separate types with overlapping but
 * unequal fields, so data moves between them only by copying field by field.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

public class LunTanMsgDetailBean {

    /**
     * Kept as a String, so comparing it with an expected value needs equals rather than ==, and it
     * reads null until set.
     */
    private String retcode;
    /**
     * A single object here, unlike the list held by MyOrderBean's retmsg; it is null until set, so
     * a chain such as getRetmsg().getList() needs a null check on the first step.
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
     * Groups one ThemeForumBean with a list of ListBean entries; the two fields are set
     * independently, and either may be null when the other is present.
     */
    public static class RetmsgBean {

        private ThemeForumBean themeForum;
        /**
         * The setter stores the list reference itself, so later changes made through getList() or
         * through the caller's own reference show up in this bean; an empty list and a null list
         * are distinct states.
         */
        private List<ListBean> list;

        public ThemeForumBean getThemeForum() {
            return themeForum;
        }

        public void setThemeForum(ThemeForumBean themeForum) {
            this.themeForum = themeForum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The single item stored in RetmsgBean.themeForum; its field names mostly match ListBean,
         * but createDate, replyA and replyB are Object here and String there, and only this class
         * has praiseCount and a user typed as ThemeForumBean.UserBean.
         */
        public static class ThemeForumBean {

            /**
             * A primitive int, so an absent value reads as 0 and cannot be told apart from a real
             * zero.
             */
            private int forum_Id;
            private String userID;
            private String content;
            private String type;
            /**
             * Stored as a long next to createDate, which is an untyped Object; nothing in this
             * class derives one from the other, so setting one leaves the other unchanged.
             */
            private long forCreateDate;
            /**
             * Because these fields are declared Object, whatever value is written is kept with no
             * conversion; a reader must check the runtime type, for example with instanceof,
             * before casting, or a ClassCastException is thrown.
             */
            private Object createDate;
            private Object title;
            private Object replyList;
            private Object reply_forumId;
            private Object flag;
            private Object replyA;
            private Object replyB;
            private Object replyPage;
            /**
             * replyCount and praiseCount are plain ints kept apart from replyList; nothing here
             * keeps either count in step with what replyList holds.
             */
            private int replyCount;
            private int praiseCount;
            /**
             * Typed as the nested ThemeForumBean.UserBean, which has headPortraitUrl, not as
             * ListBean.UserBean, so a user object cannot be moved between the two post types by
             * assignment.
             */
            private UserBean user;
            private String videoPath;
            private String videoPicPath;
            private String location;
            private String message;

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getForum_Id() {
                return forum_Id;
            }

            public void setForum_Id(int forum_Id) {
                this.forum_Id = forum_Id;
            }

            public String getUserID() {
                return userID;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returns 0 when forCreateDate was never written, since long fields default to 0.
             */
            public long getForCreateDate() {
                return forCreateDate;
            }

            public void setForCreateDate(long forCreateDate) {
                this.forCreateDate = forCreateDate;
            }

            /**
             * The return type is Object, so a caller wanting text must convert it, for example
             * with String.valueOf, which turns null into the text null.
             */
            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getTitle() {
                return title;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public Object getReplyList() {
                return replyList;
            }

            public void setReplyList(Object replyList) {
                this.replyList = replyList;
            }

            public Object getReply_forumId() {
                return reply_forumId;
            }

            public void setReply_forumId(Object reply_forumId) {
                this.reply_forumId = reply_forumId;
            }

            public Object getFlag() {
                return flag;
            }

            public void setFlag(Object flag) {
                this.flag = flag;
            }

            public Object getReplyA() {
                return replyA;
            }

            public void setReplyA(Object replyA) {
                this.replyA = replyA;
            }

            public Object getReplyB() {
                return replyB;
            }

            public void setReplyB(Object replyB) {
                this.replyB = replyB;
            }

            public Object getReplyPage() {
                return replyPage;
            }

            public void setReplyPage(Object replyPage) {
                this.replyPage = replyPage;
            }

            /**
             * Returns 0 when nothing was written, the same value it gives for a real count of
             * zero.
             */
            public int getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            /**
             * Returns 0 unless praiseCount was written, since int fields default to 0.
             */
            public int getPraiseCount() {
                return praiseCount;
            }

            /**
             * May return null, so reading the author's fields through getUser() needs a null check
             * first.
             */
            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public String getVideoPicPath() {
                return videoPicPath;
            }

            public void setVideoPicPath(String videoPicPath) {
                this.videoPicPath = videoPicPath;
            }

            /**
             * User type reached only through ThemeForumBean.user; it has every field of
             * ListBean.UserBean plus headPortraitUrl, yet the two classes share no supertype
             * besides Object, so one cannot be assigned to the other.
             */
            public static class UserBean {

                /**
                 * id is an int that reads 0 when unset, phoneNum and nickname are Strings that
                 * read null, and the remaining fields except headPortraitUrl are untyped Object.
                 */
                private int id;
                private String phoneNum;
                private Object lineNum;
                private Object verCode;
                private Object verDate;
                private Object name;
                private String nickname;
                private Object sex;
                private Object imei;
                private Object verStatus;
                private Object photoURL;
                private Object loginDate;
                private Object loginDateStr;
                private Object ownerType;
                private Object businessLicenseURL;
                private Object registerURL;
                private Object carNumber;
                private Object carType;
                private Object businessLicense;
                private Object recommend;
                private Object registerNum;
                private Object passWord;
                private Object status;
                private Object isVip;
                private Object idcardURL;
                /**
                 * Exists only on this UserBean; a value read here has nowhere to go in
                 * ListBean.UserBean.
                 */
                private String headPortraitUrl;

                /**
                 * May return null when no value was written; callers that build a path or display
                 * text from it need to handle that case.
                 */
                public String getHeadPortraitUrl() {
                    return headPortraitUrl;
                }

                public void setHeadPortraitUrl(String headPortraitUrl) {
                    this.headPortraitUrl = headPortraitUrl;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                public Object getVerCode() {
                    return verCode;
                }

                public void setVerCode(Object verCode) {
                    this.verCode = verCode;
                }

                public Object getVerDate() {
                    return verDate;
                }

                public void setVerDate(Object verDate) {
                    this.verDate = verDate;
                }

                public Object getName() {
                    return name;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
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

                public Object getLoginDate() {
                    return loginDate;
                }

                public void setLoginDate(Object loginDate) {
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

                public Object getPassWord() {
                    return passWord;
                }

                public void setPassWord(Object passWord) {
                    this.passWord = passWord;
                }

                public Object getStatus() {
                    return status;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public Object getIsVip() {
                    return isVip;
                }

                public void setIsVip(Object isVip) {
                    this.isVip = isVip;
                }

                public Object getIdcardURL() {
                    return idcardURL;
                }

                public void setIdcardURL(Object idcardURL) {
                    this.idcardURL = idcardURL;
                }
            }
        }

        /**
         * One element of RetmsgBean.list; compared with ThemeForumBean it types createDate, replyA
         * and replyB as String, has no praiseCount field, and its user points to
         * ListBean.UserBean.
         */
        public static class ListBean {

            /**
             * Builds one line of text by string concatenation in a fixed order that starts with
             * user and then follows the field declarations, leaving out only user's declared spot;
             * String fields are wrapped in single quotes while numbers and Object fields are not.
             */
            @Override
            public String toString() {
                // Null fields print as the word null, so an entry with forum_Id 7 and nothing else
                // set begins ListBean{user=null, forum_Id=7, userID='null', content='null'; a set
                // user prints through UserBean's inherited Object.toString, giving the class name
                // and a hash code rather than its fields.
                return "ListBean{" +
                        "user=" + user +
                        ", forum_Id=" + forum_Id +
                        ", userID='" + userID + '\'' +
                        ", content='" + content + '\'' +
                        ", type='" + type + '\'' +
                        ", forCreateDate=" + forCreateDate +
                        ", createDate='" + createDate + '\'' +
                        ", title=" + title +
                        ", replyList=" + replyList +
                        ", reply_forumId=" + reply_forumId +
                        ", flag=" + flag +
                        ", replyA='" + replyA + '\'' +
                        ", replyB='" + replyB + '\'' +
                        ", replyPage=" + replyPage +
                        ", replyCount=" + replyCount +
                        ", videoPath='" + videoPath + '\'' +
                        ", videoPicPath='" + videoPicPath + '\'' +
                        ", location='" + location + '\'' +
                        ", message='" + message + '\'' +
                        '}';
            }

            private int forum_Id;
            private String userID;
            private String content;
            private String type;
            /**
             * A long beside the String createDate; the two are stored separately and nothing here
             * converts one into the other, so they can disagree.
             */
            private long forCreateDate;
            /**
             * A String in this class, so toString quotes it, while ThemeForumBean keeps the field
             * of the same name as Object.
             */
            private String createDate;
            private Object title;
            private Object replyList;
            private Object reply_forumId;
            private Object flag;
            /**
             * replyA and replyB are Strings here and quoted by toString, while ThemeForumBean
             * declares fields with the same names as Object.
             */
            private String replyA;
            private String replyB;
            private Object replyPage;
            /**
             * A plain int that reads 0 when unset and is not tied to the contents of replyList.
             */
            private int replyCount;
            /**
             * Typed as the nested ListBean.UserBean below, which lacks headPortraitUrl; toString
             * prints this reference without its fields.
             */
            private UserBean user;
            private String videoPath;
            private String videoPicPath;
            private String location;
            private String message;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public String getVideoPicPath() {
                return videoPicPath;
            }

            public void setVideoPicPath(String videoPicPath) {
                this.videoPicPath = videoPicPath;
            }

            /**
             * May return null, so callers reading a nickname or id through it need a null check
             * first.
             */
            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public int getForum_Id() {
                return forum_Id;
            }

            public void setForum_Id(int forum_Id) {
                this.forum_Id = forum_Id;
            }

            public String getUserID() {
                return userID;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public long getForCreateDate() {
                return forCreateDate;
            }

            public void setForCreateDate(long forCreateDate) {
                this.forCreateDate = forCreateDate;
            }

            /**
             * Returns the stored String as is, possibly null, without parsing or formatting it.
             */
            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public Object getTitle() {
                return title;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public Object getReplyList() {
                return replyList;
            }

            public void setReplyList(Object replyList) {
                this.replyList = replyList;
            }

            public Object getReply_forumId() {
                return reply_forumId;
            }

            public void setReply_forumId(Object reply_forumId) {
                this.reply_forumId = reply_forumId;
            }

            public Object getFlag() {
                return flag;
            }

            public void setFlag(Object flag) {
                this.flag = flag;
            }

            /**
             * Returns the stored String or null; nothing here relates it to replyB or to
             * replyCount.
             */
            public String getReplyA() {
                return replyA;
            }

            public void setReplyA(String replyA) {
                this.replyA = replyA;
            }

            public String getReplyB() {
                return replyB;
            }

            public void setReplyB(String replyB) {
                this.replyB = replyB;
            }

            public Object getReplyPage() {
                return replyPage;
            }

            public void setReplyPage(Object replyPage) {
                this.replyPage = replyPage;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            /**
             * User type for list entries; it has the same fields as ThemeForumBean.UserBean except
             * headPortraitUrl and inherits toString from Object, which is the form
             * ListBean.toString prints.
             */
            public static class UserBean {

                /**
                 * Reads 0 when unset; every setter below assigns directly with no checks, so any
                 * value, including null for the reference fields, is accepted.
                 */
                private int id;
                /**
                 * phoneNum and nickname are the only String fields besides none other; each
                 * remaining field apart from id is Object and needs a runtime type check before
                 * casting.
                 */
                private String phoneNum;
                private Object lineNum;
                private Object verCode;
                private Object verDate;
                private Object name;
                private String nickname;
                private Object sex;
                private Object imei;
                private Object verStatus;
                private Object photoURL;
                private Object loginDate;
                private Object loginDateStr;
                private Object ownerType;
                private Object businessLicenseURL;
                private Object registerURL;
                private Object carNumber;
                private Object carType;
                private Object businessLicense;
                private Object recommend;
                private Object registerNum;
                private Object passWord;
                private Object status;
                private Object isVip;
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

                public Object getVerCode() {
                    return verCode;
                }

                public void setVerCode(Object verCode) {
                    this.verCode = verCode;
                }

                public Object getVerDate() {
                    return verDate;
                }

                public void setVerDate(Object verDate) {
                    this.verDate = verDate;
                }

                public Object getName() {
                    return name;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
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

                public Object getLoginDate() {
                    return loginDate;
                }

                public void setLoginDate(Object loginDate) {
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

                public Object getPassWord() {
                    return passWord;
                }

                public void setPassWord(Object passWord) {
                    this.passWord = passWord;
                }

                public Object getStatus() {
                    return status;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public Object getIsVip() {
                    return isVip;
                }

                public void setIsVip(Object isVip) {
                    this.isVip = isVip;
                }

                /**
                 * Declared after the other accessors, away from its field; member order has no
                 * effect on how the class behaves.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Returns the stored Object unchanged, null when never written.
                 */
                public Object getIdcardURL() {
                    return idcardURL;
                }

                public void setIdcardURL(Object idcardURL) {
                    this.idcardURL = idcardURL;
                }
            }
        }
    }
}
