/*
 * Sets a payment password after the phone number is confirmed by SMS code. sendCode checks the
 * number, starts a 60-second countdown and requests a code; the code text returned on success is
 * kept in retMsg. register compares the typed code against retMsg before sending the new password
 * with the stored user id. isSending and countDownTimer are shared by sendCode, the timer and
 * resetSendCode, which together decide when another code may be requested. The phone number is
 * restored from preferences in onStart and saved in onPause.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.http.PayPswHttp;
import com.dalrator.apps.wuliushijie.http.SendSmsHttp;
import com.dalrator.apps.wuliushijie.util.DialogThridUtils;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.jaeger.library.StatusBarUtil;

public class PayPasswordActivity  extends BaseActivty{
    private Dialog mDialog;

    @Bind(R.id.et_phone_num)
    TextView etPhoneNum;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.et_phone_code)
    EditText etPhoneCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    private CountDownTimer countDownTimer;
    /**
     * True from a send until the countdown ends or the request fails; while true, taps on the send
     * label do nothing.
     */
    private boolean isSending=false;
    private Context context;
    @Bind(R.id.img_back)
    ImageView img_back;
    /**
     * Code text returned by the SMS request; null until a send succeeds and cleared after the
     * password is saved, so register rejects any code before then.
     */
    private String retMsg;
    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the saved number follows whatever is in the field, even text
        // that is not a valid number.
        PrefUtil.saveLoginPhoneNum(etPhoneNum.getText().toString());
    }
    @Override
    public void onStart() {
        super.onStart();
        etPhoneNum.setText(PrefUtil.getLoginPhoneNum());
    }
    /**
     * Stops the code countdown so that a new code can be asked for.
     */
    private void resetSendCode() {
        // Cancelling before nulling stops further onTick calls from rewriting the label; isSending
        // is cleared only when the label view still exists.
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
        // Cancelling here stops the timer from ticking against views after the screen is
        // destroyed.
        resetSendCode();
        super.onDestroy();
    }
    @Override
    protected void initAfterSetContentView() {
        context= MyApplication.getContext();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.AppColorOrange),0);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password;
    }
    @OnClick(R.id.tv_send_code)
    void sendCode(){
        if (!StringUtils.isMobile(etPhoneNum.getText().toString())){
            ToastUtil.showToast(context,R.layout.my_toast,"请输入正确的手机号码");
        }else if (!isSending){
            isSending=true;
            setTextViewCountDownTimer();
            new SendSmsHttp(etPhoneNum.getText().toString()){
                @Override
                public void onSuccess(String retcode, String retmsg) {
                    // Only retcode "1" counts as sent; any other code resets the send state
                    // without a message.
                    if ("1".equals(retcode)){
                        ToastUtil.showToast(context,R.layout.my_toast,"发送验证码成功");
                        // The same retmsg becomes both the in-memory code and the one saved to
                        // preferences.
                        retMsg=retmsg;
                        PrefUtil.saveVerifyCode(retmsg);
                    }else {
                        resetSendCode();
                    }
                }

                @Override
                public void onFail() {
                    ToastUtil.showToast(context,R.layout.my_toast,"网络错误");
                    resetSendCode();
                }
            }.execute();
        }
    }
    @OnClick(R.id.tv_register)
    void register(){
        if (!StringUtils.isMobile(etPhoneNum.getText().toString())){
            ToastUtil.showToast(context,R.layout.my_toast,"请输入正确的手机号码");
        }else if (retMsg==null || retMsg.length()==0 || !retMsg.equals(etPhoneCode.getText().toString().trim())){
            ToastUtil.showToast(context,R.layout.my_toast,"请输入正确的验证码");
        }else if (etPassword.getText().toString().length()<6){
            ToastUtil.showToast(context,R.layout.my_toast,"请输入六位以上的密码");
        } else {
            // The dialog is kept in mDialog so both callbacks can close it.
            mDialog = DialogThridUtils.createLoadingDialog(PayPasswordActivity.this, "正在加载");
            new PayPswHttp(PrefUtil.getUserId(),etPassword.getText().toString()) {
                @Override
                public void onSuccess() {
                    DialogThridUtils.closeDialog(mDialog);
                    // Clearing the code stops it being used for a second submission.
                    retMsg=null;
                    PrefUtil.saveVerifyCode("");
                    finish();
                }

                @Override
                public void onFail() {
                    // On failure the dialog closes and the screen stays open with its input
                    // intact.
                    DialogThridUtils.closeDialog(mDialog);

                }
            }.execute();
        }
    }
    /**
     * 实现60秒倒计时按钮
     */
    private void setTextViewCountDownTimer() {
        // 60000 ms in total with a tick every 1000 ms; the label shows whole seconds, so 45500 ms
        // left shows 45 because integer division drops the fraction.
        countDownTimer=new CountDownTimer(1000*60,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (tvSendCode!=null){
                    tvSendCode.setText(millisUntilFinished/1000+"秒");
                }
            }

            @Override
            public void onFinish() {
                // Finishing clears isSending so the next tap can send again.
                if (tvSendCode!=null){
                    tvSendCode.setText("重新发送");
                    isSending=false;
                }
            }
        };
        countDownTimer.start();
    }
}
