/*
 * Tracks the media items that belong to parent entities and starts asynchronous media loads in
 * response to events. After registering for "img_update_event", event types 0 and 6 reload the
 * media item ids of the event's entity and cache them by entity id. Event type 1 looks up a
 * pending name and callback by item id, reads that item's subtitle and time from the database, and
 * passes everything to the MediaAsyncLoader.
 */
package com.dalrator.sdk.engine.broker.media;

import android.content.Context;

import com.dalrator.sdk.callback.ImageCallback;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.DbManager;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.broker.MediaAsyncLoader;
import com.dalrator.sdk.engine.entity.ParentEntity;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.ormdb.entities.CoreData.ItemDao;
import com.dalrator.sdk.system.event.DalratorEvent;
import com.dalrator.sdk.system.event.DalratorEventListener;
import com.dalrator.sdk.tools.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackMediaHandler extends DalratorEventListener {

    /**
     * Replaced by a new list on each loadItemIds call, and that same list is stored in
     * itemIdsByKey, so it holds the ids of the entity loaded most recently.
     */
    private List itemIds;
    private Map pendingNames = new HashMap();
    private Map itemIdsByKey = new HashMap();
    private Map callbacks = new HashMap();
    MediaAsyncLoader asyncLoader;
    MediaBroker broker = new MediaBroker();
    Context c;

    public static int NONE = -1;
    public static int INITIAL = 0;
    public static int ACTIVE = 1;

    public BackMediaHandler(MediaAsyncLoader asyncLoader, Context c) {
        this.c = c;
        this.asyncLoader = asyncLoader;
        register(c, "img_update_event");
    }

    /**
     * Reloading an entity overwrites its earlier list in itemIdsByKey rather than merging with it.
     */
    public void loadItemIds(ParentEntity bpe) {
        List<Item> items = new ArrayList();
        items = EngineUtils.queryItems(bpe.getId(), AppConfig.mediaItemType, 0);
        itemIds = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            itemIds.add(items.get(i).getItemId());
        }
        AppLogger.log("Mount", bpe.getId() + "的itemIdlist的size:" + itemIds.size());
        itemIdsByKey.put(bpe.getId(), itemIds);
    }

    public void prepareMedia(Context c, ParentEntity bpe) {
        broker.prepare(c, bpe);
    }

    @Override
    public void onEvent(DalratorEvent event) {
        ParentEntity bpe = event.getEntity();
        // Types 0 and 6 take the same path; any other type except 1 is ignored.
        switch (event.getType()) {
            case 0:
                loadItemIds(bpe);
                break;
            case 6:
                loadItemIds(bpe);
                break;
            case 1:
                // If no name is pending for this item, null is passed on to the loader.
                String name = (String) pendingNames.get(event.getItemId());
                loadMediaInfo(asyncLoader, name, Long.valueOf(event.getItemId()),
                        (ImageCallback) callbacks.get(Long.valueOf(event.getItemId())));
                // Dropping the entry after the load starts means a repeat type-1 event for the
                // same item finds no pending name.
                pendingNames.remove(Long.valueOf(event.getItemId()));
                break;
            default:
                break;
        }
    }

    /**
     * Only the first matching row is used; with no row, both fileName and time reach the loader as
     * null, while name and callback are forwarded unchanged.
     */
    private void loadMediaInfo(MediaAsyncLoader loader,
                               String name, Long id, ImageCallback callback) {
        List<Item> items = new ArrayList();
        items = DbManager.itemDao.queryBuilder()
                .where(ItemDao.Properties.ItemId.eq(id), ItemDao.Properties.Type.eq(AppConfig.mediaItemType))
                .list();
        String fileName = null;
        String time = null;
        if (items.size() == 0) {
            fileName = null;
            time = null;
        } else {
            fileName = items.get(0).getSubtitle();
            time = items.get(0).getTime();
        }
        loader.loadMedia(name, id, fileName, time, callback);
    }

}
