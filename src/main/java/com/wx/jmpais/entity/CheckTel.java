/*
 * Wraps one status string; with no setter or constructor, it is set only by reflection.
 */
package com.wx.jmpais.entity;

/**
 * 手机号检查结果
 */
public class CheckTel {
    private String status;//"1" 已注册

    public String getStatus() {
        return status;
    }
}
