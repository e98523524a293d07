package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * My PA policies {retcode, retmsg{list[policy]}}. A row is the record SafeBean returns on saving
 * one, plus payDate (epoch milliseconds as text, absent until paid).
 */
public class SafeOrderBean {

    private RetmsgBean retmsg;

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends SafeBean.RetmsgBean {

            private String payDate;

            public String getPayDate() {
                return payDate;
            }
        }
    }
}
