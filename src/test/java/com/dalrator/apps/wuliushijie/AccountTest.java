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
    private static final Random RND = new Random();

    /** A phone number no other test uses. */
    static String newPhone() {
        return "13" + (500000000 + RND.nextInt(400000000));
    }

    /** Calls the stand-in server directly (test set-up and checks only) and returns its retmsg / retMsg. */
    static JSONObject server(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("wuliushijie.server") + "/app/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) bo.write(b);
        }
        return new JSONObject(bo.toString("UTF-8"));
    }

    /** Registers a user on the server (password 123456) and returns the phone. */
    static String newUser(String identity) throws Exception {
        String phone = newPhone();
        String code = server("AppCommUtil/getVerCodeNew", "phoneNum", phone).getString("retmsg");
        server("login/registAndUpdate", "phoneNum", phone, "verCode", code, "passWord", "123456", "identity", identity);
        return phone;
    }

    static String serverIdentity(String userId) throws Exception {
        return server("user/queryUserById", "id", userId).getJSONObject("retmsg").getString("identityType");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String started(Activity a) {
        Intent i = nextStarted(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Taps row n of the picker that the activity opened (DialogActivity posts the row's event). */
    static void pick(Activity from, int n) throws Exception {
        DialogActivity dialog = follow(from);
        ListView lv = dialog.findViewById(R.id.lv);
        lv.performItemClick(lv.getAdapter().getView(n, null, lv), n, n);
    }

    static View meTab(MainActivity main) {
        main.findViewById(R.id.tab_person_ll).performClick();
        ViewPager pages = main.findViewById(R.id.fl_container);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(3).getView();
    }

    @Test
    public void meTabShowsUserAndOpensOwnScreens() throws Exception {
        MainActivity main = start(MainActivity.class);
        View me = meTab(main);
        assertTrue(screenText(me).contains("未登录"));
        me.findViewById(R.id.wo_wallet).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        me.findViewById(R.id.wo_login).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));

        signIn("13800000008", "123456");
        main = start(MainActivity.class);
        final View tab = meTab(main);
        waitFor(() -> tab.findViewById(R.id.wo_member).getVisibility() == View.VISIBLE);
        String text = screenText(tab);
        assertTrue(text, text.contains("13800000008") && text.contains("物流公司") && text.contains("总代理"));
        assertEquals(View.GONE, tab.findViewById(R.id.wo_login).getVisibility());
        int[] ids = {R.id.wo_message, R.id.wo_safe, R.id.wo_wallet, R.id.wo_red_packet, R.id.wo_plan, R.id.wo_earnings,
                R.id.wo_member, R.id.wo_credit_card, R.id.wo_info, R.id.wo_setting};
        Class<?>[] screens = {MyMessageActivity.class, MySafeNewActivity.class, MyWallet.class, MyRedPacketActivity.class,
                PlanActivity.class, EarningsActivity.class, MemberManagementActivity.class, CreditCardMineActivity.class,
                PersonalInformationActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tab.findViewById(ids[i]).performClick();
            Activity screen = follow(main);
            assertEquals(screens[i], screen.getClass());
            System.out.println(screens[i].getSimpleName() + " shows: " + screenText(screen.getWindow().getDecorView()));
        }
        // The red dot follows the unread-notice flag.
        PrefUtil.setIsShow(true);
        main.findViewById(R.id.tab_person_ll).performClick();
        ((com.dalrator.apps.wuliushijie.fragment.WoFragment) ((FragmentPagerAdapter) ((ViewPager) main
                .findViewById(R.id.fl_container)).getAdapter()).getItem(3)).init();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_wo_red).getVisibility());
    }

    @Test
    public void registerPicksIdentityChecksFieldsAndSignsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = follow(login);
        String phone = newPhone();
        click(reg, R.id.tv_agreement);
        Activity agreement = follow(reg);
        assertEquals(AgreementActivity.class, agreement.getClass());
        // a bad phone number sends no code
        type(reg, R.id.et_phone_num, "1380000");
        click(reg, R.id.tv_send_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone_num, phone);
        click(reg, R.id.tv_send_code);
        waitFor(() -> !PrefUtil.getVerifyCode().isEmpty());
        ((CheckBox) reg.findViewById(R.id.cb)).setChecked(true);
        type(reg, R.id.et_password, "12345");
        click(reg, R.id.tv_register);
        assertEquals("请输入6位以上的密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_password, "654321");
        click(reg, R.id.tv_register);
        assertEquals("请选择您的身份", ShadowToast.getTextOfLatestToast());
        pick(reg, 1);
        assertEquals("发货人(企业)", ((TextView) reg.findViewById(R.id.et_identity)).getText().toString());
        // a wrong SMS code registers nobody
        type(reg, R.id.et_phone_code, "x" + PrefUtil.getVerifyCode());
        click(reg, R.id.tv_register);
        Thread.sleep(300);
        waitFor(() -> true);
        assertTrue(PrefUtil.getUserId().isEmpty());
        assertFalse(reg.isFinishing());
        type(reg, R.id.et_phone_code, PrefUtil.getVerifyCode());
        click(reg, R.id.tv_register);
        waitFor(reg::isFinishing);
        assertEquals(phone, PrefUtil.getUserPhone());
        assertEquals("企业", serverIdentity(PrefUtil.getUserId()));
        assertEquals("企业", PrefUtil.getIdentity());
    }

    @Test
    public void loginChecksPasswordStoresUserAndForgetCalls() throws Exception {
        String phone = newUser("车主");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone_num, phone);
        type(login, R.id.et_password, "123");
        click(login, R.id.tv_login);
        assertEquals("请输入六位以上的密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "1234567");
        click(login, R.id.tv_login);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PrefUtil.getUserId().isEmpty());
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        assertEquals(phone, PrefUtil.getUserPhone());
        assertEquals("车主", PrefUtil.getIdentity());
        assertEquals(PrefUtil.getUserId(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush", 0).getString("alias", ""));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.tv_forget_password);
        Intent call = nextStarted(again);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345678901", call.getDataString());
    }

    @Test
    public void eachIdentityPickReachesServerAndItsReviewScreen() throws Exception {
        String[] labels = {"车主", "发货人(企业)", "发货人(个人)", "物流公司"};
        String[] kept = {"车主", "企业", "个人", "物流公司"};
        Class<?>[] review = {ShenheNew02Activity.class, ShenheNew03Activity.class, ShenheNew03Activity.class,
                ShenheNew01Activity.class};
        for (int i = 0; i < labels.length; i++) {
            PrefUtil.cleraSharedPreferences();
            signIn(newUser(""), "123456");
            final String id = PrefUtil.getUserId();
            MainActivity main = start(MainActivity.class);
            SettingActivity setting = start(SettingActivity.class);
            click(setting, R.id.rl_shenhe_ac_set);
            pick(setting, i);
            final String want = kept[i];
            waitFor(() -> want.equals(serverIdentity(id)));
            click(setting, R.id.rl_shenhe_ac_set);
            assertEquals(labels[i], review[i].getName(), started(setting));
            // the identity the server gives back at the next log-in leads to the same screen
            PrefUtil.cleraSharedPreferences();
            signIn(PrefUtil.getUserPhone().isEmpty() ? server("user/queryUserById", "id", id)
                    .getJSONObject("retmsg").getString("phoneNum") : PrefUtil.getUserPhone(), "123456");
            click(setting, R.id.rl_shenhe_ac_set);
            assertEquals(labels[i], review[i].getName(), started(setting));
            main.finish();
        }
    }
}
