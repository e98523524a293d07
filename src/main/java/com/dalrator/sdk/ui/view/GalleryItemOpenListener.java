/*
 * When a gallery item has been fetched, stores its item id, parent id and type in the "next_ui"
 * preferences, then starts a UIViewAcitivity screen.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.content.Intent;

import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.ui.module.tasks.ItemFetchTask;
import com.dalrator.sdk.ui.stage.base.UIViewAcitivity;

/** Opens the page of a fetched gallery item in a new framework page screen. */
class GalleryItemOpenListener implements ItemFetchTask.OnFinishListener {
    private final FlingGallery gallery;

    GalleryItemOpenListener(FlingGallery gallery, int index) {
        this.gallery = gallery;
    }

    @Override
    public void onFinish(Item item) {
        // A null parent id is stored as 0. The type is parsed only when it is all digits, so "12"
        // is stored as 12 while null or "a1" becomes 0. commit writes synchronously, before the
        // screen is started.
        gallery.getContext().getSharedPreferences("next_ui", Context.MODE_PRIVATE).edit().putLong("itemId", item.getItemId())
                .putLong("parentId", item.getParentId() == null ? 0L : item.getParentId())
                .putInt("type", item.getType() == null || !item.getType().matches("\\d+") ? 0 : Integer.parseInt(item.getType())).commit();
        // FLAG_ACTIVITY_NEW_TASK lets the start work when the view's context is not an Activity.
        gallery.getContext().startActivity(new Intent(gallery.getContext(), UIViewAcitivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
