/*
 * Edits the personal signature text passed in as the info extra and hands the edited text back to
 * the caller. A text watcher shows the current length against 300 while the field is non-empty.
 * Pressing back finishes without a result when the trimmed text equals the original; otherwise it
 * returns RESULT_OK with the new text under the same info key.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseActivity;
import com.wx.jmpais.utils.StatusBarUtil;

public class InfoSetActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_back;
    private TextView tv_title;
    private ImageView img_more;
    private TextView tv_save;
    private EditText et_content;
    private String info;
    private ConstraintLayout root;
    private TextView tv_count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_set;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        tv_count = (TextView) findViewById(R.id.tv_count);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_more = (ImageView) findViewById(R.id.img_more);
        tv_save = (TextView) findViewById(R.id.tv_save);
        et_content = (EditText) findViewById(R.id.et_content);
        root = (ConstraintLayout) findViewById(R.id.root);
        img_back.setOnClickListener(this);
        tv_title.setText("个性签名");
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter hides when the field is empty; e.g. 12 characters show 12/300. The
                // watcher only displays the count and does not limit input.
                if (s.toString().length() > 0) {
                    tv_count.setText(s.length() + "/300");
                    tv_count.setVisibility(View.VISIBLE);
                } else {
                    tv_count.setVisibility(View.INVISIBLE);
                }
            }
        });
       // Setting the original text after the watcher is attached fires the watcher, so the counter
       // is right as soon as the screen opens; a missing extra shows an empty field.
       info = getIntent().getStringExtra("info");
       et_content.setText(info==null?"":info);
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
                // The trimmed text is compared with the original, but the result carries the
                // untrimmed text. Reusing getIntent() means the returned intent still holds any
                // other extras it arrived with.
                if (et_content.getText().toString().trim().equals(info)){
                    finish();
                } else {
                    Intent intent = getIntent();
                    intent.putExtra("info",et_content.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }


}
