/*
 * Lists saved common routes and lets the user select, edit or delete one through an action sheet.
 * Routes are loaded from RouteStore into the shared routes list on create and on every resume. The
 * adapter reads that same list, and each record's selected flag, to draw rows. Row taps go to
 * RouteItemClickListener, and every menu action works on the record at selectedIndex. Choosing a
 * route returns it, serialized by RouteStore, under "commonRoute" as an OK result on the launching
 * intent; editing hands the record over through the static SelectedRouteHolder.route.
 */
package com.dalrator.sdk.ui.module.suyun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.EngineConfig;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.view.AyButton;
import com.dalrator.sdk.ui.view.ActionSheetDialog;
import com.dalrator.sdk.ui.module.suyun.model.RoutePoint;

import java.util.ArrayList;
import java.util.List;

public class CommonUsedRoutesActivity extends DalratorActivity implements ActionSheetDialog.ActionSheetListener {
	RelativeLayout titleLayout;
	ImageView backButton;
	TextView windowTitle;
	ListView routeList;
	TextView noDataView;
	AyButton addButton;
	RelativeLayout.LayoutParams backLayoutParams;
	/**
	 * Raw list of RouteRecord objects shared by the adapter and the menu actions; refreshRoutes
	 * swaps in a whole new list, so an index into it is only valid against the latest load.
	 */
	List routes;
	RouteListAdapter adapter;
	Intent intent;
	/**
	 * Read from the "showInUserInfoKey" extra; when true the menu has no select entry, which
	 * shifts every later menu index (see onItemClick).
	 */
	private boolean showInUserInfo = false;
	String[] menuItems;
	/**
	 * Position in routes that the menu actions read; it starts at 0 and must point at an existing
	 * row before selectRoute, editRoute or deleteRoute runs.
	 */
	int selectedIndex = 0;
	/**
	 * E.g. a standard size of 16 gives 14 here, so rows use 14 for the title and 12 for the count
	 * and start lines.
	 */
	int textSize = AppConfig.standardTextSize - 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLookup.getId("R.layout.common_used_routes"));

		intent = getIntent();
		showInUserInfo = intent.getBooleanExtra("showInUserInfoKey", false);
		// Must follow reading showInUserInfo, since the menu entries depend on it.
		buildMenuItems();
		initRoutes();
		// Views are looked up before refreshRoutes, which toggles noDataView; initList creates the
		// adapter so refreshRoutes can notify it.
		initViews();
		initList();
		refreshRoutes();
	}

	private void initRoutes() {
		if (routes == null) {
			routes = new ArrayList();
		} else {
			routes.clear();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshRoutes();
	}

	private void refreshRoutes() {
		// Replaces the list instance rather than refilling it; the adapter reads the field on each
		// call, so it sees the new list after notifyDataSetChanged.
		routes = RouteStore.load(this);
		if (routes.size() == 0) {
			showEmptyHint();
		} else {
			hideEmptyHint();
		}
		// Marks any route whose timeTag equals the "currentCommonRouteTimeTag" extra; if the extra
		// is absent, equals gets null and no route is marked, and duplicate tags would all be
		// marked.
		for (RouteRecord route : (List<RouteRecord>) routes) {
			if (route.timeTag.equals(intent.getCharSequenceExtra("currentCommonRouteTimeTag"))) {
				route.selected = true;
			}
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void initViews() {
		titleLayout = (RelativeLayout) findViewById(ResourceLookup
				.getId("R.id.common_used_routes_title"));
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, AppConfig.titleBarHeight);
		titleLayout.setLayoutParams(titleLayoutParams);
		backButton = (ImageView) findViewById(ResourceLookup
				.getId("R.id.common_used_routes_back"));
		// The back icon is a square 70% of the bar height, e.g. a 60 px bar gives 42 px (integer
		// division truncates).
		int imageLength = AppConfig.titleBarHeight * 7 / 10;
		backLayoutParams = new RelativeLayout.LayoutParams(imageLength, imageLength);
		backLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		backButton.setLayoutParams(backLayoutParams);
		setupBackButton(backButton);
		windowTitle = (TextView) findViewById(ResourceLookup
				.getId("R.id.common_used_routes_window_title"));
		windowTitle.setTextColor(ThemeColors.defaultTextColor);
		windowTitle.setText("选择常用路线");
		windowTitle.setTextSize(AppConfig.standardTextSize);

		// Some apps use their own title bar colours
		if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_1")) {
			titleLayout.setBackgroundColor(ThemeColors.primaryColor);
			windowTitle.setTextColor(ThemeColors.lightTextColor);
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_2")) {
			titleLayout.setBackgroundColor(ThemeColors.secondaryColor);
			windowTitle.setTextColor(ThemeColors.lightTextColor);
		}
		routeList = (ListView) findViewById(ResourceLookup
				.getId("R.id.common_used_routes_list"));
		addButton = (AyButton) findViewById(ResourceLookup
				.getId("R.id.common_used_routes_add"));
		if (DeviceState.isWuliushijie()) {
			addButton.setBackgroundStyle(
					ResourceLookup.getId("R.drawable.bg_aybutton_red_wuliushijie"),
					ResourceLookup.getId("R.drawable.lable_unseclect"),
					Color.BLACK, ThemeColors.lightTextColor);
		} else {
			addButton.setBackgroundStyle(
					ResourceLookup.getId("R.drawable.bg_aybutton_green"),
					ResourceLookup.getId("R.drawable.lable_unseclect"),
					Color.BLACK, ThemeColors.lightTextColor);
		}
		addButton.setLabel("添加一个新路线");
		addButton.setLabelSize(textSize);
		addButton.setOnClickListener(new AddRouteClickListener(this));
		noDataView = (TextView) findViewById(ResourceLookup
				.getId("R.id.common_used_routes_nodata"));
		noDataView.setText("暂无常用路线,请添加");
		noDataView.setTextColor(AppConfig.secondaryTextColor);
		noDataView.setTextSize(AppConfig.standardTextSize);
	}

	private void showEmptyHint() {
		noDataView.setVisibility(View.VISIBLE);
	}

	private void hideEmptyHint() {
		noDataView.setVisibility(View.GONE);
	}

	private void setupBackButton(ImageView backButton) {
		backButton.setEnabled(true);
		backButton.setClickable(true);

		if (DeviceState.isWuliushijie()) {
			backButton.setImageResource(ResourceLookup.getId("R.drawable.back_icon_car"));
		} else {
			backButton.setImageResource(ResourceLookup.getId("R.drawable.back_icon"));
		}
		backButton.setOnClickListener(new BackClickListener(this));
	}

	private void initList() {
		routeList = (ListView) findViewById(ResourceLookup
				.getId("R.id.common_used_routes_list"));
		adapter = new RouteListAdapter(this);
		routeList.setAdapter(adapter);
		routeList.setOnItemClickListener(new RouteItemClickListener(this));
	}

	private void selectRoute() {
		List data = new ArrayList();
		// The chosen record is wrapped in a one-item list before RouteStore.save serializes it
		// into the "commonRoute" extra.
		data.add(routes.get(selectedIndex));
		intent.putExtra("commonRoute", RouteStore.save(data));

		// The result reuses the launching intent, so its incoming extras travel back along with
		// "commonRoute".
		setResult(Activity.RESULT_OK, intent);
		int size = routes.size();
		// Clears every other selected flag so only the chosen row shows the selected icon after
		// the redraw.
		for (int i = 0; i < size; i++) {
			if (selectedIndex == i) {
				((RouteRecord) routes.get(selectedIndex)).selected = true;
			} else {
				((RouteRecord) routes.get(i)).selected = false;
			}
		}
		adapter.notifyDataSetChanged();

		Handler handler = new Handler();
		// The redraw is queued first, and the 300 ms delay gives it time to show before
		// SelectFinishRunnable runs on this thread's looper.
		handler.postDelayed(new SelectFinishRunnable(this), 300);
	}

	private void editRoute() {
		// Hands the record over through a static field rather than an extra, so it stays set until
		// something overwrites it.
		SelectedRouteHolder.route = (RouteRecord) routes.get(selectedIndex);
		Handler handler = new Handler();
		handler.postDelayed(new EditFinishRunnable(this), 300);
	}

	private void deleteRoute() {
		// Deletes from the store while the record is still at selectedIndex, then drops it from
		// the in-memory list so the screen updates without a reload.
		RouteStore.delete((RouteRecord) routes.get(selectedIndex), this);
		routes.remove(selectedIndex);
		if (routes.size() == 0) {
			showEmptyHint();
		} else {
			hideEmptyHint();
		}
		adapter.notifyDataSetChanged();
	}

	private void buildMenuItems() {
		List items = new ArrayList();
		if (!showInUserInfo) {
			items.add("选择");
		}
		items.add("修改");
		items.add("删除");
		// The order here must match the switch in onItemClick: with showInUserInfo false it is
		// select, edit, delete (indices 0 to 2); otherwise it is edit, delete (0 to 1).
		menuItems = (String[]) items.toArray(new String[items.size()]);
	}

	/**
	 * Titles come from menuItems, so buildMenuItems must have run first; taps come back through
	 * onItemClick.
	 */
	final void showMenu() {
		ActionSheetDialog.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("Cancel")
				.setOtherButtonTitles(menuItems).setCancelableOnTouchOutside(true)
				.setListener(this).show();
	}

	@Override
	public void onDismiss(ActionSheetDialog actionSheet, boolean isCancle) {

	}

	/**
	 * Any index not listed in the matching switch does nothing.
	 */
	@Override
	public void onItemClick(ActionSheetDialog actionSheet, int index) {
		// Without the "select" entry every menu index shifts down by one
		if (showInUserInfo) {
			switch (index) {
			case 0:
				editRoute();
				break;
			case 1:
				deleteRoute();
				break;
			}
		} else {
			switch (index) {
			case 0:
				selectRoute();
				break;
			case 1:
				editRoute();
				break;
			case 2:
				deleteRoute();
				break;
			}
		}
	}

	/**
	 * Adapter over the outer routes list; sizes are computed once from the screen and shared by
	 * every row.
	 */
	class RouteListAdapter extends BaseAdapter {
		Context context;
		int rowHeight;
		int itemUnit;
		int margin;
		LinearLayout.LayoutParams chooseParams;
		LinearLayout.LayoutParams detailsParams;
		AbsListView.LayoutParams rowParams;

		public RouteListAdapter(Context context) {
			this.context = context;
			// E.g. a 720 by 1280 px screen gives itemUnit 60, rowHeight 128, margin 12, a 40 by 40
			// choose icon and a 60 by 60 details icon.
			itemUnit = SpotliveTabBarRootActivity.getScreenWidth() / 12;
			rowHeight = SpotliveTabBarRootActivity.getScreenHeight() / 10;
			margin = itemUnit / 5;
			chooseParams = new LinearLayout.LayoutParams(itemUnit * 2 / 3, itemUnit * 2 / 3);
			detailsParams = new LinearLayout.LayoutParams(itemUnit, itemUnit);
			rowParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowHeight);
			chooseParams.gravity = Gravity.CENTER;
			detailsParams.gravity = Gravity.CENTER;
			chooseParams.setMargins(margin, margin, margin, margin);
			detailsParams.setMargins(margin, margin, margin, margin);
		}

		@Override
		public int getCount() {
			// Reads the outer field each time, so a list swapped in by refreshRoutes is counted
			// once the adapter is notified.
			return routes.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			final RouteViewHolder holder;
			// New rows are inflated and styled once and keep their holder in the view tag;
			// recycled rows reuse that holder and are only rebound below.
			if (convertView == null) {
				holder = new RouteViewHolder();
				view = View.inflate(context, ResourceLookup.getId("R.layout.common_routes_list_item"), null);
				holder.chooseIcon = (ImageView) view
						.findViewById(ResourceLookup
								.getId("R.id.common_routes_list_item_choose"));
				holder.titleView = (TextView) view
						.findViewById(ResourceLookup
								.getId("R.id.common_routes_list_item_title"));
				holder.countView = (TextView) view
						.findViewById(ResourceLookup
								.getId("R.id.common_routes_list_item_count"));
				holder.startView = (TextView) view
						.findViewById(ResourceLookup
								.getId("R.id.common_routes_list_item_start"));
				holder.detailsIcon = (ImageView) view
						.findViewById(ResourceLookup
								.getId("R.id.common_routes_list_item_details"));
				holder.titleView.setSingleLine();
				holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
				holder.countView.setSingleLine();
				holder.countView.setEllipsize(TextUtils.TruncateAt.END);
				holder.startView.setSingleLine();
				holder.startView.setEllipsize(TextUtils.TruncateAt.END);

				holder.chooseIcon.setLayoutParams(chooseParams);
				holder.detailsIcon.setLayoutParams(detailsParams);
				view.setLayoutParams(rowParams);

				holder.titleView.setTextSize(textSize);
				holder.countView.setTextSize(textSize - 2);
				holder.startView.setTextSize(textSize - 2);
				holder.titleView.setTextColor(AppConfig.primaryTextColor);
				holder.countView.setTextColor(AppConfig.secondaryTextColor);
				holder.startView.setTextColor(AppConfig.secondaryTextColor);
				view.setBackgroundColor(Color.TRANSPARENT);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (RouteViewHolder) view.getTag();
			}

			RouteRecord route = (RouteRecord) routes.get(position);
			// Both branches set the icon, so a recycled row never keeps the previous route's
			// state.
			if (route.selected) {
				holder.chooseIcon.setImageResource(ResourceLookup.getId("R.drawable.route_select"));
			} else {
				holder.chooseIcon.setImageResource(ResourceLookup.getId("R.drawable.route_unselect"));
			}
			holder.detailsIcon.setImageResource(ResourceLookup.getId("R.drawable.route_details"));
			// Requires at least one point; with 4 points the count line shows 3 destinations.
			RoutePoint startPoint = route.points().get(0);
			// The first point is the start, the rest are destinations
			int destCount = route.points().size() - 1;
			holder.titleView.setText(route.title);
			holder.countView.setText(destCount + "个目的地");
			holder.startView.setText("始发地:" + startPoint.startAddress);

			// A fresh listener on each bind ties the details icon to this route; a recycled row
			// would otherwise act on the route it showed before.
			holder.detailsIcon.setOnClickListener(new RouteDetailsClickListener(this, route));
			return view;
		}
	}

	/**
	 * Caches a row's child views so recycled rows skip findViewById.
	 */
	static class RouteViewHolder {
		ImageView chooseIcon, detailsIcon;
		TextView titleView, countView, startView;
	}
}
