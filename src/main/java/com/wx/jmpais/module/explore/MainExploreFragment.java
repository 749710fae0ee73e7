/*
 * Hosts four ExploreFragment tabs, each built with its own string argument, inside son_content,
 * and switches between them from a tab bar. initView finds the bar views, sends every tap to
 * onClick, and then calls initFragment, which adds the children or takes them up again and shows
 * the first. Each tab tap sets tab_index, lets setBar repaint the bar from it, and commits a fresh
 * show/hide transaction. The publish icon instead opens CommitExploreActivity for a result. All
 * four children stay added, so switching tabs only hides views and keeps each tab's state.
 */
package com.wx.jmpais.module.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseLazyFragment;
import com.wx.jmpais.entity.UserDetailInfo;

import java.util.List;

public class MainExploreFragment extends BaseLazyFragment implements View.OnClickListener {
    private ImageView img_issue;// 发布图标

    private LinearLayout ll_gc;
    private TextView tv_gc;
    private View view_gc;

    private LinearLayout ll_gz;
    private TextView tv_gz;
    private View view_gz;

    private LinearLayout ll_yizan;
    private TextView tv_yizan;
    private View view_yizan;
    private LinearLayout ll_my;
    private TextView tv_my;
    private View view_my;
    /**
     * Selected tab, 0 to 3 in bar order; only onClick sets it and only setBar reads it.
     */
    private int tab_index;

    //界面布局控件
    private FrameLayout son_content;
    private FragmentManager fragmentManager;
    /**
     * The child manager is kept from initFragment, but this transaction field is replaced by a new
     * one before each use, since a committed transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    private ExploreFragment exploreFragment_gc, exploreFragment_gz, exploreFragment_yizan, exploreFragment_my;

    /**
     * Request code passed with the publish screen so its result can be told apart from others.
     */
    private int FaBuRequestCode = 10001;

    UserDetailInfo data;

    /**
     * The fragment manager restores this fragment with this constructor; data is read nowhere, so
     * there is nothing to give back.
     */
    public MainExploreFragment() {
    }

    public MainExploreFragment(UserDetailInfo data) {
        this.data = data;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Stores the view built by BaseLazyFragment in its rootView field and returns it
        // unchanged.
        rootView = super.onCreateView(inflater, viewGroup, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected void initView(View view) {
        tv_gc = (TextView) view.findViewById(R.id.tv_gc);
        img_issue = (ImageView) view.findViewById(R.id.img_issue);
        view_gc = view.findViewById(R.id.view_gc);
        ll_gc = (LinearLayout) view.findViewById(R.id.ll_gc);

        tv_gz = (TextView) view.findViewById(R.id.tv_gz);
        view_gz = view.findViewById(R.id.view_gz);
        ll_gz = (LinearLayout) view.findViewById(R.id.ll_gz);

        tv_yizan = (TextView) view.findViewById(R.id.tv_yizan);
        view_yizan = view.findViewById(R.id.view_yizan);
        ll_yizan = (LinearLayout) view.findViewById(R.id.ll_yizan);

        tv_my = (TextView) view.findViewById(R.id.tv_my);
        view_my = view.findViewById(R.id.view_my);
        ll_my = (LinearLayout) view.findViewById(R.id.ll_my);

        son_content = (FrameLayout) view.findViewById(R.id.son_content);

        // All five tap targets share this fragment's onClick, which tells them apart by view id.
        img_issue.setOnClickListener(this);
        ll_gc.setOnClickListener(this);
        ll_gz.setOnClickListener(this);
        ll_yizan.setOnClickListener(this);
        ll_my.setOnClickListener(this);

        initFragment();
    }

    private void initFragment() {
        // New tab instances are built every time, but the branch below replaces them when the
        // child manager already holds four.
        exploreFragment_gc = new ExploreFragment("1");
        exploreFragment_gz = new ExploreFragment("2");
        exploreFragment_yizan = new ExploreFragment("3");
        exploreFragment_my = new ExploreFragment("4");
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The tabs are this fragment's children. When its view is made again, or it is restored,
        // the child manager still holds the four, in the order added; they are taken up, not added
        // a second time on top.
        List<Fragment> tabs = fragmentManager.getFragments();
        if (tabs.size() == 4) {
            exploreFragment_gc = (ExploreFragment) tabs.get(0);
            exploreFragment_gz = (ExploreFragment) tabs.get(1);
            exploreFragment_yizan = (ExploreFragment) tabs.get(2);
            exploreFragment_my = (ExploreFragment) tabs.get(3);
        } else {
            fragmentTransaction.add(R.id.son_content, exploreFragment_gc);
            fragmentTransaction.add(R.id.son_content, exploreFragment_gz);
            fragmentTransaction.add(R.id.son_content, exploreFragment_yizan);
            fragmentTransaction.add(R.id.son_content, exploreFragment_my);
        }
        // Tab 0 is shown and the others are hidden. setBar is not called here, so the bar's first
        // look comes from the layout while tab_index stays 0.
        fragmentTransaction.show(exploreFragment_gc).hide(exploreFragment_gz).hide(exploreFragment_yizan).hide(exploreFragment_my)
                .commit();
    }

    @Override
    public void onClick(View v) {
        // A new transaction is begun for each tap; the publish case leaves it uncommitted, so the
        // tabs do not change there.
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.img_issue://发布社区
                Intent intent = new Intent(getActivity(), CommitExploreActivity.class);
                startActivityForResult(intent, FaBuRequestCode);
                break;
            case R.id.ll_gc:
                // Each tab case follows the same order: set tab_index, repaint the bar, then show
                // its fragment and hide the other three in one commit.
                tab_index = 0;
                setBar();
                fragmentTransaction.show(exploreFragment_gc).hide(exploreFragment_gz).hide(exploreFragment_yizan).hide(exploreFragment_my)
                        .commit();
                break;
            case R.id.ll_gz:
                tab_index = 1;
                setBar();
                fragmentTransaction.show(exploreFragment_gz).hide(exploreFragment_gc).hide(exploreFragment_yizan).hide(exploreFragment_my)
                        .commit();
                break;
            case R.id.ll_yizan:
                tab_index = 2;
                setBar();
                fragmentTransaction.show(exploreFragment_yizan).hide(exploreFragment_gz).hide(exploreFragment_gc).hide(exploreFragment_my)
                        .commit();
                break;
            case R.id.ll_my:
                tab_index = 3;
                setBar();
                fragmentTransaction.show(exploreFragment_my).hide(exploreFragment_gz).hide(exploreFragment_yizan).hide(exploreFragment_gc)
                        .commit();
                break;
        }
    }

    /**
     * Resets all four labels to grey and hides every underline before marking the one at
     * tab_index, so the previously selected tab is cleared whatever it was; a value outside 0 to 3
     * leaves every tab grey. Example: tab_index 2 leaves only tv_yizan in theme_color, with only
     * view_yizan visible.
     */
    private void setBar() {
        tv_gc.setTextColor(getResources().getColor(R.color.cA3A8AF));
        tv_gz.setTextColor(getResources().getColor(R.color.cA3A8AF));
        tv_yizan.setTextColor(getResources().getColor(R.color.cA3A8AF));
        tv_my.setTextColor(getResources().getColor(R.color.cA3A8AF));


        view_gc.setVisibility(View.INVISIBLE);
        view_gz.setVisibility(View.INVISIBLE);
        view_yizan.setVisibility(View.INVISIBLE);
        view_my.setVisibility(View.INVISIBLE);


        if (tab_index == 0) {
            tv_gc.setTextColor(getResources().getColor(R.color.theme_color));
            view_gc.setVisibility(View.VISIBLE);
        } else if (tab_index == 1) {
            tv_gz.setTextColor(getResources().getColor(R.color.theme_color));
            view_gz.setVisibility(View.VISIBLE);
        } else if (tab_index == 2) {
            tv_yizan.setTextColor(getResources().getColor(R.color.theme_color));
            view_yizan.setVisibility(View.VISIBLE);
        } else if (tab_index == 3) {
            tv_my.setTextColor(getResources().getColor(R.color.theme_color));
            view_my.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResource() {
        // The base class inflates this layout; it must hold son_content and every id looked up in
        // initView.
        return R.layout.fragment_explore_main;
    }
}
