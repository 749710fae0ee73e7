/*
 * Checks that BlurAlignBottomView, laid over an image, draws its blurred bitmap only across a
 * bottom strip. The source is split black and white at x 100 and blurred with LibPicBlurImpl. The
 * whole root is then drawn into a bitmap, and pixels on either side of the edge are read. At mid
 * height they must keep the exact source colours; near the bottom they must be mixed by the blur.
 */
package com.wx.jmpais.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.libpicblur.impl.BlurImpl;
import com.example.libpicblur.impl.LibPicBlurImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurAlignBottomViewTest {

    @Test
    public void blursOnlyTheBottomStrip() {
        // left half black, right half white
        Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(src);
        // Clipping to the left 100 columns limits the black fill to that half.
        canvas.clipRect(0, 0, 100, 100);
        canvas.drawColor(Color.BLACK);
        Bitmap blurred = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        BlurImpl blurImpl = new LibPicBlurImpl();
        // prepare receives the source and a radius of 25, and blur then writes into a bitmap of
        // the same 200 by 100 size.
        blurImpl.prepare(null, src, 25);
        blurImpl.blur(src, blurred);

        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(src);
        BlurAlignBottomView blurView = new BlurAlignBottomView(activity);
        root.addView(image, new FrameLayout.LayoutParams(200, 100));
        root.addView(blurView, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        // With the bean's values 0 and 30, the test expects row 50 to stay untouched and row 90 to
        // lie in the blurred strip.
        blurView.setBitmap(new BlurAlignBottomBean(blurred, 0, 30));
        // Idling the main looper runs any update posted by setBitmap before the snapshot.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shot = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        assertEquals(Color.BLACK, shot.getPixel(95, 50));
        assertEquals(Color.WHITE, shot.getPixel(105, 50));
        // Only the red channel is compared. At x 95 and 105, five pixels from the edge, the blur
        // must lift black above 20 and keep white below 235, while the left side stays darker.
        int left = Color.red(shot.getPixel(95, 90));
        int right = Color.red(shot.getPixel(105, 90));
        assertTrue(left + "/" + right, left > 20 && left < right && right < 235);
    }
}
