/*
 * Callbacks ExplorePresenter invokes; each int is the list position the fragment passed with the
 * request.
 */
package com.wx.jmpais.module.explore;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.UserExplore;

import java.util.List;

public interface ExploreFragmentView extends BaseView {
    void getUserExploreData(List<UserExplore> data);
    void gzCancel(int position);
    void gz(int position);
    void zan(int position);

}
