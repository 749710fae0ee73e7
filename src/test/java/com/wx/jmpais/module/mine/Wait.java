package com.wx.jmpais.module.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets a request finish: runs the main looper until the state holds or about 5 s pass. */
final class Wait {
    static void until(BooleanSupplier ok) {
        for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ok.getAsBoolean());
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Lays the list out and gives row i (an empty view while there is none). */
    static View row(RecyclerView rv, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        return holder == null ? new View(rv.getContext()) : holder.itemView;
    }

    /** A finger pulls the list up past its end, which asks for the next page. */
    static void pullUp(SmartRefreshLayout refresh, RecyclerView rv) {
        row(rv, rv.getAdapter().getItemCount() - 1);
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, x, y, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, 2, x, y - 40, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, 2, x, y - 600, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, 1, x, y - 600, 0));
    }
}
