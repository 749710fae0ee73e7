/*
 * Fulfils the BaseView callbacks using the loading dialog and toast helper inherited from
 * BaseActivity, and reports both request and token failures as short toasts.
 */
package com.wx.jmpais.base;

import android.app.ProgressDialog;

/**
 * Mvp基类
 */
public abstract class BaseMvpActivity<T extends BasePresent> extends BaseActivity
        implements BaseView {

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage("加载中...");

        if (!(loadingDialog.isShowing() || isFinishing())) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Unlike dismissLoading, this keeps the dialog, so the next showLoading reuses it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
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
