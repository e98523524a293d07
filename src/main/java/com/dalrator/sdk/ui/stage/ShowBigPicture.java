/*
 * Shows one image full screen and closes when tapped. The image path is built by EngineUtils from
 * the item id, timestamp key and type passed as intent extras, and SpotliveImageView loads it. The
 * bigPicturePimg flag selects which path builder is used.
 */
package com.dalrator.sdk.ui.stage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.imageload.ImageLoadParams;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.tools.imagecache.SpotliveImageView;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;

public class ShowBigPicture extends DalratorActivity {

	Intent launchIntent;
	SpotliveImageView pictureView;
	String itemId;
	String timeKey;
	String typeKey;
	boolean isPimg = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLookup.getResourceId("R.layout.dialog_photo_entry"));

		pictureView = (SpotliveImageView) findViewById(ResourceLookup
				.getResourceId("R.id.large_image"));

		launchIntent = getIntent();
		itemId = launchIntent.getStringExtra("bigPictureItemId");
		// 时间戳key
		timeKey = launchIntent.getStringExtra("bigPictureTimeKey");
		typeKey = launchIntent.getStringExtra("bigPictureTypeKey");
		// A missing type extra falls back to "wallpaper".
		if (typeKey == null) {
			typeKey = "wallpaper";
		}
		isPimg = launchIntent.getBooleanExtra("bigPicturePimg", false);

		ImageLoadParams ilpRound = EngineUtils.createImageParams(itemId, "0",
				AppConfig.bigPictureSize, typeKey, "0_0");
		String timeKeyString;
		// Both path builders take the same timestamp key and load parameters. Only the choice of
		// builder depends on the flag.
		if (isPimg) {
			timeKeyString = EngineUtils.getPimgImagePath(timeKey, ilpRound);
		} else {
			timeKeyString = EngineUtils.getImagePath(null, timeKey,
					ilpRound);
		}
		pictureView.loadImageOnce("true", timeKeyString,
				ilpRound, null, AppConfig.bigPictureLoadFlag);
		pictureView.setEnabled(true);
		pictureView.setClickable(true);
		pictureView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Returning false leaves long clicks unconsumed.
		pictureView.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				return false;
			}
		});
	}
}
