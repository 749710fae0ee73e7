/*
 * Shows either the followers list or the visitors list, chosen by the "type" intent extra, as a
 * three-column paged grid with pull-to-refresh. initView sets up the views and the adapter,
 * requests page 1 through FansPresent, and reads cached user info to decide whether to show a VIP
 * gate with a blurred overlay. The page field drives both requests and decides whether
 * onFansResult and onVisitorResult replace or append. Buying VIP from the gate returns through
 * onActivityResult, which hides the gate when the result is RESULT_OK.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.module.choiceness.UserDetailActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FansActivity extends BaseMvpActivity<FansPresent> implements FansView, View.OnClickListener {
    private ImageView img_back;
    private TextView tv_title;
    private ImageView img_more;
    private RecyclerView rv;
    private ConstraintLayout root;
    private FansPresent fansPresent = new FansPresent();
    private FansAdapter fansAdapter;
    private List<UserDetailInfo> data = new ArrayList<>();
    private int page;
    private TextView tv_save;
    private ClassicsHeader header;
    private ClassicsFooter foot;
    private SmartRefreshLayout refresh;
    /**
     * 1 selects fans and any other value selects visitors. It is read once in initView and then
     * used by initData and to pick the title and empty texts.
     */
    private int type;
    private View line;
    private TextView tv_content1;
    private TextView tv_content2;
    private Button btn_buy_vip;
    private LinearLayout ll_vip;
    private LibPicBlurCusView blurV;
    private LinearLayout ll_content;
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, this.getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        // Defaults to 1, so starting this activity without the extra shows fans.
        type = getIntent().getIntExtra("type", 1);
        // Set before initData, so the presenter's callbacks reach this activity.
        fansPresent.mView = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_more = (ImageView) findViewById(R.id.img_more);
        rv = (RecyclerView) findViewById(R.id.rv);
        root = (ConstraintLayout) findViewById(R.id.root);
        line = (View) findViewById(R.id.line);
        tv_content1 = (TextView) findViewById(R.id.tv_content1);
        tv_content2 = (TextView) findViewById(R.id.tv_content2);
        btn_buy_vip = (Button)findViewById(R.id.btn_buy_vip);
        ll_vip = (LinearLayout) findViewById(R.id.ll_vip);
        blurV = (LibPicBlurCusView) findViewById(R.id.blurV);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        btn_buy_vip.setOnClickListener(this);
        img_back.setOnClickListener(this);
        // Three cells per row.
        rv.setLayoutManager(new GridLayoutManager(this,3));
        // data is empty until the first result arrives through setNewData.
        fansAdapter = new FansAdapter(this, R.layout.guan_zhu_item, data);
        rv.setAdapter(fansAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        // These locals belong to the inflated empty view and shadow the fields of the same name
        // that are bound from the activity layout.
        TextView tv_content1 = view.findViewById(R.id.tv_content1);
        TextView tv_content2 = view.findViewById(R.id.tv_content2);
        if (type == 1) {
            tv_content1.setText("暂无粉丝");
        } else {
            tv_content1.setText("暂无访客");
        }
        fansAdapter.setEmptyView(view);
        // A whole-item click opens the user's detail page. position indexes data, which setNewData
        // keeps as the adapter's list.
        fansAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
                Intent intent = new Intent(FansActivity.this, UserDetailActivity.class);
                        intent.putExtra("vuid", data.get(position).getUid());
                        startActivity(intent);
            }
        });
        page = 1;
        initData();
        if (type == 1) {
            tv_title.setText("粉丝");
        } else {
            tv_title.setText("访客");
        }
        // Parses the cached user JSON from preferences to read the VIP flag; a value of "1" hides
        // the gate and the blur.
        UserDetailInfo userInfo = new Gson().fromJson(SharePreferenceUtil.getString("user_info", ""), UserDetailInfo.class);
        if ("1".equals(userInfo.getVip())) {
            ll_vip.setVisibility(View.GONE);
            blurV.setVisibility(View.GONE);
        }else {
            ll_vip.setVisibility(View.VISIBLE);
            // A background thread waits 100 ms and then posts message 0. handler runs the blur on
            // the looper thread it was created on, which is the thread that constructed the
            // activity.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        handler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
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
                page++;
                initData();
            }
        });
    }

    /**
     * Both lists use the same paging parameters; only the presenter method differs by type, and
     * the matching callback reads the same page field.
     */
    private void initData() {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("page", page);
            map.put("uid", APP.getUid());
            map.put("token", APP.getToken());
        if (type == 1) {
            fansPresent.getFansData(map);
        } else {
            fansPresent.getVisitorData(map);
        }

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
        return R.layout.activity_fans;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy_vip:
                // VIP is the request code that onActivityResult checks for.
                startActivityForResult(new Intent(this,PlusActivity.class),VIP);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Page 1 replaces data; when the result is empty or null, it disables load-more and shows the
     * end-of-list footer. Later pages append, and an empty one sets no-more-data but keeps
     * load-more enabled.
     */
    @Override
    public void onFansResult(List<UserDetailInfo> list) {
        if (page == 1) {
            // data becomes the returned list object itself, and later pages append to it.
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

        // Rebinding keeps the adapter's list and data as the same list, which the item click
        // relies on.
        fansAdapter.setNewData(data);
    }

    /**
     * Visitor counterpart of onFansResult, with the same paging rules.
     */
    @Override
    public void onVisitorResult(List<UserDetailInfo> list) {
        if (page == 1) {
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
        refresh.finishLoadMore();
        refresh.finishRefresh();

        fansAdapter.setNewData(data);
    }

    /**
     * Message 0 passes ll_content to blurV.startBlur and then makes blurV visible; other message
     * codes do nothing.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                        blurV.startBlur(ll_content, 25, 0);
                        blurV.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Request code for the VIP purchase screen that btn_buy_vip starts.
     */
    private static final int VIP = 1001;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return hides the gate and the blur; any other result leaves them as
        // they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VIP:
                    ll_vip.setVisibility(View.GONE);
                    blurV.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
