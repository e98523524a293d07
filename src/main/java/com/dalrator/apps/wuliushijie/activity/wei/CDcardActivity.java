/*
 * A screen with a back image, a title, a row and two round image buttons; ButterKnife binds them
 * from the layout that getLayoutId names. Tapping either round image swaps both drawables so only
 * the tapped one looks selected, and the cd_jh tap also opens MyCdlifeActivity. The row only shows
 * a toast.
 */
package com.dalrator.apps.wuliushijie.activity.wei;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.MyCdlifeActivity;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.photo.CircleImageView;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

public class CDcardActivity extends BaseActivty {


    @Bind(R.id.my_cd_back)
    ImageView myCdBack;
    @Bind(R.id.my_message_tv_title)
    TextView myMessageTvTitle;
    @Bind(R.id.cd_wdkd)
    RelativeLayout cdWdkd;
    @Bind(R.id.cd_jh)
    CircleImageView cdJh;
    @Bind(R.id.cd_gm)
    CircleImageView cdGm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cdcard;
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

    }
    /**
     * Bound only to the back image, so this screen closes and the previous one shows again.
     */
    @OnClick(R.id.my_cd_back)
    public void onViewClicked() {
        this.finish();
    }

    @OnClick({R.id.cd_jh, R.id.cd_gm, R.id.cd_wdkd})
    public void onViewClicked(View view) {
        // Both drawables are set in each round-image case so exactly one looks selected: cd_jh
        // gives jihuo_1 with goumai, and cd_gm gives jihuo with goumai1.
        switch (view.getId()) {
            case R.id.cd_jh:
                cdJh.setImageResource(R.drawable.jihuo_1);
                cdGm.setImageResource(R.drawable.goumai);
                // The drawables change before the new screen starts, so the selection is already
                // shown on return.
                Intent it=new Intent(CDcardActivity.this, MyCdlifeActivity.class);
                startActivity(it);
                break;
            case R.id.cd_gm:
                cdJh.setImageResource(R.drawable.jihuo);
                cdGm.setImageResource(R.drawable.goumai1);
                break;
            case R.id.cd_wdkd:
                // The row tap only shows a toast; it opens no screen.
                ToastUtil.show("我的卡单");
                break;
        }
    }
}
