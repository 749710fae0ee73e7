// Stand-in for AssNineGridView (no registry here serves the library), written from this app's
// callers: a view declared in XML that lays out up to 9 images of its adapter in a grid (3 columns,
// 2 for exactly 4 images), loads them through the static ImageLoader and reports a tap on one to
// the adapter's onImageItemClick.
package com.assionhonty.lib.assninegridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class AssNineGridView extends ViewGroup {
    private static ImageLoader sImageLoader;
    private final int mGap;
    private int mColumns = 3, mCell;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    public AssNineGridView(Context context) {
        this(context, null);
    }

    public AssNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    public void setAdapter(AssNineGridViewAdapter adapter) {
        removeAllViews();
        List<ImageInfo> images = adapter.getImageInfo();
        int count = Math.min(images.size(), 9);
        mColumns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, images));
            addView(image);
            String url = images.get(i).getThumbnailUrl();
            Bitmap cached = sImageLoader.getCacheImage(url);
            if (cached != null) {
                image.setImageBitmap(cached);
            } else {
                sImageLoader.onDisplayImage(getContext(), image, url);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        mCell = (width - getPaddingLeft() - getPaddingRight() - 2 * mGap) / 3;
        int rows = (count + mColumns - 1) / mColumns;
        int cellSpec = MeasureSpec.makeMeasureSpec(mCell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * mCell + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + i % mColumns * (mCell + mGap);
            int top = getPaddingTop() + i / mColumns * (mCell + mGap);
            getChildAt(i).layout(left, top, left + mCell, top + mCell);
        }
    }
}
