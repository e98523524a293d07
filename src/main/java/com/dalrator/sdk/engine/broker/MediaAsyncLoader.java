/*
 * Decodes a media item's image file on a background thread and hands the bitmap, with the item id,
 * to the callback on the main thread.
 */
package com.dalrator.sdk.engine.broker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dalrator.sdk.callback.ImageCallback;

/** Decodes a media item's image file off the main thread and hands it to the callback. */
public class MediaAsyncLoader {
    private final String mediaDir;

    public MediaAsyncLoader(String mediaDir) {
        this.mediaDir = mediaDir;
    }

    public void loadMedia(String name, final Long id, String fileName, String time, final ImageCallback callback) {
        // fileName is used when set, else name: mediaDir "/m", fileName null and name "a.png" give
        // "/m/a.png".
        final String path = mediaDir + "/" + (fileName != null ? fileName : name);
        new AsyncTask<Void, Void, Bitmap>() {
            protected Bitmap doInBackground(Void... v) {
                // Null when the file is missing or can't be decoded, and the callback still
                // receives that null.
                return BitmapFactory.decodeFile(path);
            }

            protected void onPostExecute(Bitmap b) {
                if (callback != null) callback.onImageLoaded(id, b);
            }
        }.execute();
    }
}
