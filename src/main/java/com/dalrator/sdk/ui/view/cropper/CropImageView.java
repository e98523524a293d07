/*
 * FrameLayout that shows a bitmap under a CropOverlayView and turns the overlay's crop box into a
 * cropped bitmap. onMeasure fits the view to the bitmap and gives the overlay the rectangle the
 * image fills. setBitmap and rotateImage replace the bitmap and reset the overlay. getCroppedImage
 * maps CropEdge coordinates from view pixels back to bitmap pixels. The rotation total is kept in
 * instance state and applied again on restore.
 */
package com.dalrator.sdk.ui.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.view.cropper.cropwindow.CropOverlayView;
import com.dalrator.sdk.ui.view.cropper.cropwindow.edge.CropEdge;
import com.dalrator.sdk.ui.view.cropper.util.CropGeometry;

public class CropImageView extends FrameLayout {

    private Bitmap bitmap;
    private ImageView imageView;
    private CropOverlayView overlayView;
    /**
     * Given to the overlay whenever no bitmap is set, so the overlay has no image area.
     */
    private static final Rect emptyRect = new Rect();
    
    /**
     * Running rotation total; rotateImage keeps it within -359 to 359 through the Java remainder.
     */
    private int degreesRotated = 0;
    private int viewWidth;
    private int viewHeight;

    /**
     * These aspect settings reach the overlay once, in initView: 1:1, not fixed, and guidelines
     * value 1.
     */
    private int aspectRatioX = 1;
    private boolean fixAspectRatio = false;
    private int aspectRatioY = 1;
    private int guidelines = 1;

    /**
     * Always 0 here, so initView's setImageResourceId call loads nothing.
     */
    private int resourceId = 0;
    
    public CropImageView(Context context) {
        super(context);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("DEGREES_ROTATED", degreesRotated);
        return bundle;
    }
    
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // A bitmap must already be set, because rotateImage reads it. rotateImage also adds to
            // degreesRotated, so the saved value is written back afterwards. For example, a saved
            // 90 becomes 180 inside rotateImage and is then reset to 90.
            degreesRotated = bundle.getInt("DEGREES_ROTATED");
            int degrees = degreesRotated;
            rotateImage(degreesRotated);
            degreesRotated = degrees;
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes where the bitmap sits inside the new size, so the overlay's bounds follow the
        // view.
        if (bitmap != null) {
            Rect bitmapRect = CropGeometry.getBitmapRectInView(bitmap, this);
            overlayView.setBitmapRect(bitmapRect);
        } else {
            overlayView.setBitmapRect(emptyRect);
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth;
        int desiredHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (bitmap != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            
            // A height of 0 falls back to the bitmap's own height.
            if (heightSize == 0) {
                heightSize = bitmap.getHeight();
            }
            
            // Infinity means that side already fits; only a side smaller than the bitmap gets a
            // real ratio.
            double viewToBitmapWidthRatio = Double.POSITIVE_INFINITY;
            double viewToBitmapHeightRatio = Double.POSITIVE_INFINITY;

            if (widthSize < bitmap.getWidth()) {
                viewToBitmapWidthRatio = (double) widthSize / bitmap.getWidth();
            }
            
            if (heightSize < bitmap.getHeight()) {
                viewToBitmapHeightRatio = (double) heightSize / bitmap.getHeight();
            }

            // Scale down along the tighter side so the bitmap fits the view.
            if (viewToBitmapWidthRatio != Double.POSITIVE_INFINITY
                    || viewToBitmapHeightRatio != Double.POSITIVE_INFINITY) {
                // Example: a 2000x1000 bitmap in a 1000x800 space gives ratios 0.5 and 0.8, so
                // width wins and the result is 1000x500.
                if (viewToBitmapWidthRatio <= viewToBitmapHeightRatio) {
                    desiredWidth = widthSize;
                    desiredHeight = (int) (bitmap.getHeight() * viewToBitmapWidthRatio);
                } else {
                    desiredHeight = heightSize;
                    desiredWidth = (int) (bitmap.getWidth() * viewToBitmapHeightRatio);
                }
            } else {
                // A bitmap smaller than the view on both sides is shown at its own size and never
                // scaled up.
                desiredWidth = bitmap.getWidth();
                desiredHeight = bitmap.getHeight();
            }
            
            int widthSpec = resolveSize(widthMode, widthSize, desiredWidth);
            int heightSpec = resolveSize(heightMode, heightSize, desiredHeight);

            // Stored so that onLayout can write the same size into the layout params.
            viewWidth = widthSpec;
            viewHeight = heightSpec;
            Rect bitmapRect = CropGeometry.getBitmapRect(bitmap.getWidth(), bitmap.getHeight(), viewWidth, viewHeight);
            overlayView.setBitmapRect(bitmapRect);
            setMeasuredDimension(viewWidth, viewHeight);
        } else {
            overlayView.setBitmapRect(emptyRect);
            setMeasuredDimension(widthSize, heightSize);
        }
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skipped until a bitmap has been measured, since only then are viewWidth and viewHeight
        // set.
        if (viewWidth > 0 && viewHeight > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = viewWidth;
            params.height = viewHeight;
            setLayoutParams(params);
        }
    }
    
    /**
     * Resetting the overlay restarts the crop box for each new or rotated bitmap; overlayView is
     * still null while initView runs.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(this.bitmap);
        if (overlayView != null) {
            overlayView.reset();
        }
    }
    
    public void setImageResourceId(int resId) {
        // A resId of 0 means no resource and leaves the current bitmap unchanged.
        if (resId != 0) {
            bitmap = BitmapFactory.decodeResource(getResources(), resId);
            setBitmap(bitmap);
        }
    }
    
    public Bitmap getCroppedImage() {
        // Example: a 2000-pixel-wide bitmap shown 1000 wide gives a scale of 2. A left edge at 150
        // with the image starting at 50 gives cropLeft 100, which maps to bitmap x 200.
        Rect displayedImageRect = CropGeometry.getBitmapRectInView(bitmap, imageView);
        float actualImageWidth = bitmap.getWidth();
        float actualImageHeight = bitmap.getHeight();
        float displayedImageWidth = displayedImageRect.width();
        float displayedImageHeight = displayedImageRect.height();
        
        float scaleFactorWidth = actualImageWidth / displayedImageWidth;
        float scaleFactorHeight = actualImageHeight / displayedImageHeight;
        
        float cropLeft = CropEdge.LEFT.getCoordinate() - displayedImageRect.left;
        float cropTop = CropEdge.TOP.getCoordinate() - displayedImageRect.top;
        float cropWidth = CropEdge.getWidth();
        float cropHeight = CropEdge.getHeight();
        
        Bitmap bit = Bitmap.createBitmap(
                bitmap,
                (int) (cropLeft * scaleFactorWidth),
                (int) (cropTop * scaleFactorHeight),
                (int) (cropWidth * scaleFactorWidth),
                (int) (cropHeight * scaleFactorHeight));
        
        return bit;
    }
    
    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        
        // Builds a new, filtered, rotated bitmap; a 90-degree turn swaps width and height.
        bitmap = Bitmap.createBitmap(
                bitmap,
                0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix,
                true);
        
        setBitmap(bitmap);
        degreesRotated += degrees;
        // Example: 270 plus 180 gives 450, and 450 % 360 = 90.
        degreesRotated = degreesRotated % 360;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated into this view, so the image and the overlay become its children.
        View view = inflater.inflate(ResourceLookup.getResourceId("R.layout.crop_image_view"), this, true);
        imageView = (ImageView) view.findViewById(ResourceLookup.getResourceId("R.id.ImageView_image"));
        // Runs before overlayView is found; setBitmap's null check on overlayView allows this
        // order.
        setImageResourceId(resourceId);
        overlayView = (CropOverlayView) view.findViewById(ResourceLookup.getResourceId("R.id.CropOverlayView"));
        overlayView.setAttributes(aspectRatioX, fixAspectRatio, aspectRatioY, guidelines);
    }
    
    // Picks the final size for the given measure mode.
    private static int resolveSize(int mode, int size, int specSize) {
        int spec;
        // EXACTLY keeps the parent's size, AT_MOST caps the desired size at it, and UNSPECIFIED
        // takes the desired size.
        switch (mode) {
            case MeasureSpec.EXACTLY:
                spec = size;
                break;
            case MeasureSpec.AT_MOST:
                spec = Math.min(specSize, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                spec = specSize;
                break;
            default:
                spec = specSize;
                break;
        }
        
        return spec;
    }

}
