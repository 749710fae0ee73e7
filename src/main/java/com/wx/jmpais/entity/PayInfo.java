/*
 * Mutable pair of String fields, sn and str, read and written through plain accessors that perform
 * no checks.
 */
package com.wx.jmpais.entity;

public class PayInfo {
    private String sn;
    private String str;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
