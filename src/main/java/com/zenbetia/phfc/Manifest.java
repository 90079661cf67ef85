/*
 * Declares the app's custom push-message permission name as a string constant.
 */
package com.zenbetia.phfc;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.zenbetia.phfc.permission.JPUSH_MESSAGE";
  }
}
