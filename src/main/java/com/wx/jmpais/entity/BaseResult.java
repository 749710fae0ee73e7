/*
 * Generic envelope pairing a code and message with a typed payload.
 */
package com.wx.jmpais.entity;

/**
 * All three fields are public with no accessors, so any caller can read or overwrite them
 * directly, and each stays null until assigned.
 */
public class BaseResult<T> {
    public String code;
    public T info;
    public String msg;
}
