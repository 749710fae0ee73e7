/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.wx.jmpais.entity;

public class Fans {
}
