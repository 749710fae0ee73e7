/*
 * Help list entry; its name is fixed by the constructor.
 */
package com.wx.jmpais.entity;

/**
 * 帮助列表项（本地数据）
 */
public class Help {
    private String name;

    public Help(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
