/*
 * Reuses the invite screen and, once its link is shown, adds a QR code of that link below it. The
 * code is drawn from the text view's own content, so the picture and the text always match.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * "My share gift" in the settings: the user's invite link, as text and as a QR code to scan.
 */
public class MyQRActivity extends GiftActivity {

    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        // The parent finishes for a logged-out user, and its link view is then left unfilled, so
        // nothing is drawn.
        if (isFinishing()) {
            return;
        }
        TextView tvLink = (TextView) findViewById(R.id.tv_link);
        try {
            // Encodes into a 400 by 400 matrix, which the loops below copy one pixel per cell.
            BitMatrix matrix = new QRCodeWriter().encode(tvLink.getText().toString(), BarcodeFormat.QR_CODE, 400, 400);
            Bitmap qr = Bitmap.createBitmap(400, 400, Bitmap.Config.RGB_565);
            for (int x = 0; x < 400; x++) {
                for (int y = 0; y < 400; y++) {
                    qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ImageView ivQr = new ImageView(this);
            ivQr.setImageBitmap(qr);
            ((LinearLayout) tvLink.getParent()).addView(ivQr, 2);
        } catch (WriterException e) {
            // If encoding fails, the screen keeps only the text link.
            e.printStackTrace();
        }
    }

    @Override
    protected String getTitleText() {
        return "我的分享有礼";
    }
}
