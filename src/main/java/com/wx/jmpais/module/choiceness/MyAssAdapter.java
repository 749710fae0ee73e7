/*
 * Nine-grid image adapter that keeps the Context it was built with. Its click override passes
 * every image tap straight to the library's default handling.
 */
package com.wx.jmpais.module.choiceness;

import android.content.Context;

import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.assionhonty.lib.assninegridview.AssNineGridViewAdapter;
import com.assionhonty.lib.assninegridview.ImageInfo;

import java.util.List;

public class MyAssAdapter extends AssNineGridViewAdapter {

    private Context mContext;

    public MyAssAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
        mContext = context;
    }

    @Override
    public void onImageItemClick(Context context, AssNineGridView nineGridView, int index, List<ImageInfo> imageList) {
        super.onImageItemClick(context, nineGridView, index, imageList);
    }
}
