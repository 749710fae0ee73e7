package com.wx.jmpais;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/** What the tests do on screens: read a text, reach a row or a tab, pull a list, turn a picker. */
public final class Ui {

    /** The text of a TextView (or a footer's title) under root; null while there is none. */
    public static String text(View root, int id) {
        View v = root.findViewById(id);
        // A ClassicsFooter is not a TextView, so its title view is read instead. Any other view
        // must be a TextView or the cast throws.
        return v == null ? null : (v instanceof ClassicsFooter ? ((ClassicsFooter) v).getTitleText() : (TextView) v).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lays the list out at row i and gives it (an empty view while there is none). */
    public static View row(RecyclerView rv, int i) {
        // Scrolling creates the holder for row i, and idling lays it out. A row still unbound
        // after that gives a detached empty view, not null.
        rv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        return holder == null ? new View(rv.getContext()) : holder.itemView;
    }

    /** The view of the activity's first fragment of the type (a tab of MainActivity). */
    public static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Only fragments the support manager currently holds are searched. If none matches, it
        // fails naming the type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    /** A finger pulls down (refresh) or, after the list is scrolled to its end, up (load more). */
    public static void pull(SmartRefreshLayout refresh, boolean down) {
        RecyclerView rv = all(refresh, RecyclerView.class).get(0);
        int n = rv.getAdapter().getItemCount();
        // Scrolling to the last row first means the list cannot scroll further, so the upward drag
        // reaches the refresh layout as load-more. For a pull down it scrolls to the top instead.
        if (n > 0) row(rv, down ? 0 : n - 1);
        // A 600px drag from the middle, in three equal moves 10 ms apart, released at the full
        // distance.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f, dy = down ? 600 : -600;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 3, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the latest picker dialog to the values, as a fling does (their listeners run), and submits. */
    public static void pick(int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = all(root, NumberPicker.class);
        // Values go to the wheels in view-tree order. Fewer values leave the later wheels as they
        // are.
        for (int i = 0; i < values.length; i++) {
            // setValueInternal with true runs the value-change listeners, which setValue does not.
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, values[i]), ClassParameter.from(boolean.class, true));
        }
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Submits through the first view whose text matches. It throws if none is found.
        found.get(0).performClick();
    }

    /**
     * Depth-first, parent before children, so the order follows the view tree.
     */
    private static <T> List<T> all(View v, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(v)) found.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(all(((ViewGroup) v).getChildAt(i), type));
        return found;
    }
}
