/*
 * Base of share-sheet entries: the constructor decodes the icon once from the drawable named by
 * iconName, and each subclass supplies share.
 */
package com.dalrator.sdk.tools.share.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalrator.sdk.engine.ResourceLookup;

/** One entry of the share sheet: its icon, its title and the share it starts. */
public abstract class ShareItemInfo {
    private final Bitmap icon;
    private final String title;

    protected ShareItemInfo(Context context, String iconName, String title) {
        int id = ResourceLookup.getResId("R.drawable." + iconName);
        // A name with no matching drawable resolves to id 0 and falls back to the platform's share
        // icon.
        this.icon = BitmapFactory.decodeResource(context.getResources(), id != 0 ? id : android.R.drawable.ic_menu_share);
        this.title = title;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public abstract void share(Activity activity);
}
