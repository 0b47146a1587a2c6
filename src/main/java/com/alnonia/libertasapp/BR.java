/*
 * Integer ids for data-binding properties; _all uses id zero.
 */
package com.alnonia.libertasapp;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int isVisible = 2;

  public static final int viewModel = 3;
}
