/*
 * Clickable LinearLayout used as a styled button that centers a single-line label, ellipsized at
 * its end. Both constructors run init, which takes the text colour from R.color.screen_title,
 * sizes the text and padding through EngineUtils.adaptSize, sets the lable_unseclect background
 * and installs AyButtonTouchListener. setBackgroundStyle applies a new background and label colour
 * and replaces that touch listener with AyButtonStyleTouchListener.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;

public class AyButton extends LinearLayout {
	TextView label;
	/**
	 * The black default is overwritten in init by R.color.screen_title.
	 */
	int textColor = Color.BLACK;
	int textSize;
	int padding;

	public AyButton(Context context) {
		super(context);
		init(context);
	}

	public AyButton(Context context, AttributeSet ats) {
		super(context, ats);
		init(context);
	}

	private void init(Context context) {
		textColor = context.getResources()
				.getColor(ResourceLookup.getId("R.color.screen_title"));
		textSize = (int) EngineUtils.adaptSize(14f, 13f, 15f);
		label = new TextView(context);
		label.setSingleLine();
		label.setTextSize(textSize);
		label.setEllipsize(TextUtils.TruncateAt.END);
		label.setTextColor(textColor);
		label.setGravity(Gravity.CENTER_VERTICAL);
		setClickable(true);
		setEnabled(true);
		addView(label);
		padding = (int)EngineUtils.adaptSize(10f, 8f, 12f);
		// The same padding on all four sides insets the label evenly.
		setPadding(padding, padding, padding, padding);
		setGravity(Gravity.CENTER);
		setBackgroundResource(ResourceLookup.getId("R.drawable.lable_unseclect"));
		setOnTouchListener(new AyButtonTouchListener(this));
	}

	public void setLabelColor(int color) {
		this.label.setTextColor(color);
	}

	/**
	 * A view holds only one touch listener, so this replaces the AyButtonTouchListener from init.
	 * The regular drawable and label colour are applied at once and also passed to the new
	 * listener along with the pressed-state values.
	 */
	public void setBackgroundStyle(int regular, int pressedtextColor,
			int pressedBackground, int color) {
		label.setTextColor(color);
		setBackgroundResource(regular);
		setOnTouchListener(new AyButtonStyleTouchListener(this, pressedBackground, pressedtextColor,
				color, regular));
	}

	public void setLabel(String lab) {
		label.setText(lab);
	}

	/**
	 * The value is in sp and overrides the adaptSize value set in init.
	 */
	public void setLabelSize(int textSize) {
		label.setTextSize(textSize);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

}
