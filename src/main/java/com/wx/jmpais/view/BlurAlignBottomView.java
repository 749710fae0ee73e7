/*
 * Shows a bitmap scaled to fill the whole view, but clips it to a rounded band along the bottom
 * edge whose height comes from the bean. setBitmap checks the bean, then posts to the UI thread to
 * store it and raise a one-shot flag before invalidating. onDraw clears that flag, so each
 * accepted bean is painted once and later redraws without a new bean paint nothing.
 */
package com.wx.jmpais.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 生成bitmap之后的中原模糊view，底部对齐。
 */

public class BlurAlignBottomView extends View {

    private BlurAlignBottomBean mBlurInfo;
    /**
     * One-shot draw request, set by setBitmap and cleared by onDraw after painting.
     */
    private boolean mNeedDraw = false;

    public BlurAlignBottomView(Context context) {
        super(context);
    }

    public BlurAlignBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurAlignBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBitmap(final BlurAlignBottomBean info) {
        // Beans that fail check() are dropped silently, and the last accepted bean stays in place.
        if (!info.check()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                mNeedDraw = true;
                mBlurInfo = info;
                postInvalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mBlurInfo is null until the first posted setBitmap runs; testing mNeedDraw first keeps
        // the other checks from dereferencing it.
        if (!mNeedDraw || mBlurInfo.getSrcBitmap() == null ||
                mBlurInfo.getSrcBitmap().isRecycled()) {
            return;
        }
        mNeedDraw = false;
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        float r = mBlurInfo.getRadius();
        // The bitmap is stretched to the full view and then clipped, so only its lower strip
        // shows; it is not squeezed into the band.
        Bitmap bitmap = mBlurInfo.getSrcBitmap();
        //save clip
        canvas.save();
        //clip rect
        canvas.clipRect(new Rect(0, h - mBlurInfo.getBlurHeight(), w, h));
        //设置圆角
        RectF rect = new RectF(0, h - mBlurInfo.getBlurHeight(), w, h);
        Path path = new Path();
        // The rounded rect covers the same band as clipRect and uses r for both corner radii; with
        // h=400 and blur height 100, the visible band runs from y=300 to y=400.
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        //设置圆角成功
        canvas.clipPath(path);
        //draw bitmap
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, w, h), null);
        //restore
        canvas.restore();
    }
}
