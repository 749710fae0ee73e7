/*
 * Drives the view with raw touch events under Robolectric and records the listener callbacks as a
 * string, so their order can be checked.
 */
package com.example.libpicblur;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibPicBlurRelativeViewTest {

    /** A press ends with up(), whether the finger lifts or the system cancels the gesture. */
    @Test
    public void aCancelledPressEndsLikeALift() {
        LibPicBlurRelativeView view = new LibPicBlurRelativeView(RuntimeEnvironment.getApplication());
        StringBuilder heard = new StringBuilder();
        view.setEventListener(new LibPicBlurRelativeView.EventListener() {
            @Override public void down() { heard.append("down "); }
            @Override public void up() { heard.append("up "); }
        });
        // Two presses in turn, one ended by UP and one by CANCEL, each with fresh event times.
        for (int end : new int[]{MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL}) {
            long t = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, end, 5, 5, 0));
        }
        // Order matters: each down must be followed by its own up, with no extra or missing
        // callback.
        assertEquals("down up down up ", heard.toString());
    }
}
