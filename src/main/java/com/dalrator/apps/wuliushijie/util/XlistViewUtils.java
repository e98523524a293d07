/*
 * Ends both the refresh and load-more states of an XListView and sets its refresh time from
 * StringUtil.getFormatTime; a null list is ignored.
 */
package com.dalrator.apps.wuliushijie.util;

import com.dalrator.apps.wuliushijie.view.XListView;

public class XlistViewUtils {
    public static void onLoad(XListView lvRefresh) {
        if (lvRefresh == null) {
            return;
        }
        lvRefresh.stopRefresh();
        lvRefresh.stopLoadMore();
        lvRefresh.setRefreshTime(StringUtil.getFormatTime());
    }
}
