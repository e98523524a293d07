/*
 * Holds a page of special-line rows under retmsg. Each row has the two ends of the line, the
 * company's details and two ids, all text with read-only getters. ZhuanxianSearchBean reuses this
 * row as its own record.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * One page of special lines {retcode, retmsg{list[line]}}. startId, when not empty, names the
 * publisher; otherwise userID does.
 */
public class ZhuanxianBean {

    private RetmsgBean retmsg;

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * startSite and endSite are the two ends of one line and are read together.
             */
            private String startSite;
            private String endSite;
            private String companyName;
            private String job;
            private String companyAddr;
            private String linePhone;
            private String specialLineDetail;
            /**
             * To find the publisher, test startId for emptiness first and fall back to userID. For
             * example, startId "" with userID "42" gives 42, while startId "7" gives 7 whatever
             * userID holds.
             */
            private String startId;
            private String userID;

            public String getStartSite() {
                return startSite;
            }

            public String getEndSite() {
                return endSite;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getJob() {
                return job;
            }

            public String getCompanyAddr() {
                return companyAddr;
            }

            public String getLinePhone() {
                return linePhone;
            }

            public String getSpecialLineDetail() {
                return specialLineDetail;
            }

            public String getStartId() {
                return startId;
            }

            public String getUserID() {
                return userID;
            }
        }
    }
}
