package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * Users of one kind (e.g. the VIP list) {retCode, retMsg{list[{id, phoneNum}]}}. id is text
 * because it is shown as it is.
 */
public class UserListBean {

    private RetMsgBean retMsg;

    public RetMsgBean getRetMsg() {
        return retMsg;
    }

    public static class RetMsgBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String phoneNum;

            public String getId() {
                return id;
            }

            public String getPhoneNum() {
                return phoneNum;
            }
        }
    }
}
