/*
 * Shows another user's profile as one scrolling list. A header holds the avatar, name, stats, a
 * follow button and two tabs. The adapter below it shows either a one-item list wrapping the
 * profile (details tab) or the user's paged posts (posts tab). initView wires views and listeners,
 * then getData asks UserDetailPresenter for the profile and for the first page of posts. The
 * presenter answers through the UserDetailView callbacks, which fill the fields userDetailInfo,
 * userExplores and page and then redraw. When IS_LOGIN was false at startup, login-only actions
 * open a blurred overlay with a phone field, whose submit checks the number and routes to login or
 * sign-up.
 */
package com.wx.jmpais.module.choiceness;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.north.light.libpicblur.LibPicBlurCusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.common.ActivityManager;
import com.wx.jmpais.entity.CheckTel;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.entity.UserExplore;
import com.wx.jmpais.module.explore.CommitExploreActivity;
import com.wx.jmpais.module.explore.ExploreDetailActivity;
import com.wx.jmpais.module.login.LoginActivity;
import com.wx.jmpais.module.login.SingInActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the presenter's view and the single click listener for the toolbar, header, tabs
 * and login overlay; onClick dispatches on the clicked view's id.
 */
public class UserDetailActivity extends BaseMvpActivity<UserDetailPresenter> implements UserDetailView, View.OnClickListener {

    private ConstraintLayout root;
    private SmartRefreshLayout refresh;
    private ClassicsHeader header;
    private ClassicsFooter foot;
    private RecyclerView rv_choice_ness;
    private ImageView img_back, img_more,img_chat;

    /**
     * Created with the activity; initView assigns its mView before any request is sent, so every
     * response is delivered to this activity's callbacks.
     */
    private UserDetailPresenter userDetailPresenter = new UserDetailPresenter();

    private UserExploreAdapter userExploreAdapter;
    /**
     * Posts shown on the posts tab. getUserExploreData replaces it when page is 1 and appends to
     * it on later pages; it stays null until the first page answers.
     */
    private List<UserExplore> userExplores;
    /**
     * One-based page number sent with each posts request. getData and pull-to-refresh reset it to
     * 1, and load-more increments it before requesting.
     */
    private int page;
    /**
     * True only while the first posts response is pending. That response is stored but not
     * displayed, because the screen opens on the details tab.
     */
    private boolean isFirst;
    //头部布局
    private View view;
    private ImageView item_imageview, img_state;
    private TextView tv_nick_name;
    private ImageView img_vip;
    private TextView tv_info;
    private ImageView img_city;
    private TextView tv_city;
    private Button btn_gz;
    private TextView tv_detail;
    private View view_detail;
    private LinearLayout ll_detail;
    private TextView tv_explore;
    private View view_explore;
    private LinearLayout ll_explore;

    private UserDetailInfo userDetailInfo;
    private int tab_index;// 0==个人信息   1==发布
    private PopupWindow pop;

    /**
     * One-element list wrapping the profile, so the details tab can reuse the posts adapter;
     * rebuilt on each profile response.
     */
    private List<UserExplore> userDetailInfos;

    private View ll_view;

    private LibPicBlurCusView blurV;

    private EditText et_phone;

    private ImageView img_del;

    private Button btn_go;

    private TextView tv_title;

    private TextView tv_back;

    private LinearLayout ll_quit;
    private FrameLayout fl_login;

    /**
     * Read once from preferences in initView; nothing in this class changes it afterwards.
     */
    private boolean isLogin;

    /**
     * Id of the user being viewed, taken from the "vuid" intent extra and sent with both the
     * profile and the posts requests.
     */
    private String vuid;

    /**
     * Request code used when the menu's report entry starts CommitExploreActivity for a result.
     */
    private int JuBaoRequestCode = 10001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initView() {

        // Dark status-bar icons are needed because the next line paints the bar white.
        statusBarDarkFont(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));

        isLogin = SharePreferenceUtil.getBoolean("IS_LOGIN", false);

        // Must precede getData below, since the requests fired there report back through mView.
        userDetailPresenter.mView = this;

        root = findViewById(R.id.root);
        refresh = findViewById(R.id.refresh);
        header = findViewById(R.id.header);
        foot = findViewById(R.id.foot);
        rv_choice_ness = findViewById(R.id.rv_choice_ness);
        img_back = findViewById(R.id.img_back);
        tv_title = findViewById(R.id.tv_title);
        img_more = findViewById(R.id.img_more);
        img_chat = findViewById(R.id.img_chat);
        ll_view = findViewById(R.id.ll_view);
        blurV = findViewById(R.id.blurV);
        et_phone = findViewById(R.id.et_phone);
        img_del = findViewById(R.id.img_del);
        btn_go = findViewById(R.id.btn_go);
        tv_back = findViewById(R.id.tv_back);
        ll_quit = findViewById(R.id.ll_quit);
        fl_login = findViewById(R.id.fl_login);

        img_del.setOnClickListener(this);
        btn_go.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        img_chat.setOnClickListener(this);

        img_back.setOnClickListener(this);
        img_more.setOnClickListener(this);

        // Pull-to-refresh restarts at page 1, so the response replaces the list instead of
        // appending to it.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getUerExploreData();
            }
        });
        // The page is advanced before the request, so on the next response page is above 1 and its
        // items are appended.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getUerExploreData();
            }
        });

        // getData sends requests before initRecycleView creates the adapter and header views. The
        // callbacks touch those fields, so they must not run before initView returns.
        getData();

        initRecycleView();
    }

    /**
     * Builds the posts query from page and vuid; uid is added only when APP holds a non-empty uid.
     * type is always 1.
     */
    private void getUerExploreData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("vuid", vuid);

        if (!TextUtils.isEmpty(APP.getUid()))
            map.put("uid", APP.getUid());

        map.put("type", 1);
        userDetailPresenter.getExploreData(map);
    }

    private void initRecycleView() {

        // The header is inflated without a parent and added to the adapter below, so it scrolls
        // with the rows and sits above the adapter's first data row.
        view = LayoutInflater.from(this).inflate(R.layout.user_detail_head, null);
        item_imageview = view.findViewById(R.id.item_imageview);
        img_state = view.findViewById(R.id.img_state);
        tv_nick_name = view.findViewById(R.id.tv_nick_name);
        img_vip = view.findViewById(R.id.img_vip);
        tv_info = view.findViewById(R.id.tv_info);
        img_city = view.findViewById(R.id.img_city);
        tv_city = view.findViewById(R.id.tv_city);
        btn_gz = view.findViewById(R.id.btn_gz);
        tv_detail = view.findViewById(R.id.tv_detail);
        view_detail = view.findViewById(R.id.view_detail);
        ll_detail = view.findViewById(R.id.ll_detail);
        tv_explore = view.findViewById(R.id.tv_explore);
        view_explore = view.findViewById(R.id.view_explore);
        ll_explore = view.findViewById(R.id.ll_explore);

        btn_gz.setOnClickListener(this);
        ll_detail.setOnClickListener(this);
        ll_explore.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_choice_ness.setLayoutManager(manager);
        // userExplores is normally still null here; setBar and getUserExploreData later hand the
        // adapter its data through setNewData.
        userExploreAdapter = new UserExploreAdapter(this, R.layout.user_explore_item, userExplores, true);
        rv_choice_ness.setAdapter(userExploreAdapter);
        userExploreAdapter.addHeaderView(view);

        // The position BaseQuickAdapter passes here counts data rows only (the header is
        // excluded), so it indexes userExplores directly. On the details tab the single row is the
        // profile, and clicks on it are ignored.
        userExploreAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (tab_index == 1){
                if (isLogin) {
                    Intent intent = new Intent(UserDetailActivity.this, ExploreDetailActivity.class);
                    intent.putExtra("dyid", userExplores.get(position).getId());
                    startActivity(intent);
                }
                else {
                    toLogin();
                }
            }
        });

        userExploreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {
                // Like and follow need a login; a logged-out viewer gets the login overlay. Only
                // post rows register child clicks.
                if (isLogin) {
                    switch (view.getId()) {
                        case R.id.img_like:
                        case R.id.tv_like:
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("uid", APP.getUid());
                            map.put("token", APP.getToken());
                            // The row position travels with the request, so the zan callback flips
                            // the same row.
                            map.put("dyid", userExplores.get(postion).getId());
                            userDetailPresenter.zan(map, postion);
                            break;
                        // Same follow toggle as the header button: likestatus 1 means already
                        // followed and sends gzCancel, anything else sends gz, with the viewed
                        // user's id as buid.
                        case R.id.btn_gz:
                            if (1 == userDetailInfo.getLikestatus()) {
                                HashMap<String, Object> map1 = new HashMap<>();
                                map1.put("uid", APP.getUid());
                                map1.put("token", APP.getToken());
                                map1.put("buid", userDetailInfo.getId());
                                userDetailPresenter.gzCancel(map1);
                            } else {
                                HashMap<String, Object> map1 = new HashMap<>();
                                map1.put("uid", APP.getUid());
                                map1.put("token", APP.getToken());
                                map1.put("buid", userDetailInfo.getId());
                                userDetailPresenter.gz(map1);
                            }
                            break;
                    }
                } else {
                    toLogin();
                }
            }
        });
    }

    /**
     * The profile request carries uid and token only when a token exists, so logged-out viewers
     * fetch the public profile.
     */
    private void getData() {
        vuid = getIntent().getStringExtra("vuid");
        HashMap<String, Object> map = new HashMap<>();

        map.put("vuid", vuid);

        if (!TextUtils.isEmpty(APP.getToken())){
            map.put("uid", APP.getUid());
            map.put("token", APP.getToken());
        }

        userDetailPresenter.getUserDetailData(map);

        // Set before the first posts request so its response is held back; the details tab is the
        // one shown first.
        isFirst = true;
        page = 1;
        getUerExploreData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The tabs, follow, more and chat read the profile, so until it has answered they do
            // nothing (a logged-out viewer still gets the login overlay).
            case R.id.ll_detail:
                if (userDetailInfo == null) {
                    break;
                }
                // Tab 0 shows the profile row and locks refresh and load-more in setBar.
                tab_index = 0;
                setBar();

                break;
            case R.id.ll_explore:
                if (userDetailInfo == null) {
                    break;
                }
                // Tab 1 shows the posts and re-enables refresh and load-more.
                tab_index = 1;
                setBar();
                break;
            // Header follow button. The gz and gzCancel callbacks update the button text and
            // likestatus once the server answers.
            case R.id.btn_gz:
                if (isLogin) {
                    if (userDetailInfo == null) {
                        break;
                    }
                    if (1 == userDetailInfo.getLikestatus()) {
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("uid", APP.getUid());
                        map1.put("token", APP.getToken());
                        map1.put("buid", userDetailInfo.getId());
                        userDetailPresenter.gzCancel(map1);
                    } else {
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("uid", APP.getUid());
                        map1.put("token", APP.getToken());
                        map1.put("buid", userDetailInfo.getId());
                        userDetailPresenter.gz(map1);
                    }
                }
                else {
                    toLogin();
                }
                break;
            case R.id.img_more:
                // The more menu needs a login because both its entries act on the viewer's
                // account.
                if (isLogin)
                    showPop();
                else
                    toLogin();
                break;
            case R.id.img_del:
                // Clears the overlay's phone field.
                et_phone.setText("");
                break;
            case R.id.btn_go:
                String phone = et_phone.getText().toString().trim();
                // Only the length is checked after trimming: any 11-character string passes,
                // letters included, while 10 or 12 characters get the toast and no request.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showShort("请输入正确手机号");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("tel", phone);
                userDetailPresenter.toCheckPhone(map);
                break;
            case R.id.tv_back:
                // Closes the login overlay and its blur layer together; toLogin shows both.
                ll_view.setVisibility(View.GONE);
                fl_login.setVisibility(View.GONE);
                break;
            case R.id.img_chat:
                if (!isLogin) {
                    toLogin();
                    return;
                }
                if (userDetailInfo == null) {
                    return;
                }
                // Builds the chat partner from the profile's IM account, name and icon and opens
                // the one-to-one chat page through XKitRouter under its route key.
                UserInfo userInfo = new UserInfo(userDetailInfo.getIm(), userDetailInfo.getIm_name(), userDetailInfo.getIm_icon());
                XKitRouter.withKey("imkit://chat/p2pChat.page")
                        .withParam("chat_account", userInfo)
                        .withContext(this)
                        .navigate();
                break;
        }
    }


    /**
     * Renders a blur of root into blurV, then shows the login frame over it. Each blocked action
     * in this class calls it.
     */
    public void toLogin(){
        ll_view.setVisibility(View.VISIBLE);
        blurV.startBlur(root, 25, 0);
        fl_login.setVisibility(View.VISIBLE);
    }

    // 底部弹窗提示
    private void showPop() {
        // The menu reads isblack and id from the profile, so it is not shown until the profile has
        // arrived.
        if (userDetailInfo == null) {
            return;
        }
        View view = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView tv_album = view.findViewById(R.id.tv_album);
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_camera.setText("举报");
        // isblack "1" means the user is already blocked, so the first entry offers removal instead
        // of blocking.
        if ("1".equals(userDetailInfo.getIsblack()))
            tv_album.setText("移除黑名单");
        else
            tv_album.setText("加入黑名单");

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches, enabled next, can dismiss the
        // popup.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the whole activity window to half alpha while the menu is up. The dismiss listener
        // restores alpha 1 on any dismissal, whether from closePopupWindow or an outside touch.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;//设置透明度
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;//设置透明度
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0); // 在底部显示
        // One listener serves all three entries. Cancel matches no case and falls through to
        // closePopupWindow, as do the other two after sending their request.
        View.OnClickListener clickListener = v -> {
            switch (v.getId()) {
                case R.id.tv_album:
                    if ("1".equals(userDetailInfo.getIsblack())) {
                        // 移除黑名单
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("uid", APP.getUid());
                        map.put("token", APP.getToken());
                        map.put("buid", userDetailInfo.getId());
                        map.put("type", 1);
                        // On success getRemove clears isblack locally, so the next menu shows the
                        // block entry.
                        userDetailPresenter.getRemove(map);
                    } else {
                        // 拉黑
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("uid", APP.getUid());
                        map.put("token", APP.getToken());
                        map.put("type", "1");
                        map.put("buid", userDetailInfo.getId());
                        // On success addBlackName closes this screen.
                        userDetailPresenter.addBlackName(map);
                    }
                    break;
                case R.id.tv_camera:
                    Intent intent = new Intent(UserDetailActivity.this, CommitExploreActivity.class);
                    intent.putExtra("buid", userDetailInfo.getId());
                    // The report screen receives the viewed user's id as buid.
                    startActivityForResult(intent, JuBaoRequestCode);
                    break;
            }
            closePopupWindow();
        };
        tv_album.setOnClickListener(clickListener);
        tv_camera.setOnClickListener(clickListener);
        tv_cancel.setOnClickListener(clickListener);
    }

    /**
     * Nulls pop after dismissing, so a second call does nothing.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Switches the list between the one-item profile list and the posts list and recolours the tab
     * labels and underlines to match.
     */
    private void setBar() {
        if (tab_index == 0) {
            tv_detail.setTextColor(getResources().getColor(R.color.theme_color));
            tv_explore.setTextColor(getResources().getColor(R.color.cA3A8AF));
            view_detail.setVisibility(View.VISIBLE);
            view_explore.setVisibility(View.INVISIBLE);
            // The profile list is fixed, so refresh and load-more are turned off while it shows.
            userExploreAdapter.setNewData(userDetailInfos);
            refresh.setEnableLoadMore(false);
            refresh.setEnableRefresh(false);

        } else {
            refresh.setEnableLoadMore(true);
            refresh.setEnableRefresh(true);
            tv_explore.setTextColor(getResources().getColor(R.color.theme_color));
            tv_detail.setTextColor(getResources().getColor(R.color.cA3A8AF));
            view_explore.setVisibility(View.VISIBLE);
            view_detail.setVisibility(View.INVISIBLE);
            // Shows whatever posts are stored, which may be null if no posts response has arrived
            // yet.
            userExploreAdapter.setNewData(userExplores);
        }
        // setBar reads userDetailInfo, so it runs only after getUserDetailData has stored a
        // profile (the tab taps wait for it). Otherwise this line throws.
        userExploreAdapter.setLikeStatus(userDetailInfo.getLikestatus());
    }

    @Override
    public void getUserDetailData(UserDetailInfo userDetailInfo) {
        // Stored before anything else, since the null checks in onClick and showPop treat it as
        // the sign that the profile has arrived.
        this.userDetailInfo = userDetailInfo;
        dismissLoading();
        // The online marker is visible only when online is "1"; INVISIBLE keeps its space in the
        // layout.
        img_state.setVisibility("1".equals(userDetailInfo.getOnline()) ? View.VISIBLE : View.INVISIBLE);

        Glide.with(this).load(userDetailInfo.getPhoto())
                .apply(new RequestOptions().centerCrop()
                        .placeholder(getResources().getDrawable(R.drawable.img_load))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(item_imageview);

        tv_nick_name.setText(userDetailInfo.getName());
        // With age 25, role "A", height 175 and weight 60, this reads "25岁/A/175cm/60kg".
        tv_info.setText(userDetailInfo.getAge() + "岁/" + userDetailInfo.getRole() + "/" + userDetailInfo.getHeight() + "cm/" + userDetailInfo.getWeight() + "kg");
        // Province and city are joined with no separator.
        tv_city.setText(userDetailInfo.getProvince() + userDetailInfo.getCity());
        img_vip.setVisibility("1".equals(userDetailInfo.getVip()) ? View.VISIBLE : View.INVISIBLE);
        // likestatus 1 means the viewer already follows this user.
        btn_gz.setText((1 == userDetailInfo.getLikestatus()) ? "已关注" : "关注");

        // 组合数组
        userDetailInfos = new ArrayList<>();
        UserExplore u = new UserExplore();
        u.setUserDetailInfo(userDetailInfo);
        userDetailInfos.add(u);

        // Every profile response switches back to the details tab.
        tab_index = 0;
        setBar();
    }

    @Override
    public void getUserExploreData(List<UserExplore> userExplores) {
        Log.d("getChoiceNessData", page + "--" + userExplores.size());
        // Page 1 replaces the stored list. An empty first page ends paging and sets the footer to
        // the end-of-list text.
        if (page == 1) {
            this.userExplores = userExplores;

            if (userExplores == null || userExplores.size() == 0) {
                refresh.setNoMoreData(true);
                refresh.setEnableLoadMore(false);
                foot.getTitleText().setText("-- 到底线啦 --");
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        } else {
            // Later pages are appended. An empty page marks no more data and shows the end text;
            // load-more stays enabled, and the no-more-data flag keeps further loads from
            // starting.
            this.userExplores.addAll(userExplores);
            if (userExplores == null || userExplores.size() == 0) {
                refresh.setNoMoreData(true);
                foot.getTitleText().setText("-- 到底线啦 --");
                refresh.setEnableLoadMore(true);
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        }
        // Ends whichever indicator started this request; the one not running is also told to
        // finish.
        refresh.finishLoadMore();
        refresh.finishRefresh();

        // The first response leaves the details tab on screen and turns refresh and load-more off
        // again, since the page-1 branch may have just enabled load-more. Later responses come
        // from the posts tab and are displayed.
        if (isFirst) {
            isFirst = false;
            refresh.setEnableLoadMore(false);
            refresh.setEnableRefresh(false);
        } else {
            userExploreAdapter.setNewData(this.userExplores);
        }
    }

    @Override
    public void gzCancel() {
        // Mirrors the server change locally and passes the new likestatus to the adapter so its
        // rows match the header button.
        btn_gz.setText("关注");
        userDetailInfo.setLikestatus(0);
        userExploreAdapter.setLikeStatus(userDetailInfo.getLikestatus());
    }

    @Override
    public void gz() {
        // The follow counterpart of gzCancel: text "已关注" and likestatus 1.
        btn_gz.setText("已关注");
        userDetailInfo.setLikestatus(1);
        userExploreAdapter.setLikeStatus(userDetailInfo.getLikestatus());
    }

    @Override
    public void addBlackName() {
        // 成功
        showShort("拉黑成功");
        // Blocking closes the profile. Removing a block, in getRemove, keeps it open.
        finish();
    }

    @Override
    public void toCheckPhone(CheckTel checkTel) {

        // Runs before either screen is started.
        ActivityManager.getInstance().leaveFirstActivity();

        // Status "1" sends the number to LoginActivity and anything else to SingInActivity. Both
        // receive the trimmed field text as tel, as checked.
        if ("1".equals(checkTel.getStatus())) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("tel", et_phone.getText().toString().trim());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SingInActivity.class);
            intent.putExtra("tel", et_phone.getText().toString().trim());
            startActivity(intent);
        }
    }

    @Override
    public void getRemove() {
        // Only the local flag changes, which is enough for the next showPop to offer blocking
        // again.
        userDetailInfo.setIsblack("0");
        showShort("移除黑名单成功");
    }

    @Override
    public void zan(int postion) {
        // Toggles the liked flag and moves the count by one. With likes "7" and iszan "1" the row
        // becomes iszan "0" and likes "6". A likes value that is not an integer makes
        // Integer.valueOf throw.
        if ("1".equals(userExplores.get(postion).getIszan())) {
            userExplores.get(postion).setIszan("0");
            userExplores.get(postion).setLikes((Integer.valueOf(userExplores.get(postion).getLikes()) - 1) + "");
        } else {
            userExplores.get(postion).setIszan("1");
            userExplores.get(postion).setLikes((Integer.valueOf(userExplores.get(postion).getLikes()) + 1) + "");
        }
        // Redraws every row, header included, rather than only the row that changed.
        userExploreAdapter.notifyDataSetChanged();
    }

}
