/*
 * Declares one no-argument callback, shiyong, for implementers to supply.
 */
package com.dalrator.apps.wuliushijie.activity.mine;

public interface ShareToActivity {
    void shiyong();
}
