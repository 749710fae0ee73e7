/*
 * Binds each SayHello entry to one list row: a rounded avatar loaded through Glide, the name, a
 * checked or unchecked icon and an age and city line. One set of Glide request options is built in
 * the constructor and reused for every row, so all avatars share the same crop, placeholder and
 * caching.
 */
package com.wx.jmpais.module.main;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.SayHello;

import java.util.List;

public class SayHelloAdapter extends BaseQuickAdapter<SayHello, BaseViewHolder> {

    private Context context;
    private List<SayHello> data;
    /**
     * Built once: centre crop, a loading placeholder, and disk caching of both the source and the
     * transformed image.
     */
    RequestOptions options;

    public SayHelloAdapter(Context context, int layoutResId, List<SayHello> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        options = new RequestOptions()
                .centerCrop()
                .placeholder(context.getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(BaseViewHolder helper, SayHello item) {
        Glide.with(context).load(item.getPhoto()).apply(options).into((RoundedImageView) helper.getView(R.id.item_avatar));
        helper.setText(R.id.tv_nike_name, item.getName());
        ImageView checkView = helper.getView(R.id.img_check);
        // The check state is shown by swapping the view's background between two images, not
        // through a checked state on the view.
        checkView.setBackground(item.isCheck() ? context.getDrawable(R.mipmap.checked) : context.getDrawable(R.mipmap.unchecked));
        // For example, age 25 and a city string give "25岁 / " followed by that city.
        helper.setText(R.id.tv_info, item.getAge() + "岁 / " + item.getCity());
    }
}
