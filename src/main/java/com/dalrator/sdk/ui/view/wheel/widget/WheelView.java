/*
 * A vertical LinearLayout that works as a picker wheel. It holds one adapter and a current index,
 * and rebuild() replaces every child with five rows centred on that index. Past the ends it pads
 * with blank rows unless cyclic mode wraps indices. A drag turns vertical travel into whole-row
 * steps for setCurrentItem, which clamps or wraps the index, rebuilds and tells each listener the
 * old and new values. Scroll start and finish are reported on down and on up or cancel.
 */
package com.dalrator.sdk.ui.view.wheel.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrator.sdk.ui.view.wheel.adapters.BaseTextWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/** Vertical wheel: shows the current item in the middle of its neighbours; dragging moves it by one item per row height. */
public class WheelView extends LinearLayout {
    /**
     * Number of rows drawn at once: VISIBLE / 2 gives 2 rows above and 2 below the current one.
     */
    private static final int VISIBLE = 5;
    private BaseTextWheelAdapter adapter;
    private final List<OnWheelChangeListener> listeners = new ArrayList<OnWheelChangeListener>();
    /**
     * Index of the middle row. Setting a new adapter or cyclic flag does not reset it.
     */
    private int current;
    private boolean cyclic;
    /**
     * Y of the point last turned into steps, so travel shorter than a row carries over to later
     * moves.
     */
    private float lastY;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewAdapter(BaseTextWheelAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int index) {
        int n = adapter == null ? 0 : adapter.getItemCount();
        if (n == 0) return;
        // Cyclic mode wraps both ways: with n = 10, -1 becomes 9 and 12 becomes 2. Otherwise the
        // index is clamped to 0..n-1.
        index = cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
        // Skips the rebuild and the listener calls when the index is unchanged and rows are
        // already shown.
        if (index == current && getChildCount() > 0) return;
        int old = current;
        current = index;
        rebuild();
        // Drags reach this method too, so listeners hear about every step a drag makes.
        for (OnWheelChangeListener l : listeners) l.onChanged(this, old, current);
    }

    public void addChangeListener(OnWheelChangeListener listener) { listeners.add(listener); }

    private void rebuild() {
        removeAllViews();
        int n = adapter == null ? 0 : adapter.getItemCount();
        // Builds the indices current-2 through current+2, top to bottom.
        for (int i = current - VISIBLE / 2; i <= current + VISIBLE / 2; i++) {
            // Non-cyclic indices are kept as they are, so any outside 0..n-1 become blank spacers
            // of row height.
            int k = cyclic && n > 0 ? ((i % n) + n) % n : i;
            View v;
            if (k < 0 || k >= n) {
                v = new View(getContext());
                v.setMinimumHeight(rowHeight());
            } else {
                v = adapter.getItemView(k, null, this);
                // The middle row is opaque; its neighbours are dimmed to 40% alpha.
                v.setAlpha(k == current ? 1f : 0.4f);
            }
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight()));
        }
        setBackgroundColor(Color.WHITE);
    }

    /**
     * 40 density-independent pixels: at density 2 a row is 80 px.
     */
    private int rowHeight() { return (int) (40 * getResources().getDisplayMetrics().density); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelChangeListener l : listeners) l.onScrollingStarted(this);
                // Returning true on down is what lets this view receive the move and up events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // An upward drag gives positive steps. The cast truncates toward zero, so a 100 px
                // upward drag with 80 px rows makes 1 step and leaves 20 px pending.
                int steps = (int) ((lastY - event.getY()) / rowHeight());
                if (steps != 0) {
                    // Moves lastY only by the rows used, so the remaining travel counts toward the
                    // next step.
                    lastY -= steps * rowHeight();
                    setCurrentItem(current + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelChangeListener l : listeners) l.onScrollingFinished(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
