/*
 * Loads one post and its comments, and lets the user comment, reply, like, follow the author or
 * likers, and delete or report the post. initView binds the bottom bar, wires the presenter to
 * this view and asks it for the post. The presenter answers through the ExploreDetailView
 * callbacks overridden below. getExploreDetailData builds the header and starts the comment paging
 * that getCommentData fills in. Each user action sends a map holding uid and token from APP to the
 * presenter, and its callback then updates exploreDetail and the views. The fields page,
 * tab_index, replyid and exploreDetail are shared between the handlers and the callbacks.
 */
package com.wx.jmpais.module.explore;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.assionhonty.lib.assninegridview.AssNineGridViewClickAdapter;
import com.assionhonty.lib.assninegridview.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.ExploreAction;
import com.wx.jmpais.entity.ExploreDetail;
import com.wx.jmpais.entity.Guest;
import com.wx.jmpais.entity.Zanlist;
import com.wx.jmpais.module.choiceness.GlideImageLoader;
import com.wx.jmpais.module.choiceness.UserDetailActivity;
import com.wx.jmpais.module.choiceness.VideoPlayActivity;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail screen for one post, identified by the "dyid" intent extra. It shows the post header,
 * then either its comments or its likers, and has a bottom bar for commenting and liking. Most
 * views are only bound once the detail response arrives, so handlers that touch exploreDetail or
 * the header views assume getExploreDetailData has already run; onClick takes only back before it.
 */
public class ExploreDetailActivity extends BaseMvpActivity<ExploreDetailPresenter> implements ExploreDetailView, View.OnClickListener {

    private ConstraintLayout root;
    private SmartRefreshLayout refresh;
    private ClassicsHeader header;
    private ClassicsFooter foot;
    private RecyclerView rv_choice_ness;
    private ImageView img_back;
    private TextView tv_title;
    private ImageView img_more;
    private EditText et_comment;
    private TableRow tab_to_comment;
    private Button btn_comment;
    private ImageView img_like_bottom;
    private TextView tv_like_bottom;
    private TableRow tab_to_like;
    /**
     * Created here but only usable once initView sets its mView, which is how its results come
     * back to this activity.
     */
    private ExploreDetailPresenter exploreDetailPresenter = new ExploreDetailPresenter();
    /**
     * Null until the first detail callback; most handlers and callbacks dereference it.
     */
    private ExploreDetail exploreDetail;
    /**
     * Inflated post header that sits above the comment rows; it also holds the tab bar and the
     * likers list.
     */
    private View view;
    private RoundedImageView item_avatar;
    private ImageView img_vip;
    private TextView tv_nick_name;
    private TextView tv_info;
    private TextView tv_time;
    private Button btn_gz;
    private AssNineGridView nine_image;
    private ImageView img_video;
    private ImageView img_play;
    private RelativeLayout rl_video;
    private TextView tv_content;
    private LinearLayout ll_content;
    private ImageView img_reviews;
    private TextView tv_reviews;
    private ImageView img_like;
    private TextView tv_like;
    private View view_comment;
    private LinearLayout ll_comment;
    private View view_like;
    private LinearLayout ll_like;
    private TableRow tab_bar;
    private RecyclerView rv_likes;
    /**
     * Rows bound to the comment adapter. The page-1 result replaces this reference and later pages
     * append to it.
     */
    private List<Guest> guests = new ArrayList<>();
    private CommentAdapter commentAdapter;
    LikesAdapter likesAdapter;
    /**
     * Comment page last requested. Page 1 replaces the list and any higher page appends to it.
     */
    private int page;
    /**
     * 0 selects the comments tab and any other value the likes tab; setBar reads it.
     */
    private int tab_index;
    /**
     * The popup currently shown, or null once closePopupWindow has dismissed it.
     */
    private PopupWindow pop;
    /**
     * Post id from the "dyid" intent extra. It is reused for comment paging and deletion.
     */
    private String dyid;
    private boolean isFirst;
    /**
     * Id of the comment being replied to. It is null for a plain comment and is cleared after each
     * successful send.
     */
    private String replyid;


    @Override
    protected void initView() {
        statusBarDarkFont(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Must be set before getData at the end of this method, or the detail response has no view
        // to reach.
        exploreDetailPresenter.mView = this;
        root = findViewById(R.id.root);
        refresh = findViewById(R.id.refresh);
        header = findViewById(R.id.header);
        foot = findViewById(R.id.foot);
        rv_choice_ness = findViewById(R.id.rv_choice_ness);
        img_back = findViewById(R.id.img_back);
        tv_title = findViewById(R.id.tv_title);
        img_more = findViewById(R.id.img_more);
        et_comment = findViewById(R.id.et_comment);
        tab_to_comment = findViewById(R.id.tab_to_comment);
        btn_comment = findViewById(R.id.btn_comment);
        img_like_bottom = findViewById(R.id.img_like_bottom);
        tv_like_bottom = findViewById(R.id.tv_like_bottom);
        tab_to_like = findViewById(R.id.tab_to_like);

        btn_comment.setOnClickListener(this);
        tab_to_like.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_more.setOnClickListener(this);
        img_more.setVisibility(View.VISIBLE);
        // Swaps the bottom bar between the send row and the like row, so only one action is
        // offered at a time.
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, typing "a" shows the send row and hides the like row. Deleting back
                // to empty text reverses this, and so does comment() clearing the field.
                if (charSequence.length() > 0) {
                    tab_to_comment.setVisibility(View.VISIBLE);
                    tab_to_like.setVisibility(View.GONE);
                } else {
                    tab_to_comment.setVisibility(View.GONE);
                    tab_to_like.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Pull-to-refresh and load-more stay off until setBar enables them on the comments tab
        // after the detail arrives.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getCommentData replace the list instead of appending to it.
                page = 1;
                getCommentList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 1 this requests page 2, whose rows getCommentData
                // appends.
                page += 1;
                getCommentList();
            }
        });

        getData();
    }

    /**
     * Called from getExploreDetailData after exploreDetail is set. It inflates the header, fills
     * it from the post, and builds both the comment adapter and the likers list.
     */
    private void initRecycleView() {
        view = LayoutInflater.from(this).inflate(R.layout.user_explore_head, null);
        item_avatar = view.findViewById(R.id.item_avatar);
        img_vip = view.findViewById(R.id.img_vip);
        tv_nick_name = view.findViewById(R.id.tv_nick_name);
        tv_info = view.findViewById(R.id.tv_info);
        tv_time = view.findViewById(R.id.tv_time);
        btn_gz = view.findViewById(R.id.btn_gz);
        nine_image = view.findViewById(R.id.nine_image);
        tv_content = view.findViewById(R.id.tv_content);
        ll_content = view.findViewById(R.id.ll_content);
        img_reviews = view.findViewById(R.id.img_reviews);
        tv_reviews = view.findViewById(R.id.tv_reviews);
        img_like = view.findViewById(R.id.img_like);
        tv_like = view.findViewById(R.id.tv_like);
        view_comment = view.findViewById(R.id.view_comment);
        ll_comment = view.findViewById(R.id.ll_comment);
        view_like = view.findViewById(R.id.view_like);
        ll_like = view.findViewById(R.id.ll_like);
        tab_bar = view.findViewById(R.id.tab_bar);
        rv_likes = view.findViewById(R.id.rv_likes);
        btn_gz.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        ll_like.setOnClickListener(this);
        img_video = view.findViewById(R.id.img_video);
        img_play = view.findViewById(R.id.img_play);
        rl_video = view.findViewById(R.id.rl_video);
        // The avatar and the nickname both open the author's profile, passing the author's id as
        // "vuid".
        item_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExploreDetailActivity.this, UserDetailActivity.class);
                intent.putExtra("vuid", exploreDetail.getUser().getId());
                startActivity(intent);
            }
        });
        tv_nick_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExploreDetailActivity.this, UserDetailActivity.class);
                intent.putExtra("vuid", exploreDetail.getUser().getId());
                startActivity(intent);
            }
        });
        Glide.with(this).load(exploreDetail.getUser().getPhoto()).apply(new RequestOptions().centerCrop().placeholder(getResources().getDrawable(R.drawable.img_load)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(item_avatar);
        tv_nick_name.setText(exploreDetail.getUser().getName());
        // For example, age 25 and a city name give "25岁 / " followed by that city name.
        tv_info.setText(exploreDetail.getUser().getAge() + "岁 / " + exploreDetail.getUser().getC_cityname());
        tv_time.setText(exploreDetail.getAddtime());
        // A vip value of "1" shows the badge and switches the nickname colour to cFF82D9; any
        // other value hides the badge.
        img_vip.setVisibility("1".equals(exploreDetail.getUser().getVip())?View.VISIBLE:View.GONE);
        tv_nick_name.setTextColor("1".equals(exploreDetail.getUser().getVip())?getResources().getColor(R.color.cFF82D9):getResources().getColor(R.color.c363B45));
        // An islike value of "1" means the current user already follows the author; btn_gz in
        // onClick reads the same flag.
        if ("1".equals(exploreDetail.getUser().getIslike())) {
            btn_gz.setText("已关注");
        } else {
            btn_gz.setText("关注");
        }
        // Images take priority. With a non-empty image list the grid shows and the video area
        // hides; otherwise the video area shows only when a video URL exists, and the grid hides
        // in both cases.
        if (exploreDetail.getImg() != null && exploreDetail.getImg().size() > 0) {
            nine_image.setVisibility(View.VISIBLE);
            rl_video.setVisibility(View.GONE);
            setNineImage(nine_image, exploreDetail.getImg());
        } else {
            if (!TextUtils.isEmpty(exploreDetail.getVideo())) {
                rl_video.setVisibility(View.VISIBLE);
                Glide.with(this).load(exploreDetail.getVideo_img()).apply(new RequestOptions().centerCrop().placeholder(getResources().getDrawable(R.drawable.img_load)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_video);
                img_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL is checked again at tap time, and an empty one gives a toast
                        // instead of opening the player.
                        if (TextUtils.isEmpty(exploreDetail.getVideo())) {
                            Toast.makeText(ExploreDetailActivity.this, "视频地址异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(ExploreDetailActivity.this, VideoPlayActivity.class);
                            intent.putExtra("videoUrl", exploreDetail.getVideo());
                            startActivity(intent);
                        }
                    }
                });
            } else {
                rl_video.setVisibility(View.GONE);
            }
            nine_image.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(exploreDetail.getContent())) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(exploreDetail.getContent());
        } else {
            tv_content.setVisibility(View.GONE);
        }
        tv_reviews.setText("评论" + exploreDetail.getComment());
        // The bottom like button starts from the post's iszan flag; zan() redraws the same three
        // views the same way after a toggle.
        if ("1".equals(exploreDetail.getIszan())) {
            tv_like_bottom.setTextColor(getResources().getColor(R.color.cFF1F3A));
            img_like_bottom.setBackground(getResources().getDrawable(R.mipmap.liked));
            tv_like_bottom.setText("已赞");
        } else {
            tv_like_bottom.setTextColor(getResources().getColor(R.color.c363B45));
            img_like_bottom.setBackground(getResources().getDrawable(R.mipmap.like));
            tv_like_bottom.setText("点赞");
        }
        tv_like.setText(exploreDetail.getLikes() + "赞");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_choice_ness.setLayoutManager(linearLayoutManager);
        // The adapter starts with the current guests list, which is empty until the first comment
        // page arrives.
        commentAdapter = new CommentAdapter(this, R.layout.item_comment, guests);
        rv_choice_ness.setAdapter(commentAdapter);
        // Because the header is added to the comment adapter, the post, the tab bar and the likers
        // list scroll together with the comments.
        commentAdapter.addHeaderView(view);
        // Tapping a comment turns the next send into a reply to that comment. comment() clears
        // replyid with the hint, so the next send is a plain comment again.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            replyid = guests.get(position).getId();
            et_comment.setHint("回复 " + guests.get(position).getName() + ":");
            et_comment.setFocusable(true);
            et_comment.setSelection(et_comment.getText().toString().length());
        });
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard for the comment field, using the implicit flag.
        inputManager.showSoftInput(et_comment, InputMethodManager.SHOW_IMPLICIT);

        // The likers list lives inside the header, so it is only visible while setBar shows it on
        // the likes tab.
        initLikesList(rv_likes, exploreDetail.getZanlist());
        // Each new detail starts on the comments tab, and setBar enables refresh and load-more for
        // it.
        tab_index = 0;
        setBar();
    }

    /**
     * The listener reads the same zanlist object that the adapter shows, so rows updated by gz and
     * gzCancel match what it reads next.
     */
    private void initLikesList(RecyclerView recyclerView, List<Zanlist> zanlist) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        likesAdapter = new LikesAdapter(this, R.layout.like_item, zanlist);
        recyclerView.setAdapter(likesAdapter);

        likesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button inside a row is handled. The row position goes to the
                // presenter so that gz or gzCancel can update that same row.
                if (view.getId() == R.id.btn_gz) {
                    if ("1".equals(zanlist.get(position).getIslike())) {
                      HashMap<String, Object> map = new HashMap<>();
                        map.put("uid", APP.getUid());
                        map.put("token", APP.getToken());
                        map.put("buid", zanlist.get(position).getId());
                        exploreDetailPresenter.gzCancel(map, position);
                    } else {
                      HashMap<String, Object> map = new HashMap<>();
                        map.put("uid", APP.getUid());
                        map.put("token", APP.getToken());
                        map.put("buid", zanlist.get(position).getId());
                        exploreDetailPresenter.gz(map, position);
                    }
                }
            }
        });
    }

    /**
     * Sets the grid's image loader through a static setter, then binds the URLs.
     */
    private void setNineImage(AssNineGridView nineGridView, List<String> list) {
        //设置图片加载器
        AssNineGridView.setImageLoader(new GlideImageLoader());
        //设置图片适配器
        setNineGridViewClickAdapterData(nineGridView, list);
        //监听滑动冲突
        nineGridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves each touch unconsumed, so the grid's own and its parents'
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * 为九宫格设置可点击预览的图片适配器
     *
     * @param nineGridView
     * @param list
     */
    private void setNineGridViewClickAdapterData(AssNineGridView nineGridView, List<String> list) {
        AssNineGridViewClickAdapter assNineGridViewClickAdapter = new AssNineGridViewClickAdapter(this, getImageInfo(list));
        nineGridView.setAdapter(assNineGridViewClickAdapter);
    }

    /**
     * 把图片地址转换为预览用的图片信息
     *
     * @param list
     */
    private List<ImageInfo> getImageInfo(List<String> list) {
        List<ImageInfo> imageInfo = new ArrayList<>();
        for (String url : list) {
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(url);// 原图
            info.setThumbnailUrl(url);// 缩略图
            imageInfo.add(info);
        }
        return imageInfo;
    }

    /**
     * Reads the post id and requests the detail; getExploreDetailData receives the answer.
     */
    private void getData() {
        dyid = getIntent().getStringExtra("dyid");
        HashMap<String, Object> map = new HashMap<>();
        map.put("dyid", dyid);
        map.put("uid", APP.getUid());
        map.put("token", APP.getToken());
        exploreDetailPresenter.getExploreDetailData(map);
    }

    /**
     * Shared click handler for the bottom bar, the title bar and the header views bound in
     * initRecycleView.
     */
    @Override
    public void onClick(View view) {
        // The more menu, send and like read the detail, so until it has answered only back works.
        if (exploreDetail == null && view.getId() != R.id.img_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_more:
                showPop();
                break;
            case R.id.img_back:
                finish();
                break;
            // Tab switches only change tab_index and redraw; no request is made.
            case R.id.ll_like:
                tab_index = 1;
                setBar();
                break;
            case R.id.ll_comment:
                tab_index = 0;
                setBar();
                break;
            case R.id.btn_gz:
                // Position -1 tells the gz or gzCancel callback to update the author button rather
                // than a liker row.
                if ("1".equals(exploreDetail.getUser().getIslike())) {
                  HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", APP.getUid());
                    map.put("token", APP.getToken());
                    map.put("buid", exploreDetail.getUser().getId());
                    exploreDetailPresenter.gzCancel(map, -1);
                } else {
                  HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", APP.getUid());
                    map.put("token", APP.getToken());
                    map.put("buid", exploreDetail.getUser().getId());
                    exploreDetailPresenter.gz(map, -1);
                }
                break;
            case R.id.btn_comment:
              // The text is sent as typed, and a send only happens from the send row, which the
              // text watcher shows only for non-empty text.
              HashMap<String, Object> comment = new HashMap<>();
                comment.put("uid", APP.getUid());
                comment.put("token", APP.getToken());
                comment.put("dyid", exploreDetail.getId());
                comment.put("content", et_comment.getText().toString());
                // A replyid is set only after a comment row was tapped; otherwise the key is left
                // out and a plain comment is sent.
                if (!TextUtils.isEmpty(replyid)) {
                    comment.put("replyid", replyid);
                }
                page = 1;
                exploreDetailPresenter.comment(comment);
                break;
            // The same zan request is sent to like and to unlike; the zan() callback decides the
            // direction from the local iszan flag.
            case R.id.tab_to_like:
              HashMap<String, Object> map = new HashMap<>();
                map.put("uid", APP.getUid());
                map.put("token", APP.getToken());
                map.put("dyid", exploreDetail.getId());
                exploreDetailPresenter.zan(map);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explore_detail;
    }

    /**
     * Builds a bottom popup with one action and a cancel option, and dims the window while it is
     * open.
     */
    private void showPop() {
        View contentView = View.inflate(this, R.layout.layout_bottom_dialog3, null);
        TextView one = (TextView) contentView.findViewById(R.id.tv_one);
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        // The post's author is the current user when its id equals APP.getUid(); that user gets
        // delete, and anyone else gets report.
        if (exploreDetail.getUser().getId().equals(APP.getUid())) {
            one.setText("删除");
            one.setTextColor(getResources().getColor(R.color.cFF1F3A));
        } else {
            one.setText("举报");
            one.setTextColor(getResources().getColor(R.color.c333333));
        }

        //创建底部弹窗
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹窗外可点击
        pop.setBackgroundDrawable(new ColorDrawable(0x0000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);//点击返回 就关闭弹窗 就需要获取外部焦点
        //设置背景颜色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to half opacity. onDismiss below puts it back to 1, however the popup
        // closes.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //关闭该弹窗的 还原背景颜色
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        //设置动画  
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //设置点击事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_one:
                        // Delete sends the intent's dyid to the presenter, and delExplore()
                        // finishes on success. Report opens CommitExploreActivity with the
                        // author's id as "buid".
                        if (exploreDetail.getUser().getId().equals(APP.getUid())) {
                          HashMap<String, Object> map = new HashMap<>();
                            map.put("uid", APP.getUid());
                            map.put("token", APP.getToken());
                            map.put("dyid", dyid);
                            exploreDetailPresenter.delExplore(map);
                        } else {
                            Intent intent = new Intent(ExploreDetailActivity.this, CommitExploreActivity.class);
                            intent.putExtra("buid", exploreDetail.getUser().getId());
                            startActivity(intent);
                        }
                        break;
                }
                // Both options close the popup; cancel matches no case above, so this call is all
                // it does.
                closePopupWindow();
            }
        };
        one.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
    }

    public void closePopupWindow() {
        //关闭弹窗
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            // Clearing the reference makes later calls a no-op until showPop creates a new popup.
            pop = null;
        }
    }

    /**
     * Redraws the tab bar for tab_index and shows or hides the comment rows and the likers list,
     * and turns paging on only for comments.
     */
    private void setBar() {
        if (tab_index == 0) {
            tv_reviews.setTextColor(getResources().getColor(R.color.c9058C0));
            tv_like.setTextColor(getResources().getColor(R.color.cA3A8AF));
            img_reviews.setBackground(getResources().getDrawable(R.mipmap.reviews_light));
            img_like.setBackground(getResources().getDrawable(R.mipmap.like_gray));
            view_comment.setVisibility(View.VISIBLE);
            view_like.setVisibility(View.INVISIBLE);
            rv_likes.setVisibility(View.GONE);
            // Rebinds the kept guests list, so returning to comments needs no request.
            commentAdapter.setNewData(guests);
            refresh.setEnableLoadMore(true);
            refresh.setEnableRefresh(true);
        } else {
            refresh.setEnableLoadMore(false);
            refresh.setEnableRefresh(false);
            tv_reviews.setTextColor(getResources().getColor(R.color.cA3A8AF));
            tv_like.setTextColor(getResources().getColor(R.color.c9058C0));
            img_reviews.setBackground(getResources().getDrawable(R.mipmap.reviews_gray));
            img_like.setBackground(getResources().getDrawable(R.mipmap.like_blue));
            view_comment.setVisibility(View.INVISIBLE);
            view_like.setVisibility(View.VISIBLE);
            rv_likes.setVisibility(View.VISIBLE);
            // An empty list leaves only the header in the comment adapter, so the likers list
            // appears without comment rows below it.
            commentAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void getExploreDetailData(ExploreDetail exploreDetail) {
        // Must be stored before initRecycleView, which reads it throughout.
        this.exploreDetail = exploreDetail;
        initRecycleView();
        page = 1;
        getCommentList();
    }

    /**
     * Requests the comments page held in page for the intent's dyid; getCommentData receives it.
     */
    private void getCommentList() {
      HashMap<String, Object> comment = new HashMap<>();
        comment.put("dyid", dyid);
        comment.put("uid", APP.getUid());
        comment.put("token", APP.getToken());
        comment.put("page", page);
        exploreDetailPresenter.getCommentData(comment);
    }

    /**
     * Page 1 replaces the list and later pages append, and the footer and load-more state follow
     * whether the result was empty.
     */
    @Override
    public void getCommentData(List<Guest> guests) {
        if (page == 1) {
            this.guests = guests;
            // A null or empty first page shows the end-of-list footer text and turns load-more
            // off.
            if (guests == null || guests.size() == 0) {
                refresh.setNoMoreData(true);
                refresh.setEnableLoadMore(false);
                foot.getTitleText().setText("-- 到底线啦 --");
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        } else {
            if (guests != null) {
                // For example, a second page of 10 rows after a first page of 10 leaves 20 rows.
                this.guests.addAll(guests);
            }
            if (guests == null || guests.size() == 0) {
                refresh.setNoMoreData(true);
                foot.getTitleText().setText("-- 到底线啦 --");
                refresh.setEnableLoadMore(true);
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        }
        // Both indicators are finished because either the pull or the load-more could have started
        // this request.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        if (isFirst) {
            isFirst = false;
            refresh.setEnableLoadMore(false);
            refresh.setEnableRefresh(false);
        } else {
            // The adapter is rebound to the field, which now holds the replaced or extended list.
            commentAdapter.setNewData(this.guests);
        }
    }

    @Override
    public void gzCancel(int position) {
        // -1 targets the author follow button. Otherwise position is a row of the likers list, and
        // the row is updated in the shared Zanlist list and then rebound.
        if (position == -1) {
            btn_gz.setText("关注");
            exploreDetail.getUser().setIslike("0");
        } else {
            exploreDetail.getZanlist().get(position).setIslike("0");
            likesAdapter.setNewData(exploreDetail.getZanlist());
        }
    }

    /**
     * Mirror of gzCancel: -1 marks the author as followed, and any other value marks that liker
     * row.
     */
    @Override
    public void gz(int position) {

        if (position == -1) {
            btn_gz.setText("已关注");
            exploreDetail.getUser().setIslike("1");
        } else {
            exploreDetail.getZanlist().get(position).setIslike("1");
            likesAdapter.setNewData(exploreDetail.getZanlist());
        }
    }

    /**
     * Runs after a successful zan request and flips the local like state. For example, with iszan
     * "0" and likes "12", it becomes "1" and "13", and the bottom button turns to 已赞 while the
     * header reads "13赞". likes must parse as an integer.
     */
    @Override
    public void zan() {
        if ("1".equals(exploreDetail.getIszan())) {
            exploreDetail.setIszan("0");
            exploreDetail.setLikes("" + (Integer.valueOf(exploreDetail.getLikes()) - 1));
        } else {
            exploreDetail.setIszan("1");
            exploreDetail.setLikes("" + (Integer.valueOf(exploreDetail.getLikes()) + 1));
        }
        if ("1".equals(exploreDetail.getIszan())) {
            tv_like_bottom.setTextColor(getResources().getColor(R.color.cFF1F3A));
            img_like_bottom.setBackground(getResources().getDrawable(R.mipmap.liked));
            tv_like_bottom.setText("已赞");
        } else {
            tv_like_bottom.setTextColor(getResources().getColor(R.color.c363B45));
            img_like_bottom.setBackground(getResources().getDrawable(R.mipmap.like));
            tv_like_bottom.setText("点赞");
        }
        tv_like.setText(exploreDetail.getLikes() + "赞");
    }

    @Override
    public void comment() {
        // Clearing the text makes the text watcher show the like row again in place of the send
        // row.
        et_comment.setText("");
        et_comment.setHint("添加评论");
        replyid = null;
        // The comments tab is shown again (a send from the likes tab too), and the reload uses the
        // current page, which onClick set to 1 before sending, so the list is replaced.
        tab_index = 0;
        setBar();
        getCommentList();
    }

    @Override
    public void delExplore() {
        showShort("删除成功");
        // Posts a "del" action with this post's id on the default EventBus, so its subscribers can
        // drop the post, and then closes this screen.
        ExploreAction action = new ExploreAction();
        action.setAction("del");
        action.setDel_id(dyid);
        EventBus.getDefault().post(action);
        finish();
    }
}
