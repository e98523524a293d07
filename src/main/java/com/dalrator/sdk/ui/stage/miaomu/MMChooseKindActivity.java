/*
 * Shows a two-pane picker: the left list holds kind groups and the right list holds the kinds of
 * the currently picked group, each toggled by a tap. Both lists read the same group list taken
 * from KindGroup.allGroups, and checks are stored on the KindItem objects themselves, so switching
 * groups keeps earlier checks. The confirm button in the title bar gathers every checked kind name
 * across all groups into a JSON array string. It puts that string in the launching intent under
 * "MM_chooseKinds" and finishes with RESULT_OK, while the back button finishes without setting a
 * result.
 */
package com.dalrator.sdk.ui.stage.miaomu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.engine.AppConfig;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.settings.UiSettings;
import com.dalrator.sdk.ui.module.miaomu.KindGroup;
import com.dalrator.sdk.ui.module.miaomu.KindItem;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.view.AyButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MMChooseKindActivity extends DalratorActivity {
	TextView titleView;
	RelativeLayout titleLayout;
	ImageView shareButton;
	AyButton rightButton;
	RelativeLayout.LayoutParams imageParams;

	ProvinceAdapter provinceAdapter;
	SubKindAdapter cityAdapter;
	ListView provinceList;
	ListView cityList;
	/**
	 * Index into provinces of the group whose kinds fill the right list; it starts at the first
	 * group.
	 */
	int selectedProvince = 0;
	/**
	 * Row text size for the group list; kind rows use two less again, so a base of 16 gives 14 and
	 * 12.
	 */
	int textSize = UiSettings.textSizeBase - 2;

	/**
	 * Same list object as KindGroup.allGroups, so check flags set here stay on its items after
	 * this screen closes.
	 */
	List provinces;

	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		setContentView(ResourceLookup.getId("R.layout.wlsj_choose_city"));

		// Must run before initViews, which reads the first group at once; an empty group list
		// would throw there.
		loadKinds();
		initTitleBar();
		initViews();
		// Kept for the confirm handler, which writes the result into this same intent; that click
		// can only come after onCreate returns.
		intent = getIntent();
	}

	private void loadKinds() {
		provinces = KindGroup.allGroups;
	}

	private void initViews() {
		provinceList = (ListView) findViewById(ResourceLookup.getId("R.id.wlsj_choose_province"));
		cityList = (ListView) findViewById(ResourceLookup.getId("R.id.wlsj_choose_city"));

		provinceAdapter = new ProvinceAdapter(this);
		provinceAdapter.setProvinces(provinces);
		provinceList.setAdapter(provinceAdapter);

		cityAdapter = new SubKindAdapter(this);
		// The adapter holds the group's own kinds list, not a copy, so toggling an item changes
		// the shared KindItem.
		cityAdapter.setItems(((KindGroup) provinces.get(selectedProvince)).kinds);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				List items = cityAdapter.items;
				KindItem clickedItem = (KindItem) items.get(position);
				// Tapping flips the check, so a second tap on the same row clears it; the redraw
				// then shows or hides the icon.
				clickedItem.checked = !clickedItem.checked;
				cityAdapter.notifyDataSetChanged();
			}
		});


		provinceList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedProvince = position;
				// Colors the tapped row at once; the notify below redraws all rows from
				// selectedIndex, which clears the color from the previously picked row.
				view.setBackgroundColor(ThemeColors.colorBlue);
				cityAdapter.setItems(((KindGroup) provinces.get(position)).kinds);
				cityAdapter.notifyDataSetChanged();
				provinceAdapter.selectedIndex = position;
				provinceAdapter.notifyDataSetChanged();
			}
		});
	}

	private void initTitleBar() {
		// Square side for the back icon, 70 percent of the screen width, so 1080 gives 756.
		int width = UiSettings.screenWidth * 7 / 10;
		imageParams = new RelativeLayout.LayoutParams(width, width);
		imageParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

		titleView = (TextView) findViewById(ResourceLookup.getId("R.id.title_aylist"));
		titleLayout = (RelativeLayout) findViewById(ResourceLookup.getId("R.id.window_title_layout"));

		if (DeviceState.usesPrimaryTitle()) {
			titleLayout.setBackgroundColor(ThemeColors.colorPrimary);
			titleView.setTextColor(ThemeColors.colorWhite);
		} else if (DeviceState.usesAccentTitle()) {
			titleLayout.setBackgroundColor(ThemeColors.colorAccent);
			titleView.setTextColor(ThemeColors.colorWhite);
		} else if (AppConfig.appId.equals("YOUR_APP_ID_1")) {
			titleLayout.setBackgroundColor(ThemeColors.colorGreen);
			titleView.setTextColor(ThemeColors.colorWhite);
		} else if (AppConfig.appId.equals("YOUR_APP_ID_2")) {
			titleLayout.setBackgroundColor(ThemeColors.colorBlue);
			titleView.setTextColor(ThemeColors.colorWhite);
		}

		// The title bar takes the full width and a height equal to the screen width value.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiSettings.screenWidth);
		shareButton = (ImageView) titleLayout.findViewById(ResourceLookup.getId("R.id.title_share"));
		setupBackButton(shareButton);
		shareButton.setLayoutParams(imageParams);
		titleLayout.setLayoutParams(layoutParams);
		titleView.setTextSize(UiSettings.textSizeBase);
		titleView.setSingleLine();

		rightButton = (AyButton) titleLayout.findViewById(ResourceLookup.getId("R.id.title_right"));
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setLabel("确定");
		if (DeviceState.usesCarIcons()) {
			rightButton.setBackgroundStyle(ResourceLookup.getId("R.drawable.bg_aybutton_transparent"), ResourceLookup.getId("R.drawable.bg_aybutton_transparent"),
					ThemeColors.colorButton, ThemeColors.colorText);
		} else {
			rightButton.setBackgroundStyle(ResourceLookup.getId("R.drawable.bg_aybutton_transparent"), ResourceLookup.getId("R.drawable.bg_aybutton_transparent"),
					ThemeColors.colorButton, ThemeColors.colorText);
		}

		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.putExtra("MM_chooseKinds", getSelectedKinds());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	/**
	 * Walks every group in list order and every kind in each, collecting the names of checked
	 * ones. With nothing checked the result is "[]", and two picks "A" and "B" give ["A","B"].
	 * Equal names checked in different groups appear twice.
	 */
	final String getSelectedKinds() {
		int length = provinces.size();
		List<String> selected = new ArrayList();

		for(int i=0; i < length; ++i) {
			KindGroup province = (KindGroup) provinces.get(i);
			List<KindItem> items = province.kinds;
			for(KindItem item : items) {
				if(item.checked) {
					selected.add(item.name);
				}
			}
		}
		JSONArray jsonArray = new JSONArray();
		for(String name : selected) {
			jsonArray.put(name);
		}
		return jsonArray.toString();
	}

	class ProvinceAdapter extends BaseAdapter {
		Context context;
		List provinces;
		int selectedIndex = 0;

		/**
		 * Starts with an empty list so getCount works before setProvinces is called.
		 */
		public ProvinceAdapter(Context context) {
			super();
			this.context = context;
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
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			if (view == null) {
				holder = new ViewHolder();
				view = View.inflate(context, ResourceLookup.getId("R.layout.wlsj_choosecity_item"), null);
				holder.label = (TextView) view.findViewById(ResourceLookup.getId("R.id.wlsj_choosecity_item_txt"));
				holder.label.setTextSize(textSize);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			holder.label.setText(((KindGroup) provinces.get(position)).name);
			// Only the row at selectedIndex is drawn highlighted; every other row is reset to
			// white because a recycled row may still carry the old highlight.
			if (selectedIndex == position) {
				view.setBackgroundColor(ThemeColors.colorBlue);
				holder.label.setTextColor(ThemeColors.colorWhite);
			} else {
				view.setBackgroundColor(ThemeColors.colorWhite);
				holder.label.setTextColor(Color.BLACK);
			}
			return view;
		}
	}

	class SubKindAdapter extends BaseAdapter {
		LinearLayout.LayoutParams itemParams;
		Context context;
		List items;

		public SubKindAdapter(Context context) {
			this.context = context;
			items = new ArrayList();
			// The check icon side is a fifteenth of the screen width, with a fifth of that as
			// margin on each side, so 1080 gives 72 and 14.
			int width = (SpotliveTabBarRootActivity.getScreenWidth() / 15);
			itemParams = new LinearLayout.LayoutParams(width, width);
			int margin = width / 5;
			itemParams.setMargins(margin, margin, margin, margin);
		}

		public void setItems(List items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			if (view == null) {
				holder = new ViewHolder();
				view = View.inflate(context, ResourceLookup.getId("R.layout.wlsj_choosecity_item"), null);
				holder.label = (TextView) view.findViewById(ResourceLookup.getId("R.id.wlsj_choosecity_item_txt"));
				holder.checkIcon = (ImageView) view.findViewById(ResourceLookup.getId("R.id.wlsj_choosecity_item_img"));
				// The icon image is set once per new row; only its visibility changes per item
				// below.
				holder.checkIcon.setImageResource(ResourceLookup.getId("R.drawable.sf_select_red"));
				holder.checkIcon.setLayoutParams(itemParams);
				holder.label.setTextSize(textSize - 2);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			KindItem item = (KindItem) items.get(position);
			holder.label.setText(item.name);
			if (item.checked) {
				holder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the icon's space in the row layout, so the row
				// does not shift when the check changes.
				holder.checkIcon.setVisibility(View.INVISIBLE);
			}
			return view;
		}

	}

	/**
	 * Caches row subviews in the view tag; checkIcon stays null for group rows, which never touch
	 * it.
	 */
	class ViewHolder {
		TextView label;
		ImageView checkIcon;
	}

	/**
	 * Shows or hides the title bar's left image as a back control according to
	 * UiSettings.hideBackButton and picks its icon by device state. A tap finishes the activity
	 * without setting a result.
	 */
	private void setupBackButton(ImageView backButton) {
		backButton.setEnabled(true);
		backButton.setClickable(true);
		if (UiSettings.hideBackButton) {
			backButton.setVisibility(View.GONE);
		} else {
			backButton.setVisibility(View.VISIBLE);
			if (DeviceState.usesPrimaryTitle() || DeviceState.usesCarIcons()) {
				backButton.setImageResource(ResourceLookup.getId("R.drawable.back_icon_car"));
			} else {
				backButton.setImageResource(ResourceLookup.getId("R.drawable.back_icon"));
			}
		}
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

}
