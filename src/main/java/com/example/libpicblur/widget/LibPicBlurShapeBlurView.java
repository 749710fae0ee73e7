/*
 * Shows a live blurred copy of whatever part of a container view lies beneath this view. While
 * blurring is on, a pre-draw listener calls blurDecor before each frame. blurDecor draws the
 * container into a bitmap a quarter of this view's size and blurs it into a second bitmap, and
 * onDraw stretches that bitmap back over the view. needBlur and resumeAfter switch the listener on
 * and off, and the attach and detach callbacks keep it registered only while the view is attached.
 * mCapturing is set around the container draw so that this view skips itself if it sits inside the
 * container.
 */
package com.example.libpicblur.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.example.libpicblur.impl.BlurImpl;
import com.example.libpicblur.impl.LibPicBlurImpl;

/**
 * 每帧绘制前把容器在本view下面的区域画进bitmap，模糊后显示。
 */
public class LibPicBlurShapeBlurView extends View {
    private static final String TAG = "LibPicBlurShapeBlurView";
    /**
     * 先缩小再模糊，省时
     */
    private static final int DOWN_SAMPLE = 4;
    /**
     * With LibPicBlurImpl this gives a box radius of 4 on the quarter-size bitmap, about 16 px at
     * view size.
     */
    private static final float BLUR_RADIUS = 10;

    /**
     * The view that gets captured; blurDecor does nothing while it is null.
     */
    private View mCusDecorView;
    private int mRootViewHeight;
    /**
     * Like mViewPos, only appears in the needBlur log line.
     */
    private String mCurrentTag;
    private int mViewPos;
    private boolean mNeedBlur;
    /**
     * 正在截取容器，此时本view不画自己
     */
    private boolean mCapturing;
    /**
     * Downsampled capture target. It is recreated together with mBlurredBitmap whenever this
     * view's size divided by DOWN_SAMPLE changes.
     */
    private Bitmap mBitmapToBlur;
    private Bitmap mBlurredBitmap;
    private final BlurImpl mBlurImpl = new LibPicBlurImpl();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mDstRect = new Rect();
    private final int[] mDecorPos = new int[2];
    private final int[] mPos = new int[2];

    /**
     * Returning true lets the frame go on drawing after the capture.
     */
    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            blurDecor();
            return true;
        }
    };

    private final Runnable mResumeRunnable = new Runnable() {
        @Override
        public void run() {
            needBlur(true);
        }
    };

    public LibPicBlurShapeBlurView(Context context) {
        super(context);
    }

    public LibPicBlurShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LibPicBlurShapeBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmCusDecorView(View decorView) {
        this.mCusDecorView = decorView;
    }

    /**
     * 容器参与模糊的高度，0为容器全部高度
     */
    public void setRootViewHeight(int rootViewHeight) {
        this.mRootViewHeight = rootViewHeight;
    }

    public void setCurrentTag(String currentTag) {
        this.mCurrentTag = currentTag;
    }

    public void setViewPos(int viewPos) {
        this.mViewPos = viewPos;
    }

    /**
     * true开始跟随容器刷新模糊，false停止（保留最后一帧）
     */
    public void needBlur(boolean need) {
        // Cancels any pending resumeAfter first, so an explicit call always wins over an earlier
        // delayed resume.
        removeCallbacks(mResumeRunnable);
        // Returning on an unchanged state keeps the listener from being added twice.
        if (mNeedBlur == need) return;
        mNeedBlur = need;
        Log.d(TAG, "needBlur " + need + " tag:" + mCurrentTag + " pos:" + mViewPos);
        // When the view is not attached, only the flag changes; onAttachedToWindow registers the
        // listener later if the flag is still true.
        if (isAttachedToWindow()) {
            if (need) {
                getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
                invalidate();
            } else {
                getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
            }
        }
    }

    /**
     * Replaces any earlier pending resume, so only the last delay counts.
     */
    public void resumeAfter(long delay) {
        removeCallbacks(mResumeRunnable);
        postDelayed(mResumeRunnable, delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mNeedBlur) {
            getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        removeCallbacks(mResumeRunnable);
        mBlurImpl.release();
        super.onDetachedFromWindow();
    }

    private void blurDecor() {
        View decor = mCusDecorView;
        if (decor == null || !isShown() || getWidth() == 0 || getHeight() == 0) return;
        // Example: a 400x200 view gives a 100x50 bitmap. max keeps each side at least 1 for views
        // narrower than 4 px.
        int w = Math.max(1, getWidth() / DOWN_SAMPLE);
        int h = Math.max(1, getHeight() / DOWN_SAMPLE);
        boolean newBitmap = mBitmapToBlur == null || mBitmapToBlur.getWidth() != w || mBitmapToBlur.getHeight() != h;
        if (newBitmap) {
            mBitmapToBlur = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mBlurredBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // prepare runs only for a fresh bitmap. If it returns false, this frame is skipped and
            // the new bitmaps stay blank.
            if (!mBlurImpl.prepare(getContext(), mBitmapToBlur, BLUR_RADIUS)) return;
        }
        decor.getLocationInWindow(mDecorPos);
        getLocationInWindow(mPos);
        mBitmapToBlur.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(mBitmapToBlur);
        // In the example the scale is 0.25 on each axis, so container content is drawn at bitmap
        // resolution.
        canvas.scale((float) w / getWidth(), (float) h / getHeight());
        // Shifting by the container's position minus this view's position puts the container point
        // under this view's top-left corner at the bitmap origin. Both positions are window
        // coordinates, so the difference holds even when the two views have different parents.
        canvas.translate(mDecorPos[0] - mPos[0], mDecorPos[1] - mPos[1]);
        if (mRootViewHeight > 0) {
            // The clip comes after the translate, so its rectangle is in container coordinates and
            // only the top mRootViewHeight pixels of the container are captured.
            canvas.clipRect(0, 0, decor.getWidth(), mRootViewHeight);
        }
        mCapturing = true;
        decor.draw(canvas);
        mCapturing = false;
        mBlurImpl.blur(mBitmapToBlur, mBlurredBitmap);
        // 位图内容变化会随下一帧画出，只有新建位图时需要重绘
        if (newBitmap) {
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Skipping the whole draw, not just onDraw, keeps this view and its background out of its
        // own capture.
        if (mCapturing) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurredBitmap == null) return;
        mDstRect.set(0, 0, getWidth(), getHeight());
        // A null source rect scales the whole bitmap onto the view; the paint's filter flag
        // smooths the 4x upscale.
        canvas.drawBitmap(mBlurredBitmap, null, mDstRect, mPaint);
    }
}
