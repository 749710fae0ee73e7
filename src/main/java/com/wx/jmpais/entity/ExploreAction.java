/*
 * Mutable holder of two independent Strings, action and del_id, each read and written through
 * plain accessors without checks.
 */
package com.wx.jmpais.entity;

public class ExploreAction {
    private String action;
    private String del_id;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDel_id() {
        return del_id;
    }

    public void setDel_id(String del_id) {
        this.del_id = del_id;
    }
}
