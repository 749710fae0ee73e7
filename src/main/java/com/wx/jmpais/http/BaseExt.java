/*
 * Subscribes on the io scheduler and delivers every event on the Android main thread, so
 * subscriber callbacks may touch views directly.
 */
package com.wx.jmpais.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在io线程执行，结果回到主线程
 */
public class BaseExt {

    public static <T> void ext(Observable<T> observable, BaseSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
