package com.dalrator.sdk.ui.module.qrcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

/** Opens a scanned address: follows its redirects in the background, then shows the final page in the browser and closes the scanner. */
public class QrDecodeTask extends AsyncTask<String, Void, String> {
    private final String url;
    private final Activity activity;

    public QrDecodeTask(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        String target = url;
        try {
            for (int i = 0; i < 5; i++) {
                HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
                c.setInstanceFollowRedirects(false);
                c.setConnectTimeout(5000);
                String next = c.getResponseCode() / 100 == 3 ? c.getHeaderField("Location") : null;
                c.disconnect();
                if (next == null) break;
                target = new URL(new URL(target), next).toString();
            }
        } catch (Exception e) {
            // unreachable now: the browser tries the address itself
        }
        return target;
    }

    @Override
    protected void onPostExecute(String target) {
        if (activity.isFinishing()) return;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        activity.finish();
    }

    /** Shows scanned text that is no address, with a button that copies it. */
    public static void handleText(final String text, final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("扫描结果").setMessage(text)
                .setPositiveButton("复制", (d, w) -> ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("qrcode", text)))
                .setNegativeButton("关闭", null).show();
    }
}
