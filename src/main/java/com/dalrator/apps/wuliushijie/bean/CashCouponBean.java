/*
 * Getter-only mapping of the cash-coupon answer; money and createDate stay as the strings sent,
 * with no number or date parsing.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * 我的现金券 {retcode, retmsg{list[{money, createDate}]}}.
 */
public class CashCouponBean {

    /**
     * Either level, retmsg or its list, is null when it is missing from the answer.
     */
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
            private String money;
            private String createDate;

            public String getMoney() {
                return money;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
