/*
 * Fulfils BaseView for fragments with a non-cancelable progress dialog on the host activity and
 * short toasts for request and token failures.
 */
package com.wx.jmpais.base;

import android.app.ProgressDialog;

/**
 * Mvp基类
 */
public abstract class BaseMvpFragment<T extends BasePresent> extends BaseLazyFragment
        implements BaseView {

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        // Shown on every call, without checking whether it is already visible.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog == null) {
            return;
        }

        loadingDialog.dismiss();
        // Cleared so the next showLoading creates a fresh dialog for the current host activity.
        loadingDialog = null;
    }

    @Override
    public void failedResult(String error_msg) {
        showShort(error_msg);
    }

    @Override
    public void tokenFail(String error_msg) {
        showShort(error_msg);
    }
}
