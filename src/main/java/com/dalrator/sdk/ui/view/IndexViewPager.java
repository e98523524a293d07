/*
 * Lets a ViewPager's swiping be switched off, so pages change only when the code selects them.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager whose swiping can be turned off. */
public class IndexViewPager extends ViewPager {
    private boolean scrollable = true;

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Another name for setScrollable.
     */
    public void setScrollEnabled(boolean enabled) {
        setScrollable(enabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off, the pager neither intercepts nor handles touches, so the touches go
        // to its children. setCurrentItem still changes pages.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
