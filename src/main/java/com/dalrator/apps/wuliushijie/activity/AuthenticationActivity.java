/*
 * Screen that shows the activity_authentication layout and adds no behaviour beyond what
 * BaseActivty provides.
 */
package com.dalrator.apps.wuliushijie.activity;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;

public class AuthenticationActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

}
