/*
 * Opens each framework picker directly, with the intent extras or stored data its caller would
 * supply. It drives the picker through taps, wheel positions and results fed back, then reads the
 * JSON or text the picker leaves in its result intent. Lists are read and tapped through their
 * laid-out child views, so a row must be on screen. idle advances the main looper's clock for
 * screens that close after an animation. Static data the pickers read (stored routes, kind ticks,
 * the selected map point and the location handed to LocationClient) is set at the start of the
 * test that needs it.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dalrator.sdk.ui.module.miaomu.KindGroup;
import com.dalrator.sdk.ui.module.miaomu.KindItem;
import com.dalrator.sdk.ui.module.suyun.ChoosTimeActivity;
import com.dalrator.sdk.ui.module.suyun.CommonUsedRoutesActivity;
import com.dalrator.sdk.ui.module.suyun.RouteRecord;
import com.dalrator.sdk.ui.module.suyun.RouteStore;
import com.dalrator.sdk.ui.module.suyun.SuyunAddressInfoActivity;
import com.dalrator.sdk.ui.module.suyun.model.RoutePoint;
import com.dalrator.sdk.ui.stage.PoiSearchActivity;
import com.dalrator.sdk.ui.stage.miaomu.MMChooseKindActivity;
import com.dalrator.sdk.ui.stage.miaomu.MMChooseLocationActivity;
import com.dalrator.sdk.ui.stage.wlsj.Wlsj_ChooseCityActivity;
import com.dalrator.sdk.ui.stage.wlsj.Wlsj_EnterCityActivity;
import com.dalrator.sdk.ui.view.wheel.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

/** The framework's pickers (time, address, routes, city, map point, kinds), each started as its caller starts it. */
public class FrameworkPickTest extends AppTest {

    /**
     * Moves the main looper's clock forward by ms and runs what falls due in that time, e.g. 1000
     * ms for the time panel to slide out.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps row i of a list as a user does. */
    private static void tapRow(ListView list, int i) {
        // getChildAt counts from the first visible row, so position i is child i minus the first
        // visible position; a row off screen gives null here, with no fallback.
        View row = list.getChildAt(i - list.getFirstVisiblePosition());
        // The item id comes from the adapter, so the click listener sees the same id as on a real
        // tap.
        list.performItemClick(row, i, list.getAdapter().getItemId(i));
        idle(10);
    }

    private static String row(ListView list, int i) {
        // Finds the row the same way tapRow does and returns its texts as screenText joins them.
        return screenText(list.getChildAt(i - list.getFirstVisiblePosition()));
    }

    @Test
    public void timePickerReturnsTheDayAndTimeOnItsWheels() {
        ChoosTimeActivity a = start(ChoosTimeActivity.class);
        WheelView day = a.findViewById(R.id.choose_time_day);
        // Day index 2 is taken as two days from today, as the year computed below assumes.
        day.setCurrentItem(2);
        ((WheelView) a.findViewById(R.id.choose_time_hour)).setCurrentItem(9);
        ((WheelView) a.findViewById(R.id.choose_time_mins)).setCurrentItem(65); // the minute wheel wraps: 05
        // the middle row of the day wheel is the picked day
        String shown = ((TextView) day.getChildAt(2).findViewById(R.id.time2_monthday)).getText().toString();
        a.findViewById(R.id.choose_time_ok).performClick();
        assertFalse(a.isFinishing()); // it closes when the panel has slid out
        // 1000 ms of looper time covers the slide-out; the result is set by then.
        idle(1000);
        assertTrue(a.isFinishing());
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        Calendar chosen = Calendar.getInstance();
        chosen.add(Calendar.DAY_OF_YEAR, 2); // the year of the picked day, not of today
        // The result reads year-<day text shown> HH:mm; hour index 9 and minute index 65 give
        // 09:05.
        assertEquals(chosen.get(Calendar.YEAR) + "-" + shown + " 09:05",
                s.getResultIntent().getStringExtra("time_choosed"));
    }

    @Test
    public void addressFormChecksItsFieldsAndReturnsThePickedPlace() throws Exception {
        // State 2 opens the destination form, whose title is checked next.
        SuyunAddressInfoActivity a = start(SuyunAddressInfoActivity.class, new Intent().putExtra("state", 2));
        assertTrue(screenText(a.getWindow().getDecorView()).contains("目的地"));
        // On the empty form the address is checked first.
        a.findViewById(R.id.wuliushijie_addressinfo_ok).performClick();
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        // the address comes from the place search
        a.findViewById(R.id.wuliushijie_addressinfo_address).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(PoiSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search result in the form PoiSearchActivity returns it: a JSON string under
        // address_from.
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("address_from",
                "{\"addressKey\":\"中关村大街1号\",\"cityAddressKey\":\"北京市海淀区\",\"latKey\":39.98,\"lonKey\":116.31,"
                        + "\"provinceKey\":\"北京市\",\"cityKey\":\"北京市\",\"districtKey\":\"海淀区\"}"));
        // cityAddressKey goes into the address field and addressKey into the note beneath it.
        assertEquals("北京市海淀区", ((TextView) a.findViewById(R.id.wuliushijie_addressinfo_address)).getText().toString());
        assertEquals("中关村大街1号", ((TextView) a.findViewById(R.id.wuliushijie_addressinfo_address_note)).getText().toString());
        a.findViewById(R.id.wuliushijie_addressinfo_ok).performClick();
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.wuliushijie_addressinfo_name)).setText(" 王五 ");
        ((EditText) a.findViewById(R.id.wuliushijie_addressinfo_phone)).setText("1390000000123");
        // The name was typed with spaces and the phone with 13 digits; the result below trims the
        // name and keeps the first 11 digits, 1390000000123 → 13900000001.
        a.findViewById(R.id.wuliushijie_addressinfo_ok).performClick();
        assertTrue(a.isFinishing());
        JSONObject info = new JSONObject(shadowOf(a).getResultIntent().getStringExtra("addressInfo"));
        assertEquals(2, info.getInt("state"));
        assertEquals("北京市海淀区", info.getString("address"));
        assertEquals("王五", info.getString("name"));
        assertEquals("13900000001", info.getString("phone")); // the field takes 11 digits
        assertEquals(39.98, info.getDouble("lat"), 1e-9);
        assertEquals("海淀区", info.getString("district"));
    }

    /**
     * Builds a stored route whose points carry only a start address each, in the order given.
     */
    private static RouteRecord route(String title, String tag, String... points) {
        RouteRecord r = new RouteRecord();
        r.title = title;
        r.timeTag = tag;
        for (String p : points) {
            RoutePoint point = new RoutePoint();
            point.startAddress = p;
            r.points().add(point);
        }
        return r;
    }

    @Test
    public void routeListShowsTheSavedRoutesAndReturnsTheOneSelected() throws Exception {
        // Writes two routes before the screen reads the store: 京津线 (2 points, tag t1) and 冀鲁线 (3
        // points, tag t2).
        RouteStore.store(Arrays.asList(route("京津线", "t1", "北京", "天津"), route("冀鲁线", "t2", "石家庄", "济南", "青岛")),
                RuntimeEnvironment.getApplication());
        CommonUsedRoutesActivity a = start(CommonUsedRoutesActivity.class,
                new Intent().putExtra("currentCommonRouteTimeTag", "t1"));
        ListView list = a.findViewById(R.id.common_used_routes_list);
        assertEquals(View.GONE, a.findViewById(R.id.common_used_routes_nodata).getVisibility());
        // 3 points show as 2个目的地, with the first point, 石家庄, as the start.
        assertTrue(row(list, 1).contains("冀鲁线 | 2个目的地 | 始发地:石家庄"));
        tapRow(list, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The row tap opens a sheet dialog; its 选择 item is clicked by its text.
        clickText(sheet.getWindow().getDecorView(), "选择");
        // The screen closes only after 400 ms of looper time.
        idle(400);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result is a JSON array holding only the chosen route, with all three of its points.
        JSONArray chosen = new JSONArray(shadowOf(a).getResultIntent().getStringExtra("commonRoute"));
        assertEquals(1, chosen.length());
        assertEquals("冀鲁线", chosen.getJSONObject(0).getString("title"));
        assertEquals(3, chosen.getJSONObject(0).getJSONArray("points").length());
    }

    /**
     * Searches depth-first and clicks the first TextView whose text matches exactly, then idles;
     * returns false if none matches, and does not check visibility.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
            idle(10);
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void cityPickerListsAProvincesCitiesAndReturnsTheTappedOne() throws Exception {
        Wlsj_ChooseCityActivity a = start(Wlsj_ChooseCityActivity.class);
        ListView provinces = a.findViewById(R.id.wlsj_choose_province);
        ListView cities = a.findViewById(R.id.wlsj_choose_city);
        // Before any tap the city list shows the first province's cities.
        assertTrue(row(cities, 0).contains("北京市"));
        // Province row 2; its city row 1 is 唐山市, as the next check shows.
        tapRow(provinces, 2);
        idle(10);
        assertTrue(row(cities, 1).contains("唐山市"));
        tapRow(cities, 1);
        assertTrue(a.isFinishing());
        // Province and city come back as separate fields of one JSON string.
        JSONObject picked = new JSONObject(shadowOf(a).getResultIntent().getStringExtra("WLSJ_chooseAddress"));
        assertEquals("河北省", picked.getString("province"));
        assertEquals("唐山市", picked.getString("city"));
    }

    @Test
    public void routeSearchFormTakesBothCitiesFromThePickerAndReturnsThem() throws Exception {
        Wlsj_EnterCityActivity a = start(Wlsj_EnterCityActivity.class);
        // Submitting without a start city is refused.
        a.findViewById(R.id.wlsj_enter_city_submit).performClick();
        assertEquals("请选择始发地", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.wlsj_enter_city_start).performClick();
        // The start field opens the city picker for a result; the test starts that picker from the
        // same intent and hands its result code and intent back to the form.
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        Wlsj_ChooseCityActivity picker = start(Wlsj_ChooseCityActivity.class, open.intent);
        tapRow(picker.findViewById(R.id.wlsj_choose_province), 2);
        tapRow(picker.findViewById(R.id.wlsj_choose_city), 1);
        shadowOf(a).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("河北省唐山市", ((TextView) a.findViewById(R.id.wlsj_enter_city_start)).getText().toString());
        a.findViewById(R.id.wlsj_enter_city_submit).performClick();
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.wlsj_enter_city_end).performClick();
        open = shadowOf(a).getNextStartedActivityForResult();
        // The end city comes back as the JSON the picker returns, without running the picker.
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK,
                new Intent().putExtra("WLSJ_chooseAddress", "{\"province\":\"山东省\",\"city\":\"济南市\"}"));
        // Setting the end city must leave the start city as it was.
        assertEquals("河北省唐山市", ((TextView) a.findViewById(R.id.wlsj_enter_city_start)).getText().toString());
        a.findViewById(R.id.wlsj_enter_city_submit).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Each city returns with its province in front: 河北省 + 唐山市.
        assertEquals("河北省唐山市", shadowOf(a).getResultIntent().getStringExtra("startCity"));
        assertEquals("山东省济南市", shadowOf(a).getResultIntent().getStringExtra("endCity"));
    }

    @Test
    public void mapPointPickerReturnsTheDevicePositionOnConfirm() throws Exception {
        // The selected point is static and would carry over from an earlier test, so it is cleared
        // before the screen opens.
        MMChooseLocationActivity.selectedLatLng = null;
        // The position handed to LocationClient for the screen; it is cleared in finally so later
        // tests do not get it.
        LocationClient.setStandInLocation(new BDLocation(BDLocation.TypeNetWorkLocation, 30.25, 120.16));
        try {
            MMChooseLocationActivity a = start(MMChooseLocationActivity.class);
            // A short idle lets the screen take in the location before the confirm.
            idle(10);
            a.findViewById(R.id.title_right).performClick();
            assertTrue(a.isFinishing());
            JSONObject point = new JSONObject(shadowOf(a).getResultIntent().getStringExtra("MM_choosePoint"));
            // lon and lat come back as given in the fix.
            assertEquals(120.16, point.getDouble("lon"), 1e-9);
            assertEquals(30.25, point.getDouble("lat"), 1e-9);
        } finally {
            LocationClient.setStandInLocation(null);
        }
    }

    @Test
    public void kindPickerReturnsTheKindsTickedUnderEveryGroup() throws Exception {
        // Ticks live on the static KindGroup.allGroups, so they are cleared first; ticks from
        // earlier runs would otherwise join the result.
        for (KindGroup g : KindGroup.allGroups) for (KindItem k : g.kinds) k.checked = false;
        MMChooseKindActivity a = start(MMChooseKindActivity.class);
        ListView groups = a.findViewById(R.id.wlsj_choose_province);
        ListView kinds = a.findViewById(R.id.wlsj_choose_city);
        // Ticks rows 0 and 2 of the first group; the second tap on row 2 clears it again.
        tapRow(kinds, 0);
        tapRow(kinds, 2);
        tapRow(kinds, 2); // a second tap unticks
        // Group 1's kinds replace the list; its row 3 is 紫薇.
        tapRow(groups, 1);
        assertTrue(row(kinds, 3).contains("紫薇"));
        tapRow(kinds, 3);
        // A ticked row shows its tick mark.
        assertEquals(View.VISIBLE, kinds.getChildAt(3).findViewById(R.id.wlsj_choosecity_item_img).getVisibility());
        a.findViewById(R.id.title_right).performClick();
        assertTrue(a.isFinishing());
        // The result lists ticks from both groups: the first group's row 0 (银杏) survives the
        // switch of group, and row 2 does not appear.
        assertEquals("[\"银杏\",\"紫薇\"]", shadowOf(a).getResultIntent().getStringExtra("MM_chooseKinds"));
    }
}
