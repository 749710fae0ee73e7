/*
 * Blur backend contract: prepare with a context, a buffer bitmap and a radius, then blur input
 * into output, then release.
 */
package com.example.libpicblur.impl;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurImpl {
    boolean prepare(Context context, Bitmap buffer, float radius);

    void release();

    void blur(Bitmap input, Bitmap output);
}
