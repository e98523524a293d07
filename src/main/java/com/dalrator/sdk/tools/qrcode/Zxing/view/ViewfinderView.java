/*
 * Draws the camera scanning overlay: a mask around the framing rectangle from the CameraManager,
 * and inside it either a captured result bitmap or a bordered window with L-shaped corner marks
 * and a scan line that steps downward. Nothing is drawn until setFrameProvider has been called and
 * the provider returns a framing rectangle. While no result bitmap is set, each onDraw advances
 * the scan line and schedules the next frame, so the animation drives itself. setResultBitmap
 * freezes it and clearResultBitmap resumes it. Candidate points are buffered separately under a
 * lock on their list.
 */
package com.dalrator.sdk.tools.qrcode.Zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.tools.qrcode.Zxing.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderView extends View {
    /**
     * Opacity steps walked one per frame by alphaIndex, wrapping after the eighth entry, so the
     * values rise to full and fall back.
     */
    private static final int[] SCANNER_ALPHA = { 0, 64, 128, 192, 255, 192,
            128, 64 };
    private static final long ANIMATION_DELAY = 80L;
    private static final int CURRENT_POINT_OPACITY = 160;
    private static final int MAX_RESULT_POINTS = 20;
    private static final int POINT_SIZE = 6;
    private CameraManager frameProvider;
    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int frameColor;
    private int scanLineY = 0;
    private Drawable scanLineDrawable;
    private int alphaIndex;
    private List<ResultPoint> possibleResultPoints;
    private Rect lineRect;
    private GradientDrawable laserGradient;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(ResourceLookup
                .getId("R.color.viewfinder_mask"));
        resultColor = resources.getColor(ResourceLookup
                .getId("R.color.result_view"));
        frameColor = resources.getColor(ResourceLookup
                .getId("R.color.viewfinder_frame"));

        lineRect = new Rect();

        int laser_gradient_color_1 = getResources().getColor(
                ResourceLookup.getId("R.color.lightgreen"));
        int laser_gradient_color_2 = getResources().getColor(
                ResourceLookup.getId("R.color.green"));
        int laser_gradient_color_3 = getResources().getColor(
                ResourceLookup.getId("R.color.lightgreen"));

        scanLineDrawable = getResources().getDrawable(
                ResourceLookup.getId("R.drawable.zx_code_line"));

        // Stops are evenly spaced and the outer colors are doubled, so each end stays flat for a
        // quarter of the width and the middle color appears only at the center.
        laserGradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                        laser_gradient_color_1, laser_gradient_color_1,
                        laser_gradient_color_2, laser_gradient_color_3,
                        laser_gradient_color_3,});

        alphaIndex = 0;
        possibleResultPoints = new ArrayList<ResultPoint>(5);
    }

    public void setFrameProvider(CameraManager frameProvider) {
        this.frameProvider = frameProvider;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (frameProvider == null)
            return;

        Rect frame = frameProvider.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The mask uses resultColor while a result bitmap is shown and maskColor otherwise. The
        // four rectangles cover the full-width band above the frame, the strips left and right of
        // it, and the full-width band below, leaving the frame itself uncovered.
        this.paint.setColor(this.resultBitmap != null ? this.resultColor
                : this.maskColor);
        canvas.drawRect(0.0F, 0.0F, width, frame.top, this.paint);
        canvas.drawRect(0.0F, frame.top, frame.left, frame.bottom,
                this.paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom,
                this.paint);
        canvas.drawRect(0.0F, frame.bottom, width, height, this.paint);

        if (this.resultBitmap != null) {
            this.paint.setAlpha(CURRENT_POINT_OPACITY);//160
            canvas.drawBitmap(this.resultBitmap, null, frame, this.paint);
        } else {

            // cornerOffset = cornerShort + 1 is how far each corner mark starts outside the frame
            // edge, so the marks overlap the thin border and stick out past it.
            int cornerLength = (int) EngineUtils.toPixels(20, 0, 0);
            int cornerShort = (int) EngineUtils.toPixels(5, 0, 0);
            int cornerOffset = cornerShort + 1;

            paint.setColor(this.frameColor);

            canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top
                    + 2, paint);
            canvas.drawRect(frame.left, frame.top + 2, frame.left + 2,
                    frame.bottom - 1, paint);
            canvas.drawRect(frame.right - 1, frame.top, frame.right + 1,
                    frame.bottom - 1, paint);
            canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1,
                    frame.bottom + 1, paint);

            paint.setColor(getResources().getColor(
                    ResourceLookup.getId("R.color.qrcode_xian")));

            // Each corner is an L of two bars, one along the horizontal edge and one along the
            // vertical. If toPixels gave 5 and 20, the top-left horizontal bar would span x from
            // left-6 to left+20 and y from top-6 to top+5.
            canvas.drawRect(frame.left - cornerOffset, frame.top
                    - cornerOffset, frame.left + cornerLength, frame.top
                    + cornerShort, paint);
            canvas.drawRect(frame.left - cornerOffset, frame.top
                    - cornerOffset, frame.left + cornerShort, frame.top
                    + cornerLength, paint);

            canvas.drawRect(frame.right - cornerLength, frame.top - cornerOffset,
                    frame.right + cornerOffset, frame.top + cornerShort, paint);
            canvas.drawRect(frame.right - cornerShort, frame.top - cornerOffset,
                    frame.right + cornerOffset, frame.top + cornerLength, paint);

            canvas.drawRect(frame.left - cornerOffset, frame.bottom - cornerShort,
                    frame.left + cornerLength, frame.bottom + cornerOffset, paint);
            canvas.drawRect(frame.left - cornerOffset, frame.bottom - cornerLength,
                    frame.left + cornerShort, frame.bottom + cornerOffset, paint);

            canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerShort,
                    frame.right + cornerOffset, frame.bottom + cornerOffset, paint);
            canvas.drawRect(frame.right - cornerShort, frame.bottom - cornerLength,
                    frame.right + cornerOffset, frame.bottom + cornerOffset, paint);

            // Index 7 wraps back to 0 through the modulo by SCANNER_ALPHA.length.
            this.paint.setAlpha(SCANNER_ALPHA[this.alphaIndex]);
            this.alphaIndex = ((this.alphaIndex + 1) % SCANNER_ALPHA.length);

            scanLineY = scanLineY
                    + (int) EngineUtils.toPixels(POINT_SIZE - 2, 0, POINT_SIZE);

            // While the offset is still inside the frame height, the drawable fills a band 2 *
            // POINT_SIZE tall centered on frame.top + scanLineY and widened by POINT_SIZE on each
            // side. Once the offset reaches the height, that frame skips the line and the next one
            // starts again at the top.
            if (scanLineY < (frame.bottom - frame.top)) {
                lineRect.set(frame.left - POINT_SIZE, frame.top + scanLineY
                        - POINT_SIZE, frame.right + POINT_SIZE, frame.top
                        + POINT_SIZE + scanLineY);
                scanLineDrawable.setBounds(lineRect);
                scanLineDrawable.draw(canvas);
                this.invalidate();
            } else {
                scanLineY = 0;
            }
            // Redraws only the frame region after 80 ms, which keeps the animation running while
            // no result is shown.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top,
                    frame.right, frame.bottom);
        }
    }

    /**
     * The field is cleared before the old bitmap is recycled, so the redraw requested here returns
     * to the mask and animated window instead of the recycled image.
     */
    public void clearResultBitmap() {
        Bitmap resultBitmap = this.resultBitmap;
        this.resultBitmap = null;
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        invalidate();
    }

    public void setResultBitmap(Bitmap bitmap) {
        this.resultBitmap = bitmap;
        invalidate();
    }

    /**
     * Once more than 20 points are held, the oldest are dropped so the latest 10 remain. With 21
     * points, subList(0, 11) is cleared.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        List points = this.possibleResultPoints;

        synchronized (points) {
            points.add(point);
            int size = points.size();
            if (size > MAX_RESULT_POINTS) {
                points.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }

    public void releaseDrawables() {
        if (laserGradient != null) {
            laserGradient.setCallback(null);
        }
        if (scanLineDrawable != null) {
            scanLineDrawable.setCallback(null);
        }
    }
}
