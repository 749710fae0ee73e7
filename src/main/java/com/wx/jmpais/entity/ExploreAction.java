package com.wx.jmpais.entity;

/**
 * Both fields are plain strings with no checks. Either may be null, and the field names are kept
 * exactly as declared.
 */
public class ExploreAction {
    private String action;
    private String del_id;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The accessor name mirrors the underscored field name del_id, so renaming one without the
     * other breaks the pairing.
     */
    public String getDel_id() {
        return del_id;
    }

    public void setDel_id(String del_id) {
        this.del_id = del_id;
    }
}
