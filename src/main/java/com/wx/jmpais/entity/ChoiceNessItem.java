/*
 * One featured-list user. Every field, including flags like vip and online, is a string exposed
 * through getters only, so values come only from reflective parsing and otherwise read null.
 */
package com.wx.jmpais.entity;

/**
 * 精选列表项
 */
public class ChoiceNessItem {
    private String id;//用户ID
    private String photo;//头像
    private String name;//昵称
    private String age;//年龄
    private String role;//角色
    private String city;//城市
    private String vip;//是否是vip
    private String online;//是否在线

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getRole() {
        return role;
    }

    public String getCity() {
        return city;
    }

    public String getVip() {
        return vip;
    }

    public String getOnline() {
        return online;
    }
}
