/*
 * Holds two independent lists of Key elements, user_keys and hot_keys, each stored and returned by
 * reference and null until set.
 */
package com.wx.jmpais.entity;

import java.util.List;

public class SearchKey {
    private List<Key> user_keys;
    private List<Key> hot_keys;

    public List<Key> getUser_keys() {
        return user_keys;
    }

    public void setUser_keys(List<Key> user_keys) {
        this.user_keys = user_keys;
    }

    public List<Key> getHot_keys() {
        return hot_keys;
    }

    public void setHot_keys(List<Key> hot_keys) {
        this.hot_keys = hot_keys;
    }
}
