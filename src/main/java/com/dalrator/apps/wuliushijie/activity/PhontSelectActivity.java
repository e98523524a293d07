/*
 * Previews the picture at the passed file path in the shared confirm layout, with the buttons
 * relabelled for a retake-or-use choice. Only the path is handed on, not the picture.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;

/**
 * Shows the picture just taken ("cropImagePath" extra). "使用" goes on to post it (PictureActivity,
 * same extra); "重拍" drops it.
 */
public class PhontSelectActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_photo_confirm;
    }

    @Override
    protected void initAfterSetContentView() {
        final String path = getIntent().getStringExtra("cropImagePath");
        ((TextView) findViewById(R.id.tv_title)).setText("照片");
        ((ImageView) findViewById(R.id.iv)).setImageBitmap(BitmapFactory.decodeFile(path));
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) findViewById(R.id.tv_ok);
        // Relabels the shared layout's two buttons for this step.
        tvCancel.setText("重拍");
        tvOk.setText("使用");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Retake only closes the screen and leaves the file as it is.
        tvCancel.setOnClickListener(v -> finish());
        tvOk.setOnClickListener(v -> {
            startActivity(new Intent(this, PictureActivity.class).putExtra("cropImagePath", path));
            // Closing here means Back from PictureActivity skips this preview.
            finish();
        });
    }
}
