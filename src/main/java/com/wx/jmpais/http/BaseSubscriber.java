/*
 * Observer base that hides the view's loading indicator on either terminal event and reports the
 * error message on failure; subclasses supply onNext.
 */
package com.wx.jmpais.http;

import com.wx.jmpais.base.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一处理请求结束：出错提示并隐藏加载框，完成后隐藏加载框。
 * 子类里的 mView 指的是 Presenter 自己的 mView，这里的 view 保持私有。
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    private final BaseView baseView;

    public BaseSubscriber(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        baseView.hideLoading();
        // getMessage may be null, and that value is passed on unchanged.
        baseView.failedResult(e.getMessage());
    }

    @Override
    public void onComplete() {
        baseView.hideLoading();
    }
}
