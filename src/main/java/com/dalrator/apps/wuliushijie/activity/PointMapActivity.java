package com.dalrator.apps.wuliushijie.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;

/**
 * Shows a forum post's place, the "strMsg" extra ("latitude&longitude~name"), as its name and
 * coordinates. The map itself is not drawn.
 */
public class PointMapActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_point_map;
    }

    @Override
    protected void initAfterSetContentView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        String msg = getIntent().getStringExtra("strMsg");
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ((TextView) findViewById(R.id.tv_point)).setText(describe(msg));
    }

    /**
     * "31.23&121.47~Tower A" gives "Tower A\n纬度: 31.23  经度: 121.47"; a string with no "~" or
     * no "&" gives what it has.
     */
    static String describe(String place) {
        int i = place.indexOf("~");
        String[] point = (i < 0 ? "" : place.substring(0, i)).split("&");
        String text = place.substring(i + 1);
        if (point.length >= 2) {
            text += "\n纬度: " + point[0] + "  经度: " + point[1];
        }
        return text;
    }
}
