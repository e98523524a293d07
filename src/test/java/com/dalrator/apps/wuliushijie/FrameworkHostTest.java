/*
 * Robolectric tests drive the framework's host activities and its broadcast-based media and event
 * plumbing, asserting on the views, toasts, dialogs, preferences and session state they leave
 * behind. A framework page is opened by committing "next_ui" preferences and then starting
 * UIViewAcitivity, and small helpers resolve views by resource name. The registration test runs a
 * local HttpServer and points EngineConfig.baseUrl at it, restoring the old value in a finally
 * block. Static state such as AppConfig.loggedIn, ModuleFlags.showGoods and registered listeners
 * is shared across tests, so tests set it before starting a screen and reset it afterwards.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalrator.sdk.callback.ImageCallback;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.AppEngine;
import com.dalrator.sdk.engine.DbManager;
import com.dalrator.sdk.engine.EngineConfig;
import com.dalrator.sdk.engine.broker.MediaAsyncLoader;
import com.dalrator.sdk.engine.broker.media.BackMediaHandler;
import com.dalrator.sdk.engine.entity.ParentEntity;
import com.dalrator.sdk.session.SessionHolder;
import com.dalrator.sdk.system.event.DalratorEvent;
import com.dalrator.sdk.system.event.DalratorEventListener;
import com.dalrator.sdk.ui.module.common.ModuleFlags;
import com.dalrator.sdk.ui.stage.DalratorFavorites;
import com.dalrator.sdk.ui.stage.DalratorShowConfig;
import com.dalrator.sdk.ui.stage.LoginActivity;
import com.dalrator.sdk.ui.stage.LoginUiActivity;
import com.dalrator.sdk.ui.stage.base.UIViewAcitivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The framework's host screens (page, web login, login/register pager, favourites, config) and its media event handler. */
public class FrameworkHostTest extends AppTest {

    /** A framework page as PageOpener opens it: the "next_ui" settings name its type and item. */
    private static UIViewAcitivity openPage(int type, long itemId) {
        // commit() writes synchronously, so the values are already stored when the page reads them
        // while it is created; parentId is always 1 here.
        RuntimeEnvironment.getApplication().getSharedPreferences("next_ui", 0).edit()
                .putInt("type", type).putLong("itemId", itemId).putLong("parentId", 1L).commit();
        return start(UIViewAcitivity.class);
    }

    /**
     * The id name is resolved against the activity's own package at run time, so one helper serves
     * every activity in these tests.
     */
    private static String text(Activity a, String id) {
        return ((TextView) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).getText().toString();
    }

    private static void type(Activity a, String id, String value) {
        ((EditText) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).setText(value);
    }

    private static void tap(Activity a, String id) {
        a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName())).performClick();
    }

    @Test
    public void pageShowsPayResultAndClosesOnBack() {
        UIViewAcitivity page = openPage(100010, 42L);
        assertTrue(page.getModule() != null && page.getModule().getParent() != null);

        // A cancelled result whose "pay_result" extra is "cancel" should make the page show an
        // alert with the user-cancelled message.
        shadowOf(page).callOnActivityResult(1, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("用户取消了支付", shadowOf(dialog).getMessage().toString());

        // The back key closes the page rather than going back inside it.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void webLoginSignsInOrClosesThePage() {
        UIViewAcitivity page = openPage(100010, 43L);
        // The test calls the WebViewClient callbacks itself, so the URL only has to match what the
        // activity loads.
        String url = "http://127.0.0.1:1/ayrest/weblogin";
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("weburl", url));
        WebView web = login.findViewById(login.getResources().getIdentifier("login_activity_webview", "id", login.getPackageName()));
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The login window starts fully transparent and turns opaque only once onPageFinished has
        // run.
        assertEquals(0f, login.getWindow().getAttributes().alpha, 0f);
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        assertEquals(1f, login.getWindow().getAttributes().alpha, 0f);

        // The cookie must be set before the success URL arrives, because success copies it into
        // the "aycookie" preference and the session's Cookie header.
        CookieManager.getInstance().setCookie(url, "sid=7");
        client.shouldOverrideUrlLoading(web, "ay-login://loginSuccess");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Success finishes only the login screen; the failure case below also finishes the page
        // beneath it.
        assertTrue(AppConfig.loggedIn && login.isFinishing() && !page.isFinishing());
        assertEquals("sid=7", AppEngine.preferences.getString("aycookie", null));
        assertEquals("sid=7", SessionHolder.getHeaders().get("Cookie"));

        LoginActivity again = start(LoginActivity.class, new Intent().putExtra("weburl", url));
        WebView againWeb = again.findViewById(web.getId());
        shadowOf(againWeb).getWebViewClient().shouldOverrideUrlLoading(againWeb, "ay-login://loginFailed");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!AppConfig.loggedIn && again.isFinishing() && page.isFinishing());
    }

    @Test
    public void loginPagerChecksFormsAndRegistersThroughTheServer() throws Exception {
        // The server handler runs on another thread, so additions to this list are synchronized.
        final List<String> posts = new ArrayList<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // The "\\A" delimiter makes the whole body a single token, and decoding it lets the
            // assertions match plain text such as nickName=小王.
            String body = URLDecoder.decode(new Scanner(x.getRequestBody(), "UTF-8").useDelimiter("\\A").next(), "UTF-8");
            synchronized (posts) { posts.add(x.getRequestURI().getPath() + "?" + body); }
            // The app reads result 0 as success: the submit with code 000000 gets 1 and the
            // failure toast, while the submit with code 123456 gets 0 and moves the pager to page
            // 2.
            byte[] answer = ("{\"result\":" + (body.contains("code=000000") ? 1 : 0) + "}").getBytes("UTF-8");
            x.sendResponseHeaders(200, answer.length);
            x.getResponseBody().write(answer);
            x.close();
        });
        server.start();
        String url = EngineConfig.baseUrl;
        // Port 0 made the server pick a free port, and it is read back here.
        EngineConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // Registration is expected to end in a logged-in session, so the test starts logged out.
        AppConfig.loggedIn = false;
        try {
            openPage(100010, 44L);
            LoginUiActivity ui = start(LoginUiActivity.class);
            ViewPager pager = ui.findViewById(ui.getResources().getIdentifier("login_viewpager", "id", ui.getPackageName()));
            // Tapping login with empty phone and password fields only shows a toast.
            tap(ui, "login_viewpager_1_login_layout");
            assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());

            // "Forgot password" reuses pager page 1 with a confirm button; "has id" followed by
            // "registration" switches the same button back to register.
            tap(ui, "login_viewpager_1_forget_psd");
            assertEquals(1, pager.getCurrentItem());
            assertEquals("确定", text(ui, "login_viewpager_2_register"));
            tap(ui, "login_viewpager_2_hasid");
            tap(ui, "registration");
            assertEquals("注册", text(ui, "login_viewpager_2_register"));

            type(ui, "login_viewpager_2_phone_name", "13911112222");
            type(ui, "login_viewpager_2_code_num", "000000");
            type(ui, "login_viewpager_2_psd_value", "123456");
            type(ui, "login_viewpager_2_psd_value_ag", "654321");
            tap(ui, "login_viewpager_2_register_layout");
            // The mismatched repeat password is rejected before any request is sent, which is why
            // posts holds only two requests by the time index 1 is read.
            assertEquals("请检查手机号、验证码和密码", ShadowToast.getTextOfLatestToast());
            type(ui, "login_viewpager_2_psd_value_ag", "123456");
            tap(ui, "login_viewpager_2_register_layout");
            // Submitting goes through the server asynchronously, so the test polls for the toast
            // instead of asserting at once.
            waitFor(() -> "提交失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, pager.getCurrentItem());
            type(ui, "login_viewpager_2_code_num", "123456");
            tap(ui, "login_viewpager_2_register_layout");
            waitFor(() -> pager.getCurrentItem() == 2);
            // Index 0 is the failed 000000 submit and index 1 is the accepted one.
            assertTrue(posts.get(1).startsWith("/ayrest/register?") && posts.get(1).contains("phone=13911112222")
                    && posts.get(1).contains("password=123456"));

            type(ui, "login_viewpager_3_lastname", "王");
            type(ui, "login_viewpager_3_display_enter", "小王");
            tap(ui, "login_viewpager_3_register_layout");
            // The profile form refuses to submit until a birthday is chosen.
            assertEquals("请填写姓、昵称和生日", ShadowToast.getTextOfLatestToast());
            tap(ui, "login_viewpager_3_birth_choose");
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so month 4 is shown as 05 in "1990-05-06".
            picker.updateDate(1990, 4, 6);
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            // The picker's click listener posts work to the main looper; idling runs it before the
            // label is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("1990-05-06", text(ui, "login_viewpager_3_birth_choose"));
            tap(ui, "login_viewpager_3_register_layout");
            // A successful profile post finishes the activity and leaves the session logged in
            // with the nickname as the user's name.
            waitFor(ui::isFinishing);
            assertTrue(posts.get(2).startsWith("/ayrest/profile?") && posts.get(2).contains("nickName=小王")
                    && posts.get(2).contains("birthday=1990-05-06"));
            assertTrue(SessionHolder.isLoggedIn());
            assertEquals("小王", SessionHolder.getCurrentUser().getName());
        } finally {
            AppConfig.loggedIn = false;
            EngineConfig.baseUrl = url;
            server.stop(0);
        }
    }

    @Test
    public void favoritesTabsSwitchThePageTheyShow() {
        // The favourites screen reads this flag once and clears it, as the assertion below checks.
        ModuleFlags.showGoods = true;
        DalratorFavorites fav = start(DalratorFavorites.class);
        TabHost tabs = fav.getTabHost();
        assertEquals(View.VISIBLE, fav.findViewById(fav.getResources().getIdentifier("favorites_goods", "id", fav.getPackageName())).getVisibility());
        assertEquals(View.GONE, fav.findViewById(fav.getResources().getIdentifier("favorites_yaoyiyao", "id", fav.getPackageName())).getVisibility());
        assertFalse(ModuleFlags.showGoods);
        assertEquals("ONE", tabs.getCurrentTabTag());

        // Each tab button selects its tag and stores the matching page type in preferences: goods
        // gives FOUR and 100036, flyer gives THREE and 100014.
        tap(fav, "favorites_goods");
        assertEquals("FOUR", tabs.getCurrentTabTag());
        assertEquals(100036, AppEngine.preferences.getInt("type", 0));
        tap(fav, "favorites_flyer");
        assertEquals("THREE", tabs.getCurrentTabTag());
        assertEquals(100014, AppEngine.preferences.getInt("type", 0));
    }

    @Test
    public void configScreenListsEverySetting() {
        AppConfig.loggedIn = true;
        DalratorShowConfig config = start(DalratorShowConfig.class);
        String shown = text(config, "showconfig");
        // Each setting appears as "name = value;" followed by a blank line.
        assertTrue(shown, shown.contains("loggedIn = true;\n\n") && shown.contains("screenWidth = " + AppConfig.screenWidth + ";"));
        // split drops trailing empty strings, so a text ending in ";\n\n" splits into exactly one
        // piece per setting and should match the declared field count.
        assertEquals(com.dalrator.sdk.config.ConfigFields.class.getDeclaredFields().length, shown.split(";\n\n").length);
        AppConfig.loggedIn = false;
    }

    /** Records what the handler hands the loader, as the screen showing the pictures would receive it. */
    static class RecordingLoader extends MediaAsyncLoader {
        final List<String> loads = new ArrayList<String>();

        RecordingLoader() { super("/tmp"); }

        @Override
        public void loadMedia(String name, Long id, String fileName, String time, ImageCallback callback) {
            // Missing values show up as "null" through string concatenation, as in
            // "9103:null:null".
            loads.add(id + ":" + fileName + ":" + time);
        }
    }

    @Test
    public void mediaHandlerListsAParentsMediaAndLoadsAnItemsFile() {
        Context app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = DbManager.itemDao.getDatabase();
        // INSERT OR REPLACE keeps the fixed _id values from clashing with rows left by an earlier
        // run.
        String insert = "INSERT OR REPLACE INTO ITEM (_id, PARENT_ID, TYPE, SUBTITLE, TIME, MY_ORDER) VALUES (?,?,?,?,?,?)";
        db.execSQL(insert, new Object[]{9101L, 9100L, AppConfig.mediaItemType, "a.jpg", "t1", 1});
        db.execSQL(insert, new Object[]{9102L, 9100L, AppConfig.mediaItemType, "b.jpg", "t2", 2});
        // This row has a non-media type, so the handler's list for parent 9100 counts only the two
        // media rows, giving size 2.
        db.execSQL(insert, new Object[]{9103L, 9100L, "text", "c.txt", "t3", 3});
        RecordingLoader loader = new RecordingLoader();
        BackMediaHandler handler = new BackMediaHandler(loader, app);
        ShadowLog.clear();

        // The item count is logged under the "Mount" tag once the main looper has run the queued
        // work.
        handler.prepareMedia(app, new ParentEntity(9100L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9100的itemIdlist的size:2", ShadowLog.getLogsForTag("Mount").get(0).msg);

        // Item 9102 is a media row and resolves to b.jpg and t2; item 9103 still reaches the
        // loader, but with null file name and time.
        for (long id : new long[]{9102L, 9103L}) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("img_update_event")
                    .putExtra("event_serliazation", new DalratorEvent(1, id, new ParentEntity(9100L)).serialize()));
        }
        // LocalBroadcastManager delivers on the main looper, so nothing is recorded until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[9102:b.jpg:t2, 9103:null:null]", loader.loads.toString());
        // Unregistering keeps this receiver from hearing broadcasts sent by later tests.
        handler.unregister(app);
    }

    @Test
    public void eventListenersHearTheirActionUntilUnregistered() {
        Context app = RuntimeEnvironment.getApplication();
        final List<String> heard = new ArrayList<String>();
        DalratorEventListener listener = new DalratorEventListener() {
            @Override
            public void onEvent(DalratorEvent event) {
                // Each event is recorded as type:itemId:entityId, with null when the event has no
                // entity.
                heard.add(event.getType() + ":" + event.getItemId() + ":" + (event.getEntity() == null ? null : event.getEntity().getId()));
            }
        };
        listener.register(app, null);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        broadcasts.sendBroadcast(new Intent("img_update_event")
                .putExtra("event_serliazation", new DalratorEvent(6, 5L, new ParentEntity(8L)).serialize()));
        // A payload that is not JSON is still delivered, as an event with type -1, item 0 and no
        // entity.
        broadcasts.sendBroadcast(new Intent("img_update_event").putExtra("event_serliazation", "not json"));
        // A broadcast with a different action is not heard, so only two entries appear.
        broadcasts.sendBroadcast(new Intent("other_event")
                .putExtra("event_serliazation", new DalratorEvent(0, 1L, null).serialize()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[6:5:8, -1:0:null]", heard.toString());

        // unregisterAll is static and removes every registered listener, so the later broadcast
        // leaves the count at 2.
        DalratorEventListener.unregisterAll();
        broadcasts.sendBroadcast(new Intent("img_update_event")
                .putExtra("event_serliazation", new DalratorEvent(0, 1L, null).serialize()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
    }
}
