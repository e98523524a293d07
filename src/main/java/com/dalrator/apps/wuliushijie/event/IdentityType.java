/*
 * Holds an identity type string given at construction and returned by getIdentityType.
 */
package com.dalrator.apps.wuliushijie.event;

public class IdentityType {
    private String identityType;

    public IdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getIdentityType() {
        return identityType;
    }
}
