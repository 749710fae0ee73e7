package com.wx.jmpais.entity;

/**
 * 动态的点赞用户
 */
public class Zanlist {
    private String id;//点赞用户ID
    private String zimg;//头像
    private String name;//昵称
    private String addtime;//点赞时间
    private String vip;//是否是vip
    private String islike;//是否已关注

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZimg() {
        return zimg;
    }

    public void setZimg(String zimg) {
        this.zimg = zimg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }
}
