package com.dalrator.sdk.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.content.res.Resources;
import android.widget.Toast;

import com.dalrator.sdk.engine.net.RequestResult;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.engine.net.RequestResult;
import com.dalrator.sdk.ormdb.entities.CoreData.ItemDao;
import com.dalrator.sdk.image.ImageLoadParams;
import com.dalrator.sdk.tools.links.LinksItem;
import com.dalrator.sdk.ui.module.AgreementText;

import org.apache.http.client.methods.HttpPost;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the framework engine: size scaling, strings, item store, requests. */
public class EngineUtils {

    public static float scaleSize(float base, float min, float max) {
        android.util.DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float v = base * dm.widthPixels / dm.density / 360f;
        if (min > 0 && v < min) v = min;
        if (max > 0 && v > max) v = max;
        return v;
    }

    public static float adaptSize(float base, float min, float max) { return scaleSize(base, min, max); }
    public static float getScaledValue(float base, float min, float max) { return scaleSize(base, min, max); }
    public static float getScaledSize(float base, float min, float max) { return scaleSize(base, min, max); }
    public static float getScaledTextSize(float base, float min, float max) { return scaleSize(base, min, max); }
    public static float scaleTextSize(float base, float min, float max) { return scaleSize(base, min, max); }
    public static float toPixels(float base, float min, float max) { return scaleSize(base, min, max); }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    public static void showToast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static List<Item> queryItems(Long parentId, String type, int offset) {
        return DbManager.itemDao.queryBuilder().where(ItemDao.Properties.ParentId.eq(parentId), ItemDao.Properties.Type.eq(type))
                .orderAsc(ItemDao.Properties.MyOrder).offset(offset).limit(Integer.MAX_VALUE).list();
    }

    /** Sends the POST (its headers and form) over HttpURLConnection: the platform's own org.apache.http lacks HttpClients. */
    public static RequestResult executePost(HttpPost post, Context context) {
        java.net.HttpURLConnection c = null;
        try {
            c = (java.net.HttpURLConnection) post.getURI().toURL().openConnection();
            c.setRequestMethod("POST");
            for (org.apache.http.Header h : post.getAllHeaders()) c.setRequestProperty(h.getName(), h.getValue());
            if (post.getEntity() != null) {
                c.setDoOutput(true);
                if (post.getEntity().getContentType() != null) c.setRequestProperty("Content-Type", post.getEntity().getContentType().getValue());
                post.getEntity().writeTo(c.getOutputStream());
            }
            int status = c.getResponseCode();
            java.io.InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            try (java.util.Scanner body = new java.util.Scanner(in == null ? new java.io.ByteArrayInputStream(new byte[0]) : in, "UTF-8").useDelimiter("\\A")) {
                return new RequestResult(status == 200 ? 0 : status, body.hasNext() ? body.next() : "");
            }
        } catch (Exception e) {
            return new RequestResult(-1, null);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    private static WindowManager windowManager;

    public static void setWindowManager(WindowManager manager) {
        windowManager = manager;
    }

    /** Starts the app afresh from its launcher screen (the engine was not set up). */
    public static void relaunch(Activity activity) {
        Intent start = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (start != null) activity.startActivity(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static Item findItem(Long itemId, Long parentId) {
        return itemId == null ? null : DbManager.itemDao.load(itemId);
    }

    public static Item getItem(Long itemId, Long parentId) {
        return findItem(itemId, parentId);
    }

    /** The item a module is bound to. */
    public static Item getSpotItem(com.dalrator.sdk.engine.data.ModuleData spot) {
        return spot == null ? null : findItem(spot.getId(), spot.getParentId());
    }

    public static List<Item> getItemsByType(Long parentId, String type, int offset) {
        return queryItems(parentId, type, offset);
    }

    public static List<Item> getItemsByParent(long parentId, String type) {
        return queryItems(parentId, type, 0);
    }

    public static List<Item> getChildItems(long parentId) {
        return DbManager.itemDao.queryBuilder().where(ItemDao.Properties.ParentId.eq(parentId)).orderAsc(ItemDao.Properties.MyOrder).list();
    }

    /** Lets go of a closed page's view: its pictures, background and children. */
    public static void releaseView(View view) {
        if (view == null) return;
        view.setBackground(null);
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) ((ViewGroup) view).removeAllViews();
    }

    public static com.dalrator.sdk.imageload.ImageLoadParams createImageParams(String itemId, String time, String size, String kind, String ratio) {
        com.dalrator.sdk.imageload.ImageLoadParams p = new com.dalrator.sdk.imageload.ImageLoadParams();
        p.itemId = itemId; p.time = time; p.size = size; p.kind = kind; p.ratio = ratio;
        return p;
    }

    /** Cache file of an item's picture in one version (key) and size; under the app's cache when dir is null. */
    public static String getImagePath(String dir, String key, ImageLoadParams p) {
        String base = dir != null ? dir : new File(ResourceLookup.context().getCacheDir(), "images").getPath();
        return base + "/" + p.kind + "_" + p.itemId + "_" + key + "_" + p.size;
    }

    public static Size getBannerSize(int screenWidth, LinksItem banner) {
        return new Size(screenWidth, banner.width > 0 ? screenWidth * banner.height / banner.width : screenWidth / 2);
    }

    /** Size of an item's picture at the screen width, from its "width_height" screen_dpi. */
    public static Size getItemSize(int screenWidth, Item item) {
        String[] wh = item.getScreen_dpi() == null ? new String[0] : item.getScreen_dpi().split("_");
        int w = wh.length == 2 && wh[0].matches("\\d+") ? Integer.parseInt(wh[0]) : 0;
        int h = w > 0 && wh[1].matches("\\d+") ? Integer.parseInt(wh[1]) : 0;
        return new Size(screenWidth, w > 0 && h > 0 ? screenWidth * h / w : screenWidth / 2);
    }

    /** A request of the given type to the framework server; null while no server is set. */
    public static HttpPost createRequest(String msg, int type) {
        return createRequest(null, null, type, msg, null, null);
    }

    static HttpPost createRequest(Long itemId, Long orderId, int type, String msg, Long msgId, SharedPreferences prefs) {
        if (EngineConfig.baseUrl == null || EngineConfig.baseUrl.isEmpty()) return null;
        HttpPost post = new HttpPost(EngineConfig.baseUrl);
        List<org.apache.http.NameValuePair> p = new ArrayList<org.apache.http.NameValuePair>();
        String[][] kv = {{"appId", EngineConfig.appId}, {"type", type + ""}, {"itemId", itemId + ""}, {"orderId", orderId + ""}, {"msg", msg}, {"msgId", msgId + ""}};
        for (String[] e : kv) p.add(new org.apache.http.message.BasicNameValuePair(e[0], e[1]));
        post.setEntity(new org.apache.http.client.entity.UrlEncodedFormEntity(p, org.apache.http.Consts.UTF_8));
        if (prefs != null && prefs.getString("aycookie", null) != null) post.setHeader("Cookie", prefs.getString("aycookie", null));
        return post;
    }

    /** Sends the request in the background without waiting for the answer. */
    public static void sendRequest(final HttpPost post) {
        if (post != null) new Thread(() -> executePost(post, null)).start();
    }

    /** Sends a request of the given type to the framework server in the background; the agreement (100047) answer is kept. */
    public static void startRequest(Long itemId, Long orderId, final int type, String msg, Long msgId,
                                    SharedPreferences prefs, final Context context) {
        final HttpPost post = createRequest(itemId, orderId, type, msg, msgId, prefs);
        if (post == null) return;
        new Thread() {
            public void run() {
                RequestResult r = executePost(post, context);
                if (type == 100047 && r.getCode() == 0 && r.getBody() != null) AgreementText.text = r.getBody();
            }
        }.start();
    }

    /** Gives a list the framework's plain look: no pressed colour, no dark scroll cache, no fading edge. */
    public static void initListView(ListView list) {
        list.setSelector(new ColorDrawable(Color.TRANSPARENT));
        list.setCacheColorHint(Color.TRANSPARENT);
        list.setVerticalFadingEdgeEnabled(false);
    }

    /** Reads a picture file, scaled down by powers of two to about the given size; null when it can't be read. */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        if (path == null) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = 1;
        while (width > 0 && height > 0 && (o.outWidth / (o.inSampleSize * 2) >= width || o.outHeight / (o.inSampleSize * 2) >= height)) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, o);
    }

    /** Writes the picture as a JPEG file dir + name, making the folder first. */
    public static boolean saveBitmap(String dir, String name, Bitmap bitmap) {
        new File(dir).mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(dir, name))) {
            return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Cache file of a product picture (pimg): kept apart from the other item pictures. */
    public static String getPimgImagePath(String key, ImageLoadParams p) {
        return getImagePath(new File(ResourceLookup.context().getCacheDir(), "pimg").getPath(), key, p);
    }

    /** Lets go of a closed screen's task (cancelled) or view. */
    public static void release(Object o) {
        if (o instanceof android.os.AsyncTask) ((android.os.AsyncTask<?, ?, ?>) o).cancel(true);
        else if (o instanceof View) releaseView((View) o);
    }

    /** Whether the text is a web address (http or https). */
    public static boolean isUrl(String text) {
        return text != null && text.trim().matches("(?i)https?://\\S+");
    }
}
