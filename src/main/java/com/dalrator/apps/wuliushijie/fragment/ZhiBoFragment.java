/*
 * Declares the layout fragment_zhibo to BaseFragment through getLayoutId, and marks radioGroup for
 * ButterKnife binding to rg_group. onCreate only passes through to the base class.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseFragment;

/**
 * 直播中心的框架
 */
public class ZhiBoFragment extends BaseFragment {

    @Bind(R.id.rg_group)
    RadioGroup radioGroup;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhibo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
