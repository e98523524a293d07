/*
 * Lets the user type a place keyword and pick a point of interest from the AMap POI search, then
 * returns the chosen place to the calling activity. Each non-empty text change starts a new
 * asynchronous query in defaultCity. The search listener drops any result whose query string no
 * longer matches the trimmed input, so only the latest keyword fills the list. The adapter and the
 * click handler both read the list held in poiItems. A tap on a row writes the name, latitude,
 * longitude and address into the launch intent and finishes with RESULT_OK.
 */
package com.dalrator.sdk.ui.stage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.EngineConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.view.EditText_Login;
import com.dalrator.sdk.ui.view.EditText_Login.OnTextChangeListener;
import com.dalrator.sdk.ui.view.RelativeLayout_Login;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchActivity extends DalratorActivity {

	/**
	 * Holds the most recent search and is replaced on every keystroke. Earlier searches are not
	 * cancelled, so their callbacks can still arrive.
	 */
	PoiSearch poiSearch;

	EditText_Login searchInput;
	RelativeLayout_Login searchLayout;
	LinearLayout mainLayout;
	TextView searchingNotify;
	ImageView backButton;
	LinearLayout.LayoutParams backButtonParams;
	ListView resultListView;

	/**
	 * The list shown by the adapter. It is reassigned together with the adapter's list in
	 * onPoiSearched, so row positions in onItemClick index the same items that are on screen.
	 */
	List poiItems;
	PoiSearchAdapter resultAdapter;

	/**
	 * Static, so it is shared by every instance and kept for the life of the process.
	 * SimpleNaviActivity overwrites it with the city of its latest location fix.
	 */
	public static String defaultCity = "北京";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLookup.getResourceId("R.layout.poi_search"));
		initViews();
	}

	private void initViews() {

		poiItems = new ArrayList();

		searchInput = (EditText_Login) findViewById(ResourceLookup
				.getResourceId("R.id.poi_search_key"));
		searchInput.setTextSize(AppConfig.textSizeBase - 2);
		searchLayout = (RelativeLayout_Login) findViewById(ResourceLookup
				.getResourceId("R.id.poi_search_layout"));
		if (DeviceState.isWlsjTheme())
			searchLayout.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.bg_edittext_wlsj"));
		mainLayout = (LinearLayout) findViewById(ResourceLookup
				.getResourceId("R.id.poi_search_main"));

		searchingNotify = (TextView) findViewById(ResourceLookup
				.getResourceId("R.id.poi_searching_notify"));
		searchingNotify.setText("搜索中...");
		searchingNotify.setVisibility(View.GONE);
		searchingNotify.setTextColor(ThemeColors.colorText);
		searchingNotify.setTextSize(AppConfig.textSizeBase);

		backButton = (ImageView) findViewById(ResourceLookup
				.getResourceId("R.id.poi_search_back"));
		// A square of 7/10 of the screen width. For example, a 1080 px wide screen gives 756 x
		// 756.
		int backButtonCommonSize = AppConfig.screenWidth * 7 / 10;
		backButtonParams = new LinearLayout.LayoutParams(backButtonCommonSize,
				backButtonCommonSize);
		backButtonParams.gravity = Gravity.CENTER_VERTICAL;
		backButton.setLayoutParams(backButtonParams);
		setupBackButton(backButton);

		// The first matching branch wins, and the car themes are checked before the app ids. If no
		// branch matches, the background stays as the layout defines it and the notice keeps
		// ThemeColors.colorText.
		if (DeviceState.isPrimaryCarTheme()) {
			mainLayout.setBackgroundColor(ThemeColors.colorPrimary);
			searchingNotify.setTextColor(ThemeColors.colorWhite);
		} else if (DeviceState.isSecondaryCarTheme()) {
			mainLayout.setBackgroundColor(ThemeColors.colorAccent);
			searchingNotify.setTextColor(ThemeColors.colorWhite);
		} else if (EngineConfig.appId.equals("YOUR_APP_ID_1")) {
			mainLayout.setBackgroundColor(ThemeColors.colorGreen);
			searchingNotify.setTextColor(ThemeColors.colorWhite);
		} else if (EngineConfig.appId.equals("YOUR_APP_ID_2")) {
			mainLayout.setBackgroundColor(ThemeColors.colorBlue);
			searchingNotify.setTextColor(ThemeColors.colorWhite);
		}

		// The main layout's height is set to the screen width. For example, a 1080 px wide screen
		// makes it 1080 px tall.
		LinearLayout.LayoutParams searchLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, AppConfig.screenWidth);
		mainLayout.setLayoutParams(searchLayoutParams);

		searchInput.setTextChangeListener(new OnTextChangeListener() {

			@Override
			public void onTextChanged(CharSequence s) {
				// A non-empty input shows the searching notice until a matching result arrives in
				// onPoiSearched.
				if (s.length() > 0) {
					searchingNotify.setVisibility(View.VISIBLE);

					try {
						// 高德地图搜索
						String newText = searchInput.getText().toString().trim();
						// The query uses an empty category and asks only for page 0 with 20 items,
						// so no more than the first 20 matches are listed.
						PoiSearch.Query query = new PoiSearch.Query(newText, "", defaultCity);
						query.setPageSize(20);
						query.setPageNum(0);

						poiSearch = new PoiSearch(PoiSearchActivity.this, query);
						poiSearch.setOnPoiSearchListener(poiSearchListener);
						// Returns at once. The result is delivered to
						// poiSearchListener.onPoiSearched.
						poiSearch.searchPOIAsyn();
					} catch (Exception e) {
						// a failed search leaves the current results unchanged
					}
				} else {
					// An empty input clears the current list in place. The adapter holds the same
					// list object, so the rows disappear on notify.
					searchingNotify.setVisibility(View.GONE);
					poiItems.clear();
					resultAdapter.notifyDataSetChanged();
				}
			}
		});

		// Returning false leaves the touch unconsumed, so the edit text still handles it normally.
		searchInput.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				return false;
			}
		});

		resultListView = (ListView) findViewById(ResourceLookup
				.getResourceId("R.id.poi_search_listview"));
		resultAdapter = new PoiSearchAdapter();
		// The adapter gets the same list object as poiItems, so clearing one clears both.
		resultAdapter.setItems(poiItems);
		resultListView.setAdapter(resultAdapter);
		EngineUtils.initListView(resultListView);
		resultListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// The untrimmed input is joined directly to the item's city name with no
				// separator. For example, "cafe" and "Beijing" give "cafeBeijing".
				final String key = searchInput.getText().toString();
				PoiItem poiItem = (PoiItem) poiItems.get(arg2);
				putResultExtra("poiNameKey",
						key + poiItem.getCityName());
				double lat = poiItem.getLatLonPoint().getLatitude();
				double lon = poiItem.getLatLonPoint().getLongitude();
				// Results travel on the activity's own launch intent. putResultExtra has already
				// put the name on it, so this setResult sends one intent that carries all the
				// extras.
				Intent backIntent = getIntent();
				backIntent.putExtra("poiNameLatKey", lat);
				backIntent.putExtra("poiNameLonKey", lon);
				backIntent.putExtra("address_from", PoiAddressJson.of(poiItem));
				setResult(RESULT_OK, backIntent);

				finish();

			}

		});

	}

	/**
	 * Car and Wlsj themes get the car back icon, and every other theme gets the default one. A
	 * click finishes without setting a result, so the caller gets the default canceled result
	 * unless a row was picked earlier.
	 */
	private void setupBackButton(ImageView backButton) {
		backButton.setEnabled(true);
		backButton.setClickable(true);
		if (DeviceState.isPrimaryCarTheme() || DeviceState.isSecondaryCarTheme() || DeviceState.isWlsjTheme()) {
			backButton.setImageResource(ResourceLookup
					.getResourceId("R.drawable.back_icon_car"));
		} else
			backButton.setImageResource(ResourceLookup
					.getResourceId("R.drawable.back_icon"));
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Ignores a null result. It also ignores a result when the input is empty or when the trimmed
	 * input differs from the result's query string: typing "caf" and then "cafe" drops a late
	 * "caf" result. Otherwise it hides the notice and swaps the new list into both poiItems and
	 * the adapter.
	 */
	com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener poiSearchListener = new com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener() {

		@Override
		public void onPoiSearched(PoiResult arg0, int arg1) {
			if (arg0 == null) {
				return;
			}
			// Results for a keyword other than the current input are ignored.
			String currentText = searchInput.getText().toString().trim();
			if (searchInput.getText().length() == 0
					|| !currentText.equals(arg0.getQuery().getQueryString())) {
				return;
			}
			searchingNotify.setVisibility(View.GONE);
			poiItems = arg0.getPois();
			resultAdapter.setItems(poiItems);
			// Invalidation tells the list view to rebuild its rows entirely from the new list.
			resultAdapter.notifyDataSetInvalidated();
		}

		@Override
		public void onPoiItemSearched(PoiItem poiItem, int rCode) {
		}
	};

	/**
	 * Puts a string extra on the launch intent and sets RESULT_OK with that same intent. Later
	 * extras added to it before finish() go back too.
	 */
	private void putResultExtra(String itemKey, String itemValue) {
		Intent backIntent = getIntent();
		backIntent.putExtra(itemKey, itemValue);
		setResult(RESULT_OK, backIntent);
	}

	/**
	 * The row count comes from items. getItem returns the position itself and getItemId is always
	 * 0, so callers index the list directly, as onItemClick does with poiItems.
	 */
	class PoiSearchAdapter extends BaseAdapter {

		List items = new ArrayList();

		public void setItems(List items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			PoiItemViewHolder holder = null;
			// Only newly inflated rows are looked up and styled. Recycled rows get their cached
			// holder back from the view tag.
			if (convertView == null) {
				holder = new PoiItemViewHolder();
				convertView = View.inflate(PoiSearchActivity.this,
						ResourceLookup.getResourceId("R.layout.poi_search_item"), null);
				holder.nameView = ((TextView) convertView
						.findViewById(ResourceLookup
								.getResourceId("R.id.search_popup_item_name")));
				holder.addressView = ((TextView) convertView
						.findViewById(ResourceLookup
								.getResourceId("R.id.search_popup_item_address")));
				convertView.setTag(holder);

				holder.nameView.setTextSize(AppConfig.textSizeBase - 3);
				holder.addressView.setTextSize(AppConfig.textSizeBase - 5);
				holder.nameView.setTextColor(getResources().getColor(
						ResourceLookup.getResourceId("R.color.screen_title")));
				holder.addressView.setTextColor(AppConfig.subtitleTextColor);
			} else {
				holder = (PoiItemViewHolder) convertView.getTag();
			}

			PoiItem poi = (PoiItem) items.get(position);

			// The first line shows the city name, with the district name from getAdName appended
			// when it differs. For example, "Beijing" and "Haidian" give "BeijingHaidian", and
			// equal names are shown once. The second line shows the POI title.
			String displayText = poi.getCityName();
			String currentCityName = poi.getAdName();
			if (!displayText.equals(currentCityName))
				displayText += currentCityName;

			holder.nameView.setText(displayText);
			holder.addressView.setText(poi.getTitle());

			return convertView;
		}
	}

	/**
	 * Caches a row's two text views so that getView avoids repeated findViewById calls.
	 */
	static class PoiItemViewHolder {
		TextView nameView;
		TextView addressView;
	}
}
