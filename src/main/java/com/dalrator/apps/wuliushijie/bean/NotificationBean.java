package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * My messages {retcode, retmsg{list[message]}}, newest first. type is "评论" (a reply: operId is
 * the forum post's id) or "通知" (a notice: source names it, e.g. "资质审核", "提现审核").
 */
public class NotificationBean {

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
            private String createDate;
            private String type;
            private String sourceName;
            private String content;
            private String source;
            private String operId;

            public String getCreateDate() {
                return createDate;
            }

            public String getType() {
                return type;
            }

            public String getSourceName() {
                return sourceName;
            }

            public String getContent() {
                return content;
            }

            public String getSource() {
                return source;
            }

            public String getOperId() {
                return operId;
            }
        }
    }
}
