/*
 * Shows a bottom sheet of text buttons, one per title plus a final cancel button. The Builder
 * writes the titles, cancel label, outside-tap setting and listener into a new dialog fragment,
 * then shows it under the tag "actionSheet". Each button records whether it was the cancel button,
 * reports an item index to the listener and dismisses the sheet. onDismiss then reports to the
 * listener whether the sheet closed as cancelled.
 */
package com.dalrator.sdk.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Sheet of buttons at the bottom of the screen, with a cancel button; reports the tapped index. */
public class ActionSheetDialog extends DialogFragment {
    /** Told which button was tapped and when the sheet closes. */
    public interface ActionSheetListener {
        /**
         * isCancle is true unless an item button closed the sheet, so it covers the cancel button
         * and any other dismissal.
         */
        void onDismiss(ActionSheetDialog actionSheet, boolean isCancle);

        /**
         * index is the position in the titles given to setOtherButtonTitles. The cancel button
         * never reaches this method.
         */
        void onItemClick(ActionSheetDialog actionSheet, int index);
    }

    String cancelTitle = "取消";
    /**
     * The default is an empty array, so a sheet with no titles shows only the cancel button.
     */
    String[] titles = new String[0];
    boolean cancelableOutside;
    ActionSheetListener listener;
    /**
     * Starts true, so every dismissal not caused by an item button is reported as cancelled.
     */
    private boolean cancelled = true;

    public static Builder createBuilder(Context context, FragmentManager manager) {
        return new Builder(manager);
    }

    /** Collects the sheet's titles and listener, then shows it. */
    public static class Builder {
        private final FragmentManager manager;
        private final ActionSheetDialog sheet = new ActionSheetDialog();

        Builder(FragmentManager manager) { this.manager = manager; }

        public Builder setCancelButtonTitle(String title) { sheet.cancelTitle = title; return this; }

        /**
         * The varargs array is stored as given, and the buttons are built from it when the dialog
         * is created.
         */
        public Builder setOtherButtonTitles(String... titles) { sheet.titles = titles; return this; }

        public Builder setCancelableOnTouchOutside(boolean cancelable) { sheet.cancelableOutside = cancelable; return this; }

        public Builder setListener(ActionSheetListener listener) { sheet.listener = listener; return this; }

        public ActionSheetDialog show() {
            sheet.show(manager, "actionSheet");
            return sheet;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(getActivity());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        // Runs titles.length + 1 times, and the extra last index is the cancel button. With two
        // titles, indices 0 and 1 are items and index 2 is cancel.
        for (int i = 0; i <= titles.length; i++) {
            final int index = i;
            TextView button = new TextView(getActivity());
            button.setText(i < titles.length ? titles[i] : cancelTitle);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(17);
            // 14 dp converted to pixels. At density 2.0 the padding is 28 px on each side.
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            button.setPadding(pad, pad, pad, pad);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This must be set before dismiss, because onDismiss reads it to report the
                    // outcome.
                    cancelled = index == titles.length;
                    if (!cancelled && listener != null) listener.onItemClick(ActionSheetDialog.this, index);
                    dismiss();
                }
            });
            sheet.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(sheet);
        // Only affects taps outside the sheet. Each dismissal still reaches onDismiss and the
        // listener.
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        // getWindow can be null, so the bottom gravity and full-width layout are applied only when
        // a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener hears of every dismissal after the item callback, if there was one.
        if (listener != null) listener.onDismiss(this, cancelled);
    }
}
