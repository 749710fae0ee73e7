/*
 * Read-only entry for a post message, holding the post id, the sender's avatar, name and vip flag,
 * a post image and the text, all as strings.
 */
package com.wx.jmpais.entity;

/**
 * 动态消息
 */
public class DyMessage {
    private String dyid;//动态ID
    private String photo;//头像
    private String img;//动态图片
    private String vip;//是否是vip
    private String name;//昵称
    private String content;//消息内容

    public String getDyid() {
        return dyid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getImg() {
        return img;
    }

    public String getVip() {
        return vip;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
