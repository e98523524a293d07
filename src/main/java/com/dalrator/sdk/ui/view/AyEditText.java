/*
 * EditText with a clear icon at its right edge that empties the field when tapped. init reuses a
 * right compound drawable from the layout if there is one, or loads upload_info_delete and scales
 * it to a square one tenth of the screen width. The view is its own focus listener and text
 * watcher, so the icon shows only while the field is focused and non-empty. afterTextChanged also
 * forwards changes to the optional TextChangeListener and TextLengthListener, and setEditable
 * controls whether the clearing tap works.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;

public class AyEditText extends EditText implements
		TextWatcher, View.OnFocusChangeListener {
	private Drawable clearIcon;
	/**
	 * When false, taps on the icon leave the text alone; setEditable also disables the view.
	 */
	private boolean editable = true;
	/**
	 * Mirrors focus from onFocusChange; afterTextChanged uses it to skip icon updates and
	 * TextChangeListener calls while unfocused.
	 */
	private boolean focused;
	/**
	 * Set only when the icon is loaded here, for example 108 for a screen width of 1080; with an
	 * icon from the layout it stays 0.
	 */
	int iconSize;
	int textSize;
	TextChangeListener textChangeListener;
	TextLengthListener lengthListener;

	public AyEditText(Context context) {
		this(context, null);
	}

	public AyEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public AyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		textSize = AppConfig.textSizeBase - 2;
		setTextSize(textSize);
		setBackgroundResource(ResourceLookup
				.getId("R.drawable.tel_login_edit_bg"));
		setClickable(true);
		setEnabled(true);
		// Index 2 is the right drawable, in left, top, right, bottom order.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			iconSize = SpotliveTabBarRootActivity.getScreenWidth() / 10;
			clearIcon = getResources().getDrawable(
					ResourceLookup.getId("R.drawable.upload_info_delete"));
			clearIcon = AyEditText.scaleDrawable(clearIcon, iconSize, iconSize);
		}
		// setCompoundDrawables draws with the bounds as given, so they are set to the intrinsic
		// size, which for the scaled icon is iconSize.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(AyEditText.this);
		addTextChangedListener(AyEditText.this);
	}

	/**
	 * Rasterizes the drawable at its intrinsic size and scales the bitmap by w/width and h/height,
	 * so a 48x48 icon scaled to 108x108 uses a factor of 2.25 on both axes.
	 */
	static Drawable scaleDrawable(Drawable drawable, int w, int h) {
		int drawableW = drawable.getIntrinsicWidth();
		int drawableH = drawable.getIntrinsicHeight();
		Bitmap bitmap = AyEditText.drawableToBitmap(drawable);
		Matrix scaleMatrix = new Matrix();
		float scaleW = ((float) w) / drawableW;
		float scaleH = ((float) h) / drawableH;
		scaleMatrix.postScale(scaleW, scaleH);
		Bitmap bitmapOfScale = Bitmap.createBitmap(bitmap, 0, 0, drawableW,
				drawableH, scaleMatrix, true);
		BitmapDrawable newDrawable = new BitmapDrawable(bitmapOfScale);
		return newDrawable;
	}

	/**
	 * Needs a positive intrinsic width and height, since Bitmap.createBitmap rejects zero or
	 * negative sizes. Non-opaque drawables get ARGB_8888 to keep transparency and opaque ones get
	 * RGB_565. The drawable's bounds are reset to its intrinsic size as a side effect.
	 */
	static Bitmap drawableToBitmap(Drawable drawable) {

		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		Bitmap bitmap = Bitmap
				.createBitmap(
						w,
						h,
						drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888
								: Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);

		drawable.setBounds(0, 0, w, h);

		drawable.draw(canvas);

		return bitmap;

	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		setEnabled(editable);
	}

	// Tapping the clear icon at the right edge empties the field.
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The icon must be showing. The hit area runs from one iconSize left of the total
			// right padding, which includes the icon, to the right edge: a width of 600, a right
			// padding of 128 and an iconSize of 108 accept x between 364 and 600.
			boolean touchable = getCompoundDrawables()[2] != null
					&& event.getX() > (getWidth()
							- getTotalPaddingRight() - iconSize)
					&& (event.getX() < ((getWidth())));
			if (touchable && editable) {
				// Clearing triggers afterTextChanged, which hides the icon while focused and
				// reports length 0.
				this.setText("");
			}
		}

		// The event still goes to EditText, so focus and cursor handling continue after a clear.
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * Replaces only the right drawable and keeps the other three as they are.
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	public void setTextChangeListener(TextChangeListener listener) {
		this.textChangeListener = listener;
	}

	public void setLengthListener(TextLengthListener lengthListener) {
		this.lengthListener = lengthListener;
	}

	/**
	 * This one method serves both TextWatcher.onTextChanged and TextView's protected hook with the
	 * same signature, so it runs for both calls and defers to TextView each time.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Icon and TextChangeListener updates happen only while focused, so text changes on an
	 * unfocused field do not call onTextChanged2; the length listener runs on every change.
	 */
	public void afterTextChanged(Editable arg0) {
		if (focused) {
			setClearIconVisible(arg0.length() > 0);
			if (textChangeListener != null) {
				textChangeListener.onTextChanged2();
			}
		}
		if (lengthListener != null) {
			lengthListener.onLengthChanged(arg0.length());
		}
	}

	public interface TextChangeListener {
		public void onTextChanged2();
	}

	public interface TextLengthListener {
		public void onLengthChanged(int len);
	}

}
