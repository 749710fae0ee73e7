/*
 * Recommended user to greet. The id, avatar, name, age and city are read-only strings, while check
 * is a local selection flag that stays false until setCheck changes it.
 */
package com.wx.jmpais.entity;

/**
 * 每日打招呼推荐用户
 */
public class SayHello {
    private String id;//用户ID
    private String photo;//头像
    private String name;//昵称
    private String age;//年龄
    private String city;//城市
    private boolean check;//本地选中状态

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

    public String getCity() {
        return city;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
