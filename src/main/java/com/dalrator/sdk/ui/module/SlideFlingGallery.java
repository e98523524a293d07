/*
 * Gallery subclass that keeps the slide module's index dots matched to the page on screen.
 */
package com.dalrator.sdk.ui.module;

import android.content.Context;
import android.widget.ImageView;

import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.view.FlingGallery;

/** The slide module's gallery: marks the shown page's dot in the module's index row. */
class SlideFlingGallery extends FlingGallery {
    private final SlideViewModule module;

    SlideFlingGallery(SlideViewModule module, Context context, int flipInterval) {
        super(context, flipInterval);
        this.module = module;
    }

    @Override
    protected void onPageSelected(int position) {
        if (module == null || module.indexLayout == null) return;
        // Every child of the index row is reset on each selection: the dot at the selected
        // position gets the current drawable and all others get the other drawable, so only one
        // dot is marked; each child must be an ImageView.
        for (int i = 0; i < module.indexLayout.getChildCount(); i++) {
            ((ImageView) module.indexLayout.getChildAt(i)).setImageResource(ResourceLookup.getId(i == position ? "R.drawable.slide_current" : "R.drawable.slide_other"));
        }
    }
}
