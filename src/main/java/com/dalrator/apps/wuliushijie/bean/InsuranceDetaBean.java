/*
 * Holds the parsed form of a response made of a return code and a message body, where the body
 * carries two lists of rate records: one of AgentIABean and one of UserIABean. Data flows downward
 * only: InsuranceDetaBean owns a RetMsgBean, which owns the two lists, and each record is a flat
 * set of string identifiers, untyped Object slots and double-valued rate and minimum values. No
 * method computes anything. Every getter returns its stored field and every setter overwrites it,
 * so no call order is needed, and the nested objects stay null until something sets them. The two
 * record classes declare the same field names and differ only in the type of updateDate.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * Top-level holder for one response. It has no constructor, so a new instance starts with both
 * fields null. Readers must test retMsg before walking into the lists.
 */
public class InsuranceDetaBean {

    /**
     * Kept as raw text and never parsed or compared here, so any meaning given to particular code
     * values lives in the calling code.
     */
    private String retCode;
    /**
     * The message body. It is null both when no body was set and when one was explicitly set to
     * null, and this class cannot tell those cases apart.
     */
    private RetMsgBean retMsg;

    public String getRetCode() {
        return retCode;
    }

    /**
     * Stores the argument as given, with no trimming or validation. Null and empty strings are
     * accepted.
     */
    public void setRetCode(String retcode) {
        this.retCode = retcode;
    }

    public RetMsgBean getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(RetMsgBean retMsg) {
        this.retMsg = retMsg;
    }

    /**
     * Declared static, so it can be created without an enclosing InsuranceDetaBean instance. Tools
     * that build objects by reflection through a no-argument constructor rely on that.
     */
    public static class RetMsgBean {
        /**
         * Null until set, which is distinct from an empty list. Code that loops over it must
         * handle both.
         */
        private List<AgentIABean> agentIA;
        /**
         * Same null-versus-empty rule as agentIA. Nothing links entries in this list to entries in
         * agentIA by position or key.
         */
        private List<UserIABean> userIA;

        /**
         * Returns the stored list reference itself, so adding or removing entries through the
         * returned list changes what this bean holds.
         */
        public List<UserIABean> getUserIA() {
            return userIA;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list show through this bean.
         */
        public void setUserIA(List<UserIABean> userIA) {
            this.userIA = userIA;
        }

        public List<AgentIABean> getAgentIA() {
            return agentIA;
        }

        public void setAgentIA(List<AgentIABean> agentIA) {
            this.agentIA = agentIA;
        }

        /**
         * One agent-level rate record. Its field names match UserIABean one for one. Only
         * updateDate is typed differently, so code that copies values between the two must convert
         * that one field.
         */
        public static class AgentIABean {

            /**
             * Identifier and descriptive strings. All are plain text with no format checks, and
             * null when absent.
             */
            private String agentId;
            private String pNum;
            private String cName;
            private String setDate;
            /**
             * Typed Object, unlike the String in UserIABean, so it holds whatever value was
             * assigned. Readers must check its runtime type before using it as text or a date.
             */
            private Object updateDate;
            /**
             * First of sixteen rate fields, built from the four prefixes p, g, j, z combined with
             * the four stems jb, yq, zh, zr. As doubles they default to 0.0, so an unset rate and
             * an explicit zero read the same.
             */
            private double pjbRate;
            private double pyqRate;
            private double pzhRate;
            private double pzrRate;
            private double gjbRate;
            private double gyqRate;
            private double gzhRate;
            private double gzrRate;
            private double jjbRate;
            private double jyqRate;
            private double jzhRate;
            private double jzrRate;
            private double zjbRate;
            private double zyqRate;
            private double zzhRate;
            private double zzrRate;
            /**
             * Sixteen MinC fields with the same stem grid as the rate block above. Each rate has a
             * MinC partner with the same stem, for example pjbRate with pjbMinC, but nothing here
             * enforces any relation between the two values.
             */
            private double pjbMinC;
            private double pyqMinC;
            private double pzhMinC;
            private double pzrMinC;
            private double gjbMinC;
            private double gyqMinC;
            private double gzhMinC;
            private double gzrMinC;
            private double jjbMinC;
            private double jyqMinC;
            private double jzhMinC;
            private double jzrMinC;
            private double zjbMinC;
            private double zyqMinC;
            private double zzhMinC;
            private double zzrMinC;
            /**
             * Untyped slot, null when unset. Its content can be any object, so consumers need an
             * instanceof check before casting.
             */
            private Object oper;
            /**
             * iaid and ialevel are kept as strings. Even if they hold digits, no numeric parsing
             * or range check happens here.
             */
            private String iaid;
            private String ialevel;
            /**
             * Sh variants exist only for the pjb and zjb stems, each as a rate and MinC pair. They
             * default to 0.0 like the rest.
             */
            private double pjbRateSh;
            private double zjbRateSh;
            private double pjbMinCSh;
            private double zjbMinCSh;
            /**
             * An extra stem outside the sixteen-field grid, with the same rate and MinC pairing.
             */
            private double hjbRate;
            private double hjbMinC;
            /**
             * Two more stems, gck and gjk, declared as both rates followed by both minimums rather
             * than as interleaved pairs. Declaration order has no effect on behavior.
             */
            private double gckRate;
            private double gjkRate;
            private double gckMinC;
            private double gjkMinC;

            /**
             * Accessors from here on are plain pass-throughs in a different order from the field
             * declarations. Negative, NaN or infinite doubles are stored and returned unchanged.
             */
            public double getHjbRate() {
                return hjbRate;
            }

            public void setHjbRate(double hjbRate) {
                this.hjbRate = hjbRate;
            }

            public double getHjbMinC() {
                return hjbMinC;
            }

            public void setHjbMinC(double hjbMinC) {
                this.hjbMinC = hjbMinC;
            }

            /**
             * The gjk getter comes before the gck one while the fields are declared the other way
             * round. Only the names tie each accessor to its field.
             */
            public double getGjkRate() {
                return gjkRate;
            }

            public void setGjkRate(double gjkRate) {
                this.gjkRate = gjkRate;
            }

            public double getGckRate() {
                return gckRate;
            }

            public void setGckRate(double gckRate) {
                this.gckRate = gckRate;
            }

            public double getGjkMinC() {
                return gjkMinC;
            }

            public void setGjkMinC(double gjkMinC) {
                this.gjkMinC = gjkMinC;
            }

            public double getGckMinC() {
                return gckMinC;
            }

            public void setGckMinC(double gckMinC) {
                this.gckMinC = gckMinC;
            }

            /**
             * Accessors for the four Sh fields. They read and write only their own field and never
             * fall back to the plain pjb or zjb values.
             */
            public double getPjbRateSh() {
                return pjbRateSh;
            }

            public void setPjbRateSh(double pjbRateSh) {
                this.pjbRateSh = pjbRateSh;
            }

            public double getZjbRateSh() {
                return zjbRateSh;
            }

            public void setZjbRateSh(double zjbRateSh) {
                this.zjbRateSh = zjbRateSh;
            }

            public double getPjbMinCSh() {
                return pjbMinCSh;
            }

            public void setPjbMinCSh(double pjbMinCSh) {
                this.pjbMinCSh = pjbMinCSh;
            }

            public double getZjbMinCSh() {
                return zjbMinCSh;
            }

            public void setZjbMinCSh(double zjbMinCSh) {
                this.zjbMinCSh = zjbMinCSh;
            }

            public String getAgentId() {
                return agentId;
            }

            public void setAgentId(String agentId) {
                this.agentId = agentId;
            }

            /**
             * Both letters before Num are capitalized. Under the JavaBeans naming rule, a name
             * whose first two letters are uppercase is not decapitalized, so a property derived
             * from this accessor is PNum, while anything keyed on the field uses pNum.
             */
            public String getPNum() {
                return pNum;
            }

            public void setPNum(String pNum) {
                this.pNum = pNum;
            }

            /**
             * Follows the same capitalization pattern as getPNum, so a property derived from the
             * accessor is CName while the field is cName.
             */
            public String getCName() {
                return cName;
            }

            public void setCName(String cName) {
                this.cName = cName;
            }

            public String getSetDate() {
                return setDate;
            }

            public void setSetDate(String setDate) {
                this.setDate = setDate;
            }

            /**
             * Returns the raw Object, which may be null or any type that was assigned.
             */
            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * Getters and setters for the sixteen-field rate grid follow, one pair per field, in
             * declaration order.
             */
            public double getPjbRate() {
                return pjbRate;
            }

            public void setPjbRate(double pjbRate) {
                this.pjbRate = pjbRate;
            }

            public double getPyqRate() {
                return pyqRate;
            }

            public void setPyqRate(double pyqRate) {
                this.pyqRate = pyqRate;
            }

            public double getPzhRate() {
                return pzhRate;
            }

            public void setPzhRate(double pzhRate) {
                this.pzhRate = pzhRate;
            }

            public double getPzrRate() {
                return pzrRate;
            }

            public void setPzrRate(double pzrRate) {
                this.pzrRate = pzrRate;
            }

            public double getGjbRate() {
                return gjbRate;
            }

            public void setGjbRate(double gjbRate) {
                this.gjbRate = gjbRate;
            }

            public double getGyqRate() {
                return gyqRate;
            }

            public void setGyqRate(double gyqRate) {
                this.gyqRate = gyqRate;
            }

            public double getGzhRate() {
                return gzhRate;
            }

            public void setGzhRate(double gzhRate) {
                this.gzhRate = gzhRate;
            }

            public double getGzrRate() {
                return gzrRate;
            }

            public void setGzrRate(double gzrRate) {
                this.gzrRate = gzrRate;
            }

            public double getJjbRate() {
                return jjbRate;
            }

            public void setJjbRate(double jjbRate) {
                this.jjbRate = jjbRate;
            }

            public double getJyqRate() {
                return jyqRate;
            }

            public void setJyqRate(double jyqRate) {
                this.jyqRate = jyqRate;
            }

            public double getJzhRate() {
                return jzhRate;
            }

            public void setJzhRate(double jzhRate) {
                this.jzhRate = jzhRate;
            }

            public double getJzrRate() {
                return jzrRate;
            }

            public void setJzrRate(double jzrRate) {
                this.jzrRate = jzrRate;
            }

            public double getZjbRate() {
                return zjbRate;
            }

            public void setZjbRate(double zjbRate) {
                this.zjbRate = zjbRate;
            }

            public double getZyqRate() {
                return zyqRate;
            }

            public void setZyqRate(double zyqRate) {
                this.zyqRate = zyqRate;
            }

            public double getZzhRate() {
                return zzhRate;
            }

            public void setZzhRate(double zzhRate) {
                this.zzhRate = zzhRate;
            }

            public double getZzrRate() {
                return zzrRate;
            }

            public void setZzrRate(double zzrRate) {
                this.zzrRate = zzrRate;
            }

            /**
             * Pairs for the sixteen MinC fields follow in the same prefix and stem order as the
             * rate accessors above.
             */
            public double getPjbMinC() {
                return pjbMinC;
            }

            public void setPjbMinC(double pjbMinC) {
                this.pjbMinC = pjbMinC;
            }

            public double getPyqMinC() {
                return pyqMinC;
            }

            public void setPyqMinC(double pyqMinC) {
                this.pyqMinC = pyqMinC;
            }

            public double getPzhMinC() {
                return pzhMinC;
            }

            public void setPzhMinC(double pzhMinC) {
                this.pzhMinC = pzhMinC;
            }

            public double getPzrMinC() {
                return pzrMinC;
            }

            public void setPzrMinC(double pzrMinC) {
                this.pzrMinC = pzrMinC;
            }

            public double getGjbMinC() {
                return gjbMinC;
            }

            public void setGjbMinC(double gjbMinC) {
                this.gjbMinC = gjbMinC;
            }

            public double getGyqMinC() {
                return gyqMinC;
            }

            public void setGyqMinC(double gyqMinC) {
                this.gyqMinC = gyqMinC;
            }

            public double getGzhMinC() {
                return gzhMinC;
            }

            public void setGzhMinC(double gzhMinC) {
                this.gzhMinC = gzhMinC;
            }

            public double getGzrMinC() {
                return gzrMinC;
            }

            public void setGzrMinC(double gzrMinC) {
                this.gzrMinC = gzrMinC;
            }

            public double getJjbMinC() {
                return jjbMinC;
            }

            public void setJjbMinC(double jjbMinC) {
                this.jjbMinC = jjbMinC;
            }

            public double getJyqMinC() {
                return jyqMinC;
            }

            public void setJyqMinC(double jyqMinC) {
                this.jyqMinC = jyqMinC;
            }

            public double getJzhMinC() {
                return jzhMinC;
            }

            public void setJzhMinC(double jzhMinC) {
                this.jzhMinC = jzhMinC;
            }

            public double getJzrMinC() {
                return jzrMinC;
            }

            public void setJzrMinC(double jzrMinC) {
                this.jzrMinC = jzrMinC;
            }

            public double getZjbMinC() {
                return zjbMinC;
            }

            public void setZjbMinC(double zjbMinC) {
                this.zjbMinC = zjbMinC;
            }

            public double getZyqMinC() {
                return zyqMinC;
            }

            public void setZyqMinC(double zyqMinC) {
                this.zyqMinC = zyqMinC;
            }

            public double getZzhMinC() {
                return zzhMinC;
            }

            public void setZzhMinC(double zzhMinC) {
                this.zzhMinC = zzhMinC;
            }

            public double getZzrMinC() {
                return zzrMinC;
            }

            public void setZzrMinC(double zzrMinC) {
                this.zzrMinC = zzrMinC;
            }

            /**
             * Hands back the stored object as is. Callers that change a mutable object obtained
             * here change the record's state.
             */
            public Object getOper() {
                return oper;
            }

            public void setOper(Object oper) {
                this.oper = oper;
            }

            /**
             * Returns the stored string without conversion, null when unset.
             */
            public String getIaid() {
                return iaid;
            }

            public void setIaid(String iaid) {
                this.iaid = iaid;
            }

            /**
             * Returns the stored string as is. No ordering or comparison of levels is done here.
             */
            public String getIalevel() {
                return ialevel;
            }

            public void setIalevel(String ialevel) {
                this.ialevel = ialevel;
            }
        }

        /**
         * User-level counterpart to AgentIABean with an identical field name set. The two classes
         * share no supertype, so a field added to one must be added to the other by hand to keep
         * them aligned.
         */
        public static class UserIABean {

            private String agentId;
            private String pNum;
            private String cName;
            private String setDate;
            /**
             * Declared String here but Object in AgentIABean. Assigning one record's updateDate to
             * the other therefore needs a cast or conversion in that direction.
             */
            private String updateDate;
            /**
             * Same sixteen-field rate grid as in AgentIABean, defaulting to 0.0 when unset.
             */
            private double pjbRate;
            private double pyqRate;
            private double pzhRate;
            private double pzrRate;
            private double gjbRate;
            private double gyqRate;
            private double gzhRate;
            private double gzrRate;
            private double jjbRate;
            private double jyqRate;
            private double jzhRate;
            private double jzrRate;
            private double zjbRate;
            private double zyqRate;
            private double zzhRate;
            private double zzrRate;
            /**
             * Sixteen MinC partners with the same stems as the rates above. No constraint links a
             * rate to its minimum.
             */
            private double pjbMinC;
            private double pyqMinC;
            private double pzhMinC;
            private double pzrMinC;
            private double gjbMinC;
            private double gyqMinC;
            private double gzhMinC;
            private double gzrMinC;
            private double jjbMinC;
            private double jyqMinC;
            private double jzhMinC;
            private double jzrMinC;
            private double zjbMinC;
            private double zyqMinC;
            private double zzhMinC;
            private double zzrMinC;
            /**
             * Untyped like AgentIABean's oper. Consumers need a type check before casting.
             */
            private Object oper;
            private String iaid;
            private String ialevel;
            /**
             * Sh fields exist for the pjb and zjb stems only, matching AgentIABean.
             */
            private double pjbRateSh;
            private double zjbRateSh;
            private double pjbMinCSh;
            private double zjbMinCSh;
            /**
             * The hjb pair and the gck and gjk fields follow the same layout as in AgentIABean.
             */
            private double hjbRate;
            private double hjbMinC;
            private double gckRate;
            private double gjkRate;
            private double gckMinC;
            private double gjkMinC;

            /**
             * Accessor pairs below are plain pass-throughs. Out-of-range or non-finite doubles are
             * stored unchanged.
             */
            public double getHjbRate() {
                return hjbRate;
            }

            public void setHjbRate(double hjbRate) {
                this.hjbRate = hjbRate;
            }

            public double getHjbMinC() {
                return hjbMinC;
            }

            public void setHjbMinC(double hjbMinC) {
                this.hjbMinC = hjbMinC;
            }

            public double getGjkRate() {
                return gjkRate;
            }

            public void setGjkRate(double gjkRate) {
                this.gjkRate = gjkRate;
            }

            public double getGckRate() {
                return gckRate;
            }

            public void setGckRate(double gckRate) {
                this.gckRate = gckRate;
            }

            public double getGjkMinC() {
                return gjkMinC;
            }

            public void setGjkMinC(double gjkMinC) {
                this.gjkMinC = gjkMinC;
            }

            public double getGckMinC() {
                return gckMinC;
            }

            public void setGckMinC(double gckMinC) {
                this.gckMinC = gckMinC;
            }

            public double getPjbRateSh() {
                return pjbRateSh;
            }

            public void setPjbRateSh(double pjbRateSh) {
                this.pjbRateSh = pjbRateSh;
            }

            /**
             * The Sh accessors appear in a different order than in AgentIABean. Each still reads
             * and writes only its own field.
             */
            public double getZjbMinCSh() {
                return zjbMinCSh;
            }

            public void setZjbMinCSh(double zjbMinCSh) {
                this.zjbMinCSh = zjbMinCSh;
            }

            public double getPjbMinCSh() {
                return pjbMinCSh;
            }

            public void setPjbMinCSh(double pjbMinCSh) {
                this.pjbMinCSh = pjbMinCSh;
            }

            public double getZjbRateSh() {
                return zjbRateSh;
            }

            public void setZjbRateSh(double zjbRateSh) {
                this.zjbRateSh = zjbRateSh;
            }

            public String getAgentId() {
                return agentId;
            }

            public void setAgentId(String agentId) {
                this.agentId = agentId;
            }

            /**
             * Same two-capital naming as AgentIABean's getPNum, so an accessor-derived property is
             * PNum while the field is pNum.
             */
            public String getPNum() {
                return pNum;
            }

            public void setPNum(String pNum) {
                this.pNum = pNum;
            }

            /**
             * Matches the CName accessor naming in AgentIABean, giving property CName for field
             * cName.
             */
            public String getCName() {
                return cName;
            }

            public void setCName(String cName) {
                this.cName = cName;
            }

            public String getSetDate() {
                return setDate;
            }

            public void setSetDate(String setDate) {
                this.setDate = setDate;
            }

            /**
             * Returns a String, where AgentIABean's getter returns Object. Shared code handling
             * both record types cannot rely on one return type here.
             */
            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * Getter and setter pairs for the sixteen rate fields follow, in declaration order.
             */
            public double getPjbRate() {
                return pjbRate;
            }

            public void setPjbRate(double pjbRate) {
                this.pjbRate = pjbRate;
            }

            public double getPyqRate() {
                return pyqRate;
            }

            public void setPyqRate(double pyqRate) {
                this.pyqRate = pyqRate;
            }

            public double getPzhRate() {
                return pzhRate;
            }

            public void setPzhRate(double pzhRate) {
                this.pzhRate = pzhRate;
            }

            public double getPzrRate() {
                return pzrRate;
            }

            public void setPzrRate(double pzrRate) {
                this.pzrRate = pzrRate;
            }

            public double getGjbRate() {
                return gjbRate;
            }

            public void setGjbRate(double gjbRate) {
                this.gjbRate = gjbRate;
            }

            public double getGyqRate() {
                return gyqRate;
            }

            public void setGyqRate(double gyqRate) {
                this.gyqRate = gyqRate;
            }

            public double getGzhRate() {
                return gzhRate;
            }

            public void setGzhRate(double gzhRate) {
                this.gzhRate = gzhRate;
            }

            public double getGzrRate() {
                return gzrRate;
            }

            public void setGzrRate(double gzrRate) {
                this.gzrRate = gzrRate;
            }

            public double getJjbRate() {
                return jjbRate;
            }

            public void setJjbRate(double jjbRate) {
                this.jjbRate = jjbRate;
            }

            public double getJyqRate() {
                return jyqRate;
            }

            public void setJyqRate(double jyqRate) {
                this.jyqRate = jyqRate;
            }

            public double getJzhRate() {
                return jzhRate;
            }

            public void setJzhRate(double jzhRate) {
                this.jzhRate = jzhRate;
            }

            public double getJzrRate() {
                return jzrRate;
            }

            public void setJzrRate(double jzrRate) {
                this.jzrRate = jzrRate;
            }

            public double getZjbRate() {
                return zjbRate;
            }

            public void setZjbRate(double zjbRate) {
                this.zjbRate = zjbRate;
            }

            public double getZyqRate() {
                return zyqRate;
            }

            public void setZyqRate(double zyqRate) {
                this.zyqRate = zyqRate;
            }

            public double getZzhRate() {
                return zzhRate;
            }

            public void setZzhRate(double zzhRate) {
                this.zzhRate = zzhRate;
            }

            public double getZzrRate() {
                return zzrRate;
            }

            public void setZzrRate(double zzrRate) {
                this.zzrRate = zzrRate;
            }

            /**
             * Pairs for the sixteen MinC fields follow, with the same stem order as the rates.
             */
            public double getPjbMinC() {
                return pjbMinC;
            }

            public void setPjbMinC(double pjbMinC) {
                this.pjbMinC = pjbMinC;
            }

            public double getPyqMinC() {
                return pyqMinC;
            }

            public void setPyqMinC(double pyqMinC) {
                this.pyqMinC = pyqMinC;
            }

            public double getPzhMinC() {
                return pzhMinC;
            }

            public void setPzhMinC(double pzhMinC) {
                this.pzhMinC = pzhMinC;
            }

            public double getPzrMinC() {
                return pzrMinC;
            }

            public void setPzrMinC(double pzrMinC) {
                this.pzrMinC = pzrMinC;
            }

            public double getGjbMinC() {
                return gjbMinC;
            }

            public void setGjbMinC(double gjbMinC) {
                this.gjbMinC = gjbMinC;
            }

            public double getGyqMinC() {
                return gyqMinC;
            }

            public void setGyqMinC(double gyqMinC) {
                this.gyqMinC = gyqMinC;
            }

            public double getGzhMinC() {
                return gzhMinC;
            }

            public void setGzhMinC(double gzhMinC) {
                this.gzhMinC = gzhMinC;
            }

            public double getGzrMinC() {
                return gzrMinC;
            }

            public void setGzrMinC(double gzrMinC) {
                this.gzrMinC = gzrMinC;
            }

            public double getJjbMinC() {
                return jjbMinC;
            }

            public void setJjbMinC(double jjbMinC) {
                this.jjbMinC = jjbMinC;
            }

            public double getJyqMinC() {
                return jyqMinC;
            }

            public void setJyqMinC(double jyqMinC) {
                this.jyqMinC = jyqMinC;
            }

            public double getJzhMinC() {
                return jzhMinC;
            }

            public void setJzhMinC(double jzhMinC) {
                this.jzhMinC = jzhMinC;
            }

            public double getJzrMinC() {
                return jzrMinC;
            }

            public void setJzrMinC(double jzrMinC) {
                this.jzrMinC = jzrMinC;
            }

            public double getZjbMinC() {
                return zjbMinC;
            }

            public void setZjbMinC(double zjbMinC) {
                this.zjbMinC = zjbMinC;
            }

            public double getZyqMinC() {
                return zyqMinC;
            }

            public void setZyqMinC(double zyqMinC) {
                this.zyqMinC = zyqMinC;
            }

            public double getZzhMinC() {
                return zzhMinC;
            }

            public void setZzhMinC(double zzhMinC) {
                this.zzhMinC = zzhMinC;
            }

            public double getZzrMinC() {
                return zzrMinC;
            }

            public void setZzrMinC(double zzrMinC) {
                this.zzrMinC = zzrMinC;
            }

            /**
             * Returns the stored object reference itself, not a copy.
             */
            public Object getOper() {
                return oper;
            }

            public void setOper(Object oper) {
                this.oper = oper;
            }

            /**
             * Plain string pass-through, null when unset.
             */
            public String getIaid() {
                return iaid;
            }

            public void setIaid(String iaid) {
                this.iaid = iaid;
            }

            /**
             * Returns the level exactly as stored, with no parsing or comparison against other
             * levels.
             */
            public String getIalevel() {
                return ialevel;
            }

            public void setIalevel(String ialevel) {
                this.ialevel = ialevel;
            }
        }
    }
}
