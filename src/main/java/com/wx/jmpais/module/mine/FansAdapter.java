/*
 * Binds a user to a grid cell: the avatar loaded with Glide using shared options, the name and an
 * age/city line. No child views are registered for clicks, so taps reach the activity as
 * whole-item clicks.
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

public class FansAdapter extends BaseQuickAdapter<UserDetailInfo, BaseViewHolder> {

    private Context context;
    private List<UserDetailInfo> data;
    RequestOptions options;

    public FansAdapter(Context context, int layoutResId, List<UserDetailInfo> data) {
        super(layoutResId, data);
        this.context=context;
        this.data=data;
        // Built once and reused for every cell: center crop, the img_load placeholder and full
        // disk caching.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(context.getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailInfo item) {
        Glide.with(context).load(item.getPhoto()).apply(options).into((RoundedImageView) helper.getView(R.id.item_avatar));
        helper.setText(R.id.tv_nike_name, item.getName());
        // Example: age 30 and city Lyon render as "30岁 / Lyon".
        helper.setText(R.id.tv_info,item.getAge()+"岁 / "+item.getCity());
    }
}
