/*
 * Search screen for ChoiceNessItem entries: the user types a keyword or taps a saved or hot one,
 * and matching results are fetched page by page into a pull-to-refresh list. The activity wires
 * its own presenter by hand, builds requests from the session uid and token plus page, cate and
 * keys, and receives results through the ChoiceNessSearchView callbacks. The page and keys fields
 * carry state between the text watcher, the refresh listeners and getSearchData, which uses page
 * to decide whether to replace or extend the list. The cancel button's label doubles as state for
 * onClick.
 */
package com.wx.jmpais.module.choiceness;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.ChoiceNessItem;
import com.wx.jmpais.entity.Key;
import com.wx.jmpais.entity.SearchKey;
import com.wx.jmpais.utils.StatusBarUtil;
import com.wx.jmpais.view.FlowTagLayout;

import java.util.HashMap;
import java.util.List;

public class ChoiceNessSearchActivity extends BaseMvpActivity<ChoiceNessSearchPresenter> implements ChoiceNessSearchView, View.OnClickListener {


    private ImageView img_back;
    private EditText et_search;
    private ImageView img_del;
    private TextView tv_cancel;
    private TableRow tab_search;
    private ImageView img_clean_history;
    private FlowTagLayout rv_search_history;
    private LinearLayout ll_search_history;
    private FlowTagLayout rv_tag;
    private LinearLayout ll_search_hot_tag;
    private ClassicsHeader header;
    private RecyclerView rv_choice_ness;
    private ClassicsFooter foot;
    private SmartRefreshLayout refresh;

    private ChoiceNessSearchPresenter choiceNessSearchPresenter;

    /**
     * Accumulated results across pages, null until the first response arrives. The same list is
     * handed to the adapter, so click positions index into it.
     */
    private List<ChoiceNessItem> choiceNessItems;
    private ChoiceNessAdapter choiceNessAdapter;
    /**
     * Set to 1 by initRecycleView and sent unchanged with every search.
     */
    private int cate;
    /**
     * The 1-based page of the latest request.
     */
    private int page;
    /**
     * Trimmed search text, updated on every edit and sent as the keys parameter.
     */
    private String keys;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choiceness_search;
    }

    @Override
    protected void initView() {
        statusBarDarkFont(ChoiceNessSearchActivity.this);
        StatusBarUtil.setStatusBarColor(ChoiceNessSearchActivity.this, getResources().getColor(R.color.white));
        choiceNessSearchPresenter = new ChoiceNessSearchPresenter();
        // The presenter is created and given this view before getSearchKey runs at the end of
        // initView, because its callbacks go to mView.
        choiceNessSearchPresenter.mView = this;
        img_back = findViewById(R.id.img_back);
        et_search = findViewById(R.id.et_search);
        img_del = findViewById(R.id.img_del);
        tv_cancel = findViewById(R.id.tv_cancel);
        tab_search = findViewById(R.id.tab_search);
        img_clean_history = findViewById(R.id.img_clean_history);
        rv_search_history = findViewById(R.id.rv_search_history);
        ll_search_history = findViewById(R.id.ll_search_history);
        rv_tag = findViewById(R.id.rv_tag);
        ll_search_hot_tag = findViewById(R.id.ll_search_hot_tag);
        header = findViewById(R.id.header);
        rv_choice_ness = findViewById(R.id.rv_choice_ness);
        foot = findViewById(R.id.foot);
        refresh = findViewById(R.id.refresh);

        img_back.setOnClickListener(this);
        img_del.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        img_clean_history.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keys is trimmed, but the branch tests the raw length. Typing only spaces
                // therefore switches the button to the search label while keys is empty.
                keys=s.toString().trim();
                if (s.toString().length() > 0) {
                    img_del.setVisibility(View.VISIBLE);
                    // The button's label is the state that onClick reads: any text turns it into a
                    // search button.
                    tv_cancel.setText("搜索");
                } else {
                    // Clearing the text reloads the keyword tags and hides the results and the
                    // back icon, returning the screen to its keyword view.
                    getSearchKey();
                    img_del.setVisibility(View.GONE);
                    tv_cancel.setText("取消");
                    refresh.setVisibility(View.GONE);
                    img_back.setVisibility(View.GONE);
                }
            }
        });
        initRecycleView();
        getSearchKey();
    }

    private void getSearchKey() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", APP.getUid());
        hashMap.put("token", APP.getToken());
        choiceNessSearchPresenter.getSearchKey(hashMap);
    }

    private void initRecycleView() {
        cate = 1;
        page = 1;
        rv_choice_ness.setLayoutManager(new LinearLayoutManager(ChoiceNessSearchActivity.this));
        choiceNessAdapter = new ChoiceNessAdapter(ChoiceNessSearchActivity.this, R.layout.choice_ness_item, choiceNessItems);
        rv_choice_ness.setAdapter(choiceNessAdapter);
        // Position indexes the activity's list. It stays in step with the adapter because
        // getSearchData passes that same list to setNewData.
        choiceNessAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ChoiceNessSearchActivity.this, UserDetailActivity.class);
            intent.putExtra("vuid", choiceNessItems.get(position).getId());
            startActivity(intent);
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts from page 1, so getSearchData replaces the list instead of
                // appending to it.
                page = 1;
                getData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so getSearchData sees the new number and
                // appends. For example, after page 1 gives 10 items, one pull-up requests page 2.
                page++;
                getData();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.img_del:
                et_search.setText("");
                break;
            case R.id.tv_cancel:
                // The label set by the text watcher decides the action: the cancel label closes
                // the screen, and the search label starts a fresh search from page 1 with the
                // current keys.
                if ("取消".equals(tv_cancel.getText().toString())) {
                    finish();
                } else {
                    page = 1;
                    getData();
                }
                break;
            case R.id.img_clean_history:
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("uid", APP.getUid());
                hashMap.put("token", APP.getToken());
                choiceNessSearchPresenter.getCleanSearchKey(hashMap);
                break;
        }
    }

    /**
     * Builds the search request from the session uid and token and the current page, cate and
     * keys; the response arrives later in getSearchData.
     */
    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", APP.getUid());
        hashMap.put("token", APP.getToken());
        hashMap.put("page", page);
        hashMap.put("cate", cate);
        hashMap.put("keys",keys);
        choiceNessSearchPresenter.toSearch(hashMap);
    }

    @Override
    public void getSearchData(List<ChoiceNessItem> choiceNessItems) {
        Log.d("getChoiceNessData",page+"--"+(choiceNessItems == null ? 0 : choiceNessItems.size()));
        // Page 1 replaces the list. When that page is empty, load more is switched off so no page
        // 2 is requested.
        if (page == 1) {
            this.choiceNessItems = choiceNessItems;
            if (choiceNessItems == null || choiceNessItems.size() == 0) {
                refresh.setNoMoreData(true);
                refresh.setEnableLoadMore(false);
                foot.getTitleText().setText("-- 到底线啦 --");
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        } else {
            // Later pages append, so 10 items on page 1 and 5 on page 2 leave 15 in the list. An
            // empty page marks no more data but leaves load more enabled.
            if (choiceNessItems != null) {
                this.choiceNessItems.addAll(choiceNessItems);
            }
            if (choiceNessItems == null || choiceNessItems.size() == 0) {
                refresh.setNoMoreData(true);
                foot.getTitleText().setText("-- 到底线啦 --");
                refresh.setEnableLoadMore(true);
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        }
        // Both indicators are finished whichever branch ran, because this callback answers either
        // a refresh or a load more.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // The list container is shown only when the accumulated list has entries, so an empty
        // first page hides it.
        if(this.choiceNessItems != null && this.choiceNessItems.size()>0){
            refresh.setVisibility(View.VISIBLE);
        }else{
            refresh.setVisibility(View.GONE);
        }
        img_back.setVisibility(View.VISIBLE);
        choiceNessAdapter.setNewData(this.choiceNessItems);
    }

    @Override
    public void getSearchKey(SearchKey searchKey) {
        // Each section is shown only when its keyword list is non-null and non-empty; otherwise
        // its whole container is hidden.
        if(searchKey.getUser_keys() != null && searchKey.getUser_keys().size() > 0){
            setSearchKeyView(rv_search_history,searchKey.getUser_keys());
            ll_search_history.setVisibility(View.VISIBLE);
        }else{
            ll_search_history.setVisibility(View.GONE);
        }
        if(searchKey.getHot_keys() != null && searchKey.getHot_keys().size() > 0){
            setSearchKeyView(rv_tag,searchKey.getHot_keys());
            ll_search_hot_tag.setVisibility(View.VISIBLE);
        }else{
            ll_search_hot_tag.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCleanSearchKey() {
        // Only hides the history section. Its tags stay in rv_search_history until the next
        // setSearchKeyView call replaces them.
        ll_search_history.setVisibility(View.GONE);
    }

    private void setSearchKeyView(FlowTagLayout rv, List<Key> contents) {
        // Removing the old tags first stops repeated calls, which happen each time the text is
        // cleared, from stacking duplicates.
        rv.removeAllViews();
        for (int i = 0; i < contents.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(ChoiceNessSearchActivity.this).inflate(R.layout.filter_text, null);
            textView.setText(contents.get(i).getKeyword());
            textView.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
            textView.setTextColor(getResources().getColor(R.color.c676971));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the text first runs the text watcher, which stores the tag as keys
                    // and switches the button to the search label before getData reads keys.
                    et_search.setText(textView.getText().toString());
                    // A tag search is a new search, from page 1.
                    page = 1;
                    getData();
                }
            });
            rv.addView(textView);
        }
    }

}
