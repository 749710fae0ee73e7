/*
 * Callback the fragment presenter uses to deliver a loaded list of ChoiceNessItem entries to the
 * screen.
 */
package com.wx.jmpais.module.choiceness;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.ChoiceNessItem;

import java.util.List;

public interface ChoiceNessFragmentView extends BaseView {
    void getChoiceNessData(List<ChoiceNessItem> choiceNessItems);
}
