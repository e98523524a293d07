/*
 * A TextView for login screens. It applies a text size three below the app's base size, scaled top
 * and bottom padding, and the theme text colour.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;

public class TextView_Login extends TextView
{
	public TextView_Login(Context context)
	{
		super(context);
		applyStyle();
	}

	public TextView_Login(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyStyle();
	}

	private void applyStyle()
	{
		setTextSize(AppConfig.textSizeBase - 3);
		int padding = (int) EngineUtils.getScaledValue(3.0F, 2.0F, 4.0F);
		setPadding(0, padding, 0, padding);
		setTextColor(ThemeColors.colorText);
	}

	@Override
	protected void onFinishInflate()
	{
		// The style is applied again after inflation, over any attributes set in the layout XML.
		super.onFinishInflate();
		applyStyle();
	}
}
