/*
 * Single-field mutable holder for the String isshi, null until set.
 */
package com.wx.jmpais.entity;

public class ShiYong {
    private String isshi;

    public String getIsshi() {
        return isshi;
    }

    public void setIsshi(String isshi) {
        this.isshi = isshi;
    }
}
