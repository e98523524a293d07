/*
 * Shows the personal-information screen with an orange status bar. One click handler serves both
 * bound ids: the back icon finishes the activity, and the gender row opens a GenderPopWindow whose
 * callback writes the picked text into the gender field. confirm only shows a toast.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.listener.ChexingPopClickListener;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.view.GenderPopWindow;
import com.jaeger.library.StatusBarUtil;

public class PersonalInformationActivity extends BaseActivty {

    @Bind(R.id.imageView1)
    ImageView ivHead;
    @Bind(R.id.login_et_userName)
    EditText etNickName;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.textView2)
    EditText etUserName;

    @Override
    protected void initAfterSetContentView() {
        //状态栏颜色设置
        StatusBarUtil.setColor(this,  getResources().getColor(R.color.AppColorOrange), 0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_information;
    }


    /**
     * Not bound by an annotation here; it takes the clicked view and only shows a toast.
     */
    public void confirm(View v) {
        ToastUtil.show("点击了确认");

    }

    @OnClick({R.id.iv_back, R.id.ll_gender})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_gender:
                    // A new popup is built on each click, and its listener copies the chosen
                    // string into tvGender.
                    GenderPopWindow carPop = new GenderPopWindow(this, new ChexingPopClickListener() {
                        @Override
                        public void getString(String chedxing) {
                            tvGender.setText(chedxing);
                        }
                    });
                    // The popup shows at the bottom of the window with no offset, using tvGender
                    // as its parent view.
                    carPop.showAtLocation(tvGender, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

}
