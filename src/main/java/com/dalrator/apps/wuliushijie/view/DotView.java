/*
 * Draws a centred row of dots, 3 dp in radius and 10 dp apart. Callers set the count and the
 * selected index through either public method; both store the values and redraw.
 */
package com.dalrator.apps.wuliushijie.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator: a row of dots, the selected one highlighted.
 */
public class DotView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mSelected;

    public DotView(Context context) {
        super(context);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(int count, int selected) {
        notifyDataSetChanged(count, selected);
    }

    public void notifyDataSetChanged(int count, int selected) {
        mCount = count;
        mSelected = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero or less draws nothing.
        if (mCount <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 10 * density;
        // x is the first dot's centre, chosen so the row is centred. Width 300 px at density 1
        // with 5 dots spans 40 px, so the dots sit at 130, 140, 150, 160 and 170.
        float x = (getWidth() - (mCount - 1) * gap) / 2f;
        for (int i = 0; i < mCount; i++) {
            // A selected index outside 0..count-1 leaves every dot light.
            mPaint.setColor(i == mSelected ? 0xFF888888 : 0xFFDDDDDD);
            canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, mPaint);
        }
    }
}
