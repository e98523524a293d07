/*
 * Relays every touch dispatched to this RelativeLayout as a TouchEvent on the default EventBus, so
 * subscribers can react to any touch inside it.
 */
package com.dalrator.apps.wuliushijie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dalrator.apps.wuliushijie.event.TouchEvent;

import org.greenrobot.eventbus.EventBus;

public class TouchListenerLayout extends RelativeLayout {

    public TouchListenerLayout(Context context) {
        super(context);
    }
    public TouchListenerLayout(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public TouchListenerLayout(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Posts for every MotionEvent, including moves, before normal dispatch; the super result is
     * returned unchanged, so posting never consumes or blocks the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	EventBus.getDefault().post(new TouchEvent());
        return super.dispatchTouchEvent(ev);
    }

}
