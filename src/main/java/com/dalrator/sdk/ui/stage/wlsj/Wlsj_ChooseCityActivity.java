/*
 * Shows a two-pane picker: a list of provinces loaded through CityItem.loadProvinces and a list of
 * the cities of one province. onCreate loads the provinces before binding the lists, because the
 * city list is filled from the province at selectedProvince (0 at start). Both adapters share one
 * row layout and the ViewHolder class, and both read the activity's textSize. Row taps go to
 * ProvinceItemClickListener and CityItemClickListener, which each receive the activity itself. The
 * title bar's left image shows a back icon wired to ChooseCityBackClickListener.
 */
package com.dalrator.sdk.ui.stage.wlsj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.AppInfo;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.module.shared.city.CityItem;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;

import java.util.ArrayList;
import java.util.List;

public class Wlsj_ChooseCityActivity extends DalratorActivity {
	TextView titleView;
	RelativeLayout titleLayout;
	ImageView shareView;
	RelativeLayout.LayoutParams shareLayoutParams;
	/**
	 * Raw list whose elements are cast to CityItem; each element supplies a name for the province
	 * row and a cities list for the right pane.
	 */
	List provinces;
	ProvinceAdapter provinceAdapter;
	CityAdapter cityAdapter;
	ListView proveinceList;
	ListView cityList;
	/**
	 * Index into provinces whose cities fill the city list; bindLists reads it during onCreate, so
	 * it must be a valid index by then.
	 */
	int selectedProvince = 0;
	/**
	 * Base size for list rows: province rows use it directly and city rows use it minus 2, so a
	 * textSizeBase of 16 gives 14 and 12.
	 */
	int textSize = AppConfig.textSizeBase - 2;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLookup.getId("R.layout.wlsj_choose_city"));
		// Must run before bindLists, which reads provinces.get(selectedProvince) and so needs at
		// least one province loaded.
		loadProvinces();
		initTitleBar();
		bindLists();
        // Assigned only after the lists are bound, so code running earlier in onCreate sees null
        // here.
        intent = getIntent();
	}

	private void loadProvinces() {
		provinces = CityItem.loadProvinces(Wlsj_ChooseCityActivity.this);
	}

	private void bindLists() {
		proveinceList = (ListView) findViewById(ResourceLookup
				.getId("R.id.wlsj_choose_province"));
		cityList = (ListView) findViewById(ResourceLookup
				.getId("R.id.wlsj_choose_city"));
		provinceAdapter = new ProvinceAdapter(
				Wlsj_ChooseCityActivity.this);
		provinceAdapter.setProvinces(provinces);
		proveinceList.setAdapter(provinceAdapter);

		cityAdapter = new CityAdapter(Wlsj_ChooseCityActivity.this);
		// Seeds the right pane with the cities of the initially selected province; with
		// selectedProvince 0 that is the first loaded entry.
		CityItem cityItem = (CityItem) provinces.get(selectedProvince);
		cityAdapter.setCities(cityItem.cities);
		cityList.setAdapter(cityAdapter);

		// Both listeners receive the activity itself, which gives them its adapters, lists and
		// fields.
		cityList.setOnItemClickListener(new CityItemClickListener(this));

		proveinceList.setOnItemClickListener(new ProvinceItemClickListener(this));
	}

	private void initTitleBar() {
		// Side length of the square left icon is 7/10 of AppConfig.screenWidth, so a width of 1080
		// gives 756 by 756.
		int h = AppConfig.screenWidth * 7 / 10;
		shareLayoutParams = new RelativeLayout.LayoutParams(h, h);
		shareLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		shareLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		titleView = (TextView) findViewById(ResourceLookup.getId("R.id.title_aylist"));
		titleLayout = (RelativeLayout) findViewById(ResourceLookup
				.getId("R.id.window_title_layout"));
		// The first matching branch wins; when no style or app id matches, the title keeps the
		// colours from the layout.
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

		// Full width, with a height equal to AppConfig.screenWidth; these are LinearLayout params,
		// which suit a LinearLayout parent of the title layout.
		LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				AppConfig.screenWidth);
		shareView = (ImageView) titleLayout.findViewById(ResourceLookup
				.getId("R.id.title_share"));
		setupShareButton(shareView);
		shareView.setLayoutParams(shareLayoutParams);
		titleLayout.setLayoutParams(relativeParams);
		titleView.setTextSize(AppConfig.textSizeBase);
		titleView.setText("设置");
		titleView.setSingleLine();
	}

	/**
	 * Shows a back icon unless AppConfig.hideBackButton is set, using the car variant when the
	 * primary style or the car-icon style is active. The click listener is attached in both cases,
	 * but a GONE view receives no taps.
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
		shareButton.setOnClickListener(new ChooseCityBackClickListener(this));
	}

	/**
	 * Province list adapter: the row at selectedIndex is drawn blue with white text, and every
	 * other row white with black text. selectedIndex starts at 0, matching the activity's initial
	 * selectedProvince.
	 */
	class ProvinceAdapter extends BaseAdapter {
		Context context;
		List provinces;
		int selectedIndex = 0;

		public ProvinceAdapter(Context c) {
			this.context = c;
			provinces = new ArrayList();
		}

		public void setProvinces(List provinces) {
			this.provinces = provinces;
		}

		@Override
		public int getCount() {
			return provinces.size();
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			ViewHolder h;
			// Rows are inflated once and then recycled through the ViewHolder tag; the text size
			// is applied only at inflation and stays on recycled rows.
			if (arg1 == null) {
				h = new ViewHolder();
				arg1 = View.inflate(context,
						ResourceLookup.getId("R.layout.wlsj_choosecity_item"), null);
				h.label = (TextView) arg1.findViewById(ResourceLookup.getId("R.id.wlsj_choosecity_item_txt"));
				h.label.setTextSize(textSize);
				arg1.setTag(h);
			} else {
				h = (ViewHolder) arg1.getTag();
			}

			h.label.setText(((CityItem) provinces.get(arg0)).name);
			// Both colours are set on every bind because a recycled view may still carry the
			// highlight from another position.
			if (selectedIndex == arg0) {
				arg1.setBackgroundColor(ThemeColors.colorBlue);
				h.label.setTextColor(ThemeColors.colorWhite);
			} else {
				arg1.setBackgroundColor(ThemeColors.colorWhite);
				h.label.setTextColor(Color.BLACK);
			}
			return arg1;
		}

	}

	/**
	 * Holder shared by both adapters that caches the single label of the common row layout.
	 */
	class ViewHolder {
		TextView label;
	}

	/**
	 * City list adapter; elements of cities are cast to CharSequence, so the list must hold
	 * strings or other CharSequence values.
	 */
	class CityAdapter extends BaseAdapter {
		Context context;
		List cities;

		public CityAdapter(Context c) {
			this.context = c;
			cities = new ArrayList();
		}

		public void setCities(List citys) {
			this.cities = citys;
		}

		@Override
		public int getCount() {
			return cities.size();
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			ViewHolder h;
			if (arg1 == null) {
				h = new ViewHolder();
				arg1 = View.inflate(context,
						ResourceLookup.getId("R.layout.wlsj_choosecity_item"), null);
				h.label = (TextView) arg1.findViewById(ResourceLookup.getId("R.id.wlsj_choosecity_item_txt"));
				h.label.setTextSize(textSize - 2);
				arg1.setTag(h);
			} else {
				h = (ViewHolder) arg1.getTag();
			}

			h.label.setText((CharSequence) cities.get(arg0));
			return arg1;
		}

	}
}
