/*
 * Runs the app's main screen, and the screens it opens, against the app's server. Each test first
 * registers a new user with the app's own SMS and register requests and publishes orders or news
 * through the app's request classes. It then starts MainActivity and walks its lists, popups,
 * pickers and dialogs as a user would. The helpers work on the live view tree: they wait for the
 * list header to be laid out, count order rows apart from the list's header and footer rows, find
 * the load-more footer, pick rows in city popups and DialogActivity pickers, and confirm dialogs.
 * Checks look for text unique to one test, such as 缓存 or 搜索 in a city name.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.activity.AdminGoodCarMsgActivity;
import com.dalrator.apps.wuliushijie.activity.DetailMsgActivity;
import com.dalrator.apps.wuliushijie.activity.DialogActivity;
import com.dalrator.apps.wuliushijie.activity.H5Activity;
import com.dalrator.apps.wuliushijie.activity.IssueActivity;
import com.dalrator.apps.wuliushijie.activity.MyMessageActivity;
import com.dalrator.apps.wuliushijie.activity.NewsActivity;
import com.dalrator.apps.wuliushijie.activity.NewsDetailOfWebActivity;
import com.dalrator.apps.wuliushijie.activity.SaveNewsActivity;
import com.dalrator.apps.wuliushijie.activity.ZhuanXianActivity;
import com.dalrator.apps.wuliushijie.bean.NewsBean;
import com.dalrator.apps.wuliushijie.fragment.CarFragment;
import com.dalrator.apps.wuliushijie.fragment.GoodsFragment;
import com.dalrator.apps.wuliushijie.http.NewsHttp;
import com.dalrator.apps.wuliushijie.http.SaveNewsHttp;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import android.support.v4.app.Fragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import com.dalrator.apps.wuliushijie.activity.MainActivity;
import com.dalrator.apps.wuliushijie.http.FabuOrderHttp;
import com.dalrator.apps.wuliushijie.http.RegisterHttp;
import com.dalrator.apps.wuliushijie.http.SendSmsHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.view.XListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The home tab: its banner, the paged order list and its cache, search, order detail, publishing, my orders, news.
 * A tall screen: the stand-in layouts stack every view of the main screen, which leaves the list no room on a small one.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest extends AppTest {
    /**
     * A phone counter shared by every newUser call in the run; starting it from the clock gives
     * runs at different times different numbers.
     */
    private static int users = (int) (System.currentTimeMillis() % 1000000);

    /** Registers a new user through the app's SMS and register requests; the app then counts as signed in. */
    static String newUser() throws Exception {
        // Eight digits follow 137: a counter of 123456 becomes 123457 and the phone 13700123457;
        // the counter stays below 100000000, so the phone keeps 11 digits.
        String phone = String.format("137%08d", ++users);
        AtomicReference<String> code = new AtomicReference<>();
        // The SMS reply's retmsg is taken as the verification code for registering.
        new SendSmsHttp(phone) {
            @Override
            public void onSuccess(String retcode, String retmsg) {
                code.set(retmsg);
            }
        }.execute();
        waitFor(() -> code.get() != null);
        // Registers with that code and password 123456; a saved user id is the sign that
        // registration has finished.
        new RegisterHttp(phone, code.get(), "123456").execute();
        waitFor(() -> !PrefUtil.getUserId().isEmpty());
        return phone;
    }

    /** Publishes an order as the signed-in user through the app's FabuOrderHttp. */
    static void publish(String start, String end, String type) throws Exception {
        // The default weight 5吨, which the detail screen shows as 货物重量5吨.
        publish(start, end, type, "5吨");
    }

    static void publish(String start, String end, String type, String weight) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // The other fields are fixed; type decides the kind of order: published with 1 the detail
        // title reads 货源详情, with 0 it reads 车源详情.
        new FabuOrderHttp(start, PrefUtil.getUserPhone(), end, "箱车", "4.2米", "2030-01-01", weight, "20", "", type,
                PrefUtil.getUserId(), "", "", "") {
            @Override
            public void onSuccess(String retcode, String retmsg) {
                // Only retcode 1 sets the flag, so a refused publish never ends the wait below.
                done.set("1".equals(retcode));
            }
        }.execute();
        waitFor(done::get);
    }

    /** A view of the home list's header row, once the list has laid it out. */
    static View inHome(MainActivity main, int id) {
        // Polls up to 100 times, advancing the main looper 20 ms each time (2000 ms of looper time
        // at most); returns null if the view never appears.
        for (int i = 0; i < 100 && main.findViewById(id) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return main.findViewById(id);
    }

    static XListView homeList(MainActivity main) {
        return main.findViewById(R.id.all_lv_refresh);
    }

    /** Order rows the list shows (without the list's own header row and footer). */
    static int orderRows(XListView lv) {
        ListAdapter a = lv.getAdapter();
        // One adapter row beyond the header and footer views is not an order; the tests read the
        // first order at position 2. A list with no adapter yet counts as zero rows.
        return a == null ? 0 : a.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() - 1;
    }

    /** The list's "查看更多" footer (load-more), or null while load-more is off. */
    static TextView moreFooter(XListView lv) {
        ListAdapter a = lv.getAdapter();
        // The last adapter row is taken as the footer; its first child is the hint text, which
        // counts as the footer only while visible.
        TextView hint = (TextView) ((ViewGroup) a.getView(a.getCount() - 1, null, lv)).getChildAt(0);
        return hint.getVisibility() == View.VISIBLE ? hint : null;
    }

    static TextView findText(View v, String text) {
        // A hidden TextView is skipped, so only text that is on screen is found.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps a row of a list as a user does: the row's view, found by the row's position. */
    static void tapRow(ListView lv, int position) {
        // Idling first lets pending layout run, so the child view is current; a row off screen is
        // built from the adapter instead.
        shadowOf(Looper.getMainLooper()).idle();
        View row = lv.getChildAt(position - lv.getFirstVisiblePosition());
        if (row == null) row = lv.getAdapter().getView(position, null, lv);
        lv.performItemClick(row, position, lv.getAdapter().getItemId(position));
    }

    /** The laid-out view of a list position (the list lays out what fits on the screen). */
    static View rowView(ListView lv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = lv.getChildAt(position - lv.getFirstVisiblePosition());
        return row != null ? row : lv.getAdapter().getView(position, null, lv);
    }

    /** Picks in the province/city popup (PickerView) that the tap opened. FastClickUtil drops taps within a second. */
    static void pickCity(View opener, String province, String city) throws Exception {
        // A wall-clock sleep of 1001 ms, just past the one-second window noted above.
        Thread.sleep(1001);
        tap(opener);
        // The popup the tap just opened, as the latest one the application shows.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = findList(popup.getContentView());
        // Province and city are picked in the same list, one after the other; the city pick
        // expects the list to hold that province's cities by then.
        pickRow(lv, province);
        pickRow(lv, city);
    }

    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    static void pickRow(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            // A row matches when its adapter item prints as the text or when a visible TextView in
            // its view shows it; the position also serves as the item id.
            if (text.equals(String.valueOf(lv.getAdapter().getItem(i))) || findText(row, text) != null) {
                lv.performItemClick(row, i, i);
                return;
            }
        }
        // No row matched: the test fails and names the text.
        throw new AssertionError("no row " + text);
    }

    /** Follows the DialogActivity that a picker opened from the given screen and picks a row. */
    static void pickInDialog(Activity from, String text) throws Exception {
        // follow gives the DialogActivity that from started; picking a row must close it.
        DialogActivity dialog = follow(from);
        pickRow(dialog.findViewById(R.id.lv), text);
        assertTrue(dialog.isFinishing());
    }

    /** Confirms the dialog on the screen (its "确定" button). */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An AlertDialog is confirmed through its positive button, any other dialog through its
        // visible 确定 text.
        if (d instanceof AlertDialog) {
            tap(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            tap(findText(d.getWindow().getDecorView(), "确定"));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only after that). */
    static void tap(View v) {
        // performClick returns true only when a click listener ran, so tapping a view without one
        // fails the test here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built from a custom view has no text of its own; its view's texts are joined and
        // the " | " separators removed.
        return text != null ? text : t.getView() == null ? "" : screenText(t.getView()).replace(" | ", "");
    }

    static void setText(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListShowsBannerPagesOrdersToTheEndAndOpensItsEntries() throws Exception {
        newUser();
        // Eleven orders, one more than the first page holds, so load-more has a second page.
        for (int i = 0; i < 11; i++) publish("河北省石家庄市", "山东省济南市" + i, "1");
        MainActivity main = start(MainActivity.class);
        XListView lv = homeList(main);
        waitFor(() -> orderRows(lv) > 0);
        assertEquals(10, orderRows(lv));
        // Newest first: the order published last, to 济南市10, is the first order row.
        assertTrue(screenText(rowView(lv, 2)).contains("济南市10"));
        // banner: the server's pictures; a tap opens the ad's link
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child is its pager.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        tap(pages.getChildAt(0));
        Intent h5 = nextStarted(main);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertTrue(h5.getStringExtra("url").startsWith("http"));
        // load-more to the end: each page adds up to ten rows, an empty page ends it
        int before;
        // Taps the footer, waits until rows grow or the footer hides, and repeats while the count
        // grew; before ends as the count at the last tap, when an empty page left the rows
        // unchanged and hid the footer.
        do {
            before = orderRows(lv);
            tap(moreFooter(lv));
            int was = before;
            waitFor(() -> orderRows(lv) > was || moreFooter(lv) == null);
        } while (orderRows(lv) > before);
        // At least the 11 orders published here; the list may hold more.
        assertTrue(before >= 11);
        assertEquals(null, moreFooter(lv));
        assertEquals("没有更多信息了", lastToast());
        // pull-to-refresh goes back to the first page
        lv.setAutoRefresh();
        // Refresh goes back to one page of 10, with the footer showing again.
        waitFor(() -> orderRows(lv) == 10);
        assertTrue(moreFooter(lv) != null);
        // the header's entries: publish, special lines, news, the insurance tab
        tap(inHome(main, R.id.all_head_release));
        assertEquals(IssueActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(inHome(main, R.id.all_head_zhuanxian));
        assertEquals(ZhuanXianActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(main.findViewById(R.id.all_news));
        assertEquals(NewsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(inHome(main, R.id.all_head_insu));
        shadowOf(Looper.getMainLooper()).idle();
        // The insurance entry switches the main pager to page 1 instead of starting a screen.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.fl_container)).getCurrentItem());
    }

    @Test
    public void offlineHomeListShowsTheCachedOrders() throws Exception {
        newUser();
        // The marker 缓存 in the end city identifies the row read back from the cache.
        publish("黑龙江省哈尔滨市", "吉林省长春市缓存", "1");
        MainActivity online = start(MainActivity.class);
        // The online start loads the list first; the offline start below reads those orders back.
        waitFor(() -> orderRows(homeList(online)) > 0);
        // no network: the device reports none and requests fail
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // OkHttpUtils keeps its client in a static field named client; it is swapped by reflection
        // for one whose interceptor throws on every request, and put back in finally.
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        Object real = client.get(null);
        client.set(null, new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        try {
            MainActivity offline = start(MainActivity.class);
            XListView lv = homeList(offline);
            // The toast shows the failed request was noticed; rows must still come from the cache.
            waitFor(() -> "请检查网络".equals(lastToast()));
            assertTrue(orderRows(lv) > 0);
            assertTrue(screenText(rowView(lv, 2)).contains("长春市缓存"));
        } finally {
            client.set(null, real);
        }
    }

    @Test
    public void searchListsMatchesAndOpensTheFoundOrder() throws Exception {
        newUser();
        // Three orders start from 大连市搜索; only the type 0 (车源) order to 宁波 fits all three filters
        // picked below.
        publish("辽宁省大连市搜索", "浙江省宁波市", "0");
        publish("辽宁省大连市搜索", "浙江省宁波市", "1");
        publish("辽宁省大连市搜索", "浙江省温州市", "0");
        MainActivity main = start(MainActivity.class);
        XListView lv = homeList(main);
        waitFor(() -> orderRows(lv) > 0);
        settle(); // the home list asks at start and on resume
        tap(inHome(main, R.id.all_img_search));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pickCity(popup.findViewById(R.id.all_pop_ll_start), "辽宁省", "大连市");
        pickCity(popup.findViewById(R.id.all_pop_ll_end), "浙江省", "宁波市");
        // The field shows the city alone, without its province.
        assertEquals("大连市", text(popup, R.id.all_pop_tv_start));
        // the order type through MainActivity's picker: 车源 (trucks)
        tap(popup.findViewById(R.id.all_pop_ll_type));
        pickInDialog(main, "车源");
        assertEquals("车源", text(popup, R.id.all_pop_tv_type));
        tap(popup.findViewById(R.id.bt_determine));
        // Exactly one row matches.
        waitFor(() -> orderRows(lv) == 1);
        assertTrue(screenText(rowView(lv, 2)).contains("宁波市"));
        // Position 2 is the first order row.
        tapRow(lv, 2);
        DetailMsgActivity detail = follow(main);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_dizhi).contains("宁波市"));
        assertEquals("车源详情", text(detail.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void orderDetailShowsTheOrderAndCallsReportsAndShares() throws Exception {
        // The phone is kept to compare with the number on the detail screen.
        String phone = newUser();
        publish("江苏省苏州市详情", "安徽省合肥市", "1");
        MainActivity main = start(MainActivity.class);
        XListView lv = homeList(main);
        waitFor(() -> orderRows(lv) > 0);
        settle();
        tapRow(lv, 2);
        DetailMsgActivity detail = follow(main);
        View screen = detail.getWindow().getDecorView();
        // The phone field filling in marks the detail as loaded.
        waitFor(() -> text(screen, R.id.tv_phoneNum).length() > 0);
        assertEquals("货源详情", text(screen, R.id.tv_title));
        assertTrue(text(screen, R.id.tv_dizhi).contains("苏州市详情"));
        assertTrue(text(screen, R.id.tv_msg).contains("货物重量5吨"));
        assertEquals(phone, text(screen, R.id.tv_phoneNum));
        assertEquals("0天", text(screen, R.id.tv_netTime)); // the publisher registered today
        // With CALL_PHONE granted, the phone row starts ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail.findViewById(R.id.ll_phone));
        Intent call = nextStarted(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
        tap(detail.findViewById(R.id.tv_report));
        // Report dials the boss_phone string resource.
        assertEquals("tel:" + detail.getString(R.string.boss_phone), nextStarted(detail).getDataString());
        tap(detail.findViewById(R.id.iv_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void publishGoodsOrderChecksEachFieldThenListsIt() throws Exception {
        newUser();
        MainActivity main = start(MainActivity.class);
        XListView lv = homeList(main);
        // The adapter is there once the home list has answered.
        waitFor(() -> lv.getAdapter() != null);
        tap(inHome(main, R.id.all_head_release));
        IssueActivity issue = follow(main);
        // a look at the truck page first: both forms share one city picker
        tap(issue.findViewById(R.id.rb_car));
        tap(issue.findViewById(R.id.rb_goods));
        View goods = form(issue, GoodsFragment.class);
        View publish = goods.findViewById(R.id.tv_publish);
        // On the empty form the start city is checked first.
        tap(publish);
        assertEquals("请选择发货城市", lastToast());
        pickCity(goods.findViewById(R.id.citySelect), "河南省", "郑州市");
        ((EditText) goods.findViewById(R.id.input)).setText("货运路1号");
        // Adds the typed street to the picked city: 郑州市 + 货运路1号.
        tap(goods.findViewById(R.id.tv_add_startaddr));
        assertEquals("郑州市货运路1号", text(goods, R.id.tv_start_addr));
        tap(publish);
        assertEquals("请选择收货城市", lastToast());
        pickCity(goods.findViewById(R.id.citySelect1), "湖北省", "武汉市");
        // an empty car length, then car type, opens its picker instead of publishing
        tap(publish);
        pickInDialog(main, "4.2米");
        tap(publish);
        pickInDialog(main, "箱车");
        assertEquals("4.2米", text(goods, R.id.register));
        assertEquals("箱车", text(goods, R.id.tv_car_type));
        // the date from the date dialog
        tap(goods.findViewById(R.id.tv_use_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so (2031, 0, 2) shows as 2031-1-2, without zero
        // padding.
        date.updateDate(2031, 0, 2);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2031-1-2", text(goods, R.id.tv_use_time));
        // phone and landline checks
        EditText phone = goods.findViewById(R.id.et_phone_num);
        // The field comes filled in; its value is put back after the bad one is refused.
        String myPhone = phone.getText().toString();
        phone.setText("12345");
        tap(publish);
        assertEquals("请填写正确的手机号码", lastToast());
        phone.setText(myPhone);
        ((EditText) goods.findViewById(R.id.et_land_num)).setText("12345");
        // A 5-digit landline is refused too; the field is emptied again so it does not stop the
        // later publish.
        tap(publish);
        assertEquals("请填写正确的联系号码", lastToast());
        ((EditText) goods.findViewById(R.id.et_land_num)).setText("");
        ((EditText) goods.findViewById(R.id.tv_weight)).setText("8");
        // a refused publish (a user the server does not know) can be sent again
        String me = PrefUtil.getUserId();
        // User id 0 makes the server refuse the order; the same form then publishes with the real
        // id.
        PrefUtil.saveUserId("0");
        tap(publish);
        waitFor(() -> "用户不存在".equals(lastToast()));
        PrefUtil.saveUserId(me);
        tap(publish);
        waitFor(issue::isFinishing);
        // FaBuSuccessEvent refreshes the home list, newest first
        waitFor(() -> screenText(rowView(lv, 2)).contains("郑州市货运路1号"));
        assertTrue(screenText(rowView(lv, 2)).contains("武汉市"));
    }

    /** The view of the IssueActivity page that shows the given form. */
    static View form(IssueActivity issue, Class<? extends Fragment> cls) {
        // The first fragment of the given class in IssueActivity's fragment manager; its root view
        // holds that form's fields.
        for (Fragment f : issue.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void publishTruckOrderFromTheTruckPage() throws Exception {
        newUser();
        MainActivity main = start(MainActivity.class);
        XListView lv = homeList(main);
        waitFor(() -> lv.getAdapter() != null);
        tap(inHome(main, R.id.all_head_release));
        IssueActivity issue = follow(main);
        tap(issue.findViewById(R.id.rb_car));
        View car = form(issue, CarFragment.class);
        pickCity(car.findViewById(R.id.citySelect), "陕西省", "西安市");
        pickCity(car.findViewById(R.id.citySelect1), "甘肃省", "兰州市");
        tap(car.findViewById(R.id.tv_car_length));
        pickInDialog(main, "6.8米");
        tap(car.findViewById(R.id.tv_car_type));
        pickInDialog(main, "平板车");
        ((EditText) car.findViewById(R.id.tv_weight)).setText("12");
        tap(car.findViewById(R.id.weight_type));
        // The weight unit picker is a DialogActivity started from IssueActivity, while the other
        // pickers start from MainActivity, so it is followed from issue.
        pickInDialog(issue, "吨");
        tap(car.findViewById(R.id.tv_publish));
        waitFor(issue::isFinishing);
        waitFor(() -> screenText(rowView(lv, 2)).contains("西安市"));
        String row = screenText(rowView(lv, 2));
        // The row shows the end city, 有, 6.8米 and 平板车; the whole row text is the failure message.
        assertTrue(row, row.contains("兰州市") && row.contains("有") && row.contains("6.8米") && row.contains("平板车"));
        tapRow(lv, 2);
        DetailMsgActivity detail = follow(main);
        // Weight 12 with the unit 吨 reads 货物重量12吨 on the detail screen.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_msg).contains("货物重量12吨"));
        assertEquals("车源详情", text(detail.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void myOrdersListMineMarkDoneOrCancelledAndDeleteOne() throws Exception {
        newUser();
        // 我的一 as goods (1) and then 我的二 as trucks (0); newest first puts 我的二 at row 1.
        publish("广东省广州市我的一", "广西南宁市", "1");
        publish("广东省广州市我的二", "广西南宁市", "0");
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.tab_person_ll));
        tap(main.findViewById(R.id.wo_message));
        MyMessageActivity mine = follow(main);
        XListView lv = mine.findViewById(R.id.my_msgissue_lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 4);   // refresh header + 2 + footer
        settle(); // my orders ask at start and on resume
        assertTrue(screenText(rowView(lv, 1)).contains("我的二"));
        assertTrue(screenText(rowView(lv, 1)).contains("车源"));
        assertTrue(screenText(rowView(lv, 2)).contains("货源"));
        // done, then cancelled: each row then offers delete and publish again
        tap(rowView(lv, 1).findViewById(R.id.fg_mymsg_issue_already));
        confirm();
        waitFor(() -> screenText(rowView(lv, 1)).contains("再次发布"));
        tap(rowView(lv, 2).findViewById(R.id.fg_mymsg_issue_cancle));
        confirm();
        waitFor(() -> screenText(rowView(lv, 2)).contains("再次发布"));
        // The cancelled row must not show the done label.
        assertTrue(!screenText(rowView(lv, 2)).contains("已成交"));
        tapRow(lv, 1);
        DetailMsgActivity done = follow(mine);
        // On a closed order the detail's phone field shows its state instead of a number.
        waitFor(() -> "已完成".equals(text(done.getWindow().getDecorView(), R.id.tv_phoneNum)));
        tapRow(lv, 2);
        DetailMsgActivity cancelled = follow(mine);
        waitFor(() -> "已取消".equals(text(cancelled.getWindow().getDecorView(), R.id.tv_phoneNum)));
        // publish again opens the form with the order
        tap(rowView(lv, 1).findViewById(R.id.fg_mymsg_issue_again));
        Intent again = nextStarted(mine);
        assertEquals(IssueActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.hasExtra("fromissueCar"));
        // delete
        tap(rowView(lv, 1).findViewById(R.id.fg_mymsg_issue_delete));
        confirm();
        // One row fewer: header + 1 + footer.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
        assertTrue(screenText(rowView(lv, 1)).contains("我的一"));
    }

    @Test
    public void myOrdersLoadMorePageAfterPage() throws Exception {
        newUser();
        // 25 orders fill pages of 10, 10 and 5.
        for (int i = 0; i < 25; i++) publish("广东省深圳市分页" + i, "广西南宁市", "1");
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.tab_person_ll));
        tap(main.findViewById(R.id.wo_message));
        XListView lv = ((MyMessageActivity) follow(main)).findViewById(R.id.my_msgissue_lv);
        // 12 → 22 → 27: each page adds its rows to the header and footer, 2 + 25 = 27 after the
        // third page.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 12);   // refresh header + 10 + footer
        settle();
        tap(moreFooter(lv));
        waitFor(() -> lv.getAdapter().getCount() == 22);
        tap(moreFooter(lv));
        waitFor(() -> lv.getAdapter().getCount() == 27);
    }

    @Test
    public void adminEditsAndDeletesOrdersFromTheHomeList() throws Exception {
        newUser();
        // The publisher's id, used to read his orders after the admin's edit.
        String publisher = PrefUtil.getUserId();
        publish("四川省成都市保留", "重庆市", "1");
        publish("四川省成都市修改", "重庆市", "1", "5公斤");
        signIn("13800000008", "123456"); // level 0: edits and deletes the orders of others
        MainActivity main = start(MainActivity.class);
        XListView lv = homeList(main);
        // Waits until the newest row is the 修改 order, which was published last.
        waitFor(() -> orderRows(lv) > 0 && screenText(rowView(lv, 2)).contains("成都市修改"));
        settle();
        // img_update opens the goods form filled with the order.
        tap(rowView(lv, 2).findViewById(R.id.img_update));
        IssueActivity issue = follow(main);
        View goods = form(issue, GoodsFragment.class);
        // In edit mode the button reads 修改, and the weight field shows 5 without 公斤.
        assertEquals("修改", text(goods, R.id.tv_publish));
        assertEquals("5", text(goods, R.id.tv_weight));
        tap(goods.findViewById(R.id.register));
        // Only the car length changes, to 9.6米.
        pickInDialog(main, "9.6米");
        tap(goods.findViewById(R.id.tv_publish));
        waitFor(issue::isFinishing);
        assertEquals("修改成功", lastToast());
        waitFor(() -> screenText(rowView(lv, 2)).contains("9.6米"));
        assertTrue(screenText(rowView(lv, 2)).contains("成都市修改"));
        // The publisher's orders as the server lists them, read as text.
        String his = server("orderList/selectAllOrderListByPage", "userID", publisher).toString();
        assertTrue(his, his.contains("9.6米") && his.contains("5公斤")); // still his, and the weight keeps its unit
        // img_delete, once confirmed, takes the row off the list.
        tap(rowView(lv, 2).findViewById(R.id.img_delete));
        confirm();
        waitFor(() -> !screenText(rowView(lv, 2)).contains("成都市修改"));
        // the server no longer lists it
        lv.setAutoRefresh();
        waitFor(() -> orderRows(lv) > 0);
        assertTrue(screenText(rowView(lv, 2)).contains("成都市保留"));
    }

    /**
     * Posts a news item with the given title and an HTML body of the title plus 正文, then waits for
     * the success callback.
     */
    static void saveNews(String title) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        new SaveNewsHttp(title, "<p>" + title + "正文</p>") {
            @Override
            public void onSuccess() {
                done.set(true);
            }
        }.execute();
        waitFor(done::get);
    }

    static int newsRows(XListView lv) {
        // Unlike orderRows, no extra row is subtracted; the first news row is at position 1.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    @Test
    public void newsListsPagesLikesSharesAndOpensAnItem() throws Exception {
        newUser();
        // Eleven items: the first page holds 10, newest first.
        for (int i = 0; i < 11; i++) saveNews("物流快讯" + i);
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.all_news));
        NewsActivity news = follow(main);
        XListView lv = news.findViewById(R.id.lv);
        waitFor(() -> newsRows(lv) == 10);
        assertEquals("物流快讯10", text(rowView(lv, 1), R.id.tv_title));
        tap(moreFooter(lv));
        waitFor(() -> newsRows(lv) > 10);
        // like: the count goes up by one
        View row = rowView(lv, 1);
        // The like count on the row before the tap.
        int likes = Integer.parseInt(text(row, R.id.tv_ding));
        // Tapping item_news_layout likes the item; the wait looks for the old count plus one, e.g.
        // 3 → 4.
        tap(row.findViewById(R.id.item_news_layout));
        waitFor(() -> text(row, R.id.tv_ding).equals(String.valueOf(likes + 1)));
        // a row opens the item's page
        tap(row);
        // Tapping the whole row opens the item's page, which shows the same title.
        NewsDetailOfWebActivity item = follow(news);
        assertEquals("物流快讯10", text(item.getWindow().getDecorView(), R.id.tv_news_title));
        // The home button on the news screen shows a dialog.
        tap(news.findViewById(R.id.home));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void screensWithNoEntryListTodaysOrdersAndPostNewsKeepingTheDraft() throws Exception {
        newUser();
        publish("云南省昆明市今日", "贵州省贵阳市", "1");
        // The screen reports today's count in tv and then lists today's orders.
        AdminGoodCarMsgActivity today = start(AdminGoodCarMsgActivity.class);
        waitFor(() -> text(today.getWindow().getDecorView(), R.id.tv).startsWith("今天用户已发布"));
        ListView list = today.findViewById(R.id.lv);
        assertTrue(screenText(rowView(list, 0)).contains("昆明市今日"));
        tapRow(list, 0);
        DetailMsgActivity detail = follow(today);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_dizhi).contains("昆明市今日"));
        // posting news: both fields are required, the draft outlives the screen
        ActivityController<SaveNewsActivity> c = Robolectric.buildActivity(SaveNewsActivity.class).setup();
        SaveNewsActivity save = c.get();
        // The title is checked first, then the body.
        tap(save.findViewById(R.id.iv_submit));
        assertEquals("新闻标题不可为空", lastToast());
        setText(save, R.id.et_news_title, "草稿标题");
        tap(save.findViewById(R.id.iv_submit));
        assertEquals("新闻正文不可为空", lastToast());
        // Destroying the screen with only a title filled must leave a draft that the next instance
        // shows.
        c.pause().stop().destroy();
        ActivityController<SaveNewsActivity> c2 = Robolectric.buildActivity(SaveNewsActivity.class).setup();
        SaveNewsActivity again = c2.get();
        assertEquals("草稿标题", text(again.getWindow().getDecorView(), R.id.et_news_title));
        setText(again, R.id.et_news_body, "草稿正文");
        tap(again.findViewById(R.id.iv_submit));
        // Sending with both fields filled closes the screen.
        waitFor(again::isFinishing);
        c2.pause().stop().destroy(); // the sent text is not kept as the draft
        // A new screen after a send starts empty.
        assertEquals("", text(start(SaveNewsActivity.class).getWindow().getDecorView(), R.id.et_news_title));
        AtomicReference<String> first = new AtomicReference<>();
        // Page 1, 10 per page, through the app's news request; its first item must be the title
        // just posted.
        new NewsHttp() {
            @Override
            public void onSuccess(NewsBean bean) {
                first.set(bean.getRetmsg().getList().get(0).getTitle());
            }
        }.execute(1, 10);
        waitFor(() -> first.get() != null);
        assertEquals("草稿标题", first.get());
    }
}
