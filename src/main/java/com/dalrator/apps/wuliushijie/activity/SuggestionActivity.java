/*
 * A feedback screen. The user types a suggestion, and submit sends it through SuggestHttp and
 * closes the screen. Back, a phone call and a share window are also offered. The edit field is
 * looked up in initAfterSetContentView, so submit depends on that having run first.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.http.SuggestHttp;
import com.dalrator.apps.wuliushijie.util.PhoneCallUtil;
import com.dalrator.apps.wuliushijie.util.ShareUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.jaeger.library.StatusBarUtil;

public class SuggestionActivity extends BaseActivty {
    
    private EditText et;
    
    @Override
    protected void initAfterSetContentView() {
        // Tints the status bar with the app's orange, passing 0 as the last argument.
        StatusBarUtil.setColor(this,
                getResources().getColor(R.color.AppColorOrange),0);
        et = (EditText) findViewById(R.id.et_suggest);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.act_suggestion;
    }
    
    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }
    
    @OnClick(R.id.iv_submit)
    void submit() {
        // TextUtils.isEmpty only rejects an empty string, so text made only of spaces passes and
        // is sent.
        if (TextUtils.isEmpty(et.getText().toString())) {
            et.requestFocus();
            ToastUtil.showToast(MyApplication.getContext(), R.layout.my_toast, "亲,请填写您对我们的意见!");
        } else {
            // The request is started and the screen finishes at once, without waiting for any
            // answer.
            new SuggestHttp(et.getText().toString()).execute();
            finish();
        }
    }
    
    @OnClick({R.id.tv_call, R.id.act_suggestion})
    public void call() {
        PhoneCallUtil.call(this, "13800000000");
    }
    
    @OnClick(R.id.iv_share)
    public void share() {
        ShareUtil.showShareWindow(this);
    }
}
