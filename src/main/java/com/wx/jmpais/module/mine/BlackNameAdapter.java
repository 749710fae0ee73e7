/*
 * Binds each blacklisted user to a row: the avatar loaded with Glide, a VIP badge, the name and an
 * age/city line. It also registers the remove button and the avatar for child clicks, which the
 * activity handles.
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

public class BlackNameAdapter extends BaseQuickAdapter<UserDetailInfo, BaseViewHolder> {

    private Context context;
    private List<UserDetailInfo> data;
    /**
     * Built once in the constructor and reused for every avatar load: center crop, the img_load
     * placeholder and full disk caching.
     */
    RequestOptions options;

    public BlackNameAdapter(Context context, int layoutResId, List<UserDetailInfo> data) {
        super(layoutResId, data);
        this.context=context;
        this.data=data;
        options = new RequestOptions()
                .centerCrop()
                .placeholder(context.getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailInfo item) {
        Glide.with(context).load(item.getPhoto()).apply(options).into((RoundedImageView) helper.getView(R.id.item_avatar));
        // setGone shows img_vip only when vip equals "1" and hides it in every other case.
        helper.setGone(R.id.img_vip, "1".equals(item.getVip()));
        helper.setText(R.id.tv_nike_name, item.getName());
        // Registering these ids routes their clicks to the activity's OnItemChildClickListener.
        helper.addOnClickListener(R.id.btn_remove);
        helper.addOnClickListener(R.id.item_avatar);
        // Example: age 25 and city Paris render as "25岁 / Paris".
        helper.setText(R.id.tv_info,item.getAge()+"岁 / "+item.getCity());
    }
}
