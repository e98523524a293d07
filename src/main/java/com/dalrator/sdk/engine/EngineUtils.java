package com.dalrator.sdk.engine;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.dalrator.sdk.engine.net.RequestResult;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.engine.net.RequestResult;
import com.dalrator.sdk.ormdb.entities.CoreData.ItemDao;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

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

    public static RequestResult executePost(HttpPost post, Context context) {
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            HttpResponse r = client.execute(post);
            int status = r.getStatusLine().getStatusCode();
            return new RequestResult(status == 200 ? 0 : status, EntityUtils.toString(r.getEntity(), "UTF-8"));
        } catch (Exception e) {
            return new RequestResult(-1, null);
        }
    }
}
