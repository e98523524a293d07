/*
 * Declares an empty class with no fields or methods.
 */
package com.dalrator.apps.wuliushijie.http;

public class MySafeFragmentHttp {
}
