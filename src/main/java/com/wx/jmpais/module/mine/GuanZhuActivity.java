/*
 * Shows the followed-user list as a three-column grid that pages through server results with
 * pull-to-refresh and load-more. initView wires the views, links the presenter to this screen and
 * requests page 1. Refresh resets page to 1 and load-more increments it, and both go through
 * initData, which sends page, uid and token to GuanZhuPresent. Results come back through
 * onUserResult, which either replaces or extends the guanZhu list and hands it to the adapter.
 * Tapping a cell opens UserDetailActivity for that user's uid.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.module.choiceness.UserDetailActivity;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuanZhuActivity extends BaseMvpActivity<GuanZhuPresent> implements GuanZhuView, View.OnClickListener {
    private ImageView img_back;
    private TextView tv_title;
    private ImageView img_more;
    private RecyclerView rv;
    /**
     * Backing list for the grid; the adapter is given this same list, so grid positions index
     * straight into it.
     */
    private List<UserDetailInfo> guanZhu = new ArrayList<>();
    private GuanZhuAdapter guanZhuAdapter;

    private TextView tv_save;
    private ConstraintLayout root;
    /**
     * Created here and linked in initView by setting its mView, which must happen before the first
     * getData call, since results are delivered back through mView.
     */
    private GuanZhuPresent guanZhuPresent = new GuanZhuPresent();

    /**
     * 1-based page number sent with each request; onUserResult reads it to decide between
     * replacing and appending.
     */
    private int page;
    private SmartRefreshLayout refresh;
    private ClassicsHeader header;
    private ClassicsFooter foot;

    private View line;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guan_zhu;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        guanZhuPresent.mView = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_more = (ImageView) findViewById(R.id.img_more);
        rv = (RecyclerView) findViewById(R.id.rv);
        root = (ConstraintLayout) findViewById(R.id.root);

        img_back.setOnClickListener(this);
        tv_title.setText("关注");
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // guanZhu is still empty here, so the adapter starts with no rows until the first result
        // comes in.
        guanZhuAdapter = new GuanZhuAdapter(this, R.layout.guan_zhu_item, guanZhu);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        TextView tv_content1 = emptyView.findViewById(R.id.tv_content1);
        TextView tv_content2 = emptyView.findViewById(R.id.tv_content2);
        tv_content1.setText("暂无关注");
        // The adapter shows this view whenever its list is empty, including after a first page
        // with no rows.
        guanZhuAdapter.setEmptyView(emptyView);
        rv.setAdapter(guanZhuAdapter);
        guanZhuAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(GuanZhuActivity.this, UserDetailActivity.class);
            // The position is read from guanZhu, which stays in step with the adapter because
            // setNewData is always handed this same field.
            intent.putExtra("vuid", guanZhu.get(position).getUid());
            startActivity(intent);
        });
        // Starting at page 1 makes the first result replace the list rather than append to it.
        page = 1;
        initData();
        tv_save = (TextView) findViewById(R.id.tv_save);
        line = findViewById(R.id.line);
        header = findViewById(R.id.header);
        foot = findViewById(R.id.foot);
        refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reloads from the first page, so the result replaces everything shown.
                page = 1;
                initData();
            }

        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advancing before the request makes onUserResult see page > 1 and append the
                // rows.
                page++;
                initData();
            }
        });
    }

    /**
     * The page value is copied into the map when it is built, so page must already be set to the
     * wanted page before this is called.
     */
    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("uid", APP.getUid());
        params.put("token", APP.getToken());
        guanZhuPresent.getData(params);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onUserResult(List<UserDetailInfo> data) {
        // Page 1 replaces the whole list; e.g. a refresh returning 12 rows shows exactly those 12,
        // dropping any earlier pages.
        if (page == 1) {
            // May set guanZhu to null, but then load-more is turned off, so no later page reaches
            // addAll.
            guanZhu = data;
            if (data == null || data.size() == 0) {
                // An empty first page ends paging: the footer shows the end text and load-more
                // stays off until a later refresh returns rows.
                refresh.setNoMoreData(true);
                refresh.setEnableLoadMore(false);
                foot.getTitleText().setText("-- 到底线啦 --");
            } else {
                refresh.setNoMoreData(false);
                refresh.setEnableLoadMore(true);
            }
        } else {
            // Later pages are appended to the existing rows.
            if (data != null) {
                guanZhu.addAll(data);
            }
            // An empty later page marks no more data but keeps load-more enabled; e.g. page 3
            // returning no rows leaves the rows of pages 1 and 2 and shows the end footer.
            if (data == null || data.size() == 0) {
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
        // Passing the field keeps the adapter's list and guanZhu the same object, which the click
        // handler relies on.
        guanZhuAdapter.setNewData(guanZhu);
    }


}
