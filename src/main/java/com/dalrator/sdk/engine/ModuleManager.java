package com.dalrator.sdk.engine;

import android.app.Activity;

import com.dalrator.sdk.engine.page.PageRequest;
import com.dalrator.sdk.ui.module.base.SpotliveModule;

import java.util.ArrayList;
import java.util.List;

/** Makes the module of a page and keeps the pages that are open. */
public class ModuleManager {
    final List<PageRequest> openPages = new ArrayList<PageRequest>();

    public SpotliveModule createModule(int type, String theme, Long spotLayout, Activity activity) {
        return new SpotliveModule(activity);
    }

    public void removePageRequest(PageRequest request) {
        openPages.remove(request);
    }
}
