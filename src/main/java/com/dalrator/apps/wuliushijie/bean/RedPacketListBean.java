package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * My red packets {retcode, retmsg{total, list[{id, createDate, expireDate}]}}. total is the count
 * as text; the dates are "yyyy-MM-dd…" text.
 */
public class RedPacketListBean {

    private RetmsgBean retmsg;

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {

        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String createDate;
            private String expireDate;

            public String getId() {
                return id;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getExpireDate() {
                return expireDate;
            }
        }
    }
}
