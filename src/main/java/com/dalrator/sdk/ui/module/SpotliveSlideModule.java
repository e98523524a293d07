/*
 * Module that runs only the base bindSpot and adds no views of its own.
 */
package com.dalrator.sdk.ui.module;

import android.content.Context;
import android.util.AttributeSet;

import com.dalrator.sdk.engine.data.ModuleData;
import com.dalrator.sdk.ui.module.base.SpotliveModule;

public class SpotliveSlideModule extends SpotliveModule {
    public SpotliveSlideModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindSpot(ModuleData blankSpot) {
        super.bindSpot(blankSpot);
    }

    /**
     * Empty overrides with no super call, so the base class's resume and pause code does not run
     * for this module.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }


}
