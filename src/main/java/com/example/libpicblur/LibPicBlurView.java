/*
 * Inflates a fixed layout into itself and keeps two children found by id: a blur view and a color
 * overlay. Most public setters forward to the blur view and return silently if that id lookup
 * found nothing. init runs from every constructor, so each instance builds its own children.
 * setOverColor applies its color after a short delay on the overlay's message queue rather than
 * right away.
 */
package com.example.libpicblur;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.libpicblur.widget.LibPicBlurShapeBlurView;
import com.example.libpicblur.widget.LibPicColorView;

public class LibPicBlurView extends RelativeLayout {
    /**
     * 原始模糊图
     */
    private LibPicBlurShapeBlurView mBlurShapeBlurView;
    /**
     * 颜色层
     */
    private LibPicColorView mPicColorView;


    public LibPicBlurView(Context context) {
        super(context);
        init();
    }

    public LibPicBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LibPicBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clears any children first, so the inflated root is the only child.
        this.removeAllViews();
        // With a null parent the root's layout_ attributes are ignored, and addView gives it
        // RelativeLayout's default wrap_content params.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.lib_pic_blur_root_view, null);
        this.addView(root);

        mBlurShapeBlurView = root.findViewById(R.id.lib_pic_blur_org_blur);
        mPicColorView = root.findViewById(R.id.lib_pic_blur_shadow);

    }

    /**
     * Converts dp to pixels by truncating; at density 2.0, 14 dp gives 28 px, and at density 1.5,
     * 3 dp gives 4 (4.5 cut down).
     */
    protected int dp2px(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }


    public LibPicBlurShapeBlurView getBlurView() {
        return mBlurShapeBlurView;
    }


    /**
     * 设置需要显示在模糊图上面的容器
     */
    public void setDecorView(View decorView) {
        if (getBlurView() != null) {
            getBlurView().setmCusDecorView(decorView);
        }
    }

    public void setOverColor(final int overColor) {
        if (getBlurView() == null) return;

        // Each call posts its own runnable 80 ms later, and the runnables run in the order they
        // were posted.
        mPicColorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPicColorView.setColor(overColor, dp2px(14), dp2px(14), 0, 0);
            }
        }, 80);
    }

    public void setRootViewHeight(int viewHeight) {
        if (getBlurView() == null) return;
        getBlurView().setRootViewHeight(viewHeight);
    }

    public void setIdentify(String identify) {
        if (getBlurView() == null) return;
        getBlurView().setCurrentTag(identify);
    }

    public void setViewPos(int position) {
        if (getBlurView() == null) return;
        getBlurView().setViewPos(position);
    }

    /**
     * startBlur and stopBlur only switch the blur view's needBlur flag to true or false.
     */
    public void startBlur() {
        if (getBlurView() == null) return;
        getBlurView().needBlur(true);
    }

    public void stopBlur() {
        if (getBlurView() == null) return;
        getBlurView().needBlur(false);
    }

    public void resumeAfter(long delay) {
        if (getBlurView() == null) return;
        getBlurView().resumeAfter(delay);
    }

    /**
     * INVISIBLE keeps the blur view's layout space, unlike GONE, so the siblings don't move.
     */
    public void hideBlurView(boolean hide) {
        if (getBlurView() != null) {
            getBlurView().setVisibility(hide ? INVISIBLE : VISIBLE);
        }
    }
}
