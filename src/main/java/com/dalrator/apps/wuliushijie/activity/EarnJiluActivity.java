/*
 * Requests the user's withdrawal records when the screen opens and shows each record as a
 * three-line row in a plain list; an empty, missing or failed reply shows the empty-state view.
 * Status codes are mapped to Chinese labels before the rows are built.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.WithdrawalsBean;
import com.dalrator.apps.wuliushijie.http.WithdrawalsHtto;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's withdrawals and their review state (WithdrawalsHtto, first 100).
 */
public class EarnJiluActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_simple_list;
    }

    @Override
    protected void initAfterSetContentView() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        final ListView lv = (ListView) findViewById(R.id.lv);
        final View tvEmpty = findViewById(R.id.tv_empty);
        new WithdrawalsHtto("1", "100") {
            @Override
            public void onSuccess(WithdrawalsBean bean) {
                // A null retmsg is treated as an empty list.
                List<WithdrawalsBean.RetmsgBean.ListBean> list = bean.getRetmsg() == null ? null : bean.getRetmsg().getList();
                if (list == null || list.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                List<String> rows = new ArrayList<>();
                // A status other than 0, 1 or 2 is shown as received, and a null status prints as
                // null.
                for (WithdrawalsBean.RetmsgBean.ListBean w : list) {
                    // status as in the other reviews: 0 under review, 1 passed, 2 refused
                    String status = "0".equals(w.getStatus()) ? "审核中" : "1".equals(w.getStatus()) ? "已通过"
                            : "2".equals(w.getStatus()) ? "未通过" : w.getStatus();
                    // Amount and status, then payout type and account, then creation date; money
                    // 100 with status 1 starts with 提现 100 元  已通过.
                    rows.add("提现 " + w.getMoneyAmount() + " 元  " + status + "\n" + w.getType() + " " + w.getAccount()
                            + "\n" + w.getCreateDate());
                }
                lv.setAdapter(new ArrayAdapter<>(EarnJiluActivity.this, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFail() {
                // A failed request shows the same empty view as having no records.
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }.execute();
    }
}
