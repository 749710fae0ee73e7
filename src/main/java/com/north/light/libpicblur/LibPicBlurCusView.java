/*
 * Takes a one-time snapshot of a target view, blurs it at full resolution, and shows the result
 * stretched over this view, with an optional color on top. startBlur either captures at once or
 * waits for the target's first non-empty layout. draw is suppressed during the capture, and onDraw
 * paints the stored bitmap.
 */
package com.north.light.libpicblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.example.libpicblur.impl.BlurImpl;
import com.example.libpicblur.impl.LibPicBlurImpl;

/**
 * 截取目标view当前的画面，模糊后铺满自己显示。
 */
public class LibPicBlurCusView extends View {
    private Bitmap mBlurBitmap;
    private int mOverColor;
    /**
     * 截图时本view不画自己（本view在目标view里面时）
     */
    private boolean mCapturing;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mDstRect = new Rect();

    public LibPicBlurCusView(Context context) {
        super(context);
    }

    public LibPicBlurCusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LibPicBlurCusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 目标view需已布局完成
     *
     * @param overColor 盖在模糊图上的颜色，0为不盖
     */
    public void startBlur(final View target, final int radius, final int overColor) {
        if (target.getWidth() == 0 || target.getHeight() == 0) {
            // 目标还没有尺寸：等它布局出来再截
            target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    // Only a layout with positive width and height triggers the capture. The
                    // listener removes itself first, so later layouts do not blur again.
                    if (r > l && b > t) {
                        target.removeOnLayoutChangeListener(this);
                        startBlur(target, radius, overColor);
                    }
                }
            });
            return;
        }
        // Full target size; this capture is recycled right after blurring, so only blurBitmap is
        // kept.
        Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        mCapturing = true;
        target.draw(new Canvas(bitmap));
        mCapturing = false;
        Bitmap blurBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        BlurImpl blurImpl = new LibPicBlurImpl();
        // LibPicBlurImpl uses a box radius of round(radius * 0.4), at least 1; for example, radius
        // 25 gives 10. If prepare returns false, the blank blurBitmap is still stored and shown.
        if (blurImpl.prepare(getContext(), bitmap, radius)) {
            blurImpl.blur(bitmap, blurBitmap);
        }
        blurImpl.release();
        bitmap.recycle();
        // Each call replaces the previous bitmap without recycling it.
        mBlurBitmap = blurBitmap;
        mOverColor = overColor;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCapturing) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurBitmap == null) return;
        mDstRect.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(mBlurBitmap, null, mDstRect, mPaint);
        // Drawn after the bitmap so the color tints it; a color with partial alpha lets the blur
        // show through.
        canvas.drawColor(mOverColor);
    }
}
