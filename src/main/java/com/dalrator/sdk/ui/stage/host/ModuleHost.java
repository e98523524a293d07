package com.dalrator.sdk.ui.stage.host;

import com.dalrator.sdk.ui.module.base.SpotliveModule;

/** A screen that shows a framework module. */
public interface ModuleHost {
    SpotliveModule getModule();
}
