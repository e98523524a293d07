/*
 * Holds the permission name string for push messages as a constant.
 */
package com.dalrator.apps.wuliushijie;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.dalrator.apps.wuliushijie.permission.JPUSH_MESSAGE";
  }
}
