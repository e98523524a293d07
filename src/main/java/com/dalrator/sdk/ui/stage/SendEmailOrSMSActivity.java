/*
 * Collects sender and recipient details for sharing by email or SMS, then sends them as a request
 * through EngineUtils. The sendType extra picks the mode once, in initViews: "email" sets email
 * hints and input types, and any other or missing value switches to SMS, hides the message box and
 * uses phone input types. Submit validates with StringUtils.isValid. On success it builds the
 * message with MailMessageBuilder or SmsMessageBuilder, sends it, clears every field and finishes.
 * On failure it shows a toast and stays open.
 */
package com.dalrator.sdk.ui.stage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.tools.StringUtils;
import com.dalrator.sdk.tools.share.message.MailMessageBuilder;
import com.dalrator.sdk.tools.share.message.SmsMessageBuilder;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;

public class SendEmailOrSMSActivity extends DalratorActivity {

	Intent launchIntent;

	EditText myNameEdit;
	EditText myAddressEdit;
	EditText recipientEdit;
	EditText messageEdit;
	EditText shareInfoEdit;

	LinearLayout cancelLayout;
	LinearLayout submitLayout;

	String sendType;

	/**
	 * Set once in initViews and read by the submit handler to choose the email or SMS path.
	 */
	boolean isEmailMode = false;
	/**
	 * Text passed in by the caller that prefills the message box.
	 */
	String sendContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLookup.getResourceId("R.layout.send_email_sms_layout"));
		initViews();
	}

	private void initViews() {

		launchIntent = getIntent();
		sendType = launchIntent.getStringExtra("sendType");
		sendContext = launchIntent.getStringExtra("sendContext");

		messageEdit = ((EditText) findViewById(ResourceLookup
				.getResourceId("R.id.scanned_email_msg_edit")));
		messageEdit.setText(sendContext);
		
		myNameEdit = ((EditText) findViewById(ResourceLookup
				.getResourceId("R.id.scanned_email_myname_edit")));
		myAddressEdit = ((EditText) findViewById(ResourceLookup
				.getResourceId("R.id.scanned_email_myaddress_edit")));
		shareInfoEdit = ((EditText) findViewById(ResourceLookup
				.getResourceId("R.id.scanned_email_shareinfo_edit")));
		recipientEdit = ((EditText) findViewById(ResourceLookup
				.getResourceId("R.id.scanned_email_shoujianren_edit")));

		// Calling equals on the literal means a null sendType selects SMS mode instead of
		// throwing.
		if ("email".equals(sendType)) {
			isEmailMode = true;
			myNameEdit.setHint(getResources().getString(
					ResourceLookup.getResourceId("R.string.ayshare_email_myname")));
			myNameEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
			myAddressEdit.setHint(getResources().getString(
					ResourceLookup.getResourceId("R.string.ayshare_email_myemail")));
			myAddressEdit.setRawInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			recipientEdit.setHint(getResources().getString(
					ResourceLookup.getResourceId("R.string.ayshare_email_shoujianren")));
			recipientEdit.setRawInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		} else {
			isEmailMode = false;

			// In SMS mode the message box is hidden. Its text is still read on submit but is not
			// passed to the SMS builder.
			messageEdit.setVisibility(View.GONE);
			myNameEdit.setHint(getResources().getString(
					ResourceLookup.getResourceId("R.string.ayshare_email_myname")));
			myNameEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
			myAddressEdit.setHint(getResources().getString(
					ResourceLookup.getResourceId("R.string.ayshare_sms_myphone")));
			myAddressEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
			recipientEdit.setHint(getResources().getString(
					ResourceLookup.getResourceId("R.string.ayshare_sms_phone")));
			recipientEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
		}
		
		// The share info is shown read-only because the field is not focusable. Neither builder
		// receives it; it is only cleared after sending.
		shareInfoEdit.setText(AppConfig.shareInfoText);
		shareInfoEdit.setFocusable(false);

		cancelLayout = (LinearLayout) findViewById(ResourceLookup
				.getResourceId("R.id.scanned_cancel_layout"));
		submitLayout = (LinearLayout) findViewById(ResourceLookup
				.getResourceId("R.id.scanned_submit_layout"));
		cancelLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				closeActivity();
			}
		});

		submitLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String myName = myNameEdit.getText().toString().trim();
				String myAddress = myAddressEdit.getText().toString().trim();
				String recipient = recipientEdit.getText().toString().trim();
				String message = messageEdit.getText().toString().trim();
				// Email mode requires the name, the sender address and the recipient to pass
				// isValid. The message may be empty.
				if (isEmailMode) {
					if (StringUtils.isValid(myName)
							&& StringUtils.isValid(myAddress)
							&& StringUtils.isValid(recipient))
						sendEmail(myName, myAddress, recipient, message);
					else {
						Toast.makeText(
								SendEmailOrSMSActivity.this,
								getResources()
										.getString(
												ResourceLookup
														.getResourceId("R.string.ayshare_email_all_inputerror")),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					validateAndSend(myName, myAddress, recipient,
							SendEmailOrSMSActivity.this);
				}
			}
		});
	}

	/**
	 * Finishes without setting a result.
	 */
	final void closeActivity() {
		finish();
	}

	/**
	 * Builds the mail message, wraps it in a request with type 8 and sends it. It then clears
	 * every field and finishes.
	 */
	private void sendEmail(String myName, String myAddress, String recipient,
			String message) {
		EngineUtils.sendRequest(EngineUtils.createRequest(
				MailMessageBuilder.build(myName, myAddress, recipient, message), 8));
		recipientEdit.setText("");
		messageEdit.setText("");
		myAddressEdit.setText("");
		myNameEdit.setText("");
		shareInfoEdit.setText("");
		finish();
	}

	/**
	 * Checks only the name and the sender's own phone number; the recipient is passed to the
	 * builder as is. The context argument is used only for the error toast.
	 */
	private void validateAndSend(String myName, String myAddress,
			String recipient, Context context) {
		if (StringUtils.isValid(myName)
				&& StringUtils.isValid(myAddress)) {
			EngineUtils.sendRequest(EngineUtils.createRequest(
					SmsMessageBuilder.build(myName, myAddress, recipient), 8));
			recipientEdit.setText("");
			messageEdit.setText("");
			myAddressEdit.setText("");
			myNameEdit.setText("");
			shareInfoEdit.setText("");
			finish();
		} else {
			Toast.makeText(
					context,
					getResources()
							.getString(
									ResourceLookup
											.getResourceId("R.string.ayshare_sms_myemailerror")),
					Toast.LENGTH_SHORT).show();
		}
	}
}
