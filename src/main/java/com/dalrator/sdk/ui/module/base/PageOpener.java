/*
 * Opens the first child item of a given type under the module's current item in a new
 * UIViewAcitivity. The target is handed over through the "next_ui" preferences and the shared
 * AppConfig preferences, which are written before the activity starts. Returns false and opens
 * nothing when there is no current item or no child of that type.
 */
package com.dalrator.sdk.ui.module.base;

import android.content.Context;
import android.content.Intent;

import com.dalrator.sdk.engine.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.ui.stage.base.UIViewAcitivity;

import java.util.List;

/** Opens, in a new framework page, the module's first child item of a given type (its search, forum page). */
class PageOpener {
    static boolean openChild(SpotliveModule module, String type) {
        if (module.spotData == null) return false;
        List<Item> items = EngineUtils.getItemsByType(module.spotData.getItemId(), type, 0);
        if (items.isEmpty()) return false;
        Item item = items.get(0);
        // The type must be numeric text such as "22"; anything else throws NumberFormatException.
        int pageType = Integer.parseInt(type);
        // commit writes synchronously, so the new screen can already read type, itemId and
        // parentId when it starts.
        module.context.getSharedPreferences("next_ui", Context.MODE_PRIVATE).edit().putInt("type", pageType).putLong("itemId", item.getItemId())
                .putLong("parentId", module.spotData.getItemId()).commit();
        AppConfig.preferences.edit().putInt("type", pageType).commit();
        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the module's context is not an
        // Activity.
        module.context.startActivity(new Intent(module.context, UIViewAcitivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
