/*
 * A LinearLayout around an inflated layout with a code button and a progress bar. It requests an
 * SMS verification code for an 11-character phone number taken from the Callback, then locks the
 * button into a countdown that ticks once per second. A click starts SendCodeTask, which posts the
 * phone to AppConfig.sendCodeUrl off the main thread; on a JSON result of 0 it starts the
 * countdown and reports whether the user is new, while other results and failed requests call
 * onSendFailed. Each tickHandler message reschedules the next through scheduleTick until the count
 * reaches zero or stopCountdown sets stopped, and resetButton then re-enables the button. Views
 * exist only after onFinishInflate, and a Callback must be set before the first click.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.engine.broker.params.PostParamsBuilder;
import com.dalrator.sdk.engine.net.RequestResult;
import com.dalrator.sdk.tools.Validator;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @moudle: ( check code button control :phoneButton__/__passwordButton)
 */
public class GetCodeForSMSButton extends LinearLayout {
	Context         context;
	LinearLayout    contentView;
	ProgressBar     progressBar;
	TextView_Login  codeButton;

	/**
	 * Counts down from 120; resetButton restores 120.
	 */
	int             secondsLeft = 120;
	/**
	 * When set, pending ticks exit without acting; scheduleTick clears it.
	 */
	boolean         stopped     = false;
	/**
	 * True while a SendCodeTask is running, which blocks a second request.
	 */
	boolean         requesting  = false;
	String          idleText;
	String          phoneNumber;
	String          countdownSuffix = " 秒";

	/**
	 * resetButton and the click handler call this without a null check, so it must be set before
	 * either runs.
	 */
	Callback        listener;
	
	/**
	 * A quarter of the screen width; 1080 px gives 270 px.
	 */
	int              buttonWidth;

	/**
	 * Each tick shows the value and then decrements it. Ticks are 1000 ms apart, so counting from
	 * 120 to 0 takes 121 ticks, about 121 s.
	 */
	final Handler   tickHandler = new Handler() {

									                @Override
									                public void handleMessage(Message msg) {
									                	if (stopped)
									                		return;

									                	codeButton.setText(secondsLeft + countdownSuffix);
									                	// At zero, resetButton runs, and it also calls
									                	// onSendFailed on the listener.
									                	if (secondsLeft == 0) {
									                		resetButton();
									                	} else {
									                		secondsLeft--;

									                		scheduleTick();
									                	}
									                }

									            };

	public GetCodeForSMSButton(Context context) {
		// No child views are built here; they are created only in onFinishInflate, which runs when
		// this view is inflated from XML.
		super(context);

		this.context = context;
	}

	public GetCodeForSMSButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
	}

	/**
	 * 停止倒计时并复位按钮
	 */
	public void stopCountdown() {
		// Any tick still pending sees stopped and returns, so the countdown cannot resume on its
		// own.
		stopped = true;
		resetButton();
	}

	/**
	 * Reset button, and clear counting.
	 */
	final void resetButton() {
		// Called on every reset, including when the countdown ends normally.
		listener.onSendFailed();  // try again
		codeButton.setEnabled(true);
		codeButton.setText(idleText);
		secondsLeft = 120;
	}

	/**
	 * 倒计时
	 */
	private void scheduleTick() {
		// Clearing stopped here lets a new countdown run after an earlier stopCountdown.
		stopped = false;
		if (codeButton.isEnabled()) {
			codeButton.setEnabled(false);
		}

		Message msg = tickHandler.obtainMessage(1);
		// The message is delivered to tickHandler after 1000 ms.
		tickHandler.sendMessageDelayed(msg, 1000);
	}

	public void setIdleText(String text) {
		idleText = text;
		// codeButton exists only after onFinishInflate, so this must be called after inflation.
		codeButton.setText(text);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		initViews();
	}

	private void initViews() {
		// Inflated with no root and then added, so the layout params are set explicitly below.
		contentView = (LinearLayout) View.inflate(context, ResourceLookup.getId("R.layout.login_for_china_code_btn"), null);
		addView(contentView);

		progressBar = ((ProgressBar) contentView.findViewById(ResourceLookup.getId("R.id.login_for_china_getcodebar")));  //得到发送验证码请求过程中的进度条ProgressBar

		buttonWidth = SpotliveTabBarRootActivity.getScreenWidth() / 4;
		codeButton = (TextView_Login) contentView.findViewById(ResourceLookup.getId("R.id.login_for_china_getcodebtn"));  //重发校验码,XML


		contentView.setLayoutParams(new LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT));
		codeButton.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		contentView.setGravity(Gravity.CENTER);

		codeButton.setTextSize(EngineUtils.scaleTextSize(12, 0, 0));
		codeButton.setTextColor(Color.WHITE);
		codeButton.setSingleLine();

		progressBar.setVisibility(View.GONE);

		codeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The bar is shown before the checks; only the invalid-phone branch hides it
				// again.
				progressBar.setVisibility(View.VISIBLE);

				phoneNumber = listener.getPhoneNumber().trim();
				if (requesting) {
					Toast.makeText(context, EngineUtils.getString(context, ResourceLookup.getId("R.string._short_cannt_send_")), Toast.LENGTH_LONG).show();
				} else if (!isValidPhone(phoneNumber)) {
					progressBar.setVisibility(View.GONE);
					Toast.makeText(context, EngineUtils.getString(context, ResourceLookup.getId("R.string._invalid__phone_")), Toast.LENGTH_LONG).show();
				} else {
					requesting = true;
					SendCodeTask getCodeTask = new SendCodeTask(phoneNumber, context);
                    // The task is created per click; requesting stays true until its response is
                    // handled.
                    getCodeTask.execute("" + phoneNumber );
                    
				}
			}
		});
	}
	
	final boolean isValidPhone(String phone) {
		// Needs a Validator pass and exactly 11 characters after the caller's trim.
		return Validator.isValid(phone) && phone.length() == 11;
	}

	/**
	 * Http request to send code.
	 * 
	 * {"result":0,"isNewUser":"0"} -> result:0 发送成功, 1 已发送, 2 手机号不正确,
	 * else 发送失败 new User: 0, or 1.
	 */
	class SendCodeTask extends AsyncTask<String, Void, RequestResult> {
		String  phone;
		Context context;
		String  url;

		public SendCodeTask(String phone, Context context) {
			super();
			this.phone = phone;
			this.context = context;
		}

		@Override
		protected RequestResult doInBackground(String... params) {
			// Runs on a background thread; the result is handed to onPostExecute on the UI thread.
			return requestCode(params);
		}

		@Override
		protected void onPostExecute(RequestResult result) {
			handleResponse(result);
		}

		protected RequestResult requestCode(String... params) {

			url = AppConfig.sendCodeUrl;

			HttpPost httpPost = new HttpPost(url);
			// The phone given to the constructor is what the builder writes into the POST.
			PostParamsBuilder builder = new PostParamsBuilder(phone);
			builder.applyTo(httpPost, null);

			return EngineUtils.executePost(httpPost, context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressBar.setVisibility(View.VISIBLE);
		}

		protected void handleResponse(RequestResult result) {
			super.onPostExecute(result);

			progressBar.setVisibility(View.GONE);
			// requesting is cleared before parsing, so a new click is allowed whatever the
			// outcome.
			requesting = false;
			// Code 0 means the request itself succeeded; the JSON "result" field then decides the
			// outcome.
			if (result.getCode() == 0) {
				try {
					JSONObject json = new JSONObject(result.getBody());
					int value = json.getInt("result");

					switch (value) {
					case 0:
						Toast.makeText(context, EngineUtils.getString(context, ResourceLookup.getId("R.string._short_code_send_notes_")), Toast.LENGTH_SHORT).show();

						// Starts the countdown: the first tick, one second later, shows 120 with
						// the suffix.
						scheduleTick();

						if (json.has("isNewUser")) {
							// If the value cannot be read as an int, the user is treated as new;
							// "0" is read as 0 and reported as not new.
							int newUser = 1;
							try {
								newUser = json.getInt("isNewUser");
							} catch (Exception e) {
								// use default
							}

							if (listener != null) {
								listener.onNewUserChecked(newUser == 1);
							}
						}
						break;
					case 1:
						Toast.makeText(context, EngineUtils.getString(context, ResourceLookup.getId("R.string._short_has_send_")), Toast.LENGTH_SHORT).show();

						listener.onSendFailed();
						break;
					case 2:
						Toast.makeText(context, EngineUtils.getString(context, ResourceLookup.getId("R.string._invalid__phone_")), Toast.LENGTH_SHORT).show();

						if (listener != null) {
							listener.onSendFailed();
						}
						break;
					default:
						Toast.makeText(context, EngineUtils.getString(context, ResourceLookup.getId("R.string._short_send_failure_")), Toast.LENGTH_LONG).show();

						if (listener != null) {
							listener.onSendFailed();
						}
						break;
					}
				} catch (JSONException e) {
					// A malformed body is only printed: no toast, no callback, and no countdown.
					e.printStackTrace();
				}
			} else {
				if (listener != null) {
					listener.onSendFailed();
				}
				// "Request is failed"
				Toast.makeText(context, EngineUtils.getString(context, ResourceLookup.getId("R.string._short_send_failure_")), Toast.LENGTH_LONG).show();
			}
		}
	}

	public void setListener(Callback listener) {
		this.listener = listener;
	}

	/**
	 * getPhoneNumber is read on each click; onSendFailed fires on every non-success and on every
	 * reset; onNewUserChecked fires only for result 0 when isNewUser is present.
	 */
	public static interface Callback {
		public String getPhoneNumber();

		public void onSendFailed();

		public void onNewUserChecked(boolean isNewUser);
	}
}
