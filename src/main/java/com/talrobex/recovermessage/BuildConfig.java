/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.talrobex.recovermessage;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talrobex.recovermessage";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10006;
  public static final String VERSION_NAME = "1.00.06";
}
