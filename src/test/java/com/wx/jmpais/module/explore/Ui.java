package com.wx.jmpais.module.explore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

/** Waiting for a request's answer and pulling a refresh layout, as the explore and message tests do. */
public final class Ui {

    /** Runs the main looper until the condition holds (a request answers on it), at most ~5 s. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** A finger drag down (refresh) or up (load more) across the middle of the view. */
    public static void pull(View v, boolean down) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f, d = down ? 300 : -300;
        long t = SystemClock.uptimeMillis();
        float[] ys = {y, y + d / 3, y + d, y + d};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
