/*
 * Binds each Plus item to a list row, putting its title in tv_vip and loading its getVimg image
 * into img_item with Glide. One set of request options, built in the constructor, is applied to
 * every row load.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.Plus;

import java.util.List;

public class PlusVipAdapter extends BaseQuickAdapter<Plus, BaseViewHolder> {
    private Context context;
    private List<Plus> data;
    RequestOptions options;
    public PlusVipAdapter(Context context, int layoutResId, @Nullable List<Plus> data) {
        super(layoutResId, data);
        this.context=context;
        this.data=data;
        // Built once and reused for every row: center-crop the image, show img_load while it
        // loads, and cache both original and transformed images on disk.
        options = new RequestOptions()
                .centerCrop()
                .placeholder( context.getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Plus item) {
        holder.setText(R.id.tv_vip,item.getTitle());
        Glide.with(context).load(item.getVimg()).apply(options).into((ImageView) holder.getView(R.id.img_item));

    }
}
