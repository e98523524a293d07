/*
 * Robolectric tests drive the special-line screens through the app's own HTTP helpers and views: a
 * signed-in user publishes orders or lines, and the tests walk from MainActivity's home list into
 * ZhuanXianActivity, the search list, the detail screen, SpecialActivity, the sign form and
 * ZhuanXianFragment. Shared static helpers do the navigation. home and openLines reach the line
 * screens, page switches tabs, pick and pickCity drive the two kinds of city picker, line seeds
 * data, and rows and searched read back what a list shows. A MainActivity is kept alive in every
 * test that uses pick, because its DialogActivity pickers are followed from it.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.activity.DetailZhuanxianMsgActivity;
import com.dalrator.apps.wuliushijie.activity.DialogActivity;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.activity.MainActivity;
import com.dalrator.apps.wuliushijie.activity.MyMessageActivity;
import com.dalrator.apps.wuliushijie.activity.SearchZhuanXianActivity;
import com.dalrator.apps.wuliushijie.activity.SpecialActivity;
import com.dalrator.apps.wuliushijie.activity.ZhuanXianActivity;
import com.dalrator.apps.wuliushijie.activity.ZhuanxianSignActivity;
import com.dalrator.apps.wuliushijie.adapter.ZhuanxianSearchAdapter;
import com.dalrator.apps.wuliushijie.fragment.ZhuanXianFragment;
import com.dalrator.apps.wuliushijie.http.FabuOrderHttp;
import com.dalrator.apps.wuliushijie.http.FabuZhuanxianHttp;
import com.dalrator.apps.wuliushijie.util.ClearPrefUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.view.XListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Special lines (专线): publishing a line, browsing and searching lines, a line's detail, and the screens with no entry. */
public class LineTest extends AppTest {

    /** MainActivity as started. The home list (and its header) shows once there is an order: the signed-in user publishes one. */
    static MainActivity home() throws Exception {
        // done is set true only for retcode "1", so a publish the server rejects never satisfies
        // the wait below.
        AtomicBoolean done = new AtomicBoolean();
        new FabuOrderHttp("河北省保定市", "13911112222", "山西省太原市", "箱车", "4.2米", "2030-01-01", "5吨", "20", "",
                "1", PrefUtil.getUserId(), "", "", "") {
            @Override
            public void onSuccess(String retcode, String retmsg) {
                done.set("1".equals(retcode));
            }
        }.execute();
        waitFor(done::get);
        // MainActivity starts only after the order exists, so its first load of the home list
        // already has a row carrying the entries.
        return start(MainActivity.class);
    }

    /** Home tab -> the list header's special-line entry -> ZhuanXianActivity, with MainActivity alive for the city picker. */
    static ZhuanXianActivity openLines(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.tab_home_ll));
        XListView lv = main.findViewById(R.id.all_lv_refresh);
        // The count includes XListView's pull header and load-more footer, so more than 2 means at
        // least one real row has arrived.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2);
        // the order list's own first row (after XListView's pull header) holds the entries
        tap(lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.all_head_zhuanxian));
        // The entry's click starts ZhuanXianActivity from main, so the new screen is followed from
        // main rather than from the list.
        return follow(main);
    }

    /**
     * Index 0 taps rb_zhuanxian and any other index taps rb_fabu; idling after the radio tap lets
     * the pager attach that page before its fragment's view is read.
     */
    static View page(ZhuanXianActivity zx, int i) {
        tap(zx.findViewById(i == 0 ? R.id.rb_zhuanxian : R.id.rb_fabu));
        ShadowLooper.idleMainLooper();
        ViewPager vp = zx.findViewById(R.id.zhuanxian_vp);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    /** Taps the view, then the rows with these texts (province, then city) in the DialogActivity that the host opened. */
    static void pick(View field, Activity host, String... rows) throws Exception {
        // The dialog is followed from host, not from the field's own activity, because the picker
        // is launched through the host.
        tap(field);
        DialogActivity d = follow(host);
        ListView lv = d.findViewById(R.id.lv);
        for (String row : rows) {
            // Every row but the last must leave the dialog open (a province click loads its
            // cities); only after the last row must it be finishing, checked below.
            assertFalse(d.isFinishing());
            // Rows such as cities arrive after the previous click, so each one is awaited before
            // its index is looked up; the index is passed as both position and id.
            waitFor(() -> rowOf(lv, row) >= 0);
            int i = rowOf(lv, row);
            lv.performItemClick(null, i, i);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(d.isFinishing());
    }

    /**
     * Scans the rows in order, drawing each with no convertView and reading its dialogactivity_tv;
     * returns the first match or -1, e.g. -1 while the city rows are still loading.
     */
    static int rowOf(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (text.equals(text(lv.getAdapter().getView(i, null, lv), R.id.dialogactivity_tv))) return i;
        }
        return -1;
    }

    /** A tap as a user makes it: after the screen has settled (ButterKnife's click debouncing). */
    static void tap(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    /**
     * Throws ClassCastException when the id is not an EditText, and a NullPointerException when
     * the view has no such id.
     */
    static void fill(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    /**
     * Works for any TextView, EditText included, and for the view itself when its own id is
     * passed.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks in the province/city popup (PickerView) that the tap opened; FastClickUtil drops taps within a second. */
    static void pickCity(View opener, String province, String city) throws Exception {
        // 1001 ms is just over the one-second window, so the opener's tap is accepted even right
        // after a previous tap.
        Thread.sleep(1001);
        tap(opener);
        // The popup's list is the root's child at index 1; province and city are picked from that
        // same list, which the province click refills with its cities.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView lv = (ListView) ((ViewGroup) popup).getChildAt(1);
        pickRow(lv, province);
        pickRow(lv, city);
    }

    /**
     * Unlike rowOf, this matches the adapter's item objects rather than drawn text, and it does
     * not wait: the row must already be there.
     */
    static void pickRow(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (text.equals(lv.getAdapter().getItem(i))) {
                lv.performItemClick(null, i, i);
                return;
            }
        }
        // A missing row fails at once, e.g. a city name that the province click did not load.
        throw new AssertionError("no row " + text);
    }

    /** Publishes a line as the signed-in user through the app's FabuZhuanxianHttp. */
    static void line(String start, String end, String company) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // Phone 13911112222, person 王五 and address 某路1号 are fixed here; the search, detail and
        // dial assertions later check exactly these values.
        new FabuZhuanxianHttp(start, end, "13911112222", "王五", "每日发车", company, "某路1号") {
            @Override
            public void onSuccess() {
                done.set(true);
            }
        }.execute();
        waitFor(done::get);
    }

    /** The texts of a list's rows (as its adapter draws them), without the list's own header and footer. */
    static List<String> rows(ListView lv) {
        // The loop skips the header views and stops before the footers. Example: 1 header, 15 rows
        // and 1 footer give a count of 17, so i runs from 1 to 15 and yields 15 texts. A null
        // adapter yields an empty list.
        List<String> out = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        for (int i = lv.getHeaderViewsCount(); a != null && i < a.getCount() - lv.getFooterViewsCount(); i++) {
            out.add(screenText(a.getView(i, null, lv)));
        }
        return out;
    }

    @Test
    public void publishLineFromHomeThenItIsListed() throws Exception {
        signIn("13800000009", "123456");
        MainActivity main = home();
        ZhuanXianActivity zx = openLines(main);
        View form = page(zx, 1);
        View publish = form.findViewById(R.id.tv_publish);
        // On this form the same publish button first opens the start picker, then the end picker
        // while the end is empty, and only publishes once both are set.
        pick(publish, main, "天津市");
        assertEquals("天津市", text(form, R.id.et_start_addr));
        pick(publish, main, "重庆市");
        assertEquals("重庆市", text(form, R.id.et_end_addr));
        fill(form, R.id.et_other_msg, "天天发车");
        fill(form, R.id.et_person, "李四");
        fill(form, R.id.et_phone_num, "13911112222");
        fill(form, R.id.et_company_name, "津渝物流");
        fill(form, R.id.et_company_addr, "天津市河西区");
        tap(publish);
        // The success toast says the line went to review; the search below still finds it, so
        // review does not hide it from the list here.
        waitFor(() -> "已提交审核,我们将会在一天内完成审核.".equals(ShadowToast.getTextOfLatestToast()));

        tap(zx.findViewById(R.id.zhuanxian_search));
        SearchZhuanXianActivity list = follow(zx);
        XListView lv = list.findViewById(R.id.lv);
        // The search screen opens on the paged list of all lines, so the new route is awaited
        // there without any search.
        waitFor(() -> lv.getAdapter() != null && screenText(lv).contains("天津市 -- 重庆市物流专线"));
        assertTrue(screenText(lv).contains("津渝物流"));
    }

    @Test
    public void publishOrderLineAndRepublishFromMyOrders() throws Exception {
        signIn("13800000009", "123456");
        MainActivity main = home();
        ZhuanXianActivity zx = openLines(main);
        View form = page(zx, 0);
        // This page uses the popup picker (PickerView) rather than DialogActivity, so pickCity is
        // used and no MainActivity picker is involved.
        pickCity(form.findViewById(R.id.citySelect), "江苏省", "苏州市");
        fill(form, R.id.input, "工业园区");
        tap(form.findViewById(R.id.zhuanxian_tv_startaddr));
        pickCity(form.findViewById(R.id.citySelect1), "四川省", "成都市");
        fill(form, R.id.et_person, "赵六");
        fill(form, R.id.et_company_name, "苏蓉物流");
        fill(form, R.id.et_phone_num, "13933334444");
        fill(form, R.id.et_other_msg, "整车零担");
        tap(form.findViewById(R.id.tv_publish));
        // Publishing from page 0 closes ZhuanXianActivity once it succeeds.
        waitFor(zx::isFinishing);
        // my orders list it as a line (专线); cancelled, it can be published again, the form filled from it
        tap(main.findViewById(R.id.tab_person_ll));
        // Idled so the person tab has switched before wo_message is tapped.
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.wo_message));
        MyMessageActivity mine = follow(main);
        XListView lv = mine.findViewById(R.id.my_msgissue_lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2);
        // Position 1 is the first real row, just behind the pull header.
        View row = lv.getAdapter().getView(1, null, lv);
        // The row shows the picked city joined with the typed district: 苏州市 + 工业园区 gives 苏州市工业园区.
        assertTrue(screenText(row), screenText(row).contains("专线") && screenText(row).contains("苏州市工业园区"));
        tap(row.findViewById(R.id.fg_mymsg_issue_cancle));
        // Confirming the alert cancels the published entry.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the list reloads (emptied first)
        waitFor(() -> lv.getAdapter().getCount() > 2
                && lv.getAdapter().getView(1, null, lv).findViewById(R.id.fg_mymsg_issue_again).getVisibility() == View.VISIBLE);
        tap(lv.getAdapter().getView(1, null, lv).findViewById(R.id.fg_mymsg_issue_again));
        // Republish starts a fresh ZhuanXianActivity from MyMessageActivity. Its page 0 comes back
        // prefilled: the start keeps the district, while the end is the city alone.
        ZhuanXianActivity again = follow(mine);
        View refill = page(again, 0);
        assertEquals("苏州市工业园区", text(refill, R.id.tv_start_addr));
        assertEquals("成都市", text(refill, R.id.tv_end_addr));
        assertEquals("赵六", text(refill, R.id.et_person));
        assertEquals("13933334444", text(refill, R.id.et_phone_num));
    }

    @Test
    public void publishFormsCheckTheirFields() throws Exception {
        signIn("13800000009", "123456");
        MainActivity main = home();
        ZhuanXianActivity zx = openLines(main);
        // page 1 without a user (signed out as the app does it): to sign-in
        ClearPrefUtil.clearSp();
        View form = page(zx, 1);
        tap(form.findViewById(R.id.tv_publish));
        assertEquals("发布信息,请先登录!", ShadowToast.getTextOfLatestToast());
        // The sign-in screen is started by zx itself.
        assertEquals(LoginActivity.class.getName(), nextStarted(zx).getComponent().getClassName());
        signIn("13800000009", "123456");
        ((TextView) form.findViewById(R.id.et_start_addr)).setText("北京市");
        ((TextView) form.findViewById(R.id.et_end_addr)).setText("上海市");
        // Start and end are set directly, so publish validates instead of opening a picker. Each
        // row holds the expected toast, a field id name and the value to fill. A tap fails on the
        // first field still invalid, so filling one per round walks the checks in order: the
        // 10-digit 1391111222 brings the phone message back, then the 11-digit number passes.
        String[][] steps = {{"请填写详情", "et_other_msg", "每日发车"}, {"请填写联系人", "et_person", "王五"},
                {"请填写正确的联系方式", "et_phone_num", "1391111222"}, {"请填写正确的联系方式", "et_phone_num", "13911112222"},
                {"请填写公司名称", "et_company_name", "京沪物流"}, {"请填写公司地址", "et_company_addr", "北京市朝阳区"}};
        for (String[] step : steps) {
            tap(form.findViewById(R.id.tv_publish));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // The id is looked up by its name at run time, so the table can hold plain strings.
            fill(form, zx.getResources().getIdentifier(step[1], "id", zx.getPackageName()), step[2]);
        }
        // page 0: cities, person, company, mobile, and a landline that is empty or of 10+ digits
        View form0 = page(zx, 0);
        // A 10-digit mobile and a 6-digit landline are set up front, so those checks fail when the
        // walk reaches them.
        fill(form0, R.id.et_phone_num, "1391111222");
        fill(form0, R.id.et_land_num, "010555");
        // The last step clears the landline, which the rule accepts; the loop ends without another
        // tap, so page 0 never publishes here.
        String[][] steps0 = {{"请选择发货城市", "citySelect", "北京市"}, {"请选择收货城市", "citySelect1", "上海市"},
                {"请填写联系人", "et_person", "王五"}, {"请填写公司名称", "et_company_name", "京沪物流"},
                {"请填写正确的手机号码", "et_phone_num", "13911112222"}, {"请填写正确的联系号码", "et_land_num", ""}};
        for (String[] step : steps0) {
            tap(form0.findViewById(R.id.tv_publish));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            ((TextView) form0.findViewById(zx.getResources().getIdentifier(step[1], "id", zx.getPackageName()))).setText(step[2]);
        }
    }

    @Test
    public void browseLinesPagesFifteenAtATimeAndOpensDetail() throws Exception {
        signIn("13800000009", "123456");
        // Twenty lines against a page of 15 ensure a second page; the newest, 分页物流19, is listed
        // first.
        for (int i = 0; i < 20; i++) line("湖北省武汉市", "湖南省长沙市", "分页物流" + i);
        MainActivity main = home();
        ZhuanXianActivity zx = openLines(main);
        tap(zx.findViewById(R.id.zhuanxian_search));
        SearchZhuanXianActivity list = follow(zx);
        XListView lv = list.findViewById(R.id.lv);
        waitFor(() -> rows(lv).size() > 0);
        // settle lets any further loading finish, so the count below is final rather than partial.
        settle();
        assertEquals(15, rows(lv).size());
        assertTrue(rows(lv).get(0), rows(lv).get(0).contains("湖北省武汉市 -- 湖南省长沙市物流专线 | 分页物流19"));
        // load-more appends the next page, refresh goes back to the first
        TextView more = (TextView) ((ViewGroup) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getChildAt(0);
        tap(more);
        waitFor(() -> rows(lv).size() > 15);
        // Appending must not repeat rows from the first page.
        assertEquals(rows(lv).size(), new HashSet<>(rows(lv)).size());
        // The first page holds 分页物流19 down to 分页物流5 (15 rows), so the 16th row, index 15, is
        // 分页物流4.
        assertTrue(rows(lv).get(15).contains("分页物流4"));
        // A refresh reloads only the first page, so the count drops back to 15.
        lv.setAutoRefresh();
        waitFor(() -> rows(lv).size() == 15);
        // left and opened again, a row opens its detail, once (the list that was left opens nothing)
        list.onBackPressed();
        while (nextStarted(list) != null) ; // what it opened so far
        tap(zx.findViewById(R.id.zhuanxian_search));
        SearchZhuanXianActivity list2 = follow(zx);
        XListView lv2 = list2.findViewById(R.id.lv);
        waitFor(() -> rows(lv2).size() == 15);
        // Position 1 is the first row behind the header; the id passed is 0.
        lv2.performItemClick(null, 1, 0);
        Intent detail = nextStarted(list2);
        assertEquals(DetailZhuanxianMsgActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("分页物流19", detail.getStringExtra("companyName"));
        // The list that was left must not react to the new list's click.
        assertEquals(null, nextStarted(list));
    }

    /**
     * Opens the home list, the line screen and the search list, then waits for the first page and
     * lets it settle.
     */
    static SearchZhuanXianActivity searchScreen() throws Exception {
        ZhuanXianActivity zx = openLines(home());
        tap(zx.findViewById(R.id.zhuanxian_search));
        SearchZhuanXianActivity s = follow(zx);
        waitFor(() -> rows(s.findViewById(R.id.lv)).size() > 0);
        settle();
        return s;
    }

    /**
     * Search results use ZhuanxianSearchAdapter, while the paged browse list uses another adapter.
     * The cast throws ClassCastException when the list's adapter is not header-wrapped.
     */
    static boolean searched(ListView lv) {
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter() instanceof ZhuanxianSearchAdapter;
    }

    @Test
    public void searchLinesByStartAndEnd() throws Exception {
        signIn("13800000009", "123456");
        line("广东省广州市", "福建省厦门市", "广厦物流");
        line("广东省深圳市", "福建省厦门市", "深厦物流");
        SearchZhuanXianActivity s = searchScreen();
        XListView lv = s.findViewById(R.id.lv);
        // without a start nothing is searched
        tap(s.findViewById(R.id.tv_search));
        pickCity(s.findViewById(R.id.ll_start), "广东省", "广州市");
        pickCity(s.findViewById(R.id.ll_end), "福建省", "厦门市");
        assertTrue(!searched(lv));
        // Passing the view's own id reads the view itself; it shows the city without its province.
        assertEquals("广州市", text(s.findViewById(R.id.tv_start_addr), R.id.tv_start_addr));
        tap(s.findViewById(R.id.tv_search));
        waitFor(() -> searched(lv));
        // Only the Guangzhou line matches; the Shenzhen line with the same end is filtered out. A
        // row reads route | company | phone | followed by an empty last field.
        assertEquals(Arrays.asList("广东省广州市 -- 福建省厦门市物流专线 | 广厦物流 | 13911112222 | "), rows(lv));
        assertEquals(View.GONE, s.findViewById(R.id.tv_empty).getVisibility());
        // no line from there: none listed, the empty note shows
        pickCity(s.findViewById(R.id.ll_start), "西藏", "阿里地区");
        tap(s.findViewById(R.id.tv_search));
        // The search adapter stays but has no rows, so the empty note becomes visible.
        waitFor(() -> rows(lv).isEmpty());
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_empty).getVisibility());
        // a refresh brings the paged lines back
        lv.setAutoRefresh();
        settle();
        assertTrue(!searched(lv));
        assertTrue(rows(lv).toString(), rows(lv).get(0).contains("深厦物流"));
    }

    @Test
    public void lineDetailShowsTheLineAndCallsItsPhone() throws Exception {
        signIn("13800000009", "123456");
        line("山东省青岛市", "辽宁省大连市", "青大物流");
        SearchZhuanXianActivity s = searchScreen();
        pickCity(s.findViewById(R.id.ll_start), "山东省", "青岛市");
        pickCity(s.findViewById(R.id.ll_end), "辽宁省", "大连市");
        tap(s.findViewById(R.id.tv_search));
        XListView lv = s.findViewById(R.id.lv);
        waitFor(() -> searched(lv) && rows(lv).size() == 1);
        lv.performItemClick(null, 1, 0);
        DetailZhuanxianMsgActivity d = follow(s);
        // The detail joins start and end with "---", unlike the list's " -- ".
        assertEquals("山东省青岛市---辽宁省大连市物流专线", text(d.getWindow().getDecorView(), R.id.tv_msg));
        assertEquals("公司名称 : 青大物流\n公司地址 : 某路1号\n联系人 : 王五", text(d.getWindow().getDecorView(), R.id.tv_people));
        // The signed-in user published this line, so the publisher id shown equals the current
        // user id.
        assertEquals(PrefUtil.getUserId(), text(d.getWindow().getDecorView(), R.id.tv_userid));
        // without the permission a tap only asks for it; with it, the line's phone is dialled
        tap(d.findViewById(R.id.iv_call_phone));
        // Without CALL_PHONE, Robolectric records the permission request as a started intent with
        // this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(d).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once granted, the phone number text dials too, with ACTION_CALL on the line's number.
        tap(d.findViewById(R.id.tv_phone_num));
        Intent call = nextStarted(d);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13911112222", call.getDataString());
        tap(d.findViewById(R.id.tv_report));
        // Reporting dials the app's own boss_phone string, not the line's number.
        assertEquals("tel:" + d.getString(R.string.boss_phone), nextStarted(d).getDataString());
        // a line without its start city shows no "null" for it
        d = start(DetailZhuanxianMsgActivity.class, new Intent().putExtra("endSite", "北京"));
        assertTrue(!text(d.getWindow().getDecorView(), R.id.tv_msg).contains("null"));
    }

    @Test
    public void specialActivityBrowsesSearchesAndPublishesThroughSign() throws Exception {
        signIn("13800000009", "123456");
        line("浙江省杭州市", "安徽省合肥市", "杭合物流");
        // Nothing is published before MainActivity starts here; it is only needed as the picker's
        // launcher.
        MainActivity main = start(MainActivity.class); // its city picker serves the other screens
        SpecialActivity sp = start(SpecialActivity.class);
        XListView lv = sp.findViewById(R.id.lv);
        waitFor(() -> rows(lv).size() > 0);
        tap(sp.findViewById(R.id.tv_zhuanxian_sign));
        ZhuanxianSignActivity sign = follow(sp);
        View f = sign.getWindow().getDecorView();
        // With no start chosen, publishing opens the city picker, which main starts rather than
        // the sign screen.
        tap(sign.findViewById(R.id.tv_publish));
        assertEquals(DialogActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        pick(sign.findViewById(R.id.tv_start_addr), main, "北京市");
        pick(sign.findViewById(R.id.tv_end_addr), main, "上海市");
        pick(sign.findViewById(R.id.tv_add_endaddr), main, "天津市");
        // An added destination is appended after a comma; iv_delete removes it again.
        assertEquals("上海市,天津市", text(f, R.id.tv_end_addr));
        tap(sign.findViewById(R.id.iv_delete));
        assertEquals("上海市", text(f, R.id.tv_end_addr));
        fill(f, R.id.et_other_msg, "每日发车");
        fill(f, R.id.et_person, "钱七");
        fill(f, R.id.et_phone_num, "13955556666");
        fill(f, R.id.et_company_name, "京沪专线");
        fill(f, R.id.et_company_addr, "北京市大兴区");
        tap(sign.findViewById(R.id.tv_publish));
        waitFor(sign::isFinishing);
        // searched on the special screen, the new line is there and opens its detail
        pick(sp.findViewById(R.id.ll_start), main, "北京市");
        pick(sp.findViewById(R.id.ll_end), main, "上海市");
        tap(sp.findViewById(R.id.tv_search));
        waitFor(() -> searched(lv));
        assertTrue(rows(lv).toString(), rows(lv).contains("北京市 -- 上海市物流专线 | 京沪专线 | 13955556666 | "));
        lv.performItemClick(null, 1, 0);
        assertEquals(DetailZhuanxianMsgActivity.class.getName(), nextStarted(sp).getComponent().getClassName());
    }

    @Test
    public void zhuanXianFragmentBrowsesAndOpensSign() throws Exception {
        signIn("13800000009", "123456");
        line("河南省郑州市", "陕西省西安市", "郑西物流");
        MainActivity main = start(MainActivity.class);
        // A bare FragmentActivity hosts the page; commitNow makes the fragment's view available at
        // once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZhuanXianFragment fragment = new ZhuanXianFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View v = fragment.getView();
        XListView lv = v.findViewById(R.id.lv);
        waitFor(() -> rows(lv).size() > 0);
        tap(v.findViewById(R.id.tv_search)); // nothing chosen yet: no search
        // 河南省 appears twice: the second tap comes before the cities load, so it picks nothing and
        // the dialog stays open for 郑州市.
        pick(v.findViewById(R.id.ll_start), main, "河南省", "河南省", "郑州市"); // a second tap before the cities arrive is no pick
        assertTrue(!searched(lv));
        pick(v.findViewById(R.id.ll_end), main, "陕西省", "西安市");
        tap(v.findViewById(R.id.tv_search));
        waitFor(() -> searched(lv));
        // The fragment's search lists the route in the same row format as SpecialActivity.
        assertTrue(rows(lv).toString(), rows(lv).contains("河南省郑州市 -- 陕西省西安市物流专线 | 郑西物流 | 13911112222 | "));
        tap(v.findViewById(R.id.tv_zhuanxian_sign));
        assertEquals(ZhuanxianSignActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(fragment)); // a removed page leaves the bus
    }
}
