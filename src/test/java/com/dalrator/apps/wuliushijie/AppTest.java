package com.dalrator.apps.wuliushijie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

import com.dalrator.apps.wuliushijie.stubserver.StubServer;
import com.dalrator.apps.wuliushijie.wifi.NetService;
import com.zhy.http.okhttp.OkHttpUtils;
import okhttp3.Dispatcher;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: the stand-in server runs in-process, once per test JVM (UrlCollect reads its
 * address once), and the app points at it. Tests share its state, so each makes its own users and data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public abstract class AppTest {
    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("wuliushijie.server") == null) {
            System.setProperty("wuliushijie.server", StubServer.start(0));
        }
    }

    /** The host hands MainActivity's binding of NetService the service's own binder, as Android does. */
    @Before
    public void joinNetService() {
        Application app = RuntimeEnvironment.getApplication();
        NetService service = Robolectric.setupService(NetService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NetService.class), service.onBind(null));
    }

    /**
     * ButterKnife's click listeners ignore taps until the main looper runs the runnable the last tap
     * posted; a test that ended with that runnable unrun would leave every later tap ignored.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets a test's own answers reach its own screens, so none arrives while the next test sets up. */
    @After
    public void settleAnswers() throws Exception {
        settle();
    }

    private static final Random RND = new Random();

    /** A phone number no other test uses. */
    static String newPhone() {
        return "13" + (500000000 + RND.nextInt(400000000));
    }

    /** Calls the stand-in server directly (test set-up and checks only) and returns its retmsg / retMsg. */
    static JSONObject server(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("wuliushijie.server") + "/app/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) bo.write(b);
        }
        return new JSONObject(bo.toString("UTF-8"));
    }

    /** Registers a user on the server (password 123456) and returns the phone. */
    static String newUser(String identity) throws Exception {
        String phone = newPhone();
        String code = server("AppCommUtil/getVerCodeNew", "phoneNum", phone).getString("retmsg");
        server("login/registAndUpdate", "phoneNum", phone, "verCode", code, "passWord", "123456", "identity", identity);
        return phone;
    }

    /** Idles the main looper until the condition holds (server answers arrive there). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until no request is in flight and every answer has reached the screen (screens that ask more than once). */
    protected static void settle() throws Exception {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen that the given one opened last, with its intent, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = nextStarted(from);
        if (intent == null) throw new AssertionError("nothing was started from " + from);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Signs in through LoginActivity as a user does, and waits until the app has stored the user. */
    protected static void signIn(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> !PrefUtil.getUserId().isEmpty());
    }

    /** The texts the screen shows, as a person would read them. */
    protected static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
