/*
 * Wraps one string from the constructor, returned unchanged by getSafeCompany.
 */
package com.dalrator.apps.wuliushijie.event;

public class SafeCompany {
    private String safeCompany;
    public SafeCompany(String safeCompany){
        this.safeCompany = safeCompany;
    }

    public String getSafeCompany() {
        return safeCompany;
    }
}
