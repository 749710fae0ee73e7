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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation1() {
        return abbreviation1;
    }

    public void setAbbreviation1(String abbreviation1) {
        this.abbreviation1 = abbreviation1;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getUprice() {
        return uprice;
    }

    public void setUprice(String uprice) {
        this.uprice = uprice;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
