/*
 * A privilege entry with a title and an icon string.
 */
package com.wx.jmpais.entity;

/**
 * PLUS 特权
 */
public class Plus {
    private String title;//特权名称
    private String vimg;//特权图标

    public String getTitle() {
        return title;
    }

    public String getVimg() {
        return vimg;
    }
}
