/*
 * Lets the user write a news item with a title and a body, keeping any unsent text as a draft in
 * preferences. On setup, the fields are filled from PrefUtil. submit checks that both trimmed
 * texts are non-empty, then sends the title and a paragraph-wrapped body through SaveNewsHttp. The
 * screen closes from the success callback, and onDestroy writes the trimmed fields back as the
 * next draft.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.http.SaveNewsHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.jaeger.library.StatusBarUtil;

public class SaveNewsActivity extends BaseActivty {

    @Bind(R.id.et_news_title)
    EditText etNewsTitle;
    @Bind(R.id.et_news_body)
    EditText etNewsBody;

    @Override
    protected int getLayoutId() {
        return R.layout.act_save_news;
    }

    @Override
    protected void initAfterSetContentView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.AppColorOrange), 0);
        // Restores the draft stored by onDestroy. Because that draft was trimmed, any leading or
        // trailing spaces from the earlier session are gone.
        etNewsTitle.setText(PrefUtil.getNewsTitle());
        etNewsBody.setText(PrefUtil.getNewsBody());
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_submit)
    void submit() {
        // The title is checked first, so when both fields are blank only the title message shows
        // and focus moves to the title. Text made only of whitespace counts as empty.
        if (TextUtils.isEmpty(etNewsTitle.getText().toString().trim())) {
            etNewsTitle.requestFocus();
            showToast("新闻标题不可为空");

        } else if (TextUtils.isEmpty(etNewsBody.getText().toString().trim())) {
            etNewsBody.requestFocus();
            showToast("新闻正文不可为空");

        } else {
            // The untrimmed texts are sent. The body is wrapped as-is, so "Hi" is sent as
            // "<p>Hi</p>".
            new SaveNewsHttp(etNewsTitle.getText().toString(), "<p>" + etNewsBody.getText()
                    .toString() + "</p>") {
                @Override
                public void onSuccess() {
                    // The screen closes only from the success callback. The sent text is
                    // cleared first so that it is not kept as a draft.
                    etNewsTitle.setText("");
                    etNewsBody.setText("");
                    SaveNewsActivity.this.finish();
                }
            }.execute();
        }
    }

    /**
     * The trimmed text is stored on every destroy. After a successful submit the fields are
     * already cleared, so the stored draft is empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefUtil.saveNewsTitle(etNewsTitle.getText().toString().trim());
        PrefUtil.saveNewsBody(etNewsBody.getText().toString().trim());
    }

    /**
     * Builds a custom toast from my_toast, centred on the screen, with the message placed in its
     * TextViewInfo view.
     */
    private void showToast(String string) {
        // The layout is inflated with no parent because the Toast supplies the window that hosts
        // the view.
        View toastRoot = getLayoutInflater().inflate(R.layout.my_toast, null);
        Toast toast = new Toast(MyApplication.getContext());
        toast.setView(toastRoot);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView tv = (TextView) toastRoot.findViewById(R.id.TextViewInfo);
        tv.setText(string);
        toast.show();

    }
}
