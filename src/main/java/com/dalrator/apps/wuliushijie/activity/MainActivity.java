/*
 * Hosts a four-page ViewPager driven by a bottom tab bar and routes app-wide actions onto it.
 * Setup binds the network service, starts the update, login-date and count requests, and registers
 * with EventBus and a local broadcast receiver. It then builds the pager; initFragment and the
 * page listener keep the tab icons and colours in step with the current page. EventBus subscribers
 * and the broadcast switch pages or open pickers. Sharing runs getNextCode, then share, and on a
 * completed share redPacketHttp, which shows one of two popups. onDestroy undoes the registrations
 * made at setup.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.mine.ShareToActivity;
import com.dalrator.apps.wuliushijie.adapter.PageAdapter;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.bean.UpdateBean;
import com.dalrator.apps.wuliushijie.event.CarLengthEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeEvent;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.DeleteEvent;
import com.dalrator.apps.wuliushijie.event.FaBuSuccessEvent;
import com.dalrator.apps.wuliushijie.event.IdentityType;
import com.dalrator.apps.wuliushijie.event.OrderTypeEvent;
import com.dalrator.apps.wuliushijie.event.WxLoginEvent;
import com.dalrator.apps.wuliushijie.fragment.AllFragment;
import com.dalrator.apps.wuliushijie.fragment.LuntanFragment;
import com.dalrator.apps.wuliushijie.fragment.NewSafeFragment;
import com.dalrator.apps.wuliushijie.fragment.WoFragment;
import com.dalrator.apps.wuliushijie.http.CountHttp;
import com.dalrator.apps.wuliushijie.http.GetNextCodeHttp;
import com.dalrator.apps.wuliushijie.http.RedPacketHttp;
import com.dalrator.apps.wuliushijie.http.SetUserIdentityHttp;
import com.dalrator.apps.wuliushijie.http.UpdateHttp;
import com.dalrator.apps.wuliushijie.http.UpdateLoginDateHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.UpdateManager;
import com.dalrator.apps.wuliushijie.wifi.NetConnectionListener;
import com.dalrator.apps.wuliushijie.wifi.NetService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivty implements NetConnectionListener, ShareToActivity {
    @Bind(R.id.ac_main_again_ll)
    LinearLayout acMainAgainLl;
    @Bind(R.id.ac_main_all_ivcancle)
    ImageView acMainAllIvcancle;
    @Bind(R.id.ac_main_all_ivshare)
    ImageView acMainAllIvshare;
    @Bind(R.id.ac_main_all_ll)
    LinearLayout acMainAllLl;
    @Bind(R.id.ll_ceshi)
    LinearLayout llCeshi;
    /**
     * Default EventBus instance. It is registered during setup and unregistered in onDestroy.
     */
    public EventBus bus;

    /**
     * Static, so the flag is shared by every instance. It stays true for two seconds after the
     * first back press.
     */
    private static Boolean isExit = false;
    @Bind(R.id.main_red_count)
    TextView red_count;
    /**
     * Filled by findViewById in onCreate. It refers to the same id as tab_home_iv, which
     * ButterKnife binds separately.
     */
    ImageView tabHomeIv;
    private WoFragment woFragment;
    /**
     * Set only by a successful GetNextCodeHttp. If a later request fails, it keeps its previous
     * value.
     */
    private String nextCode;
    @Bind(R.id.iv_anim)
    LinearLayout iv_anim;
    @Bind(R.id.iv_left)
    View iv_left;
    @Bind(R.id.iv_right)
    View iv_right;
    @Bind(R.id.iv_yuan_left)
    View iv_yuan_left;
    @Bind(R.id.iv_yuan_right)
    View iv_yuan_right;
    @Bind(R.id.iv_yuan_down)
    View iv_yuan_down;
    @Bind(R.id.fl_container)
    ViewPager flContainer;
    /**
     * Holds version, name and url for UpdateManager.checkUpdate. The same map is reused on each
     * check, and put overwrites the old values.
     */
    HashMap<String, String> mHashMap = new HashMap<String, String>();
    /**
     * Countdown counter. Only the handler changes it in this class.
     */
    int reclen = 0;
    @Bind(R.id.tab_home_ll)
    LinearLayout tabHomeLl;
    @Bind(R.id.tab_insure_said)
    LinearLayout tabInsureSaid;
    @Bind(R.id.tab_forum_ll)
    LinearLayout tabForumLl;
    @Bind(R.id.tab_person_ll)
    LinearLayout tabPersonLl;
    @Bind(R.id.tab_home_iv)
    ImageView tab_home_iv;
    @Bind(R.id.tab_home_tv)
    TextView tab_home_tv;
    @Bind(R.id.tab_insure_iv)
    ImageView tab_insure_iv;
    @Bind(R.id.tab_insure_tv)
    TextView tab_insure_tv;
    @Bind(R.id.tab_forum_iv)
    ImageView tab_forum_iv;
    @Bind(R.id.tab_forum_tv)
    TextView tab_forum_tv;
    @Bind(R.id.tab_person_iv)
    ImageView tab_person_iv;
    @Bind(R.id.tab_person_tv)
    TextView tab_person_tv;
    @Bind(R.id.iv_wo_red)
    View ivWoRed;
    private String userid;
    private int num;
    /**
     * Never reassigned here, so every RedPacketHttp call sends "0".
     */
    private String operate = "0";
    private NetService mNetService;
    private ServiceConnection serviceConnection;
    public static boolean isNetConnection = true;
    private AllFragment allFragment;
    private NewSafeFragment safeFragment;
    private LuntanFragment luntanFragment;
    /**
     * Insertion order fixes the page indices: 0 all, 1 safe, 2 luntan, 3 wo. The tab methods and
     * initFragment depend on that order.
     */
    List<Fragment> fragments;
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    reclen--;
                    if (reclen >= 0) {
                        Message message = handler.obtainMessage(1);
                        // 一秒后再发送一个1
                        handler.sendMessageDelayed(message, 1000);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };
    /**
     * type, type1 and insureType are static, so other classes can read the last insurer and region
     * choice that changeFragment set, without a reference to the activity.
     */
    public static String type = "";
    public static String type1 = "";
    public static String insureType = "";

    /**
     * Request code passed with the camera permission request during setup.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initAfterSetContentView() {
        // Hides the slide-down panel if it is showing; redback does nothing when the panel is
        // already gone.
        redback(iv_anim);
        //初始化网络连接
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mNetService = ((NetService.MyBinder) service).getService();
                mNetService.setmNetConnectionListener(MainActivity.this);
                System.out.println("Service连接成功");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mNetService = null;
            }
        };
        //绑定网络服务
        bindNetService();
        // A NullPointerException thrown while starting the update check is swallowed, so the rest
        // of setup still runs.
        try {
            isUpDate();
        } catch (NullPointerException e) {

        }
        new UpdateLoginDateHttp() {
            @Override
            public void onSuccess(String retMsg) {
                super.onSuccess(retMsg);
            }

        }.execute();
        new CountHttp() {

        }.execute();
        // The isRegistered guard matters because EventBus rejects registering the same subscriber
        // twice.
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this))
            bus.register(this);//EventBus注册
        ivWoRed.setVisibility(PrefUtil.isShow() ? View.VISIBLE : View.GONE);

        // The camera permission is requested only when it is not already granted, using request
        // code 1.
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_REQUEST_CODE);
        }

        // Must run before the page listener matters, since it creates the fragments and sets the
        // adapter.
        initClassData();
        /*ViewPager 滑动*/
        flContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    homeChoose();
                    redback(iv_anim);
                }
                if (position == 1) {
                    insureChoose();
                    daojishi();
                    redback(iv_anim);
                }
                if (position == 2) {
                    forumChoose();
                    redback(iv_anim);
                }
                if (position == 3) {
                    personChoose();
                    redback(iv_anim);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //全局广播
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Switches to page 1 when a broadcast with this action carries switch true, or an id extra
        // equal to "1".
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(LOCAL_BROADCAST)) {
                    boolean aSwitch = intent.getBooleanExtra("switch", false);
                    String id = intent.getStringExtra("id");
                    // A true switch extra is enough on its own, because of short-circuiting.
                    // Otherwise the id string extra is compared, and it has no default.
                    if (aSwitch || id.equals("1")) {// 接收到的是投保
                        initFragment(1);
                    }
                }
            }

        };
        intentFilter = new IntentFilter();
        intentFilter.addAction(LOCAL_BROADCAST);
        // This registration is undone in onDestroy, which checks that receiver is non-null.
        localBroadcastManager.registerReceiver(receiver, intentFilter);

    }

    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private BroadcastReceiver receiver;


    /**
     * Senders must use exactly this action string, because onReceive compares it with equals.
     */
    public static final String LOCAL_BROADCAST = "com.dalrator.apps.wuliushijie.mainactivity.LOCAL_BROADCAST";

    /**
     * For a non-null UpdateBean, it fills mHashMap with the response's version and download url
     * plus a fixed name, then hands the map to UpdateManager.checkUpdate. A null bean does
     * nothing.
     */
    public void isUpDate() {
        new UpdateHttp() {
            @Override
            public void onSuccess(UpdateBean updateBean) {
                super.onSuccess(updateBean);
                if (updateBean != null) {
                    String version = updateBean.getRetMsg().getAppVersion();
                    String url = updateBean.getRetMsg().getDownloadUrl();
                    mHashMap.put("version", version);
                    mHashMap.put("name", "wuliushijie");
                    mHashMap.put("url", url);
                    PackageManager packageManager = MyApplication.getContext().getPackageManager();
                    try {
                        try {
                            int versionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    } catch (Throwable e) {
                        throw e;
                    }

                    UpdateManager manager = new UpdateManager(MainActivity.this);
                    manager.checkUpdate(mHashMap);
                }

            }
        }.execute();
    }

    private void daojishi() {
        // Starts one countdown chain; every call adds another chain on the same counter.
        Message msg = handler.obtainMessage(1);
        // 发送消息
        handler.sendMessageDelayed(msg, 1000);
    }

    //绑定Service
    private void bindNetService() {
        Intent intent = new Intent(this, NetService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the unbindService call in
        // onDestroy pairs with this.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @OnClick(R.id.tab_home_ll)
    void initAllFragment() {
        initFragment(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the four fragments in page order. safeFragment gets a Bundle whose three retmsg keys
     * are present but hold null, so they exist before it reads its arguments.
     */
    private void initClassData() {
        fragments = new ArrayList<>();
        allFragment = new AllFragment();
        luntanFragment = new LuntanFragment();
        woFragment = new com.dalrator.apps.wuliushijie.fragment.WoFragment();
        safeFragment = new NewSafeFragment();
        Bundle b = new Bundle();
        b.putSerializable("retmsg", null);
        b.putSerializable("retmsg1", null);
        b.putSerializable("retmsg2", null);
        safeFragment.setArguments(b);
        fragments.add(allFragment);
        fragments.add(safeFragment);
        fragments.add(luntanFragment);
        fragments.add(woFragment);
        FragmentManager fm = getSupportFragmentManager();
        PageAdapter adapter = new PageAdapter(fm, fragments);
        flContainer.setAdapter(adapter);
    }


    @Override
    public void netCoonectioned() {
        if (null != allFragment) {
            allFragment.onRefresh();
        }
    }

    /**
     * Restyles the tabs, then jumps to the page without smooth scrolling. If the page actually
     * changes, the pager also calls onPageSelected, which restyles again and hides the panel.
     * Indices outside 0..3 do nothing.
     */
    public void initFragment(int index) {

        switch (index) {
            case 0:
                homeChoose();
                flContainer.setCurrentItem(0, false);
                break;
            case 1:
                insureChoose();
                flContainer.setCurrentItem(1, false);
                break;
            case 2:
                forumChoose();
                flContainer.setCurrentItem(2, false);
                break;
            case 3:
                personChoose();
                flContainer.setCurrentItem(3, false);

                break;
            default:
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (PrefUtil.getUserId().isEmpty()) {
            if (PrefUtil.getTemporaryUserId().isEmpty()) {
                userid = "";
            } else {
                userid = PrefUtil.getTemporaryUserId();
            }
        } else {
            userid = PrefUtil.getUserId();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    //退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        boolean flag;
        // Back presses go to exitBy2Click instead of the superclass handling; all other keys pass
        // through unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    //双击退出函数
    private void exitBy2Click() {
        // The first press sets isExit and schedules a Timer to clear it after 2000 ms, on the
        // Timer's own thread. A second press inside that window clears the red-packet flag,
        // finishes the activity and ends the process. Presses at 0 s and 1.5 s exit; presses at 0
        // s and 2.5 s just start the window again.
        Timer tExit = null;
        if (!isExit) {
            isExit = true; // 准备退出
            redback(iv_anim);
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            PrefUtil.saveRedPacketLook("");
            finish();
            System.exit(0);
        }
    }


    @Override
    protected void onDestroy() {
        // Reverses the EventBus, service and broadcast registrations made during setup.
        super.onDestroy();
        bus.unregister(this);
        unbindService(serviceConnection);
        if (receiver != null)
            localBroadcastManager.unregisterReceiver(receiver);
    }

    /**
     * ThreadMode.MAIN delivers these events on the UI thread whichever thread posted them, so the
     * pickers can be built directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showStartCityPicker(CityEvent event) {
        PickerHelper.showStartCityPicker(this, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCarTypePicker(CarTypeEvent event) {
        PickerHelper.showCarTypePicker(this, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCarLengthPicker(CarLengthEvent event) {
        PickerHelper.showCarLengthPicker(this, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrderTypeDialog(OrderTypeEvent event) {
        PickerHelper.showOrderTypeDialog(this, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(com.dalrator.apps.wuliushijie.event.changeFragment event) {

        // The home label does nothing. The publish label goes to page 2. Every other matched label
        // goes to page 1. The four insurer labels set type and insureType to a full name and type1
        // to the domestic value; the two region labels set only type1. An unmatched label does
        // nothing, and a null one throws from the string switch.
        switch (event.getChangeFragment()) {
            case "首页":
                break;
            case "投保":
                initFragment(1);
                break;
            case "众安":
                type = "众安保险";
                insureType = "众安保险";
                this.type1 = "国内";
                initFragment(1);
                break;
            case "太平洋":
                type = "太平洋保险";
                insureType = "太平洋保险";
                this.type1 = "国内";
                initFragment(1);
                break;
            case "人保":
                type = "中国人民保险";
                insureType = "中国人民保险";
                this.type1 = "国内";
                initFragment(1);
                break;
            case "阳光":
                type = "阳光保险集团";
                insureType = "阳光保险集团";
                this.type1 = "国内";
                initFragment(1);
                break;
            case "国内":
                this.type1 = "国内";
                initFragment(1);
                break;
            case "国际":
                this.type1 = "国际";
                initFragment(1);
                break;
            case "发布":
                initFragment(2);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdentity(IdentityType event) {
        // Both values come from the event's identity type, and the request below sends both.
        String identityType = StringUtil.getIdentityType(event.getIdentityType());
        String identityParam = StringUtil.getIdentityParam(event.getIdentityType());
        // kept as the server keeps it (the param, else the type), which SettingActivity reads
        PrefUtil.setIdentity(identityParam.isEmpty() ? identityType : identityParam);

        //set User Identity
        new SetUserIdentityHttp(identityType, identityParam) {
        }.execute();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDeleteBtn(DeleteEvent event) {
        // Sends a key-down and key-up pair for DEL through the activity, so the focused view gets
        // a full press and deletes one character.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fabuSuccess(FaBuSuccessEvent event) {
        // After a successful publish, returns to page 0.
        initFragment(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(WxLoginEvent event) {
        // Relies on initClassData having already created woFragment.
        woFragment.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Binding happens only after super.onCreate returns, so the @Bind fields are set after the
        // base class's onCreate.
        ButterKnife.bind(this);

        tabHomeIv = (ImageView) findViewById(R.id.tab_home_iv);
    }

    @OnClick({R.id.tab_home_ll, R.id.tab_insure_said, R.id.tab_forum_ll, R.id.tab_person_ll, R.id.iv_anim, R.id.iv_right, R.id.iv_left, R.id.iv_yuan_down, R.id.iv_yuan_left, R.id.iv_yuan_right, R.id.ac_main_all_ivcancle, R.id.ac_main_all_ivshare, R.id.ac_main_again_ivcancle, R.id.ac_main_again_ivshare})
    public void onClick(View view) {
        // Panel buttons just hide the panel. iv_anim and ac_main_all_ivshare start the share flow
        // through getNextCode. The four tab containers switch pages. Other ids listed in @OnClick
        // match no case.
        switch (view.getId()) {
            case R.id.iv_anim:
                redback(iv_anim);
                getNextCode();
                break;
            case R.id.iv_left:
                redback(iv_anim);
                break;
            case R.id.iv_right:
                redback(iv_anim);
                break;
            case R.id.iv_yuan_left:
                redback(iv_anim);
                break;
            case R.id.iv_yuan_right:
                redback(iv_anim);
                break;
            case R.id.iv_yuan_down:
                redback(iv_anim);
                break;
            case R.id.ac_main_all_ivshare:
                getNextCode();
                break;
            case R.id.tab_home_ll:
                initFragment(0);
                break;
            case R.id.tab_insure_said:
                initFragment(1);
                redback(iv_anim);
                break;
            case R.id.tab_forum_ll:
                initFragment(2);
                redback(iv_anim);
                break;
            case R.id.tab_person_ll:
                initFragment(3);
                redback(iv_anim);
                break;
        }
    }

    public void setanimal(View view) {
        // Fades from transparent to opaque over 1.5 s, only for a visible view. It never changes
        // visibility.
        if (view.getVisibility() == view.VISIBLE) {
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1500);
            animationSet.addAnimation(alphaAnimation);
            view.startAnimation(animationSet);
        }
    }

    public void setanimal2(View view) {
        // Fades to transparent over 1.5 s. fillAfter keeps the view drawn transparent afterwards,
        // although its visibility stays VISIBLE.
        if (view.getVisibility() == view.VISIBLE) {
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(1500);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setFillBefore(false);
            animationSet.addAnimation(alphaAnimation);
            view.startAnimation(animationSet);
        }

    }

    /**
     * Inflates the custom toast layout, puts the text into TextViewInfo and centres it. Package
     * access lets listeners in this package call it.
     */
    void showToast(String info) {
        LayoutInflater mInflater = getLayoutInflater();
        View vetoast = mInflater.inflate(R.layout.my_toast, null);
        Toast toast = new Toast(MyApplication.getContext());
        toast.setView(vetoast);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textView = (TextView) vetoast.findViewById(R.id.TextViewInfo);
        textView.setText(info);
        toast.show();
    }


    public void red(View view) {
        // Slides the view down from one of its own heights above into place over 800 ms. Because
        // of the visibility check, it only animates a view that is already visible.
        if (view.getVisibility() == view.VISIBLE) {
            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(800);
            animationSet.addAnimation(translateAnimation);
            view.startAnimation(animationSet);
            view.setVisibility(View.VISIBLE);
        }
    }

    public void redback(View view) {
        // Slides the view up by its own height over 800 ms, then sets it GONE. Once it is gone,
        // further calls do nothing, so the many calls elsewhere only act the first time.
        if (view.getVisibility() == view.VISIBLE) {
            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
            translateAnimation.setDuration(800);
            animationSet.addAnimation(translateAnimation);
            view.startAnimation(animationSet);
            view.setVisibility(View.GONE);
        }
    }

    private void share() {
        String url = "http://www.app-portal.example/share/";
        OnekeyShare oks = new OnekeyShare();
        // nextCode is concatenated into the title; a null value appears as the text "null".
        oks.setTitle("我是第" + nextCode + "名领取红包10元已到账，快去分享领取吧！");
        oks.setTitleUrl(url);
        oks.setImageUrl("http://www.app-portal.example:1180/ad/h5_share_picture.png");
        oks.setText("我发现了一个非常好的物流平台,大家快来看看啊!");
        oks.setUrl(url);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // The two names checked here are switched to the webpage share type; other
                // platforms keep the defaults.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

            }
        });
        // 将快捷分享的操作结果将通过OneKeyShareCallback回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // A completed share on any of the four names listed calls redPacketHttp. Other
                // platforms, errors and cancels do nothing.
                switch (platform.getName()) {
                    case "QQ":
                        redPacketHttp();
                        break;
                    case "QZone":
                        redPacketHttp();
                        break;
                    case "Wechat":
                        redPacketHttp();
                        break;
                    case "WechatMoments":
                        redPacketHttp();
                        break;
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    private void getNextCode() {
        // Both outcomes open the share sheet. On failure, nextCode simply keeps its earlier value.
        new GetNextCodeHttp() {
            @Override
            public void onSuccess(String nextCode) {
                super.onSuccess(nextCode);
                MainActivity.this.nextCode = nextCode;
                share();
            }

            @Override
            public void onFail() {
                super.onFail();
                share();
            }

        }.execute();
    }


    private void redPacketHttp() {
        // Recomputes userid the same way onStart does, so a login since onStart is picked up.
        if (PrefUtil.getUserId().isEmpty()) {
            if (PrefUtil.getTemporaryUserId().isEmpty()) {
                userid = "";
            } else {
                userid = PrefUtil.getTemporaryUserId();
            }
        } else {
            userid = PrefUtil.getUserId();
        }
        new RedPacketHttp(userid, operate) {
            @Override
            public void onsuccess(String retMsg) {
                super.onsuccess(retMsg);
                // A "0" reply shows the first-time popup, which also closes on an outside touch.
                // Any other reply, including null, shows the repeat popup. In both, cancel
                // dismisses the popup, and share opens the sheet again while the popup stays up.
                if ("0".equals(retMsg)) {
                    //首次领取成功
                    View popview = View.inflate(MainActivity.this, R.layout.dialog_search, null);
                    final PopupWindow popupWindow = new PopupWindow(popview, LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    popupWindow.setBackgroundDrawable(null);
                    popupWindow.setFocusable(true);
                    popupWindow.setSplitTouchEnabled(true);
                    popupWindow.setOutsideTouchable(true);
                    ImageView cancleShare = (ImageView) popview.findViewById(R.id.ac_main_all_ivcancle);
                    ImageView againShare = (ImageView) popview.findViewById(R.id.ac_main_all_ivshare);
                    cancleShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    againShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            share();

                        }
                    });
                    // 弹窗需要依附在已显示的窗口上
                    View parent = MainActivity.this.getWindow().getDecorView();
                    popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
                } else {
                    //第N次领取成功
                    View popview = View.inflate(MainActivity.this, R.layout.againpopupwindow, null);
                    final PopupWindow popupWindow = new PopupWindow(popview, LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    popupWindow.setBackgroundDrawable(null);
                    popupWindow.setFocusable(true);
                    popupWindow.setSplitTouchEnabled(true);
                    ImageView cancleShare = (ImageView) popview.findViewById(R.id.ac_main_again_ivcancle);
                    ImageView againShare = (ImageView) popview.findViewById(R.id.ac_main_again_ivshare);
                    cancleShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    againShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            share();

                        }
                    });
                    View parent = MainActivity.this.getWindow().getDecorView();
                    popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
                }

            }

            @Override
            public void onFail() {
                super.onFail();
            }
        }.execute();
    }

    private void homeChoose() {
        // Each of the four choose methods sets all four tabs, so the result never depends on the
        // previous tab. The selected tab gets the orange text and its second icon. Home changes
        // its background, while the others change their image.
        tab_home_iv.setBackgroundResource(R.drawable.home2);
        tab_insure_iv.setImageResource(R.mipmap.huoyunxian1);
        tab_forum_iv.setImageResource(R.mipmap.luntan1);
        tab_person_iv.setImageResource(R.mipmap.user1);
        tab_home_tv.setTextColor(getResources().getColor(R.color.AppColorOrange));
        tab_insure_tv.setTextColor(Color.BLACK);
        tab_forum_tv.setTextColor(Color.BLACK);
        tab_person_tv.setTextColor(Color.BLACK);
    }

    private void insureChoose() {
        tab_home_iv.setBackgroundResource(R.drawable.home1);
        tab_insure_iv.setImageResource(R.mipmap.huoyunxian2);
        tab_forum_iv.setImageResource(R.mipmap.luntan1);
        tab_person_iv.setImageResource(R.mipmap.user1);
        tab_home_tv.setTextColor(Color.BLACK);
        tab_insure_tv.setTextColor(getResources().getColor(R.color.AppColorOrange));
        tab_forum_tv.setTextColor(Color.BLACK);
        tab_person_tv.setTextColor(Color.BLACK);

    }

    private void forumChoose() {
        tab_home_iv.setBackgroundResource(R.drawable.home1);
        tab_insure_iv.setImageResource(R.mipmap.huoyunxian1);
        tab_forum_iv.setImageResource(R.mipmap.luntan2);
        tab_person_iv.setImageResource(R.mipmap.user1);
        tab_home_tv.setTextColor(Color.BLACK);
        tab_insure_tv.setTextColor(Color.BLACK);
        tab_forum_tv.setTextColor(getResources().getColor(R.color.AppColorOrange));
        tab_person_tv.setTextColor(Color.BLACK);
    }

    private void personChoose() {
        tab_home_iv.setBackgroundResource(R.drawable.home1);
        tab_insure_iv.setImageResource(R.mipmap.huoyunxian1);
        tab_forum_iv.setImageResource(R.mipmap.luntan1);
        tab_person_iv.setImageResource(R.mipmap.user2);
        tab_home_tv.setTextColor(Color.BLACK);
        tab_insure_tv.setTextColor(Color.BLACK);
        tab_forum_tv.setTextColor(Color.BLACK);
        tab_person_tv.setTextColor(getResources().getColor(R.color.AppColorOrange));
    }

    @Override
    public void onBackPressed() {
        // Runs the superclass handling first, then hides the panel.
        super.onBackPressed();
        redback(iv_anim);
    }

    @Override
    public void shiyong() {
        getNextCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 equals Activity.RESULT_CANCELED, so a canceled result for request 123
        // returns to page 0.
        if (requestCode == 123 && resultCode == 0) {
            initFragment(0);
        }
    }
}
