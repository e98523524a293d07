/*
 * Shows a progress dialog reading "加载中…" that the user can cancel.
 */
package com.dalrator.sdk.ui.view;

import android.app.ProgressDialog;
import android.content.Context;

/** The framework's "loading" dialog. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setMessage("加载中…");
        // The back key can dismiss it.
        setCancelable(true);
    }
}
