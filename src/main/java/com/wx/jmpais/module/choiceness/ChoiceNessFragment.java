/*
 * Runs a browse screen that loads a paged list of people and lets a logged-in member narrow it
 * with a filter panel. initView binds the views, restores the list or two-column grid layout from
 * a saved preference, builds the filter choices and sends the first request. Logged-out users go
 * through getData, which sends only the page number; logged-in users go through filter, which
 * sends uid, token, page, cate and every non-empty filter value. The filter choices live in string
 * fields that the tag rows, pickers and clean() write, and that filter() and setFilterHead() read.
 * Pages arrive through getChoiceNessData, which replaces the list on page 1 and appends to it
 * otherwise.
 */
package com.wx.jmpais.module.choiceness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpFragment;
import com.wx.jmpais.entity.ChoiceNessItem;
import com.wx.jmpais.entity.JsonBean;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.module.mine.PlusActivity;
import com.wx.jmpais.utils.GetJsonDataUtil;
import com.wx.jmpais.utils.SharePreferenceUtil;
import com.wx.jmpais.view.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the view side of the presenter contract and handles every click of the screen itself,
 * through one switch on the view id in onClick.
 */
public class ChoiceNessFragment extends BaseMvpFragment<ChoiceNessFragmentPresenter> implements ChoiceNessFragmentView, View.OnClickListener {


    /**
     * Keeps the view returned by the base class in onCreateView; initView works on its own
     * rootView parameter instead.
     */
    View rootView;

    private TextView tv_login, title;
    private ImageView img_close, img_search, img_top_right;
    private FlowTagLayout rv_role, rv_shape, rv_qgzt, rv_look, rv_md, rv_out, rv_tag;
    private TextView tv_birthday, tv_height, tv_address, tv_role, tv_shape, tv_qgzk, tv_look, tv_md, tv_out, tv_tag;
    private TextView tv_clean, tv_sure;
    private LinearLayout ll_filter;
    /**
     * tab_vip is the PLUS upsell row inside the filter panel, shown only to users whose vip is not
     * "1".
     */
    private TableRow tab_vip, tab_address, tab_birthday, tab_height, tab_role, tab_shape, tab_qgzt, tab_look, tab_md, tab_out, tab_tag;
    private Button btn_sign_in;
    private TextView tv_filter_info;
    private ImageView img_filter_close, img_linear_chose, img_grid_chose, img_open;
    private TableRow tab_filter_info, tab_change_type;
    private LinearLayout ll_grid, ll_linear;
    private SmartRefreshLayout refresh;
    private RecyclerView rv_choice_ness;
    private ClassicsHeader header;
    private ClassicsFooter foot;
    /**
     * Two adapters share one item list: one uses the row layout for the linear list, the other the
     * cell layout for the grid. change_type decides which one the RecyclerView holds, and only
     * that one is updated when a page arrives.
     */
    private ChoiceNessAdapter choiceNessAdapter, choiceNessGridAdapter;
    private List<ChoiceNessItem> choiceNessItems;
    /**
     * page is the 1-based page number sent with each request: refresh and initData reset it to 1,
     * and load-more adds 1. cate is sent with filtered requests, rotates on each pull-to-refresh
     * and is kept in preferences under "cate".
     */
    private int page, cate;
    /**
     * isOpen tells whether the list/grid choice row is expanded; img_open flips it.
     */
    private boolean isLogin, isOpen;
    private UserDetailInfo userDetailInfo;
    /**
     * Filter values, where null or empty means no limit. role and label keep tag text, and label
     * joins several tags with commas. shape, emotion, seek, purpose and come_out keep the tapped
     * tag's index as a string. age and height keep "start-end", and city keeps
     * "provinceCode-cityCode". vip equal to "1" unlocks the tag rows and the address picker.
     */
    private String vip, age, height, city, role, shape, emotion, seek, purpose, come_out, label;

    /**
     * Option texts for each tag row. Index 0 holds the same first entry in every list, and the
     * click handlers treat it as clearing that filter, so a stored index of "1" or more maps
     * straight back into the list.
     */
    private List<String> roleType, shapeType, qgzkType, lookType, mdType, outType, tagType;
    /**
     * Picker columns: the *_start lists feed the first wheel, and entry i of the matching *_end
     * list is the second wheel shown once start i is picked.
     */
    private List<String> height_start, age_start;
    private List<List<String>> age_end, height_end;
    /**
     * One flag per tagType entry, kept the same length as tagType; flag 0 set means no tag is
     * chosen, and the other flags mark the chosen tags.
     */
    private List<Boolean> tagType_check;
    /**
     * 0 shows the linear list and 1 the two-column grid; the value is mirrored in the preference
     * "change_type".
     */
    private int change_type;
    private Intent intent;
    /**
     * filter() sets this for each request, true when any filter is sent. It decides whether an
     * empty first page shows the "change filter" empty view.
     */
    boolean has_filter;

    /**
     * Provinces parsed from city.json; after initJsonData, options1Items points at this same list,
     * and options2Items holds the city names per province for the second wheel.
     */
    private ArrayList<JsonBean> jsonBean;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Created with the fragment and wired back to it in initView by setting mView.
     */
    private ChoiceNessFragmentPresenter choiceNessFragmentPresenter = new ChoiceNessFragmentPresenter();

    /**
     * Request code used to start PlusActivity, matched again in onActivityResult.
     */
    private static final int VIP = 1001;

    /**
     * Creates every list that initFilter later clears and refills, so those clear() calls never
     * meet null. change_type 0 is the layout used when setChangeType does not run.
     */
    public ChoiceNessFragment() {
        roleType = new ArrayList<>();
        shapeType = new ArrayList<>();
        qgzkType = new ArrayList<>();
        lookType = new ArrayList<>();
        mdType = new ArrayList<>();
        outType = new ArrayList<>();
        tagType = new ArrayList<>();
        tagType_check = new ArrayList<>();
        age_start = new ArrayList<>();
        age_end = new ArrayList<>();
        height_start = new ArrayList<>();
        height_end = new ArrayList<>();
        change_type = 0;
        isOpen = false;
        has_filter = false;
    }

    /**
     * Keeps the view built by the base class so it can be reached as rootView later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initView(View rootView) {
        // Lets the presenter call back into this fragment; it has to happen before initData below
        // sends the first request.
        choiceNessFragmentPresenter.mView = this;
        // isLogin is assigned only here, so login state is fixed for this view; cate starts at 1
        // when nothing is stored.
        isLogin = SharePreferenceUtil.getBoolean("IS_LOGIN", false);
        cate = SharePreferenceUtil.getInt("cate", 1);

        tv_login = rootView.findViewById(R.id.tv_login);
        title = rootView.findViewById(R.id.title);
        img_close = rootView.findViewById(R.id.img_close);
        img_search = rootView.findViewById(R.id.img_search);
        img_top_right = rootView.findViewById(R.id.img_top_right);
        refresh = rootView.findViewById(R.id.refresh);
        rv_choice_ness = rootView.findViewById(R.id.rv_choice_ness);
        header = rootView.findViewById(R.id.header);
        foot = rootView.findViewById(R.id.foot);

        tv_login.setOnClickListener(this);
        img_close.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_top_right.setOnClickListener(this);
        // Logged-out users see the login link instead of the search icon.
        tv_login.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        img_search.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        tv_birthday = (TextView) rootView.findViewById(R.id.tv_birthday);
        tab_birthday = rootView.findViewById(R.id.tab_birthday);
        tv_height = rootView.findViewById(R.id.tv_height);
        tab_height = rootView.findViewById(R.id.tab_height);
        btn_sign_in = rootView.findViewById(R.id.btn_sign_in);
        tab_vip = rootView.findViewById(R.id.tab_vip);
        tv_address = rootView.findViewById(R.id.tv_address);
        tab_address = rootView.findViewById(R.id.tab_address);
        tv_role = rootView.findViewById(R.id.tv_role);
        tab_role = rootView.findViewById(R.id.tab_role);
        rv_role = rootView.findViewById(R.id.rv_role);
        tv_shape = rootView.findViewById(R.id.tv_shape);
        tab_shape = rootView.findViewById(R.id.tab_shape);
        rv_shape = rootView.findViewById(R.id.rv_shape);
        tv_qgzk = rootView.findViewById(R.id.tv_qgzk);
        tab_qgzt = rootView.findViewById(R.id.tab_qgzt);
        rv_qgzt = rootView.findViewById(R.id.rv_qgzt);
        tv_look = rootView.findViewById(R.id.tv_look);
        tab_look = rootView.findViewById(R.id.tab_look);
        rv_look = rootView.findViewById(R.id.rv_look);
        tv_md = rootView.findViewById(R.id.tv_md);
        tab_md = rootView.findViewById(R.id.tab_md);
        rv_md = rootView.findViewById(R.id.rv_md);
        tv_out = rootView.findViewById(R.id.tv_out);
        tab_out = rootView.findViewById(R.id.tab_out);
        rv_out = rootView.findViewById(R.id.rv_out);
        tv_tag = rootView.findViewById(R.id.tv_tag);
        tab_tag = rootView.findViewById(R.id.tab_tag);
        rv_tag = rootView.findViewById(R.id.rv_tag);
        tv_clean = rootView.findViewById(R.id.tv_clean);
        tv_sure = rootView.findViewById(R.id.tv_sure);
        ll_filter = rootView.findViewById(R.id.ll_filter);
        tv_filter_info = rootView.findViewById(R.id.tv_filter_info);
        img_filter_close = rootView.findViewById(R.id.img_filter_close);
        tab_filter_info = rootView.findViewById(R.id.tab_filter_info);
        ll_grid = rootView.findViewById(R.id.ll_grid);
        img_linear_chose = rootView.findViewById(R.id.img_linear_chose);
        img_grid_chose = rootView.findViewById(R.id.img_grid_chose);
        ll_linear = rootView.findViewById(R.id.ll_linear);
        img_open = rootView.findViewById(R.id.img_open);
        tab_change_type = rootView.findViewById(R.id.tab_change_type);

        ll_grid.setOnClickListener(this);
        ll_linear.setOnClickListener(this);
        img_open.setOnClickListener(this);
        img_filter_close.setOnClickListener(this);
        tab_birthday.setOnClickListener(this);
        tab_height.setOnClickListener(this);
        btn_sign_in.setOnClickListener(this);
        tab_address.setOnClickListener(this);
        tv_clean.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        title.setText("遇见");
        // Only logged-in users get the list/grid switch. setChangeType also reloads change_type
        // from preferences, so the saved layout takes effect in initRecycleView below; logged-out
        // users keep the constructor's 0, the linear list.
        if (isLogin) {
            tab_change_type.setVisibility(View.VISIBLE);
            setChangeType();
        } else {
            tab_change_type.setVisibility(View.GONE);
        }
        // initRecycleView has to run before initData, so the refresh listeners and adapters exist
        // by the time getChoiceNessData uses them.
        initRecycleView();
        initData();
        // initFilter builds the tag rows and picker data; showFilter(false) then hides the panel
        // and draws the summary row, which stays hidden while every filter is empty.
        initFilter();
        showFilter(false);
    }

    /**
     * Rebuilds all filter choices from scratch and redraws each tag row from the current filter
     * fields. clean() calls it after nulling those fields, so every row falls back to its first
     * entry.
     */
    private void initFilter() {
        age_start.clear();
        age_end.clear();

        // Age wheel: starts run from 18 to 57, 40 entries. The end list for start x runs from x to
        // 57, so an end is never below its start; for example start 50 gets the ends 50..57, eight
        // entries.
        for (int x = 18; x <= 57; x++) {
            age_start.add(x + "");
            List<String> options2Item = new ArrayList<>();
            for (int z = x; z <= 57; z++) {
                options2Item.add(z + "");
            }
            age_end.add(options2Item);
        }
        height_start.clear();
        height_end.clear();

        // Height wheel: starts run from 120cm to 200cm, 81 entries, and the end list for 150cm
        // holds 150cm..200cm, 51 entries. showHeight strips the cm suffix again before storing a
        // choice.
        for (int x = 120; x <= 200; x++) {
            height_start.add(x + "cm");
            List<String> options2Item = new ArrayList<>();
            for (int z = x; z <= 200; z++) {
                options2Item.add(z + "cm");
            }
            height_end.add(options2Item);
        }

        // Fills jsonBean, options1Items and options2Items for the address picker.
        initJsonData();

        roleType.clear();
        roleType.add("不限");
        roleType.add("T");
        roleType.add("P");
        roleType.add("H");
        roleType.add("BI");
        roleType.add("直女");
        roleType.add("腐女");
        roleType.add("其他");
        roleType.add("保密");
        // Role tags are stored by their text; the other single-choice rows store the index, see
        // the set*TypeView methods.
        setRoleTypeView(rv_role, roleType);


        shapeType.clear();
        shapeType.add("不限");
        shapeType.add("骨感");
        shapeType.add("苗条");
        shapeType.add("匀称");
        shapeType.add("丰满");
        shapeType.add("健壮");
        shapeType.add("胖");
        setShapeTypeView(rv_shape, shapeType);


        qgzkType.clear();
        qgzkType.add("不限");
        qgzkType.add("单身");
        qgzkType.add("约会中");
        qgzkType.add("稳定关系");
        qgzkType.add("已婚");
        qgzkType.add("开放关系");
        qgzkType.add("保密");
        setEmotionTypeView(rv_qgzt, qgzkType);


        lookType.clear();
        lookType.add("不限");
        lookType.add("T");
        lookType.add("P");
        lookType.add("H");
        lookType.add("BI");
        lookType.add("直女");
        lookType.add("腐女");
        lookType.add("其他");
        lookType.add("保密");
        setSeekTypeView(rv_look, lookType);


        mdType.clear();
        mdType.add("不限");
        mdType.add("聊天");
        mdType.add("约会");
        mdType.add("朋友");
        mdType.add("恋人");
        mdType.add("随缘");
        setPurposeTypeView(rv_md, mdType);


        outType.clear();
        outType.add("不限");
        outType.add("未出柜");
        outType.add("对密友出柜");
        outType.add("除家人都出柜");
        outType.add("完全出柜");
        outType.add("不想透露");
        setOutTypeView(rv_out, outType);


        tagType.clear();
        tagType.add("不限");
        tagType.add("文艺");
        tagType.add("盐系");
        tagType.add("佛系");
        tagType.add("宅");
        tagType.add("软萌");
        tagType.add("长发及腰");
        tagType.add("文静");
        tagType.add("简单质朴");
        tagType.add("随性");
        tagType.add("帅气");
        tagType.add("女汉子");
        tagType.add("逗比");
        tagType.add("靠谱");
        tagType.add("厚道");
        tagType.add("讲义气");
        tagType.add("女友永远是对的");
        tagType.add("马甲线");
        tagType.add("健谈");
        tagType.add("叛逆");
        tagType.add("热血");
        tagType.add("吃货");
        tagType.add("敢爱敢恨");
        tagType.add("强迫症");
        tagType.add("拖延症");
        tagType.add("选择恐惧症");
        tagType.add("双重人格");

        // Start with only flag 0 set, the no-limit state, with one flag per tag so flags and tags
        // line up by index.
        tagType_check.clear();
        for (int i = 0; i < tagType.size(); i++) {
            if (i == 0) {

                tagType_check.add(true);
            } else {
                tagType_check.add(false);
            }
        }
        setLabelTypeView(rv_tag, tagType);
    }

    /**
     * Draws one tag per entry and highlights the chosen one. Each click updates role and redraws
     * the whole row by calling this method again, so the highlight follows the field. With role
     * empty, entry 0 gets the default background; otherwise the entry whose text equals role gets
     * the checked one.
     */
    private void setRoleTypeView(FlowTagLayout flowTagLayout, List<String> type) {
        flowTagLayout.removeAllViews();
        for (int i = 0; i < type.size(); i++) {
            // Inflated without a parent; it gets its place when FlowTagLayout adds it at the end
            // of the loop.
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.filter_text, null);
            textView.setText(type.get(i));
            if (TextUtils.isEmpty(role)) {
                if (i == 0) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_unchecked_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            } else {
                if (type.get(i).equals(role)) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_checkd_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            }
            // Copied into an effectively final local so the anonymous listener can capture this
            // entry's index.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Non-members get a toast, and the selection stays as it was.
                    if ("1".equals(vip)) {
                        if (finalI == 0) {
                            // Entry 0 clears the filter; null makes filter() leave role out of the
                            // request.
                            role = null;
                        } else {
                            // role stores the tag text, for example "T" for index 1, unlike the
                            // other single-choice rows, which store the index.
                            role = type.get(finalI);
                        }
                        setRoleTypeView(flowTagLayout, type);
                    } else {
                        toastShowLong("请先升级PLUS");
                    }
                }
            });
            flowTagLayout.addView(textView);
        }
    }

    /**
     * Same scheme as the role row, but shape holds the index as a string: tapping the third entry
     * stores "2", and setFilterHead turns that back into text with shapeType.get(2).
     */
    private void setShapeTypeView(FlowTagLayout flowTagLayout, List<String> type) {
        flowTagLayout.removeAllViews();
        for (int i = 0; i < type.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.filter_text, null);
            textView.setText(type.get(i));
            if (TextUtils.isEmpty(shape)) {
                if (i == 0) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_unchecked_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            } else {
                // Matches the entry's index, written as a string, against the stored value.
                if ((i + "").equals(shape)) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_checkd_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            }
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("1".equals(vip)) {
                        if (finalI == 0) {
                            shape = null;
                        } else {
                            shape = finalI + "";
                        }
                        setShapeTypeView(flowTagLayout, type);
                    } else {
                        toastShowLong("请先升级PLUS");
                    }
                }
            });
            flowTagLayout.addView(textView);
        }
    }

    /**
     * Same index-based scheme as setShapeTypeView, over qgzkType and the emotion field.
     */
    private void setEmotionTypeView(FlowTagLayout flowTagLayout, List<String> type) {
        flowTagLayout.removeAllViews();
        for (int i = 0; i < type.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.filter_text, null);
            textView.setText(type.get(i));
            if (TextUtils.isEmpty(emotion)) {
                if (i == 0) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_unchecked_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            } else {
                if ((i + "").equals(emotion)) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_checkd_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            }
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("1".equals(vip)) {
                        if (finalI == 0) {
                            emotion = null;
                        } else {
                            emotion = finalI + "";
                        }
                        setEmotionTypeView(flowTagLayout, type);
                    } else {
                        toastShowLong("请先升级PLUS");
                    }
                }
            });
            flowTagLayout.addView(textView);
        }
    }

    /**
     * Same index-based scheme over lookType and seek. lookType has the same texts as roleType, yet
     * here the "T" entry is sent as "1", while the role row sends the text "T".
     */
    private void setSeekTypeView(FlowTagLayout flowTagLayout, List<String> type) {
        flowTagLayout.removeAllViews();
        for (int i = 0; i < type.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.filter_text, null);
            textView.setText(type.get(i));
            if (TextUtils.isEmpty(seek)) {
                if (i == 0) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_unchecked_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            } else {
                if ((i + "").equals(seek)) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_checkd_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            }
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("1".equals(vip)) {
                        if (finalI == 0) {
                            seek = null;
                        } else {
                            seek = finalI + "";
                        }
                        setSeekTypeView(flowTagLayout, type);
                    } else {
                        toastShowLong("请先升级PLUS");
                    }
                }
            });
            flowTagLayout.addView(textView);
        }
    }

    /**
     * Same index-based scheme over mdType and purpose.
     */
    private void setPurposeTypeView(FlowTagLayout flowTagLayout, List<String> type) {
        flowTagLayout.removeAllViews();
        for (int i = 0; i < type.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.filter_text, null);
            textView.setText(type.get(i));
            if (TextUtils.isEmpty(purpose)) {
                if (i == 0) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_unchecked_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            } else {
                if ((i + "").equals(purpose)) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_checkd_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            }
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("1".equals(vip)) {
                        if (finalI == 0) {
                            purpose = null;
                        } else {
                            purpose = finalI + "";
                        }
                        setPurposeTypeView(flowTagLayout, type);
                    } else {
                        toastShowLong("请先升级PLUS");
                    }
                }
            });
            flowTagLayout.addView(textView);
        }
    }

    /**
     * Same index-based scheme over outType and come_out.
     */
    private void setOutTypeView(FlowTagLayout flowTagLayout, List<String> type) {
        flowTagLayout.removeAllViews();
        for (int i = 0; i < type.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.filter_text, null);
            textView.setText(type.get(i));
            if (TextUtils.isEmpty(come_out)) {
                if (i == 0) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_unchecked_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            } else {
                if ((i + "").equals(come_out)) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_checkd_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            }
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("1".equals(vip)) {
                        if (finalI == 0) {
                            come_out = null;
                        } else {
                            come_out = finalI + "";
                        }
                        setOutTypeView(flowTagLayout, type);
                    } else {
                        toastShowLong("请先升级PLUS");
                    }
                }
            });
            flowTagLayout.addView(textView);
        }
    }

    /**
     * Multi-select row: tagType_check decides how each tag is drawn, and label is rebuilt from
     * those flags on every click.
     */
    private void setLabelTypeView(FlowTagLayout flowTagLayout, List<String> type) {
        flowTagLayout.removeAllViews();
        for (int i = 0; i < type.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.filter_text, null);
            textView.setText(type.get(i));
            // While flag 0 is set, only entry 0 is highlighted, whatever the other flags hold.
            if (tagType_check.get(0)) {
                if (i == 0) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_unchecked_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            } else {
                if (tagType_check.get(i)) {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_checkd_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                    textView.setTextColor(getResources().getColor(R.color.c676971));
                }
            }
            int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("1".equals(vip)) {
                        // Tapping entry 0 resets every flag to the initial state and clears label.
                        if (position == 0) {
                            label = null;
                            tagType_check.clear();
                            for (int j = 0; j < tagType.size(); j++) {
                                if (j == 0) {

                                    tagType_check.add(true);
                                } else {
                                    tagType_check.add(false);
                                }
                            }
                        } else {
                            // Tapping any other entry drops the no-limit flag and toggles this
                            // one; label is then rebuilt from all set flags in list order.
                            tagType_check.set(0, false);
                            tagType_check.set(position, !tagType_check.get(position));
                            label = "";
                            boolean ischck = false;
                            // Flag 0 is already false here, so only real tags are joined; for
                            // example flags 1 and 4 set give "文艺,宅," before the trim below.
                            for (int j = 0; j < tagType_check.size(); j++) {
                                if (tagType_check.get(j)) {
                                    ischck = true;
                                    label = label + tagType.get(j) + ",";
                                }
                            }
                            // If the toggle left nothing chosen, flag 0 is set again and label
                            // stays "", which filter() treats as no filter.
                            if (!ischck) {
                                tagType_check.set(0, true);
                            } else {
                                // Cuts the trailing comma, so "文艺,宅," becomes "文艺,宅".
                                label = label.substring(0, label.length() - 1);
                            }
                        }
                        setLabelTypeView(flowTagLayout, type);
                    } else {
                        toastShowLong("请先升级PLUS");
                    }
                }
            });
            flowTagLayout.addView(textView);
        }
    }

    /**
     * Opening shows the panel, hides search and the summary row, and shows the PLUS row only to
     * non-members. Closing hides the panel, brings back search for logged-in users and redraws the
     * summary through setFilterHead.
     */
    private void showFilter(boolean isShow) {
        if (isShow) {
            // vip holds whatever was last loaded, by the img_top_right handler or by
            // onActivityResult; the empty-view button opens the panel without reloading it.
            if ("1".equals(vip)) {
                tab_vip.setVisibility(View.GONE);
            } else {
                tab_vip.setVisibility(View.VISIBLE);
            }
            ll_filter.setVisibility(View.VISIBLE);
            img_close.setVisibility(View.VISIBLE);
            img_search.setVisibility(View.GONE);
            tab_filter_info.setVisibility(View.GONE);
        } else {
            ll_filter.setVisibility(View.GONE);
            img_close.setVisibility(View.GONE);
            if (isLogin) {
                img_search.setVisibility(View.VISIBLE);
            }
            setFilterHead();
        }
    }

    private void initRecycleView() {
        // Both adapters are built over the current choiceNessItems reference; getChoiceNessData
        // and the layout switches later hand them the live list with setNewData.
        choiceNessAdapter = new ChoiceNessAdapter(getActivity(), R.layout.choice_ness_item, choiceNessItems);
        choiceNessGridAdapter = new ChoiceNessAdapter(getActivity(), R.layout.choice_ness_grid_item, choiceNessItems);
        // Both click listeners index the fragment's own list, then open UserDetailActivity with
        // that item's id as the extra "vuid".
        choiceNessAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), UserDetailActivity.class);
            intent.putExtra("vuid", choiceNessItems.get(position).getId());
            startActivity(intent);
        });
        choiceNessGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), UserDetailActivity.class);
            intent.putExtra("vuid", choiceNessItems.get(position).getId());
            startActivity(intent);
        });
        // Uses change_type as set by the constructor or by setChangeType in initView.
        if (change_type == 0) {
            rv_choice_ness.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_choice_ness.setAdapter(choiceNessAdapter);
        } else {
            rv_choice_ness.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rv_choice_ness.setAdapter(choiceNessGridAdapter);
        }

        // Pull-to-refresh restarts at page 1 and rotates cate through 1..5: 3 becomes 4, and 5, or
        // any larger stored value, wraps to 1. The new value is saved, so the next initView starts
        // from it.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (cate >= 5) {
                    cate = 1;
                } else {
                    cate += 1;
                }
                SharePreferenceUtil.setInt("cate", cate);
                if (isLogin) {
                    filter();
                } else {
                    getData();
                }
            }
        });

        // Load-more asks for the next page through the same route as the first one, filtered when
        // logged in.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                if (isLogin) {
                    filter();
                } else {
                    getData();
                }
            }
        });
    }

    /**
     * Logged-out request: only the page number is sent; cate and the filter values are not.
     */
    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);

        choiceNessFragmentPresenter.getChoiceNessData(hashMap);
    }

    /**
     * Restarts from page 1 with the current filter state; it runs at start, on confirm, on closing
     * the panel and after the summary row's clear button.
     */
    private void initData() {
        page = 1;
        if (isLogin) {
            filter();
        } else {
            getData();
        }
    }

    private void filter() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", APP.getUid());
        hashMap.put("token", APP.getToken());
        hashMap.put("page", page);
        hashMap.put("cate", cate);
        // Reset before the checks so it reflects only this request; any non-empty value below sets
        // it.
        has_filter = false;

        // TextUtils.isEmpty treats both null and "" as no filter, so the "" label left by
        // deselecting every tag is not sent.
        if (!TextUtils.isEmpty(age)) {
            hashMap.put("age", age);
            has_filter = true;
        } else {
            hashMap.remove("age");
        }
        if (!TextUtils.isEmpty(height)) {
            hashMap.put("height", height);
            has_filter = true;
        } else {
            hashMap.remove("height");
        }
        if (!TextUtils.isEmpty(city)) {
            hashMap.put("city", city);
            has_filter = true;
        } else {
            hashMap.remove("city");
        }
        if (!TextUtils.isEmpty(role)) {
            hashMap.put("role", role);
            has_filter = true;
        } else {
            hashMap.remove("role");
        }
        if (!TextUtils.isEmpty(shape)) {
            hashMap.put("shape", shape);
            has_filter = true;
        } else {
            hashMap.remove("shape");
        }
        if (!TextUtils.isEmpty(emotion)) {
            hashMap.put("emotion", emotion);
            has_filter = true;
        } else {
            hashMap.remove("emotion");
        }
        if (!TextUtils.isEmpty(seek)) {
            hashMap.put("seek", seek);
            has_filter = true;
        } else {
            hashMap.remove("seek");
        }
        if (!TextUtils.isEmpty(purpose)) {
            hashMap.put("purpose", purpose);
            has_filter = true;
        } else {
            hashMap.remove("purpose");
        }
        if (!TextUtils.isEmpty(come_out)) {
            hashMap.put("come_out", come_out);
            has_filter = true;
        } else {
            hashMap.remove("come_out");
        }
        if (!TextUtils.isEmpty(label)) {
            hashMap.put("label", label);
            has_filter = true;
        } else {
            hashMap.remove("label");
        }

        choiceNessFragmentPresenter.getMainData(hashMap);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_choice_ness;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                toLogin();
                break;

            // Switches to the two-column grid. The value is saved before setChangeType, because
            // setChangeType re-reads change_type from preferences. The current list is pushed into
            // the grid adapter, since a new page only updates the adapter that is showing.
            case R.id.ll_grid:
                change_type = 1;
                SharePreferenceUtil.setInt("change_type", 1);
                rv_choice_ness.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                rv_choice_ness.setAdapter(choiceNessGridAdapter);
                choiceNessGridAdapter.setNewData(choiceNessItems);
                setChangeType();
                break;

            // Switches back to the linear list in the same order of steps as the grid case.
            case R.id.ll_linear:
                change_type = 0;
                SharePreferenceUtil.setInt("change_type", 0);
                rv_choice_ness.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_choice_ness.setAdapter(choiceNessAdapter);
                choiceNessAdapter.setNewData(choiceNessItems);
                setChangeType();
                break;

            // Expands or collapses the list/grid choice row; setChangeType shows or hides it and
            // swaps the arrow icon.
            case R.id.img_open:
                isOpen = !isOpen;
                setChangeType();
                break;

            // Closing the panel keeps the choices made in it and reloads from page 1 with them.
            case R.id.img_close:
                initData();
                showFilter(false);
                break;

            case R.id.img_search:
                intent = new Intent(getActivity(), ChoiceNessSearchActivity.class);
                startActivity(intent);
                break;

            // Each tap reloads vip from the user_info JSON stored in preferences, then toggles the
            // panel.
            case R.id.img_top_right:
                if (isLogin) {
                    userDetailInfo = new Gson().fromJson(SharePreferenceUtil.getString("user_info", ""), UserDetailInfo.class);
                    vip = userDetailInfo.getVip();
                    if (ll_filter.getVisibility() == View.VISIBLE) {
                        showFilter(false);
                    } else {
                        showFilter(true);
                    }
                } else {
                    //去登录
                    toLogin();
                }
                break;

            // The close icon on the summary row drops every filter, hides the summary because
            // setFilterHead finds nothing, and reloads.
            case R.id.img_filter_close:
                clean();
                setFilterHead();
                initData();
                break;

            // The age and height pickers open without the vip check that the tag rows and the
            // address picker make.
            case R.id.tab_birthday:
                showAge();
                break;

            case R.id.tab_address:
                if ("1".equals(vip)) {
                    showPickerView();
                } else {
                    toastShowLong("请先升级PLUS");
                }
                break;

            case R.id.tab_height:
                showHeight();
                break;

            // Confirm draws the summary, reloads from page 1 and closes the panel;
            // showFilter(false) draws the summary once more.
            case R.id.tv_sure:
                setFilterHead();
                initData();
                showFilter(false);
                break;

            // Clears the choices and redraws the rows, but sends no request until confirm or
            // close.
            case R.id.tv_clean:
                clean();
                break;

            // The result comes back in onActivityResult with request code VIP.
            case R.id.btn_sign_in:
                intent = new Intent(getActivity(), PlusActivity.class);
                startActivityForResult(intent, VIP);
                break;

            default:
                break;
        }
    }

    /**
     * Syncs change_type with the preference and shows the check mark on the saved layout. isOpen
     * decides whether the two layout options are visible and which arrow icon img_open gets.
     */
    private void setChangeType() {
        change_type = SharePreferenceUtil.getInt("change_type", 0);
        if (change_type == 0) {
            img_linear_chose.setVisibility(View.VISIBLE);
            img_grid_chose.setVisibility(View.INVISIBLE);
        } else {
            img_grid_chose.setVisibility(View.VISIBLE);
            img_linear_chose.setVisibility(View.INVISIBLE);
        }

        if (isOpen) {
            img_open.setImageDrawable(getResources().getDrawable(R.mipmap.packup_white));
            ll_grid.setVisibility(View.VISIBLE);
            ll_linear.setVisibility(View.VISIBLE);
        } else {
            img_open.setImageDrawable(getResources().getDrawable(R.mipmap.next_white));
            ll_grid.setVisibility(View.GONE);
            ll_linear.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a comma-separated summary of the active filters in a fixed order. Age, height and
     * city use the label texts shown in the panel; role and label use their stored text; the
     * index-based fields use their list entry. For example, shape "2" and emotion "1" give
     * shapeType.get(2) then qgzkType.get(1).
     */
    private void setFilterHead() {
        String info = "";
        if (!TextUtils.isEmpty(age)) {
            info = info + tv_birthday.getText().toString() + ",";
        }
        if (!TextUtils.isEmpty(height)) {
            info = info + tv_height.getText().toString() + ",";
        }
        if (!TextUtils.isEmpty(city)) {
            info = info + tv_address.getText().toString() + ",";
        }
        if (!TextUtils.isEmpty(role)) {
            info = info + role + ",";
        }
        if (!TextUtils.isEmpty(shape)) {
            info = info + shapeType.get(Integer.valueOf(shape)) + ",";
        }
        if (!TextUtils.isEmpty(emotion)) {
            info = info + qgzkType.get(Integer.valueOf(emotion)) + ",";
        }
        if (!TextUtils.isEmpty(seek)) {
            info = info + lookType.get(Integer.valueOf(seek)) + ",";
        }
        if (!TextUtils.isEmpty(purpose)) {
            info = info + mdType.get(Integer.valueOf(purpose)) + ",";
        }
        if (!TextUtils.isEmpty(come_out)) {
            info = info + outType.get(Integer.valueOf(come_out)) + ",";
        }
        if (!TextUtils.isEmpty(label)) {
            info = info + label + ",";
        }
        // With no active filter the row is hidden; otherwise the trailing comma is cut before the
        // text is shown.
        if (TextUtils.isEmpty(info)) {
            tab_filter_info.setVisibility(View.GONE);
        } else {
            info = info.substring(0, info.length() - 1);
            tab_filter_info.setVisibility(View.VISIBLE);
            tv_filter_info.setText(info);
        }

    }

    /**
     * Casts the host activity, so this fragment has to be hosted by MainActivity; any other host
     * throws ClassCastException here.
     */
    private void toLogin() {
        ((MainActivity) getActivity()).toLogin();
    }

    /**
     * Nulls every filter field and empties the three picker labels; initFilter then resets
     * tagType_check and redraws the rows, so each row shows its first entry again. vip is kept.
     */
    private void clean() {
        age = null;
        tv_birthday.setText("");
        height = null;
        tv_height.setText("");
        city = null;
        tv_address.setText("");
        role = null;
        shape = null;
        emotion = null;
        seek = null;
        purpose = null;
        come_out = null;
        label = null;
        initFilter();
    }

    /**
     * Two-wheel picker over height_start and height_end; the second wheel's list depends on the
     * first, so option2 indexes into height_end.get(options1).
     */
    private void showHeight() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int start = Integer.valueOf(height_start.get(options1).replace("cm", ""));
                int end = Integer.valueOf(height_end.get(options1).get(option2).replace("cm", ""));
                if (start > end) {
                    showShort("身高筛选范围有误，开始身高应小于结束身高");
                } else {
                    // Stored without units: start index 30 (150cm) with option2 10 (160cm) gives
                    // "150-160", shown as "150cm-160cm". Equal ends show a single value.
                    height = height_start.get(options1).replace("cm", "") + "-" + height_end.get(options1).get(option2).replace("cm", "");
                    if (height_start.get(options1).equals(height_end.get(options1).get(option2))) {
                        tv_height.setText(height_start.get(options1));
                    } else {
                        tv_height.setText(height_start.get(options1) + "-" + height_end.get(options1).get(option2));
                    }
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择身高")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setSubmitColor(Color.parseColor("#0666FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#4C5165"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setContentTextSize(16)//滚轮文字大小
                .setTextColorCenter(Color.parseColor("#4C5165")) // 设置选中项文字颜色
                .build();
        // The nested list gives each start its own end column, built in initFilter.
        pvOptions.setPicker(height_start, height_end);
        pvOptions.show();
    }

    /**
     * Same two-wheel scheme over age_start and age_end, with no vip check.
     */
    private void showAge() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int start = Integer.valueOf(age_start.get(options1));
                int end = Integer.valueOf(age_end.get(options1).get(option2));
                if (start > end) {
                    showShort("年龄筛选范围有误，开始年龄应小于结束");
                } else {
                    // For example, options1 2 is 20, and option2 3 picks 23 from the list 20..57,
                    // so age becomes "20-23", shown as "20岁-23岁"; equal ends show one age.
                    age = age_start.get(options1) + "-" + age_end.get(options1).get(option2);
                    if (age_start.get(options1).equals(age_end.get(options1).get(option2))) {
                        tv_birthday.setText(age_start.get(options1) + "岁");
                    } else {
                        tv_birthday.setText(age_start.get(options1) + "岁-" + age_end.get(options1).get(option2) + "岁");
                    }
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择年龄")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setSubmitColor(Color.parseColor("#0666FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#4C5165"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setContentTextSize(16)//滚轮文字大小
                .setTextColorCenter(Color.parseColor("#4C5165")) // 设置选中项文字颜色
                .build();
        pvOptions.setPicker(age_start, age_end);
        pvOptions.show();
    }


    private void showPickerView() {// 弹出选择器


        // On pick, city becomes the province code and the city code joined by "-", and the label
        // shows the province text followed by the city name.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是各级别的选中位置
                city = jsonBean.get(options1).getCode() + "-" + jsonBean.get(options1).getCityList().get(options2).getCode();
                // options1Items is the same list as jsonBean, so the province text and the codes
                // come from the same entry.
                String tx = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(options2);
                tv_address.setText(tx);
            }
        })
                .setTitleText("请选择常住地")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Reads city.json from assets, parses it into provinces and fills the two picker columns.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "city.json");//获取assets目录下的json文件数据
        jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Appends, for each province in jsonBean order, the list of its city names, so
        // options2Items.get(i) matches jsonBean.get(i) for the second wheel.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getAreaList().size(); d++) {//该城市对应地区所有数据
                    if (jsonBean.get(i).getCityList().get(c).getAreaList() != null
                            && jsonBean.get(i).getCityList().get(c).getAreaList().size() != 0) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getAreaList().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    } else {
                        City_AreaList.add("");
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
        }
    }

    /**
     * Parses a JSON array text into JsonBean objects one element at a time with Gson. Any
     * exception is printed, and the entries parsed before it are returned, so bad or null input
     * gives a shorter or empty list rather than an exception.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null; the toString call then
                // throws, and the catch ends the loop.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Receives one page of items. Page 1 replaces the list and decides whether load-more stays on,
     * while later pages append to it. In both cases both refresh animations stop and the adapter
     * that is showing gets the whole list.
     */
    @Override
    public void getChoiceNessData(List<ChoiceNessItem> choiceNessItems) {
        Log.d("getChoiceNessData", page + "--" + choiceNessItems.size());
        if (page == 1) {
            // The incoming list object itself becomes the fragment's list, so later pages append
            // into it.
            this.choiceNessItems = choiceNessItems;
            // An empty first page turns off load-more and sets the footer text. The empty view,
            // whose button reopens the panel, is attached only when the request carried a filter.
            if (choiceNessItems == null || choiceNessItems.size() == 0) {
                refresh.setNoMoreData(true);
                refresh.setEnableLoadMore(false);
                foot.getTitleText().setText("-- 到底线啦 --");
                if (has_filter) {
                    View emp = LayoutInflater.from(getActivity()).inflate(R.layout.choice_necc_empty_view, null);
                    Button btn_change_filter = (Button) emp.findViewById(R.id.btn_change_filter);
                    btn_change_filter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ll_filter.getVisibility() == View.VISIBLE) {
                                showFilter(false);
                            } else {
                                showFilter(true);
                            }
                        }
                    });
                    // Attached to the adapter that is showing; the other adapter keeps whatever
                    // empty view it had.
                    if (change_type == 0) {
                        choiceNessAdapter.setEmptyView(emp);
                    } else {
                        choiceNessGridAdapter.setEmptyView(emp);
                    }
                }
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        } else {
            // An empty later page marks no more data but leaves load-more enabled.
            this.choiceNessItems.addAll(choiceNessItems);
            if (choiceNessItems == null || choiceNessItems.size() == 0) {
                refresh.setNoMoreData(true);
                foot.getTitleText().setText("-- 到底线啦 --");
                refresh.setEnableLoadMore(true);
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        }
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left spinning.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Only the adapter that is showing is refreshed; the layout switches in onClick push the
        // list into the other one.
        if (change_type == 0) {
            choiceNessAdapter.setNewData(this.choiceNessItems);
        } else {
            choiceNessGridAdapter.setNewData(this.choiceNessItems);
        }
    }

    /**
     * Only a successful return from PlusActivity with request code VIP counts. The upsell row is
     * hidden and vip becomes "1" locally, which unlocks the filter rows until the next
     * img_top_right tap reloads vip from user_info.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == VIP) {
            tab_vip.setVisibility(View.GONE);
            vip = "1";
        }
    }
}
