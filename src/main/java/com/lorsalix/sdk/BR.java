/*
 * Fixed integer ids for data-binding properties; _all is zero.
 */
package com.lorsalix.sdk;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int vm = 2;
}
