/*
 * Loads an item by id through DbManager.itemDao in the background and delivers it on the main
 * thread. The listener must be set with setOnFinishListener before the task finishes.
 */
package com.dalrator.sdk.ui.module.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.dalrator.sdk.engine.DbManager;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;

/** Reads one item from the local store off the main thread. */
public class ItemFetchTask extends AsyncTask<Void, Void, Item> {
    public interface OnFinishListener {
        void onFinish(Item item);
    }

    private final long itemId;
    private OnFinishListener listener;

    public ItemFetchTask(Context context, long itemId) {
        this.itemId = itemId;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    protected Item doInBackground(Void... v) {
        return DbManager.itemDao.load(itemId);
    }

    protected void onPostExecute(Item item) {
        // If the item is null or no listener is set, nothing is called, so the caller gets no
        // signal for a missing id.
        if (listener != null && item != null) listener.onFinish(item);
    }
}
