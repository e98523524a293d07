/*
 * Starts AMap driving navigation from the device's current location to the destination given by
 * the naviEndLatKey and naviEndLonKey extras. onCreate sets up the navi view and requests location
 * updates. Each location fix stores the city into PoiSearchActivity.defaultCity, rebuilds the
 * start and end lists and asks AMapNavi for a drive route. onCalculateRouteSuccess then starts GPS
 * navigation. The navi view receives each lifecycle call, onPause stops navigation, and onDestroy
 * releases location updates and the navi listener.
 */
package com.dalrator.sdk.ui.stage;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.tools.AppLogger;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;

import java.util.ArrayList;

public class SimpleNaviActivity extends DalratorActivity implements
		AMapNaviListener, AMapNaviViewListener {
	private AMapNaviView naviView;
	Intent launchIntent;
	private LocationManagerProxy locationManager;
	/**
	 * Boxed coordinates that start at 0.0. The end point stays at 0,0 when the intent lacks the
	 * extras.
	 */
	Double currentLat = 0.0;
	Double currentLon = 0.0;
	Double endLat = 0.0;
	Double endLon = 0.0;

	/**
	 * Each list holds exactly one point, cleared and refilled on every location fix.
	 */
	private ArrayList startPoints = new ArrayList();
	private ArrayList endPoints = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLookup.getResourceId("R.layout.activity_simplenavi"));
		initNaviView(savedInstanceState);

		startLocation();
	}

	private void startLocation() {
		naviLocationListener = new NaviLocationListener();
		locationManager = LocationManagerProxy.getInstance(SimpleNaviActivity.this);
		// Fixes are delivered to naviLocationListener.onLocationChanged(AMapLocation).
		locationManager.requestLocationData("lbs",
				-1, 15, naviLocationListener);
		locationManager.setGpsEnable(true);
	}

	/**
	 * The null check lets this run when location was never started. Nulling the field makes a
	 * second call do nothing.
	 */
	private void stopLocation() {
		if (locationManager != null) {
			locationManager.removeUpdates(naviLocationListener);
			locationManager.destory();
		}
		locationManager = null;
	}

	private void initNaviView(Bundle savedInstanceState) {
		naviView = (AMapNaviView) findViewById(ResourceLookup.getResourceId("R.id.simplenavimap"));
		// The map view must receive savedInstanceState here. The lifecycle overrides below forward
		// the remaining calls to it.
		naviView.onCreate(savedInstanceState);
		naviView.setAMapNaviViewListener(this);
		launchIntent = getIntent();
		endLat = launchIntent.getDoubleExtra("naviEndLatKey", 0.0);
		endLon = launchIntent.getDoubleExtra("naviEndLonKey", 0.0);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		naviView.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
		naviView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		naviView.onPause();

		// Navigation starts again only after a route is recalculated from a new location fix,
		// since startNavi is called only in onCalculateRouteSuccess.
		AMapNavi.getInstance(this).stopNavi();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		naviView.onDestroy();
		stopLocation();
		// Removes the listener that the location callback registers on every fix.
		AMapNavi.getInstance(this).removeAMapNaviListener(this);
	}

	@Override
	public void onInitNaviFailure() {
	}

	@Override
	public void onInitNaviSuccess() {
	}

	@Override
	public void onStartNavi(int arg0) {
	}

	@Override
	public void onTrafficStatusUpdate() {
	}

	@Override
	public void onLocationChange(AMapNaviLocation loction) {
	}

	@Override
	public void onGetNavigationText(int arg0, String arg1) {
	}

	@Override
	public void onEndEmulatorNavi() {
	}

	@Override
	public void onArriveDestination() {
	}

	@Override
	public void onCalculateRouteFailure(int arg0) {
	}

	@Override
	public void onCalculateRouteSuccess() {
		// GPS模式导航
		AMapNavi.getInstance(this).startNavi(AMapNavi.GPSNaviMode);

	}

	@Override
	public void onReCalculateRouteForTrafficJam() {
	}

	@Override
	public void onReCalculateRouteForYaw() {
	}

	@Override
	public void onGpsOpenStatus(boolean enabled) {
	}

	@Override
	public void onNaviInfoUpdate(NaviInfo info) {
	}

	@Override
	public void onArrivedWayPoint(int wayID) {
	}

	@Override
	public void onNaviMapMode(int isLock) {
	}

	@Override
	public void onNaviCancel() {
	}

	@Override
	public void onNaviSetting() {
	}

	@Override
	public void onNaviTurnClick() {
	}

	@Override
	public void onNextRoadClick() {
	}

	@Override
	public void onScanViewButtonClick() {
	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo arg0) {
	}

	@Override
	public void onLockMap(boolean arg0) {
	}

	/**
	 * Turns each location fix into a route request from the current position to the destination.
	 */
	class NaviLocationListener implements AMapLocationListener {

		@Override
		public void onLocationChanged(final AMapLocation aLocation) {
			// A null fix is logged and ignored, so no route is requested.
			if (aLocation == null) {
				AppLogger.log("高德定位", "location 为空");
				return;
			}
			// Later POI searches then use the located city, because the field is static and
			// shared.
			PoiSearchActivity.defaultCity = aLocation.getCity();
			currentLat = aLocation.getLatitude();
			currentLon = aLocation.getLongitude();

			NaviLatLng mStartPoint = new NaviLatLng(currentLat, currentLon);
			NaviLatLng mEndPoint = new NaviLatLng(endLat, endLon);

			startPoints.clear();
			endPoints.clear();
			startPoints.add(mStartPoint);
			endPoints.add(mEndPoint);
			// Registered before the route request so that the success or failure callback reaches
			// this activity.
			AMapNavi.getInstance(SimpleNaviActivity.this).setAMapNaviListener(SimpleNaviActivity.this);
			// Uses no waypoints and the default driving strategy. The toast follows the boolean
			// returned by calculateDriveRoute. The route itself is reported later through
			// onCalculateRouteSuccess or onCalculateRouteFailure.
			if (!AMapNavi.getInstance(SimpleNaviActivity.this)
					.calculateDriveRoute(startPoints, endPoints, null,
							AMapNavi.DrivingDefault)) {
				EngineUtils.showToast(
						"路线计算失败,检查参数情况",
						SimpleNaviActivity.this);
			} else {
				EngineUtils.showToast(
						"路线计算成功,开始导航",
						SimpleNaviActivity.this);
			}
		}

		@Override
		public void onLocationChanged(Location location) {
		}

		@Override
		public void onStatusChanged(String s, int i, Bundle bundle) {
		}

		@Override
		public void onProviderEnabled(String s) {
		}

		@Override
		public void onProviderDisabled(String s) {
		}

	}

	/**
	 * Created in startLocation. The same instance must reach removeUpdates in stopLocation.
	 */
	NaviLocationListener naviLocationListener;

}
