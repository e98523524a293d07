package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.http.FabuLunTanHttp;
import com.dalrator.apps.wuliushijie.util.Constant;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

/**
 * Posts the user's place to the forum ("Luntan"): as a reply to post "id" when given (from
 * ReplyActivity, with "replyPhoneNum" and "userPhone"), otherwise as a new post. The place is picked
 * in VicinityActivity and sent as its "latitude&longitude~name" string. The map itself is not
 * drawn; the place is shown as text.
 */
public class MapActivity extends BaseActivty {

    private static final int PICK_PLACE = 1;
    private TextView tvLocation;
    private String address;
    private boolean isSending;

    @Override
    protected int getLayoutId() {
        return R.layout.act_map;
    }

    @Override
    protected void initAfterSetContentView() {
        tvLocation = (TextView) findViewById(R.id.tv_location);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvLocation.setOnClickListener(v -> startActivityForResult(new Intent(this, VicinityActivity.class), PICK_PLACE));
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    private void send() {
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请先选择位置");
            return;
        }
        if (isSending) {
            return;
        }
        isSending = true;
        Intent in = getIntent();
        String id = in.getStringExtra("id");
        new FabuLunTanHttp("", address, id == null ? "" : id, in.getStringExtra("replyPhoneNum"),
                in.getStringExtra("userPhone"), in.getStringExtra("Luntan")) {
            @Override
            public void onSuccess() {
                ToastUtil.show("发送成功");
                finish();
            }

            @Override
            public void onFail() {
                isSending = false;
                ToastUtil.show("发送失败,请稍后再试");
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VicinityActivity answers 20 with a place, 23 when cancelled.
        if (requestCode == PICK_PLACE && resultCode == 20 && data != null) {
            address = data.getStringExtra(Constant.ADDRESS);
            tvLocation.setText(PointMapActivity.describe(address));
        }
    }
}
