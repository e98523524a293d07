/*
 * Empty marker type with no state beyond its class.
 */
package com.dalrator.apps.wuliushijie.event;

public class DateEvent {
}
