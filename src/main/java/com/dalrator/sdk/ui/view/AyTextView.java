/*
 * Clickable TextView that uses R.color.screen_title as its text colour. A view built in code gets
 * that styling in the one-argument constructor but keeps its default size. A view inflated from a
 * layout gets it in onFinishInflate, along with a text size of AppConfig.textSizeBase minus 2.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.ResourceLookup;

public class AyTextView extends TextView {

	int textSize;

	public AyTextView(Context context) {
		super(context);
		setClickable(true);
		setTextColor(getResources().getColor(ResourceLookup.getId("R.color.screen_title")));
	}

	public AyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setClickable(true);
		// A textSizeBase of 16 gives 14 sp; any clickability, colour or size set in the layout XML
		// is overridden here.
		textSize = AppConfig.textSizeBase - 2;
		setTextSize(textSize);
		setTextColor(getResources().getColor(ResourceLookup.getId("R.color.screen_title")));
	}

}
