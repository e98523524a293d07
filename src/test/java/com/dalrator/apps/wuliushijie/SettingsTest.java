/*
 * Drives the settings screen and the personal information screen under Robolectric, using AppTest
 * helpers and AccountTest.click. One test starts settings signed out and checks where its
 * member-only entries lead. Another signs in a new user and seeds a collected order through the
 * server before opening settings. It then walks favourites, feedback, the service call, the QR
 * code, the version screen and the share sheet in turn, asserting each screen's result. The last
 * test opens the gender popup and checks the chosen value reaches the screen.
 */
package com.dalrator.apps.wuliushijie;

import static com.dalrator.apps.wuliushijie.AccountTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.activity.PersonalInformationActivity;
import com.dalrator.apps.wuliushijie.activity.SettingActivity;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's entries and the profile's gender popup. */
public class SettingsTest extends AppTest {

    @Test
    public void signedOutEntriesSendToLogin() {
        SettingActivity setting = start(SettingActivity.class);
        // These three entries need an account, so with nobody signed in each click must start
        // LoginActivity. The intent is checked right after its own click.
        for (int id : new int[]{R.id.rl_favorite_ac_set, R.id.rl_shenhe_ac_set, R.id.rl_suggest_ac_set}) {
            click(setting, id);
            assertEquals(LoginActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        }
    }

    @Test
    public void favouritesFeedbackPhoneQrVersionAndShare() throws Exception {
        String phone = newUser("车主");
        signIn(phone, "123456");
        String me = PrefUtil.getUserId();
        // The saved order's id is not returned here, so it is read back from the first page of the
        // user's orders (page 1, size 10) and then collected, leaving exactly one favourite.
        server("orderList/saveOrderList", "userID", me, "startAddr", "广州市", "endAddr", "长沙市", "orderTypeID", "0");
        String orderId = server("orderList/selectAllOrderListByPage", "userID", me, "pageNum", "1", "pageSize", "10")
                .getJSONObject("retmsg").getJSONArray("list").getJSONObject(0).getString("id");
        server("orderList/collOrderRecord", "userId", me, "orderId", orderId);

        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_favorite_ac_set);
        Activity favourites = follow(setting);
        ListView lv = favourites.findViewById(R.id.lv);
        // The favourites list fills asynchronously. Polling waits until an adapter exists and
        // holds the one collected order, shown as start and end joined by an arrow.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        assertEquals("广州市 → 长沙市", lv.getAdapter().getItem(0));

        click(setting, R.id.rl_suggest_ac_set);
        Activity suggest = follow(setting);
        // With the feedback box empty, submit only shows a reminder toast.
        click(suggest, R.id.iv_submit);
        assertEquals("亲,请填写您对我们的意见!", ShadowToast.getTextOfLatestToast());
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("希望增加冷链专线");
        click(suggest, R.id.iv_submit);
        // Once text is typed, the thanks toast comes only after the submit's request returns, so
        // it is polled rather than read at once.
        waitFor(() -> "谢谢您的宝贵意见".equals(ShadowToast.getTextOfLatestToast()));

        // CALL_PHONE is granted before the click. The started intent must be ACTION_CALL on "tel:"
        // plus the servicePhoneNum string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(setting, R.id.rl_servicetel_ac_set);
        Intent call = nextStarted(setting);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + setting.getString(R.string.servicePhoneNum), call.getDataString());

        click(setting, R.id.rl_gift_ac_set);
        Activity qr = follow(setting);
        // The gift screen's text carries the signed-in user's id as a userId= parameter.
        assertTrue(screenText(qr.getWindow().getDecorView()).contains("userId=" + me));

        click(setting, R.id.rl_versions_ac_set);
        Activity version = follow(setting);
        assertTrue(screenText(version.getWindow().getDecorView()).contains("版本"));

        click(setting, R.id.iv_share_ac_setting);
        // Share opens an AlertDialog list whose first entry is 微信好友.
        AlertDialog sheet = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("微信好友", shadowOf(sheet).getItems()[0].toString());
    }

    @Test
    public void profileGenderPopupSetsGender() {
        // No sign-in is needed here. The gender choice opens as a PopupWindow, and clicking its
        // women option writes 女 into tv_gender.
        PersonalInformationActivity info = start(PersonalInformationActivity.class);
        click(info, R.id.ll_gender);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.women).performClick();
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_gender)).getText().toString());
    }
}
