/*
 * Login screen that links an existing phone account to the openId from the launching Intent. A
 * single onClick branches on the view ID. Back closes the screen, login checks that both fields
 * are filled and sends WxBindLoginHttp, and register opens BindRegisterActivity with the same
 * openId. When that screen returns result code 2, this one finishes as well.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.http.WxBindLoginHttp;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

public class BoundLoginActivity extends BaseActivty {

    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.et_password)
    EditText etPassWord;

    private String openId;

    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        openId=getIntent().getStringExtra("openId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_wxlogin;
    }

    @OnClick({R.id.iv_back, R.id.tv_bound_login, R.id.tv_bound_reg})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:

                finish();

                break;

            case R.id.tv_bound_login:

                // Only emptiness is checked here; no phone format or password length rule applies
                // before the request.
                if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {

                    ToastUtil.show("请您输入手机号");

                } else if (TextUtils.isEmpty(etPassWord.getText().toString())) {

                    ToastUtil.show("请您输入密码");

                } else {
                    inBoundLogin();
                }

                break;

            case R.id.tv_bound_reg:

                Intent intent = new Intent(this,BindRegisterActivity.class);
                intent.putExtra("openId",openId);
                // onActivityResult does not check request code 0; only the result code decides.
                startActivityForResult(intent,0);

                break;
        }
    }

    /**
     *  app 没有此微信,绑定登录
     */
    private void inBoundLogin() {

        new WxBindLoginHttp(etPhoneNum.getText().toString(),etPassWord.getText().toString(),openId){
            @Override
            public void onSuccess(String retCode) {
                super.onSuccess(retCode);
                // super.onSuccess runs first. Only retCode "1" closes the screen; any other code
                // leaves the user here with the inputs kept.
                if("1".equals(retCode)){
                    ToastUtil.show("登录");
                    finish();
                }
            }
        }.execute();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // BindRegisterActivity sets result code 2 after a successful registration, so that flow
        // closes this screen too.
        if(resultCode==2){
            finish();
        }
    }
}
