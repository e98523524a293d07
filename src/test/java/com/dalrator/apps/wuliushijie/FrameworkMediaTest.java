/*
 * Drives the framework's place search, navigation, big-picture viewer, cropper, QR scanner, share
 * sheet and SMS form in Robolectric. Each screen is started with the intent extras its caller
 * would pass, and the test checks the result intent, toast or dialog it leaves behind. Where a
 * screen needs an outside service, the test supplies that answer itself: it hands AMap's search
 * answer straight to the screen's listener, sets the location fix through LocationManagerProxy,
 * writes pictures into the cache or the gallery, and points the engine's base URL at a local HTTP
 * server. Static values a test changes (default city, location fix, base URL) are put back in a
 * finally block.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalrator.sdk.engine.EngineConfig;
import com.dalrator.sdk.tools.qrcode.Zxing.QrCodeScannerActivity;
import com.dalrator.sdk.ui.stage.PoiSearchActivity;
import com.dalrator.sdk.ui.stage.SendEmailOrSMSActivity;
import com.dalrator.sdk.ui.stage.ShowBigPicture;
import com.dalrator.sdk.ui.stage.SimpleNaviActivity;
import com.dalrator.sdk.ui.stage.ayshare.AyShareActivity;
import com.dalrator.sdk.ui.view.cropper.CropImageActivity;
import com.dalrator.sdk.ui.view.cropper.cropwindow.edge.CropEdge;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

/** The framework's media, map and share screens, each started as its host starts it. */
public class FrameworkMediaTest extends AppTest {
    /**
     * The application context that builds every intent and reaches the content resolver and the
     * clipboard service below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Writes the bitmap as PNG to path, creating missing parent folders first, and returns the
     * file, so a screen that reads a picture by path or from the gallery finds real image data
     * there.
     */
    private static File savePicture(Bitmap bitmap, String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream before the file is returned, so the PNG is complete
        // when a screen reads it; PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A w×h ARGB picture filled with blue; the tests check only its size, e.g. width 64 for the
     * big picture and 200×100 for the crop source.
     */
    private static Bitmap picture(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        return b;
    }

    /**
     * Sends a down and then an up touch at (1,1) with one time stamp, for a view driven by touch
     * events rather than by performClick.
     */
    private static void tapUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Typing a place lists AMap's answers; picking one returns its name and position to the caller. */
    @Test
    public void poiSearchReturnsPickedPlace() throws Exception {
        PoiSearchActivity poi = start(PoiSearchActivity.class, new Intent(app, PoiSearchActivity.class));
        EditText key = poi.findViewById(R.id.poi_search_key);
        // Focus comes before the text; the check below expects the typed key to put the searching
        // notice on screen.
        key.requestFocus();
        key.setText("天安门");
        assertEquals(View.VISIBLE, poi.findViewById(R.id.poi_searching_notify).getVisibility());

        // AMap's search service can't be reached here: its answer goes to the screen's listener as AMap's handler would
        PoiSearch.Query query = new PoiSearch.Query("天安门", "", "北京");
        PoiItem place = new PoiItem("B000A60DA1", new LatLonPoint(39.9087, 116.3975), "天安门广场", "东长安街");
        place.setCityName("北京市");
        place.setAdName("东城区");
        place.setProvinceName("北京市");
        ArrayList<PoiItem> found = new ArrayList<>();
        found.add(place);
        // The listener is read by reflection from the screen's private field poiSearchListener, so
        // the answer reaches the same object the screen registered with the search.
        PoiSearch.OnPoiSearchListener listener = ReflectionHelpers.getField(poi, "poiSearchListener");
        listener.onPoiSearched(null, 1804); // no network: no result
        // A paged result for the same query whose only item is the place built above.
        listener.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 20, 1, found), 1000);
        // Runs what the listener posted to the main looper, so the list and the notice are updated
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, poi.findViewById(R.id.poi_searching_notify).getVisibility());

        ListView list = poi.findViewById(R.id.poi_search_listview);
        View row = list.getAdapter().getView(0, null, list);
        // The row's texts as screenText joins them: city and district, then the place's title.
        assertEquals("北京市东城区 | 天安门广场 | ", screenText(row));
        list.performItemClick(row, 0, 0);
        assertTrue(poi.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(poi).getResultCode());
        Intent result = shadowOf(poi).getResultIntent();
        assertEquals("天安门北京市", result.getStringExtra("poiNameKey"));
        assertEquals(39.9087, result.getDoubleExtra("poiNameLatKey", 0), 1e-6);
        assertEquals(116.3975, result.getDoubleExtra("poiNameLonKey", 0), 1e-6);
        // The address JSON carries the place's title (天安门广场), not its snippet (东长安街).
        assertEquals("天安门广场", new JSONObject(result.getStringExtra("address_from")).getString("addressKey"));
    }

    /** A location fix routes to the end point from the extras and starts navigation; the fix's city feeds place search. */
    @Test
    public void naviRoutesFromLocationFix() throws Exception {
        // defaultCity is static and gets written from the fix, so its old value is saved here and
        // restored in finally.
        String city = PoiSearchActivity.defaultCity;
        LocationManagerProxy.setStandInLocation(new AMapLocation(31.23, 121.47, "上海市"));
        try {
            start(SimpleNaviActivity.class, new Intent(app, SimpleNaviActivity.class)
                    .putExtra("naviEndLatKey", 31.30).putExtra("naviEndLonKey", 121.50));
            // The fix's city reaching PoiSearchActivity.defaultCity shows the fix has been
            // handled; only after that is the route toast checked.
            waitFor(() -> "上海市".equals(PoiSearchActivity.defaultCity));
            assertEquals("路线计算成功,开始导航", ShadowToast.getTextOfLatestToast());
        } finally {
            LocationManagerProxy.setStandInLocation(null);
            PoiSearchActivity.defaultCity = city;
        }
    }

    /** The item's cached big picture is shown full-screen; a tap closes it. */
    @Test
    public void bigPictureShowsCachedPicture() throws Exception {
        // The path the viewer reads: cache/images/wallpaper_<item id>_<time>_<bigPictureSize>,
        // built from the same two values passed as extras below, 77 and 1700000000.
        String path = app.getCacheDir() + "/images/wallpaper_77_1700000000_" + com.dalrator.sdk.config.AppConfig.bigPictureSize;
        savePicture(picture(64, 48), path);
        ShowBigPicture big = start(ShowBigPicture.class, new Intent(app, ShowBigPicture.class)
                .putExtra("bigPictureItemId", "77").putExtra("bigPictureTimeKey", "1700000000"));
        ImageView view = big.findViewById(R.id.large_image);
        // the cached picture (64 wide) replaces whatever the view showed before it was read
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 64);
        // A click on the image itself must close the viewer.
        view.performClick();
        assertTrue(big.isFinishing());
    }

    /** "确定" saves the cropped picture and returns its path to the caller; an edge dragged across the opposite one stays. */
    @Test
    public void cropReturnsSavedPicture() throws Exception {
        // A 200×100 source, so the crop window's starting size can be checked in both directions.
        File source = savePicture(picture(200, 100), app.getCacheDir() + "/photo.png");
        CropImageActivity crop = start(CropImageActivity.class, new Intent(app, CropImageActivity.class)
                .putExtra("before_crop_image", source.getPath()));
        View overlay = crop.findViewById(R.id.CropOverlayView);
        // CropEdge holds the window's edges as static coordinates, already placed by the overlay;
        // the press is made on the left edge at the window's vertical middle.
        float right = CropEdge.RIGHT.getCoordinate(), y = (CropEdge.TOP.getCoordinate() + CropEdge.BOTTOM.getCoordinate()) / 2;
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, CropEdge.LEFT.getCoordinate(), y, 0));
        // Two moves drag the left edge 5 and then 10 pixels past the right edge; the saved size
        // below shows the window kept its first place.
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, right + 5, y, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, right + 10, y, 0));
        // The confirm button; saving can finish after the click returns, hence the wait for
        // finishing.
        crop.findViewById(R.id.to_edit_crop).performClick();
        waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String saved = shadowOf(crop).getResultIntent().getStringExtra("after_crop_image");
        Bitmap cropped = BitmapFactory.decodeFile(saved);
        // The saved path is the failure message, so a failed decode names the file.
        assertNotNull(saved, cropped);
        // 200 × 0.8 = 160 and 100 × 0.8 = 80.
        assertEquals("160x80", cropped.getWidth() + "x" + cropped.getHeight());  // the window's first place: 80% of the picture
    }

    /** A QR picture picked from the gallery is read, its text shown and copied on request. */
    @Test
    public void scannerReadsPickedPicture() throws Exception {
        // Encodes the text as a 200×200 module matrix; the loop paints set modules black and the
        // rest white, giving a picture the scanner can decode.
        BitMatrix m = new QRCodeWriter().encode("WL20240001", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) qr.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        ContentValues picture = new ContentValues();  // the picture in the gallery
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "qr.png");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting a gallery row gives a content URI; its DATA column holds the file path, where
        // the QR picture is then written, so reading the URI finds that image.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        try (Cursor c = app.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            savePicture(qr, c.getString(0));
        }

        QrCodeScannerActivity scanner = start(QrCodeScannerActivity.class, new Intent(app, QrCodeScannerActivity.class));
        // The gallery pick is started through touches on the title view, not a click.
        tapUp(scanner.findViewById(R.id.title_qrcode));
        Intent pick = nextStarted(scanner);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // a picture the gallery no longer holds reads as nothing to decode
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 999999)));
        // An unknown gallery id (999999) gives the no-parsing toast and no dialog.
        assertEquals(scanner.getString(R.string.scanner_no_parsing), ShadowToast.getTextOfLatestToast());
        // The real picture's URI goes back as the pick result; the decoded text is expected in an
        // alert dialog.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("WL20240001", shadowOf(dialog).getMessage().toString());
        // The positive button copies the text; idling lets posted work finish before the clipboard
        // is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WL20240001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The share sheet lists its channels; SMS opens the send form, QQ (not installed) says so and closes. */
    @Test
    public void shareSheetOffersChannels() throws Exception {
        AyShareActivity share = start(AyShareActivity.class, new Intent(app, AyShareActivity.class)
                .putExtra("share_itemId", "5").putExtra("share_parentId", "1"));
        GridView grid = share.findViewById(R.id.ay_share_gridview);
        StringBuilder titles = new StringBuilder();
        // Each cell's text in adapter order; position 0 is SMS and position 2 is QQ, as the clicks
        // below use.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) titles.append(screenText(grid.getAdapter().getView(i, null, grid)));
        assertEquals("短信 | 更多 | QQ | QQ空间 | ", titles.toString());

        // No cell view is passed; the sheet tells the channel by position 0.
        grid.performItemClick(null, 0, 0);
        Intent sms = nextStarted(share);
        assertEquals(SendEmailOrSMSActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("sms", sms.getStringExtra("sendType"));

        grid.performItemClick(null, 2, 0);
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        // QQ is not installed in the test environment, so the toast appears and the sheet closes
        // on its own.
        waitFor(share::isFinishing);
    }

    /** The SMS form wants a name and a phone; then it sends the share to the framework server and closes. */
    @Test
    public void smsFormChecksAndSends() throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        // Port 0 makes the system pick a free port, read back through getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // The whole request body: the \A delimiter makes next() return everything up to the
            // end of the input.
            body.set(new Scanner(x.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            // A length of -1 means the response has no body; close ends the exchange.
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        server.start();
        String url = EngineConfig.baseUrl;
        // baseUrl is static: requests go to the local server under /ay, and the old value comes
        // back in finally.
        EngineConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ay";
        try {
            SendEmailOrSMSActivity form = start(SendEmailOrSMSActivity.class, new Intent(app, SendEmailOrSMSActivity.class)
                    .putExtra("sendType", "sms"));
            View submit = form.findViewById(R.id.scanned_submit_layout);
            ((EditText) form.findViewById(R.id.scanned_email_myname_edit)).setText("张三");
            // Only the name is filled in, so the form refuses with a toast and stays open.
            submit.performClick();
            assertEquals("请填写姓名和手机号", ShadowToast.getTextOfLatestToast());
            assertTrue(!form.isFinishing());

            ((EditText) form.findViewById(R.id.scanned_email_myaddress_edit)).setText("13800000001");
            ((EditText) form.findViewById(R.id.scanned_email_shoujianren_edit)).setText("13900000002");
            submit.performClick();
            assertTrue(form.isFinishing());
            waitFor(() -> body.get() != null);
            // The body arrives URL-encoded, so it is decoded before the JSON fields name, from and
            // to are looked for.
            String sent = URLDecoder.decode(body.get(), "UTF-8");
            assertTrue(sent, sent.contains("\"name\":\"张三\"") && sent.contains("\"from\":\"13800000001\"")
                    && sent.contains("\"to\":\"13900000002\""));
        } finally {
            EngineConfig.baseUrl = url;
            server.stop(0);
        }
    }
}
