/*
 * Base for tab-host screens; onCreate adds nothing beyond the platform TabActivity.
 */
package com.dalrator.sdk.ui.stage.base;

import android.app.TabActivity;
import android.os.Bundle;

public class BaseTabActivity extends TabActivity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
