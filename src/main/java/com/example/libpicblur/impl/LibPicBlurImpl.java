/*
 * Approximates a Gaussian blur in plain Java by running a sliding-window box average three times
 * in each direction over ARGB pixels. prepare turns the requested radius into a box radius and
 * must run before blur. blur copies the input into an int array, passes it back and forth with a
 * scratch array through blurRows, and writes the result to the output bitmap.
 */
package com.example.libpicblur.impl;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 纯java实现的模糊：横竖各做三次box模糊，近似高斯模糊。
 * 不依赖RenderScript，input和output需同样大小。
 */
public class LibPicBlurImpl implements BlurImpl {
    /**
     * box半径，取radius的0.4倍（高斯sigma约为0.4*radius）
     */
    private int mBoxRadius;

    @Override
    public boolean prepare(Context context, Bitmap buffer, float radius) {
        // Example: radius 10 gives round(4.0) = 4, a 9-pixel window. Radius 1 gives round(0.4) =
        // 0, which max raises to 1, so the window always spans at least 3 pixels.
        mBoxRadius = Math.max(1, Math.round(radius * 0.4f));
        return true;
    }

    @Override
    public void release() {
    }

    @Override
    public void blur(Bitmap input, Bitmap output) {
        int w = input.getWidth();
        int h = input.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        input.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < 3; i++) {
            // 每次按行模糊并转置写出，两次即横竖各一遍
            blurRows(pixels, temp, w, h, mBoxRadius);
            blurRows(temp, pixels, h, w, mBoxRadius);
        }
        output.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void blurRows(int[] in, int[] out, int w, int h, int r) {
        int div = r * 2 + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                // Writing to x * h + y transposes the image: pixel (x, y) becomes row x, column y
                // of an h-wide array, which is why the second call swaps w and h.
                out[x * h + y] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div);
                // Clamped indices repeat the edge pixel, so near the borders the window still
                // holds div samples and the plain division stays a true average.
                int add = in[row + Math.min(x + r + 1, w - 1)];
                int sub = in[row + Math.max(x - r, 0)];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }
}
