package com.dalrator.sdk.engine.broker.media;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dalrator.sdk.engine.entity.ParentEntity;
import com.dalrator.sdk.system.event.DalratorEvent;

/** Announces a parent's media as ready (event type 0), so media handlers list its items. */
public class MediaBroker {
    public void prepare(Context c, ParentEntity entity) {
        LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent("img_update_event")
                .putExtra("event_serliazation", new DalratorEvent(0, 0, entity).serialize()));
    }
}
