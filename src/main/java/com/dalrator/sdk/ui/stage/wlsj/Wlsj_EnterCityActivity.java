/*
 * Search form with a start field, an end field and a search button. The fields' taps go to
 * StartCityClickListener and EndCityClickListener, and the button's taps go to
 * SearchClickListener, each receiving the activity. A successful result for
 * DazibaoConstants.chooseAddressRequestCode arrives in onActivityResult, which builds an address
 * string from its JSON extra and writes it into the start or end field depending on startSelected.
 * The title bar repeats the city chooser's colour and back-icon setup with a different title text.
 */
package com.dalrator.sdk.ui.stage.wlsj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.AppInfo;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.module.dazibao.DazibaoConstants;
import com.dalrator.sdk.ui.module.shared.Sizes;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.view.AyButton;

import org.json.JSONException;
import org.json.JSONObject;

public class Wlsj_EnterCityActivity extends DalratorActivity {
	TextView titleView;
	RelativeLayout titleLayout;
	ImageView shareView;
	RelativeLayout.LayoutParams shareLayoutParams;
	TextView startView;
	TextView endView;
	AyButton submitButton;
	/**
	 * Chooses the field onActivityResult fills: true writes the start field and false the end
	 * field. It is read only in onActivityResult, and no method of this class assigns it.
	 */
	boolean startSelected = false;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLookup.getId("R.layout.wlsj_enter_city"));
		initTitleBar();
		bindViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for the address request code is handled; other results,
		// including cancellations, leave both fields unchanged.
		if (requestCode ==  DazibaoConstants.chooseAddressRequestCode && resultCode == Activity.RESULT_OK) {
			// The extra holds a JSON object whose optional province and city strings are joined
			// with no separator, so province A and city B become AB; a missing key adds nothing.
			String json = data.getStringExtra("WLSJ_chooseAddress");
			StringBuffer address = new StringBuffer();
			try {
				JSONObject j = new JSONObject(json);
				if (j.has("province")) {
					address.append(j.getString("province"));
				}
				if (j.has("city")) {
					address.append(j.getString("city"));
				}
			} catch (JSONException e) {
				// On malformed JSON the stack trace is printed, and whatever was appended before
				// the failure, possibly nothing, is still written to the field.
				e.printStackTrace();
			}
			if (startSelected) {
				startView.setText(address.toString());
			} else {
				endView.setText(address.toString());
			}
		}
	}

	private void bindViews() {
		startView = (TextView) findViewById(ResourceLookup.getId("R.id.wlsj_enter_city_start"));
		endView = (TextView) findViewById(ResourceLookup.getId("R.id.wlsj_enter_city_end"));
		submitButton = (AyButton) findViewById(ResourceLookup.getId("R.id.wlsj_enter_city_submit"));
		// One Drawable instance is shared by both fields, so its bounds apply to both. setBounds
		// is needed because setCompoundDrawables draws with the bounds as set, here a square of
		// Sizes.iconSize.
		Drawable location = getResources().getDrawable(ResourceLookup.getId("R.drawable.suyun_edit_address"));
		location.setBounds(0, 0, Sizes.iconSize, Sizes.iconSize);
		startView.setCompoundDrawables(location, null, null, null);
		endView.setCompoundDrawables(location, null, null, null);
		// The orange drawable is the regular background and the last argument sets the white label
		// colour. The lable_unseclect drawable and Color.BLACK are handed on to
		// AyButtonStyleTouchListener as the pressed-state values.
		submitButton.setBackgroundStyle(ResourceLookup.getId("R.drawable.bg_aybutton_orange_wuliushijie"), ResourceLookup.getId("R.drawable.lable_unseclect"), Color.BLACK, ThemeColors.colorWhite);
		startView.setHint("请选择始发地");
		endView.setHint("请选择目的地");
		submitButton.setLabel("搜索");
		startView.setOnClickListener(new StartCityClickListener(this));
		endView.setOnClickListener(new EndCityClickListener(this));
		submitButton.setOnClickListener(new SearchClickListener(this));
	}

	private void initTitleBar() {
		// Same title-bar setup as the city chooser: a square left icon of screenWidth * 7 / 10 and
		// a title layout as tall as screenWidth.
		int h = AppConfig.screenWidth * 7 / 10;
		shareLayoutParams = new RelativeLayout.LayoutParams(h, h);
		shareLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		shareLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		titleView = (TextView) findViewById(ResourceLookup.getId("R.id.title_aylist"));
		titleLayout = (RelativeLayout) findViewById(ResourceLookup
				.getId("R.id.window_title_layout"));
		if (DeviceState.isPrimaryStyle()) {
			titleLayout.setBackgroundColor(ThemeColors.colorPrimary);
			titleView.setTextColor(ThemeColors.colorWhite);
		} else if (DeviceState.isAccentStyle()) {
			titleLayout.setBackgroundColor(ThemeColors.colorAccent);
			titleView.setTextColor(ThemeColors.colorWhite);
		} else if (AppInfo.appId.equals("APP_ID_PLACEHOLDER_1")) {
			titleLayout.setBackgroundColor(ThemeColors.colorGreen);
			titleView.setTextColor(ThemeColors.colorWhite);
		} else if (AppInfo.appId.equals("APP_ID_PLACEHOLDER_2")) {
			titleLayout.setBackgroundColor(ThemeColors.colorBlue);
			titleView.setTextColor(ThemeColors.colorWhite);
		}

		LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				AppConfig.screenWidth);
		shareView = (ImageView) titleLayout.findViewById(ResourceLookup
				.getId("R.id.title_share"));
		setupShareButton(shareView);
		shareView.setLayoutParams(shareLayoutParams);
		titleLayout.setLayoutParams(relativeParams);
		titleView.setTextSize(AppConfig.textSizeBase);
		titleView.setText("搜索设置");
		titleView.setSingleLine();
	}

	/**
	 * Same back-icon rule as the city chooser, but clicks go to EnterCityBackClickListener.
	 */
	private void setupShareButton(ImageView shareButton) {
		shareButton.setEnabled(true);
		shareButton.setClickable(true);
		if (AppConfig.hideBackButton) {
			shareButton.setVisibility(View.GONE);
		} else {
			shareButton.setVisibility(View.VISIBLE);
			if (!DeviceState.isPrimaryStyle() && !DeviceState.isCarIconStyle()) {
				shareButton.setImageResource(ResourceLookup
						.getId("R.drawable.back_icon"));
			} else {
				shareButton.setImageResource(ResourceLookup
						.getId("R.drawable.back_icon_car"));
			}
		}
		shareButton.setOnClickListener(new EnterCityBackClickListener(this));
	}
}
