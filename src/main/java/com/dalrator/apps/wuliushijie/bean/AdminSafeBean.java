package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * The admin's policy list {retcode, retmsg{list[policy]}}. A row is the same policy record as one
 * entry of SafeNewBean, whose retmsg is the bare array.
 */
public class AdminSafeBean {

    private RetmsgBean retmsg;

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable through SafeNewBean.RetmsgBean, so a row can travel in an Intent.
         */
        public static class ListBean extends SafeNewBean.RetmsgBean {
        }
    }
}
