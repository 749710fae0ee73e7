/*
 * Carries three values fixed at construction; check() tells whether they can be drawn.
 */
package com.wx.jmpais.view;

import android.graphics.Bitmap;

/**
 * BlurAlignBottomView 要显示的内容：模糊好的图、圆角半径、底部显示的高度。
 */

public class BlurAlignBottomBean {

    private Bitmap srcBitmap;
    private float radius;
    private int blurHeight;

    public BlurAlignBottomBean(Bitmap srcBitmap, float radius, int blurHeight) {
        this.srcBitmap = srcBitmap;
        this.radius = radius;
        this.blurHeight = blurHeight;
    }

    /**
     * Only a live bitmap with a positive height passes; the radius is not checked, so zero or
     * negative values also pass.
     */
    public boolean check() {
        return srcBitmap != null && !srcBitmap.isRecycled() && blurHeight > 0;
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public float getRadius() {
        return radius;
    }

    public int getBlurHeight() {
        return blurHeight;
    }
}
