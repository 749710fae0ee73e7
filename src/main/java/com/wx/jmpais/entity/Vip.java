/*
 * Membership plan with id, name, badge text, total price, unit price and unit. All are strings, so
 * prices must be parsed before any arithmetic.
 */
package com.wx.jmpais.entity;

/**
 * 会员套餐
 */
public class Vip {
    private String id;//套餐ID
    private String name;//套餐名称
    private String abbreviation1;//角标文字
    private String totalprice;//总价
    private String uprice;//单价
    private String company;//单位

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbbreviation1() {
        return abbreviation1;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getUprice() {
        return uprice;
    }

    public String getCompany() {
        return company;
    }
}
