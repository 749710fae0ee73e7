/*
 * Mutable holder combining four String fields with two lists, one of Vip and one of Plus elements,
 * each reached through a plain getter and setter. Every field is null until set.
 */
package com.wx.jmpais.entity;

import java.util.List;

public class PlusVip {
    private String isvip;
    private String exp_time;
    private String exp_day;
    private String photo;
    /**
     * The list setters store the reference they receive and the getters return that same
     * reference, so a caller that edits a returned list changes this object's state too.
     */
    private List<Vip> viplist;
    private List<Plus> pluslist;

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public String getExp_day() {
        return exp_day;
    }

    public void setExp_day(String exp_day) {
        this.exp_day = exp_day;
    }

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

    public List<Plus> getPluslist() {
        return pluslist;
    }

    public void setPluslist(List<Plus> pluslist) {
        this.pluslist = pluslist;
    }
}
