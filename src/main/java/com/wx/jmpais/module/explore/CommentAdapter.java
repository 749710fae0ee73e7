/*
 * Binds each Guest comment to a list row. Glide loads the photo into the avatar with a placeholder
 * and full disk caching, and the name and add time fill their text views. The vip flag sets both
 * the badge's visibility and the nickname colour. The comment text comes from getClickableSpan,
 * which adds a coloured reply prefix when the guest replies to someone. Tapping the avatar or the
 * nickname opens UserDetailActivity with the guest's uid under "vuid".
 */
package com.wx.jmpais.module.explore;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.Guest;
import com.wx.jmpais.module.choiceness.UserDetailActivity;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<Guest, BaseViewHolder> {
    private List<Guest> data;
    private Context context;

    public CommentAdapter(Context context, int layout, List<Guest> data) {
        super(layout, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Guest item) {
        Glide.with(context).load(item.getPhoto()).apply(new RequestOptions().centerCrop().placeholder(context.getDrawable(R.drawable.img_load)).diskCacheStrategy(DiskCacheStrategy.ALL)).into((RoundedImageView) helper.getView(R.id.item_avatar));
        helper.setText(R.id.tv_nick_name, item.getName());
        helper.setText(R.id.tv_time, item.getAddtime());
        // The vip check compares against the string "1", so null or any other value counts as
        // non-VIP and takes the c363B45 colour below.
        helper.setGone(R.id.img_vip, "1".equals(item.getVip()));
        if ("1".equals(item.getVip())) {
            helper.setTextColor(R.id.tv_nick_name, context.getResources().getColor(R.color.cFF82D9));
        } else {
            helper.setTextColor(R.id.tv_nick_name, context.getResources().getColor(R.color.c363B45));
        }
        TextView tv_comment = (TextView) helper.getView(R.id.tv_comment);
        tv_comment.setText(getClickableSpan(item));


        // Listeners are set again on every bind so that a recycled row opens the profile of the
        // item it now shows, not the one it showed before.
        helper.getView(R.id.item_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserDetailActivity.class);
                intent.putExtra("vuid", item.getUid());
                context.startActivity(intent);
            }
        });
        helper.getView(R.id.tv_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserDetailActivity.class);
                intent.putExtra("vuid", item.getUid());
                context.startActivity(intent);
            }
        });

    }


    private SpannableString getClickableSpan(Guest guest) {
        // Without a reply or a reply name, the plain content is returned with no colour spans.
        if (guest.getReply() == null || guest.getReply().getRname() == null) {
            return new SpannableString(guest.getContent());
        }
        String con = "回复 " + guest.getReply().getRname() + ":" + guest.getContent();
        SpannableString sp = new SpannableString(con);

        // The prefix "回复 " is three characters and ":" is one more, so the name part ends at 4 +
        // name length. For rname "Tom", con is "回复 Tom:" plus the content, the first span covers 0
        // to 7 and the second covers 7 to the end.
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c676971)), 0,  4 + guest.getReply().getRname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c363B45)), 4 + guest.getReply().getRname().length(), con.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

        return sp;
    }

}
