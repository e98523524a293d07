package com.dalrator.apps.wuliushijie.activity;

import android.widget.ImageView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a forum picture, the "url" extra, full screen. A tap closes it.
 */
public class ShootActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_shoot;
    }

    @Override
    protected void initAfterSetContentView() {
        ImageView iv = (ImageView) findViewById(R.id.iv);
        iv.setOnClickListener(v -> finish());
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("url"), iv);
    }
}
