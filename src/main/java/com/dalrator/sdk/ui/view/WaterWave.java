/*
 * Draws expanding, fading red rings where the view is touched. Each ACTION_DOWN adds a Ripple to
 * the synchronized ripples list; onDraw paints every ripple with its own Paint, and each
 * updateRipples call grows radius and stroke, lowers alpha, and removes finished ripples. The
 * started flag is set when a touch finds the list empty, which is also when the WaveHandler
 * message is sent.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WaterWave extends View {

	/**
	 * While true, ripples at alpha 0 are kept; the first ripple processed by updateRipples clears
	 * it.
	 */
	private boolean started = true;
	Handler handler = new WaveHandler(this);
	List ripples = Collections.synchronizedList(new ArrayList<Ripple>());
	public WaterWave(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		for (int i = 0; i < ripples.size(); i++) {
			Ripple ripple = (Ripple) ripples.get(i);
			canvas.drawCircle(ripple.x, ripple.y, ripple.radius, ripple.paint);
		}
		

	}
	
	private Paint createPaint(int alpha, float strokeWidth) {
	    Paint paint = new Paint();
	    paint.setAntiAlias(true);
	    paint.setStrokeWidth(strokeWidth);
	    paint.setStyle(Style.STROKE);
	    paint.setAlpha(alpha);
	    paint.setColor(Color.RED);
	    return paint;
	}
	
	private class Ripple {

        float radius;
        int alpha;
        int x;
        int y;
        Paint paint;
        float strokeWidth;

    }
	
	final void updateRipples() {
		
	    for (int i = 0; i < ripples.size(); i++) {
	        Ripple ripple = (Ripple) ripples.get(i);
	        // The i-- makes the loop revisit the index that the next ripple shifted into after
	        // removal.
	        if (!started && ripple.alpha == 0) {
	            ripples.remove(i);
	            i--;
	            ripple.paint = null;
	        } else {
	            if (started) {
	                started = false;
	            }
	            // From 255, alpha reaches 5 after 25 steps and 0 after 26, when radius is 130 and
	            // stroke 32.5; the ripple is removed on the following call.
	            ripple.radius += 5;
	            ripple.alpha -= 10;
	            if (ripple.alpha < 0) {
	                ripple.alpha = 0;
	            }
	            ripple.strokeWidth = ripple.radius / 4;
	            ripple.paint.setAlpha(ripple.alpha);
	            ripple.paint.setStrokeWidth(ripple.strokeWidth);
	        }
	    }

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
	        Ripple ripple = new Ripple();
	        ripple.radius = 0;
	        ripple.alpha = 255;
	        ripple.strokeWidth = ripple.radius/4;
	        ripple.x = (int) event.getX();
	        ripple.y = (int) event.getY();
	        ripple.paint = createPaint(ripple.alpha,ripple.strokeWidth);
	        // Otherwise started keeps its value, so a touch while ripples remain sends no new
	        // message.
	        if (ripples.size() == 0) {
	            started = true;
	        }
	        System.out.println("isStart="+started);
	        ripples.add(ripple);
	        invalidate();
	        if (started) {
	            handler.sendEmptyMessage(0);
	        }
			break;

		default:
			break;
		}

		return true;
	}

}
