/*
 * Passes the screen size to the hosted module's onSlide when the orientation changes, then stops
 * the module in landscape and starts it in portrait. The orientation is read from the current
 * resources, not from newConfig.
 */
package com.dalrator.sdk.ui.stage.base;

import android.content.res.Configuration;
import android.os.Bundle;

import com.dalrator.sdk.tools.video.ScreenMetrics;

public class OnlyForVideoActivity extends UIViewAcitivity {
	float viewWidth;
	float viewHeight;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		// Checks the orientation of the screen

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			viewWidth = ScreenMetrics.getWidth(this);
			viewHeight = ScreenMetrics.getHeight(this);

			module.onSlide(viewWidth, viewHeight);
			module.onStop();

		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// The swapped assignments cancel out in the call below, so both branches pass width
			// then height, e.g. 1080 and 1920.
			viewHeight = ScreenMetrics.getWidth(this);
			viewWidth = ScreenMetrics.getHeight(this);
			module.onSlide(viewHeight, viewWidth);
			module.onStart();
		}

		super.onConfigurationChanged(newConfig);
	}

}
