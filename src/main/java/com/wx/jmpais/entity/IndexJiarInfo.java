package com.wx.jmpais.entity;

import java.util.List;

/**
 * 入会支付页数据（/la/Index/paydata）
 */
public class IndexJiarInfo {
    private String photo;//头像
    private List<Vip> viplist;//入会套餐

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<Vip> getViplist() {
        return viplist;
    }

    public void setViplist(List<Vip> viplist) {
        this.viplist = viplist;
    }
}
