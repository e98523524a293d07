/*
 * Supplies the three order tabs to a ViewPager. The tab count and titles come from a fixed array.
 * Each page is the matching BasePager's root view, or a centered placeholder text when that pager
 * has no root view or its adapter holds no items. A page is removed from the container when it is
 * destroyed.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.bean.SafeOrderBean;
import com.dalrator.apps.wuliushijie.safePager.BasePager;

import java.util.ArrayList;
import java.util.List;

public class MySafePagerAdapter extends PagerAdapter {

    private String[] titles = new String[]{"全部保单", "未支付", "已支付"};
    private ArrayList<BasePager> mPagers;
    private Context mContext;
    private List<SafeOrderBean.RetmsgBean.ListBean> mList;

    public MySafePagerAdapter(Context context, ArrayList<BasePager> pagers, List<SafeOrderBean.RetmsgBean.ListBean> list) {
        mContext = context;
        mPagers = pagers;
        mList = list;
    }

    @Override
    public int getCount() {
        // This is always three, so the pagers list must hold at least three entries or
        // get(position) throws.
        return titles.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing identity works because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v;
        // For example, a paid tab whose root view's adapter reports 0 items gets the "no matching
        // orders" text instead of its root view.
        if (mPagers.get(position).mRootView == null
                || mPagers.get(position).mRootView.getAdapter().getCount() == 0) {
            TextView mTextView = new TextView(mContext);
            v = mTextView;
            mTextView.setText("没有对应的保单信息!");
            mTextView.setGravity(Gravity.CENTER);
            container.addView(v);
        } else {
            container.addView(mPagers.get(position).mRootView);
            v = mPagers.get(position).mRootView;
        }


        return v;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
