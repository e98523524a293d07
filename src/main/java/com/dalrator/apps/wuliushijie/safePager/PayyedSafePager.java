/*
 * A page that lists the given orders through a SafeOrderAdapter with "1" as its third argument.
 * init runs from the BasePager constructor and puts the adapter on the inherited ListView.
 */
package com.dalrator.apps.wuliushijie.safePager;

import android.app.Activity;

import com.dalrator.apps.wuliushijie.adapter.SafeOrderAdapter;
import com.dalrator.apps.wuliushijie.bean.SafeOrderBean;

import java.util.List;

public class PayyedSafePager extends BasePager{
    public PayyedSafePager(Activity activity, List<SafeOrderBean.RetmsgBean.ListBean> list) {
        super(activity, list);
    }

    @Override
    protected void init() {
        SafeOrderAdapter orderAdapter = new SafeOrderAdapter(mActivity, mList, "1");
        mRootView.setAdapter(orderAdapter);
    }
}
