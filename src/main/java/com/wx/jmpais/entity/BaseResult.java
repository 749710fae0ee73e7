package com.wx.jmpais.entity;

/**
 * Generic wrapper with public fields and no accessors. Each field is null until something assigns
 * it, and info takes whatever type T the caller picks.
 */
public class BaseResult<T> {
    public String code;
    public T info;
    public String msg;
}
