/*
 * A screen that only shows its own layout; the base activity does the rest.
 */
package com.dalrator.apps.wuliushijie.activity;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;

public class ActivatingSccessActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activating_sccess;
    }

}
