package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * The exchange-rate service's answer {reason, result{list[[name, base, rate, …]]}}. Each row is a
 * list of strings; column 1 is the base amount and column 2 the rate in yuan.
 */
public class CurrencyBean {

    private String reason;
    private ResultBean result;

    public String getReason() {
        return reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<List<String>> list;

        public List<List<String>> getList() {
            return list;
        }
    }
}
