/*
 * Registration screen that binds a new phone account to an openId taken from the launching Intent.
 * The user enters a phone number and asks for an SMS code; sendCode starts a 60-second countdown
 * and sends the request, with isSending blocking repeats. The user then picks an identity from a
 * picker whose choice arrives as an EventBus IdentityType event, and submits. register checks the
 * inputs in order and compares the typed code with the one sendCode saved in preferences. On
 * success it returns result code 2 and finishes, and the phone number is kept in preferences
 * across pauses.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.event.IdentityType;
import com.dalrator.apps.wuliushijie.http.BindRegisterHttp;
import com.dalrator.apps.wuliushijie.http.SendSmsHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定注册
 *
 */
public class BindRegisterActivity extends BaseActivty {
	@Bind(R.id.et_phone_num)
	EditText etPhoneNum;                                          //手机号
	@Bind(R.id.tv_send_code)
	TextView tvSendCode;                                        //发送验证码
	@Bind(R.id.et_phone_code)
	EditText etPhoneCode;                                      //手机验证码
	@Bind(R.id.et_password)
	EditText etPassword;                                        //密码
	@Bind(R.id.et_identity)
	EditText etIdentity;                                          //身份
	@Bind(R.id.cb)
	CheckBox cb;
	@Bind(R.id.tv_agreement)
	TextView tvAgreement;

	/**
	 * Application context, set in initAfterSetContentView and used for every toast.
	 */
	private Context context;
	/**
	 * Request value for the chosen identity. Only the EventBus handler sets it, and register
	 * refuses to submit while it is empty.
	 */
	private String identity;                                             //身份
	private CountDownTimer countDownTimer;  //定时器
	/**
	 * Stops sendCode from sending a second request while a countdown runs. The timer's onFinish or
	 * resetSendCode clears it, and each does so only while tvSendCode is still bound.
	 */
	private boolean isSending = false;             //是否在发送短信
	private String openId;

	@Override
	protected void onPause() {
		super.onPause();
		// Saving here and restoring in onStart keeps the typed number when the screen is left and
		// shown again.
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
		// Cancelling and nulling the timer stops onTick from overwriting the label after it has
		// been reset.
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
		// Runs before super.onDestroy so the countdown does not keep ticking after the activity
		// closes.
		resetSendCode();
		super.onDestroy();
	}

	/**
	 * 打开用户协议
	 */
	@OnClick(R.id.tv_agreement)
	void openAgreement() {
		startActivity(AgreementActivity.class);
	}

	@Override
	protected void initAfterSetContentView() {
		context = MyApplication.getContext();
		StatusBarUtil.setColor(this, getResources().getColor(R.color.AppColorOrange), 0);
		EventBus.getDefault().register(this);
		// openId is passed unchanged to BindRegisterHttp and is null if the launching Intent did
		// not carry the extra.
		openId = getIntent().getStringExtra("openId");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bind_register;
	}

	/**
	 * 返回按钮
	 */
	@OnClick(R.id.iv_back)
	void back() {
		finish();
	}

	/**
	 * 选择身份
	 */
	@OnClick({R.id.ll_identity, R.id.et_identity})
	void setIdentity() {
		PickerHelper.showIdentityDialog(this);
	}

	/**
	 * 设置身份 和请求参数
	 * 事件总线
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setIdentity(IdentityType event) {
		etIdentity.setText(event.getIdentityType());
		// If StringUtil returns a non-empty param for the chosen label, that param is used;
		// otherwise the identity type string is used. The chosen value is also stored through
		// PrefUtil.
		String identityType = StringUtil.getIdentityType(event.getIdentityType());
		String param = StringUtil.getIdentityParam(event.getIdentityType());
		if (TextUtils.isEmpty(param)) {
			identity = identityType;
		} else {
			identity = param;
		}
		PrefUtil.setIdentity(identity);
	}

	/**
	 * 发送验证码
	 */
	@OnClick(R.id.tv_send_code)
	void sendCode() {
		// The phone check comes first. While isSending is true, further taps are ignored until the
		// timer finishes or a failure resets it.
		if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
			etPhoneNum.requestFocus();
			ToastUtil.showToast(context, R.layout.my_toast, "请输入正确的手机号码");
		} else if(isSending){
			return;
		} else {
			// The flag and countdown are set before the request runs, so the button is locked at
			// once while the network call is still pending.
			isSending = true;
			setTextViewCountDownTimer();
			new SendSmsHttp(etPhoneNum.getText().toString()) {
				@Override
				public void onFail() {
					ToastUtil.showToast(context, R.layout.my_toast, "获取验证码失败,请稍后再试");
					resetSendCode();
				}

				@Override
				public void onSuccess(String retcode, String retmsg) {
					// Only retcode "1" counts as sent, and retmsg is then saved as the code that
					// register compares against. Any other retcode unlocks the button at once.
					if ("1".equals(retcode)) {
						ToastUtil.showToast(context, R.layout.my_toast, "发送验证码成功");
						PrefUtil.saveVerifyCode(retmsg);
					} else {
						resetSendCode();
					}
				}
			}.execute();
		}
	}

	/**
	 * 绑定注册
	 */
	@OnClick(R.id.tv_register)
	void register() {
		// Checks run in this order and stop at the first failure. Each failure shows a toast, and
		// most also focus the field at fault.
		if (!cb.isChecked()) {
			ToastUtil.showToast(context, R.layout.my_toast, "请先同意注册协议");
		} else if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
			etPhoneNum.requestFocus();
			ToastUtil.showToast(context, R.layout.my_toast, "请输入正确的手机号码");
		} else if (TextUtils.isEmpty(etPhoneCode.getText().toString())) {
			etPhoneCode.requestFocus();
			ToastUtil.showToast(context, R.layout.my_toast, "验证码不能为空");
		} else if (!PrefUtil.getVerifyCode().equals(etPhoneCode.getText().toString())) {
			ToastUtil.showToast(context, R.layout.my_toast, "验证码不一致");
			etPhoneCode.requestFocus();
			etPhoneCode.setText("");
		} else if (etPassword.getText().toString().length() < 6) {
			etPassword.requestFocus();
			ToastUtil.showToast(context, R.layout.my_toast, "请输入6位以上的密码");
		} else if (TextUtils.isEmpty(etIdentity.getText()) || TextUtils.isEmpty(identity)) {
			ToastUtil.showToast(context, R.layout.my_toast, "请选择您的身份");
			PickerHelper.showIdentityDialog(this);
		} else {
			new BindRegisterHttp(etPhoneNum.getText().toString(), etPhoneCode.getText().toString(), etPassword.getText().toString(), openId,identity) {
				@Override
				public void onSuccess() {
					// The saved code is cleared, so another registration needs a newly sent code.
					PrefUtil.saveVerifyCode("");
					Intent in=new Intent();
					// Result code 2 is the value BoundLoginActivity's onActivityResult checks
					// before closing itself too.
					setResult(2,in);
					finish();
				}
			}.execute();
		}
	}


	/**
	 * 验证码60s定时器
	 */
	private void setTextViewCountDownTimer() {
		// Counts down 60 s in 1 s ticks, and the label shows whole seconds left, rounded down. For
		// example, 59 400 ms remaining gives 59400 / 1000 = 59, shown as "59秒".
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (tvSendCode != null) {
					tvSendCode.setText(millisUntilFinished / 1000 + "秒");
				}
			}

			@Override
			public void onFinish() {
				// The null check covers the timer finishing after the views were unbound.
				if (tvSendCode != null) {
					tvSendCode.setText("重新发");
					isSending =false;
				}
			}
		};
		countDownTimer.start();
	}
}
