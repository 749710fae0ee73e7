package com.wx.jmpais.module.choiceness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wx.jmpais.module.main.MainActivity;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Waiting for the stand-in server's answers, and a finger's pull on a SmartRefreshLayout. */
final class Ui {

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Pulls down (refresh) or, after scrolling the list to its end, up (load more). */
    static void pull(SmartRefreshLayout refresh, boolean down) {
        RecyclerView rv = find(refresh, RecyclerView.class);
        int n = rv.getAdapter().getItemCount();
        if (n > 0) rv.scrollToPosition(down ? 0 : n - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f, dy = down ? 600 : -600;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 3, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        return (v instanceof ClassicsFooter ? ((ClassicsFooter) v).getTitleText() : (TextView) v).getText().toString();
    }

    /** Picks wheel indexes a and b in the latest picker dialog, after checking its title, and submits. */
    static void pick(String title, int a, int b) {
        View r = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> found = new ArrayList<>();
        r.findViewsWithText((ArrayList<View>) found, title, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        android.view.ViewGroup wheels = (android.view.ViewGroup) find(r, NumberPicker.class).getParent();
        // as a fling of the first wheel does: its listener refills the second
        ReflectionHelpers.callInstanceMethod(wheels.getChildAt(0), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, a), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ((NumberPicker) wheels.getChildAt(1)).setValue(b);
        found.clear();
        r.findViewsWithText((ArrayList<View>) found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The picks tab (ChoiceNessFragment) of MainActivity. */
    static View picks(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ChoiceNessFragment) return f.getView();
        return null;
    }
}
