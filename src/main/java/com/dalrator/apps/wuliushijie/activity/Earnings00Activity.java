package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;

/**
 * Withdraw earnings: shows the balance ("myPurse" extra) and lets the user choose a bank card
 * (EarnYhkActivity) or Alipay (EarnZfbActivity); the balance is handed on to either.
 */
public class Earnings00Activity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_earnings00;
    }

    @Override
    protected void initAfterSetContentView() {
        final String myPurse = getIntent().getStringExtra("myPurse");
        ((TextView) findViewById(R.id.tv_purse)).setText("可提现余额: " + myPurse + " 元");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_yhk).setOnClickListener(v -> open(EarnYhkActivity.class, myPurse));
        findViewById(R.id.tv_zfb).setOnClickListener(v -> open(EarnZfbActivity.class, myPurse));
    }

    private void open(Class<?> screen, String myPurse) {
        startActivity(new Intent(this, screen).putExtra("myPurse", myPurse));
        finish();
    }
}
