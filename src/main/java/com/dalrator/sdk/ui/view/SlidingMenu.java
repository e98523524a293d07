/*
 * A HorizontalScrollView holding a LinearLayout with a menu and a content panel. Before the first
 * layout it sets the menu width to the screen width minus a 50 dp strip and the content width to
 * the full screen width. It then starts scrolled to the menu width, so only the content shows. On
 * release it snaps to fully open or fully closed around the midpoint. Each scroll change scales,
 * fades and shifts the menu, and scales the content from its left edge.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.nineoldandroids.view.ViewHelper;

public class SlidingMenu extends HorizontalScrollView {
	private ViewGroup menuContainer;
	private ViewGroup contentContainer;
	private int rightPadding;
	private int midpoint;
	private int screenWidth = SpotliveTabBarRootActivity.getScreenWidth();
	private int maxScrollX;
	private boolean menuVisible;
	private boolean laidOut;

	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The open menu leaves a 50dp strip of the content in view.
		rightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
				context.getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Widths are set before measuring and only until the first changed layout sets laidOut.
		// For example, a 1080 px screen at density 3 gives maxScrollX 1080 − 150 = 930 and
		// midpoint 465.
		if (!laidOut) {
			LinearLayout wrapper = (LinearLayout) getChildAt(0);
			menuContainer = (ViewGroup) wrapper.getChildAt(0);
			contentContainer = (ViewGroup) wrapper.getChildAt(1);

			maxScrollX = screenWidth - rightPadding;
			midpoint = maxScrollX / 2;

			menuContainer.getLayoutParams().width = maxScrollX;
			contentContainer.getLayoutParams().width = screenWidth;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (changed) {
			// Starting at the maximum scroll hides the menu behind the content.
			scrollTo(maxScrollX, 0);
			laidOut = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Scrolled past the midpoint snaps closed; otherwise the menu snaps open. Returning
			// true skips the scroll view's own handling of the release.
			if (getScrollX() > midpoint) {
				smoothScrollTo(maxScrollX, 0);
				menuVisible = false;
			} else {
				smoothScrollTo(0, 0);
				menuVisible = true;
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// The ratio runs from 0 (menu open) to 1 (closed). At 1 the menu is at scale 0.7, alpha
		// 0.6 and shifted 0.7 × maxScrollX, while the content is at scale 1. At 0 the menu is at
		// scale 1, alpha 1 and no shift, while the content is at scale 0.8.
		float scalePercentage = l * 1.0f / maxScrollX;

		float menuScale = 1 - 0.3f * scalePercentage;
		float contentScale = 0.8f + 0.2f * scalePercentage;

		ViewHelper.setScaleX(menuContainer, menuScale);
		ViewHelper.setScaleY(menuContainer, menuScale);

		float alphaPercentage = 1 - scalePercentage;
		float menuAlpha = 0.6f + 0.4f * alphaPercentage;

		ViewHelper.setAlpha(menuContainer, menuAlpha);

		float translateX = maxScrollX * scalePercentage * 0.7f;

		ViewHelper.setTranslationX(menuContainer, translateX);

		// The content scales about its left edge and vertical centre.
		ViewHelper.setPivotX(contentContainer, 0);
		ViewHelper.setPivotY(contentContainer, contentContainer.getHeight() / 2);

		ViewHelper.setScaleX(contentContainer, contentScale);
		ViewHelper.setScaleY(contentContainer, contentScale);
	}
}
