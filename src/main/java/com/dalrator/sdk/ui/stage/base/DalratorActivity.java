/*
 * Common base for the SDK's screens: on creation it drops the window background, relaunches when
 * no module manager is set, loads resources if none are loaded, and creates a ModuleLifecycle
 * helper that is registered on each resume and unregistered on each pause. getModule returns null
 * here and is overridden by hosts that own a module.
 */
package com.dalrator.sdk.ui.stage.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dalrator.sdk.engine.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.module.base.SpotliveModule;
import com.dalrator.sdk.ui.module.lifecycle.ModuleLifecycle;
import com.dalrator.sdk.ui.module.refresh.PageRefresher;

public class DalratorActivity extends FragmentActivity {
	private ModuleLifecycle lifecycleHelper;
	/**
	 * When set, the next onResume clears it and refreshes the page once.
	 */
	boolean pendingReload = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		if (AppConfig.moduleManager == null) {
			EngineUtils.relaunch(this);
			finish();
		}
		if (ResourceLookup.getLoadedCount() == 0) {
			ResourceLookup.load("");
		}
		
		lifecycleHelper = new ModuleLifecycle(this);
		lifecycleHelper.setCallback(new LifecycleCallback(this));
	}

	public void finish() {
		super.finish();
	}

	protected void onResume() {
		super.onResume();
		if (lifecycleHelper != null) {
			lifecycleHelper.register();
		}
		if (pendingReload) {
			pendingReload = false;
			PageRefresher.refresh(this);
		}
	}

	protected void onPause() {
		super.onPause();
		if (lifecycleHelper != null) {
			lifecycleHelper.unregister();
		}
	}
	
	protected void onDestroy() {
		super.onDestroy();
		if (null != lifecycleHelper) {
			lifecycleHelper = null;
		}
	}

	public SpotliveModule getModule() {
		return null;
	}
	
}
