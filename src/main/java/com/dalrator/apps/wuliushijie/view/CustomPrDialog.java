/*
 * Builds a loading dialog in its constructor: a spinner above a gray label, centred with 16 dp
 * padding, ready to show() at once. Touches outside do not close it, and the back key is left to
 * the Dialog default.
 */
package com.dalrator.apps.wuliushijie.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog shown while a list loads, in the given theme (R.style.CustomDialog).
 */
public class CustomPrDialog extends Dialog {

    public CustomPrDialog(Context context, int theme) {
        super(context, theme);
        // Must come before setContentView below; requesting a window feature afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText("加载中...");
        tv.setTextColor(Color.GRAY);
        layout.addView(tv);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
