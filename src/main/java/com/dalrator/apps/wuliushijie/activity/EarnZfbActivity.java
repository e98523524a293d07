/*
 * Lets the user withdraw balance to an account given by account name and real name, sent through
 * GetMoneyHttp with a fixed bank-name string and an empty opening-branch value. The available
 * balance is read from a string intent extra. Submit refuses empty fields, unparsable amounts,
 * amounts under 10 and amounts above that balance. Tapping the send-code view starts a 60-second
 * countdown and an SMS request together. The isSending flag, shared by the click handler, timer
 * and SMS callbacks, stops repeat requests until one of them clears it. A share button builds an
 * invite link from the base URL and stored user id.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.http.GetMoneyHttp;
import com.dalrator.apps.wuliushijie.http.SendSmsHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

/**
 * 提现支付宝
 */
public class EarnZfbActivity extends BaseActivty {
    @Bind(R.id.et_account)
    EditText etAccount; // 账号
    @Bind(R.id.et_name)
    EditText etName;// 真实姓名
    @Bind(R.id.et_money)
    EditText etMoney; //提现的金额
    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;// 验证码 / 动态密码
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;// 发送验证码
    /**
     * Joined between the base URL and the user id to build the link used for the share's title,
     * content and site.
     */
    private String urlMiddle = "/platform/toSignUpActivity.do?userId=";
    private CountDownTimer countDownTimer;
    /**
     * Set when a code request starts; cleared when the timer finishes or a request fails, and only
     * while tvSendCode is still bound.
     */
    private boolean isSending = false;
    /**
     * Withdrawable balance, 0 until the extra parses.
     */
    private double purse;//传过来的金额，剩余的金额

    @Override
    protected int getLayoutId() {
        return R.layout.act_earn_zfb;
    }

    @Override
    protected void initAfterSetContentView() {
        if (getIntent() != null) {

            // A value like "120" becomes 120.0; a non-numeric string is swallowed by the catch,
            // and purse keeps its earlier value.
            String myPurse = getIntent().getStringExtra("myPurse");
            try {
                purse = Double.parseDouble(myPurse);
            } catch (NumberFormatException e) {

            }

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_send_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                // title标题
                oks.setTitle("这个铲违章好快啊!快去试试吧..");
                // titleUrl是标题的网络链接
                oks.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
                // text是分享文本
                oks.setText("司机注册帮你铲违章呢!!有丰富的物流信息和运输保险了");

                // imageUrl是图片的网络路径
                oks.setImageUrl("http://www.logistics.example//resources/img/gift1.jpg");

                oks.setUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
                // comment是对这条分享的评论
                oks.setComment("物流世界，真诚回馈，惊喜好礼送不停！");
                // site是分享此内容的网站名称
                oks.setSite("抢500元大礼包");
                //设置微信分享的类型
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        // Both names get share type 4; other platforms are left unchanged.
                        if ("Wechat".equals(platform.getName())) {
                            paramsToShare.setShareType(4);
                        }

                        if ("WechatMoments".equals(platform.getName())) {
                            paramsToShare.setShareType(4);
                        }
                    }
                });
                // site是分享此内容的网站地址
                oks.setSiteUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
                oks.show(this);
                break;
            case R.id.tv_send_code:
                // The flag is raised before anything else, so repeat taps during the countdown are
                // dropped.
                if (!isSending) {
                    isSending = true;
                    setTextViewCountDownTimer();
                    // The SMS goes to the saved login phone number.
                    new SendSmsHttp(PrefUtil.getLoginPhoneNum()) {
                        @Override
                        public void onFail() {
                            ToastUtil.show("获取验证码失败,请稍后再试");
                            // On failure the countdown is cancelled and the view offers a resend
                            // right away.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            if (tvSendCode != null) {
                                tvSendCode.setText("重新发送验证码");
                                isSending = false;
                            }
                        }

                        @Override
                        public void onSuccess(String retcode, String retmsg) {
                            // Only retcode "1" stores retmsg as the verify code; other codes are
                            // ignored and the countdown continues.
                            if ("1".equals(retcode)) {
                                ToastUtil.show("发送验证码成功");
                                PrefUtil.saveVerifyCode(retmsg);
                            }
                        }
                    }.execute();
                }
                break;
            case R.id.btn_submit:
                // Checks run in form order and stop at the first empty field, focusing it; break
                // ends the switch without submitting.
                if (TextUtils.isEmpty(etAccount.getText())) {
                    ToastUtil.show("请输入支付宝账号");
                    etAccount.requestFocus();
                    break;
                } else if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.show("请输入绑定的真实姓名");
                    etName.requestFocus();
                    break;
                } else if (TextUtils.isEmpty(etMoney.getText())) {
                    ToastUtil.show("请输入提现金额");
                    etMoney.requestFocus();
                    break;
                }
                try {
                    // Non-numeric text such as "1o0" throws and lands in the catch below.
                    float v = Float.parseFloat(etMoney.getText().toString());
                    // Values under 10 are refused; 10 itself passes.
                    if (v < 10) {
                        ToastUtil.show("提现金额需大于十元");
                        etMoney.requestFocus();
                        break;
                    }

                    // With purse 30.0 and 45 typed, the check fails, the toast shows 30.0, and the
                    // field is set to "30.0" for the user to confirm.
                    if (purse < v) {
                        ToastUtil.show("您目前的可提现余额为:" + purse + "元");
                        etMoney.setText("" + purse);
                        etMoney.requestFocus();
                        break;
                    }

                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的提现金额");
                    etMoney.requestFocus();
                    break;
                }
                // The fixed string fills the bank-name slot and "" fills the opening-branch slot,
                // keeping the argument order used on the bank-card screen; the amount is sent as
                // typed, not as the parsed float.
                new GetMoneyHttp("支付宝", etAccount.getText().toString(), "", etName.getText().toString(), etMoney.getText().toString(), etVerifyCode.getText()
                        .toString()) {
                    @Override
                    public void onSuccess() {
                        // Clears the stored code and closes the screen after a successful request.
                        PrefUtil.saveVerifyCode("");
                        EarnZfbActivity.this.finish();
                    }
                }.execute();
                break;

            default:
                break;
        }
    }

    /**
     * 发送验证码按钮的60秒倒计时
     */
    private void setTextViewCountDownTimer() {
        // Counts down 60 s in 1 s steps; a tick with 42700 ms left shows 42 because of integer
        // division.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (tvSendCode != null) {
                    tvSendCode.setText(millisUntilFinished / 1000 + "秒后可重新发送");
                }
            }

            @Override
            public void onFinish() {
                // The label and the flag reset only while the view is bound.
                if (tvSendCode != null) {
                    tvSendCode.setText("重新发送验证码");
                    isSending = false;
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks once the activity is being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
