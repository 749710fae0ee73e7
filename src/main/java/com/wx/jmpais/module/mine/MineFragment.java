/*
 * Shows the signed-in user's profile summary and sends taps on it to other screens. initView looks
 * up the widgets, wires their clicks to this fragment, builds the Glide options and reads the
 * login flag. onStart then asks MineFragmentPresenter for member info, and the presenter answers
 * through getUserDetailData, which stores the profile and fills the views. The fragment is itself
 * the presenter's view, assigned right after the presenter is created, so every answer lands back
 * here.
 */
package com.wx.jmpais.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpFragment;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.utils.SharePreferenceUtil;

import java.util.HashMap;

public class MineFragment extends BaseMvpFragment<MineFragmentPresenter> implements MineFragmentView,
        View.OnClickListener {
    private ImageView img_bg;
    private TextView tv_mine;
    private TextView tv_nike_name;
    private TextView tv_user_info;
    private ImageView img_edit;
    private RoundedImageView item_avatar;
    private ImageView img_vip;
    private TextView tv_gz_nmu;
    private TextView tv_fans_nmu;
    private TextView tv_fk_nmu;

    private TableRow tab_action;

    private ImageView img_pay_vip;
    private TextView tv_pay_vip;
    private ImageView img_vip_go;
    private TextView tv_pay_vip_time;

    /**
     * Shared by every avatar load: centre-crop, the img_load placeholder while loading, and disk
     * caching of both the source and the transformed image.
     */
    RequestOptions options;

    private MineFragmentPresenter mineFragmentPresenter;
    Unbinder unbinder;
    private ImageView img_pay_vip_bg;
    private TableRow tab_help;
    private TableRow tab_set;
    /**
     * Reused by each click branch; it only ever holds the most recently launched intent.
     */
    private Intent intent;

    private LinearLayout ll_gz;
    private LinearLayout ll_fans;
    private LinearLayout ll_fk;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so onDestroyView can release the bindings made against this
        // particular view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        // A new presenter is made for each created view and given this fragment as its view before
        // onStart can trigger any request.
        mineFragmentPresenter = new MineFragmentPresenter();
        mineFragmentPresenter.mView = this;
        img_bg = view.findViewById(R.id.img_bg);
        tv_mine = view.findViewById(R.id.tv_mine);
        tv_nike_name = view.findViewById(R.id.tv_nike_name);
        tv_user_info = view.findViewById(R.id.tv_user_info);
        img_edit = view.findViewById(R.id.img_edit);
        item_avatar = view.findViewById(R.id.item_avatar);
        img_vip = view.findViewById(R.id.img_vip);

        img_pay_vip_bg = view.findViewById(R.id.img_pay_vip_bg);
        tv_gz_nmu = view.findViewById(R.id.tv_gz_nmu);
        tv_fans_nmu = view.findViewById(R.id.tv_fans_nmu);
        tv_fk_nmu = view.findViewById(R.id.tv_fk_nmu);

        tab_action = view.findViewById(R.id.tab_action);
        img_pay_vip = view.findViewById(R.id.img_pay_vip);
        tv_pay_vip = view.findViewById(R.id.tv_pay_vip);
        img_vip_go = view.findViewById(R.id.img_vip_go);
        tv_pay_vip_time = view.findViewById(R.id.tv_pay_vip_time);

        tab_help = view.findViewById(R.id.tab_help);
        tab_set = view.findViewById(R.id.tab_set);

        ll_gz = view.findViewById(R.id.ll_gz);
        ll_fans = view.findViewById(R.id.ll_fans);
        ll_fk = view.findViewById(R.id.ll_fk);

        tv_user_info.setOnClickListener(this);
        img_edit.setOnClickListener(this);
        item_avatar.setOnClickListener(this);
        img_pay_vip_bg.setOnClickListener(this);
        tab_help.setOnClickListener(this);
        tab_set.setOnClickListener(this);
        ll_gz.setOnClickListener(this);
        ll_fans.setOnClickListener(this);
        ll_fk.setOnClickListener(this);

        options = new RequestOptions().centerCrop().placeholder(getActivity().getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL);


        // Cached here and checked first in onStart; if the view is created while logged out the
        // field stays false, so onStart skips both the re-read and the fetch until initView runs
        // again.
        isLogin = SharePreferenceUtil.getBoolean("IS_LOGIN", false);

    }

    /**
     * Only called from onStart after the flag has been re-read as true; it sends uid and token
     * from APP, and the answer comes back through getUserDetailData.
     */
    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", APP.getUid());
        map.put("token", APP.getToken());
        mineFragmentPresenter.getMemberInfo(map);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onClick(View v) {
        // img_edit and tv_user_info fall through to the same profile screen, while the two count
        // rows open the same FansActivity and differ only in the type extra: 1 for ll_fans, 2 for
        // ll_fk.
        switch (v.getId()) {
            case R.id.img_edit:
            case R.id.tv_user_info:
                intent = new Intent(getActivity(), MyInfoActivity.class);
                startActivity(intent);
                break;

            case R.id.img_pay_vip_bg:
                intent = new Intent(getActivity(), PlusActivity.class);
                startActivity(intent);

                break;


            case R.id.tab_set:
                intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);
                break;

            case R.id.tab_help:
                intent = new Intent(getActivity(), HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_gz:
                intent = new Intent(getActivity(), GuanZhuActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_fans:
                intent = new Intent(getActivity(), FansActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.ll_fk:

                intent = new Intent(getActivity(), FansActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserDetailData(UserDetailInfo o) {

        // The whole profile is saved as Gson JSON under user_info before the views are filled,
        // replacing the previous copy on each fetch.
        SharePreferenceUtil.setString("user_info", new Gson().toJson(o));
        tv_nike_name.setText(o.getName());
        // Glide.with(this) ties the load to the fragment's lifecycle, so it stops when the
        // fragment goes away.
        Glide.with(this).load(o.getPhoto()).apply(options).into(item_avatar);
        // Only the exact string "1" shows the badge; "0", null or anything else hides it, and
        // INVISIBLE keeps its space in the layout.
        img_vip.setVisibility("1".equals(o.getVip()) ? View.VISIBLE : View.INVISIBLE);
        // Completion is shown as a percentage, e.g. a complete value of 80 reads 个人资料 80%.
        tv_user_info.setText("个人资料 " + o.getComplete() + "%");
        tv_gz_nmu.setText(o.getGuanzhu());
        tv_fans_nmu.setText(o.getLikes());
        tv_fk_nmu.setText(o.getVisitor());

        // Same "1" test as the badge: VIPs see remaining days (exp_day; exp_time is the expiry
        // date), others see the sign-up prompt in white.
        if ("1".equals(o.getVip())) {
            tv_pay_vip_time.setText("还有" + o.getExp_day() + "天");
            tv_pay_vip_time.setTextColor(getActivity().getResources().getColor(R.color.cFF1F3A));

        } else {
            tv_pay_vip_time.setText("立即开通");
            tv_pay_vip_time.setTextColor(getActivity().getResources().getColor(R.color.white));
        }

    }


    private boolean isLogin;

    @Override
    public void onStart() {
        super.onStart();
        // Each start re-reads the flag, so after logout no start fetches again.
        if (isLogin) {
            // Refreshes the cached flag from preferences; member info is requested only when both
            // the cached and the fresh value are true.
            isLogin = SharePreferenceUtil.getBoolean("IS_LOGIN", false);
            if (isLogin) {
                initData();
            }
        }

    }
}
