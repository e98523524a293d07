/*
 * Supplies the activity_buy layout to the base activity and adds no behaviour of its own here.
 */
package com.dalrator.apps.wuliushijie.activity;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;

public class BuyActivity extends BaseActivty {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy;
    }
}
