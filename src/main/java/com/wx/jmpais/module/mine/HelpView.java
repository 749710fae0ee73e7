/*
 * Callback through which HelpPresent passes help entries to the screen.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.Help;

import java.util.List;

public interface HelpView extends BaseView {
    void onHelpResult(List<Help> data);

}
