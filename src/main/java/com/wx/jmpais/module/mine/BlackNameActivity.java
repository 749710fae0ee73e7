/*
 * Shows the blacklist for the current uid as a paged list with pull-to-refresh, and lets each
 * entry be removed or opened. initView wires the views, the adapter, child-click handling and the
 * refresh listeners, then asks BlackNamePresent for page 1. The presenter calls back
 * onBlackListResult with each page, and calls getRemove after a removal succeeds. The page field
 * is shared state: refresh resets it to 1, load-more increments it, and onBlackListResult reads it
 * to choose between replacing and appending.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.module.choiceness.UserDetailActivity;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlackNameActivity extends BaseMvpActivity<BlackNamePresent> implements BlackNameView, View.OnClickListener {
    private ImageView img_back;
    private TextView tv_title;
    private ImageView img_more;
    private RecyclerView rv;
    private ConstraintLayout root;
    /**
     * The presenter's subscribers call mView, so initView must set it to this activity before the
     * first request.
     */
    private BlackNamePresent blackNamePresent = new BlackNamePresent();
    private BlackNameAdapter blackNameAdapter;
    /**
     * Backing list for the adapter. On page 1 it is replaced by the list the server returned, and
     * on later pages results are appended to it, so it is not always this ArrayList.
     */
    private List<UserDetailInfo> data = new ArrayList<>();
    /**
     * 1-based page number of the most recent request; it also decides replace versus append in
     * onBlackListResult.
     */
    private int page;
    private TextView tv_save;
    private ClassicsHeader header;
    private ClassicsFooter foot;
    private SmartRefreshLayout refresh;
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, this.getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        // Must come before initData below, since every presenter callback goes through mView.
        blackNamePresent.mView = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_more = (ImageView) findViewById(R.id.img_more);
        rv = (RecyclerView) findViewById(R.id.rv);
        root = (ConstraintLayout) findViewById(R.id.root);
        img_back.setOnClickListener(this);
        tv_title.setText("黑名单");
        rv.setLayoutManager(new LinearLayoutManager(this));
        // data is still empty here; the adapter receives the list later through setNewData in
        // onBlackListResult.
        blackNameAdapter = new BlackNameAdapter(this, R.layout.black_name_item, data);
        rv.setAdapter(blackNameAdapter);
        // Inflated with no parent; the adapter shows this view whenever its list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        ImageView imageView = view.findViewById(R.id.img_empty);
        TextView tv_content1 = view.findViewById(R.id.tv_content1);
        TextView tv_content2 = view.findViewById(R.id.tv_content2);
        tv_content1.setText("暂无内容");
        imageView.setBackground(this.getResources().getDrawable(R.mipmap.blacklist));
        tv_content2.setText("");
        blackNameAdapter.setEmptyView(view);

        blackNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_remove:
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("uid", APP.getUid());
                        map.put("token", APP.getToken());
                        // position indexes data, which must stay the same list the adapter shows;
                        // onBlackListResult keeps them aligned through setNewData(data).
                        map.put("buid", data.get(position).getUid());
                        map.put("type", 1);
                        // position travels with the request, so the row is removed only after the
                        // server reports success, through getRemove.
                        blackNamePresent.getRemove(map, position);
                        break;
                    case R.id.item_avatar:
                        Intent intent = new Intent(BlackNameActivity.this, UserDetailActivity.class);
                        intent.putExtra("vuid", data.get(position).getUid());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Pages start at 1; onBlackListResult treats page 1 as a full replacement of the list.
        page = 1;
        // refresh and foot are looked up after this request is sent; onBlackListResult uses both,
        // so they must be bound by the time a result is delivered.
        initData();
        tv_save = (TextView) findViewById(R.id.tv_save);
        header = (ClassicsHeader) findViewById(R.id.header);
        foot = (ClassicsFooter) findViewById(R.id.foot);
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, load-more sets page to 2 and onBlackListResult
                // appends the returned users to data.
                page++;
                initData();
            }
        });
    }

    /**
     * Builds the list request from the current page plus the stored uid and token; both refresh
     * and load-more send their requests through here.
     */
    private void initData() {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("page", page);
            map.put("uid", APP.getUid());
            map.put("token", APP.getToken());
            blackNamePresent.getData(map);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_name;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * An empty or null page 1 turns load-more off and shows the end-of-list footer text. On a
     * later page, an empty or null result sets no-more-data but leaves load-more enabled.
     */
    @Override
    public void onBlackListResult(List<UserDetailInfo> list) {
        if (page == 1) {
            // Page 1 swaps in the returned list object itself, possibly null, and later pages
            // append to that list.
            data = list;
            if (list == null || list.size() == 0) {
                refresh.setNoMoreData(true);
                refresh.setEnableLoadMore(false);
                foot.getTitleText().setText("-- 到底线啦 --");
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);

            }
        } else {
            if (list != null) {
                data.addAll(list);
            }
            if (list == null || list.size() == 0) {
                refresh.setNoMoreData(true);
                foot.getTitleText().setText("-- 到底线啦 --");
                refresh.setEnableLoadMore(true);
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        }
        // Both finish calls run in every case, whichever gesture started the request.
        refresh.finishLoadMore();
        refresh.finishRefresh();

        // Rebinding data keeps the adapter's list and data as the same list, which the child-click
        // handler depends on when it indexes data by position.
        blackNameAdapter.setNewData(data);
    }

    @Override
    public void getRemove(int position) {
        blackNameAdapter.remove(position);
    }
}
