package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * One page of forum posts {retcode, retmsg{list[post]}}. A post is the same record as the
 * themeForum of LunTanMsgDetailBean (forum_Id, userID, content, type, forCreateDate, replyCount,
 * user{…}, videoPath, videoPicPath, location, message, praiseCount).
 */
public class LunTanMsgBean {

    private RetmsgBean retmsg;

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends LunTanMsgDetailBean.RetmsgBean.ThemeForumBean {
        }
    }
}
