/*
 * Callbacks CommitExplorePresenter invokes after a request passes its status check.
 */
package com.wx.jmpais.module.explore;

import com.wx.jmpais.base.BaseView;

public interface CommitExploreView extends BaseView {
    void getCommitData();

    void getJubaoData();

    void upLoadImage(String url);

    void feedBack();
}
