/*
 * Fills its bounds with one color, shaped as a rectangle whose four corners can each have their
 * own radius. setColor stores both and invalidates. onDraw rebuilds the path from the current size
 * every time, so size changes need no extra call.
 */
package com.example.libpicblur.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 模糊图上面的颜色层，四个角可分别设置圆角
 */
public class LibPicColorView extends View {
    /**
     * Defaults to 0, a fully transparent color, so nothing shows until setColor runs.
     */
    private int mColor;
    /**
     * 顺序同BlurCorner：左上、右上、右下、左下
     */
    private float[] mRadii = new float[8];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public LibPicColorView(Context context) {
        super(context);
    }

    public LibPicColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LibPicColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 圆角单位px
     */
    public void setColor(int color, int r1, int r2, int r3, int r4) {
        mColor = color;
        // Each corner takes an x and a y radius, so each value is written twice for circular
        // corners; for example, (c, 12, 0, 0, 12) rounds only the two left corners.
        mRadii = new float[]{r1, r1, r2, r2, r3, r3, r4, r4};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mColor);
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
    }
}
