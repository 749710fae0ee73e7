// Stand-in for SmartRefreshLayout 1.x (no registry here serves the library), written from this
// app's callers. It hosts a header, the content and a footer as declared in XML. A pull down past
// the header's height while the content is at its top calls the OnRefreshListener; a pull up past
// the footer's height while the content is at its end calls the OnLoadMoreListener (with no more
// data the footer only shows and springs back). Tests drive a pull by dispatching MotionEvents.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Here only a ClassicsHeader or ClassicsFooter child becomes the header or footer; the library
 * instead accepts any header or footer view and falls back to default ones when none is declared.
 * So a layout here with no ClassicsHeader never refreshes, and one with no ClassicsFooter never
 * loads more. The pull also follows the finger linearly, and every return to rest is instant, with
 * no animation.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, DRAGGING = 1, REFRESHING = 2, LOADING = 3;

    private InternalClassics mHeader, mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore = true, mNoMoreData;
    private int mState = IDLE;
    private int mSpinner; // > 0 header pulled into view, < 0 footer pulled into view
    private float mDownY;
    private boolean mPullDown;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ClassicsHeader) {
            mHeader = (InternalClassics) child;
        } else if (child instanceof ClassicsFooter) {
            mFooter = (InternalClassics) child;
        } else if (mContent == null) {
            mContent = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mContent != null) {
            height = mContent.getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (mContent != null) {
            mContent.layout(0, mSpinner, mContent.getMeasuredWidth(), mSpinner + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            mHeader.layout(0, mSpinner - mHeader.getMeasuredHeight(), r - l, mSpinner);
        }
        if (mFooter != null) {
            mFooter.layout(0, height + mSpinner, r - l, height + mSpinner + mFooter.getMeasuredHeight());
        }
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getMeasuredHeight();
    }

    /** Whether a move of dy from the down point starts a pull here rather than a scroll of the content. */
    private boolean startsPull(float dy) {
        if (mState != IDLE || Math.abs(dy) < mTouchSlop || mContent == null) {
            return false;
        }
        mPullDown = dy > 0;
        if (mPullDown) {
            return mEnableRefresh && mHeader != null && !mContent.canScrollVertically(-1);
        }
        return mEnableLoadMore && mFooter != null && !mContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsPull(ev.getY() - mDownY)) {
                    mState = DRAGGING;
                    return true;
                }
                break;
        }
        return mState == DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mState == IDLE && startsPull(dy)) {
                    mState = DRAGGING;
                }
                if (mState == DRAGGING) {
                    moveSpinner(dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == DRAGGING) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * The pull has no upper bound here, whereas the library damps it along a curve capped at a
     * maximum drag height. For example, a finger travel of 300 px always moves the header 150 px.
     */
    private void moveSpinner(float dy) {
        // Half the finger's travel, kept on the side the pull started from.
        mSpinner = mPullDown ? Math.max(0, (int) (dy / 2)) : Math.min(0, (int) (dy / 2));
        if (mSpinner > 0) {
            mHeader.onStateChanged(mSpinner >= headerHeight() ? InternalClassics.STATE_RELEASE : InternalClassics.STATE_PULL);
        } else if (mSpinner < 0) {
            mFooter.onStateChanged(-mSpinner >= footerHeight() ? InternalClassics.STATE_RELEASE : InternalClassics.STATE_PULL);
        }
        requestLayout();
    }

    private void release(boolean up) {
        if (up && mSpinner > 0 && mSpinner >= headerHeight()) {
            mState = REFRESHING;
            mSpinner = headerHeight();
            mHeader.onStateChanged(InternalClassics.STATE_WORKING);
            requestLayout();
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else if (up && mSpinner < 0 && -mSpinner >= footerHeight() && !mNoMoreData) {
            mState = LOADING;
            mSpinner = -footerHeight();
            mFooter.onStateChanged(InternalClassics.STATE_WORKING);
            requestLayout();
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        } else {
            reset();
        }
    }

    /**
     * This snaps the layout back at once, so finishRefresh and finishLoadMore return it to rest
     * within the call. The library instead first shows a finished text and then animates the
     * spinner back.
     */
    private void reset() {
        mState = IDLE;
        mSpinner = 0;
        if (mHeader != null) {
            mHeader.onStateChanged(InternalClassics.STATE_PULL);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(InternalClassics.STATE_PULL);
        }
        requestLayout();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter instanceof ClassicsFooter) {
            ((ClassicsFooter) mFooter).setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            reset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            reset();
        }
        return this;
    }
}
