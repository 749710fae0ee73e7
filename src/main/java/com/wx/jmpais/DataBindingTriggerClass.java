/*
 * Empty class with no members, state or behaviour.
 */
package com.wx.jmpais;

public class DataBindingTriggerClass {
}
