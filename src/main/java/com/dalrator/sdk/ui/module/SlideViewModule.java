/*
 * Shows a horizontally flinging gallery of pages with a row of position dots and an optional
 * bottom line. The pages come either from a list of LinksItem banners or from pages parsed out of
 * the module item's tap-image JSON. setBannerItems switches to banner mode and must come before
 * bind. bind inflates the slide layout, sizes it from the first entry and the screen width,
 * reports that height through BannerListener, and builds a new gallery through setupGallery.
 * updateContent then fills the gallery, redraws the dots and starts auto flipping when there is
 * more than one page, and resume and pause later toggle flipping while keeping the playing flag in
 * step.
 */
package com.dalrator.sdk.ui.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.engine.broker.media.ISpotliveExposer;
import com.dalrator.sdk.engine.broker.media.ImageViewDisplayHandler;
import com.dalrator.sdk.engine.data.ModuleData;
import com.dalrator.sdk.image.ImageCallback;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.links.LinksItem;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.view.FlingGallery;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滑动的图片模块
 */
public class SlideViewModule extends RelativeLayout implements ISpotliveExposer {
    /**
     * Pages parsed by loadTapItems in item mode; this is also the list setupGallery hands to the
     * gallery.
     */
    List tapItems;
    /**
     * Banner entries set through setBannerItems; bind casts the first one to LinksItem to size the
     * slide.
     */
    List bannerItems;
    private RelativeLayout.LayoutParams bannerLayoutParams;
    FlingGallery gallery;
    private BaseAdapter galleryAdapter;
    private LinearLayout galleryContainer;
    private ModuleData moduleData;
    private RelativeLayout bannerView;
    LinearLayout indexLayout;
    private ImageCallback pageCache;
    /**
     * Tracks whether auto flipping counts as running, so resume and pause each act only when the
     * state actually changes.
     */
    private boolean playing = true;
    int bannerHeight;

    private BannerListener bannerListener;
    private boolean hideWhenEmpty = false;
    Listener listener;

    /**
     * 是否使用Banner . (未使用的话，使用titem图)
     */
    public boolean useBanner = false;

    /**
     * Set by disableBottomLine and checked by bind and showBottomLine, so once set the bottom line
     * stays hidden across later binds.
     */
    boolean bottomLineHidden = false;
    /**
     * Whether bannerView is attached to this layout; bind uses it to drop the old layout before
     * inflating a new one.
     */
    boolean bannerAdded = false;
    /**
     * Cleared only when updateContent finds no pages and hideWhenEmpty is set.
     */
    boolean visible = true;
    Context context;
    Item currentItem;

    @Override
    public void expose() {
    }

    public SlideViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideViewModule(Context context2) {
        super(context2);
        // Only this constructor stores the context; bind sets it again from its own argument
        // before inflating anything.
        this.context = context2;
        setPadding(0, 0, 0, 15);

    }

    public void setBannerItems(List items) {
        // Sets banner mode without rebuilding anything; bind branches on useBanner, so this has to
        // run before it.
        bannerItems = items;
        useBanner = true;
    }

    public void setBannerListener(BannerListener bannerListener2) {
        this.bannerListener = bannerListener2;
    }

    public void setBottomPadding(int pixels) {
        setPadding(0, 0, 0, pixels);

    }

    public void resume() {
        if (gallery != null && !playing) {
            // Flipping is restarted first and then stopped again for a single page, so playing
            // stays false there and the next resume repeats the same check.
            gallery.startAutoFlip();
            // a single page is never flipped automatically
            if ((tapItems != null && tapItems.size() == 1)
                    || (bannerItems != null && bannerItems.size() == 1)) {
                gallery.stopAutoFlip();
            } else {
                playing = true;

            }
        }
    }

    public void pause() {
        if (gallery != null && playing) {
            gallery.stopAutoFlip();
            playing = false;
        }
    }

    public void disableBottomLine() {
        bottomLineHidden = true;
    }

    /**
     * Inflates a new slide layout on each call, in place of the one a previous call attached, so
     * this view holds a single layout. In banner mode bannerItems must hold LinksItem entries.
     */
    public void bind(final ModuleData m, Context context2) {
        moduleData = m;
        context = context2;
        if (!useBanner) {
            // In item mode the module's own item is looked up by id and parent id before any
            // layout work.
            currentItem = EngineUtils.findItem(m.getId(), m.getParentId());
        }
        if (bannerAdded) {
            // Clearing the flag here means the addView checks below always attach the freshly
            // inflated layout on a rebind.
            removeAllViews();
            bannerAdded = false;
        }
        bannerView = (RelativeLayout) View.inflate(context, ResourceLookup.getId("R.layout.slide_module"), null);
        if (bottomLineHidden) {
            hideBottomLine();
        }

        galleryContainer = (LinearLayout) bannerView.findViewById(ResourceLookup.getId("R.id.viewFlingLayout"));
        indexLayout = (LinearLayout) bannerView.findViewById(ResourceLookup.getId("R.id.sildeIndexLayout"));
        if (useBanner) {
            // With no banners the method stops after hiding the line on the new layout, before
            // that layout is attached, so no gallery is built.
            if (bannerItems == null || bannerItems.size() == 0) {
                hideBottomLine();
                return;
            }
            pageCache = new ImageCallback();
            int screenWidth = SpotliveTabBarRootActivity.getScreenWidth();
            LinksItem linksItem = (LinksItem) bannerItems.get(0);
            // The slide height comes from the first banner alone, and every later banner is shown
            // at that same height.
            int bannerHeight = EngineUtils.getBannerSize(screenWidth, linksItem).getHeight();
            pageCache.setWidth(screenWidth);
            // pageCache always gets the full screen width and a height of 0.
            pageCache.setHeight(0);
            if (bannerListener != null) {
                bannerListener.onHeightChanged(bannerHeight);
            }
            com.dalrator.sdk.tools.AppLogger.log("Banner高度", "banner 高度 =>" + bannerHeight);

            // setupGallery reuses this same params object for the gallery inside galleryContainer,
            // so the gallery gets the computed height too.
            bannerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
            bannerView.setLayoutParams(bannerLayoutParams);

            if (!bannerAdded) {
                addView(bannerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                bannerAdded = true;
            }
            setupGallery(bannerHeight);

            showBottomLine();
        } else {

            tapItems = loadTapItems();
            if (tapItems == null || tapItems.size() == 0) {
                hideBottomLine();
                return;
            }

            // Size is measured on each item-mode bind. pageCache is made and the size reported
            // only on the first.
            int screenWidth = SpotliveTabBarRootActivity.getScreenWidth();
            Item curI = (Item) tapItems.get(0);
            int bannerHeight = EngineUtils.getItemSize(screenWidth, curI).getHeight();
            if (pageCache == null) {
                pageCache = new ImageCallback();
                pageCache.setWidth(screenWidth);
                pageCache.setHeight(0);
                if (bannerListener != null) {
                    bannerListener.onHeightChanged(bannerHeight);
                }
            }

            bannerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
            bannerView.setLayoutParams(bannerLayoutParams);

            if (!bannerAdded) {
                addView(bannerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                bannerAdded = true;
            }
            setupGallery(bannerHeight);

            showBottomLine();
        }

    }

    /**
     * Acts on whichever bannerView the latest bind inflated.
     */
    private void hideBottomLine() {
        (bannerView.findViewById(ResourceLookup.getId("R.id.slide_bottom_line"))).setVisibility(GONE);
    }

    /**
     * Leaves the line hidden whenever disableBottomLine was called earlier.
     */
    private void showBottomLine() {
        if (bottomLineHidden) {
            return;
        }
        (bannerView.findViewById(ResourceLookup.getId("R.id.slide_bottom_line"))).setVisibility(VISIBLE);
    }

    private void setupGallery(int bannerHeight) {
        // A fresh gallery is built on each bind and added to the newly inflated container, because
        // the old container left with removeAllViews.
        gallery = new SlideFlingGallery(this, context, 8000);
        // The gallery's items and the dot count are set before the adapter is attached.
        updateContent(tapItems);
        galleryAdapter = new SlideGalleryAdapter(this);
        gallery.setAdapter(galleryAdapter);
        galleryContainer.addView(gallery, bannerLayoutParams);
    }

    public void setListener(Listener listener2) {
        this.listener = listener2;
    }

    /**
     * In item mode a null list returns before the dots are touched; in banner mode the count comes
     * from bannerItems whatever list is passed. Example: two pages give two dots,
     * onContentAvailable and auto flip; one page gives one dot and no flip; zero gives
     * onContentEmpty.
     */
    private void updateContent(List list) {
        int size;
        if (!useBanner) {
            if (list == null) {
                return;
            }
            size = list.size();
            gallery.setItems(list);
        } else {
            size = bannerItems.size();
        }
        updateIndicators(size);
        boolean empty = size == 0;
        if (empty) {
            if (listener != null) {
                listener.onContentEmpty();
            }
            if (hideWhenEmpty) {
                visible = false;
                bannerView.setVisibility(GONE);
            }
        } else {
            if (size > 0) {
                if (listener != null) {
                    listener.onContentAvailable();
                }
                if (size > 1) {
                    gallery.startAutoFlip();
                    gallery.setAutoStart(true);
                }
            }
            // playing is set even for one page, where flipping was never started, so resume does
            // nothing until pause clears the flag.
            playing = true;
        }
    }

    /**
     * Rebuilds one dot per page, with the parameter giving the count; the first dot uses the
     * current-page drawable and the rest the other drawable, so 3 yields one current dot followed
     * by two others.
     */
    private void updateIndicators(int index) {
        RelativeLayout.LayoutParams indexLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        indexLayout.removeAllViews();
        for (int i = 0; i < index; i++) {
            ImageView view = new ImageView(context);
            view.setLayoutParams(new RelativeLayout.LayoutParams(5, 5));
            view.setPadding(3, 3, 3, 3);
            indexLayout.addView(view, indexLayoutParams);
            if (i == 0) {
                view.setImageResource(ResourceLookup.getId("R.drawable.slide_current"));
            } else {
                view.setImageResource(ResourceLookup.getId("R.drawable.slide_other"));
            }
        }

    }

    /**
     * Lets an owner react to whether updateContent found any pages.
     */
    interface Listener {

        void onContentAvailable();

        void onContentEmpty();

    }

    /**
     * Receives the slide height in pixels that bind computes from the screen width.
     */
    public interface BannerListener {
        void onHeightChanged(int height);
    }

    @Override
    public void displayImage(ImageViewDisplayHandler imageViewDisplayHandler, Long spotId, String imageType,
                  String url,
                  ImageCallback callback) {

    }

    /**
     * Reads the module item's tap-image text as a JSON array and keeps only entries whose type is
     * "15". Empty text or the text "null" yields an empty list, and a parse error keeps the
     * entries read before it. Example: [{"item_id":7,"type":"15"},{"item_id":8,"type":"3"}] gives
     * one Item with id 7.
     */
    private List loadTapItems() {
        Item titleItem;
        List res = new ArrayList();
        titleItem = EngineUtils.findItem(moduleData.getId(), moduleData.getParentId());
        String imgs = titleItem.getTapImg();
        if (imgs == null || "".equals(imgs) || "null".equals(imgs))
            return res;
        JSONArray mArray;
        try {
            mArray = new JSONArray(imgs);
            for (int i = 0, length = mArray.length(); i < length; i++) {
                JSONObject mObj = mArray.optJSONObject(i);
                Item item = new Item();
                // Keys that are absent leave the new Item's own defaults in place.
                if (mObj.has("item_id"))
                    item.setItemId(mObj.getLong("item_id"));
                if (mObj.has("screen_dpi"))
                    item.setScreen_dpi(mObj.getString("screen_dpi"));

                if (mObj.has("timestamp"))
                    item.setTime(mObj.getString("timestamp"));
                if (mObj.has("title"))
                    item.setTitle(mObj.getString("title"));
                if (mObj.has("type"))
                    item.setType(mObj.getString("type"));
                if ("15".equals(item.getType()))
                    res.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;

    }

}
