/*
 * Presenter base that holds a public reference to its view, bounded by BaseView.
 */
package com.wx.jmpais.base;

public class BasePresent<T extends BaseView> {

    public T mView;

}
