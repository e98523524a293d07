/*
 * No fields or methods, so only the type identifies an instance.
 */
package com.dalrator.apps.wuliushijie.event;

public class TouchEvent {
}
