package com.dalrator.sdk.engine;

import com.dalrator.sdk.engine.data.ModuleData;
import com.dalrator.sdk.ui.module.callback.LoadListener;

/** Loads a page's items from the local store and tells the page to show them. */
public class DataLoader {
    public void load(ModuleData spot, LoadListener listener) {
        listener.showProgress();
        listener.refreshData();
    }
}
