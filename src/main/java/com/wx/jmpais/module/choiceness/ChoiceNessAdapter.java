/*
 * Binds each ChoiceNessItem to one row of a BaseQuickAdapter list. It loads the item's photo with
 * Glide, fills the name, age, role and city text, and shows or hides two badge images from string
 * flags. The Glide options are built once and shared by every row.
 */
package com.wx.jmpais.module.choiceness;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.ChoiceNessItem;

import java.util.List;

public class ChoiceNessAdapter extends BaseQuickAdapter<ChoiceNessItem, BaseViewHolder> {

    RequestOptions options;
    private Context context;
    private List<ChoiceNessItem> data;

    public ChoiceNessAdapter(Context context, int layoutResId, List<ChoiceNessItem> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        // Built once per adapter. Rows are center-cropped and show img_load until the photo
        // arrives, and DiskCacheStrategy.ALL keeps both the source and the transformed image on
        // disk.
        options = new RequestOptions().centerCrop().placeholder(context.getResources().getDrawable(R.drawable.img_load)).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceNessItem item) {
        Glide.with(context).load(item.getPhoto()).apply(options).into((ImageView) helper.getView(R.id.item_imageview));
        helper.setText(R.id.tv_nick_name,item.getName());
        helper.setText(R.id.tv_age,item.getAge()+"岁");
        helper.setText(R.id.tv_sex,item.getRole());
        helper.setText(R.id.tv_city,item.getCity());
        // setGone(id, true) makes the view visible, so each badge shows only when its flag is
        // exactly "1". Null or any other value hides it, and the constant-first equals cannot
        // throw on null.
        helper.setGone(R.id.img_vip,"1".equals(item.getVip()));
        helper.setGone(R.id.img_state,"1".equals(item.getOnline()));
    }
}
