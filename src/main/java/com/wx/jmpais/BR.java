/*
 * Data binding id class whose only constant, _all, is zero.
 */
package com.wx.jmpais;

public class BR {
  public static final int _all = 0;
}
