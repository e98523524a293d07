/*
 * Holds a reply made of a retcode string and a nested RetmsgBean whose single int field, like, is
 * read and written through plain accessors with no checks or conversion.
 */
package com.dalrator.apps.wuliushijie.bean;

public class AddGoodsBean {

    private String retcode;
    private RetmsgBean retmsg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(RetmsgBean retmsg) {
        this.retmsg = retmsg;
    }

    public static class RetmsgBean {

        private int like;

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }
    }
}
