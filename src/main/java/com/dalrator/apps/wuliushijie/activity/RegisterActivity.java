/*
 * Runs the sign-up screen: the user enters a phone number, asks for an SMS code, picks an identity
 * and submits number, code, password and identity to the server. sendCode starts a 60-second
 * countdown on the send button and fires the SMS request, and isSending blocks further sends until
 * the countdown ends or resetSendCode runs. setIdentity(IdentityType) receives the identity choice
 * as an EventBus event; the activity registers for events in initAfterSetContentView and
 * unregisters in onDestroy. register checks the inputs in a fixed order and uses isClick to allow
 * only one request in flight.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.event.IdentityType;
import com.dalrator.apps.wuliushijie.http.RegisterAndUpdateHttp;
import com.dalrator.apps.wuliushijie.http.SendSmsHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivty implements View.OnClickListener {

    private LinearLayout register;
    private Button btn, submit;

    private Context context;
    @Bind(R.id.et_identity)
    EditText etIdentity;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.et_phone_code)
    EditText etPhoneCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.cb)
    CheckBox cb;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    private String identity;
    /**
     * False while a register request is running or after it succeeded; register returns early
     * while it is false.
     */
    private boolean isClick = true;
    /**
     * True from the moment a code request starts until the countdown finishes or resetSendCode
     * runs.
     */
    private boolean isSending = false;

    private CountDownTimer countDownTimer;
    private String codeStr;
    private boolean isJudge = false;


    @OnClick(R.id.tv_agreement)
    void openAgreement() {
        startActivity(AgreementActivity.class);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void initAfterSetContentView() {
        context = MyApplication.getContext();
        initView();
        // Registration comes after view setup, so an IdentityType event can write into etIdentity.
        EventBus.getDefault().register(this);
    }


    private void initView() {
        register = (LinearLayout) findViewById(R.id.register);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.iv_back)
    void back() {
        RegisterActivity.this.finish();
    }

    @OnClick({R.id.ll_identity, R.id.et_identity})
    void setIdentity() {
        PickerHelper.showIdentityDialog(this);
    }

    /**
     * Delivered on the main thread because it writes to etIdentity. The stored identity prefers
     * the value from getIdentityParam and falls back to getIdentityType when that is empty; the
     * result is also saved through PrefUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdentity(IdentityType event) {
        etIdentity.setText(event.getIdentityType());

        //获取对应身份标识
        String identityType = StringUtil.getIdentityType(event.getIdentityType());
        String identityParam = StringUtil.getIdentityParam(event.getIdentityType());
        if (TextUtils.isEmpty(identityParam)){
            identity = identityType;
        }else {
            identity = identityParam;
        }
        PrefUtil.setIdentity(identity);

    }

    @OnClick(R.id.tv_send_code)
    void sendCode() {
        // The phone check comes before the isSending check, so an invalid number still shows the
        // hint while a countdown is running.
        if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
            etPhoneNum.requestFocus();
            ToastUtil.showToast(context, R.layout.my_toast, "请输入正确的手机号码");
            return;
        }
        if (isSending) {
            return;
        }
        // The flag and the countdown are set before the request starts, so a second tap while it
        // runs returns above; onFail and any retcode other than "1" undo both through
        // resetSendCode.
        isSending = true;
        setTextViewCountDownTimer();
        new SendSmsHttp(etPhoneNum.getText().toString()) {
            //获取验证码失败
            @Override
            public void onFail() {
                ToastUtil.showToast(context, R.layout.my_toast, "获取验证码失败,请稍后再试");
                resetSendCode();

            }

            @Override
            public void onSuccess(String retcode, String retmsg) {
                // A retcode of "1" means success, and retmsg is then saved as the verification
                // code.
                if ("1".equals(retcode)) {
                    ToastUtil.showToast(context, R.layout.my_toast, "发送验证码成功");
                    PrefUtil.saveVerifyCode(retmsg);
                    isJudge = false;
                } else {
                    resetSendCode();
                }
            }
        }.execute();
    }

    @OnClick(R.id.tv_register)
    void register() {


        // Checks run in order: agreement box, phone format, password of at least 6 characters
        // (exactly 6 passes), then identity chosen. The first failure shows its message and stops.
        if (!cb.isChecked()) {
            ToastUtil.showToast(context, R.layout.my_toast, "请先同意注册协议");
            return;
        }
        if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
            etPhoneNum.requestFocus();
            ToastUtil.showToast(context, R.layout.my_toast, "请输入正确的手机号码");
            return;
        }

        if (etPassword.getText().toString().length() < 6) {
            etPassword.requestFocus();
            ToastUtil.showToast(context, R.layout.my_toast, "请输入6位以上的密码");
            return;
        }
        // Both the visible text and the mapped identity value must be present; if either is
        // missing, the picker is reopened.
        if (TextUtils.isEmpty(etIdentity.getText()) || TextUtils.isEmpty(identity)){
            ToastUtil.showToast(context,R.layout.my_toast,"请选择您的身份");
            PickerHelper.showIdentityDialog(this);
            return;
        }
        // isClick is cleared only after every check passes, so a rejected form can be resubmitted
        // straight away.
        if (!isClick) {
            return;
        }
        isClick = false;


        new RegisterAndUpdateHttp(etPhoneNum.getText().toString(), etPhoneCode.getText().toString(),
                etPassword.getText().toString(),identity) {
            @Override
            public void onFail() {
                super.onFail();
                // Re-enables register after a failure; on success it stays false because the
                // activity is finishing.
                isClick = true;
            }

            @Override
            public void onSuccess() {
                // Clears the code that sendCode's success branch saved.
                PrefUtil.saveVerifyCode("");
                isClick = false;
                finish();
            }
        }.execute();

    }

    private void setTextViewCountDownTimer() {
        // 60 000 ms in total with 1 000 ms ticks. onTick shows whole seconds left, so 59 999 ms
        // shows 59 followed by 秒. isSending is released only in onFinish, and only while the view
        // field is still bound.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvSendCode != null) {
                    tvSendCode.setText(millisUntilFinished / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (tvSendCode != null) {
                    tvSendCode.setText("重新发送");
                    isSending = false;
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Stops the code countdown so that a new code can be asked for.
     */
    private void resetSendCode() {
        // Cancelling stops pending onTick and onFinish calls, so the old countdown cannot later
        // overwrite the reset text.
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
        super.onDestroy();
        // Cancels the countdown so it stops ticking once the activity is destroyed. The
        // isRegistered check avoids unregistering a subscriber that was never registered.
        resetSendCode();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
