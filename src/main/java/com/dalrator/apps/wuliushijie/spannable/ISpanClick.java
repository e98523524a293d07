/*
 * Callback that receives a single int value when a span is clicked.
 */
package com.dalrator.apps.wuliushijie.spannable;

public interface ISpanClick {
    void onClick(int size);
}
