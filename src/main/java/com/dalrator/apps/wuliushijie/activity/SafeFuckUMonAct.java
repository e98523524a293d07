package com.dalrator.apps.wuliushijie.activity;

import com.dalrator.apps.wuliushijie.base.UrlCollect;

/**
 * The insurance guide opened from the agreement screen (safe_guide): the server's insurance terms
 * page, the one SafeRulesActivity shares.
 */
public class SafeFuckUMonAct extends H5Activity {

    @Override
    protected String getUrl() {
        return UrlCollect.getBaseUrl() + "wapInsu/toInsuXiZe.do";
    }
}
