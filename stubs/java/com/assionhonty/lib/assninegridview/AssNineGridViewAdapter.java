// Stand-in for AssNineGridView's AssNineGridViewAdapter (no registry here serves the library),
// written from this app's callers: the images of a grid; a tap on one is reported to
// onImageItemClick, which subclasses override (here it does nothing).
package com.assionhonty.lib.assninegridview;

import android.content.Context;

import java.util.List;

public class AssNineGridViewAdapter {
    protected Context context;
    private final List<ImageInfo> imageInfo;

    public AssNineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(Context context, AssNineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
