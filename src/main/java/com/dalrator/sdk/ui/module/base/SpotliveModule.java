/*
 * Builds a full-screen frame for one content module, layered as follows: a title bar and content
 * frame at the bottom, then an overlay, then a three-page login and registration pager on top.
 * Inside the content frame sit a background slide, a slide scroll area and an empty-data
 * placeholder. buildLayout creates the views, and bindSpot then reads the stored type and theme
 * from shared preferences to choose the background, title actions and login gating. It then either
 * shows the login panel or asks the data loader to load, with this object as listener. refreshData
 * runs after loading and picks a title button from child items, while onResume, onPause and
 * release drive the slide, background and view cleanup through shared flags.
 */
package com.dalrator.sdk.ui.module.base;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.SdkConfig;
import com.dalrator.sdk.engine.AppConfig;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.engine.page.PageRequest;
import com.dalrator.sdk.engine.data.ModuleData;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.session.SessionHolder;
import com.dalrator.sdk.tools.net.NetworkState;
import com.dalrator.sdk.ui.module.AgreementText;
import com.dalrator.sdk.ui.module.BackGroundViewModule;
import com.dalrator.sdk.ui.module.ModuleCache;
import com.dalrator.sdk.ui.module.SlideViewModule;
import com.dalrator.sdk.ui.module.callback.FinishCallback;
import com.dalrator.sdk.ui.module.callback.LoadListener;
import com.dalrator.sdk.ui.module.car.CarModel;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.stage.helper.StageHelper;
import com.dalrator.sdk.ui.view.AyButton;
import com.dalrator.sdk.ui.view.EditText_Login;
import com.dalrator.sdk.ui.view.GetCodeForSMSButton;
import com.dalrator.sdk.ui.view.IndexViewPager;
import com.dalrator.sdk.ui.view.LoadingDialog;
import com.dalrator.sdk.ui.view.RefreshListView;
import com.dalrator.sdk.ui.view.TextView_Login;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements LoadListener and FinishCallback so the data loader can call back into refreshData,
 * reload, showProgress and setTitleText. buildLayout must run before bindSpot, because binding,
 * the empty-state checks and the login panel toggles all dereference the title bar, slide scroll
 * and buttons it creates.
 */
public class SpotliveModule extends FrameLayout implements LoadListener, FinishCallback {

    private TextView_Login loginPhoneTitle;
    EditText_Login loginPhoneInput;
    private TextView_Login loginPasswordTitle;
    private TextView_Login forgetPasswordLink;
    EditText_Login loginPasswordInput;
    private TextView_Login registerLink;
    private TextView_Login loginButton;
    private LinearLayout loginLayout;
    private TextView_Login loginAgreementLink;
    String loginPhone;
    String loginPassword;
    String registerPhone;
    String registerPassword;
    private LinearLayout.LayoutParams labelLayoutParams;
    private TextView_Login registerAgreementLink;
    private TextView_Login registerButton;
    private LinearLayout registerLayout;
    private LinearLayout.LayoutParams columnLayoutParams;
    EditText_Login lastNameInput;
    EditText_Login firstNameInput;
    EditText_Login displayNameInput;
    private TextView_Login lastNameTitle;
    private TextView_Login firstNameTitle;
    private BackGroundViewModule backgroundModule;
    public Item selectedItem;
    /**
     * Looked up by EngineUtils.getItem from the bound spot's item and parent ids in bindSpot;
     * refreshData and shouldShowEmpty read it and tolerate null.
     */
    public Item currentItem;
    Bundle arguments;
    IndexViewPager loginPager;
    LinearLayout loginPageOne;
    LinearLayout loginPageTwo;
    LinearLayout loginPageThree;
    ViewPagerAdapter pagerAdapter;
    TextView_Login areaTitle2;
    TextView_Login areaName2;
    TextView_Login phoneTitle2;
    EditText_Login phoneInput2;
    TextView_Login codeTitle;
    EditText_Login codeInput;
    GetCodeForSMSButton getCodeButton;
    TextView_Login passwordTitle2;
    EditText_Login passwordInput2;
    TextView_Login passwordConfirmTitle;
    private TextView_Login displayTitle;
    private TextView_Login genderTitle;
    private Spinner genderSpinner;
    /**
     * Not assigned here; it is dereferenced in bindSpot, refreshData and onPause whenever
     * moduleVisible is true, so it must be set before showScrollContent or setScrollHidden is
     * called.
     */
    public SlideViewModule slideModule;
    /**
     * The spot passed to bindSpot; reload, refreshTabFlags, shouldShowEmpty, onResume and
     * updateTitle all read it, so they need bindSpot to have run first.
     */
    public ModuleData spotData;
    protected TextView titleLabel;
    public ImageView qrCodeButton;
    protected ImageView shareButton;
    public RelativeLayout titleBar;
    protected AyButton rightTitleButton;
    public LinearLayout mainContent;
    public LinearLayout loginPanel;
    public ScrollView slideScroll;
    public LinearLayout hasSlideLayout;
    public LinearLayout overlayLayout;
    public FrameLayout rootFrame;
    public RefreshListView listView;
    public BaseAdapter listAdapter;
    EditText_Login passwordConfirmInput;
    TextView_Login hasAccountLink;
    String selectedGender;
    private TextView_Login birthTitle;
    TextView_Login birthValue;
    private TextView_Login registerButton3;
    private LinearLayout registerLayout3;
    private ArrayAdapter genderAdapter;
    private StageHelper stageHelper;
    /**
     * Read from the "type" preference in bindSpot (default 0); it decides the background, title
     * actions, login layout flag, empty view and whether refreshData runs at all.
     */
    private int moduleType;
    private LinearLayout backgroundContainer;
    private LinearLayout mainLayout;
    private LinearLayout emptyView;
    private LinearLayout footerLayout;
    /**
     * Raw "theme" preference string; bindSpot parses it to a number, and shouldShowEmpty compares
     * the string itself with "9".
     */
    private String themeId;
    private LoadingDialog progressDialog;
    private android.support.v4.app.FragmentManager fragmentManager;
    private TextView emptyText;
    private TextView loginTitleText;
    private RelativeLayout loginTitleBar;
    private ImageView loginShareButton;
    private TextView_Login areaTitle1;
    private TextView_Login areaName1;
    /**
     * Set only by bindSpot, for type 1 with any theme number other than 1; initBackground does
     * nothing while it is false.
     */
    private boolean backgroundEnabled = false;
    /**
     * Becomes true once initBackground has created and bound the background; onResume and onPause
     * only touch the background slide after that.
     */
    private boolean backgroundShown = false;
    /**
     * Tracks whether the background slide is currently running, so onResume and onPause never
     * start or stop it twice in a row.
     */
    private boolean backgroundStarted = false;
    /**
     * Set when onPause pauses the slide module and cleared once it is resumed, so onResume resumes
     * only a slide that onPause paused.
     */
    private boolean slideNeedsRefresh = false;
    private boolean dataLoaded = false;
    /**
     * Set by refreshTabFlags when the parent has children of type "18"; refreshData clears it only
     * when it actually shows the forum button.
     */
    public boolean hasTab18 = false;
    /**
     * True only for module type 100018; it keeps refreshTabFlags from raising hasTab18.
     */
    boolean isSpecialType = false;
    public boolean hasTab22 = false;
    public boolean hasTab13 = false;
    public boolean hasTab14 = false;
    /**
     * Set by showScrollContent and setScrollHidden; every slideModule call in bindSpot,
     * refreshData, onResume and onPause is gated on it.
     */
    private boolean moduleVisible = false;
    /**
     * Records that bindSpot already bound the slide module, so refreshData only resumes it instead
     * of binding a second time.
     */
    protected boolean slideLoadedOnce = false;
    public boolean isCustomized = false;
    /**
     * When false, refreshData never shows the search button and only considers the scan and forum
     * buttons.
     */
    private boolean defaultTitleActions = true;
    /**
     * Passed to SessionHolder.needsLogin; bindSpot sets it for types 24, 25, 31 and 100018.
     */
    public boolean hasSpecialLayout = false;
    private boolean initialized = false;
    /**
     * Collects views found through findTrackedView together with the main views, so release can
     * hand each one to EngineUtils.releaseView. release sets it to null, and findTrackedView
     * recreates it on demand.
     */
    public List viewRefs = new ArrayList<>();
    private boolean canShowLoading = true;
    /**
     * Last title given to setTitleText; onResume reapplies it in the car-care theme through
     * updateTitle.
     */
    public String titleText = "";
    /**
     * Remembers the state set by hideTitleBar and showTitleBar, because shouldShowEmpty resets the
     * title bar's visibility from it on every check.
     */
    boolean titleHidden = false;
    /**
     * Set before the agreement request is sent, so showAgreement sends at most one request and
     * schedules at most one display per instance.
     */
    boolean agreementRequested = false;
    boolean registerMode = false;
    /**
     * Spinner entries on page three. GenderSelectedListener copies the chosen entry into
     * selectedGender, and convertGender maps the first entry to "M".
     */
    String[] genderOptions = {"男", "女"};
    /**
     * Receives the date chosen in the dialog from createDatePicker; one listener instance is
     * shared by every dialog this object opens.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new BirthDateSetListener(this);
    public Context context;
    RelativeLayout.LayoutParams leftIconParams;
    RelativeLayout.LayoutParams rightIconParams;
    public FrameLayout.LayoutParams fullParams;
    public FrameLayout.LayoutParams titleParams;

    /**
     * The icon, full-size and title layout params are built only in this constructor; buildLayout,
     * buildTitleBar and buildLoginTitle all reuse these shared instances.
     */
    public SpotliveModule(Context context) {
        super(context);
        this.context = context;
        // Multiplying before dividing keeps integer precision. For example, 100 * 7 / 10 = 70,
        // while 7 / 10 alone would be 0.
        this.leftIconParams = new RelativeLayout.LayoutParams(SdkConfig.screenWidth * 7 / 10, SdkConfig.screenWidth * 7 / 10);
        // Both title icons are centred vertically, one pinned to the left edge and the other to
        // the right, inside the RelativeLayout title bar.
        this.leftIconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        this.leftIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        this.rightIconParams = new RelativeLayout.LayoutParams(SdkConfig.screenWidth * 7 / 10, SdkConfig.screenWidth * 7 / 10);
        this.rightIconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        this.rightIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        this.fullParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The title bar's height uses the same SdkConfig.screenWidth value from which the icon
        // sizes above are derived.
        this.titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SdkConfig.screenWidth);
    }

    /**
     * Only stores the context; the shared layout params are created by the other constructor.
     */
    public SpotliveModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setFragmentManager(android.support.v4.app.FragmentManager manager) {
        this.fragmentManager = manager;
    }

    public android.support.v4.app.FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public void setArguments(Bundle bundle) {
        this.arguments = bundle;
    }

    public Bundle getArguments() {
        return this.arguments;
    }

    public BackGroundViewModule getBackgroundModule() {
        return this.backgroundModule;
    }

    /**
     * Hook called by hideLoginPanel once the main layout is visible again; empty here.
     */
    public void onContentShown() {
    }

    /**
     * Hook called by showLoginPanel after the main layout is hidden; empty here.
     */
    public void onContentHidden() {
    }

    /**
     * Creates the background view lazily the first time and adds it to backgroundContainer, which
     * buildLayout must already have made. On every call while the background is enabled, it
     * rebinds the view to the current spot and starts its slide, and bindSpot and refreshData both
     * call it.
     */
    private void initBackground() {
        if (this.backgroundEnabled) {
            if (this.backgroundModule == null) {
                this.backgroundModule = new BackGroundViewModule(this.context);
                this.backgroundContainer.addView(this.backgroundModule, this.fullParams);
                this.backgroundModule.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            this.backgroundShown = true;
            this.backgroundModule.bindTransaction(this.spotData, this.context);
            this.backgroundModule.startSlide();
            this.backgroundStarted = true;
        }
    }

    /**
     * Order matters here. mainLayout must exist before buildTitleBar, which adds the title bar
     * into it ahead of rootFrame, so the title sits on top. buildLoginPager must run before the
     * login panel is added. The three top-level children stack as main layout, bottom-aligned
     * overlay, then login panel.
     */
    public void buildLayout() {
        this.rootFrame = new FrameLayout(this.context);
        this.mainContent = new LinearLayout(this.context);
        this.mainContent.setOrientation(LinearLayout.VERTICAL);
        this.backgroundContainer = new LinearLayout(this.context);
        this.backgroundContainer.setOrientation(LinearLayout.VERTICAL);
        this.backgroundContainer.setBackgroundColor(ThemeColors.colorWhite);
        this.mainLayout = new LinearLayout(this.context);
        this.mainLayout.setOrientation(LinearLayout.VERTICAL);
        this.overlayLayout = new LinearLayout(this.context);
        this.overlayLayout.setOrientation(LinearLayout.VERTICAL);
        this.overlayLayout.setGravity(Gravity.BOTTOM);
        // Inflated without a parent; hasSlideLayout is the container inside it into which slide
        // content is placed.
        this.slideScroll = (ScrollView) inflate(this.context, ResourceLookup.getId("R.layout.spotlivemodule_slide_layout"), null);
        this.hasSlideLayout = (LinearLayout) this.slideScroll.findViewById(ResourceLookup.getId("R.id.hasSlideLayout"));
        buildLoginPager();
        // This frame fills its parent, and each layer below also fills this frame.
        setLayoutParams(this.fullParams);
        addView(this.mainLayout, this.fullParams);
        this.mainLayout.setBackgroundColor(ThemeColors.colorWhite);
        addView(this.overlayLayout, this.fullParams);
        this.overlayLayout.setVisibility(GONE);
        addView(this.loginPanel, this.fullParams);
        this.loginPanel.setVisibility(GONE);
        // Must come before hideLoginPanel, which sets clickability on the share and right buttons
        // that this call creates.
        buildTitleBar();
        this.mainLayout.addView(this.rootFrame, this.fullParams);
        this.rootFrame.addView(this.backgroundContainer, this.fullParams);
        this.rootFrame.addView(this.mainContent, this.fullParams);
        this.rootFrame.addView(this.slideScroll, this.fullParams);
        this.slideScroll.setVisibility(GONE);
        // Starts with the content showing, and through onContentShown the subclass hook fires once
        // during setup.
        hideLoginPanel();
        // A stored "search" flag is reset to false whenever a module is built, so it never
        // outlives the next layout.
        if (AppConfig.preferences.getBoolean("search", false)) {
            AppConfig.preferences.edit().putBoolean("search", false).commit();
        }
        // The empty view is added to rootFrame last so it draws above the background, content and
        // slide layers, and it starts hidden.
        buildEmptyView();
        this.rootFrame.addView(this.emptyView, this.fullParams);
        hideEmptyView();
    }

    public void hideTitle() {
        if (this.titleLabel != null) {
            this.titleLabel.setVisibility(GONE);
        }
    }

    /**
     * Unlike hideTitle, this assumes buildLayout has already created titleLabel.
     */
    public void setTitle(String title) {
        this.titleLabel.setText(title);
    }

    public void setTitleRes(int resId) {
        this.titleLabel.setText(resId);
    }

    public void setEmptyText(String text) {
        if (this.emptyText != null) {
            this.emptyText.setText(text);
        }
    }

    /**
     * A centred grey placeholder label that fills the empty view; setEmptyText can replace its
     * text later.
     */
    private void buildEmptyView() {
        this.emptyView = new LinearLayout(this.context);
        this.emptyView.setOrientation(LinearLayout.VERTICAL);
        this.emptyText = new TextView(this.context);
        this.emptyText.setText("暂无数据");
        this.emptyText.setTextColor(Color.GRAY);
        // The size from EngineUtils.scaleSize is truncated to an int before being applied in the
        // default scaled-pixel unit.
        int textSize = (int) EngineUtils.scaleSize(16.0f, 14.0f, 19.0f);
        this.emptyText.setGravity(Gravity.CENTER);
        this.emptyText.setTextSize((float) textSize);
        this.emptyView.addView(this.emptyText, this.fullParams);
        this.emptyView.setGravity(Gravity.CENTER);
    }

    public void hideSlide() {
        this.slideScroll.setVisibility(GONE);
    }

    public void showSlide() {
        this.slideScroll.setVisibility(VISIBLE);
    }

    /**
     * Replaces any filters already on the field with a single length limit, so at most len
     * characters can be typed or pasted.
     */
    private void setMaxLength(int len, EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
    }

    /**
     * Needs buildLayout to have run, since the share and right title buttons are used without null
     * checks. While the panel is up, those two buttons stop taking clicks, the main layout is set
     * to GONE, and onContentHidden fires.
     */
    public void showLoginPanel() {
        if (this.loginPanel != null) {
            this.shareButton.setClickable(false);
            this.qrCodeButton.setClickable(false);
            this.loginPanel.setVisibility(VISIBLE);
            if (this.mainLayout != null) {
                this.mainLayout.setVisibility(GONE);
            }
            onContentHidden();
        }
    }

    /**
     * The reverse of showLoginPanel: it re-enables clicks on both title buttons, shows the main
     * layout and fires onContentShown.
     */
    public void hideLoginPanel() {
        if (this.loginPanel != null) {
            this.shareButton.setClickable(true);
            this.qrCodeButton.setClickable(true);
            this.loginPanel.setVisibility(GONE);
            if (this.mainLayout != null) {
                this.mainLayout.setVisibility(VISIBLE);
            }
            onContentShown();
        }
    }

    /**
     * buildLayout paints mainLayout white; this makes it transparent so whatever lies behind this
     * frame shows through.
     */
    public void clearBackground() {
        this.mainLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setSubtitle(String subtitle) {
    }

    public void setExtraText(String extra) {
    }

    /**
     * The base module never reports itself as locked.
     */
    public boolean isLocked() {
        return false;
    }

    /**
     * Also records the hidden state, because shouldShowEmpty would otherwise make the bar visible
     * again.
     */
    public void hideTitleBar() {
        if (this.titleBar != null) {
            this.titleHidden = true;
            this.titleBar.setVisibility(GONE);
        }
    }

    public void showTitleBar() {
        if (this.titleBar != null) {
            this.titleHidden = false;
            this.titleBar.setVisibility(VISIBLE);
        }
    }

    public void hideShareButton() {
        if (this.shareButton != null) {
            this.shareButton.setVisibility(GONE);
        }
    }

    public ImageView getShareButton() {
        return this.shareButton;
    }

    /**
     * With hideBackButton set, the button shows a menu icon for the two menu themes and is hidden
     * otherwise. Without it, the button shows a back icon, with a variant for the car-care, menu
     * and green themes. The back click listener is attached in every case, even when the button
     * ends up hidden.
     */
    private void styleTitleButton(ImageView button) {
        button.setEnabled(true);
        button.setClickable(true);
        if (SdkConfig.hideBackButton) {
            if (DeviceState.isMenuTheme()) {
                button.setImageResource(ResourceLookup.getId("R.drawable.menu"));
            } else if (DeviceState.isBlueMenuTheme()) {
                button.setImageResource(ResourceLookup.getId("R.drawable.menu_blue"));
            } else {
                button.setVisibility(GONE);
            }
        } else {
            button.setVisibility(VISIBLE);
            if (DeviceState.isCarCareTheme() || DeviceState.isMenuTheme() || DeviceState.isGreenTheme()) {
                button.setImageResource(ResourceLookup.getId("R.drawable.back_icon_car"));
            } else {
                button.setImageResource(ResourceLookup.getId("R.drawable.back_icon"));
            }
        }
        button.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Needs mainLayout to exist. Theme checks run in priority order: car-care, then menu, then the
     * two app ids, and any other app keeps the layout's own colours. The right button starts
     * hidden until refreshData picks one of the show*Button methods.
     */
    private void buildTitleBar() {
        this.titleBar = (RelativeLayout) inflate(this.context, ResourceLookup.getId("R.layout.window_title"), null);
        this.titleBar.setLayoutParams(this.titleParams);
        this.titleLabel = (TextView) this.titleBar.findViewById(ResourceLookup.getId("R.id.title_aylist"));
        this.titleLabel.setSingleLine();
        this.titleLabel.setTextSize(SdkConfig.textSizeBase);
        this.rightTitleButton = (AyButton) this.titleBar.findViewById(ResourceLookup.getId("R.id.title_right"));
        if (DeviceState.isCarCareTheme()) {
            this.titleBar.setBackgroundColor(ThemeColors.colorPrimary);
            this.titleLabel.setTextColor(ThemeColors.colorWhite);
        } else if (DeviceState.isMenuTheme()) {
            this.titleBar.setBackgroundColor(ThemeColors.colorAccent);
            this.titleLabel.setTextColor(ThemeColors.colorWhite);
        } else if (AppConfig.appId.equals("YOUR_APP_ID_1")) {
            this.titleBar.setBackgroundColor(ThemeColors.colorGreen);
            this.titleLabel.setTextColor(ThemeColors.colorWhite);
        } else if (AppConfig.appId.equals("YOUR_APP_ID_2")) {
            this.titleBar.setBackgroundColor(ThemeColors.colorBlue);
            this.titleLabel.setTextColor(ThemeColors.colorWhite);
        }
        this.shareButton = (ImageView) this.titleBar.findViewById(ResourceLookup.getId("R.id.title_share"));
        this.shareButton.setLayoutParams(this.leftIconParams);
        styleTitleButton(this.shareButton);
        this.qrCodeButton = (ImageView) this.titleBar.findViewById(ResourceLookup.getId("R.id.title_qrcode"));
        this.qrCodeButton.setLayoutParams(this.rightIconParams);
        this.qrCodeButton.setEnabled(true);
        this.qrCodeButton.setClickable(true);
        this.qrCodeButton.setVisibility(GONE);
        this.mainLayout.addView(this.titleBar, this.titleParams);
    }

    /**
     * The search, scan and forum helpers all reuse the same right-hand button, replacing its icon
     * and click listener, so the last one called wins.
     */
    private void showSearchButton() {
        if (DeviceState.isCarCareTheme() || DeviceState.isMenuTheme() || DeviceState.isGreenTheme()) {
            this.qrCodeButton.setImageResource(ResourceLookup.getId("R.drawable.search_icon_title_right_car"));
        } else {
            this.qrCodeButton.setImageResource(ResourceLookup.getId("R.drawable.search_icon_title_right"));
        }
        this.qrCodeButton.setVisibility(VISIBLE);
        this.qrCodeButton.setEnabled(true);
        this.qrCodeButton.setClickable(true);
        this.qrCodeButton.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * Same button as the search action, switched to the scanner icon and scan listener.
     */
    private void showScanButton() {
        this.qrCodeButton.setImageResource(ResourceLookup.getId("R.drawable.scanner_icon"));
        this.qrCodeButton.setVisibility(VISIBLE);
        this.qrCodeButton.setEnabled(true);
        this.qrCodeButton.setClickable(true);
        this.qrCodeButton.setOnClickListener(new ScanClickListener(this));
    }

    /**
     * Same button again, switched to the forum icon and forum listener.
     */
    private void showForumButton() {
        this.qrCodeButton.setImageResource(ResourceLookup.getId("R.drawable.forum"));
        this.qrCodeButton.setVisibility(VISIBLE);
        this.qrCodeButton.setEnabled(true);
        this.qrCodeButton.setClickable(true);
        this.qrCodeButton.setOnClickListener(new ForumClickListener(this));
    }

    /**
     * Marks the module as having a slide area, so later binds and lifecycle calls drive
     * slideModule.
     */
    public void showScrollContent() {
        this.moduleVisible = true;
        this.slideScroll.setVisibility(VISIBLE);
    }

    /**
     * Sets moduleVisible to true even when hiding, so the slide module is still bound, paused and
     * resumed.
     */
    public void setScrollHidden(boolean hidden) {
        this.moduleVisible = true;
        if (hidden) {
            this.slideScroll.setVisibility(GONE);
        } else {
            this.slideScroll.setVisibility(VISIBLE);
        }
    }

    /**
     * requestType must hold a decimal integer: "12" becomes 12, while a non-numeric string makes
     * Integer.parseInt throw NumberFormatException. A null msgId is sent as 0.
     */
    public void sendRequest(Long itemId, Long orderId, String requestType, String resultMsg, Long msgId) {
        if (msgId == null) {
            msgId = 0L;
        }
        EngineUtils.startRequest(itemId, orderId, Integer.parseInt(requestType), resultMsg, msgId, AppConfig.preferences, this.context);
    }

    public boolean isDataLoaded() {
        return this.dataLoaded;
    }

    /**
     * Turns the right AyButton into a share action with a transparent background; its text is
     * white in the green theme and black otherwise.
     */
    protected void setupShareButton() {
        this.rightTitleButton.setVisibility(VISIBLE);
        this.rightTitleButton.setLabel("分享");
        if (DeviceState.isGreenTheme()) {
            this.rightTitleButton.setBackgroundStyle(ResourceLookup.getId("R.drawable.bg_aybutton_transparent"), ResourceLookup.getId("R.drawable.bg_aybutton_transparent"), ThemeColors.colorButton, ThemeColors.colorWhite);
        } else {
            this.rightTitleButton.setBackgroundStyle(ResourceLookup.getId("R.drawable.bg_aybutton_transparent"), ResourceLookup.getId("R.drawable.bg_aybutton_transparent"), ThemeColors.colorButton, Color.BLACK);
        }
        this.rightTitleButton.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Compiles only because PageRequest is a ModuleData, so a request goes through the full
     * bindSpot path.
     */
    public void setPageRequest(PageRequest request) {
        bindSpot(request);
    }

    public void bindSpot(ModuleData spot) {
        this.spotData = spot;
        this.currentItem = EngineUtils.getItem(spot.getItemId(), spot.getParentId());
        // When the slide area is visible, the slide module is bound first. A banner slide is
        // bound without the spot.
        if (this.moduleVisible) {
            if (this.slideModule.useBanner) {
                this.slideModule.bind(null, this.context);
            } else {
                this.slideModule.bind(spot, this.context);
            }
            this.slideLoadedOnce = true;
        }
        // Type and theme come from shared preferences rather than from the spot, so they reflect
        // whatever was last stored.
        this.moduleType = AppConfig.preferences.getInt("type", 0);
        this.themeId = AppConfig.preferences.getString("theme", "");
        // A missing or non-numeric theme counts as 0. For example, "" fails Long.parseLong and
        // gives 0, while "7" gives 7.
        long themeNum = 0;
        if (this.themeId != null) {
            try {
                themeNum = Long.parseLong(this.themeId);
            } catch (Exception ex) {
                themeNum = 0;
            }
        }
        // shouldShowEmpty is evaluated only when there is no network, thanks to short-circuiting.
        // Offline, it may show the empty view and reset the title bar. If it reports empty, the
        // rest of the binding is skipped.
        if (NetworkState.getNetworkType(this.context) != NetworkState.NO_NETWORK || !shouldShowEmpty()) {
            // For example, type 1 with theme 2 enables the background and turns off default title
            // actions. Type 1 with theme 1 gets neither change, because 1 is not in the set 7, 2,
            // 0, 6.
            if (1 == this.moduleType && themeNum != 1) {
                this.backgroundEnabled = true;
            }
            initBackground();
            if (1 == this.moduleType && (themeNum == 7 || themeNum == 2 || themeNum == 0 || themeNum == 6)) {
                this.defaultTitleActions = false;
            }
            // Type 100018 counts as special, so it suppresses hasTab18, and it also uses the
            // special login layout and drops default title actions.
            if (100018 == this.moduleType) {
                this.isSpecialType = true;
                this.hasSpecialLayout = true;
                this.defaultTitleActions = false;
            }
            if (this.moduleType == 25 || this.moduleType == 24 || this.moduleType == 31) {
                this.hasSpecialLayout = true;
            }
            // The root item is never login-gated or loaded through this path.
            if (spot.getItemId() != SdkConfig.rootItemId) {
                // Types 1, 8 and 12 keep their own background; every other non-root type gets the
                // drawable background.
                if (!(this.moduleType == 1 || this.moduleType == 8 || this.moduleType == 12)) {
                    setBackgroundResource(ResourceLookup.getId("R.drawable.toumingtu_03"));
                }
                // When login is needed, loading is deferred and the login panel covers the
                // content. Otherwise, data loads with this object as listener, which leads to
                // refreshData and showProgress.
                if (SessionHolder.needsLogin(spot, this, this.hasSpecialLayout)) {
                    showLoginPanel();
                } else {
                    hideLoginPanel();
                    AppConfig.dataLoader.load(spot, this);
                }
            }
        }
    }

    /**
     * Counts children of types 18, 13, 14 and 22 under the bound item. For the root item with
     * exactly one child of the home child type, that child is used as the parent instead. Flags
     * are only ever raised here, never cleared.
     */
    private void refreshTabFlags() {
        new ArrayList<>();
        Long parentId = this.spotData.getItemId();
        if (this.spotData.getItemId() == SdkConfig.rootItemId) {
            List hasParent = EngineUtils.getItemsByParent(this.spotData.getItemId().longValue(), SdkConfig.homeChildType);
            if (hasParent.size() == 1) {
                parentId = ((Item) hasParent.get(0)).getItemId();
            }
        }
        if (EngineUtils.getItemsByType(parentId, "18", 0).size() > 0) {
            if (!this.isSpecialType) {
                this.hasTab18 = true;
            }
        }
        if (EngineUtils.getItemsByType(parentId, "13", 0).size() > 0) {
            this.hasTab13 = true;
        }
        if (EngineUtils.getItemsByType(parentId, "14", 0).size() > 0) {
            this.hasTab14 = true;
        }
        if (EngineUtils.getItemsByType(parentId, "22", 0).size() > 0) {
            this.hasTab22 = true;
        }
    }

    /**
     * The whole refresh is skipped for type 21 in the car-care theme. Otherwise, it closes and
     * drops the progress dialog so showProgress makes a new one next time, and refreshes the list
     * adapter.
     */
    @Override
    public void refreshData() {
        if (!DeviceState.isCarCareTheme() || this.moduleType != 21) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
            if (this.listAdapter != null) {
                this.listAdapter.notifyDataSetChanged();
            }
            if (DeviceState.isGreenTheme()) {
                // In the green theme, an item whose option7 holds that exact text gets the share
                // button, and tab flags are not recomputed on that pass.
                if (this.currentItem == null || !this.currentItem.getOption7().equals("右上角添加分享")) {
                    refreshTabFlags();
                } else {
                    setupShareButton();
                }
            } else {
                refreshTabFlags();
            }
            initBackground();
            // Priority with default actions is search (22), then scan (13), then forum (18);
            // without them it is scan, then forum, and hasTab22 is left untouched. Only the flag
            // of the button shown is cleared. For example, with 13 and 18 both set, scan is shown
            // and hasTab18 stays true.
            if (this.defaultTitleActions) {
                if (this.hasTab22) {
                    showSearchButton();
                    this.hasTab22 = false;
                } else if (this.hasTab13) {
                    showScanButton();
                    this.hasTab13 = false;
                } else if (this.hasTab18) {
                    showForumButton();
                    this.hasTab18 = false;
                }
            } else if (this.hasTab13) {
                showScanButton();
                this.hasTab13 = false;
            } else if (this.hasTab18) {
                showForumButton();
                this.hasTab18 = false;
            }
            this.dataLoaded = true;
            // shouldShowEmpty runs again here with its side effects on the empty view and title
            // bar. The slide is bound only if bindSpot did not already bind it, and it is resumed
            // either way.
            if (!shouldShowEmpty()) {
                if (this.moduleVisible) {
                    if (this.slideModule.useBanner) {
                        if (!this.slideLoadedOnce) {
                            this.slideModule.bind(null, this.context);
                        }
                        this.slideModule.resume();
                        this.slideNeedsRefresh = false;
                    } else {
                        if (!this.slideLoadedOnce) {
                            this.slideModule.bind(this.spotData, this.context);
                        }
                        this.slideModule.resume();
                        this.slideNeedsRefresh = false;
                    }
                }
            }
        }
    }

    /**
     * Each visibility helper checks the current state first, so calling it repeatedly is harmless.
     */
    private void hideEmptyView() {
        if (this.emptyView != null && this.emptyView.getVisibility() == View.VISIBLE) {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (this.emptyView != null && this.emptyView.getVisibility() == View.GONE) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void restoreEmptyView() {
        if (this.emptyView != null && this.emptyView.getVisibility() == View.GONE) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offline or online, the empty view ends up visible if it was gone.
     */
    public void updateEmptyState() {
        if (NetworkState.getNetworkType(this.context) == NetworkState.NO_NETWORK) {
            restoreEmptyView();
        } else {
            showEmptyView();
        }
    }

    public void hideEmptyState() {
        hideEmptyView();
    }

    // Returns true when the spot has no children and the empty view was shown.
    private boolean shouldShowEmpty() {
        // Items of type "202" never report empty. For other items, the title bar visibility is
        // first restored from titleHidden.
        boolean showEmpty = false;
        if (this.currentItem != null && this.currentItem.getType().equals("202")) {
            hideEmptyState();
        } else {
            int childCount = EngineUtils.getChildItems(this.spotData.getItemId().longValue()).size();
            if (this.titleHidden) {
                this.titleBar.setVisibility(View.GONE);
            } else {
                this.titleBar.setVisibility(View.VISIBLE);
            }
            if (childCount != 0) {
                hideEmptyState();
            } else if (childCount == 0) {
                // Module types 8, 10, 202, 100018, 100019, 24, 25, 9 and 21, and the theme string
                // "9", never show the placeholder, even with zero children.
                if (this.moduleType != 8 && this.moduleType != 10 && this.moduleType != 202 && this.moduleType != 100018 && this.moduleType != 100019 && this.moduleType != 24 && this.moduleType != 25 && this.moduleType != 9 && this.moduleType != 21 && (this.themeId == null || !this.themeId.equals("9"))) {
                    updateEmptyState();
                    showEmpty = true;
                } else {
                    hideEmptyState();
                }
            }
        }
        return showEmpty;
    }

    /**
     * Needs bindSpot to have run, because spotData is passed to needsLogin when the user is not
     * logged in. A logged-in user, or a spot that does not need login, sees the content.
     */
    public void onResume() {
        if (SessionHolder.isLoggedIn() || !SessionHolder.needsLogin(this.spotData, this, this.hasSpecialLayout)) {
            hideLoginPanel();
        } else {
            showLoginPanel();
        }
        if (DeviceState.isCarCareTheme()) {
            updateTitle(this.titleText);
        }
        // Resumes the slide only if onPause paused it, and the background slide only if it was
        // stopped.
        if (this.slideModule != null && this.moduleVisible && this.slideNeedsRefresh) {
            this.slideModule.resume();
            this.slideNeedsRefresh = false;
        }
        if (this.backgroundModule != null && this.backgroundShown) {
            if (!this.backgroundStarted) {
                this.backgroundModule.startSlide();
                this.backgroundStarted = true;
            }
        }
    }

    /**
     * Assumes slideModule is set whenever moduleVisible is true. Pausing sets slideNeedsRefresh,
     * so a second onPause does not pause again. backgroundShown implies the background view
     * already exists.
     */
    public void onPause() {
        if (this.moduleVisible && !this.slideNeedsRefresh) {
            this.slideModule.pause();
            this.slideNeedsRefresh = true;
        }
        if (this.backgroundShown) {
            if (this.backgroundStarted) {
                this.backgroundModule.stopSlide();
                this.backgroundStarted = false;
            }
        }
    }

    /**
     * Any exception is swallowed, leaving the previous title in place.
     */
    private void updateTitle(String cachedTitle) {
        try {
            // This item shows the chosen car model as its title.
            if (this.spotData.getItemId().longValue() - 228761 == 0) {
                CarModel car = CarModel.fromSaved(CarModel.readSaved(this.context));
                if (car == null) {
                    this.titleLabel.setText("选择车型");
                } else {
                    String brand = car.brand;
                    String model = car.model;
                    // For example, a saved brand "A" with model "B" shows "A-B".
                    this.titleLabel.setText(new StringBuilder(String.valueOf(brand)).append("-").append(model).toString());
                }
            } else if (this.titleLabel != null) {
                if (cachedTitle == null) {
                    this.titleLabel.setText("");
                } else {
                    this.titleLabel.setText(cachedTitle);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The title is stored first, so onResume can reapply it. The car-care theme routes through
     * updateTitle, which can override the text for the car item, and a null title shows as empty
     * text.
     */
    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (DeviceState.isCarCareTheme()) {
            updateTitle(titleText);
        } else if (this.titleLabel != null) {
            if (titleText == null) {
                this.titleLabel.setText("");
            } else {
                this.titleLabel.setText(titleText);
            }
        }
    }

    public void reset() {
    }

    /**
     * Clears the shared ModuleCache entry and releases each main view plus this frame through
     * EngineUtils.releaseView. It then drops the list, the stage helper and the list view, and
     * System.gc only requests a collection.
     */
    public void release() {
        if (ModuleCache.cached != null) {
            ModuleCache.cached = null;
        }
        if (this.viewRefs == null) {
            this.viewRefs = new ArrayList();
        }
        reset();
        this.viewRefs.add(this.slideModule);
        this.viewRefs.add(this.titleBar);
        this.viewRefs.add(this.mainContent);
        this.viewRefs.add(this.mainLayout);
        this.viewRefs.add(this.loginPanel);
        this.viewRefs.add(this.slideScroll);
        this.viewRefs.add(this.hasSlideLayout);
        this.viewRefs.add(this.overlayLayout);
        this.viewRefs.add(this.rootFrame);
        this.viewRefs.add(this.emptyView);
        this.viewRefs.add(this.footerLayout);
        this.viewRefs.add(this.titleLabel);
        this.viewRefs.add(this.qrCodeButton);
        this.viewRefs.add(this.shareButton);
        this.viewRefs.add(this.emptyText);
        this.viewRefs.add(this.loginTitleText);
        this.viewRefs.add(this.loginTitleBar);
        this.viewRefs.add(this.loginShareButton);
        this.viewRefs.add(this);
        for (View view : (List<View>) this.viewRefs) {
            EngineUtils.releaseView(view);
        }
        this.viewRefs.clear();
        this.viewRefs = null;
        if (this.stageHelper != null) {
            this.stageHelper = null;
        }
        if (this.listView != null) {
            this.listView = null;
        }
        System.gc();
    }

    /**
     * Looks the view up under root and records it for release. findViewById returns null when the
     * id is absent, and that null is recorded and returned as well.
     */
    public View findTrackedView(View root, int viewId) {
        View found = root.findViewById(viewId);
        if (this.viewRefs == null) {
            this.viewRefs = new ArrayList();
        }
        this.viewRefs.add(found);
        return found;
    }

    /**
     * Does nothing until bindSpot has stored a spot; otherwise it reruns the same load with this
     * object as listener.
     */
    @Override
    public void reload() {
        if (this.spotData != null) {
            AppConfig.dataLoader.load(this.spotData, this);
        }
    }

    /**
     * The dialog is created lazily and reused while it exists; refreshData dismisses it and sets
     * it to null.
     */
    @Override
    public void showProgress() {
        if (this.canShowLoading) {
            if (this.progressDialog == null) {
                this.progressDialog = new LoadingDialog(this.context, 0);
            }
            if (this.progressDialog != null && !this.progressDialog.isShowing()) {
                this.progressDialog.show();
            }
        }
    }

    public void onSlide(float slideOffset, float panelOffset) {
    }

    public void onStop() {
    }

    public void onStart() {
    }

    public void hideLoginTitleBar() {
        if (this.loginTitleBar != null) {
            this.loginTitleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Swiping is disabled, so pages change only in code. Pages keep their list order: index 0 is
     * login, 1 is the phone, code and password page, and 2 is the profile page.
     */
    private void buildLoginPager() {
        this.loginPanel = (LinearLayout) inflate(this.context, ResourceLookup.getId("R.layout.login_ui_viewpager"), null);
        this.loginPager = (IndexViewPager) findTrackedView(this.loginPanel, ResourceLookup.getId("R.id.login_viewpager"));
        this.loginPager.setScrollEnabled(false);
        buildLoginTitle();
        List<View> pageList = new ArrayList();
        buildPageOne();
        buildPageTwo();
        buildPageThree();
        pageList.add(this.loginPageOne);
        pageList.add(this.loginPageTwo);
        pageList.add(this.loginPageThree);
        this.pagerAdapter = new ViewPagerAdapter(pageList);
        this.loginPager.setAdapter(this.pagerAdapter);
    }

    /**
     * Uses the same theme priority as buildTitleBar. Its left button gets the back or menu styling
     * through styleTitleButton, and the title text comes from a string resource.
     */
    private void buildLoginTitle() {
        this.loginTitleText = (TextView) this.loginPanel.findViewById(ResourceLookup.getId("R.id.title_aylist"));
        this.loginTitleBar = (RelativeLayout) this.loginPanel.findViewById(ResourceLookup.getId("R.id.window_title_layout"));
        if (DeviceState.isCarCareTheme()) {
            this.loginTitleBar.setBackgroundColor(ThemeColors.colorPrimary);
            this.loginTitleText.setTextColor(ThemeColors.colorWhite);
        } else if (DeviceState.isMenuTheme()) {
            this.loginTitleBar.setBackgroundColor(ThemeColors.colorAccent);
            this.loginTitleText.setTextColor(ThemeColors.colorWhite);
        } else if (AppConfig.appId.equals("YOUR_APP_ID_1")) {
            this.loginTitleBar.setBackgroundColor(ThemeColors.colorGreen);
            this.loginTitleText.setTextColor(ThemeColors.colorWhite);
        } else if (AppConfig.appId.equals("YOUR_APP_ID_2")) {
            this.loginTitleBar.setBackgroundColor(ThemeColors.colorBlue);
            this.loginTitleText.setTextColor(ThemeColors.colorWhite);
        }
        LinearLayout.LayoutParams parama = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SdkConfig.screenWidth);
        this.loginShareButton = (ImageView) this.loginTitleBar.findViewById(ResourceLookup.getId("R.id.title_share"));
        styleTitleButton(this.loginShareButton);
        this.loginShareButton.setLayoutParams(this.leftIconParams);
        this.loginTitleBar.setLayoutParams(parama);
        this.loginTitleText.setTextSize(SdkConfig.textSizeBase);
        this.loginTitleText.setText(EngineUtils.getString(this.context, ResourceLookup.getId("R.string._login_first_")));
        this.loginTitleText.setSingleLine();
    }

    /**
     * Labels are one sixth of the screen width after EngineUtils.scaleSize. A single shared params
     * object is used for all three labels, so changing it affects every one of them.
     */
    private void buildPageOne() {
        this.loginPageOne = (LinearLayout) inflate(this.context, ResourceLookup.getId("R.layout.login_ui_viewpager_1"), null);
        int width = (int) EngineUtils.scaleSize(SpotliveTabBarRootActivity.getScreenWidth() / 6, 0.0f, 0.0f);
        this.labelLayoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.loginLayout = (LinearLayout) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.login_viewpager_1_login_layout"));
        if (DeviceState.isCarCareTheme()) {
            this.loginLayout.setBackgroundResource(ResourceLookup.getId("R.drawable.login_btn_bg_yangche"));
        } else if (AppConfig.appId.equals("YOUR_APP_ID_1")) {
            this.loginLayout.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg_wuliushijie_huozhu"));
        } else if (AppConfig.appId.equals("YOUR_APP_ID_2")) {
            this.loginLayout.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg_wuliushijie_siji"));
        } else {
            this.loginLayout.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg"));
        }
        this.areaTitle1 = (TextView_Login) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.login_viewpager_1_area"));
        this.areaName1 = (TextView_Login) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.login_viewpager_1_area_name"));
        this.loginPhoneTitle = (TextView_Login) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.login_viewpager_1_phone_title"));
        this.loginPhoneInput = (EditText_Login) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.login_viewpager_1_phone_name"));
        this.loginPasswordTitle = (TextView_Login) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.login_viewpager_1_phone_psd"));
        this.loginPasswordInput = (EditText_Login) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.login_viewpager_1_phone_psd_value"));
        this.loginAgreementLink = (TextView_Login) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.login_viewpager_1_xieyi_txt_click"));
        this.registerLink = (TextView_Login) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.registration"));
        this.forgetPasswordLink = (TextView_Login) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.login_viewpager_1_forget_psd"));
        this.loginButton = (TextView_Login) findTrackedView(this.loginPageOne, ResourceLookup.getId("R.id.login_viewpager_1_login"));
        this.loginButton.setTextColor(ThemeColors.colorWhite);
        if (DeviceState.isGreenTheme()) {
            this.forgetPasswordLink.setTextColor(ThemeColors.colorGreen);
            this.registerLink.setTextColor(ThemeColors.colorGreen);
            this.loginAgreementLink.setTextColor(ThemeColors.colorGreen);
        } else {
            this.forgetPasswordLink.setTextColor(ThemeColors.colorTextAlt);
            this.registerLink.setTextColor(ThemeColors.colorTextAlt);
            this.loginAgreementLink.setTextColor(ThemeColors.colorTextAlt);
        }
        // Phone input is capped at 11 characters; the password field has no length cap here.
        setMaxLength(11, this.loginPhoneInput);
        this.loginPhoneInput.setHint("请输入");
        this.loginPasswordInput.setHint("请输入");
        this.areaTitle1.setLayoutParams(this.labelLayoutParams);
        this.loginPhoneTitle.setLayoutParams(this.labelLayoutParams);
        this.loginPhoneTitle.setSingleLine();
        this.loginPasswordTitle.setLayoutParams(this.labelLayoutParams);
        // The labels sit flush against their inputs.
        this.areaTitle1.setGravity(Gravity.RIGHT);
        this.loginPhoneTitle.setGravity(Gravity.RIGHT);
        this.loginPasswordTitle.setGravity(Gravity.RIGHT);
        this.loginAgreementLink.setOnClickListener(new LoginAgreementClickListener(this));
        this.registerLink.setOnClickListener(new RegisterClickListener(this));
        this.forgetPasswordLink.setOnClickListener(new ForgetPasswordClickListener(this));
        this.loginLayout.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * true sets the registration labels and false sets the other pair; the early return keeps the
     * second pair from overwriting the first.
     */
    void updateRegisterMode(boolean showRegisterText) {
        if (showRegisterText) {
            this.registerButton.setText("注册");
            this.hasAccountLink.setText("已经有账号了?");
            return;
        }
        this.registerButton.setText("确定");
        this.hasAccountLink.setText("想起密码了?");
    }

    /**
     * Clears only the page-two fields; inputs on the login and profile pages keep their text.
     */
    void clearInputs() {
        this.phoneInput2.setText("");
        this.passwordInput2.setText("");
        this.passwordConfirmInput.setText("");
        this.codeInput.setText("");
    }

    /**
     * Page two pairs the phone and password fields with a code button. The button's background
     * follows the same theme priority as page one, using a different default drawable from the
     * register layout.
     */
    private void buildPageTwo() {
        this.loginPageTwo = (LinearLayout) inflate(this.context, ResourceLookup.getId("R.layout.login_ui_viewpager_2"), null);
        this.areaTitle2 = (TextView_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_area_title"));
        this.areaName2 = (TextView_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_area_name"));
        this.phoneTitle2 = (TextView_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_phone_title"));
        this.phoneInput2 = (EditText_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_phone_name"));
        this.codeTitle = (TextView_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_code_title"));
        this.codeInput = (EditText_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_code_num"));
        this.getCodeButton = (GetCodeForSMSButton) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_check_btn"));
        this.passwordTitle2 = (TextView_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_phone_psd"));
        this.passwordInput2 = (EditText_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_psd_value"));
        this.passwordConfirmTitle = (TextView_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_phone_psd_ag"));
        this.passwordConfirmInput = (EditText_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_psd_value_ag"));
        this.registerAgreementLink = (TextView_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_xieyi_txt_click"));
        this.registerLayout = (LinearLayout) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_register_layout"));
        this.registerButton = (TextView_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_register"));
        this.hasAccountLink = (TextView_Login) findTrackedView(this.loginPageTwo, ResourceLookup.getId("R.id.login_viewpager_2_hasid"));
        if (DeviceState.isGreenTheme()) {
            this.hasAccountLink.setTextColor(ThemeColors.colorGreen);
            this.registerAgreementLink.setTextColor(ThemeColors.colorGreen);
        } else {
            this.hasAccountLink.setTextColor(ThemeColors.colorTextAlt);
            this.registerAgreementLink.setTextColor(ThemeColors.colorTextAlt);
        }
        this.registerButton.setTextColor(ThemeColors.colorWhite);
        this.phoneInput2.setHint("请输入");
        this.codeInput.setHint("请输入");
        this.passwordInput2.setHint("请输入至少6位数字");
        this.passwordConfirmInput.setHint("请输入至少6位数字");
        // Phone input is capped at 11 characters, as on page one; the password hints ask for at
        // least six digits, but no filter enforces it.
        setMaxLength(11, this.phoneInput2);
        this.registerAgreementLink.setOnClickListener(new RegisterAgreementClickListener(this));
        if (DeviceState.isCarCareTheme()) {
            this.registerLayout.setBackgroundResource(ResourceLookup.getId("R.drawable.login_btn_bg_yangche"));
            this.getCodeButton.setBackgroundResource(ResourceLookup.getId("R.drawable.login_btn_bg_yangche"));
        } else if (AppConfig.appId.equals("YOUR_APP_ID_1")) {
            this.registerLayout.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg_wuliushijie_huozhu"));
            this.getCodeButton.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg_wuliushijie_huozhu"));
        } else if (AppConfig.appId.equals("YOUR_APP_ID_2")) {
            this.registerLayout.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg_wuliushijie_siji"));
            this.getCodeButton.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg_wuliushijie_siji"));
        } else {
            this.registerLayout.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg"));
            this.getCodeButton.setBackgroundResource(ResourceLookup.getId("R.drawable.login_btn_bg"));
        }
        this.getCodeButton.setIdleText(EngineUtils.getString(this.context, ResourceLookup.getId("R.string._login_get_code_")));
        this.getCodeButton.setListener(new GetCodeListener(this));
        this.hasAccountLink.setOnClickListener(new HasAccountClickListener(this));
        this.registerLayout.setOnClickListener(new RegisterSubmitClickListener(this));
    }

    /**
     * Title columns are one fifth of the screen width after scaling, and one params object is
     * shared by all five labels. The birth field is not typed into: a click on it opens the date
     * picker.
     */
    private void buildPageThree() {
        int width = (int) EngineUtils.scaleSize(SpotliveTabBarRootActivity.getScreenWidth() / 5, 0.0f, 0.0f);
        this.columnLayoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.loginPageThree = (LinearLayout) inflate(this.context, ResourceLookup.getId("R.layout.login_ui_viewpager_3"), null);
        this.lastNameInput = (EditText_Login) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_lastname"));
        this.firstNameInput = (EditText_Login) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_firstname"));
        this.displayTitle = (TextView_Login) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_display"));
        this.displayNameInput = (EditText_Login) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_display_enter"));
        this.genderTitle = (TextView_Login) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_sex"));
        this.genderSpinner = (Spinner) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_sex_choose"));
        this.birthTitle = (TextView_Login) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_birth"));
        this.birthValue = (TextView_Login) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_birth_choose"));
        this.registerLayout3 = (LinearLayout) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_register_layout"));
        this.registerButton3 = (TextView_Login) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_register"));
        this.lastNameTitle = (TextView_Login) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_lastname_title"));
        this.firstNameTitle = (TextView_Login) findTrackedView(this.loginPageThree, ResourceLookup.getId("R.id.login_viewpager_3_firstname_title"));
        this.registerButton3.setTextColor(ThemeColors.colorWhite);
        this.lastNameTitle.setLayoutParams(this.columnLayoutParams);
        this.firstNameTitle.setLayoutParams(this.columnLayoutParams);
        this.displayTitle.setLayoutParams(this.columnLayoutParams);
        this.genderTitle.setLayoutParams(this.columnLayoutParams);
        this.birthTitle.setLayoutParams(this.columnLayoutParams);
        this.lastNameTitle.setText("姓");
        this.firstNameTitle.setText("名");
        this.lastNameInput.setHint("请输入");
        this.firstNameInput.setHint("请输入(选填)");
        this.displayTitle.setText("昵称");
        this.displayNameInput.setHint("请输入");
        this.genderTitle.setText("性别");
        this.birthTitle.setText("生日");
        this.birthValue.setHint("请选择");
        // The spinner shows genderOptions directly, so its positions match the array indices that
        // GenderSelectedListener reads.
        this.genderAdapter = new ArrayAdapter(this.context, 17367048, this.genderOptions);
        this.genderAdapter.setDropDownViewResource(17367049);
        this.genderSpinner.setAdapter(this.genderAdapter);
        this.genderSpinner.setOnItemSelectedListener(new GenderSelectedListener());
        this.genderSpinner.setVisibility(View.VISIBLE);
        this.birthValue.setOnClickListener(new BirthClickListener(this));
        if (DeviceState.isCarCareTheme()) {
            this.registerLayout3.setBackgroundResource(ResourceLookup.getId("R.drawable.login_btn_bg_yangche"));
        } else if (AppConfig.appId.equals("YOUR_APP_ID_1")) {
            this.registerLayout3.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg_wuliushijie_huozhu"));
        } else if (AppConfig.appId.equals("YOUR_APP_ID_2")) {
            this.registerLayout3.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg_wuliushijie_siji"));
        } else {
            this.registerLayout3.setBackgroundResource(ResourceLookup.getId("R.drawable.login_getcode_bg"));
        }
        this.registerLayout3.setOnClickListener(new ProfileSubmitClickListener(this));
    }

    /**
     * Sets the shared AgreementText.text from a string resource, sends request 100047, and
     * displays the agreement 2000 ms later through a Handler. That Handler needs a Looper on the
     * calling thread, normally the main thread.
     */
    void showAgreement() {
        if (!this.agreementRequested) {
            AgreementText.text = EngineUtils.getString(this.context, ResourceLookup.getId("R.string._the_agreement_"));
            this.agreementRequested = true;
            EngineUtils.startRequest(null, null, 100047, "", null, AppConfig.preferences, this.context);
            new Handler().postDelayed(new ShowAgreementTask(this), 2000L);
        }
    }

    /**
     * An empty string stays empty, the first gender option gives "M", and any other string gives
     * "F".
     */
    String convertGender(String gender) {
        if (gender.equals("")) {
            return "";
        }
        return gender.equals("男") ? "M" : "F";
    }

    /**
     * Each call builds a new dialog wired to the shared dateSetListener.
     */
    private DatePickerDialog createDatePicker() {
        Calendar now = Calendar.getInstance();
        // Opens on today's date. MONTH is zero-based, as DatePickerDialog expects.
        return new DatePickerDialog(this.context, this.dateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    void showDatePicker() {
        createDatePicker().show();
    }

    public interface Callback {
        void call();
    }

    /**
     * Pages are created up front and never rebuilt. Each page view is its own key, which is why
     * isViewFromObject compares by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private List pages;

        public ViewPagerAdapter(List pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the exact page view that instantiateItem added for this position.
            container.removeView((View) this.pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inserted at index 0 of the container and returned as its own key.
            container.addView((View) this.pages.get(position), 0);
            return this.pages.get(position);
        }

        @Override
        public int getCount() {
            return this.pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Copies the selected entry by position into selectedGender, so the array and the adapter must
     * stay in the same order. When nothing is selected, the last value is kept.
     */
    class GenderSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView parent, View view, int position, long id) {
            SpotliveModule.this.selectedGender = SpotliveModule.this.genderOptions[position];
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    }
}
