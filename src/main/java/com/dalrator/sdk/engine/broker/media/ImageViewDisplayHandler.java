/*
 * An image view that shows an optional placeholder, starts a background ImageLoadTask for a URL
 * and cache path, and swaps in the bitmap it delivers. Each call replaces the view's one running
 * task, and a subclass that also implements ImageDisplayListener is told after a picture is set.
 */
package com.dalrator.sdk.engine.broker.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalrator.sdk.image.ImageCallback;
import com.dalrator.sdk.image.ImageLoadParams;
import com.dalrator.sdk.tools.imagecache.ImageLoadTask;
import com.dalrator.sdk.tools.imagecache.ImageRequest;

/** ImageView that loads a picture in the background; tells itself (when an ImageDisplayListener) once it shows. */
public class ImageViewDisplayHandler extends ImageView {
    /**
     * The latest load started by setDisplayImage; null until the first call.
     */
    private ImageLoadTask task;

    public ImageViewDisplayHandler(Context context) {
        super(context);
    }

    public ImageViewDisplayHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayImage(String url, String cachePath, ImageLoadParams params, ImageCallback callback, Integer defaultImage) {
        if (defaultImage != null) setImageResource(defaultImage);
        // Asks the previous load to cancel before the field points at the new one.
        if (task != null) task.cancel();
        task = new ImageLoadTask(getContext(), new ImageRequest(url, cachePath));
        task.setCallback(new ImageLoadTask.ImageDisplayCallback() {
            public void onImageLoaded(Bitmap bitmap) {
                // A failed load keeps the placeholder, if any, and skips the listener.
                if (bitmap == null) return;
                setImageBitmap(bitmap);
                if (ImageViewDisplayHandler.this instanceof ImageDisplayListener) ((ImageDisplayListener) ImageViewDisplayHandler.this).onImageLoaded();
            }
        });
        // Runs on the shared pool, so several views can load at the same time.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }
}
