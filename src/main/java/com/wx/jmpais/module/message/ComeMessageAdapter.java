/*
 * Binds each DyMessage to a notification row: the sender's avatar, the post image, a VIP badge,
 * the name and a two-colour reply line. Both images are loaded through Glide with centre crop, a
 * loading placeholder and full disk caching. The reply line is built by getClickableSpan, which
 * colours a fixed prefix and the message content differently.
 */
package com.wx.jmpais.module.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.DyMessage;

import java.util.List;

public class ComeMessageAdapter extends BaseQuickAdapter<DyMessage, BaseViewHolder> {
    private Context context;
    private List<DyMessage> data;

    public ComeMessageAdapter(Context context, int layoutResId, List<DyMessage> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DyMessage item) {
        Glide.with(context).load(item.getPhoto()).apply(new RequestOptions()
                .centerCrop()
                .placeholder(context.getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into((RoundedImageView) helper.getView(R.id.item_avatar));
        Glide.with(context).load(item.getImg()).apply(new RequestOptions()
                .centerCrop()
                .placeholder(context.getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into((ImageView) helper.getView(R.id.img));
        // The badge visibility depends on whether vip is exactly "1"; equals is called on the
        // literal, so a null vip counts as not "1".
        helper.setGone(R.id.img_vip, "1".equals(item.getVip()));
        helper.setText(R.id.tv_nike_name, item.getName());
        TextView textView = helper.getView(R.id.tv_info);
        textView.setText(getClickableSpan(item));
    }

    private SpannableString getClickableSpan(DyMessage item) {
        SpannableString spanString;
        // The prefix "回复 :" is four characters long, which is why the first span ends at index 4.
        String text = "回复 :" + item.getContent();
        spanString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.c676971));
        // For content "hi" the text is six characters: indices 0 to 4 take the first colour and 4
        // to 6 the second.
        spanString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(context.getResources().getColor(R.color.c363B45));
        // The second span runs to the end of the whole text, so it covers all of the content
        // whatever its length.
        spanString.setSpan(span2, 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
