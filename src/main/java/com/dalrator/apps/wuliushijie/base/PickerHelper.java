/*
 * Static helpers that open choice pickers. Most methods build an array of display strings and
 * start DialogActivity with a "list" extra, an optional parallel "code" extra and an int "type"
 * extra naming which picker was opened. The two date methods differ: one shows a third-party
 * DatePicker and posts the chosen date on the default EventBus, the other shows the platform
 * DatePickerDialog and hands the result to the caller's listener. The start-city method builds its
 * names and codes from a JSON asset parsed with Gson, and the static items field is shared state
 * written only by showSafeProductDialog.
 */
package com.dalrator.apps.wuliushijie.base;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;

import cn.qqtheme.framework.picker.DatePicker;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.DialogActivity;
import com.dalrator.apps.wuliushijie.bean.SafeRegionBean;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CarLengthEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeEvent;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.DateEvent;
import com.dalrator.apps.wuliushijie.event.DateSelectedEvent;
import com.dalrator.apps.wuliushijie.event.OrderTypeEvent;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 注意：选择日期 和选择起点城市 单独实现。其余的都差不多
 */

public class PickerHelper {

    private static final String TAG = "PickerHelper";


    /**
     * Int codes sent as the "type" extra; the numbering is not contiguous (13, 14 and 22 are not
     * defined), so a new code must not reuse an existing value.
     */
    private final static int TYPE_CAR_LENGTH = 0;
    private final static int TYPE_CAR_TYPE = 1;
    private final static int TYPE_CITY_START = 2;
    private final static int TYPE_CITY_END = 3;
    private final static int TYPE_CITY = 4;
    private final static int TYPE_SEARCH_TYPE = 5;
    private final static int TYPE_SAFE_COMPANY_TYPE = 6;
    private final static int TYPE_PACKTYPE_TYPE = 7;
    private final static int TYPE_GOODSTYPE_TYPE = 8;

    private final static int TYPE_TRANSPORT_TYPE = 9;
    private final static int TYPE_LOADTYPE_TYPE = 10;
    private final static int TYPE_SAFE_PRODUCT = 11;
    private final static int TYPE_SAFE_PRODUCT_INRULES = 12;
    private final static int TYPE_IDENTITY = 15;
    private final static int TYPE_INSU_TYPE = 16;
    private final static int TYPE_WEIGHT = 17;
    private final static int TYPE_WEIGHT_T = 18;
    private final static int TYPE_SAFE_REGION_TRUE = 19;
    private final static int TYPE_SAFE_REGION_TION = 20;
    private final static int INTERNSTION_INSU_TYPE = 21;
    private final static int TYPE_CURRENCY = 23;

    /**
     * Shared across calls and overwritten on each showSafeProductDialog call; showPackTypeDialog
     * and showTransportDialog declare a local of the same name that hides this field.
     */
    private static String[] items;
    private static PickerHelper instance = null;


    /**
     * Shows a year-month-day wheel starting on today's date; the result is posted as a
     * DateSelectedEvent rather than returned, so the caller must be subscribed on EventBus to
     * receive it.
     */
    public static void showDateTimePicker(final Activity context, final DateEvent obj) {

        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(context);
        picker.setCancelVisible(false);
        picker.setOffset(2);
        picker.setSubmitTextColor(context.getResources().getColor(R.color.AppColorOrange));
        picker.setSubmitText("确认选择");
        // Only years 2000 to 2030 are offered, so today's date lies inside the range only while
        // the current year does.
        picker.setRange(2000, 2030);
        // Calendar.MONTH is zero-based while this picker is given a one-based month, so a Calendar
        // value of 0 (January) is passed as 1.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The three strings are joined with hyphens in year, month, day order, in whatever
                // form the picker supplies them.
                DateSelectedEvent dateEvent = new DateSelectedEvent(year + "-" + month + "-" + day);
                EventBus.getDefault().post(dateEvent);
            }
        });

        picker.show();
    }

    /**
     * Unlike showDateTimePicker, the choice goes straight to the supplied listener and no event is
     * posted.
     */
    public static void showDateTimePicker1(final Activity context, DatePickerDialog.OnDateSetListener onDateSetListener) {

        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        // Kept zero-based here because the platform DatePickerDialog takes a zero-based month,
        // unlike the third-party picker above.
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog picker = new DatePickerDialog(context, onDateSetListener, mYear, mMonth, mDay);

        // Using the current time as the minimum blocks every day before today.
        picker.getDatePicker().setMinDate(new Date().getTime());

        picker.show();
    }

    /**
     * Loads the region list from the assets file, then opens the list dialog with names and
     * matching region codes; the city type on obj picks the type code.
     */
    public static void showStartCityPicker(final Context context, CityEvent obj) {
        StringBuilder allUrls = new StringBuilder();
        InputStream in = null;
        BufferedReader reader;
        String line = null;
        AssetManager am = context.getAssets();
        try {
            in = new BufferedInputStream(am.open("wei.json"));//assets目录下的json
            reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            // Lines are appended without separators, which is harmless for JSON because line
            // breaks there are only whitespace.
            while ((line = reader.readLine()) != null) {
                allUrls.append(line);
            }
        } catch (IOException e) {
            // A read failure is only printed; parsing then runs on whatever text was read before
            // the failure.
            e.printStackTrace();
        } finally {
            // Closing the outer buffered stream also closes the asset stream it wraps.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String string = allUrls.toString();
        string = string.trim();//去掉首尾空格

        Gson mGson = new Gson();
        SafeRegionBean list = mGson.fromJson(string, SafeRegionBean.class);

        List<SafeRegionBean.RetmsgBean> retmsg = list.getRetmsg();
        // strs and strlist are parallel: index i of each holds the short name and the region code
        // of the same entry.
        String strs[] = new String[retmsg.size()];
        String strlist[] = new String[retmsg.size()];
        for (int i = 0; i < retmsg.size(); i++) {
            String shortName = retmsg.get(i).getShortName();
            int regionCode = retmsg.get(i).getRegionCode();
            strs[i] = shortName;
            // The int code is stored as text because the "code" extra is sent as a String array.
            strlist[i] = String.valueOf(regionCode);

        }
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("code", strlist);
        // START_CITY maps to 2, END_CITY to 3, and any other city type, including null, to 4.
        i.putExtra("type", obj.getCityType() == CityType.START_CITY ? TYPE_CITY_START : obj.getCityType() == CityType.END_CITY ? TYPE_CITY_END : TYPE_CITY);
        context.startActivity(i);
    }

    /**
     * 弹出车型对话框
     *
     * @param context        上下文对象
     */
    public static void showCarTypePicker(final Activity context, final CarTypeEvent obj) {
        String strs[] = {"高护栏", "冷藏车", "箱车", "普货", "设备", "敞车", "面包车", "金杯车", "冷藏货", "微型车", "平板车", "特种车", "保温车", "罐车", "棉被车", "不限"};

        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_CAR_TYPE);
        context.startActivity(i);
    }

    /**
     * 弹出车长对话框
     *
     * @param context               上下文对象
     */
    public static void showCarLengthPicker(final Activity context, final CarLengthEvent obj) {
        // The first two entries are load kinds rather than lengths; the rest are lengths in
        // metres.
        String strs[] = {"零担", "配货", "2.4米", "4.2米", "5.2米", "6.2米", "6.8米", "7.2米", "7.6米", "8.6米", "9.6米", "12.5米", "13米", "15米", "16.5米", "17.5米"};

        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_CAR_LENGTH);
        context.startActivity(i);

    }


    public static void showOrderTypeDialog(final Activity context, final OrderTypeEvent obj) {
        String strs[] = {"全部", "车源", "货源"};
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_SEARCH_TYPE);
        context.startActivity(i);

    }

    /**
     * Same choices as showWeightTwoTypeDialog; only the type code differs (17 here, 18 there),
     * which separates the two weight fields.
     */
    public static void showWeightTypeDialog(final Activity context) {
        String strs[] = {"吨", "公斤"};
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_WEIGHT);
        context.startActivity(i);
    }

    public static void showWeightTwoTypeDialog(final Activity context) {
        String strs[] = {"吨", "公斤"};
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_WEIGHT_T);
        context.startActivity(i);
    }

    public static void showSafeCompanyDialog(final Activity context) {
        String strs[] = {"中国人民保险", "太平洋保险", "阳光保险集团"};
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_SAFE_COMPANY_TYPE);
        context.startActivity(i);
    }

    /**
     * A shorter company list that sends the same type code 6 as showSafeCompanyDialog, so only the
     * list contents differ.
     */
    public static void showSafeCompanyDialog2(final Activity context) {
        String strs[] = {"中国人民保险", "国任财险"};
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_SAFE_COMPANY_TYPE);
        context.startActivity(i);
    }

    public static void showPackTypeDialog(final Activity context, String safeCompany) {
        String[] items;
        // Calling equals on the literal makes a null safeCompany fall into the else branch instead
        // of throwing.
        if ("中国人民保险".equals(safeCompany)) {
            items = new String[]{"箱", "纸箱", "木箱", "板条箱", "大立箱", "集装箱", "包", "袋", "篓", "托盘", "桶", "听", "瓶", "罐", "盒"};
        } else {
            items = new String[]{"托盘", "桶装", "袋装", "散装", "纸箱", "木箱", "裸装", "塑料箱", "泡沫箱"};
        }
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", items);
        i.putExtra("type", TYPE_PACKTYPE_TYPE);
        context.startActivity(i);
    }


    public static void showGoodsTypeDialog(final Activity context, String goodsType) {
        String strs[] = {"粮谷类", "动植物油脂", "饲料类", "农产品 土畜产类", "轻工品类", "纺织品", "矿产类", "五金类", "非食用油", "工艺品类", "机械设备类", "电子产品", "化工品类", "木材造纸"};
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_GOODSTYPE_TYPE);
        context.startActivity(i);
    }

    public static void showTransportDialog(final Activity context, String saveCompany) {
        String[] items;
        // saveCompany must not be null, since equals is called on it; any name not matched falls
        // through to the five-mode default list.
        if (saveCompany.equals("国寿财")) {
            items = new String[]{"陆运"};
        } else if (saveCompany.equals("国际货运")) {
            items = new String[]{"水运", "空运", "联运", "公路"};
        } else {
            items = new String[]{"汽运", "水运", "联运", "空运", "铁路"};
        }

        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", items);
        i.putExtra("type", TYPE_TRANSPORT_TYPE);
        context.startActivity(i);
    }

    public static void showLoadTypeDialog(final Activity context) {
        String strs[] = {"集装箱", "非集装箱", "箱式货车"};
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_LOADTYPE_TYPE);
        context.startActivity(i);

    }

    /**
     * Overload without codes: DialogActivity receives no "code" extra in this case.
     */
    public static void showSafeRegionDialog(final Activity context, String[] strs) {
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_SAFE_REGION_TRUE);
        context.startActivity(i);
    }

    /**
     * The caller supplies the currency choices; the type code is 23.
     */
    public static void showCurrencyDialog(final Activity context, String[] strs) {
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_CURRENCY);
        context.startActivity(i);
    }

    /**
     * strs and strcode are expected to be parallel arrays, as in showStartCityPicker.
     */
    public static void showSafeRegionDialog(final Activity context, String[] strs, String[] strcode) {
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("code", strcode);
        i.putExtra("type", TYPE_SAFE_REGION_TRUE);
        context.startActivity(i);
    }

    /**
     * Same extras as the overload above, but with type code 20 instead of 19.
     */
    public static void showSafeRegionTionDialog(final Activity context, String[] strs, String[] strcode) {
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("code", strcode);
        i.putExtra("type", TYPE_SAFE_REGION_TION);
        context.startActivity(i);
    }


    /**
     * safeCompany must not be null; checks run in order, and any unmatched name, such as an empty
     * string, gets the four-item default list.
     */
    public static void showSafeProductDialog(final Activity context, String safeCompany) {
        if (safeCompany.equals("太平洋保险")) {
            // Writes the shared static field, so the array read at the putExtra call below is the
            // one just built in this call.
            items = new String[]{"普货", "轿运", "整车"};
        } else if (safeCompany.equals("中国人民保险") || safeCompany.equals("国任财险")) {
            items = new String[]{"普货", "果蔬", "红枣"};
        } else if (safeCompany.equals("阳光保险集团")) {
            items = new String[]{"普货", "整车"};
        } else if (safeCompany.equals("国寿财")) {
            items = new String[]{"普货", "果蔬"};
        } else {
            items = new String[]{"普货", "果蔬", "轿运", "整车"};
        }

        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", items);
        i.putExtra("type", TYPE_SAFE_PRODUCT);
        context.startActivity(i);
    }

    /**
     * Offers the same four items as the default branch of showSafeProductDialog, but with type
     * code 12.
     */
    public static void showSafeProductInRulesDialog(final Activity context) {
        String strs[] = {"普货", "果蔬", "轿运", "整车"};
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_SAFE_PRODUCT_INRULES);
        context.startActivity(i);

    }

    public static void showIdentityDialog(final Activity context) {
        String strs[] = {"车主", "发货人(企业)", "发货人(个人)", "物流公司"};
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_IDENTITY);
        context.startActivity(i);

    }

    /**
     * The insurance-type choices come from the caller; nothing here checks for null or empty.
     */
    public static void showSafeInsuTypeDialog(final Activity context, String[] strs) {
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_INSU_TYPE);
        context.startActivity(i);

    }

    /**
     * Offers unit choices but sends type code 12, the same as showSafeProductInRulesDialog, so the
     * two are told apart only by their lists.
     */
    public static void showDanweiDialog(final Activity context) {
        String strs[] = {"个", "吨", "箱", "公斤", "立方米"};
        Intent i = new Intent(context, DialogActivity.class);
        i.putExtra("list", strs);
        i.putExtra("type", TYPE_SAFE_PRODUCT_INRULES);
        context.startActivity(i);
    }


}
