/*
 * Hosts a BackGroundViewModule2 inside the module's main content and feeds it the spot's item as
 * ModuleData. bindSpot creates and adds that view, refreshData binds it again with the current
 * item, and onResume and onPause forward to it, so bindSpot has to run before any of those three.
 */
package com.dalrator.sdk.ui.module;

import android.content.Context;
import android.util.AttributeSet;

import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.data.ModuleData;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.ui.module.base.SpotliveModule;

public class SolarModule extends SpotliveModule {
    private BackGroundViewModule2 bannerView;

    public SolarModule(Context context2) {
        super(context2);
    }

    public SolarModule(Context context2, AttributeSet attrs) {
        super(context2, attrs);
    }

    @Override
    public void bindSpot(ModuleData blankSpot) {
        super.bindSpot(blankSpot);
        initBackground();
    }

    private void initBackground() {
        bannerView = new BackGroundViewModule2(context);
        mainContent.addView(bannerView, fullParams);

        // With no spot item the view stays added but is not bound.
        Item currentItem = EngineUtils.getSpotItem(spotData);
        if (currentItem != null) {
            // The id and parent id are copied from the spot item, and the third argument is always
            // 0 here.
            ModuleData tempModuleData = new ModuleData(currentItem.getItemId(),
                    currentItem.getParentId(), 0);
            bannerView.bindTransaction(tempModuleData, context);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.resumeSlide();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerView.pauseSlide();
    }

    @Override
    public void refreshData() {
        super.refreshData();

        Item currentItem = EngineUtils.getSpotItem(spotData);
        if (currentItem != null) {
            ModuleData tempModuleData = new ModuleData(currentItem.getItemId(),
                    currentItem.getParentId(), 0);
            bannerView.bindTransaction(tempModuleData, context);
        }

    }

}
