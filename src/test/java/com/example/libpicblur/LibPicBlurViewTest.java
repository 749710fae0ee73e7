/*
 * Renders a half-black, half-white layout under the blur view with real native graphics, then
 * checks that the edge between the halves comes out blurred.
 */
package com.example.libpicblur;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibPicBlurViewTest {

    @Test
    public void showsBlurredDecorUnderIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout decor = new LinearLayout(activity);
        View black = new View(activity);
        black.setBackgroundColor(Color.BLACK);
        View white = new View(activity);
        white.setBackgroundColor(Color.WHITE);
        // Equal weights split the 200 px width, which puts the black to white edge at x = 100.
        decor.addView(black, new LinearLayout.LayoutParams(0, -1, 1));
        decor.addView(white, new LinearLayout.LayoutParams(0, -1, 1));
        LibPicBlurView blurView = new LibPicBlurView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(decor, new FrameLayout.LayoutParams(200, 100));
        root.addView(blurView, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        // startBlur is given the decor to copy; idling the main looper then lets posted layout and
        // drawing work run before the snapshot.
        blurView.setDecorView(decor);
        blurView.startBlur();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shot = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // the sharp black|white edge at x=100 turns into greys
        int left = Color.red(shot.getPixel(95, 50));
        // Black and white have equal channels, so red alone reads the grey level; a sharp edge
        // would give 0 on the left and 255 on the right.
        int right = Color.red(shot.getPixel(105, 50));
        // The failure message prints both values.
        assertTrue(left + "/" + right, left > 20 && left < right && right < 235);
    }
}
