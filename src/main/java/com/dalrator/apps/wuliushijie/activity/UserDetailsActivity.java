/*
 * Shows one user's details. It reads userId and phonoNo from the launching intent, puts the number
 * in the title, and fetches a UserBean through UserHttp to fill in the money and order-count
 * views. Clicks either close the screen or open AdminSafeActivity or MyWallet, passing the same
 * userId along. The three TextViews are injected through @Bind before initAfterSetContentView uses
 * them.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.UserBean;
import com.dalrator.apps.wuliushijie.http.UserHttp;

public class UserDetailsActivity extends BaseActivty {
    
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_baodan_num)
    TextView tvNum;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private String userId;
    private String phonoNo;
    
    @Override
    protected int getLayoutId() {
        return R.layout.act_user_details;
    }
    
    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        // getStringExtra returns null when the extra is absent, and the title would then read
        // "用户null".
        userId = getIntent().getStringExtra("userId");
        phonoNo = getIntent().getStringExtra("phonoNo");
        tvTitle.setText("用户" + phonoNo);
        // An anonymous subclass overrides onSuccess and calls super first, so the base handling
        // still runs before the views are filled.
        new UserHttp(userId){
            @Override
            public void onSuccess(UserBean bean) {
                super.onSuccess(bean);
                System.out.println();
                System.out.println("bean---------------->"+bean);
                // Only the bean itself is checked for null. getRetmsg() is dereferenced directly.
                if (bean!=null){
                    // Appending "" turns the value into a String, so setText treats it as text
                    // whatever its type.
                    tvMoney.setText(bean.getRetmsg().getMyUA()+"");
                    // The count is shown with the unit "单" appended, so a count of 3 shows as
                    // "3单".
                    tvNum.setText(bean.getRetmsg().getInsuNo()+"单");
                }
            }
        }.execute();
    }
    
    @OnClick({R.id.iv_back, R.id.re_guarantee, R.id.user_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.re_guarantee:
                // Both destination screens receive the userId read at startup. The wallet screen
                // also gets the fixed title "支付详情".
                Intent intent = new Intent(UserDetailsActivity.this, AdminSafeActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.user_money:
                Intent intent1 = new Intent(UserDetailsActivity.this, MyWallet.class);
                intent1.putExtra("userId", userId);
                intent1.putExtra("title", "支付详情");
                startActivity(intent1);
                break;
            
        }
    }
}
