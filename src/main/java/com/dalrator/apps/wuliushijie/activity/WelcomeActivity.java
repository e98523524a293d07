/*
 * Shows the app's entry screen and then moves on to MainActivity. On the first launch it shows a
 * three-page swipeable guide with an enter button. On later launches it fades in a splash layout
 * with a skip button. In both cases a one-second countdown opens MainActivity after four ticks.
 * Meanwhile it asks for the phone-state permission, checks the newest notification for a logged-in
 * user, and loads the image into iv from the network or a local resource. A back press needs a
 * second press within two seconds to exit.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.Manifest;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.NotificationBean;
import com.dalrator.apps.wuliushijie.http.GuidePicHttp;
import com.dalrator.apps.wuliushijie.http.NotificationHttp;
import com.dalrator.apps.wuliushijie.util.NetUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class WelcomeActivity extends BaseActivty {
    /**
     * In milliseconds, this equals the four one-second countdown ticks, so the fade ends about
     * when MainActivity opens.
     */
    private static final long ANIMATION_DURATION = 4000;
    private ServiceConnection serviceConnection;

    @Bind(R.id.iv)
    SimpleDraweeView iv;


    /**
     * Seconds left before MainActivity opens; each runnable tick decrements it.
     */
    private int count = 4;
    private TextView tvSkip;
    private Handler handler = new Handler();
    /**
     * Runs one second after each post. From 4, ticks give 3, 2, 1, then 0, which clears the
     * first-launch flag, opens MainActivity and stops reposting.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count == 0) {
                PrefUtil.setIsFirstIn(false);
                startActivity(MainActivity.class);
                finish();
            } else {
                handler.postDelayed(this, 1000);
            }
            // Shows the remaining count, e.g. "跳过(3s)" after the first tick. tvSkip stays null in
            // guide mode, so no label is touched there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tvSkip != null) {
                        tvSkip.setText("跳过(" + count + "s)");
                    }

                }
            });
        }
    };

    private View mRootView;

    private ViewPager vp;
    private ImageView ivIn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void beforeSetContentView() {
        // Window features must be requested before the content view is set, which is why this runs
        // in this hook.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initAfterSetContentView() {
        mRootView = findViewById(R.id.fl);
        vp = (ViewPager) findViewById(R.id.vp);
        ivIn = (ImageView) findViewById(R.id.iv_in);

        // The request runs asynchronously; the welcome flow below carries on without waiting for
        // the user's answer.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }

        // Notifications are checked only when a user id is stored.
        if (!TextUtils.isEmpty(PrefUtil.getUserId())) {
            new NotificationHttp() {
                @Override
                public void onSuccess(NotificationBean bean) {
                    super.onSuccess(bean);
                    // An empty or missing list leaves the stored show flag as it was.
                    if (bean == null || bean.getRetmsg() == null ||
                            bean.getRetmsg().getList() == null ||
                            bean.getRetmsg().getList().size() == 0) {

                    } else {
                        // The first item's createDate acts as a seen marker. If it matches the
                        // saved time, the notice is hidden. Otherwise the new time is saved and
                        // the notice is flagged to show.
                        if (PrefUtil.getNotificationTime().equals(bean. getRetmsg().getList().get(0).getCreateDate())) {
                            PrefUtil.setIsShow(false);
                        } else {
                            PrefUtil.saveNotificationTime(bean.getRetmsg().getList().get(0).getCreateDate());
                            PrefUtil.setIsShow(true);
                        }
                    }
                }
            }.execute("1", "1");
        }

        // The enter button leaves the guide at once and marks the first launch as done.
        ivIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefUtil.setIsFirstIn(false);
                startActivity(MainActivity.class);
                finish();
            }
        });

        // The guide pager is used only on first launch; otherwise the splash layout replaces it.
        if (PrefUtil.isFirstIn()) {
            vp.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return 3;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Pages are removed when the pager discards them, matching the view added in
                    // instantiateItem.
                    if (object instanceof View) {
                        container.removeView((View) object);
                    }

                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {

                    // A fresh ImageView is built per page. getCount caps positions at 0–2, so
                    // every position gets a background.
                    ImageView iv = new ImageView(WelcomeActivity.this);
                    switch (position) {
                        case 0:
                            iv.setBackgroundResource(R.mipmap.guide01);
                            break;
                        case 1:
                            iv.setBackgroundResource(R.mipmap.guide02);
                            break;
                        case 2:
                            iv.setBackgroundResource(R.mipmap.guide03);
                            break;
                    }
                    container.addView(iv);
                    return iv;
                }
            });
            vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The enter button appears on the last page and is never hidden again, even if
                    // the user swipes back.
                    if (position == 2) {
                        ivIn.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            tvSkip = (TextView) findViewById(R.id.tv_skip);
            mRootView.setVisibility(View.VISIBLE);
            vp.setVisibility(View.GONE);

            if (tvSkip != null) {
                tvSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skip leaves before the countdown ends. The pending tick is removed in
                        // onDestroy, so MainActivity is not started twice.
                        startActivity(MainActivity.class);
                        finish();
                    }
                });
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(ANIMATION_DURATION);
            // Keeps the layout fully opaque after the fade instead of snapping back to
            // transparent.
            alphaAnimation.setFillAfter(true);
            mRootView.startAnimation(alphaAnimation);
        }
        // Started in both modes, so the guide also closes on its own after about four seconds.
        handler.postDelayed(runnable, 1000);
        // The local image is used only when both checks report no connection; otherwise the URL
        // from GuidePicHttp is loaded.
        if (!NetUtil.isConnected(this)&&!NetUtil.isWifi(this)) {
            iv.setImageResource(R.mipmap.welcome);
        }else {
            new GuidePicHttp() {
                @Override
                public void onSuccess(String url) {
                    iv.setImageURI(url);
                }
            }.execute();
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending tick so a finished activity cannot launch MainActivity.
        handler.removeCallbacks(runnable);
    }

    /**
     * Time of the last counted back press. Starting at 0 makes the first press always count as a
     * first press.
     */
    private long exitTime = 0;

    //再按一次退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with presses at t and t+1500 ms, the activity exits. With a second press at
            // t+2500 ms, the timer restarts instead.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
            } else {

                finish();
                System.exit(0);

            }
            // Consuming the event keeps the default back handling from finishing the activity on
            // the first press.
            isConsumed = true;
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }

        return isConsumed;

    }


}
