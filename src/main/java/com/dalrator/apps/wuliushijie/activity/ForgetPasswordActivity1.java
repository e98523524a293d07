/*
 * Resets a password by phone. The user requests an SMS code, types it back with a new password,
 * and the phone and password are sent through ForgetPasswordHttp. sendCode checks the number,
 * starts a 60-second countdown and asks SendSmsHttp for a code, which is stored in PrefUtil on
 * success. register checks the number, a non-empty code, a match with the stored code and a
 * password of at least six characters before sending. isSending and countDownTimer are shared by
 * sendCode, the timer callbacks and resetSendCode to block new requests until the countdown ends
 * or is reset.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.http.ForgetPasswordHttp;
import com.dalrator.apps.wuliushijie.http.SendSmsHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

public class ForgetPasswordActivity1 extends BaseActivty implements View.OnClickListener {
    private Context context;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.et_phone_code)
    EditText etPhoneCode;
    @Bind(R.id.et_password)
    EditText etPassword;


    private LinearLayout register;
    private Button submit;
    private String codeStr;
    private CountDownTimer countDownTimer;
    private Button btn;

    /**
     * Set from the start of a code request until the countdown finishes or resetSendCode runs.
     * While it is true, sendCode does nothing.
     */
    private boolean isSending = false;

    private boolean isJudge = false; //是否验证验证码

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stops the code countdown so that a new code can be asked for.
     */
    private void resetSendCode() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (tvSendCode != null) {
            tvSendCode.setText("重新发送");
            isSending = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before the activity is destroyed, so no tick writes to its views
        // afterwards.
        resetSendCode();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The extra is used only when it is present and the field is still empty. This keeps a
        // typed number when onStart runs again.
        String userphonenum = getIntent().getStringExtra("userphonenum");
        if (userphonenum != null && etPhoneNum.getText().length() == 0) {
            etPhoneNum.setText(userphonenum);
        }
    }

    @Override
    protected void initAfterSetContentView() {
        context = MyApplication.getContext();
        initView();
    }

    private void initView() {
        register = (LinearLayout) findViewById(R.id.register);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password1;
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_send_code)
    void sendCode() {
        if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请输入正确的手机号码");
        } else if (!isSending) {
            // The flag is raised before the request, so more clicks while the request and the
            // countdown run are ignored.
            isSending = true;
            setTextViewCountDownTimer();
            new SendSmsHttp(etPhoneNum.getText().toString()) {
                @Override
                public void onSuccess(String retcode, String retmsg) {
                    // Only retcode "1" counts as sent. Then retmsg becomes the stored code that
                    // register compares with. Otherwise the countdown is stopped so a new request
                    // can be made.
                    if ("1".equals(retcode)) {
                        ToastUtil.showToast(context, R.layout.my_toast, "发送验证码成功");
                        PrefUtil.saveVerifyCode(retmsg);
                        isJudge = false;
                    } else {
                        resetSendCode();
                    }
                }

                @Override
                public void onFail() {
                    ToastUtil.showToast(context, R.layout.my_toast, "网络错误");
                    resetSendCode();
                }
            }.execute();

        }
    }

    @OnClick(R.id.tv_register)
    void register() {
        if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(etPhoneCode.getText().toString())) {
            ToastUtil.showToast(context, R.layout.my_toast, "验证码不能为空");
            return;
        }

        // The comparison is made on the device against the stored code. On a mismatch the code
        // field is emptied and focused.
        if (!PrefUtil.getVerifyCode().equals(etPhoneCode.getText().toString())) {
            ToastUtil.showToast(context, R.layout.my_toast, "验证码不一致");
            etPhoneCode.requestFocus();
            etPhoneCode.setText("");
        } else if (etPassword.getText().toString().length() < 6) {
            ToastUtil.showToast(context, R.layout.my_toast, "请输入六位以上的密码");
        } else {
            // Only the phone number and the new password are sent. The code is checked above and
            // not passed on.
            new ForgetPasswordHttp(etPhoneNum.getText().toString(),
                    etPassword.getText().toString()) {
                @Override
                public void onSuccess() {
                    // Clears the stored code, shows a success toast and closes the screen.
                    PrefUtil.saveVerifyCode("");
                    ToastUtil.show("修改成功");
                    finish();
                }

            }.execute();
        }
    }


    private void setTextViewCountDownTimer() {
        // 60000 ms in total with a 1000 ms interval. A tick at 42000 ms left shows "42秒".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvSendCode != null)
                    tvSendCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Like resetSendCode, this re-enables sending only while tvSendCode is still
                // bound.
                if (tvSendCode != null) {
                    tvSendCode.setText("重新发送");
                    isSending = false;
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {


    }
}
