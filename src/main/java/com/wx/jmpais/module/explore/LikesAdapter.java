/*
 * Binds each liked-user entry to a list row: avatar, nickname, time, a VIP marker and a follow
 * button. BaseQuickAdapter calls convert once for each bound row. The row's follow button reports
 * back to the adapter's child-click listener, while its avatar and name open the user's detail
 * screen.
 */
package com.wx.jmpais.module.explore;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.Zanlist;
import com.wx.jmpais.module.choiceness.UserDetailActivity;

import java.util.List;

public class LikesAdapter extends BaseQuickAdapter<Zanlist, BaseViewHolder> {

    private Context context;
    private List<Zanlist> data;

    public LikesAdapter(Context context, int layoutResId, List<Zanlist> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Zanlist item) {

        // Center crop fills the round avatar, the placeholder shows until the image arrives, and
        // ALL caches both the fetched image and the resized one on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(context.getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(item.getZimg()).apply(options).into((RoundedImageView) helper.getView(R.id.item_avatar));


        helper.setText(R.id.tv_nick_name, item.getName());
        helper.setText(R.id.tv_time, item.getAddtime());
        //判断是否是vip
        helper.setGone(R.id.img_vip, "1".equals(item.getVip()));

        // Names of VIP rows ("1") get a distinct colour; any other value, null included, gets the
        // default colour.
        helper.setTextColor(R.id.tv_nick_name, "1".equals(item.getVip()) ? context.getResources().getColor(R.color.cFF82D9) : context.getResources().getColor(R.color.c363B45));

        // The follow button is only registered for the adapter's child-click callback, so the
        // follow action is handled by whoever listens there; the text below only reflects
        // getIslike().
        helper.addOnClickListener(R.id.btn_gz);
        //判断是否已经关注
        if ("1".equals(item.getIslike()))
            helper.setText(R.id.btn_gz, "已关注");
        else
            helper.setText(R.id.btn_gz, "关注");


        // Listeners are set again on every bind, so a recycled row always opens the detail screen
        // of the item it now shows, passed as "vuid".
        helper.getView(R.id.item_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserDetailActivity.class);
                intent.putExtra("vuid", item.getId());
                context.startActivity(intent);
            }
        });

        helper.getView(R.id.tv_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserDetailActivity.class);
                intent.putExtra("vuid", item.getId());
                context.startActivity(intent);
            }
        });
    }
}
