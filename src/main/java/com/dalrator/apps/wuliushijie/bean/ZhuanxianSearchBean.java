package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * Special lines found by start and end {retcode, retmsg[line]}: retmsg is the bare array, of the
 * same line records as ZhuanxianBean's list.
 */
public class ZhuanxianSearchBean {

    private List<RetmsgBean> retmsg;

    public List<RetmsgBean> getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean extends ZhuanxianBean.RetmsgBean.ListBean {
    }
}
