/*
 * Binds UserExplore rows for a RecyclerView, each row using one of two blocks in the same item
 * view. When a row carries a UserDetailInfo, only the profile block is shown and filled with that
 * info and its tag labels. Otherwise the post block is shown with avatar, name, images or video,
 * text, comments and like state. Taps on avatar and name open UserDetailActivity unless the
 * adapter was built with isUserDetail set, while the follow and like views are registered as child
 * clicks for the adapter's owner to handle. setLikeStatus rewrites the follow flag on every row
 * and redraws the list.
 */
package com.wx.jmpais.module.choiceness;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.assionhonty.lib.assninegridview.AssNineGridViewClickAdapter;
import com.assionhonty.lib.assninegridview.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wx.jmpais.R;
import com.wx.jmpais.entity.Guest;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.entity.UserExplore;
import com.wx.jmpais.view.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class UserExploreAdapter extends BaseQuickAdapter<UserExplore, BaseViewHolder> {
    private Context context;
    /**
     * Glide options shared by the avatar and video cover loads: center crop, the img_load
     * placeholder while loading, and disk caching of both source and transformed images.
     */
    RequestOptions options;
    private List<UserExplore> data;
    /**
     * When true, avatar and name taps do nothing, so no further detail screen is opened from this
     * list.
     */
    private boolean isUserDetail = false;

    /**
     * res is the item layout id handed to BaseQuickAdapter; it must contain both the
     * user_detail_item and item_user_explore blocks, since convert switches between them.
     */
    public UserExploreAdapter(Context context, int res, List<UserExplore> data, boolean isUserDetail) {
        super(res, data);
        this.context = context;
        this.isUserDetail = isUserDetail;
        this.data = data;
        options = new RequestOptions()
                .centerCrop()
                .placeholder(context.getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserExplore item) {
        UserDetailInfo userDetailInfo = item.getUserDetailInfo();
        // In BaseQuickAdapter, setGone(id, true) makes a view visible and false sets it to GONE,
        // so exactly one of the two blocks shows for any row.
        if (userDetailInfo != null) {
            helper.setGone(R.id.user_detail_item, true);
            helper.setGone(R.id.item_user_explore, false);
            helper.setText(R.id.tv_id, item.getUserDetailInfo().getUid());
            helper.setText(R.id.tv_role, item.getUserDetailInfo().getRole());
            // Units are appended here: an age of 25 shows as 25岁, a height of 180 as 180cm, a
            // weight of 70 as 70kg.
            helper.setText(R.id.tv_age, item.getUserDetailInfo().getAge() + "岁");
            helper.setText(R.id.tv_height, item.getUserDetailInfo().getHeight() + "cm");
            helper.setText(R.id.tv_sx, item.getUserDetailInfo().getZodiac_sign());
            helper.setText(R.id.tv_weight, item.getUserDetailInfo().getWeight() + "kg");
            helper.setText(R.id.tv_xz, item.getUserDetailInfo().getConstellation());
            helper.setText(R.id.tv_tx, item.getUserDetailInfo().getShape());
            helper.setText(R.id.tv_qgzk, item.getUserDetailInfo().getEmotion());
            helper.setText(R.id.tv_look_for, item.getUserDetailInfo().getSeek());
            helper.setText(R.id.tv_md, item.getUserDetailInfo().getPurpose());
            helper.setText(R.id.tv_cg, item.getUserDetailInfo().getCome_out());
            // getLabel() must not be null. The flow layout is emptied first, as a redraw binds the
            // same row again; each label is then inflated into its own tag view and added.
            ((FlowTagLayout) helper.getView(R.id.flowTagLayout)).removeAllViews();
            // Labels keep their list order; each TextView is inflated with a null parent, so it
            // takes the flow layout's default layout params when added.
            for (int i = 0; i < item.getUserDetailInfo().getLabel().size(); i++) {
                TextView mTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_text,
                        null);
                mTextView.setText(item.getUserDetailInfo().getLabel().get(i));
                FlowTagLayout mOriginFlowLayout = helper.getView(R.id.flowTagLayout);
                mOriginFlowLayout.addView(mTextView);
            }

            helper.setText(R.id.tv_gx, item.getUserDetailInfo().getInfo());
        } else {
            helper.setGone(R.id.user_detail_item, false);
            helper.setGone(R.id.item_user_explore, true);
            Glide.with(context)
                    .load(item.getPhoto())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.item_avatar));
            helper.setText(R.id.tv_nick_name, item.getName());
            helper.setText(R.id.tv_info, item.getAge() + "岁 / " + item.getC_cityname());
            helper.setText(R.id.tv_time, item.getAddtime());
            // The VIP badge shows only for the string "1"; any other value, null included, hides
            // it and picks the plain name color on the next line.
            helper.setGone(R.id.img_vip, "1".equals(item.getVip()));
            helper.setTextColor(R.id.tv_nick_name, "1".equals(item.getVip()) ? context.getResources().getColor(R.color.cFF82D9) : context.getResources().getColor(R.color.c363B45));
            // Listeners are set again on every bind, so a tap reads the item of the current row,
            // not one bound earlier to this recycled view.
            helper.getView(R.id.item_avatar).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isUserDetail) {
                                Intent mIntent = new Intent(context, UserDetailActivity.class);
                                mIntent.putExtra("vuid", item.getUid());
                                context.startActivity(mIntent);
                            }


                        }
                    }
            );

            helper.getView(R.id.tv_nick_name).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isUserDetail) {
                                Intent mIntent = new Intent(context, UserDetailActivity.class);
                                mIntent.putExtra("vuid", item.getUid());
                                context.startActivity(mIntent);
                            }
                        }
                    }
            );
            // Follow button text comes from islike, which setLikeStatus can overwrite for all rows
            // at once.
            if ("1".equals(item.getIslike())) {
                helper.setText(R.id.btn_gz, "已关注");
            } else {
                helper.setText(R.id.btn_gz, "关注");
            }
            // Registered as a child click, so BaseQuickAdapter reports the tap to its
            // OnItemChildClickListener instead of handling it here.
            helper.addOnClickListener(R.id.btn_gz);


            // A non-empty image list wins over a video: if both are present, only the nine-grid
            // shows and the video block stays hidden.
            if (item.getImg() != null && item.getImg().size() > 0) {//多张图片
                helper.setGone(R.id.nine_image, true);
                setNineImage((AssNineGridView) helper.getView(R.id.nine_image), item.getImg());
                helper.setGone(R.id.rl_video, false);
            } else if (!TextUtils.isEmpty(item.getVideo())) {//视频
                helper.setGone(R.id.rl_video, true);
                Glide.with(context)
                        .load(item.getVideo_img())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.img_video));
                helper.getView(R.id.img_play).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The video field is read again when the play icon is tapped, and
                                // an empty value shows a toast instead of starting
                                // VideoPlayActivity.
                                if (TextUtils.isEmpty(item.getVideo())) {
                                    Toast.makeText(context, "视频地址异常", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent mIntent = new Intent(context, VideoPlayActivity.class);
                                mIntent.putExtra("videoUrl", item.getVideo());
                                context.startActivity(mIntent);

                            }
                        }
                );
                helper.setGone(R.id.nine_image, false);
            } else {//没有图片和视频
                helper.setGone(R.id.rl_video, false);
                helper.setGone(R.id.nine_image, false);
            }

            if (!TextUtils.isEmpty(item.getContent())) {//内容
                helper.setGone(R.id.tv_content, true);
                helper.setText(R.id.tv_content, item.getContent());
            } else {
                helper.setGone(R.id.tv_content, false);
            }

            helper.setText(R.id.tv_reviews, "评论" + item.getComment());
            // getComment() must be a numeric string, because Integer.valueOf throws
            // NumberFormatException for null or non-numeric text; a count of 0 hides the comment
            // list even if guestlist has entries.
            if (Integer.valueOf(item.getComment()) > 0) {
                helper.setGone(R.id.rv_comment, true);
                initComment((RecyclerView) helper.getView(R.id.rv_comment), item.getGuestlist());
            } else {
                helper.setGone(R.id.rv_comment, false);
            }


            // Like state comes from iszan equal to "1", which gives red text and the liked icon;
            // any other value gets the dark text color and the like icon.
            if ("1".equals(item.getIszan())) {
                ((TextView) helper.getView(R.id.tv_like)).setTextColor(context.getResources().getColor(R.color.cFF1F3A));
                ((ImageView) helper.getView(R.id.img_like)).setBackground(context.getResources().getDrawable(R.mipmap.liked));
            } else {
                ((TextView) helper.getView(R.id.tv_like)).setTextColor(context.getResources().getColor(R.color.c363B45));
                ((ImageView) helper.getView(R.id.img_like)).setBackground(context.getResources().getDrawable(R.mipmap.like));
            }

            helper.setText(R.id.tv_like, item.getLikes() + "赞");
            // Both the count text and the icon are child clicks, so a tap on either reaches the
            // owner's listener.
            helper.addOnClickListener(R.id.tv_like);
            helper.addOnClickListener(R.id.img_like);
        }
    }

    /**
     * A new LinearLayoutManager and GuestAdapter are attached each time a row is bound, replacing
     * whatever the recycled view held.
     */
    private void initComment(RecyclerView mRecyclerView, List<Guest> data) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(new GuestAdapter(context, R.layout.comment_text, data));
    }


    /**
     * Sets the grid's image loader through a static setter on every call, then wraps the URLs as
     * ImageInfo and gives the grid a click adapter built on them.
     */
    private void setNineImage(AssNineGridView nineImageView, List<String> imageUrlList) {
        //设置imageLoader
        AssNineGridView.setImageLoader(new GlideImageLoader());
        List<ImageInfo> imageInfoList = getImageInfo(imageUrlList);
        AssNineGridViewClickAdapter mAssNineGridViewClickAdapter = new AssNineGridViewClickAdapter(context, imageInfoList);
        nineImageView.setAdapter(mAssNineGridViewClickAdapter);
    }

    /**
     * Each URL is used as both thumbnail and full-size image; the output keeps the input order,
     * and an empty input gives an empty list.
     */
    private List<ImageInfo> getImageInfo(List<String> imageUrlList) {
        List<ImageInfo> infoList = new ArrayList<>();
        for (String string : imageUrlList) {
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(string);
            info.setThumbnailUrl(string);
            infoList.add(info);
        }
        return infoList;
    }

    /**
     * Example: setLikeStatus(1) stores "1" in every row's islike, so after notifyDataSetChanged
     * each post shows 已关注; 0 stores "0" and each shows 关注. With null or empty data, nothing is
     * written or redrawn.
     */
    public void setLikeStatus(int likeStatus) {
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setIslike(likeStatus + "");
            }
            notifyDataSetChanged();
        }
    }
}
