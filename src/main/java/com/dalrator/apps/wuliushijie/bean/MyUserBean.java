package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * One page of my members {retCode, retMsg{pages, list[user]}}. A member is the same user record
 * as UserBean's retmsg (id, phoneNum, iaLevel, channelAgent, recommend, …).
 */
public class MyUserBean {

    private RetMsgBean retMsg;

    public RetMsgBean getRetMsg() {
        return retMsg;
    }

    public static class RetMsgBean {

        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends UserBean.RetmsgBean {
        }
    }
}
