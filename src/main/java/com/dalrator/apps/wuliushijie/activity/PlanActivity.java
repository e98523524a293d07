/*
 * Shows a full-screen cash-voucher offer without a title bar. Tapping rl closes it. Tapping iv
 * claims the voucher through TakeMyCCHttp when a user id is stored, or opens LoginActivity
 * otherwise. Every pause adds one to a counter kept in PrefUtil.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.http.TakeMyCCHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.jaeger.library.StatusBarUtil;

public class PlanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_plan);

        // 150 is StatusBarUtil's status-bar alpha argument, on a 0 to 255 scale.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.AppColorOrange), 150);

        View iv = findViewById(R.id.iv);
        View rl = findViewById(R.id.rl);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlanActivity.this.finish();
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing user id counts as logged out.
                if (!TextUtils.isEmpty(PrefUtil.getUserId())) {
                    // The activity finishes before the request returns, and the success callback
                    // still uses PlanActivity.this as the Intent context for CashCouponActivity.
                    finish();
                    new TakeMyCCHttp() {
                        @Override
                        public void onFail() {
                            super.onFail();
                        }

                        @Override
                        public void onSuccess(String retcode) {
                            super.onSuccess(retcode);
                            ToastUtil.show("代金券领取成功!");

                            Intent intent = new Intent(PlanActivity.this, CashCouponActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }.execute();
                } else {
                    // This page is not finished here, so backing out of login returns to it.
                    Intent intentLogin = new Intent(PlanActivity.this, LoginActivity.class);
                    startActivity(intentLogin);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The counter rises on every pause, however the screen loses the foreground; for example,
        // a stored 2 becomes 3.
        int howManyTimesCancel = PrefUtil.getHowManyTimesCancel();
        PrefUtil.setHowManyTimesCancel(howManyTimesCancel + 1);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
