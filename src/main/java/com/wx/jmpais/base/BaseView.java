package com.wx.jmpais.base;

/**
 * Callbacks presenters use to drive the loading state and report failures.
 */
public interface BaseView {
    /**
     * show 刷新，加载，解析进度条
     */
    void showLoading();

    /**
     * dismiss
     */
    void hideLoading();

    /**
     * 请求失败调用
     * @param error_msg
     */
    void failedResult(String error_msg);

    /**
     * token验证失败调用
     * @param error_msg
     */
    void tokenFail(String error_msg);
}
