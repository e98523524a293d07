/*
 * Shows the user's insurance orders in three tabs. On setup it colors the status bar, opens a
 * progress dialog and sends a SafeOrderHttp request. On success it builds three pagers from the
 * returned list, wraps them in MySafePagerAdapter and links the TabLayout to the ViewPager; on
 * failure it only closes the dialog. The back and share icons finish the activity or open the
 * share window.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.app.ProgressDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.adapter.MySafePagerAdapter;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.SafeOrderBean;
import com.dalrator.apps.wuliushijie.http.SafeOrderHttp;
import com.dalrator.apps.wuliushijie.safePager.AllSafePager;
import com.dalrator.apps.wuliushijie.safePager.BasePager;
import com.dalrator.apps.wuliushijie.safePager.PayyedSafePager;
import com.dalrator.apps.wuliushijie.safePager.WaitPaySafePager;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ShareUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MySafeActivity extends BaseActivty {


    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.viewapger)
    ViewPager viewPager;
    /**
     * Filled only by initPagers, which runs in the success callback, so it stays null until a
     * response arrives.
     */
    private ArrayList<BasePager> pagers;
    private ProgressDialog dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_safe;
    }

    @Override
    protected void initAfterSetContentView() {

        //状态栏颜色设置
        StatusBarUtil.setColor(this,  getResources().getColor(R.color.AppColorOrange), 0);


        // The dialog is cancelable and is dismissed in both the success and the failure callback.
        dialog = ProgressDialog.show(this, null, "数据请求中...");
        dialog.setCancelable(true);


        //请求网络拿数据
        new SafeOrderHttp() {
            @Override
            public void onSuccess(SafeOrderBean bean) {

                //停止
                dialog.dismiss();

                // 准备viewpager(串)
                initPagers(bean.getRetmsg().getList());
                MySafePagerAdapter pagerAdapter = new MySafePagerAdapter(MySafeActivity.this, pagers, bean.getRetmsg().getList());
                viewPager.setAdapter(pagerAdapter);

                // 将tablayout和viewpager关联
                tab.setTabMode(TabLayout.MODE_FIXED);
                // Tab labels come from the adapter's getPageTitle.
                tab.setupWithViewPager(viewPager);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
            }
        }.execute("1", "10000", PrefUtil.getUserId(), null);
    }

    /**
     * Builds the pagers in tab order: all orders, unpaid, paid. This order must match the
     * adapter's title array, since both are indexed by the same position.
     */
    private void initPagers(List<SafeOrderBean.RetmsgBean.ListBean> list) {
        pagers = new ArrayList<>();

        //添加所有的页面
        pagers.add(new AllSafePager(this, list));
        pagers.add(new WaitPaySafePager(this, list));
        pagers.add(new PayyedSafePager(this, list));

    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }



    @OnClick(R.id.iv_share)
    public void share() {
        ShareUtil.showShareWindow(this);
    }
}
