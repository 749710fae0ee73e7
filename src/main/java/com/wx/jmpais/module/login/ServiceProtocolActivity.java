package com.wx.jmpais.module.login;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseActivity;

/**
 * Shows an agreement or help page: the title extra above the url extra in a WebView.
 */
public class ServiceProtocolActivity extends BaseActivity {

    private ImageView img_back;
    private TextView tv_title;
    private WebView web_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_protocol;
    }

    @Override
    protected void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        web_view = (WebView) findViewById(R.id.web_view);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing title extra leaves the title empty.
        tv_title.setText(getIntent().getStringExtra("title"));
        // links open inside the page rather than in a browser
        web_view.setWebViewClient(new WebViewClient());
        // WebView settings stay at their defaults, so JavaScript is off for the loaded page.
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
