/*
 * Membership payment package, with id, name and price strings exposed through getters only.
 */
package com.wx.jmpais.entity;

/**
 * 入会支付页数据（/la/Index/paydata）
 */
public class IndexJiarInfo {
    private String id;//入会套餐id，支付时作为vid
    private String name;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
