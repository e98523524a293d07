package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * One page of the wallet bill {retCode, retMsg{list[row]}}. payStatus: "0" 未支付, "1" 成功,
 * "2" 支付失败, "3" 退保; remark: "1" 投保扣费, "2" 充值, "3" pc 保单, "4" app 保单. number is the
 * policy id of a premium row; money is a number of yuan.
 */
public class MyWalletDateBean {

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
            private double money;
            private String number;
            private String operTime;
            private String payStatus;
            private String remark;

            public double getMoney() {
                return money;
            }

            public String getNumber() {
                return number;
            }

            public String getOperTime() {
                return operTime;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
