/*
 * Renders each Guest as one comment line in a TextView, coloring names dark and the rest grey with
 * ForegroundColorSpan. The text takes one of two forms, depending on whether the comment replies
 * to someone. Span offsets are computed from the name lengths.
 */
package com.wx.jmpais.module.choiceness;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.Guest;

import java.util.List;

public class GuestAdapter extends BaseQuickAdapter<Guest, BaseViewHolder> {

    private Context context;
    private List<Guest> data;

    public GuestAdapter(Context context, int layoutResId, List<Guest> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Guest item) {
        ((TextView)helper.getView(R.id.tv_comment)).setText(getClickableSpan(item));
    }

    private SpannableString getClickableSpan(Guest data) {
        // TextUtils.isEmpty treats null and "" alike, so either one gives the plain form.
        // getName() is read for its length in both forms, so it must be non-null.
        if(TextUtils.isEmpty(data.getReplyname())){
            String s = data.getName()+":"+data.getContent();
            SpannableString string=new SpannableString(s);
            // The dark span covers the name plus the colon. For name "Ann" and content "hi", s is
            // "Ann:hi", the dark span is [0,4) and the grey span is [4,6).
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c363B45)), 0, data.getName().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c676971)), data.getName().length()+1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return string;
        }else{
            String s = data.getName()+" 回复 "+data.getReplyname()+":"+data.getContent();
            SpannableString string=new SpannableString(s);
            // The separator between the names is four characters (space, two characters, space),
            // hence the +4. For "Ann" replying to "Bo" with "hi", the spans are dark [0,3), grey
            // [3,7), dark [7,9), and grey [9,12) for the colon and content.
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c363B45)), 0, data.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c676971)), data.getName().length(), data.getName().length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c363B45)), data.getName().length()+4, data.getName().length()+4+data.getReplyname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c676971)), data.getName().length()+4+data.getReplyname().length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return string;
        }
    }
}
