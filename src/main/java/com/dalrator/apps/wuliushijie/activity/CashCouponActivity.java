/*
 * Requests the user's coupons once the layout is set and turns each coupon into a two-line text
 * row in a plain list adapter. An empty, missing or failed reply shows the empty-state view
 * instead of a list, so having no coupons and a network failure look the same to the user.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.CashCouponBean;
import com.dalrator.apps.wuliushijie.http.CashCouponHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's cash coupons (CashCouponHttp, first 100).
 */
public class CashCouponActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_simple_list;
    }

    @Override
    protected void initAfterSetContentView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的代金券");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Final so the anonymous callback can use them.
        final ListView lv = (ListView) findViewById(R.id.lv);
        final View tvEmpty = findViewById(R.id.tv_empty);
        new CashCouponHttp("1", "100") {
            @Override
            public void onSuccess(CashCouponBean bean) {
                // A null retmsg counts as no list, so both cases reach the empty view below.
                List<CashCouponBean.RetmsgBean.ListBean> list = bean.getRetmsg() == null ? null : bean.getRetmsg().getList();
                if (list == null || list.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (CashCouponBean.RetmsgBean.ListBean coupon : list) {
                    // Amount on the first line and claim time on the second; money 50 reads 代金券
                    // ¥50.
                    rows.add("代金券 ¥" + coupon.getMoney() + "\n领取时间: " + coupon.getCreateDate());
                }
                lv.setAdapter(new ArrayAdapter<>(CashCouponActivity.this, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFail() {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }.execute();
    }
}
