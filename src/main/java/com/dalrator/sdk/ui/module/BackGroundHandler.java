/*
 * Handler that loads the image of the module's next tap item into the module on each message.
 */
package com.dalrator.sdk.ui.module;

import android.os.Handler;
import android.os.Message;

import com.dalrator.sdk.ormdb.entities.CoreData.Item;

/** On the main thread, shows the background's next tap picture, round and round. */
class BackGroundHandler extends Handler {
    private final BackGroundViewModule module;

    BackGroundHandler(BackGroundViewModule module) {
        this.module = module;
    }

    @Override
    public void handleMessage(Message msg) {
        if (module.tapItems == null || module.tapItems.isEmpty()) return;
        // currentIndex keeps growing and the modulo wraps it: with 3 items, indexes 0, 1, 2, 3
        // show items 0, 1, 2, 0.
        Item item = (Item) module.tapItems.get(module.currentIndex++ % module.tapItems.size());
        module.loadImage(module, item.getItemId(), item.getTime(), null, null);
    }
}
