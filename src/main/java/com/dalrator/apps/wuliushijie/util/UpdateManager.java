package com.dalrator.apps.wuliushijie.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.HashMap;

/**
 * Compares the server's latest version with the installed one. A newer one is offered for
 * download, and isUpdate() then reports that the app must be updated first.
 */
public class UpdateManager {
    private static boolean needUpdate;
    private final Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    /** Whether the last check found a newer version than the installed one. */
    public static boolean isUpdate() {
        return needUpdate;
    }

    /** info: "version" (e.g. 2.0.1), "name" and "url" (the download address). */
    public void checkUpdate(HashMap<String, String> info) {
        String installed;
        try {
            installed = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        needUpdate = compare(info.get("version"), installed) > 0;
        if (needUpdate) {
            final String url = info.get("url");
            new AlertDialog.Builder(mContext)
                    .setTitle("发现新版本")
                    .setMessage("检测到新版本 " + info.get("version") + "，请更新后使用。")
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (url != null && url.length() > 0) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .show();
        }
    }

    /** Compares dotted versions part by part as numbers; a missing or odd part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] v, int i) {
        try {
            return i < v.length ? Integer.parseInt(v[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
