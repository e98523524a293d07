/*
 * Hosts the phone sign-in flow as a three-page pager: login at index 0, registration at 1 and
 * profile details at 2. onCreate sets the layout, then initViewPager builds the title bar and each
 * page by looking up views through ResourceLookup, styling them by device type and app id, and
 * attaching listener objects that are handed this activity. Inputs and helpers such as
 * clearRegisterInputs, updateRegisterLabels, requestAgreement and showDatePicker are
 * package-private, so other classes in the package can reach them. The static activeInstance and
 * keepParentActivity fields are shared by every instance. onDestroy clears the session's login
 * hooks and may finish the main activity.
 */
package com.dalrator.sdk.ui.stage;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalrator.apps.style.Theme;
import com.dalrator.myapp.AppContext;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.EngineConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.session.SessionHolder;
import com.dalrator.sdk.ui.module.AgreementText;
import com.dalrator.sdk.ui.module.callback.FinishCallback;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.stage.base.UIViewAcitivity;
import com.dalrator.sdk.ui.view.EditText_Login;
import com.dalrator.sdk.ui.view.GetCodeForSMSButton;
import com.dalrator.sdk.ui.view.IndexViewPager;
import com.dalrator.sdk.ui.view.TextView_Login;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Also serves as the FinishCallback, whose finishActivity simply finishes this screen.
 */
public class LoginUiActivity extends DalratorActivity implements FinishCallback {

	/**
	 * Points at the most recently created instance. onDestroy clears it only when it still points
	 * at the dying instance, so a newer instance created before an older one is destroyed keeps
	 * its reference.
	 */
	public static FragmentActivity activeInstance;

	TextView_Login registerAreaTitle;
	TextView_Login registerAreaName;
	TextView_Login registerPhoneTitle;
	EditText_Login registerPhoneEdit;
	TextView_Login registerCodeTitle;
	EditText_Login registerCodeEdit;
	GetCodeForSMSButton getCodeButton;
	TextView_Login registerPasswordTitle;
	EditText_Login registerPasswordEdit;
	TextView_Login registerConfirmTitle;
	EditText_Login registerConfirmEdit;
	TextView_Login hasAccountLink;
	Spinner genderSpinner;
	String selectedGender;
	IndexViewPager viewPager;
	LinearLayout loginPage;
	LinearLayout registerPage;
	LinearLayout profilePage;
	LoginPagerAdapter pagerAdapter;
	TextView titleView;
	RelativeLayout titleBar;
	ImageView backButton;
	RelativeLayout.LayoutParams backButtonParams;
	/**
	 * Guards requestAgreement so that only one agreement request is sent per resume. onResume
	 * resets it to false.
	 */
	boolean agreementRequested = false;
	boolean dialogShowing = false;
	boolean birthPicked = false;
	String[] genders = {
			"男", "女"
	};
	private ArrayAdapter genderAdapter;
	/**
	 * Built during field initialisation with this instance, and reused for every DatePickerDialog
	 * that createDatePicker makes.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new BirthDateSetListener(this);

	/**
	 * Static switch read by onResume and onDestroy. When true, it stops this screen from hiding
	 * the main activity's module or finishing that activity. onDestroy sets it back to false, so
	 * each setting lasts for one instance's lifetime.
	 */
	public static boolean keepParentActivity = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initViewPager runs, because initViewPager looks up the
		// pager and title views with findViewById.
		setContentView(ResourceLookup.getResourceId("R.layout.login_ui_viewpager"));
		initViewPager();
		activeInstance = this;
	}

	/**
	 * Replaces any filters already on the field with a single LengthFilter. For example, length 11
	 * cuts typed or pasted phone input off at 11 characters.
	 */
	private void setMaxLength(int length, EditText et) {
		et.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(length)
		});
	}

	private LinearLayout.LayoutParams loginLabelParams;
	private TextView_Login loginAreaView;
	private TextView_Login loginAreaName;
	private TextView_Login loginPhoneTitle;
	EditText_Login loginPhoneEdit;
	private TextView_Login loginPasswordTitle;
	EditText_Login loginPasswordEdit;
	private TextView_Login loginAgreementLink;
	private TextView_Login registerLink;
	private TextView_Login forgetPasswordView;
	private TextView_Login loginButton;
	private LinearLayout loginLayout;
	private TextView_Login registerButton;
	private LinearLayout registerLayout;
	private TextView_Login registerAgreementLink;
	private LinearLayout.LayoutParams profileLabelParams;
	private TextView_Login profileLastNameTitle;
	EditText_Login profileLastNameEdit;
	private TextView_Login profileFirstNameTitle;
	EditText_Login profileFirstNameEdit;
	private TextView_Login profileDisplayLabel;
	EditText_Login profileDisplayNameEdit;
	private TextView_Login profileSexLabel;
	private TextView_Login profileBirthLabel;
	TextView_Login birthChooser;
	private LinearLayout profileRegisterLayout;
	private TextView_Login profileRegisterButton;
	
	
	/**
	 * The listener is attached even when the button is GONE, so showing the button later needs no
	 * extra wiring.
	 */
	private void setupBackButton(ImageView backButton) {
		backButton.setEnabled(true);
		backButton.setClickable(true);
		if (AppConfig.hideBackButton) {
			backButton.setVisibility(View.GONE);
		} else {
			backButton.setVisibility(View.VISIBLE);
			// The car-style icon is chosen when either car check passes; every other case uses the
			// default icon.
			if (DeviceState.isCarCareApp() || DeviceState.isCarApp()) {
				backButton.setImageResource(ResourceLookup
						.getResourceId("R.drawable.back_icon_car"));
			} else {
				backButton.setImageResource(ResourceLookup
						.getResourceId("R.drawable.back_icon"));
			}
		}
		backButton.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Drops the session's login callback and target so that nothing keeps pointing at this
		// finished screen.
		SessionHolder.loginCallback = null;
		SessionHolder.loginTarget = null;
		// The main activity is finished only when none of the three flags asks to keep it. It is
		// fetched through a reference and cast to UIViewAcitivity, so that referent must be a live
		// instance of that class.
		if (!AppConfig.keepRootOnLoginExit && !AppConfig.hideBackButton
				&& !keepParentActivity) {
			((UIViewAcitivity) AppContext.getMainActivityRef().get()).finish();
		}
		keepParentActivity = false;
		if (activeInstance == this) {
			activeInstance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-arms requestAgreement each time the screen returns to the foreground.
		agreementRequested = false;
		// Unless keepParentActivity is set, the main activity's module view is hidden while this
		// screen is showing.
		if (!keepParentActivity) {
			((UIViewAcitivity) AppContext.getMainActivityRef().get()).getModule()
					.setVisibility(View.GONE);
		}
	}

	@Override
	public void finishActivity() {
		this.finish();
	}

	private void initViewPager() {
		// The back button is square, with a side of seven tenths of AppConfig.screenWidth using
		// integer arithmetic. For example, 100 gives 700 / 10 = 70.
		int backButtonSize = AppConfig.screenWidth * 7 / 10;
		backButtonParams = new RelativeLayout.LayoutParams(backButtonSize,
				backButtonSize);
		backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		viewPager = (IndexViewPager) findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager"));
		viewPager.setScrollable(false);
		// backButtonParams must already exist at this point, because initTitleBar applies them to
		// the back button.
		initTitleBar();
		List<View> pages = new ArrayList<View>();
		// Each page must be inflated before it is added to the list. Otherwise the list would hold
		// nulls.
		initLoginPage();
		initRegisterPage();
		initProfilePage();
		// The order of these adds fixes the page indices: 0 login, 1 register, 2 profile.
		pages.add(loginPage);
		pages.add(registerPage);
		pages.add(profilePage);
		pagerAdapter = new LoginPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
	}

	private void initTitleBar() {
		// ========== TITLE BAR ==========
		titleView = (TextView) findViewById(ResourceLookup
				.getResourceId("R.id.title_aylist"));
		titleBar = (RelativeLayout) findViewById(ResourceLookup
				.getResourceId("R.id.window_title_layout"));
		// The first matching branch wins and the rest are skipped. If none matches, the bar and
		// title keep the colours from the layout.
		if (DeviceState.isCarCareApp()) {
			titleBar.setBackgroundColor(Theme.carCareColor);
			titleView.setTextColor(Theme.lightTextColor);
		} else if (DeviceState.usesAccentTitle()) {
			titleBar.setBackgroundColor(Theme.accentColor);
			titleView.setTextColor(Theme.lightTextColor);
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_1")) {
			titleBar.setBackgroundColor(Theme.primaryColor);
			titleView.setTextColor(Theme.lightTextColor);
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_2")) {
			titleBar.setBackgroundColor(Theme.secondaryColor);
			titleView.setTextColor(Theme.lightTextColor);
		}

		// The title bar height is taken straight from AppConfig.screenWidth, while its width fills
		// the parent.
		int titleBarHeight = AppConfig.screenWidth;
		LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, titleBarHeight);

		backButton = (ImageView) titleBar.findViewById(ResourceLookup
				.getResourceId("R.id.title_share"));
		setupBackButton(backButton);
		backButton.setLayoutParams(backButtonParams);
		titleBar.setLayoutParams(titleLp);

		titleView.setTextSize(AppConfig.textSizeBase);
		titleView.setText(EngineUtils.getString(this,
				ResourceLookup.getResourceId("R.string._login_first_")));
		titleView.setSingleLine();
	}
	
	private void initLoginPage() {
		loginPage = (LinearLayout) View.inflate(this,
				ResourceLookup.getResourceId("R.layout.login_ui_viewpager_1"), null);
		// The label width is a sixth of the window width, using integer division before scaling.
		// For example, a width of 720 passes 120 to scaleSize, and the float result is truncated
		// to int.
		int loginAreaWidth = (int) EngineUtils
				.scaleSize(SpotliveTabBarRootActivity.getWindowWidth() / 6, 0.0F, 0.0F);
		// A single LayoutParams object is shared by the area, phone and password labels, so
		// changing it affects all three.
		loginLabelParams = new LinearLayout.LayoutParams(
				loginAreaWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The whole layout acts as the login button: the click listener goes on this container,
		// not on the text view inside it.
		loginLayout = (LinearLayout) loginPage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_1_login_layout"));
		// Uses the same chain of drawables as the register and profile buttons. Car-care apps are
		// checked before the app id, so they win.
		if (DeviceState.isCarCareApp()) {
			loginLayout.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.login_btn_bg_yangche"));
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_1")) {
			loginLayout.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.login_getcode_bg_wuliushijie_huozhu"));
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_2")) {
			loginLayout.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.login_getcode_bg_wuliushijie_siji"));
		} else {
			loginLayout.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.login_getcode_bg"));
		}
		loginAreaView = (TextView_Login) loginPage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_1_area"));
		loginAreaName = (TextView_Login) loginPage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_1_area_name"));
		loginPhoneTitle = (TextView_Login) loginPage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_1_phone_title"));
		loginPhoneEdit = (EditText_Login) loginPage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_1_phone_name"));
		loginPasswordTitle = (TextView_Login) loginPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_1_phone_psd"));
		loginPasswordEdit = (EditText_Login) loginPage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_1_phone_psd_value"));
		loginAgreementLink = (TextView_Login) loginPage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_1_xieyi_txt_click"));
		registerLink = (TextView_Login) loginPage.findViewById(ResourceLookup
				.getResourceId("R.id.registration"));
		forgetPasswordView = (TextView_Login) loginPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_1_forget_psd"));
		loginButton = (TextView_Login) loginPage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_1_login"));
		
		loginButton.setTextColor(Theme.lightTextColor);
		// In car apps the three links use the primary colour; in every other case they use the
		// link colour.
		if (DeviceState.isCarApp()) {
			forgetPasswordView.setTextColor(Theme.primaryColor);
			registerLink.setTextColor(Theme.primaryColor);
			loginAgreementLink.setTextColor(Theme.primaryColor);
		} else {
			forgetPasswordView.setTextColor(Theme.linkColor);
			registerLink.setTextColor(Theme.linkColor);
			loginAgreementLink.setTextColor(Theme.linkColor);
		}

		
		// Phone input is capped at 11 characters.
		setMaxLength(11, loginPhoneEdit);
		
		loginPhoneEdit.setHint("请输入");
		loginPasswordEdit.setHint("请输入");
		
		loginAreaView.setLayoutParams(loginLabelParams);
		loginPhoneTitle.setLayoutParams(loginLabelParams);
		loginPhoneTitle.setSingleLine();
		loginPasswordTitle.setLayoutParams(loginLabelParams);
		loginAreaView.setGravity(Gravity.RIGHT);
		loginPhoneTitle.setGravity(Gravity.RIGHT);
		loginPasswordTitle.setGravity(Gravity.RIGHT);
		
		// Each listener gets this activity, so each one can work with the page state and switch
		// pages.
		loginAgreementLink.setOnClickListener(new LoginAgreementClickListener(this));
		registerLink.setOnClickListener(new RegisterLinkClickListener(this));
		forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));
		loginLayout.setOnClickListener(new LoginClickListener(this));
	}

	/**
	 * Switches the register page between two sets of button and link text. true gives "注册" and
	 * "已经有账号了?"; false gives "确定" and "想起密码了?".
	 */
	void updateRegisterLabels(boolean delete) {
		if (delete) {
			registerButton.setText("注册");
			hasAccountLink.setText("已经有账号了?");
		} else {
			registerButton.setText("确定");
			hasAccountLink.setText("想起密码了?");
		}
	}

	/**
	 * Empties the four register inputs. It leaves the get-code button and the label mode
	 * untouched.
	 */
	final void clearRegisterInputs() {
		registerPhoneEdit.setText("");
		registerPasswordEdit.setText("");
		registerConfirmEdit.setText("");
		registerCodeEdit.setText("");
	}

	/**
	 * Builds the register page: area, phone, SMS code, password and confirmation rows, plus the
	 * agreement link, the submit layout and a link back to login.
	 */
	private void initRegisterPage() {
		registerPage = (LinearLayout) View.inflate(this,
				ResourceLookup.getResourceId("R.layout.login_ui_viewpager_2"), null);
		registerAreaTitle = (TextView_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_area_title"));
		registerAreaName = (TextView_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_area_name"));
		registerPhoneTitle = (TextView_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_phone_title"));
		registerPhoneEdit = (EditText_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_phone_name"));
		registerCodeTitle = (TextView_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_code_title"));
		registerCodeEdit = (EditText_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_code_num"));
		getCodeButton = (GetCodeForSMSButton) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_check_btn"));
		registerPasswordTitle = (TextView_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_phone_psd"));
		registerPasswordEdit = (EditText_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_psd_value"));
		registerConfirmTitle = (TextView_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_phone_psd_ag"));
		registerConfirmEdit = (EditText_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_psd_value_ag"));
		registerAgreementLink = (TextView_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_xieyi_txt_click"));
		registerLayout = (LinearLayout) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_register_layout"));
		registerButton = (TextView_Login) registerPage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_2_register"));
		hasAccountLink = (TextView_Login) registerPage
				.findViewById(ResourceLookup.getResourceId("R.id.login_viewpager_2_hasid"));
		
		registerButton.setTextColor(Theme.lightTextColor);
		if (DeviceState.isCarApp()) {
			hasAccountLink.setTextColor(Theme.primaryColor);
			registerAgreementLink.setTextColor(Theme.primaryColor);
		} else {
			hasAccountLink.setTextColor(Theme.linkColor);
			registerAgreementLink.setTextColor(Theme.linkColor);
		}
		
		// placeholder
		registerPhoneEdit.setHint("请输入");
		registerCodeEdit.setHint("请输入");
		registerPasswordEdit.setHint("请输入至少6位数字");
		registerConfirmEdit.setHint("请输入至少6位数字");

                // Register phone input gets the same 11-character cap as login.
                setMaxLength(11,registerPhoneEdit);
		// background
		if (DeviceState.isCarCareApp()) {
			registerLayout.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.login_btn_bg_yangche"));
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_1")) {
			registerLayout
					.setBackgroundResource(ResourceLookup
							.getResourceId("R.drawable.login_getcode_bg_wuliushijie_huozhu"));
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_2")) {
		    registerLayout
		    .setBackgroundResource(ResourceLookup
		    		.getResourceId("R.drawable.login_getcode_bg_wuliushijie_siji"));
		} else {
			registerLayout.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.login_getcode_bg"));
		}

               // The SMS code field accepts at most 6 characters.
               setMaxLength(6,registerCodeEdit);
		// background
		if (DeviceState.isCarCareApp()) {
			// The get-code button uses the same chain as the submit layout, except that its
			// fallback drawable is login_btn_bg rather than login_getcode_bg.
			getCodeButton.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.login_btn_bg_yangche"));
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_1")) {
			getCodeButton
					.setBackgroundResource(ResourceLookup
							.getResourceId("R.drawable.login_getcode_bg_wuliushijie_huozhu"));
		} else if(EngineConfig.appId.equals("APP_ID_PLACEHOLDER_2")){
		    getCodeButton.setBackgroundResource(ResourceLookup.getResourceId("R.drawable.login_getcode_bg_wuliushijie_siji"));
		} else {
			getCodeButton.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.login_btn_bg"));
		}

		registerAgreementLink.setOnClickListener(new RegisterAgreementClickListener(this));

		getCodeButton
				.setIdleText(EngineUtils.getString(this, ResourceLookup.getResourceId("R.string._login_get_code_")));
		// The idle label is set first, then GetCodeListener is given this activity to handle the
		// button's events.
		getCodeButton.setListener(new GetCodeListener(this));

		hasAccountLink.setOnClickListener(new HasAccountClickListener(this));
		// As on the login page, clicks go to the container layout rather than to the
		// registerButton text.
		registerLayout.setOnClickListener(new RegisterClickListener(this));
	}

	/**
	 * Builds the profile page: name, display name, gender spinner, birth date chooser and a submit
	 * layout.
	 */
	private void initProfilePage() {
		// The label width here is a fifth of the window width. For example, 720 gives 144 before
		// scaleSize. The width is shared by all five labels.
		int labelWidth = (int) EngineUtils.scaleSize(
				SpotliveTabBarRootActivity.getWindowWidth() / 5, 0.0F, 0.0F);
		profileLabelParams = new LinearLayout.LayoutParams(labelWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		profilePage = (LinearLayout) View.inflate(this,
				ResourceLookup.getResourceId("R.layout.login_ui_viewpager_3"), null);
		profileLastNameEdit = (EditText_Login) profilePage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_3_lastname"));
		profileFirstNameEdit = (EditText_Login) profilePage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_3_firstname"));
		profileDisplayLabel = (TextView_Login) profilePage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_3_display"));
		profileDisplayNameEdit = (EditText_Login) profilePage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_3_display_enter"));
		profileSexLabel = (TextView_Login) profilePage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_3_sex"));
		genderSpinner = (Spinner) profilePage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_3_sex_choose"));
		profileBirthLabel = (TextView_Login) profilePage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_3_birth"));
		birthChooser = (TextView_Login) profilePage.findViewById(ResourceLookup
				.getResourceId("R.id.login_viewpager_3_birth_choose"));
		profileRegisterLayout = (LinearLayout) profilePage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_3_register_layout"));
		profileRegisterButton = (TextView_Login) profilePage
				.findViewById(ResourceLookup.getResourceId("R.id.login_viewpager_3_register"));
		profileLastNameTitle = (TextView_Login) profilePage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_3_lastname_title"));
		profileFirstNameTitle = (TextView_Login) profilePage
				.findViewById(ResourceLookup
						.getResourceId("R.id.login_viewpager_3_firstname_title"));

		profileRegisterButton.setTextColor(Theme.lightTextColor);
		
		profileLastNameTitle.setLayoutParams(profileLabelParams);
		profileFirstNameTitle.setLayoutParams(profileLabelParams);
		profileDisplayLabel.setLayoutParams(profileLabelParams);
		profileSexLabel.setLayoutParams(profileLabelParams);
		profileBirthLabel.setLayoutParams(profileLabelParams);

		profileLastNameTitle.setText("姓");
		profileFirstNameTitle.setText("名");
		profileLastNameEdit.setHint("请输入");
		profileFirstNameEdit.setHint("请输入(选填)");
		profileDisplayLabel.setText("昵称");
		profileDisplayNameEdit.setHint("请输入");
		profileSexLabel.setText("性别");
		profileBirthLabel.setText("生日");
		birthChooser.setHint("请选择");

		// Tapping the birth text opens the date picker through the listener, and the chosen date
		// comes back through dateSetListener.
		birthChooser.setOnClickListener(new BirthChooserClickListener(this));

		// The spinner's positions line up with the genders array, so position 0 is "男" and
		// position 1 is "女".
		genderAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, genders);
		genderAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		genderSpinner.setAdapter(genderAdapter);
		// GenderSelectListener is an inner class, so it writes selectedGender on this instance
		// directly.
		genderSpinner.setOnItemSelectedListener(new GenderSelectListener());
		genderSpinner.setVisibility(View.VISIBLE);

		if (DeviceState.isCarCareApp()) {
			profileRegisterLayout.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.login_btn_bg_yangche"));
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_1")) {
			profileRegisterLayout
					.setBackgroundResource(ResourceLookup
							.getResourceId("R.drawable.login_getcode_bg_wuliushijie_huozhu"));
		} else if (EngineConfig.appId.equals("APP_ID_PLACEHOLDER_2")) {
		    profileRegisterLayout.setBackgroundResource(ResourceLookup.getResourceId("R.drawable.login_getcode_bg_wuliushijie_siji"));
		} else {
			profileRegisterLayout.setBackgroundResource(ResourceLookup
					.getResourceId("R.drawable.login_getcode_bg"));
		}
		profileRegisterLayout.setOnClickListener(new ProfileSubmitClickListener(this));
	}

	/**
	 * Sends the agreement request once per resume, then schedules AgreementDelayTask two seconds
	 * later. Later calls before the next onResume do nothing.
	 */
	final void requestAgreement() {
		if (!agreementRequested) {
			// The title is set on the static AgreementText before the request starts, so it is
			// already in place when the delayed task runs.
			AgreementText.title = EngineUtils.getString(this, ResourceLookup.getResourceId("R.string._the_agreement_"));
			agreementRequested = true;
			// Request code 100047 is sent with an empty string and this activity as the last
			// argument.
			EngineUtils.startRequest(null, null, 100047,
					"", null, com.dalrator.sdk.engine.AppConfig.preferences, this);

			// A Handler made with no arguments posts to the looper of the calling thread, so the
			// task runs on that thread after 2000 ms.
			final Handler handler = new Handler();
			handler.postDelayed(new AgreementDelayTask(this), 2000L);
		}
	}

	/**
	 * Maps the selected gender to a one-letter code: "" gives "", "男" gives "M", and any other
	 * value, "女" included, gives "F". genderName must not be null, because equals is called on it.
	 */
	private String toGenderCode(String genderName) {
		if (genderName.equals("")) {
			return "";
		}
		return genderName.equals("男") ? "M" : "F";
	}

	class GenderSelectListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// arg2 is the selected position, used as an index into genders. It stays in range
			// because the adapter was built from the same two-item array.
			selectedGender = genders[arg2];
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	String profileLastName;
	String profileFirstName;
	String profileDisplayName;
	String profileBirthDate;

	/**
	 * The picker opens on today's date. Calendar.MONTH is zero-based, which matches what
	 * DatePickerDialog expects.
	 */
	private DatePickerDialog createDatePicker() {
		final Calendar calendar = Calendar.getInstance();
		return new DatePickerDialog(this, dateSetListener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Makes a new dialog on every call, so each tap opens a fresh picker set to today.
	 */
	final void showDatePicker() {
		DatePickerDialog dp = createDatePicker();
		dp.show();
	}

	/**
	 * Serves the fixed list of page views. Each view acts as its own key, so no separate key
	 * objects exist.
	 */
	public class LoginPagerAdapter extends PagerAdapter {

		public LoginPagerAdapter(List<View> pages) {
			this.pages = pages;
		}

		private List<View> pages;

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			// Removes the same view object that instantiateItem added for this position.
			container.removeView(pages.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Adds the page at child index 0 and returns the view itself as the key that
			// isViewFromObject checks.
			container.addView(pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages match their keys by reference, because instantiateItem returns the page view
			// as the key.
			return arg0 == arg1;
		}

	}
}
