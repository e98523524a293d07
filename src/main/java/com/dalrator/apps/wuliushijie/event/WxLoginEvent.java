/*
 * Empty class, so instances carry nothing beyond their type.
 */
package com.dalrator.apps.wuliushijie.event;

public class WxLoginEvent {
}
