/*
 * Callback through which the presenter hands a loaded page of messages to its screen.
 */
package com.wx.jmpais.module.message;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.DyMessage;

import java.util.List;

public interface ComeMessageView extends BaseView {
    void onDymsgDataResult(List<DyMessage> dyMessages);
}
