// Stand-in for the NetEase IM kit view com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView (a
// user's avatar), inflated by the kit's view bindings.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ContactAvatarView extends ImageView {
    private final Path clip = new Path();
    private float cornerRadius;

    public ContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corner radius in dp. */
    public void setCornerRadius(float radius) {
        cornerRadius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (cornerRadius > 0) {
            clip.reset();
            clip.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.draw(canvas);
    }
}
