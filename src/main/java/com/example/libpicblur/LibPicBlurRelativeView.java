/*
 * Logs touch dispatch and reports gesture start and end to one optional listener, then hands every
 * event to the normal RelativeLayout handling unchanged. A down calls the listener's down(), while
 * both up and cancel call up(), so each gesture that starts with down gets a matching up()
 * callback. Move events are only logged. Setting a new listener replaces the old one, and null
 * turns the callbacks off.
 */
package com.example.libpicblur;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

@Deprecated
public class LibPicBlurRelativeView extends RelativeLayout {
    private static final String TAG = "LibPicBlurRelativeView";

    public LibPicBlurRelativeView(Context context) {
        super(context);
    }

    public LibPicBlurRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LibPicBlurRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hover interception is only logged; the result comes from RelativeLayout as usual.
     */
    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        Log.d(TAG, "onInterceptHoverEvent ");
        return super.onInterceptHoverEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.d(TAG, "dispatchTouchEvent ");
        // Because getAction() is not masked, pointer down and up events from a second finger match
        // no case here and only pass through.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "dispatchTouchEvent ACTION_DOWN");
                if (eventListener != null) {
                    eventListener.down();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "dispatchTouchEvent ACTION_MOVE");
                break;
            // ACTION_CANCEL calls up() too, so a listener that paused work on down() resumes
            // when the gesture is cancelled.
            case MotionEvent.ACTION_UP:

                Log.d(TAG, "dispatchTouchEvent up");
                if (eventListener != null) {
                    eventListener.up();
                }
                break;
            case MotionEvent.ACTION_CANCEL:

                Log.d(TAG, "dispatchTouchEvent cancel");
                if (eventListener != null) {
                    eventListener.up();
                }
                break;
        }
        // The listener fires before any child sees the event, and whether or not a child later
        // consumes it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Null until setEventListener is called; every callback checks it first.
     */
    private EventListener eventListener;

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface EventListener {
        void down();

        void up();

    }
}
