/*
 * Holds one search keyword string, readable through its getter only.
 */
package com.wx.jmpais.entity;

public class Key {
    private String keyword;//搜索关键词

    public String getKeyword() {
        return keyword;
    }
}
