/*
 * Mutable holder of nine independent String fields, each exposed through a plain getter and
 * setter. No accessor validates, trims or converts anything, so any text or null is stored exactly
 * as given.
 */
package com.wx.jmpais.entity;

public class LaLaPaiLoginInfo {
    /**
     * With no constructor or initializers, every field reads as null until its setter runs, so
     * callers must handle null for any value not yet filled.
     */
    private String isau;
    private String step;
    private String vip;
    private String agisaue;
    private String pushid;
    private String isaudit;
    private String uid;
    /**
     * im and impass are separate fields, and setting one never changes the other, so an update
     * that needs both must call both setters.
     */
    private String im;
    private String impass;

    public String getIsau() {
        return isau;
    }

    public void setIsau(String isau) {
        this.isau = isau;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getAgisaue() {
        return agisaue;
    }

    public void setAgisaue(String agisaue) {
        this.agisaue = agisaue;
    }

    public String getPushid() {
        return pushid;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public String getIsaudit() {
        return isaudit;
    }

    public void setIsaudit(String isaudit) {
        this.isaudit = isaudit;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getImpass() {
        return impass;
    }

    public void setImpass(String impass) {
        this.impass = impass;
    }
}
