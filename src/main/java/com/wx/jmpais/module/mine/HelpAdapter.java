/*
 * Binds each Help row's name into the tv_question text view; BaseQuickAdapter inflates the given
 * layout and calls convert for each row.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.Help;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<Help, BaseViewHolder> {
    private Context context;
    private List<Help> data;

    public HelpAdapter(Context context, int layoutResId, List<Help> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Help item) {
        helper.setText(R.id.tv_question,item.getName());

    }


}
