package com.dalrator.sdk.engine.entity;

/** The item that a set of media belongs to. */
public class ParentEntity {
    private Long id;

    public ParentEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
