/*
 * Gallery subclass that can only be built with an AttributeSet, as when inflated from a layout;
 * its one override routes flings through Gallery's D-pad key handling.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class AyGallery extends Gallery {
	public AyGallery(Context arg0, AttributeSet attr) {
		super(arg0, attr);
	}

	// A fling moves by exactly one item instead of scrolling freely.
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A positive velocityX, with the finger moving right, maps to DPAD_LEFT and the previous
		// item; zero or negative velocity moves to the next item. Returning false reports the
		// fling as not consumed.
		if (velocityX > 0) {
			super.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		} else {
			super.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		return false;
	}
}
