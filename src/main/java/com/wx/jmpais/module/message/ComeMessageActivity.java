/*
 * Shows a paged, refreshable list of reply notifications and opens the related post when a row is
 * tapped. initView wires the views, points the presenter's callback at this activity, hands the
 * adapter the initial empty list and requests page 1. initData sends the current page with the
 * user id and token to ComeMessagePresent, which calls back onDymsgDataResult. That callback
 * replaces the list on page 1, or appends to it on later pages, updates the load-more footer and
 * passes the list to the adapter. The page and data fields are shared by the refresh listeners,
 * the request builder and the result handler.
 */
package com.wx.jmpais.module.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.wx.jmpais.entity.DyMessage;
import com.wx.jmpais.module.explore.ExploreDetailActivity;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComeMessageActivity extends BaseMvpActivity<ComeMessagePresent> implements ComeMessageView, View.OnClickListener {

    private ImageView img_back;
    private TextView tv_title;
    private ImageView img_more;
    private TextView tv_save;
    private RecyclerView rv;
    private ConstraintLayout root;
    private ClassicsHeader header;
    private ClassicsFooter foot;
    private SmartRefreshLayout refresh;
    /**
     * The presenter delivers results through its mView, so initView sets that field before the
     * first request.
     */
    private ComeMessagePresent comeMessagePresent = new ComeMessagePresent();
    private ComeMessageAdapter comeMessageAdapter;
    /**
     * Empty until a page-1 result replaces it, so a later page can be added even when page 1
     * failed; the adapter starts with this list.
     */
    private List<DyMessage> data = new ArrayList<>();
    /**
     * One-based page number that initData reads when it builds a request; onDymsgDataResult checks
     * it to decide between replacing and appending.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_come_message;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        comeMessagePresent.mView = this;
        img_back = findViewById(R.id.img_back);
        tv_title = findViewById(R.id.tv_title);
        img_more = findViewById(R.id.img_more);
        rv = findViewById(R.id.rv);
        root = findViewById(R.id.root);
        tv_save = findViewById(R.id.tv_save);
        header = findViewById(R.id.header);
        foot = findViewById(R.id.foot);
        refresh = findViewById(R.id.refresh);
        img_back.setOnClickListener(this);
        tv_title.setText("提醒");
        rv.setLayoutManager(new LinearLayoutManager(this));
        comeMessageAdapter = new ComeMessageAdapter(this, R.layout.dymessage_item, data);
        rv.setAdapter(comeMessageAdapter);
        // The lambda reads the data field when the row is tapped, so after a page-1 reply replaces
        // the list it indexes the same list the adapter was given.
        comeMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ComeMessageActivity.this, ExploreDetailActivity.class);
            intent.putExtra("dyid", data.get(position).getDyid());
            startActivity(intent);
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from the first page, which makes the reply replace
                // the list.
                page = 1;
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the reply is treated as a later
                // page and appended.
                page++;
                initData();
            }
        });
        page = 1;
        initData();
    }

    private void initData() {
        // For the third page the map holds page=3 together with the uid and token taken from APP.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("uid", APP.getUid());
        map.put("token", APP.getToken());
        comeMessagePresent.getMessageData(map);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }


    @Override
    public void onDymsgDataResult(List<DyMessage> result) {
        // On page 1 an empty or null reply turns load-more off and shows the end-of-list footer
        // text; a non-empty one turns it back on.
        if (page == 1) {
            this.data = result;
            if (result == null || result.size() == 0) {
                refresh.setNoMoreData(true);
                refresh.setEnableLoadMore(false);
                foot.getTitleText().setText("-- 到底线啦 --");
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        } else {
            if (result != null) {
                // Appends into the list from page 1; a null page 1 turned load-more off, so data
                // is not null here.
                this.data.addAll(result);
            }
            // On a later page an empty or null reply marks no more data and shows the footer text,
            // while load-more stays enabled.
            if (result == null || result.size() == 0) {
                refresh.setNoMoreData(true);
                foot.getTitleText().setText("-- 到底线啦 --");
                refresh.setEnableLoadMore(true);
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        }
        // Both indicators are stopped whichever gesture started the request, so one handler serves
        // refresh and load-more.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // On later pages this is the same list object that was just appended to, handed back so
        // the adapter redraws it.
        comeMessageAdapter.setNewData(this.data);
    }
}
