/*
 * Shows the help menu as a fixed list of six entries and routes each tap by its position. initView
 * links the presenter and calls its getData, whose callback does nothing, then initData builds the
 * list and the click handler. Four entries open ServiceProtocolActivity with a title and page
 * address, one opens CommitExploreActivity for feedback, and one opens a peer chat with the
 * official service account through XKitRouter.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.Help;
import com.wx.jmpais.module.explore.CommitExploreActivity;
import com.wx.jmpais.module.login.ServiceProtocolActivity;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseMvpActivity<HelpPresent> implements HelpView, View.OnClickListener {

    private ImageView img_back;
    private TextView tv_title;
    private ImageView img_more;
    private RecyclerView rv;
    /**
     * Row order in this list defines the positions the click handler switches on.
     */
    private List<Help> helps;
    private HelpAdapter helpAdapter;
    private ConstraintLayout root;
    private HelpPresent helpPresent = new HelpPresent();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        // Must be set before getData, because getData calls back through mView at once.
        helpPresent.mView = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_more = (ImageView) findViewById(R.id.img_more);
        rv = (RecyclerView) findViewById(R.id.rv);
        root = (ConstraintLayout) findViewById(R.id.root);

        img_back.setOnClickListener(this);
        tv_title.setText("帮助");

        // The result arrives synchronously in onHelpResult, which ignores it; the rows shown come
        // from initData.
        helpPresent.getData();

        initData();
    }

    /**
     * Each call creates a new list and adapter, replacing any previous ones on the RecyclerView.
     */
    private void initData() {
        helps = new ArrayList<>();
        // Positions 0 to 5 in the switch below map to these rows in this order, so inserting a row
        // shifts every later case.
        helps.add(new Help("常见问题"));
        helps.add(new Help("意见反馈"));
        helps.add(new Help("官方客服"));
        helps.add(new Help("用户协议"));
        helps.add(new Help("隐私政策"));
        helps.add(new Help("关于我们"));

        rv.setLayoutManager(new LinearLayoutManager(this));
        helpAdapter = new HelpAdapter(this, R.layout.help_item, helps);
        rv.setAdapter(helpAdapter);
        helpAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // Positions 0, 3, 4 and 5 share one pattern: ServiceProtocolActivity opened
                    // with a title extra and a url extra.
                    Intent intent0 = new Intent(HelpActivity.this, ServiceProtocolActivity.class);
                    intent0.putExtra("title","常见问题");
                    intent0.putExtra("url","http://site.example/app/Html/problem");
                    startActivity(intent0);
                    break;
                case 1:
                    // Feedback reuses CommitExploreActivity, which is told its purpose through the
                    // action extra.
                    Intent intent1 = new Intent(HelpActivity.this, CommitExploreActivity.class);
                    intent1.putExtra("action", "意见反馈");
                    startActivity(intent1);
                    break;
                case 2:
                    // The chat target is built from an account id and display name with an empty
                    // avatar; the router opens the peer chat page with it and marks it as
                    // official.
                    UserInfo info1 = new UserInfo("ll6", "官方客服", "");
                    XKitRouter.withKey("imkit://chat/p2pChat.page")
                            .withParam("chat_account", info1)
                            .withContext(HelpActivity.this)
                            .withParam("isOfficial", true)
                            .navigate();
                    break;
                case 3:
                    Intent intent3 = new Intent(HelpActivity.this, ServiceProtocolActivity.class);
                    intent3.putExtra("title","用户协议");
                    intent3.putExtra("url","http://site.example/app/Html/agreement");
                    startActivity(intent3);
                    break;
                case 4:
                    Intent intent = new Intent(HelpActivity.this, ServiceProtocolActivity.class);
                    intent.putExtra("title","隐私政策");
                    intent.putExtra("url","http://site.example/app/Html/privacy");
                    startActivity(intent);
                    break;

                case 5:
                    Intent intent5 = new Intent(HelpActivity.this, ServiceProtocolActivity.class);
                    intent5.putExtra("title","关于我们");
                    intent5.putExtra("url","http://site.example/app/Html/pabout");
                    startActivity(intent5);
                    break;

            }
        });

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

    /**
     * Left empty because the presenter only ever passes an empty list and the menu is built
     * locally in initData.
     */
    @Override
    public void onHelpResult(List<Help> data) {

    }


}
