/*
 * Text view showing large, centered white text that plays a zoom animation. Callers must call init
 * before startZoomAnimation, because the context used to load the animations is set only in init
 * and the constructors leave it null. startZoomAnimation loads two animations, attaches
 * ZoomInListener and ZoomOutListener to them, and starts only the first. Both listeners receive
 * this view.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;

public class AnimaTextView extends TextView {

    Context context;
	int value = 0;
	/**
	 * Registered through setOnAnimationEndListener; this class only stores it, and it is null
	 * until set.
	 */
	AnimationEndListener listener;
	int textSize;
	Animation zoomInAnimation;
	Animation zoomOutAnimation;

	public AnimaTextView(Context context) {
		super(context);
	}

	public AnimaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnAnimationEndListener(AnimationEndListener listener) {
		this.listener = listener;
	}

	public void init(int value, Context context) {
        this.context = context;
		this.value = value;
        // The size comes from EngineUtils.adaptSize truncated to int and is applied in sp,
        // TextView's default unit.
        textSize = (int) EngineUtils.adaptSize(150f, 0f, 0f);
		setTextColor(Color.WHITE);
		setTextSize(textSize);
		setGravity(Gravity.CENTER);
	}

    public void startZoomAnimation() {
        zoomInAnimation = AnimationUtils.loadAnimation(context, ResourceLookup.getId("R.anim.textview_zoom_in"));
        zoomOutAnimation = AnimationUtils.loadAnimation(context, ResourceLookup.getId("R.anim.textview_zoom_in"));
        zoomInAnimation.setAnimationListener(new ZoomInListener(this));
        zoomOutAnimation.setAnimationListener(new ZoomOutListener(this));
        startAnimation(zoomInAnimation);
    }

	public interface AnimationEndListener {
		public void onAnimationEnd();
	}
}
