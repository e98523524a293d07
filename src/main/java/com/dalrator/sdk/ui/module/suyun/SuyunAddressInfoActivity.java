/*
 * Collects the address, an optional address note, the contact name and the phone for one end of a
 * shipment, and returns them as the activity result. The "state" extra picks sender (1) or
 * receiver (2) wording. Fields are prefilled from the "…Last" extras, and a sender with a blank
 * name and phone falls back to the logged-in user's name and phone. The address field is not
 * focusable, so its value is changed through AddressFieldClickListener and a result for
 * DazibaoConstants.addressRequestCode, which onActivityResult parses to update the address,
 * coordinates and region. The validate methods copy trimmed field text into the member strings,
 * and returnResult sends a JSON string back under a key and finishes. One of two layouts with
 * parallel view ids is chosen by DeviceState.isWuliushijie.
 */
package com.dalrator.sdk.ui.module.suyun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.session.SessionHolder;
import com.dalrator.sdk.model.UserInfo;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.EngineConfig;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.module.dazibao.DazibaoConstants;
import com.dalrator.sdk.ui.module.map.location.LocationHelper;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.view.AyButton;
import com.dalrator.sdk.ui.view.EditText_Login;

import org.json.JSONException;
import org.json.JSONObject;

public class SuyunAddressInfoActivity extends DalratorActivity {
	RelativeLayout titleLayout;
	ImageView backButton;
	TextView windowTitle;
	RelativeLayout.LayoutParams backLayoutParams;

	LocationHelper locationHelper;
	TextView tipTitle, tipContent;
	EditText_Login addressView;
	EditText_Login nameView;
	EditText_Login phoneView;
	EditText_Login addressNoteView;
	AyButton okButton;
	Intent intent;
	/**
	 * Window title texts; initTitle replaces both when isWuliushijie holds.
	 */
	private String sendTitle = "发货信息";
	private String receiveTitle = "收货信息";
	/**
	 * Text shown in the address field; it starts as the "addressLast" extra and is replaced by
	 * "cityAddressKey" from a picker result.
	 */
	String cityAddress = "";
    String province = "";
    String city = "";
    String district = "";

	int textSize = AppConfig.standardTextSize - 2;
	/**
	 * Read in initTitle from the "state" extra: 1 picks the send title and hint, 2 the receive
	 * ones, and any other value keeps the send title and leaves the name hint empty.
	 */
	int state = 0;
	String address = "";
	String name = "";
	String phone = "";
	String addressNote = "";
	/**
	 * Coordinates stay 0.0 when the extras are missing, and "latKey"/"lonKey" from a picker result
	 * overwrite them.
	 */
	Double lat = 0.0;
	Double lon = 0.0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        if (DeviceState.isWuliushijie()) {
        	setContentView(ResourceLookup.getId("R.layout.wuliushijie_addressinfo"));
        } else {
        	setContentView(ResourceLookup.getId("R.layout.suyun_addressinfo"));
        }
		// Runs before initViews loads address from the intent, so address still holds "" here and
		// the helper is always created, which the release in onDestroy relies on.
		initLocationHelper();
		intent = getIntent();

		initViews();
		// Must follow initViews: it needs state, which initTitle sets, and the fields already
		// filled from the extras.
		prefillFromState();
	}

	private void prefillFromState() {
		UserInfo user = SessionHolder.getCurrentUser();
		if (user == null) {
			return;
		}
		String name = nameView.getText().toString();
		String phone = phoneView.getText().toString();
		// Fills only when both fields came in empty, so values passed in from an earlier edit are
		// kept; state 2 clears them, and other states change nothing.
		if (name.equals("") && phone.equals("")) {
			switch (state) {
			case 1:
				nameView.setText(user.getName());
				phoneView.setText(user.getPhone());
				break;
			case 2:
				nameView.setText("");
				phoneView.setText("");
				break;
			}
		}
	}

	private void initLocationHelper() {
		if (address.equals("")) {
			locationHelper = new LocationHelper(this);
			locationHelper
					.setLocationResultListener(new LocationResultListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		locationHelper.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void setupBackButton(ImageView backButton) {
		backButton.setEnabled(true);
		backButton.setClickable(true);
		if (DeviceState.isWuliushijie()) {
			backButton.setImageResource(ResourceLookup.getId("R.drawable.back_icon_car"));
		} else {
			backButton.setImageResource(ResourceLookup.getId("R.drawable.back_icon"));
		}
		backButton.setOnClickListener(new AddressBackClickListener(this));
	}

	private void initTitle() {
        if (DeviceState.isWuliushijie()) {
			titleLayout = (RelativeLayout) findViewById(ResourceLookup.getId("R.id.wuliushijie_addressinfo_title"));
			backButton = (ImageView) findViewById(ResourceLookup.getId("R.id.wuliushijie_addressinfo_back"));
			windowTitle = (TextView) findViewById(ResourceLookup.getId("R.id.wuliushijie_addressinfo_window_title"));
		} else {
			titleLayout = (RelativeLayout) findViewById(ResourceLookup.getId("R.id.suyun_addressinfo_title"));
			backButton = (ImageView) findViewById(ResourceLookup.getId("R.id.suyun_addressinfo_back"));
			windowTitle = (TextView) findViewById(ResourceLookup.getId("R.id.suyun_addressinfo_window_title"));
		}
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, AppConfig.titleBarHeight);
		titleLayout.setLayoutParams(titleLayoutParams);
		// The back icon is a square 70% of the bar height, e.g. 60 px gives 42 px.
		int imageLength = AppConfig.titleBarHeight * 7 / 10;
		backLayoutParams = new RelativeLayout.LayoutParams(imageLength, imageLength);
		backLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		backButton.setLayoutParams(backLayoutParams);
		setupBackButton(backButton);
		// Some apps use their own title bar colours
		if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_1")) {
			titleLayout.setBackgroundColor(ThemeColors.primaryColor);
			windowTitle.setTextColor(ThemeColors.lightTextColor);
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_2")) {
			titleLayout.setBackgroundColor(ThemeColors.secondaryColor);
			windowTitle.setTextColor(ThemeColors.lightTextColor);
		}
		// Defaults to 0 when the extra is missing.
		state = intent.getIntExtra("state", 0);
        // Done before the switch so that it picks up the replaced titles.
        if (DeviceState.isWuliushijie()) {
			sendTitle = "始发地";
			receiveTitle = "目的地";
		}
		String windowTitleText = sendTitle;

		switch (state) {
		case 1:
			windowTitleText = sendTitle;
			break;
		case 2:
			windowTitleText = receiveTitle;
			break;
		}
		windowTitle.setText(windowTitleText);
		windowTitle.setTextSize(AppConfig.standardTextSize);
	}

	private void initViews() {
		initTitle();
        if (DeviceState.isWuliushijie()) {
			tipTitle = (TextView) findViewById(ResourceLookup.getId("R.id.wuliushijie_addressinfo_tishi_title"));
			tipContent = (TextView) findViewById(ResourceLookup.getId("R.id.wuliushijie_addressinfo_tishi_context"));
			addressView = (EditText_Login) findViewById(ResourceLookup.getId("R.id.wuliushijie_addressinfo_address"));
			addressNoteView = (EditText_Login) findViewById(ResourceLookup.getId("R.id.wuliushijie_addressinfo_address_note"));
			nameView = (EditText_Login) findViewById(ResourceLookup.getId("R.id.wuliushijie_addressinfo_name"));
			phoneView = (EditText_Login) findViewById(ResourceLookup.getId("R.id.wuliushijie_addressinfo_phone"));
			okButton = (AyButton) findViewById(ResourceLookup.getId("R.id.wuliushijie_addressinfo_ok"));
		} else {
			tipTitle = (TextView) findViewById(ResourceLookup.getId("R.id.suyun_addressinfo_tishi_title"));
			tipContent = (TextView) findViewById(ResourceLookup.getId("R.id.suyun_addressinfo_tishi_context"));
			addressView = (EditText_Login) findViewById(ResourceLookup.getId("R.id.suyun_addressinfo_address"));
			addressNoteView = (EditText_Login) findViewById(ResourceLookup.getId("R.id.suyun_addressinfo_address_note"));
			nameView = (EditText_Login) findViewById(ResourceLookup.getId("R.id.suyun_addressinfo_name"));
			phoneView = (EditText_Login) findViewById(ResourceLookup.getId("R.id.suyun_addressinfo_phone"));
			okButton = (AyButton) findViewById(ResourceLookup.getId("R.id.suyun_addressinfo_ok"));
		}

		// The address is picked on another screen, not typed in
		addressView.setFocusable(false);
		tipTitle.setTextSize(textSize);
		tipContent.setTextSize(textSize - 2);
		tipTitle.setTextColor(ThemeColors.defaultTextColor);
		tipContent.setTextColor(ThemeColors.defaultTextColor);
		tipTitle.setText("温馨提示");
		tipContent.setText("1.输入附近地标性建筑或者小区名能快速获取地里坐标,"
				+ "若搜索结果与实际位置差距较远,请在地址详情补充.");

		// Every field starts from the "…Last" extras; getStringExtra returns null for a missing
		// key, so these members can be null until a validate method reads them again.
		lat = intent.getDoubleExtra("addressLast_lat", 0.0);
		lon = intent.getDoubleExtra("addressLast_lon", 0.0);
		address = intent.getStringExtra("addressLast");
		// cityAddress starts equal to address, so the field keeps that text if a picker result has
		// no "cityAddressKey".
		cityAddress = address;
        addressNote = intent.getStringExtra("addressNoteLast");
        province = intent.getStringExtra("provinceLast");
        city = intent.getStringExtra("cityLast");
        district = intent.getStringExtra("districtLast");
		addressView.setText(address);
		addressView.setTextColor(ThemeColors.defaultTextColor);
		addressNoteView.setHint("地址详情补充(选填)");
		addressNoteView.setText(addressNote);
		addressNoteView.setTextColor(ThemeColors.defaultTextColor);
		name = intent.getStringExtra("nameLast");
		nameView.setText(name);
		nameView.setTextColor(ThemeColors.defaultTextColor);
		phone = intent.getStringExtra("phoneLast");
		phoneView.setText(phone);
		phoneView.setTextColor(ThemeColors.defaultTextColor);
		addressView.setOnClickListener(new AddressFieldClickListener(this));

		if (DeviceState.isWuliushijie()) {
			okButton.setBackgroundStyle(ResourceLookup.getId("R.drawable.bg_aybutton_red_wuliushijie"),
					ResourceLookup.getId("R.drawable.lable_unseclect"), Color.BLACK,ThemeColors.lightTextColor);
		} else {
			okButton.setBackgroundStyle(ResourceLookup.getId("R.drawable.bg_aybutton_green"),
					ResourceLookup.getId("R.drawable.lable_unseclect"), Color.BLACK,ThemeColors.lightTextColor);
		}

		String nameTitle = "";
		switch (state) {
		case 1:
			nameTitle = "请输入发货人姓名(必填)";
			break;
		case 2:
			nameTitle = "请输入收货人姓名(必填)";
			break;
		}

		nameView.setHint(nameTitle);
		addressView.setTextSize(textSize);
		nameView.setTextSize(textSize);
		phoneView.setTextSize(textSize);
		// Caps the phone at 11 characters; it limits length only, not content.
		InputFilter[] filters = { new InputFilter.LengthFilter(11) };
		phoneView.setFilters(filters);
		okButton.setLabelSize(textSize);
		okButton.setLabel("确认");
		okButton.setOnClickListener(new AddressOkClickListener(this));
	}

	final boolean validateAddress() {
		boolean flag = false;
		// The trimmed text is stored in address, so after a pass the member holds what will be
		// returned; blank or whitespace-only input shows a toast and returns false.
		address = addressView.getText().toString().trim();
		if (address.equals("")) {
			Toast.makeText(SuyunAddressInfoActivity.this, "请填写地址", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}
		return flag;
	}

	final boolean validateName() {
		boolean flag = false;
		// Same pattern as validateAddress: a name of only spaces counts as empty.
		name = nameView.getText().toString().trim();
		if (name.equals("")) {
			Toast.makeText(SuyunAddressInfoActivity.this, "请填写联系人", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}
		return flag;
	}

	final boolean validatePhone() {
		boolean flag = false;
		// Only emptiness is checked here; the length cap comes from the input filter set in
		// initViews.
		phone = phoneView.getText().toString().trim();
		if (phone.equals("")) {
			Toast.makeText(SuyunAddressInfoActivity.this, "请填写联系电话", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * Puts json under key on the launching intent, so its original extras go back as well, then
	 * finishes with RESULT_OK.
	 */
	void returnResult(String key, String json) {
		Intent intent = getIntent();
		intent.putExtra(key, json);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, leaving every field unchanged.
        if (requestCode == DazibaoConstants.addressRequestCode && resultCode == RESULT_OK) {
            String stringExtra = data.getStringExtra("address_from");
            try {
                JSONObject json = new JSONObject(stringExtra);
                // The note keeps its current text unless the reply carries "addressKey", which
                // then replaces it, while the address field shows "cityAddressKey".
                String location = addressNoteView.getText().toString();
                String nameKey = "addressKey";
                // Each key is optional and a missing one keeps the earlier value; e.g. a reply
                // with only "latKey" and "lonKey" moves the coordinates but leaves both text
                // fields showing what they showed.
                if (json.has(nameKey)) {
                    location = json.getString(nameKey);
                }
                nameKey = "cityAddressKey";
                if (json.has(nameKey)) {
                    cityAddress = json.getString(nameKey);
                }
                nameKey = "lonKey";
                if (json.has(nameKey)) {
                    lon = json.getDouble(nameKey);
                }
                nameKey = "latKey";
                if (json.has(nameKey)) {
                    lat = json.getDouble(nameKey);
                }
                nameKey = "provinceKey";
                if (json.has(nameKey)) {
                    province = json.getString(nameKey);
                }
                nameKey = "cityKey";
                if (json.has(nameKey)) {
                    city = json.getString(nameKey);
                }
                nameKey = "districtKey";
                if (json.has(nameKey)) {
                    district = json.getString(nameKey);
                }
                addressView.setText(cityAddress);
                addressNoteView.setText(location);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
