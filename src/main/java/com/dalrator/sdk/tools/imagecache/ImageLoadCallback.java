/*
 * Shows a load result on its image view and then passes the same bitmap to an optional next
 * callback, so display callbacks can be chained.
 */
package com.dalrator.sdk.tools.imagecache;

import android.graphics.Bitmap;

/** Puts a loaded picture into its SpotliveImageView (round or animated as the view asks), else the placeholder. */
class ImageLoadCallback implements ImageLoadTask.ImageDisplayCallback {
    private final SpotliveImageView view;
    private final Integer placeholderId;
    private final ImageLoadTask.ImageDisplayCallback next;

    ImageLoadCallback(SpotliveImageView view, Integer placeholderId, ImageLoadTask.ImageDisplayCallback next) {
        this.view = view;
        this.placeholderId = placeholderId;
        this.next = next;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // A failed load leaves the view unchanged when no placeholder id was given.
        if (bitmap == null) {
            if (placeholderId != null) view.setImageResource(placeholderId);
        } else {
            if (view.circular) view.setCircularBitmap(true, bitmap);
            view.setImageBitmap(bitmap);
            // The view's animation runs only after the new picture is set, and only when the view
            // asks for one and has one.
            if (view.hasAnimation && view.currentAnimation != null) view.startAnimation(view.currentAnimation);
        }
        if (next != null) next.onImageLoaded(bitmap);
    }
}
