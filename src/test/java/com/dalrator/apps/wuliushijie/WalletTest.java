/*
 * Exercises the wallet and money screens against the server reached through AppTest.server. Each
 * test signs in (a fixed phone number or one made by newUser), seeds records with server calls,
 * then opens the screen. Screens are opened directly or as a user would: fromMe clicks an entry of
 * MainActivity's "me" tab and follows the started intent. The screens load asynchronously, so
 * results are awaited with waitFor, and picked results go back through receiveResult. Where
 * nothing should reach the server, a test sleeps 300 ms, idles the main looper, then re-reads the
 * server's count. The helpers at the end read and fill text fields, count list rows apart from
 * header and footer, write small JPEGs, and build a policy record.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dalrator.apps.wuliushijie.AccountTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.activity.CashCouponActivity;
import com.dalrator.apps.wuliushijie.activity.EarnJiluActivity;
import com.dalrator.apps.wuliushijie.activity.EarnYhkActivity;
import com.dalrator.apps.wuliushijie.activity.EarnZfbActivity;
import com.dalrator.apps.wuliushijie.activity.Earnings00Activity;
import com.dalrator.apps.wuliushijie.activity.EarningsActivity;
import com.dalrator.apps.wuliushijie.activity.GiftActivity;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.activity.MainActivity;
import com.dalrator.apps.wuliushijie.activity.MingXiActivity;
import com.dalrator.apps.wuliushijie.activity.MyCdlifeActivity;
import com.dalrator.apps.wuliushijie.activity.MyMessageActivity;
import com.dalrator.apps.wuliushijie.activity.MyWallet;
import com.dalrator.apps.wuliushijie.activity.PayActivity;
import com.dalrator.apps.wuliushijie.activity.PhontSelectActivity;
import com.dalrator.apps.wuliushijie.activity.PictureActivity;
import com.dalrator.apps.wuliushijie.activity.PlanActivity;
import com.dalrator.apps.wuliushijie.activity.SafeDetailActivity;
import com.dalrator.apps.wuliushijie.activity.mine.activity.CreditCardMineActivity;
import com.dalrator.apps.wuliushijie.activity.mine.activity.MyRedPacketActivity;
import com.dalrator.apps.wuliushijie.activity.wei.CDcardActivity;
import com.dalrator.apps.wuliushijie.stubserver.ServerData;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The wallet and money: wallet and bill, recharge, earnings and withdrawal, red packets, coupons, credit card. */
public class WalletTest extends AppTest {

    // ---- the wallet ----

    @Test
    public void walletShowsBalanceAndBillAndPolicyRowOpensItsDetail() throws Exception {
        signIn("13800000009", "123456");
        // The paid policy makes sure the bill holds an insurance charge (投保扣费) row whose detail
        // can be opened.
        String insuId = paidPolicy(PrefUtil.getUserId());
        MyWallet wallet = fromMe(R.id.wo_wallet);
        ListView lv = wallet.findViewById(R.id.lv_refresh);
        // The expected balance is the server's myUA field. The wait needs both the bill rows and
        // tv_money showing that same value.
        String balance = server("user/queryUserById", "id", PrefUtil.getUserId()).getJSONObject("retmsg").getString("myUA");
        waitFor(() -> rows(lv) > 0 && balance.equals(text(wallet, R.id.tv_money)));
        assertTrue(rowText(lv, 0).contains("投保扣费"));
        // Click positions count the list's header, so position 1 is data row 0, the row rowText
        // checked above.
        lv.performItemClick(null, 1, 0);
        Intent detail = nextStarted(wallet);
        assertEquals(SafeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(insuId, detail.getStringExtra("insuId"));
        assertEquals("已支付", detail.getStringExtra("payStatus"));
    }

    @Test
    public void billLoadsFifteenRowsAPageAndRefreshStartsAgain() throws Exception {
        signIn(newUser(""), "123456");
        // Sixteen unpaid recharges of 1.00 up to 16.00. A page holds fifteen, so the first load
        // shows 15, load-more adds the 16th, and refresh drops back to the first page's 15.
        for (int i = 1; i <= 16; i++) server("user/saveRecharge", "userId", PrefUtil.getUserId(), "money", i + ".00");
        MyWallet wallet = fromMe(R.id.wo_wallet);
        ListView lv = wallet.findViewById(R.id.lv_refresh);
        waitFor(() -> rows(lv) == 15);
        assertTrue(rowText(lv, 0).contains("未支付"));
        wallet.onLoadMore();
        waitFor(() -> rows(lv) == 16);
        wallet.onRefresh();
        waitFor(() -> rows(lv) == 15);
    }

    @Test
    public void rechargePreparesWeChatPaymentAndBalanceStays() throws Exception {
        signIn(newUser(""), "123456");
        MyWallet wallet = fromMe(R.id.wo_wallet);
        // The balance text is filled by the load, so its being non-empty marks the load as done.
        waitFor(() -> text(wallet, R.id.tv_money).length() > 0);
        settle();
        ((EditText) wallet.findViewById(R.id.et_money)).setText("12.5");
        click(wallet, R.id.tv_submit);
        // This toast uses a custom view, so its text is read from that view rather than with
        // getTextOfLatestToast.
        waitFor(() -> ShadowToast.getLatestToast() != null
                && screenText(ShadowToast.getLatestToast().getView()).contains("正在打开微信支付"));
        // This endpoint wraps its data in retMsg, not retmsg. Exactly one record exists, with
        // payStatus "0": the recharge is recorded but never paid, since no WeChat payment
        // completes.
        JSONObject bill = server("user/userBill", "userId", PrefUtil.getUserId()).getJSONObject("retMsg");
        assertEquals(1, bill.getInt("total"));
        assertEquals("0", bill.getJSONArray("list").getJSONObject(0).getString("payStatus"));
        // A fresh wallet started from the same intent shows that the unpaid recharge leaves the
        // balance at 0.0.
        MyWallet again = start(MyWallet.class, wallet.getIntent());
        // the layout's label shows until the server's balance replaces it
        waitFor(() -> "0.0".equals(text(again, R.id.tv_money)));
        // an empty or zero amount makes no recharge
        for (String amount : new String[]{"", "0"}) {
            ((EditText) again.findViewById(R.id.et_money)).setText(amount);
            click(again, R.id.tv_submit);
        }
        // The wait gives any request from the empty and zero submits time to land. The bill total
        // staying at 1 shows neither added a record.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server("user/userBill", "userId", PrefUtil.getUserId()).getJSONObject("retMsg").getInt("total"));
    }

    // ---- earnings and withdrawal ----

    @Test
    public void withNothingToWithdrawTheDialogInvitesFriends() throws Exception {
        signIn(newUser(""), "123456");
        EarningsActivity earnings = fromMe(R.id.wo_earnings);
        // A new user's purse is 0.00. Withdrawing then opens a dialog instead of the method
        // choice, and its confirm leads to the gift screen.
        waitFor(() -> text(earnings, R.id.tv_purse).length() > 0);
        assertEquals("0.00", text(earnings, R.id.tv_purse));
        click(earnings, R.id.tv_getmoney);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        GiftActivity gift = follow(earnings);
        assertTrue(text(gift, R.id.tv_link).endsWith("userId=" + PrefUtil.getUserId()));
        click(gift, R.id.tv_share);
        // The gift screen's share opens an AlertDialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void agentWithdrawsToBankCardAndTheNoticeListsIt() throws Exception {
        signIn("13800000008", "123456");
        EarningsActivity earnings = fromMe(R.id.wo_earnings);
        waitFor(() -> text(earnings, R.id.tv_purse).length() > 0);
        // The starting purse is parsed so the later balance can be compared against it after a
        // withdrawal of 10.
        double purse = Double.parseDouble(text(earnings, R.id.tv_purse));
        click(earnings, R.id.tv_getmoney);
        Earnings00Activity choice = follow(earnings);
        click(choice, R.id.tv_yhk);
        EarnYhkActivity bank = follow(choice);
        fill(bank, R.id.et_bank, "中国银行", R.id.et_account, "6222000011112222", R.id.et_open_bank, "北京分行",
                R.id.et_name, "张三", R.id.et_money, "10");
        click(bank, R.id.tv_send_code);
        // The sent code can be read from PrefUtil once the request returns, and the test types it
        // back.
        waitFor(() -> !PrefUtil.getVerifyCode().isEmpty());
        fill(bank, R.id.et_verify_code, PrefUtil.getVerifyCode());
        click(bank, R.id.btn_submit);
        waitFor(bank::isFinishing);
        EarningsActivity after = start(EarningsActivity.class);
        waitFor(() -> text(after, R.id.tv_purse).length() > 0);
        // The reopened purse must be the old one minus the 10 withdrawn. For example, 100.00
        // becomes 90.00, compared within 0.001.
        assertEquals(purse - 10, Double.parseDouble(text(after, R.id.tv_purse)), 0.001);
        MyMessageActivity messages = fromMe(R.id.wo_message);
        click(messages, R.id.my_message_rl_notifacty);
        ListView notices = messages.findViewById(R.id.notifacy_lv);
        waitFor(() -> notices.getCount() > 0);
        // The notices tab lists a withdrawal-review notice first. Clicking it opens the withdrawal
        // records, whose first item shows the amount, the 审核中 status, the bank and the account.
        assertTrue(screenText(notices.getAdapter().getView(0, null, notices)).contains("[提现审核]"));
        notices.performItemClick(null, 0, 0);
        EarnJiluActivity records = follow(messages);
        ListView lv = records.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        assertTrue(String.valueOf(lv.getAdapter().getItem(0)).startsWith("提现 10 元  审核中\n中国银行 6222000011112222"));
    }

    @Test
    public void withdrawalChecksTheAmountAndTheSmsCode() throws Exception {
        signIn("13800000008", "123456");
        // The myPurse extra "20.00" is the withdrawable amount the screen checks against.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EarnZfbActivity.class).putExtra("myPurse", "20.00");
        EarnZfbActivity alipay = start(EarnZfbActivity.class, intent);
        fill(alipay, R.id.et_account, "zs@example.com", R.id.et_name, "张三");
        click(alipay, R.id.btn_submit);
        // The checks run in order: empty amount, non-number ("abc"), 5 under the ten-yuan minimum,
        // then 25 over the purse.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        fill(alipay, R.id.et_money, "abc");
        click(alipay, R.id.btn_submit);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        fill(alipay, R.id.et_money, "5");
        click(alipay, R.id.btn_submit);
        assertEquals("提现金额需大于十元", ShadowToast.getTextOfLatestToast());
        fill(alipay, R.id.et_money, "25");
        click(alipay, R.id.btn_submit);
        // The over-purse case reports the purse as the double 20.0 and puts that same text into
        // the amount field.
        assertEquals("您目前的可提现余额为:20.0元", ShadowToast.getTextOfLatestToast());
        assertEquals("20.0", text(alipay, R.id.et_money));
        click(alipay, R.id.tv_send_code);
        waitFor(() -> !PrefUtil.getVerifyCode().isEmpty());
        // A valid amount of 10 paired with a wrong code (an x in front of the real one). The
        // withdrawal count is read before submitting so it can be compared after.
        fill(alipay, R.id.et_money, "10", R.id.et_verify_code, "x" + PrefUtil.getVerifyCode());
        int before = server("appWithdrawals/getMyWithdrawals", "userId", PrefUtil.getUserId()).getJSONObject("retmsg").getInt("total");
        click(alipay, R.id.btn_submit);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The wrong code keeps the screen open and adds no withdrawal.
        assertFalse(alipay.isFinishing());
        assertEquals(before, server("appWithdrawals/getMyWithdrawals", "userId", PrefUtil.getUserId()).getJSONObject("retmsg").getInt("total"));
    }

    // ---- red packets ----

    @Test
    public void redPacketTabsListUsableUsedAndExpiredOnceEach() throws Exception {
        signIn(newUser(""), "123456");
        String me = PrefUtil.getUserId();
        // Three packets are created. The stub then expires the oldest, and one still usable
        // (status "0") is spent on a saved policy, leaving one usable, one used and one expired.
        for (int i = 0; i < 3; i++) server("redEnvelope/form", "createUser", me, "operate", "0", "client", "app");
        ServerData.expireOldestRedPacket(me);
        String used = server("redEnvelope/list", "createUser", me, "status", "0").getJSONObject("retmsg")
                .getJSONArray("list").getJSONObject(0).getString("id");
        String insuId = server("insurance/saveInsu", policyFields(me)).getString("retmsg");
        server("redEnvelope/form", "operate", "1", "id", used, "updateUser", me, "correlateModule", "insurance", "correlateId", insuId);
        MyRedPacketActivity packets = fromMe(R.id.wo_red_packet);
        ViewPager pager = packets.findViewById(R.id.myred_packet_viewPager);
        int[] tabs = {R.id.myred_packet_rl_new, R.id.myred_packet_rl_old, R.id.myred_packet_rl_no};
        for (int i = 0; i < 3; i++) {
            packets.findViewById(tabs[i]).performClick();
            // Each tab click swaps the pager's page. Idling, waiting for the adapter, then another
            // short sleep and idle let the page's load land before its rows are counted.
            shadowOf(Looper.getMainLooper()).idle();
            ListView lv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.lv);
            waitFor(() -> lv.getAdapter() != null);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("tab " + i, 1, rows(lv));
        }
        // Having shown all three tabs, the user has no packets left with readed "0".
        assertEquals(0, server("redEnvelope/list", "createUser", me, "readed", "0").getJSONObject("retmsg").getInt("total"));
    }

    @Test
    public void payPicksAUsableRedPacketAndPaysTenLess() throws Exception {
        signIn(newUser(""), "123456");
        server("redEnvelope/form", "createUser", PrefUtil.getUserId(), "operate", "0", "client", "app");
        // The fee extra is 60. After a packet is picked, the asserted price drops to 50元, 10 less.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("fromhere", "toutao")
                .putExtra("insuFee", "60").putExtra("coverage", "100000").putExtra("productType", "国内货运")
                .putExtra("orderID", "1").putExtra("expectStartTime", "2030-01-01 00:00:00");
        PayActivity pay = start(PayActivity.class, intent);
        click(pay, R.id.ac_pay_use);
        // The picker's intent is started by hand so the result it returns can be fed back to
        // PayActivity.
        Intent pick = nextStarted(pay);
        MyRedPacketActivity packets = start(MyRedPacketActivity.class, pick);
        ListView lv = packets.findViewById(R.id.lv);
        waitFor(() -> rows(lv) == 1);
        settle();
        // Position 1 is the first data row below the list header. Picking it finishes the picker
        // with a redPacketId extra.
        lv.performItemClick(null, 1, 0);
        assertTrue(packets.isFinishing());
        Intent result = shadowOf(packets).getResultIntent();
        assertTrue(!result.getStringExtra("redPacketId").isEmpty());
        shadowOf(pay).receiveResult(pick, shadowOf(packets).getResultCode(), result);
        assertEquals("50元", text(pay, R.id.ac_pay_now_money));
    }

    @Test
    public void sharingTheAppClaimsARedPacketFirstThenAgain() throws Exception {
        signIn(newUser(""), "123456");
        MainActivity main = start(MainActivity.class);
        // the first claim's popup, then the popup of a later one
        for (int popup : new int[]{R.id.ac_main_all_ivcancle, R.id.ac_main_again_ivcancle}) {
            click(main, R.id.ac_main_all_ivshare);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(sheet).clickOnItem(0);
            sheet.dismiss();
            waitFor(() -> latestPopup() != null && latestPopup().isShowing()
                    && latestPopup().getContentView().findViewById(popup) != null);
            latestPopup().dismiss();
        }
        MyRedPacketActivity packets = start(MyRedPacketActivity.class);
        ListView usable = packets.findViewById(R.id.lv);
        // Both claims produced a usable packet, so the list holds two data rows.
        waitFor(() -> rows(usable) == 2);
    }

    // ---- cash coupons ----

    @Test
    public void planTakesTheCouponAndListsIt() throws Exception {
        // Signed out, the plan's button leads to LoginActivity.
        PlanActivity signedOut = fromMe(R.id.wo_plan);
        click(signedOut, R.id.iv);
        assertEquals(LoginActivity.class.getName(), nextStarted(signedOut).getComponent().getClassName());
        signIn(newUser(""), "123456");
        PlanActivity plan = start(PlanActivity.class);
        click(plan, R.id.iv);
        Intent[] opened = new Intent[1];
        // After sign-in, the started screen appears only once a request returns. The one-slot
        // array lets the lambda keep the intent it polled for.
        waitFor(() -> (opened[0] = nextStarted(plan)) != null);
        CashCouponActivity coupons = start(CashCouponActivity.class, opened[0]);
        ListView lv = coupons.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());
        // Taking the plan gives exactly one coupon, listed as 代金券 ¥50.
        assertTrue(String.valueOf(lv.getAdapter().getItem(0)).startsWith("代金券 ¥50"));
    }

    // ---- credit card ----

    @Test
    public void creditCardTakesProfileAndPhotosAndShowsThemAgain() throws Exception {
        signIn(newUser(""), "123456");
        CreditCardMineActivity card = fromMe(R.id.wo_credit_card);
        // The short sleep and idle run the screen's start-up work before the fields are filled.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        fill(card, R.id.creditCard_et_mine, "李四", R.id.creditCard_id_card, "110101199001011234",
                R.id.creditCard_driver_card, "D12345", R.id.creditCard_mine_phone, "13912345678",
                R.id.creditCard_home_address, "北京市朝阳区", R.id.creditCard_emergency_name, "王五",
                R.id.creditCard_emergency_phone, "13987654321");
        // the album for the front side, as Android hands back a picked file
        click(card, R.id.creditCard_left_card);
        // The album option of the photo popup must start ACTION_PICK. A real 8×8 JPEG is handed
        // back as a file Uri.
        popupClick(R.id.layout_photo_pw);
        Intent album = nextStarted(card);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picked = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg"));
        shadowOf(card).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // With only the front photo set, saving stops at the both-sides reminder.
        click(card, R.id.creditCard_submit);
        assertEquals(card.getString(R.string.mine_both_sides), ShadowToast.getTextOfLatestToast());
        // the camera for the back side: it writes where the app asked. Android 11+ would first turn the file
        // address into a media one for an app targeting 28; the host has no media provider, so it is left as is.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = android.os.Build.VERSION_CODES.R;
        // Camera permission and mounted external storage are set before the click that opens the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(card, R.id.creditCard_right_card);
        popupClick(R.id.layout_takePhoto_pw);
        Intent camera = nextStarted(card);
        // The camera's output address comes from the app's own EXTRA_OUTPUT. The test writes the
        // photo there and returns RESULT_OK with no data, as a camera writing to a given file
        // does.
        Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        picture(new File(out.getPath()));
        shadowOf(card).receiveResult(camera, Activity.RESULT_OK, null);
        click(card, R.id.creditCard_submit);
        waitFor(card::isFinishing);
        CreditCardMineActivity again = start(CreditCardMineActivity.class);
        // The reopened screen shows 修改 on its button once the saved record loads. The saved fields
        // come back, and the server holds both photo fields non-empty.
        waitFor(() -> "修改".equals(text(again, R.id.creditCard_submit)));
        assertEquals("李四", text(again, R.id.creditCard_et_mine));
        assertEquals("13987654321", text(again, R.id.creditCard_emergency_phone));
        JSONObject saved = server("creditCard/get", "userId", PrefUtil.getUserId()).getJSONObject("retmsg");
        assertTrue(!saved.getString("certificate").isEmpty() && !saved.getString("certificates").isEmpty());
    }

    @Test
    public void creditCardChecksItsFieldsBeforeSaving() throws Exception {
        // Signed out, saving leads to LoginActivity before any field is checked.
        CreditCardMineActivity signedOut = start(CreditCardMineActivity.class);
        click(signedOut, R.id.creditCard_submit);
        assertEquals(LoginActivity.class.getName(), nextStarted(signedOut).getComponent().getClassName());
        signIn(newUser(""), "123456");
        CreditCardMineActivity card = start(CreditCardMineActivity.class);
        click(card, R.id.creditCard_submit);
        // With every field empty, the name check fails first.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(card, R.id.creditCard_et_mine, "李四", R.id.creditCard_id_card, "110101199001011234",
                R.id.creditCard_driver_card, "D12345", R.id.creditCard_mine_phone, "12345",
                R.id.creditCard_home_address, "北京市朝阳区", R.id.creditCard_emergency_name, "王五",
                R.id.creditCard_emergency_phone, "13987654321");
        click(card, R.id.creditCard_submit);
        // A five-digit phone number fails the phone check.
        assertEquals(card.getString(R.string.mine_true_phone), ShadowToast.getTextOfLatestToast());
        fill(card, R.id.creditCard_mine_phone, "13912345678");
        click(card, R.id.creditCard_ll_choose);
        // With a valid phone and a click on creditCard_ll_choose, saving still stops at the
        // agreement toast and the screen stays open.
        click(card, R.id.creditCard_submit);
        assertEquals(card.getString(R.string.mine_please_agree), ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
    }

    // ---- screens nothing starts ----

    @Test
    public void screensWithNoEntryRunWhenTheHostStartsThem() throws Exception {
        // MingXiActivity's list shows, and its back button finishes it.
        MingXiActivity details = start(MingXiActivity.class);
        assertTrue(details.findViewById(R.id.mingxi_pulltorefresh).isShown());
        click(details, R.id.mingxi_img_back);
        assertTrue(details.isFinishing());

        CDcardActivity cdCard = start(CDcardActivity.class);
        // cd_jh on the card screen opens MyCdlifeActivity, which stays open.
        click(cdCard, R.id.cd_jh);
        MyCdlifeActivity activation = follow(cdCard);
        assertFalse(activation.isFinishing());

        File photo = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg"));
        // init runs before the picture callback below.
        VideoPresenters.getInstant().init();
        // the camera screen reports the picture it took
        galdavo.camera.PictureProxy.getInstant().Success(photo.getPath(), cdCard);
        // The reported photo opens PhontSelectActivity. Its ok button passes the same path on to
        // PictureActivity as cropImagePath.
        Intent shown = nextStarted(cdCard);
        assertEquals(PhontSelectActivity.class.getName(), shown.getComponent().getClassName());
        PhontSelectActivity select = start(PhontSelectActivity.class, shown);
        click(select, R.id.tv_ok);
        Intent post = nextStarted(select);
        assertEquals(PictureActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(photo.getPath(), post.getStringExtra("cropImagePath"));
    }

    // ---- helpers ----

    /** Opens an entry of the "me" tab of MainActivity and starts the screen it opens. */
    private static <T extends Activity> T fromMe(int entry) throws Exception {
        // A fresh MainActivity is started on every call, so each entry is clicked from a new "me"
        // tab.
        MainActivity main = start(MainActivity.class);
        AccountTest.meTab(main).findViewById(entry).performClick();
        return follow(main);
    }

    private static PopupWindow latestPopup() {
        // The shadow app's most recent PopupWindow; before any popup it is null, which
        // latestPopup() != null checks for.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void popupClick(int id) {
        // Throws NullPointerException if no popup has shown or its content lacks the id.
        latestPopup().getContentView().findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        // The view must be a TextView (an EditText is one). Any other view throws
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void fill(Activity a, Object... idAndText) {
        // Arguments come in id and text pairs. For example, (et_money, "10") sets one field, while
        // an odd count fails on the last id with ArrayIndexOutOfBoundsException.
        for (int i = 0; i < idAndText.length; i += 2) {
            ((EditText) a.findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
        }
    }

    /** Data rows of an XListView (without its header and footer). */
    private static int rows(ListView lv) {
        // A null adapter counts as 0 so waitFor can poll before the load. For example, 17 adapter
        // items with one header and one footer give 15 data rows.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static String rowText(ListView lv, int row) {
        // The row is a data index; adding the header count makes row 0 the first data row.
        return screenText(lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv));
    }

    private static File picture(File f) throws Exception {
        // Parent folders are made first so the stream can open a file in the cache or camera path.
        f.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8×8 ARGB bitmap saved as JPEG at quality 90 gives the screens a real decodable
            // image. The same file is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private static String[] policyFields(String userId) {
        // Alternating keys and values for insurance/saveInsu, with a fee of 30 and a start time
        // set in the future.
        return new String[]{"userId", userId, "insuCompany", "人保财险", "productType", "国内货运", "insuType", "基本险",
                "coverage", "100000", "insuFee", "30", "holderName", "李四", "insureName", "李四", "goodsName", "机床",
                "departure", "北京", "destination", "上海", "expectStartTime", "2030-01-01 00:00:00"};
    }

    /** A policy saved and paid from the wallet, as the insurance screens do; returns its id. */
    private static String paidPolicy(String userId) throws Exception {
        // saveInsu returns the new id as the retmsg string, and user/IUAP is given that same id.
        String insuId = server("insurance/saveInsu", policyFields(userId)).getString("retmsg");
        server("user/IUAP", "userId", userId, "insuId", insuId);
        return insuId;
    }
}
