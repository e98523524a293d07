/*
 * Adapter that feeds the slide gallery from the module's banner list or its tap-item list,
 * whichever useBanner selects at the moment of each call. Each page is a new display view scaled
 * to fill; a banner shows its image address directly, while an item gets image parameters and a
 * cache path built from its id, its time and the configured screen spec.
 */
package com.dalrator.sdk.ui.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.broker.media.ImageViewDisplayHandler;
import com.dalrator.sdk.image.ImageLoadParams;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.links.LinksItem;

import java.util.List;

/** One picture page per slide of the module: its banners, or its items' tap pictures. */
class SlideGalleryAdapter extends BaseAdapter {
    private final SlideViewModule module;

    SlideGalleryAdapter(SlideViewModule module) {
        this.module = module;
    }

    private List items() {
        return module.useBanner ? module.bannerItems : module.tapItems;
    }

    public int getCount() {
        // A null list counts as empty, so the gallery shows no pages.
        return items() == null ? 0 : items().size();
    }

    public Object getItem(int position) {
        return items().get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call builds a new view.
        ImageViewDisplayHandler view = new ImageViewDisplayHandler(module.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        Object entry = getItem(position);
        if (entry instanceof LinksItem) {
            view.setDisplayImage(((LinksItem) entry).image, null, null, null, null);
        } else {
            Item item = (Item) entry;
            ImageLoadParams params = EngineUtils.createImageParams(item.getItemId() + "", "0", AppConfig.screenSpec, "slide", item.getScreen_dpi());
            // The stored copy of the item supplies the image address; when none is found, the view
            // gets a null address and only the cache path.
            Item stored = EngineUtils.findItem(item.getItemId(), null);
            view.setDisplayImage(stored == null ? null : stored.getImage(), EngineUtils.getImagePath(null, item.getTime(), params), params, null, null);
        }
        return view;
    }
}
