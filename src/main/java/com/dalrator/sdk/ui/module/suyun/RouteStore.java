/*
 * Persists common routes in the "common_routes" preferences under "routes" as a JSON array. Each
 * route is an object with title, timeTag and a points array of objects holding startAddress.
 * delete reloads the saved list, removes by timeTag and stores it back, so it works on the saved
 * copy and not on a caller's list.
 */
package com.dalrator.sdk.ui.module.suyun;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrator.sdk.ui.module.suyun.model.RoutePoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Keeps the common routes as a JSON array in the app's preferences. */
public class RouteStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("common_routes", Context.MODE_PRIVATE);
    }

    public static List<RouteRecord> load(Context context) {
        // A missing key reads as "[]", which gives an empty list.
        return parse(prefs(context).getString("routes", "[]"));
    }

    /** The routes as the JSON text that load reads back. */
    public static String save(List routes) {
        JSONArray array = new JSONArray();
        try {
            for (Object o : routes) {
                // Every entry must be a RouteRecord, or the cast throws ClassCastException.
                RouteRecord r = (RouteRecord) o;
                JSONArray points = new JSONArray();
                for (RoutePoint p : r.points()) points.put(new JSONObject().put("startAddress", p.startAddress));
                array.put(new JSONObject().put("title", r.title).put("timeTag", r.timeTag).put("points", points));
            }
        } catch (JSONException e) {
            // A JSON error stops encoding, and the routes encoded so far are returned.
            e.printStackTrace();
        }
        return array.toString();
    }

    public static void store(List<RouteRecord> routes, Context context) {
        // commit writes synchronously before returning.
        prefs(context).edit().putString("routes", save(routes)).commit();
    }

    public static void delete(RouteRecord route, Context context) {
        List<RouteRecord> routes = load(context);
        // Walks backwards so that removing an entry does not shift the entries still to be
        // checked. Every route with the tag is removed, so two routes sharing one tag both go.
        for (int i = routes.size() - 1; i >= 0; i--) {
            if (routes.get(i).timeTag.equals(route.timeTag)) routes.remove(i);
        }
        store(routes, context);
    }

    static List<RouteRecord> parse(String json) {
        List<RouteRecord> routes = new ArrayList<RouteRecord>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                RouteRecord r = new RouteRecord();
                // optString yields "" for a missing title or timeTag, and a route without a points
                // array gets an empty list.
                r.title = o.optString("title");
                r.timeTag = o.optString("timeTag");
                JSONArray points = o.optJSONArray("points");
                for (int j = 0; points != null && j < points.length(); j++) {
                    RoutePoint p = new RoutePoint();
                    p.startAddress = points.getJSONObject(j).optString("startAddress");
                    r.points().add(p);
                }
                routes.add(r);
            }
        } catch (JSONException e) {
            // On malformed text, the routes parsed before the error are returned.
            e.printStackTrace();
        }
        return routes;
    }
}
