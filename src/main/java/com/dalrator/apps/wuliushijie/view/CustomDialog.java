/*
 * Builds a titleless confirm dialog entirely in code. The Builder only stores the title, message,
 * button texts and listeners, in any order; create() then lays them out once. The layout is a
 * white vertical column with a centred title, a message, and a row of two equal buttons, negative
 * on the left and positive on the right. Values set on the Builder after create() do not reach a
 * dialog already made.
 */
package com.dalrator.apps.wuliushijie.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog: a title, a message and two buttons, made with its Builder.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // This has to run before any content is set, and create() sets the content only after
        // constructing the dialog; requesting a window feature after setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // 16 dp in pixels, so a density of 2 gives 32 px. The bottom padding is half of that
            // because the buttons carry their own vertical padding.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            root.setBackgroundColor(Color.WHITE);
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(18);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setGravity(Gravity.CENTER);
            root.addView(tvTitle);
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setPadding(0, pad, 0, pad);
            tvMessage.setGravity(Gravity.CENTER);
            root.addView(tvMessage);
            LinearLayout buttons = new LinearLayout(context);
            // Both buttons get width 0 and weight 1, so they share the row evenly. If one is GONE
            // because its text is null, the other takes the whole row.
            buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * Makes one button. A click goes to the listener when there is one, and the dialog then
         * stays open unless that listener dismisses it. Without a listener, the click only
         * dismisses the dialog.
         */
        private TextView button(final CustomDialog dialog, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            // The positive button is orange; the negative one is gray.
            tv.setTextColor(which == DialogInterface.BUTTON_POSITIVE ? 0xFFFF8800 : Color.GRAY);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(0, pad, 0, pad);
            // A button whose text was never set is hidden, so a one-button dialog needs only one
            // setter call.
            tv.setVisibility(text == null ? View.GONE : View.VISIBLE);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return tv;
        }
    }
}
