/*
 * The base for the order list pages. The constructor stores the activity and list, builds a
 * ListView through initView, then calls the subclass's init to attach an adapter.
 */
package com.dalrator.apps.wuliushijie.safePager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.dalrator.apps.wuliushijie.bean.SafeOrderBean;

import java.util.List;

public abstract class BasePager {
    public Activity mActivity;
    public ListView mRootView;
    public List<SafeOrderBean.RetmsgBean.ListBean> mList;

    public BasePager(Activity activity, List<SafeOrderBean.RetmsgBean.ListBean> list) {
        mActivity = activity;
        this.mList = list;
        mRootView = (ListView) initView();
        // init is called from this constructor, so a subclass's own fields are not yet set when it
        // runs.
        init();
    }

    public View initView() {
        ListView lv = new ListView(mActivity);
        lv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        return lv;
    }

    protected abstract void init();
}
