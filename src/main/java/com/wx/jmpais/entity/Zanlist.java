/*
 * User who liked a post, as held in ExploreDetail's zanlist. The fields are read-only strings
 * except islike, whose setter lets the follow state change after parsing.
 */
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

    public String getZimg() {
        return zimg;
    }

    public String getName() {
        return name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getVip() {
        return vip;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }
}
