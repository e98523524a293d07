/*
 * Declares the class only; it holds no fields or methods.
 */
package com.dalrator.apps.wuliushijie.util;

public class VersionsUtil {


}
