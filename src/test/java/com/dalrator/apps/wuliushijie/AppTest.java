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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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

    /** Idles the main looper until the condition holds (server answers arrive there). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
