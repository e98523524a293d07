/*
 * Lets the user pick a map point and returns it to the caller as JSON. On start it either locates
 * the device or, when the static selectedLatLng is set, reverse-geocodes that point; a long press
 * reverse-geocodes the pressed point. Each successful result clears the map, drops one marker
 * titled with the address, centers on it and stores it in location. Tapping a marker whose info
 * window is open, or pressing confirm once location is set, puts the point's lon and lat in the
 * launching intent under "MM_choosePoint" and finishes with RESULT_OK. Resume, pause and destroy
 * are forwarded to the MapView, and locating stops on destroy.
 */
package com.dalrator.sdk.ui.stage.miaomu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.engine.AppConfig;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.settings.UiSettings;
import com.dalrator.sdk.ui.module.map.location.LocationHelper;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.view.AyButton;

import org.json.JSONException;
import org.json.JSONObject;

public class MMChooseLocationActivity extends DalratorActivity {

	MapView mapView;
	AMap aMap;
	LocationHelper locationHelper;
	/**
	 * Last point shown with a marker; it is null until the first location fix or successful
	 * reverse geocode, and confirm ignores taps while it is null.
	 */
	LatLng location;

	/**
	 * Static, so it outlives this activity; it is only read here, at start, to choose between
	 * locating and geocoding.
	 */
	public static LatLng selectedLatLng;

	TextView titleView;
	RelativeLayout titleLayout;
	ImageView shareButton;
	AyButton rightButton;
	RelativeLayout.LayoutParams imageParams;

	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceLookup.getId("R.layout.mm_choose_point"));

		intent = getIntent();

		initMap(savedInstanceState);
	}

	private void initMap(Bundle savedInstanceState) {

		initTitleBar();
		mapView = (MapView) findViewById(ResourceLookup.getId("R.id.mm_choose_point_gaodemap"));
		// The MapView must get onCreate before its map is used; the lifecycle overrides below
		// forward the remaining calls.
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		// With no preset point the device position is fetched. Otherwise the preset is shown only
		// after its address comes back, so a failed lookup leaves the map empty and location null.
		if(selectedLatLng == null) {
			startLocating();
		} else {
			reverseGeocode(selectedLatLng);
		}
		aMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
			@Override
			public void onMapLongClick(LatLng latLng) {
				reverseGeocode(latLng);
			}
		});
		aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// 双击事件
				if(marker.isInfoWindowShown()) {
					LatLng latLng = marker.getPosition();
					finishWithLocation(latLng);
				}
				// 单击事件
				else {
					marker.showInfoWindow();
				}
				// Returning true marks the tap as handled here, so the first tap only opens the
				// info window and a second tap while it is open returns that point.
				return true;
			}
		});

	}

	/**
	 * Creates the helper kept for onDestroy and waits for a fix; the callback draws the marker
	 * with the address the helper supplies, with no reverse geocode.
	 */
	private void startLocating() {
		locationHelper = new LocationHelper(this);
		locationHelper.startLocation(new LocationHelper.BaiduLocationListener() {
			@Override
			public void onReceiveLocation(double lon, double lat, final String address) {
				// The callback passes longitude first, while LatLng takes latitude first.
				location = new LatLng(lat, lon);
				MarkerOptions markerOptions = new MarkerOptions().position(location).title(address).snippet("DefaultMarker");
				// Clearing first keeps a single marker on the map.
				aMap.clear();
				final Marker marker = aMap.addMarker(markerOptions);
				aMap.moveCamera(CameraUpdateFactory.changeLatLng(location));
				if (marker != null) marker.showInfoWindow(); // addMarker gives null when the map engine failed

				// getInfoWindow returns null, so the map keeps its own bubble frame and fills it
				// from getInfoContents, which shows the address captured by this callback. Each
				// new result installs a fresh adapter with its own address.
				aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
					@Override
					public View getInfoWindow(Marker marker) {
						marker.setInfoWindowEnable(true); // 显示点击框
						return null;
					}
					@Override
					public View getInfoContents(Marker marker) {
						View infoContent = getLayoutInflater().inflate(ResourceLookup.getId("R.layout.amap_info_content"), null);
						TextView text = (TextView) infoContent.findViewById(ResourceLookup.getId("R.id.address_content"));
						text.setText(address);
						return infoContent;
					}
				});

			}
		});
	}

	/**
	 * Looks up the address of a point asynchronously. Only when the lookup succeeds is the marker
	 * moved there and location replaced, so a failed long press leaves the previous point and
	 * marker in place.
	 */
	private void reverseGeocode(final LatLng latLng) {
		GeocodeSearch geocodeSearch = new GeocodeSearch(this);
		final LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
		// 20 is the search radius around the point.
		RegeocodeQuery query = new RegeocodeQuery(point, 20, "autonavi");
		geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
			@Override
			public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
				// Any non-success code or missing address drops the result without any message.
				if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
					return;
				}
				final String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
				// The shown point is stored in location so that confirm returns it.
				location = latLng;
				aMap.clear();
				MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(address).snippet("DefaultMarker");
				final Marker marker = aMap.addMarker(markerOptions);
				aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
				marker.showInfoWindow();

				aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
					@Override
					public View getInfoWindow(Marker marker) {
						marker.setInfoWindowEnable(true); // 显示点击框
						return null;
					}
					@Override
					public View getInfoContents(Marker marker) {
						View infoContent = getLayoutInflater().inflate(ResourceLookup.getId("R.layout.amap_info_content"), null);
						TextView text = (TextView) infoContent.findViewById(ResourceLookup.getId("R.id.address_content"));
						text.setText(address);
						return infoContent;
					}
				});
			}

			@Override
			public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

			}
		});
		// Returns at once; the listener above runs later with the result.
		geocodeSearch.getFromLocationAsyn(query);
	}

	private void initTitleBar() {
		int width = UiSettings.screenWidth * 7 / 10;
		imageParams = new RelativeLayout.LayoutParams(width, width);
		imageParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

		titleView = (TextView) findViewById(ResourceLookup.getId("R.id.title_aylist"));
		// The prompt tells the user to long-press the map to pick a point.
		titleView.setText("长按地图选点");
		titleLayout = (RelativeLayout) findViewById(ResourceLookup.getId("R.id.window_title_layout"));

		if (DeviceState.usesPrimaryTitle()) {
			titleLayout.setBackgroundColor(ThemeColors.colorPrimary);
			titleView.setTextColor(ThemeColors.colorWhite);
		} else if (DeviceState.usesAccentTitle()) {
			titleLayout.setBackgroundColor(ThemeColors.colorAccent);
			titleView.setTextColor(ThemeColors.colorWhite);
		} else if(AppConfig.appId.equals("YOUR_APP_ID_1")) {
			titleLayout.setBackgroundColor(ThemeColors.colorGreen);
			titleView.setTextColor(ThemeColors.colorWhite);
		} else if(AppConfig.appId.equals("YOUR_APP_ID_2")) {
			titleLayout.setBackgroundColor(ThemeColors.colorBlue);
			titleView.setTextColor(ThemeColors.colorWhite);
		} else {
			titleLayout.setBackgroundColor(ThemeColors.colorWhite);
			titleView.setTextColor(ThemeColors.colorText);
		}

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
			rightButton.setBackgroundStyle(ResourceLookup.getId("R.drawable.bg_aybutton_transparent"), ResourceLookup.getId("R.drawable.bg_aybutton_transparent"), ThemeColors.colorButton, ThemeColors.colorText);
		} else {
			rightButton.setBackgroundStyle(ResourceLookup.getId("R.drawable.bg_aybutton_transparent"), ResourceLookup.getId("R.drawable.bg_aybutton_transparent"), ThemeColors.colorButton, ThemeColors.colorTextAlt);
		}

		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm does nothing until a point has been located or chosen.
				if(location != null) {
					finishWithLocation(location);
				}
			}
		});
	}

	/**
	 * Shared by the second marker tap and confirm; the result goes into the intent that launched
	 * this activity, so any extras it already had go back too.
	 */
	final void finishWithLocation(LatLng latLng) {
		intent.putExtra("MM_choosePoint", buildLocationJson(latLng));
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Produces for example {"lon":120.5,"lat":30.2}. If put throws, the exception is printed and
	 * the string holds whatever keys were added before it.
	 */
	private String buildLocationJson(LatLng latLng) {
		JSONObject json = new JSONObject();
		try {
			json.put("lon", latLng.longitude);
			json.put("lat", latLng.latitude);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}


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

	@Override
	protected void onResume() {
		super.onResume();
		if(mapView != null)
			mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(mapView != null)
			mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mapView != null)
			mapView.onDestroy();

		// The helper is only set when startLocating ran, that is when no preset point was given.
		if(locationHelper != null)
			locationHelper.stop();
	}
}
