/*
 * No fields or methods, so only its type carries meaning.
 */
package com.dalrator.apps.wuliushijie.event;

public class DeleteEvent {
}
