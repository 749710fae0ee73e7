/*
 * Callbacks ExploreDetailPresenter invokes after a successful status check; gz and gzCancel
 * receive back the position the caller passed in.
 */
package com.wx.jmpais.module.explore;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.ExploreDetail;
import com.wx.jmpais.entity.Guest;

import java.util.List;

public interface ExploreDetailView extends BaseView {
    void getExploreDetailData(ExploreDetail exploreDetail);

    void getCommentData(List<Guest> data);

    void gzCancel(int position);

    void gz(int position);

    void delExplore();

    void zan();
    void comment();
}
