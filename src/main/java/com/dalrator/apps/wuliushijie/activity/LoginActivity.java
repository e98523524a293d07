/*
 * Login screen that accepts either a mobile number and password or a WeChat authorization, and
 * closes itself once a login has happened. Values saved through PrefUtil fill in the fields, and a
 * stored user id makes the screen finish on resume. Password login runs LoginHttp. WeChat login
 * authorizes through ShareSDK, passes the platform's user id to WxUserHttp, and posts a
 * WxLoginEvent; this activity is registered on EventBus and finishes when it receives that event.
 * A "token" extra equal to "10002" makes the back key, the back icon and a successful password
 * login open MainActivity before finishing.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.event.WxLoginEvent;
import com.dalrator.apps.wuliushijie.http.LoginHttp;
import com.dalrator.apps.wuliushijie.http.WxUserHttp;
import com.dalrator.apps.wuliushijie.util.DialogThridUtils;
import com.dalrator.apps.wuliushijie.util.PhoneCallUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivty {

    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.et_password)
    EditText etPassword;
    private Context context;
    private Dialog mDialog;
    /**
     * Read from the launch intent. When it equals "10002", leaving through back or a password
     * login also starts MainActivity.
     */
    private String token;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Built in onCreate, connected in onStart and disconnected in onStop, so it must exist before
     * onStart runs.
     */
    private GoogleApiClient client;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A field is filled only when a stored value exists, so an empty preference leaves
        // whatever the field already holds.
        if (!TextUtils.isEmpty(PrefUtil.getUserName())) {
            etPhoneNum.setText(PrefUtil.getUserName());
        }
        if (!TextUtils.isEmpty(PrefUtil.getPassword())) {
            etPassword.setText(PrefUtil.getPassword());
        }
        PrefUtil.getPassword();
        // A non-empty stored user id closes the screen every time it returns to the foreground.
        if (!TextUtils.isEmpty(PrefUtil.getUserId())) {
            finish();
        }
    }

    @Override
    protected void initAfterSetContentView() {
        context = MyApplication.getContext();
        token = getIntent().getStringExtra("token");
        // The check avoids the error EventBus raises when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * One handler serves the five views wired in the ViewBinder and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_login, R.id.wx_login, R.id.tv_forget_password, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if ("10002".equals(token)) {
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                PhoneCallUtil.call(this, "12345678901");
                ToastUtil.show("联系服务人员给你修改");
                break;
            case R.id.tv_login:
                // The phone number is checked before the password, and only the first failing
                // field gets focus and a toast. For example, a valid number with the password
                // "12345" (5 characters) stops at the length check.
                if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
                    etPhoneNum.requestFocus();
                    ToastUtil.showToast(context, R.layout.my_toast, "请输入正确的手机号码");
                } else if (etPassword.getText().toString().length() < 6) {
                    etPassword.requestFocus();
                    ToastUtil.showToast(context, R.layout.my_toast, "请输入六位以上的密码");
                } else {
                    // The loading dialog is closed in both onSuccess and onFail, so every response
                    // dismisses it.
                    mDialog = DialogThridUtils.createLoadingDialog(this, "正在加载");
                    new LoginHttp(etPhoneNum.getText().toString(), etPassword.getText().toString()) {
                        @Override
                        public void onSuccess() {
                            DialogThridUtils.closeDialog(mDialog);
                            if ("10002".equals(token)) {
                                startActivity(MainActivity.class);
                                finish();
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onFail() {
                            DialogThridUtils.closeDialog(mDialog);
                            ToastUtil.showToast(context, R.layout.my_toast, "用户名或密码错误");
                        }
                    }.execute();
                }
                break;

            case R.id.wx_login:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
                        // The platform's stored user id is used as the openId, and
                        // removeAccount(true) drops the cached authorization. The screen finishes
                        // here without waiting for the WxUserHttp reply.
                        getWxUser(platform.getDb().getUserId());
                        platform.removeAccount(true);
                        finish();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        // Errors are only printed, and a cancel does nothing, so the user simply
                        // stays on this screen.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                wechat.authorize();
                break;
        }
    }

    /**
     * Any success reply posts a WxLoginEvent. A retcode other than "1" first opens
     * BoundLoginActivity and passes the openId along. A failure shows a network toast.
     */
    private void getWxUser(final String openId) {
        new WxUserHttp(openId) {
            @Override
            public void onFail() {
                super.onFail();
                ToastUtil.showToast(context, R.layout.my_toast, "网络连接异常，请检查网络！");
            }

            @Override
            public void onSuccess(String retcode) {
                super.onSuccess(retcode);
                if ("1".equals(retcode)) {
                    EventBus.getDefault().post(new WxLoginEvent());
                } else {
                    Intent intent = new Intent(LoginActivity.this, BoundLoginActivity.class);
                    intent.putExtra("openId", openId);
                    startActivity(intent);
                    EventBus.getDefault().post(new WxLoginEvent());
                }
            }
        }.execute();
    }

    /**
     * Runs on the main thread because it calls finish. The subscription lasts from
     * initAfterSetContentView until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(WxLoginEvent obj) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();
        client.connect();
        // Sets the last login phone number. onResume runs after onStart, so a non-empty stored
        // user name replaces it again.
        etPhoneNum.setText(PrefUtil.getLoginPhoneNum());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from keeping a reference to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Describes this page for App Indexing. onStop passes this description to end the indexing
     * action.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Login Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    @Override
    public void onStop() {
        super.onStop();

        // end is called while the client is still connected, and the client is disconnected after
        // it.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    public void onBackPressed() {
        // Same exit rule as the back icon in onClick.
        if ("10002".equals(token)) {
            startActivity(MainActivity.class);
            finish();
        } else {
            finish();
        }
    }
}
