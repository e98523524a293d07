/*
 * A framework event made of a type, an item id and an optional parent entity, turned into JSON
 * text for local broadcasts and read back from it.
 */
package com.dalrator.sdk.system.event;

import com.dalrator.sdk.engine.entity.ParentEntity;

import org.json.JSONObject;

/** A framework event (type, item, parent entity) as sent in a local broadcast. */
public class DalratorEvent {
    private int type;
    private long itemId;
    private ParentEntity entity;

    public DalratorEvent(int type, long itemId, ParentEntity entity) {
        this.type = type;
        this.itemId = itemId;
        this.entity = entity;
    }

    public String serialize() {
        try {
            JSONObject o = new JSONObject().put("type", type).put("itemId", itemId);
            // entityId is written only when there is an entity: type 0, item 0 and entity 5 give
            // {"type":0,"itemId":0,"entityId":5}.
            return (entity == null ? o : o.put("entityId", entity.getId())).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public static DalratorEvent deserialize(String text) {
        JSONObject o;
        try {
            o = new JSONObject(text);
        } catch (Exception e) {
            // Unreadable text becomes an empty object, which yields type -1, item 0 and no entity
            // instead of an exception.
            o = new JSONObject();
        }
        return new DalratorEvent(o.optInt("type", -1), o.optLong("itemId"),
                o.has("entityId") ? new ParentEntity(o.optLong("entityId")) : null);
    }

    public int getType() { return type; }
    public long getItemId() { return itemId; }
    public ParentEntity getEntity() { return entity; }
}
