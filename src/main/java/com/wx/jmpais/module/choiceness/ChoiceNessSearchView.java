/*
 * Callbacks the search presenter uses to deliver search results, the saved and hot keywords, and
 * confirmation that saved keywords were cleared.
 */
package com.wx.jmpais.module.choiceness;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.ChoiceNessItem;
import com.wx.jmpais.entity.SearchKey;

import java.util.List;

public interface ChoiceNessSearchView extends BaseView {
    void getSearchData(List<ChoiceNessItem> choiceNessItems);

    void getSearchKey(SearchKey searchKey);

    void getCleanSearchKey();
}
