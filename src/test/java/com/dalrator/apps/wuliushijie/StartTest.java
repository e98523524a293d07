/*
 * Checks the launcher and the main screen. The first-in flag in PrefUtil is the state shared
 * between launches, so each test sets or reads it around starting WelcomeActivity. On a first
 * launch a three-page guide shows, with an enter button only on the last page. On later launches a
 * countdown starts MainActivity once the main looper is advanced five seconds. Clicking each of
 * MainActivity's four tab buttons moves its ViewPager to the matching page.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalrator.apps.wuliushijie.activity.MainActivity;
import com.dalrator.apps.wuliushijie.activity.WelcomeActivity;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The app's start: the launcher, its guide or countdown, and the four tabs of the main screen. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsGuideThenEnterOpensMain() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ViewPager vp = welcome.findViewById(R.id.vp);
        View enter = welcome.findViewById(R.id.iv_in);
        // The guide has three pages. The enter button stays hidden until the pager reaches the
        // last one, index 2.
        assertEquals(3, vp.getAdapter().getCount());
        assertTrue(enter.getVisibility() != View.VISIBLE);
        vp.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        // Entering clears the first-in flag, so the next launch takes the countdown path.
        assertTrue(!PrefUtil.isFirstIn());
        // a first launch left alone until the guide closes itself shows no guide next time
        PrefUtil.setIsFirstIn(true);
        start(WelcomeActivity.class);
        // Idling the looper five seconds runs the guide's own delayed close. A fresh launch
        // afterwards hides the pager (GONE).
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, start(WelcomeActivity.class).findViewById(R.id.vp).getVisibility());
    }

    @Test
    public void laterLaunchCountsDownToMain() {
        PrefUtil.setIsFirstIn(false);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // Printed only to show the launcher's text in the test log; nothing is asserted on it.
        System.out.println("Launcher shows: " + screenText(welcome.getWindow().getDecorView()));
        // The countdown runs on delayed main-looper messages. Advancing five seconds lets it reach
        // MainActivity and finish the welcome screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void mainShowsEachOfItsFourTabs() {
        MainActivity main = start(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.fl_container);
        int[] tabs = {R.id.tab_home_ll, R.id.tab_insure_said, R.id.tab_forum_ll, R.id.tab_person_ll};
        // Tab i must select page i. Idling after each click lets the fragment's view be created
        // before it is checked as shown.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pages.getCurrentItem());
            View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView();
            assertTrue(page != null && page.isShown());
            System.out.println("Tab " + i + " shows: " + screenText(page));
        }
    }
}
