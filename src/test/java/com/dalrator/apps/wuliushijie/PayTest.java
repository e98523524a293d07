/*
 * Robolectric tests of paying for a policy, checked against the server's copy of the policy and of
 * the user's balance. Each test builds a policy with SafeTest.policyToPay, which fills the
 * domestic insurance form and returns the PayActivity it opened. payFromWallet picks the wallet
 * row, confirms, and answers the password dialog. The tests then wait on the activity or a toast,
 * and re-read the server record. The static helpers here are reused by SafeTest's tests.
 */
package com.dalrator.apps.wuliushijie;

import static com.dalrator.apps.wuliushijie.SafeTest.opened;
import static com.dalrator.apps.wuliushijie.SafeTest.policyToPay;
import static com.dalrator.apps.wuliushijie.SafeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.activity.MyWallet;
import com.dalrator.apps.wuliushijie.activity.PayActivity;
import com.dalrator.apps.wuliushijie.activity.PayPasswordActivity;
import com.dalrator.apps.wuliushijie.activity.mine.activity.MyRedPacketActivity;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Paying a policy: from the wallet with the pay password, setting that password, WeChat with a red packet. */
public class PayTest extends AppTest {

    /** Clicks and lets the click settle (ButterKnife's listeners drop a second click until the looper runs). */
    static void tap(View v) {
        v.performClick();
        // Without this idle the next tap in the same test is dropped, so every tap in a sequence
        // goes through here.
        ShadowLooper.idleMainLooper();
    }

    static JSONObject policy(PayActivity pay) throws Exception {
        // The orderID extra of the payment screen is the policy's insuId, and retmsg holds the
        // record itself.
        return server("insurance/getByInsuId", "insuId", pay.getIntent().getStringExtra("orderID")).getJSONObject("retmsg");
    }

    static double balance() throws Exception {
        // myUA is the balance field; the wallet test compares it before and after paying.
        return server("user/queryUserById", "id", PrefUtil.getUserId()).getJSONObject("retmsg").getDouble("myUA");
    }

    /** Chooses the wallet, confirms, and types this password into the dialog that asks for it. */
    static void payFromWallet(PayActivity pay, String password) throws Exception {
        // Clears old dialogs so the wait below can only be met by the password dialog this payment
        // opens.
        ShadowAlertDialog.reset();
        tap(pay.findViewById(R.id.ll_zfb));
        tap(pay.findViewById(R.id.ac_pay_sure_ll));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void walletPaymentPaysThePolicy() throws Exception {
        // Coverage 100 (in units of 10,000 yuan) is 1,000,000 yuan, and 1,000,000 x 0.00024 = 240,
        // the fee expected below.
        signIn("13800000008", "123456"); // VIP agent: rate 0.00024
        double before = balance();
        PayActivity pay = policyToPay("100", "240.0");
        payFromWallet(pay, "123456");
        waitFor(pay::isFinishing);
        assertEquals("已支付", policy(pay).getString("payStatus"));
        // Compared with a tolerance because the balance is read as a double.
        assertEquals(before - 240, balance(), 0.001);
    }

    @Test
    public void payPasswordIsSetFirstThenCheckedThenBalanceTooLow() throws Exception {
        // A fresh user has no pay password, so confirming the wallet opens PayPasswordActivity
        // instead of the password dialog.
        String phone = SafeTest.signedInUser();
        PayActivity pay = policyToPay("100", "300.0");
        tap(pay.findViewById(R.id.ll_zfb));
        tap(pay.findViewById(R.id.ac_pay_sure_ll));
        PayPasswordActivity set = start(PayPasswordActivity.class, opened(pay, PayPasswordActivity.class));
        ((TextView) set.findViewById(R.id.et_phone_num)).setText(phone);
        tap(set.findViewById(R.id.tv_send_code));
        // The code sent is read back from PrefUtil once it arrives, so the form can be filled with
        // it.
        waitFor(() -> !PrefUtil.getVerifyCode().isEmpty());
        ((EditText) set.findViewById(R.id.et_phone_code)).setText(PrefUtil.getVerifyCode());
        ((EditText) set.findViewById(R.id.et_password)).setText("654321");
        tap(set.findViewById(R.id.tv_register));
        waitFor(set::isFinishing);

        // A wrong password shows a toast and leaves its dialog open, hence the dismiss before the
        // second try.
        payFromWallet(pay, "000000");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).dismiss();
        payFromWallet(pay, "654321"); // a new user's wallet is empty
        // With too little balance the app sends the user to MyWallet and the policy stays unpaid.
        opened(pay, MyWallet.class);
        assertTrue(ShadowToast.showedToast("余额不足,请先充值"));
        assertEquals("未支付", policy(pay).getString("payStatus"));
    }

    @Test
    public void redPacketLowersTheFeeAndWeChatNeverPays() throws Exception {
        SafeTest.signedInUser();
        // Creates a red packet for this user on the server before the policy exists, so the picker
        // has one to list.
        server("redEnvelope/form", "createUser", PrefUtil.getUserId());
        // 200 x 10,000 = 2,000,000 yuan x 0.0003 = 600.
        PayActivity pay = policyToPay("200", "600.0");
        tap(pay.findViewById(R.id.ac_pay_use));
        Intent pickRed = opened(pay, MyRedPacketActivity.class);
        MyRedPacketActivity red = start(MyRedPacketActivity.class, pickRed);
        ViewPager pages = red.findViewById(R.id.myred_packet_viewPager);
        ListView list = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2); // header + packet + footer
        settle();
        // Position 1 is the packet, past the header row at 0.
        list.performItemClick(null, 1, 1);
        // Hands the picker's result intent back to the payment screen as the answer to the pickRed
        // request.
        shadowOf(pay).receiveResult(pickRed, 0, shadowOf(red).getResultIntent());
        // The 10-yuan packet takes 600 down to 590.
        assertEquals("590元", text(pay.getWindow().getDecorView(), R.id.ac_pay_now_money));

        tap(pay.findViewById(R.id.ll_wx));
        tap(pay.findViewById(R.id.ac_pay_sure_ll));
        // WeChat payment goes no further than this toast in the test, so the policy stays unpaid,
        // while the server already links the 10-yuan packet.
        waitFor(() -> "正在打开微信支付...".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject policy = policy(pay);
        assertEquals("未支付", policy.getString("payStatus"));
        assertEquals("10", policy.getJSONObject("redEnvelope").getString("quota"));
    }
}
