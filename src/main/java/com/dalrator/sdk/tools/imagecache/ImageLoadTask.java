/*
 * Loads one picture off the main thread and delivers it on the main thread. run does the blocking
 * fetch, then posts a step to the main looper, which marks the address as done loading and then
 * calls the display callback before the request's own onLoaded. The cancel flag is checked both
 * before fetching and in the posted step, so a task cancelled during the fetch still marks its
 * address done but shows nothing.
 */
package com.dalrator.sdk.tools.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Loads a picture (cache file, local file or web address, saving web pictures to the cache) and shows it on the main thread. */
public class ImageLoadTask implements Runnable {
    public interface ImageDisplayCallback {
        void onImageLoaded(Bitmap bitmap);
    }

    private final ImageRequest request;
    private ImageDisplayCallback callback;
    /**
     * Volatile so a cancel made on another thread is seen by the worker thread and by the posted
     * main-thread step.
     */
    private volatile boolean cancelled;

    public ImageLoadTask(Context context, ImageRequest request) {
        this.request = request;
    }

    public void setCallback(ImageDisplayCallback callback) {
        this.callback = callback;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        final Bitmap bitmap = cancelled ? null : fetch(request.url, request.cachePath);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                com.dalrator.sdk.engine.AppConfig.doneLoading(request.url);
                if (cancelled) return;
                if (callback != null) callback.onImageLoaded(bitmap);
                request.onLoaded(bitmap);
            }
        });
    }

    /**
     * Order of sources: an existing cache file wins; an empty address gives null; an address not
     * starting with http is decoded as a local file path; a web picture is copied into the cache
     * file and decoded from there. Any exception gives null.
     */
    static Bitmap fetch(String url, String cachePath) {
        try {
            if (cachePath != null && new File(cachePath).exists()) return BitmapFactory.decodeFile(cachePath);
            if (url == null || url.isEmpty()) return null;
            if (!url.startsWith("http")) return BitmapFactory.decodeFile(url);
            try (InputStream in = new URL(url).openStream()) {
                if (cachePath == null) return BitmapFactory.decodeStream(in);
                new File(cachePath).getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(cachePath)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } catch (Exception e) {
                    // A partly written download is deleted so a later load does not find and
                    // decode a truncated cache file.
                    new File(cachePath).delete();
                    throw e;
                }
            }
            return BitmapFactory.decodeFile(cachePath);
        } catch (Exception e) {
            return null;
        }
    }
}
