/*
 * Robolectric tests that drive the account screens through their views and check the results both
 * in PrefUtil's local values and in the server's JSON answers. Each test starts activities, types
 * into fields, clicks, and follows the activity each click starts. It waits on conditions that
 * turn true once asynchronous replies have been handled. Small helpers keep the steps short:
 * typing, clicking with a looper run, reading the next started class, picking a row in a picker
 * dialog, and opening the main screen's me page.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.activity.AgreementActivity;
import com.dalrator.apps.wuliushijie.activity.BindRegisterActivity;
import com.dalrator.apps.wuliushijie.activity.BoundLoginActivity;
import com.dalrator.apps.wuliushijie.activity.DialogActivity;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.activity.MainActivity;
import com.dalrator.apps.wuliushijie.activity.MemberManagementActivity;
import com.dalrator.apps.wuliushijie.activity.MyMessageActivity;
import com.dalrator.apps.wuliushijie.activity.MySafeNewActivity;
import com.dalrator.apps.wuliushijie.activity.MyWallet;
import com.dalrator.apps.wuliushijie.activity.PersonalInformationActivity;
import com.dalrator.apps.wuliushijie.activity.PlanActivity;
import com.dalrator.apps.wuliushijie.activity.RegisterActivity;
import com.dalrator.apps.wuliushijie.activity.SettingActivity;
import com.dalrator.apps.wuliushijie.activity.ShenheNew01Activity;
import com.dalrator.apps.wuliushijie.activity.ShenheNew02Activity;
import com.dalrator.apps.wuliushijie.activity.ShenheNew03Activity;
import com.dalrator.apps.wuliushijie.activity.EarningsActivity;
import com.dalrator.apps.wuliushijie.activity.mine.activity.CreditCardMineActivity;
import com.dalrator.apps.wuliushijie.activity.mine.activity.MyRedPacketActivity;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

/** Accounts and the "me" tab: register, log in, WeChat sign-in, identity and the review screens it leads to. */
public class AccountTest extends AppTest {
    /**
     * Reads the identity the server stored for this user id, found under retmsg.identityType.
     */
    static String serverIdentity(String userId) throws Exception {
        return server("user/queryUserById", "id", userId).getJSONObject("retmsg").getString("identityType");
    }

    /**
     * Sets the text directly, with no focus or key events. The id must name an EditText or the
     * cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the main looper run what the tap posted (ButterKnife takes no second tap before). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Class name of the next activity the given one started, or null if none is pending. Calls
     * drain pending starts one at a time, as the loop in the WeChat test relies on.
     */
    static String started(Activity a) {
        Intent i = nextStarted(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Taps row n of the picker that the activity opened (DialogActivity posts the row's event). */
    static void pick(Activity from, int n) throws Exception {
        // The picker is itself an activity the caller started, so it is followed before its list
        // is used.
        DialogActivity dialog = follow(from);
        ListView lv = dialog.findViewById(R.id.lv);
        // Builds row n's view and reports a click on it, with position and id both n.
        lv.performItemClick(lv.getAdapter().getView(n, null, lv), n, n);
    }

    static View meTab(MainActivity main) {
        // The tab tap is followed by a looper run so the pager has switched before its page is
        // read.
        main.findViewById(R.id.tab_person_ll).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ViewPager pages = main.findViewById(R.id.fl_container);
        // Assumes the me page sits at index 3 of the pager's adapter.
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(3).getView();
    }

    @Test
    public void meTabShowsUserAndOpensOwnScreens() throws Exception {
        MainActivity main = start(MainActivity.class);
        View me = meTab(main);
        // Signed out, the tab shows the not-logged-in text, and both the wallet and login entries
        // lead to LoginActivity.
        assertTrue(screenText(me).contains("未登录"));
        me.findViewById(R.id.wo_wallet).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        me.findViewById(R.id.wo_login).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));

        // MainActivity is started again after signing in, so the tab is built for the signed-in
        // user.
        signIn("13800000008", "123456");
        main = start(MainActivity.class);
        final View tab = meTab(main);
        // Waits for the member entry to show before reading the tab's text, since the tab fills
        // after a reply.
        waitFor(() -> tab.findViewById(R.id.wo_member).getVisibility() == View.VISIBLE);
        String text = screenText(tab);
        // The tab must show this user's phone, the company identity and the top agent level.
        assertTrue(text, text.contains("13800000008") && text.contains("物流公司") && text.contains("总代理"));
        assertEquals(View.GONE, tab.findViewById(R.id.wo_login).getVisibility());
        // ids and screens are parallel: tapping entry i must open screens[i].
        int[] ids = {R.id.wo_message, R.id.wo_safe, R.id.wo_wallet, R.id.wo_red_packet, R.id.wo_plan, R.id.wo_earnings,
                R.id.wo_member, R.id.wo_credit_card, R.id.wo_info, R.id.wo_setting};
        Class<?>[] screens = {MyMessageActivity.class, MySafeNewActivity.class, MyWallet.class, MyRedPacketActivity.class,
                PlanActivity.class, EarningsActivity.class, MemberManagementActivity.class, CreditCardMineActivity.class,
                PersonalInformationActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tab.findViewById(ids[i]).performClick();
            Activity screen = follow(main);
            assertEquals(screens[i], screen.getClass());
            // Prints each screen's text to the test output for inspection; nothing is asserted on
            // it.
            System.out.println(screens[i].getSimpleName() + " shows: " + screenText(screen.getWindow().getDecorView()));
        }
        // The red dot follows the unread-notice flag.
        PrefUtil.setIsShow(true);
        // Selecting the tab again and calling the fragment's init() directly makes it re-read the
        // flag set just above before the dot is checked.
        main.findViewById(R.id.tab_person_ll).performClick();
        ((com.dalrator.apps.wuliushijie.fragment.WoFragment) ((FragmentPagerAdapter) ((ViewPager) main
                .findViewById(R.id.fl_container)).getAdapter()).getItem(3)).init();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_wo_red).getVisibility());
    }

    @Test
    public void registerPicksIdentityChecksFieldsAndSignsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // click runs the looper, so the started RegisterActivity is pending when follow is called.
        click(login, R.id.tv_register);
        RegisterActivity reg = follow(login);
        String phone = newPhone();
        click(reg, R.id.tv_agreement);
        Activity agreement = follow(reg);
        assertEquals(AgreementActivity.class, agreement.getClass());
        // a bad phone number sends no code
        type(reg, R.id.et_phone_num, "1380000");
        // A seven-digit number fails the local format check and no code is requested.
        click(reg, R.id.tv_send_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone_num, phone);
        click(reg, R.id.tv_send_code);
        // The code that was sent ends up in PrefUtil, so the test reads it from there.
        waitFor(() -> !PrefUtil.getVerifyCode().isEmpty());
        ((CheckBox) reg.findViewById(R.id.cb)).setChecked(true);
        // The checks run in this order: password length, then identity, then code. Each missing
        // step gives its own toast.
        type(reg, R.id.et_password, "12345");
        click(reg, R.id.tv_register);
        assertEquals("请输入6位以上的密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_password, "654321");
        click(reg, R.id.tv_register);
        assertEquals("请选择您的身份", ShadowToast.getTextOfLatestToast());
        // Row 1 of the identity picker fills the field with the company-shipper label.
        pick(reg, 1);
        assertEquals("发货人(企业)", ((TextView) reg.findViewById(R.id.et_identity)).getText().toString());
        // a wrong SMS code registers nobody
        type(reg, R.id.et_phone_code, "x" + PrefUtil.getVerifyCode());
        click(reg, R.id.tv_register);
        // After the server refuses the code, no user id is stored and the screen stays open.
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(PrefUtil.getUserId().isEmpty());
        assertFalse(reg.isFinishing());
        type(reg, R.id.et_phone_code, PrefUtil.getVerifyCode());
        click(reg, R.id.tv_register);
        waitFor(reg::isFinishing);
        assertEquals(phone, PrefUtil.getUserPhone());
        // The picked label is stored as a shorter identity value, both at the server and locally.
        assertEquals("企业", serverIdentity(PrefUtil.getUserId()));
        assertEquals("企业", PrefUtil.getIdentity());
    }

    @Test
    public void loginChecksPasswordStoresUserAndForgetCalls() throws Exception {
        // newUser returns the new account's phone. The sign-in below shows which password it has.
        String phone = newUser("车主");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone_num, phone);
        // Three characters fail the local length check before any request is made.
        type(login, R.id.et_password, "123");
        click(login, R.id.tv_login);
        assertEquals("请输入六位以上的密码", ShadowToast.getTextOfLatestToast());
        // A password long enough but wrong reaches the server, and its refusal is shown as a
        // toast.
        type(login, R.id.et_password, "1234567");
        click(login, R.id.tv_login);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PrefUtil.getUserId().isEmpty());
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        assertEquals(phone, PrefUtil.getUserPhone());
        assertEquals("车主", PrefUtil.getIdentity());
        // On success the user id is also saved as the alias in a separate shared-preferences file.
        assertEquals(PrefUtil.getUserId(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush", 0).getString("alias", ""));

        // The call permission is granted so the forget-password link starts a call at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.tv_forget_password);
        Intent call = nextStarted(again);
        // A direct call (ACTION_CALL) to a fixed number, not a dialer prompt.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345678901", call.getDataString());
    }

    @Test
    public void eachIdentityPickReachesServerAndItsReviewScreen() throws Exception {
        // labels, kept and review are parallel arrays: the picker label, the identity the server
        // stores for it, and the review screen it leads to. The two shipper kinds share one
        // screen.
        String[] labels = {"车主", "发货人(企业)", "发货人(个人)", "物流公司"};
        String[] kept = {"车主", "企业", "个人", "物流公司"};
        Class<?>[] review = {ShenheNew02Activity.class, ShenheNew03Activity.class, ShenheNew03Activity.class,
                ShenheNew01Activity.class};
        for (int i = 0; i < labels.length; i++) {
            // Clears local values so each round starts signed out.
            PrefUtil.cleraSharedPreferences();
            // An empty identity leaves the pick below to set it.
            String phone = newUser("");
            signIn(phone, "123456");
            final String id = PrefUtil.getUserId();
            MainActivity main = start(MainActivity.class);
            SettingActivity setting = start(SettingActivity.class);
            // With no identity yet, the review row opens the identity picker.
            click(setting, R.id.rl_shenhe_ac_set);
            pick(setting, i);
            final String want = kept[i];
            // Polls the server until the pick has been saved.
            waitFor(() -> want.equals(serverIdentity(id)));
            // With the identity now set, the same row opens that identity's review screen.
            click(setting, R.id.rl_shenhe_ac_set);
            assertEquals(labels[i], review[i].getName(), started(setting));
            // the identity the server gives back at the next log-in leads to the same screen
            PrefUtil.cleraSharedPreferences();
            signIn(phone, "123456");
            click(setting, R.id.rl_shenhe_ac_set);
            assertEquals(labels[i], review[i].getName(), started(setting));
            main.finish();
        }
    }

    @Test
    public void weChatSignInBindsByRegisterOrExistingAccount() throws Exception {
        MainActivity main = start(MainActivity.class);
        // tab is captured now so the last step can check that it updates after a later WeChat
        // sign-in.
        final View tab = meTab(main);
        while (nextStarted(main) != null) ; // MainActivity's permission request
        // an unbound WeChat id leads to the bind screen, where the user registers with an SMS code
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.wx_login).performClick();
        assertFalse(login.isFinishing()); // the screen stays while WeChat authorizes
        // The bind screen starts only after authorisation replies, so the test waits for a pending
        // start.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BoundLoginActivity bound = follow(login);
        type(bound, R.id.et_phone_num, "13800000009");
        type(bound, R.id.et_password, "654321");
        // With these credentials nothing is bound: no user id is stored and the screen stays open.
        click(bound, R.id.tv_bound_login);
        settle();
        assertTrue(PrefUtil.getUserId().isEmpty() && !bound.isFinishing());
        // The register path of the bind screen.
        click(bound, R.id.tv_bound_reg);
        BindRegisterActivity bindReg = follow(bound);
        String phone = newPhone();
        type(bindReg, R.id.et_phone_num, phone);
        click(bindReg, R.id.tv_send_code);
        waitFor(() -> !PrefUtil.getVerifyCode().isEmpty());
        type(bindReg, R.id.et_phone_code, PrefUtil.getVerifyCode());
        type(bindReg, R.id.et_password, "123456");
        ((CheckBox) bindReg.findViewById(R.id.cb)).setChecked(true);
        // Tapping the identity field opens the picker; row 0 is the car owner label.
        click(bindReg, R.id.et_identity);
        pick(bindReg, 0);
        // the code was sent to the number first typed: another number is refused with the server's message
        type(bindReg, R.id.et_phone_num, newPhone());
        // The code check is made against the number it was sent to, so the changed number is
        // refused.
        click(bindReg, R.id.tv_register);
        settle();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        type(bindReg, R.id.et_phone_num, phone);
        click(bindReg, R.id.tv_register);
        // Registration through the bind screen signs the new user in and finishes the screen.
        waitFor(bindReg::isFinishing);
        assertEquals(phone, PrefUtil.getUserPhone());
        assertEquals("车主", serverIdentity(PrefUtil.getUserId()));
        // the bound WeChat id now signs in at once, and the me tab shows the user
        PrefUtil.cleraSharedPreferences();
        // After local values are cleared, the bound id signs in without starting any screen, as
        // the null peek shows.
        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.wx_login);
        waitFor(() -> phone.equals(PrefUtil.getUserPhone()) && screenText(tab).contains(phone));
        assertEquals("车主", PrefUtil.getIdentity());
        assertEquals(null, shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void weChatBindToExistingAccount() throws Exception {
        String phone = newUser("物流公司");
        // The openId extra is the id this screen links. Deriving it from the fresh phone keeps it
        // distinct between runs.
        BoundLoginActivity bound = start(BoundLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BoundLoginActivity.class).putExtra("openId", "wx-" + phone));
        type(bound, R.id.et_phone_num, phone);
        type(bound, R.id.et_password, "123456");
        click(bound, R.id.tv_bound_login);
        waitFor(bound::isFinishing);
        assertEquals(phone, PrefUtil.getUserPhone());
        assertEquals("物流公司", PrefUtil.getIdentity());
        // Looking up that openId at the server returns the linked phone. This endpoint answers
        // under retMsg.
        assertEquals(phone, server("user/tpGetUser", "Openid", "wx-" + phone).getJSONObject("retMsg").getString("phoneNum"));
    }

    /** A picture as the system's picker hands it back: a file Uri. */
    static Intent picture() throws Exception {
        // Writes an 8x8 PNG to a temp file and returns an intent carrying its file Uri as data,
        // the shape of a picker result.
        java.io.File f = java.io.File.createTempFile("pic", ".png");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(android.net.Uri.fromFile(f));
    }

    @Test
    public void carOwnerReviewTakesPhotosSubmitsAndShowsItAgain() throws Exception {
        signIn(newUser("车主"), "123456");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_shenhe_ac_set);
        // The car owner identity leads from settings to this review screen.
        ShenheNew02Activity review = follow(setting);
        settle();
        assertEquals("  基本信息", ((TextView) review.findViewById(R.id.tv_msg)).getText().toString()); // no record, no review yet
        int[] slots = {R.id.iv_open_01, R.id.iv_open_02, R.id.iv_open_03};
        for (int slot : slots) {
            // Each photo slot opens a popup; its album entry starts a pick for result, and the
            // temp picture is fed straight back as an OK result.
            click(review, slot);
            android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            pop.getContentView().findViewById(R.id.layout_photo_pw).performClick();
            Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(review).receiveResult(pick, Activity.RESULT_OK, picture());
        }
        type(review, R.id.driverName, "张三");
        // A seven-digit phone is refused on submit before any request.
        type(review, R.id.telephone, "1380000");
        click(review, R.id.tv_submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(review, R.id.telephone, "13911112222");
        type(review, R.id.idCardNo, "110101199001011234");
        type(review, R.id.carNo, "京A12345");
        click(review, R.id.tv_submit);
        waitFor(() -> "提交成功,我们会在24小时之后完成审核!".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject rec = server("user/getIdentity", "createUser", PrefUtil.getUserId()).getJSONObject("retmsg");
        // The record's third material path ends in .jpg, showing the last picked photo was
        // uploaded.
        assertTrue(rec.toString(), rec.getString("material3Url").endsWith(".jpg"));
        click(setting, R.id.rl_shenhe_ac_set);
        ShenheNew02Activity second = follow(setting);
        // Once the reopened screen has loaded the existing record, its submit button reads as a
        // change, and the record shows as under review.
        waitFor(() -> "修改".equals(((TextView) second.findViewById(R.id.tv_submit)).getText().toString()));
        String text = screenText(second.getWindow().getDecorView());
        assertTrue(text, text.contains("张三") && text.contains("110101199001011234") && text.contains("京A12345")
                && text.contains("审核中"));
    }

    @Test
    public void shipperReviewSubmitsAndShowsItAgain() throws Exception {
        signIn(newUser("个人"), "123456");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_shenhe_ac_set);
        ShenheNew03Activity review = follow(setting);
        for (int slot : new int[]{R.id.iv_open_01, R.id.iv_open_02, R.id.iv_open_03}) {
            // Unlike the car owner screen, a slot tap here starts the pick directly, with no
            // popup.
            click(review, slot);
            Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
            shadowOf(review).receiveResult(pick, Activity.RESULT_OK, picture());
        }
        type(review, R.id.et_name, "李四");
        type(review, R.id.et_phone, "13911113333");
        click(review, R.id.tv_submit);
        waitFor(() -> "提交成功,我们会在24小时之后完成审核!".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject rec = server("user/getIdentity", "createUser", PrefUtil.getUserId()).getJSONObject("retmsg");
        // The stored record type for the personal shipper.
        assertEquals("3", rec.getString("type"));
        assertTrue(rec.toString(), rec.getString("material3Url").endsWith(".jpg"));
        settle();
        type(review, R.id.et_name, "王五"); // a second submit on the same screen changes that record
        click(review, R.id.tv_submit);
        settle();
        // The id is the same before and after, so the second submit updated the record rather than
        // adding one.
        assertEquals(rec.getString("id"), server("user/getIdentity", "createUser", PrefUtil.getUserId())
                .getJSONObject("retmsg").getString("id"));
        click(setting, R.id.rl_shenhe_ac_set);
        ShenheNew03Activity second = follow(setting);
        // The reopened screen shows the name from the second submit.
        waitFor(() -> "修改".equals(((TextView) second.findViewById(R.id.tv_submit)).getText().toString()));
        assertTrue(screenText(second.getWindow().getDecorView()).contains("王五"));
    }

    @Test
    public void forgetPasswordScreensChangeThePassword() throws Exception {
        String phone = newUser("车主");
        Activity forget = start(com.dalrator.apps.wuliushijie.activity.ForgetPasswordActivity.class);
        type(forget, R.id.et_phone_num, phone);
        click(forget, R.id.tv_send_code);
        waitFor(() -> !PrefUtil.getVerifyCode().isEmpty());
        // A code that differs from the one sent is refused at once with a mismatch toast.
        type(forget, R.id.et_phone_code, "000");
        type(forget, R.id.et_password, "222222");
        click(forget, R.id.tv_register);
        assertEquals("验证码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phone_code, PrefUtil.getVerifyCode());
        click(forget, R.id.tv_register);
        waitFor(forget::isFinishing);
        PrefUtil.cleraSharedPreferences(); // RegisterHttp signed in: the sign-in below waits for its own answer
        // Signing in with the new password proves the change reached the server.
        signIn(phone, "222222");

        PrefUtil.cleraSharedPreferences();
        // A second forget-password screen. It checks for an empty code before anything else, so
        // the code is only requested after that toast.
        Activity forget1 = start(com.dalrator.apps.wuliushijie.activity.ForgetPasswordActivity1.class);
        type(forget1, R.id.et_phone_num, phone);
        type(forget1, R.id.et_password, "333333");
        click(forget1, R.id.tv_register);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(forget1, R.id.tv_send_code);
        waitFor(() -> !PrefUtil.getVerifyCode().isEmpty());
        type(forget1, R.id.et_phone_code, PrefUtil.getVerifyCode());
        click(forget1, R.id.tv_register);
        waitFor(forget1::isFinishing);
        // The password changed on this screen is checked by a second sign-in.
        signIn(phone, "333333");
    }
}

