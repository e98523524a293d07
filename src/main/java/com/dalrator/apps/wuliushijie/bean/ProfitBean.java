/*
 * Nests profit data three deep: retmsg holds the purse text and a page, and the page holds the
 * income rows, so a reader walks getRetmsg().getPage().getList().
 */
package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * My profit {retcode, retmsg{myPurse, page{list[{income, createDate}]}}}. myPurse is shown as it
 * is, so it is text.
 */
public class ProfitBean {

    private RetmsgBean retmsg;

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {

        private String myPurse;
        private PageBean page;

        public String getMyPurse() {
            return myPurse;
        }

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * Income is text, like myPurse, so a caller that sums or compares incomes must
                 * parse each value itself first.
                 */
                private String income;
                private String createDate;

                public String getIncome() {
                    return income;
                }

                public String getCreateDate() {
                    return createDate;
                }
            }
        }
    }
}
