/*
 * Robolectric tests of the insurance screens: quoting, filling, submitting, listing, changing,
 * surrendering and paying policies, each checked against the server. insurePage opens the
 * insurance tab of a new main screen. pick, fill and fillPolicy fill it, policyToPay waits for the
 * computed fee, and submit uses opened to find the PayActivity intent the host started and
 * launches it. opened consumes started intents as it polls, so each screen is looked for once,
 * after the tap that starts it. Most tests sign in first, and the agent 13800000008 quotes at a
 * lower rate than a new user.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.activity.ChangeSafeMsgActivity;
import com.dalrator.apps.wuliushijie.activity.DialogActivity;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.activity.InsureActivity;
import com.dalrator.apps.wuliushijie.activity.MySafeActivity;
import com.dalrator.apps.wuliushijie.activity.SafeActivity;
import com.dalrator.apps.wuliushijie.activity.MainActivity;
import com.dalrator.apps.wuliushijie.activity.MySafeNewActivity;
import com.dalrator.apps.wuliushijie.activity.EditSafeMsgActivity;
import com.dalrator.apps.wuliushijie.activity.NewSafeMsgActivity;
import com.dalrator.apps.wuliushijie.activity.PayActivity;
import com.dalrator.apps.wuliushijie.activity.SafeDetailActivity;
import com.dalrator.apps.wuliushijie.activity.SafeAgreementActivity;
import com.dalrator.apps.wuliushijie.activity.SafeFuckUMonAct;
import com.dalrator.apps.wuliushijie.activity.SafeRulesActivity;
import com.dalrator.apps.wuliushijie.fragment.NewSafeFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The insurance tab: quote, fill, submit and open the payment screen, domestic and international. */
public class SafeTest extends AppTest {
    /** Registers a fresh user (password 123456) through the server's register path and signs in. */
    static String signedInUser() throws Exception {
        String phone = newUser("");
        signIn(phone, "123456");
        // Returns the phone so a test can type it into forms that ask for it, as the pay-password
        // test does.
        return phone;
    }

    /** Opens the insurance tab of a new main screen on page 0 (domestic) or 1 (international). */
    static View insurePage(int page) {
        NewSafeFragment.page = 0; // the page last shown, static: as in a freshly started app
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_insure_said).performClick();
        ShadowLooper.idleMainLooper();
        // Item 1 of the main pager's adapter is the insurance tab, and its view is laid out after
        // the idle above.
        Fragment tab = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.fl_container)).getAdapter()).getItem(1);
        // The tap switches the tab's inner pager, and the idle lets that switch run before the
        // page is read.
        tab.getView().findViewById(page == 0 ? R.id.tv_inland : R.id.tv_international).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager vp = tab.getView().findViewById(R.id.newsafe_vp);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView();
    }

    /** Taps a picker field, then the row with this text in the DialogActivity it opened. */
    static void pick(View field, String row) throws Exception {
        field.performClick();
        // The picker is a DialogActivity started by the field's host activity.
        DialogActivity d = follow((Activity) field.getContext());
        // The rows shown are the intent's list extra, so a row's index there is its list position.
        int i = Arrays.asList(d.getIntent().getStringArrayExtra("list")).indexOf(row);
        assertTrue(row, i >= 0);
        ((ListView) d.findViewById(R.id.lv)).performItemClick(null, i, i);
        ShadowLooper.idleMainLooper();
    }

    static void fill(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Fills every field a policy needs except the coverage. */
    static void fillPolicy(View page) {
        fill(page, R.id.et_holderName, "张三");
        fill(page, R.id.et_holderPhone, "13912345678");
        fill(page, R.id.et_insureName, "张三");
        fill(page, R.id.et_goodsName, "日用品");
        fill(page, R.id.et_goodsAmount, "10箱");
        ((TextView) page.findViewById(R.id.tv_numberContent)).setText("京A12345");
        fill(page, R.id.et_departure, "北京");
        fill(page, R.id.et_destination, "上海");
    }

    /** Taps submit and returns the payment screen it opened. */
    static PayActivity submit(View page) throws Exception {
        // The page's context is the activity that starts the payment screen, so opened looks
        // there.
        Activity host = (Activity) page.getContext();
        page.findViewById(R.id.tv_submit).performClick();
        Intent i = opened(host, PayActivity.class);
        return start(PayActivity.class, i);
    }

    /** Quotes and submits a domestic policy for this coverage (10,000 yuan) and fee, and opens its payment. */
    static PayActivity policyToPay(String coverage, String fee) throws Exception {
        View page = insurePage(0);
        pick(page.findViewById(R.id.tv_save_company), "中国人民保险");
        fillPolicy(page);
        fill(page, R.id.et_coverage, coverage);
        // The fee is computed after typing, so this waits for the exact text, e.g. 300.0元 for
        // coverage 100 at 0.0003.
        waitFor(() -> text(page, R.id.tv_insuFee).equals(fee + "元"));
        return submit(page);
    }

    /** Waits until the host has started the given screen (other intents it started are passed over). */
    static Intent opened(Activity host, Class<?> cls) throws Exception {
        // A one-element array lets the lambda keep the intent it matched.
        final Intent[] started = new Intent[1];
        // Each poll takes the next started intent, and intents for other screens or without a
        // component are dropped.
        waitFor(() -> (started[0] = nextStarted(host)) != null && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(cls.getName()));
        return started[0];
    }

    @Test
    public void domesticQuoteSubmitOpensPay() throws Exception {
        signedInUser();
        PayActivity pay = policyToPay("100", "300.0"); // 1000000 yuan x 0.0003
        // The order id is numeric.
        assertTrue(pay.getIntent().getStringExtra("orderID").matches("\\d+"));
        String summary = text(pay.getWindow().getDecorView(), R.id.tv_msg);
        // The summary shows 100 as 100万元 and the fee without decimals.
        assertTrue(summary, summary.contains("保险公司 : 中国人民保险") && summary.contains("货值 : 100万元")
                && summary.contains("保费 : 300元"));
    }

    @Test
    public void domesticFeeRulesAndEmptyFieldChecks() throws Exception {
        signedInUser();
        View page = insurePage(0);
        pick(page.findViewById(R.id.tv_save_company), "中国人民保险");
        fill(page, R.id.et_coverage, "5"); // 50000 x 0.0003 = 15, below the minimum of 20
        // 20 is the floor the fee is raised to.
        waitFor(() -> text(page, R.id.tv_insuFee).equals("20.0元"));
        fill(page, R.id.et_coverage, "400"); // above the 3000000 limit: clamped to 300
        waitFor(() -> text(page, R.id.et_coverage).equals("300"));
        // 300 x 10,000 x 0.0003 = 900.
        waitFor(() -> text(page, R.id.tv_insuFee).equals("900.0元"));
        fill(page, R.id.et_coverage, "300.5"); // 3005000 is above the limit too
        waitFor(() -> text(page, R.id.et_coverage).equals("300"));
        fill(page, R.id.et_holderName, "");
        // The empty holder name is the first check to fail.
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写投保人", ShadowToast.getTextOfLatestToast());
        fillPolicy(page);
        // fillPolicy also sets the departure to 北京, so both places match.
        fill(page, R.id.et_destination, "北京");
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("起运地和目的地不可相同", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void internationalConvertsDollarsAndSubmits() throws Exception {
        signedInUser();
        View page = insurePage(1);
        fillPolicy(page);
        fill(page, R.id.et_coverage, "."); // the start of ".5": no number yet
        // No wait: the fee stays at 0 while there is no number.
        assertEquals("0元", text(page, R.id.tv_insuFee));
        fill(page, R.id.et_coverage, "10");
        waitFor(() -> text(page, R.id.tv_insuFee).equals("80.0元")); // 100000 x 0.0008
        pick(page.findViewById(R.id.tv_currency), "美元"); // 662.50 yuan per 100 dollars from the rate service
        waitFor(() -> text(page, R.id.tv_insuFee).equals("530.0元")); // 100000 dollars = 662500 yuan
        fill(page, R.id.et_coverage, "20"); // typed after the pick: converted too
        // 20 gives 200,000 dollars = 1,325,000 yuan, and 1,325,000 x 0.0008 = 1060.
        waitFor(() -> text(page, R.id.tv_insuFee).equals("1060.0元"));
        PayActivity pay = submit(page);
        JSONObject policy = server("insurance/getByInsuId", "insuId", pay.getIntent().getStringExtra("orderID")).getJSONObject("retmsg");
        assertEquals("国际货运", policy.getString("productType"));
        // The coverage is stored in yuan after conversion, not in dollars.
        assertEquals(1325000.0, policy.getDouble("coverage"), 0.001);
        assertEquals("1060.0", policy.getString("insuFee"));
        String summary = text(pay.getWindow().getDecorView(), R.id.tv_msg);
        // 1,325,000 yuan is 132.5万.
        assertTrue(summary, summary.contains("货值 : 132.5万元"));
    }

    @Test
    public void rulesAndAgreementOpenFromTheInsurancePage() throws Exception {
        View page = insurePage(0);
        Activity main = (Activity) page.getContext();
        page.findViewById(R.id.tv_open).performClick();
        SafeRulesActivity rules = start(SafeRulesActivity.class, opened(main, SafeRulesActivity.class));
        // The rules screen reuses the same picker as the form.
        pick(rules.findViewById(R.id.ll_safe_product), "果蔬");
        assertEquals("果蔬", text(rules.getWindow().getDecorView(), R.id.tv_save_product));
        // Picking 果蔬 shows iv21 and hides iv11.
        assertTrue(rules.findViewById(R.id.iv21).isShown() && !rules.findViewById(R.id.iv11).isShown());

        page.findViewById(R.id.tv_insurance_clause).performClick();
        SafeAgreementActivity agreement = start(SafeAgreementActivity.class, opened(main, SafeAgreementActivity.class));
        String url = shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl();
        // The clause URL carries the company shown on the page.
        assertTrue(url, url.contains("wapInsu/toInsuProtocol.do?insuCompany=" + text(page, R.id.tv_save_company)));
        agreement.findViewById(R.id.safe_guide).performClick();
        SafeFuckUMonAct guide = follow(agreement);
        assertTrue(shadowOf((WebView) guide.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("wapInsu/toInsuXiZe.do"));
        page.findViewById(R.id.ll_share).performClick();
        assertEquals("保费低，理赔快，分分钟出单，专业!", titleOfLatestDialog());
    }

    /** The first data row of a policy list (row 0 of the list is its pull-to-refresh header). */
    static View firstRow(ListView list) throws Exception {
        // More than two rows means at least one data row besides the header and footer.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        settle(); // the policy lists ask more than once at start
        // Builds row 1 straight from the adapter, so its text can be read without scrolling.
        return list.getAdapter().getView(1, null, list);
    }

    @Test
    public void myPoliciesPayAnUnpaidOneAndOpenAPaidOne() throws Exception {
        signIn("13800000008", "123456");
        // The agent's rate gives 240.
        String id = policyToPay("100", "240.0").getIntent().getStringExtra("orderID");
        // a change can leave the fee with cents (ChangeSafeMsgActivity's purse discount)
        server("insurance/updateInsu", "insuId", id, "userId", PrefUtil.getUserId(), "insuFee", "240.5");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_person_ll).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.wo_safe).performClick();
        MySafeNewActivity mine = start(MySafeNewActivity.class, opened(main, MySafeNewActivity.class));
        // The list is newest first, so this is the policy just made.
        View row = firstRow(mine.findViewById(R.id.lv)); // newest first
        assertTrue(screenText(row), screenText(row).contains("未支付"));
        row.findViewById(R.id.tv_pay).performClick();
        PayActivity pay = start(PayActivity.class, opened(mine, PayActivity.class));
        assertEquals(id, pay.getIntent().getStringExtra("orderID"));
        // The fee comes through as 240.5, not rounded.
        assertEquals("240.5", pay.getIntent().getStringExtra("insuFee"));
        PayTest.payFromWallet(pay, "123456");
        waitFor(pay::isFinishing);

        mine.findViewById(R.id.tv_already).performClick();
        ShadowLooper.idleMainLooper();
        ListView paid = mine.findViewById(R.id.lv);
        firstRow(paid); // the paid list has loaded
        ((EditText) mine.findViewById(R.id.et)).setText(id);
        mine.findViewById(R.id.tv_search).performClick();
        // Searching by id filters the paid list to this one policy.
        waitFor(() -> paid.getAdapter().getCount() == 3); // header, the one match, footer
        row = firstRow(paid);
        assertTrue(screenText(row), screenText(row).contains("已支付"));
        paid.performItemClick(row, 1, 1);
        SafeDetailActivity detail = start(SafeDetailActivity.class, opened(mine, SafeDetailActivity.class));
        // The detail summary prints the 240.5 fee as 240元.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_msg).contains("保费 : 240元"));
    }

    /** A paid policy of the signed-in agent, opened in its detail screen as the paid list opens it. */
    static SafeDetailActivity paidPolicyDetail() throws Exception {
        signIn("13800000008", "123456");
        PayActivity pay = policyToPay("100", "240.0");
        PayTest.payFromWallet(pay, "123456");
        waitFor(pay::isFinishing);
        // The same extras the paid list sends: insuId, payStatus and surrender.
        Intent i = new Intent().putExtra("insuId", pay.getIntent().getStringExtra("orderID"))
                .putExtra("payStatus", "已支付").putExtra("surrender", "true");
        SafeDetailActivity detail = start(SafeDetailActivity.class, i);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_msg).contains("保费 : 240元"));
        return detail;
    }

    static String titleOfLatestDialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void policyDetailDownloadShareAndSurrender() throws Exception {
        SafeDetailActivity detail = paidPolicyDetail();
        String id = detail.getIntent().getStringExtra("insuId");
        PayTest.tap(detail.findViewById(R.id.tv_download));
        assertEquals("电子保单下载", titleOfLatestDialog());
        String url = server("insurance/getByInsuId", "insuId", id).getJSONObject("retmsg").getString("downloadUrl");
        // Fetches the download URL with OkHttp to check that the document names the policy number
        // PN plus the id.
        String document = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(document, document.contains("保单号 PN" + id));
        PayTest.tap(detail.findViewById(R.id.iv_share));
        assertEquals("物流世界", titleOfLatestDialog());

        PayTest.tap(detail.findViewById(R.id.tv_tuibao));
        // Confirms the surrender dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The status label turns to 退保中 and the surrender row hides; the server stores the same
        // status.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.order_detail_status).equals("退保中"));
        assertTrue(!detail.findViewById(R.id.ll_tuibao).isShown());
        assertEquals("退保中", server("insurance/getByInsuId", "insuId", id).getJSONObject("retmsg").getString("payStatus"));
    }

    @Test
    public void policyDetailChangeThenInsureAgain() throws Exception {
        SafeDetailActivity detail = paidPolicyDetail();
        String id = detail.getIntent().getStringExtra("insuId");
        PayTest.tap(detail.findViewById(R.id.tv_change));
        EditSafeMsgActivity edit = follow(detail);
        assertEquals("上海", text(edit.getWindow().getDecorView(), R.id.et_destination));
        ((EditText) edit.findViewById(R.id.et_destination)).setText("广州");
        fill(edit.getWindow().getDecorView(), R.id.et_coverage, "400"); // above the 3000000 limit: refused
        edit.findViewById(R.id.tv_submit).performClick();
        // Lets any request finish, so the screen still being open shows the change was refused.
        settle();
        assertTrue(!edit.isFinishing());
        fill(edit.getWindow().getDecorView(), R.id.et_coverage, "100");
        edit.findViewById(R.id.tv_submit).performClick();
        waitFor(edit::isFinishing);
        JSONObject changed = server("insurance/getByInsuId", "insuId", id).getJSONObject("retmsg");
        assertEquals("广州", changed.getString("destination"));
        // A change moves the policy to 修改保单中 on the server.
        assertEquals("修改保单中", changed.getString("payStatus"));

        // Reopens the detail with that status, as the list would.
        SafeDetailActivity again = start(SafeDetailActivity.class, new Intent().putExtra("insuId", id).putExtra("payStatus", "修改保单中"));
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.tv_msg).contains("目的地 : 广州"));
        assertEquals(View.GONE, again.findViewById(R.id.ll_change).getVisibility()); // the answer must not show it again
        PayTest.tap(again.findViewById(R.id.tv_again));
        NewSafeMsgActivity form = follow(again);
        ViewPager vp = form.findViewById(R.id.newsafe_vp);
        View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView();
        assertEquals("广州", text(page, R.id.et_destination));
        // The form opened again keeps coverage 100, which gives 240 at the agent's rate.
        waitFor(() -> text(page, R.id.tv_insuFee).equals("240.0元"));
        PayActivity pay = submit(page);
        // Insuring again makes a new order rather than reusing the old one.
        assertTrue(!id.equals(pay.getIntent().getStringExtra("orderID")));
        PayTest.payFromWallet(pay, "123456");
        waitFor(pay::isFinishing);
        assertEquals("已支付", PayTest.policy(pay).getString("payStatus"));
    }

    @Test
    public void insureMenuPickShowsTheInsuranceTab() throws Exception {
        View page = insurePage(0);
        MainActivity main = (MainActivity) page.getContext();
        // Leaves the insurance tab so that the check below shows the menu moved the pager back to
        // it.
        main.findViewById(R.id.tab_home_ll).performClick();
        ShadowLooper.idleMainLooper();
        // The menu is started separately, yet its pick is checked on the earlier main screen.
        InsureActivity menu = start(InsureActivity.class);
        menu.findViewById(R.id.insure_ll_compreinsure).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(menu.isFinishing());
        // Item 1 is the insurance tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.fl_container)).getCurrentItem());
        assertEquals("中国人民保险 普货 综合险", text(page, R.id.tv_save_company) + " " + text(page, R.id.tv_save_product)
                + " " + text(page, R.id.tv_insu_type));
    }

    @Test
    public void changeSafeMsgUpdatesAnUnpaidPolicyThenPays() throws Exception {
        signedInUser();
        String id = policyToPay("100", "300.0").getIntent().getStringExtra("orderID");
        ChangeSafeMsgActivity change = start(ChangeSafeMsgActivity.class,
                new Intent().putExtra("insuId", id).putExtra("title", "修改保单"));
        View screen = change.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.et_holderName).equals("张三"));
        fill(screen, R.id.et_coverage, "500"); // yuan here
        PayTest.tap(change.findViewById(R.id.tv_change_submit));
        // 500 yuan is below the 1,000 minimum, so the toast appears.
        assertEquals("货物价值需大于一千!", ShadowToast.getTextOfLatestToast());
        fill(screen, R.id.et_coverage, "2000000");
        // 2,000,000 x 0.0003 = 600; no wait is needed because the fee is set as the text changes.
        assertEquals("600.0", text(screen, R.id.tv_insuFee).replace("元", ""));
        change.findViewById(R.id.tv_change_submit).performClick();
        PayActivity pay = start(PayActivity.class, opened(change, PayActivity.class));
        assertEquals(id, pay.getIntent().getStringExtra("orderID"));
        assertTrue(text(pay.getWindow().getDecorView(), R.id.tv_msg).contains("货值 : 200万元"));
        // The server stores the coverage in yuan as a whole number.
        assertEquals("2000000", server("insurance/getByInsuId", "insuId", id).getJSONObject("retmsg").getString("coverage"));
    }

    @Test
    public void paPolicySubmitsAndListsAndOpensPayment() throws Exception {
        signedInUser();
        SafeActivity form = start(SafeActivity.class);
        View screen = form.getWindow().getDecorView();
        fill(screen, R.id.et_person, "李四");
        fill(screen, R.id.et_goods_name, "钢材");
        ((TextView) form.findViewById(R.id.tv_date)).setText("2030-1-15");
        fill(screen, R.id.et_safe_money, "128700"); // x 0.0005 = 64.35
        fill(screen, R.id.et_start_addr, "天津");
        fill(screen, R.id.et_end_addr, "武汉");
        fill(screen, R.id.et_bill_number, "TD001");
        // This form shows the fee with two decimals.
        assertEquals("64.35", text(screen, R.id.tv_money));
        form.findViewById(R.id.tv_submit).performClick();
        PayActivity pay = start(PayActivity.class, opened(form, PayActivity.class));
        assertEquals("64.35", pay.getIntent().getStringExtra("insuFee")); // the toll came back as 6435 fen
        String summary = text(pay.getWindow().getDecorView(), R.id.tv_msg);
        // The date is stored padded, 128,700 yuan shows as 12.87万, and the fee is shown as 64元.
        assertTrue(summary, summary.contains("投保人 : 李四") && summary.contains("起运时间 : 2030-01-15")
                && summary.contains("货值 : 12.87万元") && summary.contains("保费 : 64元"));

        MySafeActivity mine = start(MySafeActivity.class);
        ViewPager pages = mine.findViewById(R.id.viewapger);
        waitFor(() -> pages.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        // The first page of the pager is the list itself.
        ListView all = (ListView) pages.getChildAt(0);
        // Row 0 is already data: unlike the pull-to-refresh lists, this one has no header.
        View row = all.getAdapter().getView(0, null, all);
        assertTrue(screenText(row), screenText(row).contains("钢材"));
        row.findViewById(R.id.tv_pay).performClick();
        PayActivity again = start(PayActivity.class, opened(mine, PayActivity.class));
        assertEquals(pay.getIntent().getStringExtra("orderID"), again.getIntent().getStringExtra("orderID"));
        assertTrue(text(again.getWindow().getDecorView(), R.id.tv_msg).contains("保费 : 64元"));
        PayTest.tap(again.findViewById(R.id.ac_pay_modific_ll)); // a listed policy's payment closes to change it
        assertTrue(again.isFinishing());
    }
}
