/*
 * Shows a vertical pull-to-refresh list through MingXiAdapter with the mingxi_item row layout,
 * plus a back image that closes the screen. The list is created empty in initData before the
 * adapter receives it.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.adapter.MingXiAdapter;
import com.dalrator.apps.wuliushijie.base.BaseActivty;

import java.util.ArrayList;
import java.util.List;

public class MingXiActivity extends BaseActivty {


    @Bind(R.id.mingxi_img_back)
    ImageView mingxiImgBack;
    @Bind(R.id.mingxi_pulltorefresh)
    PullToRefreshRecyclerView mingxiPulltorefresh;
    List listData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ming_xi;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the setLayoutManager call below, which dereferences the bound
        // list field.
        ButterKnife.bind(this);

        // initData must run before the adapter is built; otherwise the adapter would receive a
        // null list.
        initData();
        mingxiPulltorefresh.setLayoutManager(new LinearLayoutManager(this));
        mingxiPulltorefresh.setAdapter(new MingXiAdapter(this, R.layout.mingxi_item, listData));
    }


    private void initData() {
        listData = new ArrayList();
    }


    @OnClick(R.id.mingxi_img_back)
    public void onViewClicked() {
        finish();
    }

}
