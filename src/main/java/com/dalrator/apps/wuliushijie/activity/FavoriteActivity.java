/*
 * Requests the user's favourite orders when the screen opens and lists each one as its route from
 * start address to end address. The rows are built in the same order as the reply list, so a
 * tapped position maps back to its order, and that order's id goes to DetailMsgActivity as
 * OrderId.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.MyFavoriteBean;
import com.dalrator.apps.wuliushijie.http.FavoriteHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the orders the user saved as favourites (FavoriteHttp); a tap opens the order's details.
 */
public class FavoriteActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_simple_list;
    }

    @Override
    protected void initAfterSetContentView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        final ListView lv = (ListView) findViewById(R.id.lv);
        final View tvEmpty = findViewById(R.id.tv_empty);
        new FavoriteHttp() {
            @Override
            public void onSuccess(MyFavoriteBean bean) {
                // Final so the click listener can look up the tapped order later; a null retmsg
                // counts as empty.
                final List<MyFavoriteBean.RetmsgBean.ListBean> list = bean.getRetmsg() == null
                        ? null : bean.getRetmsg().getList();
                if (list == null || list.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (MyFavoriteBean.RetmsgBean.ListBean order : list) {
                    // An order from A to B reads A → B.
                    rows.add(order.getStartAddr() + " → " + order.getEndAddr());
                }
                lv.setAdapter(new ArrayAdapter<>(FavoriteActivity.this, android.R.layout.simple_list_item_1, rows));
                // position indexes list directly because the rows hold exactly one entry per
                // order, in list order.
                lv.setOnItemClickListener((parent, view, position, id) -> startActivity(
                        new Intent(FavoriteActivity.this, DetailMsgActivity.class).putExtra("OrderId", list.get(position).getId())));
            }

            @Override
            public void onFail() {
                // A failed request shows the empty view.
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }.execute();
    }
}
