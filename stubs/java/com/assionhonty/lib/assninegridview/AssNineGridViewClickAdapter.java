// Stand-in for AssNineGridView's AssNineGridViewClickAdapter (no registry here serves the library),
// written from this app's callers: a tap on an image shows its full-size picture in a full-screen
// dialog, loaded through AssNineGridView's ImageLoader; a tap on the picture closes it.
package com.assionhonty.lib.assninegridview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import java.util.List;

public class AssNineGridViewClickAdapter extends AssNineGridViewAdapter {

    public AssNineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    public void onImageItemClick(Context context, AssNineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        AssNineGridView.getImageLoader().onDisplayImage(context, image, imageInfo.get(index).getBigImageUrl());
        dialog.show();
    }
}
