/*
 * Lays out black and white halves with a red blur view over them, blurs the root, and checks that
 * the drawn edge is grey and free of red.
 */
package com.north.light.libpicblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibPicBlurCusViewTest {

    @Test
    public void startBlurShowsBlurredTargetWithoutItself() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        View black = new View(context);
        black.setBackgroundColor(Color.BLACK);
        View white = new View(context);
        white.setBackgroundColor(Color.WHITE);
        root.addView(black, new FrameLayout.LayoutParams(100, 100));
        // The white view starts at x = 100, so the edge sits there.
        FrameLayout.LayoutParams rightHalf = new FrameLayout.LayoutParams(100, 100);
        rightHalf.leftMargin = 100;
        root.addView(white, rightHalf);
        // the blur view covers the whole root; its red background must stay out of the snapshot
        LibPicBlurCusView blurV = new LibPicBlurCusView(context);
        blurV.setBackgroundColor(Color.RED);
        root.addView(blurV, new FrameLayout.LayoutParams(200, 100));
        // The root is never attached to a window, so it is measured and laid out by hand to give
        // the views their sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 200, 100);

        // The target passed here is the root, which contains the blur view itself.
        blurV.startBlur(root, 25, 0);
        Bitmap shot = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        int left = shot.getPixel(95, 50);
        int right = shot.getPixel(105, 50);
        // Samples 5 px on each side of the edge: the left must be lighter than black and darker
        // than the right, and the right darker than white.
        assertTrue(Color.red(left) + "/" + Color.red(right),
                Color.red(left) > 20 && Color.red(left) < Color.red(right) && Color.red(right) < 235);
        // Greys have red equal to green; red leaking from the blur view's background would lift
        // red above green. The tolerance is 2.
        assertEquals(Color.red(left), Color.green(left), 2);
    }
}
