/*
 * Keeps login state in static fields shared by the whole app, including the http subclass:
 * onLoginSuccess raises AppConfig.loggedIn and stores the user, and isLoggedIn and needsLogin then
 * read that flag.
 */
package com.dalrator.sdk.session;

import android.content.Context;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.data.ModuleData;
import com.dalrator.sdk.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/** The signed-in user's session: cookie, user, and the page waiting for a login. */
public class SessionHolder {
    public static Object loginCallback, loginTarget;
    public static Integer pendingPage;
    public static String pendingParams;
    private static String cookie;
    private static UserInfo currentUser;

    public static boolean isLoggedIn() {
        return AppConfig.loggedIn;
    }

    public static boolean needsLogin(ModuleData spot, Object module, boolean memberPage) {
        // Only memberPage and the login flag decide the result; spot and module have no effect.
        return memberPage && !isLoggedIn();
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static void setCookie(String value) {
        cookie = value;
    }

    public static Map<String, String> getHeaders() {
        // A new map on each call, holding Cookie only after setCookie was given a non-null value;
        // otherwise it is empty.
        Map<String, String> headers = new HashMap<String, String>();
        if (cookie != null) headers.put("Cookie", cookie);
        return headers;
    }

    public static void onLoginSuccess(Context context, UserInfo user) {
        AppConfig.loggedIn = true;
        currentUser = user;
    }
}
