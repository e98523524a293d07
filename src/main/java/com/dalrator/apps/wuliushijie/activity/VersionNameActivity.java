/*
 * Builds one label from the app name, a newline and the installed versionName, which is looked up
 * in the PackageManager under this app's own package name.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;

/**
 * Shows the app's name and version.
 */
public class VersionNameActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_version_name;
    }

    @Override
    protected void initAfterSetContentView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the label still shows, with an empty version after the prefix.
            version = "";
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + "\n版本 " + version);
    }
}
