/*
 * Shows insurance details on a two-tab screen. initAfterSetContentView marks the first tab, shows
 * the phone number from the intent and calls inDate. inDate loads details for the stored user and
 * subordinate ids and then gives the ViewPager a RatePagerAdapter. Tabs and pages stay in step
 * both ways: swiping calls setTab, and tapping a tab label calls setTab and moves the pager.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.adapter.RatePagerAdapter;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.InsuranceDetaBean;
import com.dalrator.apps.wuliushijie.http.InsuranceDetailHttp;
import com.dalrator.apps.wuliushijie.util.DialogThridUtils;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

public class RateActivity extends BaseActivty {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_rate_rm)
    TextView tv_rate_rm;
    @Bind(R.id.tv_rate_gs)
    TextView tvZhu;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    private Dialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rate;
    }

    @Override
    protected void initAfterSetContentView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set before loading, so the first tab shows as selected while the pager is still empty.
        tv_rate_rm.setSelected(true);
        // Keeps up to two pages on each side of the current one alive, so both pages stay built
        // when switching tabs.
        vp.setOffscreenPageLimit(2);
        String phoneNum = getIntent().getStringExtra("phoneNum");
        tvPhone.setText(phoneNum);
        inDate();
    }

    private void inDate() {
        mDialog = DialogThridUtils.createLoadingDialog(RateActivity.this, "正在加载");
        new InsuranceDetailHttp(PrefUtil.getUserId(),PrefUtil.getSubordinateId()) {

            @Override
            public void onSuccess(InsuranceDetaBean bean) {
                super.onSuccess(bean);
                DialogThridUtils.closeDialog(mDialog);

                // The adapter is created only on success; on failure the pager stays empty and tab
                // taps only change the selection.
                vp.setAdapter(new RatePagerAdapter(RateActivity.this,bean));
                vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        setTab(position);
                    }
                });
            }
            @Override
            public void onFail() {
                DialogThridUtils.closeDialog(mDialog);
            }

        }.execute();
    }
    private void setTab(int position) {
        // Position 0 selects tv_rate_rm and position 1 selects tvZhu; any other position leaves
        // both unselected.
        tv_rate_rm.setSelected(0 == position);
        tvZhu.setSelected(1 == position);

    }

    @OnClick({R.id.tv_rate_rm, R.id.tv_rate_gs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rate_rm:
                // setTab is called directly because setCurrentItem fires onPageSelected only when
                // the page actually changes.
                setTab(0);
                vp.setCurrentItem(0);
                break;
            case R.id.tv_rate_gs:
                setTab(1);
                vp.setCurrentItem(1);
                break;
        }
    }
}
