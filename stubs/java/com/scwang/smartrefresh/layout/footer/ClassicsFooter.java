// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (no registry here serves the library): the
// text footer below the content, declared in XML inside SmartRefreshLayout. With no more data it
// keeps showing the no-more-data text (or whatever the app put in getTitleText()).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics {
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, "上拉加载更多", "释放立即加载", "正在加载...");
    }

    public void setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText("没有更多数据了");
            } else {
                super.onStateChanged(STATE_PULL);
            }
        }
    }

    @Override
    public void onStateChanged(int state) {
        if (!mNoMoreData) {
            super.onStateChanged(state);
        }
    }
}
