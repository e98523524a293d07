/*
 * Holds one page of news rows under retmsg. Each row keeps its fields with read-only getters,
 * except the like count, which setNewsLike can change in place.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of news {retcode, retmsg{list[news]}}. A news row travels to the detail screen in an
 * Intent, so it is Serializable.
 */
public class NewsBean {

    private RetmsgBean retmsg;

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            // Returns the held list itself, not a copy, so a caller that adds or removes rows
            // changes this bean.
            return list;
        }

        /**
         * Every field is a primitive or a String, and a String is Serializable, so default Java
         * serialization carries the whole row with nothing more to mark.
         */
        public static class ListBean implements Serializable {
            private int newsId;
            private String title;
            private String content;
            private String createDate;
            private String introducePicUrl;
            private int newsLike;
            private int clickedNo;
            private int forWarding;

            public int getNewsId() {
                return newsId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getIntroducePicUrl() {
                return introducePicUrl;
            }

            public int getNewsLike() {
                return newsLike;
            }

            public int getClickedNo() {
                return clickedNo;
            }

            public int getForWarding() {
                return forWarding;
            }

            /**
             * The only setter in the bean, so a caller can update a row's like count locally while
             * every other field stays as loaded.
             */
            public void setNewsLike(int newsLike) {
                this.newsLike = newsLike;
            }
        }
    }
}
