/*
 * Binds each followed user to a grid cell: an avatar loaded with Glide, the name, and one line
 * joining age and city. BaseQuickAdapter inflates the given layout and calls convert for each
 * visible row.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.UserDetailInfo;

import java.util.List;

public class GuanZhuAdapter extends BaseQuickAdapter<UserDetailInfo, BaseViewHolder> {
    private Context context;
    private List<UserDetailInfo> data;
     RequestOptions options;
    public GuanZhuAdapter(Context context, int layoutResId, List<UserDetailInfo> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        // Built once per adapter and reused for every cell: centre-cropped, a placeholder shown
        // while loading, and full disk caching.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(context.getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailInfo item) {
        Glide.with(context)
                .load(item.getPhoto())
                .apply(options)
                .into((RoundedImageView) helper.getView(R.id.item_avatar));
        helper.setText(R.id.tv_nike_name, item.getName());
        // Age and city share one text line; e.g. age 25 gives 25, the age suffix, a slash, then
        // the city.
        helper.setText(R.id.tv_info, item.getAge() + "岁 / " + item.getCity());
    }



}
