/*
 * Binds each Vip price tier to a row showing its name, total price and unit price per unit label.
 * Tiers that carry an abbreviation tag get the first-style backgrounds and the tag label, and the
 * rest get the other-style backgrounds.
 */
package com.wx.jmpais.module.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.Vip;

import java.util.List;

public class PlusVipPriceAdapter extends BaseQuickAdapter<Vip, BaseViewHolder> {
    private Context context;
    private List<Vip> data;

    public PlusVipPriceAdapter(Context context, int layoutResId, @Nullable List<Vip> data) {
        super(layoutResId, data);
        this.context=context;
        this.data=data;
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, Vip item) {
        // Both branches set tv_info visibility and both backgrounds, so a recycled row never keeps
        // the styling of the tier it showed before.
        if (!TextUtils.isEmpty(item.getAbbreviation1())){
            holder.setGone(R.id.tv_info,true);
            holder.setText(R.id.tv_info,item.getAbbreviation1());
            holder.getView(R.id.tab_buy).setBackground(context.getResources().getDrawable(R.drawable.vip_first_btn_bg));
            holder.getView(R.id.tab_item).setBackground(context.getResources().getDrawable(R.drawable.vip_first_bg));
        }else{
            holder.setGone(R.id.tv_info,false);
            holder.getView(R.id.tab_buy).setBackground(context.getResources().getDrawable(R.drawable.vip_other_btn_bg));
            holder.getView(R.id.tab_item).setBackground(context.getResources().getDrawable(R.drawable.vip_other_bg));
        }
        holder.setText(R.id.tv_time,item.getName());
        // Prefixes the total with the label 总计, so a total of 90 reads 总计90.
        holder.setText(R.id.tv_total_price,"总计"+item.getTotalprice());
        // Joins unit price and company with a slash, so uprice 30 and company 月 give 30/月.
        holder.setText(R.id.tv_price,item.getUprice()+"/"+item.getCompany());
    }
}
