/*
 * Shows a favorites screen with a themed title bar, a radio group of four choices and a TabHost
 * whose four tabs each host a page class looked up by a numeric page id. onCreate runs initViews
 * before initTabs. initViews registers this activity as the radio listener and checks the picture
 * choice, which fires onCheckedChanged during onCreate, before any tab has been added. Each choice
 * writes the shared AppEngine.preferences keys itemId, type and theme, then switches to its tab,
 * with type set to the same page id that tab's Intent was built from.
 */
package com.dalrator.sdk.ui.stage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.module.common.ModuleFlags;
import com.dalrator.sdk.ui.stage.base.BaseTabActivity;

public class DalratorFavorites extends BaseTabActivity implements
	RadioGroup.OnCheckedChangeListener {

    RelativeLayout titleLayout;
    TextView titleView;
    ImageView shareButton;

    private TabHost tabHost;
    RadioGroup radioGroup;
    RadioButton yaoyiyaoButton;
    RadioButton goodsButton;
    RadioButton pictureButton;
    RadioButton flyerButton;
    private Intent oneIntent;
    private Intent twoIntent;
    private Intent threeIntent;
    private Intent fourIntent;

    /**
     * Radio labels use a size two below the base text size, fixed when the instance is created;
     * with a base of 16 they are 14.
     */
    int textSize = AppConfig.textSizeBase - 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(ResourceLookup.getResourceId("R.layout.dalrator_favorites"));
	initViews();
	initTabs();
    }

    @Override
    protected void onResume() {
	super.onResume();

    }

    /**
     * Styles the title bar by theme: both car themes give a colored bar, a white title and the car
     * back icon, differing only in primary versus accent color, while any other theme keeps the
     * layout's colors and uses the plain back icon. Must run after setContentView, since every
     * lookup uses findViewById.
     */
    public void initTitleBar() {
	titleLayout = (RelativeLayout) findViewById(ResourceLookup
		.getResourceId("R.id.window_title_layout"));
	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.MATCH_PARENT, AppConfig.screenWidth);
	titleLayout.setLayoutParams(layoutParams);

	titleView = (TextView) findViewById(ResourceLookup
		.getResourceId("R.id.title_aylist"));
	titleView.setText(ResourceLookup
		.getResourceId("R.string.myFavorite"));
	titleView.setTextSize(AppConfig.textSizeBase);

	// The share button is looked up inside the title layout and reused as the back control, with
	// its icon set below.
	shareButton = (ImageView) titleLayout.findViewById(ResourceLookup
		.getResourceId("R.id.title_share"));
	shareButton.setEnabled(true);
	shareButton.setClickable(true);

	if (DeviceState.isPrimaryCarTheme()) {
	    titleLayout.setBackgroundColor(ThemeColors.colorPrimary);
	    titleView.setTextColor(ThemeColors.colorWhite);
	    shareButton.setImageResource(ResourceLookup
		    .getResourceId("R.drawable.back_icon_car"));
	} else if (DeviceState.isAccentCarTheme()) {
	    titleLayout.setBackgroundColor(ThemeColors.colorAccent);
	    titleView.setTextColor(ThemeColors.colorWhite);
	    shareButton.setImageResource(ResourceLookup
		    .getResourceId("R.drawable.back_icon_car"));
	} else {
	    shareButton.setImageResource(ResourceLookup
		    .getResourceId("R.drawable.back_icon"));
	}

	shareButton.setOnClickListener(new BackClickListener(
		DalratorFavorites.this));

    }

    private void initViews() {
	initTitleBar();
	radioGroup = (RadioGroup) findViewById(ResourceLookup
		.getResourceId("R.id.favorites_radiogroup"));
	yaoyiyaoButton = (RadioButton) findViewById(ResourceLookup
		.getResourceId("R.id.favorites_yaoyiyao"));
	goodsButton = (RadioButton) findViewById(ResourceLookup
		.getResourceId("R.id.favorites_goods"));
	pictureButton = (RadioButton) findViewById(ResourceLookup
		.getResourceId("R.id.favorites_picture"));
	flyerButton = (RadioButton) findViewById(ResourceLookup
		.getResourceId("R.id.favorites_flyer"));

	yaoyiyaoButton.setTextSize(textSize);
	goodsButton.setTextSize(textSize);
	pictureButton.setTextSize(textSize);
	flyerButton.setTextSize(textSize);

	// Exactly one of the goods and yaoyiyao buttons is visible, and this flag picks which.
	if (ModuleFlags.showGoods) {
	    goodsButton.setVisibility(View.VISIBLE);
	    yaoyiyaoButton.setVisibility(View.GONE);
	} else {
	    goodsButton.setVisibility(View.GONE);
	    yaoyiyaoButton.setVisibility(View.VISIBLE);
	}

	// The flag is consumed: it is reset right after reading, so a later opening shows the yaoyiyao
	// button unless other code sets it to true again.
	ModuleFlags.showGoods = false;

	// tabHost must be assigned before the check below, because that check fires onCheckedChanged,
	// which calls setCurrentTabByTag on this field.
	tabHost = this.getTabHost();
	radioGroup.setOnCheckedChangeListener(this);
	// Checking the picture button triggers onCheckedChanged at once, so that choice's preferences
	// are written while the TabHost still has no tabs.
	radioGroup.check(ResourceLookup
		.getResourceId("R.id.favorites_picture"));
    }

    /**
     * Builds one Intent per page id and adds them as tabs tagged ONE to FOUR. onCheckedChanged
     * switches tabs by these tags, so renaming a tag needs the matching change there.
     */
    private void initTabs() {

	oneIntent = new Intent(DalratorFavorites.this,
		com.dalrator.sdk.engine.AppEngine.PageTable
			.getPageClass(100010));
	twoIntent = new Intent(
		DalratorFavorites.this,
		com.dalrator.sdk.engine.AppEngine.PageTable
			.getPageClass(100015));
	threeIntent = new Intent(
		DalratorFavorites.this,
		com.dalrator.sdk.engine.AppEngine.PageTable
			.getPageClass(100014));
	fourIntent = new Intent(DalratorFavorites.this,
		com.dalrator.sdk.engine.AppEngine.PageTable
			.getPageClass(100036));
	tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE")
		.setContent(oneIntent));
	tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO")
		.setContent(twoIntent));
	tabHost.addTab(tabHost.newTabSpec("THREE").setIndicator("THREE")
		.setContent(threeIntent));
	tabHost.addTab(tabHost.newTabSpec("FOUR").setIndicator("FOUR")
		.setContent(fourIntent));

    }

    /**
     * Maps the checked button to a page id and a tab: picture gives type 100010 and tab ONE,
     * yaoyiyao gives 100015 and TWO, flyer gives 100014 and THREE, and goods gives 100036 and
     * FOUR. Each branch stores AppConfig.selectedItemId as itemId and an empty theme, each with
     * its own commit, before it switches tabs. An id that matches none of the four changes
     * nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

	if (checkedId == ResourceLookup
		.getResourceId("R.id.favorites_picture")) {
	    com.dalrator.sdk.engine.AppEngine.preferences.edit()
		    .putLong("itemId", AppConfig.selectedItemId).commit();
	    com.dalrator.sdk.engine.AppEngine.preferences
		    .edit()
		    .putInt("type",
			    100010)
		    .commit();
	    com.dalrator.sdk.engine.AppEngine.preferences.edit()
		    .putString("theme", "").commit();

	    tabHost.setCurrentTabByTag("ONE");
	} else if (checkedId == ResourceLookup
		.getResourceId("R.id.favorites_yaoyiyao")) {
	    com.dalrator.sdk.engine.AppEngine.preferences.edit()
		    .putLong("itemId", AppConfig.selectedItemId).commit();
	    com.dalrator.sdk.engine.AppEngine.preferences
		    .edit()
		    .putInt("type",
			    100015)
		    .commit();
	    com.dalrator.sdk.engine.AppEngine.preferences.edit()
		    .putString("theme", "").commit();

	    tabHost.setCurrentTabByTag("TWO");
	} else if (checkedId == ResourceLookup
		.getResourceId("R.id.favorites_flyer")) {
	    com.dalrator.sdk.engine.AppEngine.preferences.edit()
		    .putLong("itemId", AppConfig.selectedItemId).commit();
	    com.dalrator.sdk.engine.AppEngine.preferences.edit()
		    .putInt("type", 100014)
		    .commit();
	    com.dalrator.sdk.engine.AppEngine.preferences.edit()
		    .putString("theme", "").commit();

	    tabHost.setCurrentTabByTag("THREE");
	} else if (checkedId == ResourceLookup
		.getResourceId("R.id.favorites_goods")) {
	    com.dalrator.sdk.engine.AppEngine.preferences.edit()
		    .putLong("itemId", AppConfig.selectedItemId).commit();
	    com.dalrator.sdk.engine.AppEngine.preferences.edit()
		    .putInt("type", 100036)
		    .commit();
	    com.dalrator.sdk.engine.AppEngine.preferences.edit()
		    .putString("theme", "").commit();

	    tabHost.setCurrentTabByTag("FOUR");
	}

    }

}
