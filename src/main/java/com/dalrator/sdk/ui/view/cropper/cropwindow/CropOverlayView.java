/*
 * Draws the crop window over the image and lets a finger reshape or move it. The window's four
 * sides are read from and written to the CropEdge constants. setBitmapRect gives the image bounds
 * and calls reset to center a window 80% of the image's size. A touch-down near a side picks that
 * side to drag; otherwise later moves shift the whole window, kept inside the image. Drawing dims
 * the area outside the window, outlines it and can add thirds lines.
 */
package com.dalrator.sdk.ui.view.cropper.cropwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalrator.sdk.ui.view.cropper.cropwindow.edge.CropEdge;

/** The crop window over the image: dims the outside, draws the frame (and thirds), and moves the nearest edge, or the whole window, with a finger. */
public class CropOverlayView extends View {
    /**
     * The image's bounds in view coordinates. Both the edges and the dimmed area are limited to
     * it.
     */
    private final Rect bitmapRect = new Rect();
    private final Paint dim = new Paint(), frame = new Paint();
    /**
     * A non-zero guidelines value draws the two thirds lines each way.
     */
    private int aspectX = 1, aspectY = 1, guidelines;
    private boolean fixAspect;
    /**
     * null means a move shifts the whole window; otherwise only this side follows the finger.
     */
    private CropEdge dragged;
    private float lastX, lastY;

    public CropOverlayView(Context context) { this(context, null); }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3);
    }

    /**
     * The parameter order is aspect X, fix flag, aspect Y, then guidelines.
     */
    public void setAttributes(int aspectRatioX, boolean fixAspectRatio, int aspectRatioY, int guidelines) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        fixAspect = fixAspectRatio;
        this.guidelines = guidelines;
    }

    public void setBitmapRect(Rect rect) {
        bitmapRect.set(rect);
        reset();
    }

    /** Puts the window back in the middle of the image, 80% of its size (keeping the ratio when fixed). */
    public void reset() {
        float w = bitmapRect.width() * 0.8f, h = bitmapRect.height() * 0.8f;
        if (fixAspect) {
            // This shrinks whichever side is too long for the ratio. For a 1000×500 image at 1:1,
            // w=800 and h=400; since 800 > 400, w becomes 400, giving a 400×400 window.
            if (w * aspectY > h * aspectX) w = h * aspectX / aspectY;
            else h = w * aspectY / aspectX;
        }
        CropEdge.LEFT.setCoordinate(bitmapRect.centerX() - w / 2);
        CropEdge.RIGHT.setCoordinate(bitmapRect.centerX() + w / 2);
        CropEdge.TOP.setCoordinate(bitmapRect.centerY() - h / 2);
        CropEdge.BOTTOM.setCoordinate(bitmapRect.centerY() + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float l = CropEdge.LEFT.getCoordinate(), t = CropEdge.TOP.getCoordinate(), r = CropEdge.RIGHT.getCoordinate(), b = CropEdge.BOTTOM.getCoordinate();
        // These are four strips: full width above the window, full width below it, then left and
        // right of it between its top and bottom. Together they cover the image except the window.
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, t, dim);
        canvas.drawRect(bitmapRect.left, b, bitmapRect.right, bitmapRect.bottom, dim);
        canvas.drawRect(bitmapRect.left, t, l, b, dim);
        canvas.drawRect(r, t, bitmapRect.right, b, dim);
        canvas.drawRect(l, t, r, b, frame);
        if (guidelines != 0) {
            for (int i = 1; i < 3; i++) {
                // Lines are drawn at one and two thirds. For l=0 and r=300, the vertical lines
                // fall at x=100 and x=200.
                canvas.drawLine(l + (r - l) * i / 3, t, l + (r - l) * i / 3, b, frame);
                canvas.drawLine(l, t + (b - t) * i / 3, r, t + (b - t) * i / 3, frame);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            // The grab distance is 40 dp. At density 2.0 a touch must be within 80 px of a side's
            // line.
            float best = 40 * getResources().getDisplayMetrics().density;
            for (CropEdge edge : CropEdge.values()) {
                // The distance is measured only across the side's line, not along it, so a touch
                // far beyond the window's corner can still pick a side.
                float d = Math.abs((edge == CropEdge.LEFT || edge == CropEdge.RIGHT ? x : y) - edge.getCoordinate());
                // With a fixed ratio no side is ever picked, so each drag moves the whole window
                // and the ratio set by reset is kept.
                if (d < best && !fixAspect) { best = d; dragged = edge; }
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragged == null) {
                // The step is clamped so the left side stays at or right of the image's left and
                // the right side at or left of its right. With left=100, image left=0, right=800,
                // image right=1000 and a step of -150: max(-100, min(200, -150)) = -100.
                float dx = Math.max(bitmapRect.left - CropEdge.LEFT.getCoordinate(), Math.min(bitmapRect.right - CropEdge.RIGHT.getCoordinate(), x - lastX));
                float dy = Math.max(bitmapRect.top - CropEdge.TOP.getCoordinate(), Math.min(bitmapRect.bottom - CropEdge.BOTTOM.getCoordinate(), y - lastY));
                for (CropEdge edge : CropEdge.values()) edge.setCoordinate(edge.getCoordinate() + (edge == CropEdge.LEFT || edge == CropEdge.RIGHT ? dx : dy));
            } else {
                boolean horizontal = dragged == CropEdge.LEFT || dragged == CropEdge.RIGHT;
                // The dragged side's new coordinate is clamped into the image's bounds on its
                // axis.
                float v = horizontal ? Math.max(bitmapRect.left, Math.min(bitmapRect.right, x)) : Math.max(bitmapRect.top, Math.min(bitmapRect.bottom, y));
                float old = dragged.getCoordinate();
                dragged.setCoordinate(v);
                // A move that would leave the window under 40 px (not scaled by density) in width
                // or height is undone.
                if (CropEdge.getWidth() < 40 || CropEdge.getHeight() < 40) dragged.setCoordinate(old);
            }
            invalidate();
        }
        // These are stored on every event, including touch-down, so the first move is measured
        // from where the finger went down.
        lastX = x;
        lastY = y;
        return true;
    }
}
