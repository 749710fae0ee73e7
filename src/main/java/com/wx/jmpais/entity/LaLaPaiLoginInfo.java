package com.wx.jmpais.entity;

public class LaLaPaiLoginInfo {
    private String isau;
    private String step;
    private String vip;
    private String agisaue;
    private String pushid;
    private String isaudit;
    private String uid;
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
