/*
 * Submits one text post at a time. The send button checks three things in order: that a user id is
 * stored, that the trimmed text is not blank, and that no request is already in flight. Only then
 * does it start a FabuLunTanHttp request. The callbacks share isSending with the click handler: a
 * success leaves it set while the screen closes, and a failure clears it so the user can retry.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.http.FabuLunTanHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.SpanUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

/**
 * Writes a new text post for the forum (FabuLunTanHttp); the forum list reloads when it is shown
 * again.
 */
public class TextIssueActivity extends BaseActivty {

    /**
     * Set when a request starts and cleared only on failure, so extra taps on send do nothing
     * while a request is pending.
     */
    private boolean isSending;

    @Override
    protected int getLayoutId() {
        return R.layout.act_text_issue;
    }

    @Override
    protected void initAfterSetContentView() {
        final EditText etMsg = (EditText) findViewById(R.id.et_msg);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                ToastUtil.show("请先登录");
                startActivity(LoginActivity.class);
            } else if (TextUtils.isEmpty(etMsg.getText().toString().trim())) {
                ToastUtil.show("请输入要发布的内容");
            } else if (!isSending) {
                isSending = true;
                // The whole text goes through SpanUtil.getEm0String untrimmed; only the blank
                // check above used the trimmed copy.
                new FabuLunTanHttp("", SpanUtil.getEm0String(etMsg.getText().toString()), "") {
                    @Override
                    public void onSuccess() {
                        ToastUtil.show("发布成功");
                        finish();
                    }

                    @Override
                    public void onFail() {
                        isSending = false;
                        ToastUtil.show("发送失败，请检查网络！");
                    }
                }.execute();
            }
        });
    }
}
