package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Crops the picture given as the intent data to its centre: a 4:3 frame for the "rectangle" type,
 * a square otherwise. "确定" saves the crop as a JPEG file and returns its file Uri as the result
 * data (RESULT_OK); "取消" returns RESULT_CANCELED.
 */
public class ClipImageActivity extends BaseActivty {

    private Bitmap clip;

    @Override
    protected int getLayoutId() {
        return R.layout.act_photo_confirm;
    }

    @Override
    protected void initAfterSetContentView() {
        ((TextView) findViewById(R.id.tv_title)).setText("裁剪图片");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_ok).setOnClickListener(v -> save());
        Bitmap source = load(getIntent().getData());
        if (source == null) {
            ToastUtil.show("图片无法打开");
            finish();
            return;
        }
        int w = source.getWidth(), h = source.getHeight();
        // the largest centred frame of the type's shape
        int cw = w, ch = "rectangle".equals(getIntent().getStringExtra("type")) ? w * 3 / 4 : w;
        if (ch > h) {
            cw = cw * h / ch;
            ch = h;
        }
        clip = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        ((ImageView) findViewById(R.id.iv)).setImageBitmap(clip);
    }

    /**
     * Decodes the picture at uri, scaled down by powers of two to at most about 1600 pixels a side.
     */
    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, opts);
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 1600) {
                opts.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void save() {
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            clip.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            ToastUtil.show("图片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
