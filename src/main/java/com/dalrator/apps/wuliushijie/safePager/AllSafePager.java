/*
 * A page that lists the given orders through a SafeOrderAdapter with null as its third argument,
 * where the sibling pagers pass "1" or "0".
 */
package com.dalrator.apps.wuliushijie.safePager;

import android.app.Activity;

import com.dalrator.apps.wuliushijie.adapter.SafeOrderAdapter;
import com.dalrator.apps.wuliushijie.bean.SafeOrderBean;

import java.util.List;

public class AllSafePager extends BasePager{
    public AllSafePager(Activity activity, List<SafeOrderBean.RetmsgBean.ListBean> list) {
        super(activity, list);
    }

    @Override
    protected void init() {
        SafeOrderAdapter orderAdapter = new SafeOrderAdapter(mActivity, mList, null);
        mRootView.setAdapter(orderAdapter);

    }
}
