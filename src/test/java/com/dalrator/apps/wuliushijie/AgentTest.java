/*
 * Robolectric tests for the agent and message screens, run against the server. Each builds its own
 * users and links through server calls, signs in, drives the screens through their views, and
 * checks list rows, toasts and server records. Rows are read by building the adapter's view for a
 * position: the refresh lists are shifted by one for a header and counted without header and
 * footer. Toasts may carry their own view, so lastToast reads either kind. Asynchronous replies
 * are awaited through conditions; one fixed sleep separates notice times.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.activity.AdminSafeActivity;
import com.dalrator.apps.wuliushijie.activity.AdminUserActivity;
import com.dalrator.apps.wuliushijie.activity.CashCouponActivity;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.activity.MainActivity;
import com.dalrator.apps.wuliushijie.activity.MemberManagementActivity;
import com.dalrator.apps.wuliushijie.activity.MyMessageActivity;
import com.dalrator.apps.wuliushijie.activity.MyWallet;
import com.dalrator.apps.wuliushijie.activity.NewSafeMsgActivity;
import com.dalrator.apps.wuliushijie.activity.RateActivity;
import com.dalrator.apps.wuliushijie.activity.ShenheNew03Activity;
import com.dalrator.apps.wuliushijie.activity.UserDetailsActivity;
import com.dalrator.apps.wuliushijie.activity.WelcomeActivity;
import com.dalrator.apps.wuliushijie.fragment.AdminSafeIngFragment;
import com.dalrator.apps.wuliushijie.fragment.MyMessageCommentFragment;
import com.dalrator.apps.wuliushijie.fragment.MyMessageNotifacyFragment;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Agents and messages: members, rates, a member's details, my messages, the admin users screen. */
public class AgentTest extends AppTest {
    // ---- jobs ----

    @Test
    public void agentBindsMemberSearchesAndMakesHimAgent() throws Exception {
        // agentUnderRoot makes a first-level agent; member is a fresh user with no identity.
        String agent = agentUnderRoot(), member = newUser("");
        signIn(agent, "123456");
        MemberManagementActivity members = openMembers();
        // Before any binding, the list's empty view is shown.
        waitFor(() -> members.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        ListView lv = members.findViewById(R.id.lv_refresh);

        ((EditText) members.findViewById(R.id.ed_phonenum)).setText(member);
        // The bind button binds the typed number, after which the list holds just that member.
        members.findViewById(R.id.tv_bound).performClick();
        waitFor(() -> lv.getVisibility() == View.VISIBLE && rows(lv) == 1);
        assertEquals(member, text(row(lv, 0), R.id.tv_phonenum));
        // Searching for the bound number finds the same single row.
        search(members, member);
        waitFor(() -> rows(lv) == 1 && member.equals(text(row(lv, 0), R.id.tv_phonenum)));

        // Making the member an agent asks for confirmation; after it, the row's button shows the
        // second-level label.
        row(lv, 0).findViewById(R.id.bu_ia).performClick();
        // The dialog's button is found by its text, since the dialog's ids are not used here.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "二级代理".equals(text(row(lv, 0), R.id.bu_ia)));
    }

    /** Binding checks the number at the server; a search without a match says why, by the number's length. */
    @Test
    public void bindingAndSearchRefuseBadNumbers() throws Exception {
        String agent = agentUnderRoot(), member = newUser("");
        // Binds through the server directly, so the list starts with one row.
        server("user/iuBind", "userId", id(agent), "phoneNum", member);
        signIn(agent, "123456");
        MemberManagementActivity members = openMembers();
        ListView lv = members.findViewById(R.id.lv_refresh);
        waitFor(() -> rows(lv) == 1);

        ((EditText) members.findViewById(R.id.ed_phonenum)).setText("1380000");
        // The short number still goes to the server, which answers that it is not registered.
        members.findViewById(R.id.tv_bound).performClick();
        waitFor(() -> "该手机号未注册".equals(lastToast()));

        // An 11-digit unknown number reaches the server, while 10 digits get a local format toast.
        search(members, "13912345678");
        waitFor(() -> "此号码尚未注册".equals(lastToast()));
        settle();
        // An empty answer leaves the list with no data rows.
        assertEquals(0, rows(lv));
        search(members, "1391234567");
        waitFor(() -> "请您输入正确的手机号码".equals(lastToast()));
        search(members, member); // after an empty answer the bind field takes the number again
        waitFor(() -> rows(lv) == 1);
        assertEquals(member, text(members.getWindow().getDecorView(), R.id.ed_phonenum));
    }

    @Test
    public void agentSetsMemberRateFromHisRow() throws Exception {
        String agent = agentUnderRoot(), member = newUser("");
        server("user/iuBind", "userId", id(agent), "phoneNum", member);
        signIn(agent, "123456");
        RateActivity rates = openRates();
        // The rates screen heads with the member's phone.
        assertEquals(member, text(rates.getWindow().getDecorView(), R.id.tv_phone));
        View page = ratePage(rates, 0);
        // A fresh first-level agent's own rate reads 0.3 on page 0.
        assertEquals("0.3", text(page, R.id.agent_pjbRate));
        // The toast count is taken first, so the test can show that the empty-rate click produced
        // no toast.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) page.findViewById(R.id.gjkRate)).setText("");
        page.findViewById(R.id.adjustment).performClick(); // an empty rate sends nothing
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        ((EditText) page.findViewById(R.id.pjbRate)).setText("0.5");
        ((EditText) page.findViewById(R.id.gjkRate)).setText("0.4");
        ((EditText) page.findViewById(R.id.pjbRateSh)).setText("0.45");
        page.findViewById(R.id.adjustment).performClick();
        waitFor(() -> "修改成功".equals(lastToast()));

        // Starting again with the same intent reloads from the server, proving the new rates were
        // stored.
        View again = ratePage(start(RateActivity.class, rates.getIntent()), 0);
        assertEquals("0.5", text(again, R.id.pjbRate));
        assertEquals("0.45", text(again, R.id.pjbRateSh));
        assertEquals("0.4", text(again, R.id.gjkRate)); // the member's own, not the agent's 0.3
    }

    /** A rate under the agent's own is refused; a sign-in elsewhere makes the token stale: back to log-in. */
    @Test
    public void rateBelowAgentsOwnIsRefusedAndStaleTokenSignsOut() throws Exception {
        String agent = agentUnderRoot(), member = newUser("");
        server("user/iuBind", "userId", id(agent), "phoneNum", member);
        signIn(agent, "123456");
        RateActivity rates = openRates();
        View page = ratePage(rates, 0);
        ((EditText) page.findViewById(R.id.pjbRate)).setText("0.1");
        page.findViewById(R.id.adjustment).performClick();
        waitFor(() -> "修改失败".equals(lastToast()));
        assertEquals("0.3", text(ratePage(start(RateActivity.class, rates.getIntent()), 0), R.id.pjbRate));

        // A log-in made directly at the server, outside the app, for the same agent.
        server("login/login2App", "phoneNum", agent, "passWord", "123456");
        ((EditText) page.findViewById(R.id.pjbRate)).setText("0.6");
        page.findViewById(R.id.adjustment).performClick();
        // The app clears the stored user id when the server rejects its token.
        waitFor(() -> PrefUtil.getUserId().isEmpty());
        Intent login = nextStarted(rates);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The log-in screen is started with the server's code in its token extra.
        assertEquals("10002", login.getStringExtra("token"));
    }

    @Test
    public void memberRowOpensHisDetailsPoliciesAndWallet() throws Exception {
        String agent = agentUnderRoot(), member = newUser("");
        server("user/iuBind", "userId", id(agent), "phoneNum", member);
        // Two policies with different goods, so a search can tell them apart.
        String first = policy(member, "钢材"), second = policy(member, "木材");
        server("insurance/updateInsu", "insuId", first, "userId", id(member), "insuFee", "20.5"); // a fee with cents
        // The second policy becomes international, with a different insurance type, insured name
        // and fee.
        server("insurance/updateInsu", "insuId", second, "userId", id(member), "productType", "国际货运", "insuType", "一切险",
                "insureName", "李四", "insuFee", "60");
        signIn(agent, "123456");
        MemberManagementActivity members = openMembers();
        ListView lv = members.findViewById(R.id.lv_refresh);
        waitFor(() -> rows(lv) == 1);
        // Position 1 is the first data row after the header.
        lv.performItemClick(row(lv, 0), 1, 0);
        // Advances the main looper's clock by one second so delayed work runs before the started
        // screen is followed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        UserDetailsActivity details = follow(members);
        View screen = details.getWindow().getDecorView();
        assertEquals("用户" + member, text(screen, R.id.tv_title));
        waitFor(() -> "0单".equals(text(screen, R.id.tv_baodan_num)));

        details.findViewById(R.id.re_guarantee).performClick();
        AdminSafeActivity safe = follow(details);
        // The in-progress tab counts both of the member's policies.
        waitFor(() -> "(2)".equals(text(safe.getWindow().getDecorView(), R.id.tv_ing_on)));
        settle(); // the screen asks three times at start
        ((EditText) safe.findViewById(R.id.et)).setText("钢材");
        safe.findViewById(R.id.tv_search).performClick();
        waitFor(() -> "(1)".equals(text(safe.getWindow().getDecorView(), R.id.tv_ing_on)));
        ListView policies = safe.findViewById(R.id.fl_container).findViewById(R.id.lv);
        // A row tap opens that policy by id, and its pay button passes the fee as text, keeping
        // the cents.
        policies.performItemClick(row(policies, 0), 1, 0);
        Intent opened = nextStarted(safe);
        assertEquals(first, opened.getStringExtra("insuId"));
        row(policies, 0).findViewById(R.id.tv_pay).performClick();
        assertEquals("20.5", nextStarted(safe).getStringExtra("insuFee"));
        ((EditText) safe.findViewById(R.id.et)).setText("无此货");
        safe.findViewById(R.id.tv_search).performClick();
        waitFor(() -> policies.getVisibility() == View.GONE);
        ((AdminSafeIngFragment) safe.getFragmentManager().findFragmentById(R.id.fl_container)).onRefresh();
        waitFor(() -> rows(policies) == 2);
        assertEquals(View.VISIBLE, policies.getVisibility()); // a refresh after a search with no hit shows the rows
        // insuring the international one again fills the domestic form with its insurance type
        int intl = "李四".equals(text(row(policies, 0), R.id.insurebei_tv_msg_safenew)) ? 0 : 1;
        row(policies, intl).findViewById(R.id.tv_again).performClick();
        NewSafeMsgActivity again = follow(safe);
        ViewPager vp = again.findViewById(R.id.newsafe_vp);
        assertEquals("一切险", text(((FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView(), R.id.tv_insu_type));
        // The finished tab counts none, since both policies are unpaid.
        safe.findViewById(R.id.tv_ed).performClick();
        waitFor(() -> "(0)".equals(text(safe.getWindow().getDecorView(), R.id.tv_ed_on)));

        details.findViewById(R.id.user_money).performClick();
        MyWallet wallet = follow(details);
        // The wallet opens for the member, not for the signed-in agent.
        assertEquals(id(member), wallet.getIntent().getStringExtra("userId"));
        assertTrue(screenText(wallet.getWindow().getDecorView()).contains("支付详情"));
    }

    @Test
    public void myMessagesListNoticesThatOpenTheirScreens() throws Exception {
        String user = newUser("");
        // These two server calls create the items the message lists show below.
        server("appCashCoupon/takeMyCC", "userId", id(user));
        server("user/lcIdentityApply", "userId", id(user));
        signIn(user, "123456");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_person_ll).performClick();
        main.findViewById(R.id.wo_message).performClick();
        MyMessageActivity messages = follow(main);

        messages.findViewById(R.id.my_message_rl_comment).performClick();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.my_message_view_comment).getVisibility());
        ListView comments = fragment(messages, MyMessageCommentFragment.class).getView().findViewById(R.id.lv);
        // The adapter may be set only once the reply has arrived, hence the null check.
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 2);
        // Position 1 holds the coupon notice; its detail link opens the coupon screen.
        View coupon = comments.getAdapter().getView(1, null, comments);
        assertTrue(text(coupon, R.id.tv_msg).contains("[代金券]"));
        coupon.findViewById(R.id.tv_detail).performClick();
        assertEquals(CashCouponActivity.class.getName(), nextStarted(messages).getComponent().getClassName());

        messages.findViewById(R.id.my_message_rl_notifacty).performClick();
        // Runs the looper so the fragment switch takes effect before the list is read.
        ShadowLooper.idleMainLooper();
        ListView notices = fragment(messages, MyMessageNotifacyFragment.class).getView().findViewById(R.id.notifacy_lv);
        waitFor(() -> notices.getAdapter().getCount() == 2);
        View review = notices.getAdapter().getView(0, null, notices);
        assertTrue(text(review, R.id.notifacy_title).contains("资质审核"));
        // The identity-review notice opens the shipper review screen.
        notices.performItemClick(review, 0, 0);
        assertEquals(ShenheNew03Activity.class.getName(), nextStarted(messages).getComponent().getClassName());
    }

    /** The dot on the "me" tab: shown for a notice not seen, gone once the messages are opened, back for a newer one. */
    @Test
    public void redDotShowsNewNoticesUntilMessagesAreOpened() throws Exception {
        String user = newUser("");
        server("appCashCoupon/takeMyCC", "userId", id(user));
        signIn(user, "123456");
        // WelcomeActivity fetches notices and stores the newest time, which the wait below watches
        // for.
        start(WelcomeActivity.class);
        waitFor(() -> !PrefUtil.getNotificationTime().isEmpty());
        MainActivity main = start(MainActivity.class);
        View dot = main.findViewById(R.id.iv_wo_red);
        assertEquals(View.VISIBLE, dot.getVisibility());
        main.findViewById(R.id.tab_person_ll).performClick();
        main.findViewById(R.id.wo_message).performClick();
        // Opening the messages hides the dot at once.
        assertEquals(View.GONE, dot.getVisibility());

        // Time of the notice already seen. A later start with no newer notice must leave the dot
        // hidden.
        String seen = PrefUtil.getNotificationTime();
        start(WelcomeActivity.class);
        settle();
        assertEquals(View.GONE, start(MainActivity.class).findViewById(R.id.iv_wo_red).getVisibility());

        Thread.sleep(1100); // notices are dated to the second
        server("user/lcIdentityApply", "userId", id(user));
        start(WelcomeActivity.class);
        // A newer notice changes the stored time, and the dot shows again.
        waitFor(() -> !seen.equals(PrefUtil.getNotificationTime()));
        assertEquals(View.VISIBLE, start(MainActivity.class).findViewById(R.id.iv_wo_red).getVisibility());
    }

    /** Started by the host only: VIP and blacklist by phone number, the VIP list with copy and rates. */
    @Test
    public void adminUsersSetsVipAndBlacklistByPhone() throws Exception {
        String user = newUser("");
        // Started directly, with no user signed in.
        AdminUserActivity admin = start(AdminUserActivity.class);
        ListView lv = admin.findViewById(R.id.lv);
        EditText phone = admin.findViewById(R.id.editText);
        // Waits for the VIP list to load before acting.
        waitFor(() -> lv.getAdapter() != null);
        phone.setText("1380000");
        admin.findViewById(R.id.set_vip).performClick();
        assertEquals("请输入正确的手机号码", lastToast());
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click after the looper ran

        phone.setText(user);
        admin.findViewById(R.id.set_vip).performClick();
        // vipRow scans every row, since the new VIP may be at any position.
        waitFor(() -> vipRow(lv, user) >= 0);
        assertEquals(user + "已设置为会员", lastToast());
        int i = vipRow(lv, user);
        View row = lv.getAdapter().getView(i, null, lv);
        // The long-press listener is called directly. It copies the row's phone to the clipboard.
        lv.getOnItemLongClickListener().onItemLongClick(lv, row, i, i);
        ClipboardManager clip = (ClipboardManager) admin.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user, clip.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.bu_rate).performClick();
        assertEquals(RateActivity.class.getName(), nextStarted(admin).getComponent().getClassName());
        // Cancelling acts on the number still in the field.
        admin.findViewById(R.id.cancel_vip).performClick();
        waitFor(() -> vipRow(lv, user) < 0);

        admin.findViewById(R.id.set_illegal).performClick();
        waitFor(() -> (user + "已被拉黑").equals(lastToast()));
        // A blacklisted account's server log-in is refused with a disabled message; lifting the
        // ban restores the success code.
        assertEquals("账号已被禁用", server("login/login2App", "phoneNum", user, "passWord", "123456").getString("retmsg"));
        admin.findViewById(R.id.set_good).performClick();
        waitFor(() -> (user + "取消拉黑").equals(lastToast()));
        assertEquals("1", server("login/login2App", "phoneNum", user, "passWord", "123456").getString("retcode"));
    }

    // ---- helpers ----

    /** The row of the VIP list that shows this phone number, or -1. */
    private static int vipRow(ListView lv, String phone) {
        // Positions are used as they are, with no header shift, unlike row().
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (phone.equals(text(lv.getAdapter().getView(i, null, lv), R.id.tv_phonenum))) return i;
        }
        return -1;
    }

    /**
     * Returns the first attached support fragment of the class, or throws AssertionError if there
     * is none.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** An unpaid policy of the user, made at the server; returns its id. */
    private static String policy(String phone, String goods) throws Exception {
        // The answer's retmsg is the new policy's id. The fixed fields make a domestic policy with
        // a fee of 20 and a start date far in the future.
        return server("insurance/saveInsu", "userId", id(phone), "insuCompany", "中国人民财产保险", "productType", "国内货运",
                "insuType", "基本险", "coverage", "50000", "insuFee", "20", "holderName", "张三", "insureName", "张三",
                "goodsName", goods, "departure", "上海", "destination", "北京", "transportType", "公路",
                "expectStartTime", "2099-01-01 00:00:00").getString("retmsg");
    }

    /** From the "me" tab to the members and on to the rates of the first one. */
    private static RateActivity openRates() throws Exception {
        MemberManagementActivity members = openMembers();
        ListView lv = members.findViewById(R.id.lv_refresh);
        waitFor(() -> rows(lv) == 1);
        row(lv, 0).findViewById(R.id.bu_rate).performClick();
        return follow(members);
    }

    /** Page i of the rates pager, once the server has answered. */
    private static View ratePage(RateActivity rates, int i) throws Exception {
        // Waits for the pager's adapter, which is set once the server answers.
        ViewPager vp = rates.findViewById(R.id.vp);
        waitFor(() -> vp.getAdapter() != null);
        // A fixed 1000x2000 layout puts page i's left edge at i * 1000, so page 1 sits at 1000.
        vp.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        vp.layout(0, 0, 1000, 2000);
        for (int c = 0; c < vp.getChildCount(); c++) {
            if (vp.getChildAt(c).getLeft() == i * 1000) return vp.getChildAt(c);
        }
        throw new AssertionError("no page " + i);
    }

    private static void search(MemberManagementActivity members, String phone) throws Exception {
        // settle first, so earlier replies are handled before the new search is sent.
        settle();
        ((EditText) members.findViewById(R.id.et_sou_smg)).setText(phone);
        members.findViewById(R.id.btn_send).performClick();
    }

    /** The text of the latest toast, plain or with its own view. */
    private static String lastToast() {
        // Null when no toast has been shown yet.
        if (ShadowToast.getLatestToast() == null) return null;
        View v = ShadowToast.getLatestToast().getView();
        // A toast with its own view is read from its TextViewInfo child; otherwise from
        // Robolectric's text of the latest toast.
        if (v != null && v.findViewById(R.id.TextViewInfo) != null) return text(v, R.id.TextViewInfo);
        return ShadowToast.getTextOfLatestToast();
    }

    private static MemberManagementActivity openMembers() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_person_ll).performClick();
        View entry = main.findViewById(R.id.wo_member);
        // The member entry shows only once the tab has loaded, so the test waits for it before
        // tapping.
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        return follow(main);
    }

    private static int rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        // An adapter count of 3 means one data row.
        return a == null ? 0 : a.getCount() - 2; // XListView's header and footer
    }

    /** The row view of list item i (after XListView's header), as the list would show it. */
    private static View row(ListView lv, int i) {
        // i + 1 skips the header: data row 0 is adapter position 1.
        return lv.getAdapter().getView(i + 1, null, lv);
    }

    private static String text(View v, int id) {
        // The cast fails if the id names something other than a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void clickText(View root, String text) {
        View v = findText(root, text);
        // The failure message includes the screen's text, to show what was there instead.
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + screenText(root));
        v.performClick();
    }

    private static View findText(View v, String text) {
        // Depth-first, returning the first match in child order. contentEquals compares with any
        // CharSequence, including styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String id(String phone) throws Exception {
        // Gets a user's id by logging in at the server with the password every test user shares.
        return server("login/login2App", "phoneNum", phone, "passWord", "123456").getJSONObject("retmsg").getString("id");
    }

    /** A fresh first-level agent under the root agent 10000008. */
    private static String agentUnderRoot() throws Exception {
        String phone = newUser("");
        // The call must answer retCode "1"; anything else fails the test here.
        assertEquals("1", server("user/iaSet", "userId", "10000008", "iaLevel", "1", "phoneNum", phone).getString("retCode"));
        return phone;
    }
}
