/*
 * Has no fields, so its class alone tells one event from another.
 */
package com.dalrator.apps.wuliushijie.event;

public class CarTypeEvent {

}
