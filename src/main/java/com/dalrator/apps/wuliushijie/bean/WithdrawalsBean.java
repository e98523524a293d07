/*
 * Lists withdrawals under retmsg. Each row keeps type, account, amount, status and date as text,
 * with read-only getters.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * 我的提现 {retcode, retmsg{list[withdrawal]}}. type is the bank (or "支付宝"), status "0" 审核中,
 * "1" 已通过, "2" 未通过.
 */
public class WithdrawalsBean {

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
            private String type;
            private String account;
            /**
             * A String, so it is shown as it is and must be parsed before any arithmetic.
             */
            private String moneyAmount;
            /**
             * Status is held as text, so callers compare it with strings such as "1". An int
             * comparison would need parsing first.
             */
            private String status;
            private String createDate;

            public String getType() {
                return type;
            }

            public String getAccount() {
                return account;
            }

            public String getMoneyAmount() {
                return moneyAmount;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
