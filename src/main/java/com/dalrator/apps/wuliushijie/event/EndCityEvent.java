/*
 * An empty class: an instance carries nothing but its type.
 */
package com.dalrator.apps.wuliushijie.event;

public class EndCityEvent {
}
