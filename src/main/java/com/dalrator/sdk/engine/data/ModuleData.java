package com.dalrator.sdk.engine.data;

/** The item a module shows (id, parent id and module type). */
public class ModuleData extends Transaction {
    private final int type;

    public ModuleData(Long id, Long parentId, int type) {
        super(parentId, id);
        this.type = type;
    }

    public Long getId() { return getSpotId(); }
    public Long getItemId() { return getSpotId(); }
}
