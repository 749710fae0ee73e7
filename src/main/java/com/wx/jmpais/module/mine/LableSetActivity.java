/*
 * Lets the user toggle personality tags from a fixed set and returns the choice as a
 * comma-separated string. The incoming label extra seeds the selection; setLabelTypeView rebuilds
 * every tag view each time and styles a tag as selected when label contains its text. A tap adds
 * or removes that tag's text in label and redraws. Back always returns RESULT_OK with the current
 * label under the same key.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseActivity;
import com.wx.jmpais.utils.LogUtils;
import com.wx.jmpais.utils.StatusBarUtil;
import com.wx.jmpais.view.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class LableSetActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_back;
    private TextView tv_title;
    private ImageView img_more;
    private TextView tv_save;
    private TextView tv_count;
    private FlowTagLayout rv_tag;
    private List<String> tagType = new ArrayList<>();
    /**
     * Selected tags joined by commas in tap order, e.g. A,B; null or empty means none are
     * selected.
     */
    private String label;
    private ConstraintLayout root;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_more = (ImageView) findViewById(R.id.img_more);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_count = (TextView) findViewById(R.id.tv_count);
        rv_tag = (FlowTagLayout) findViewById(R.id.rv_tag);
        root = (ConstraintLayout) findViewById(R.id.root);

        img_back.setOnClickListener(this);
        tv_title.setText("特点");
        label = getIntent().getStringExtra("label");
        initData();
    }

    private void initData() {
        // Clearing first keeps the fixed set from being added twice if this runs again.
        tagType.clear();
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
        setLabelTypeView(rv_tag, tagType);

    }

    private void setLabelTypeView(FlowTagLayout flowTagLayout, List<String> data) {
        // Every tap rebuilds all tag views from scratch, so the styling always matches the current
        // label.
        flowTagLayout.removeAllViews();
        LogUtils.d("label:" + label);
        for (int i = 0; i < data.size(); i++) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.filter_text, null);
            tv.setText(data.get(i));
            // A tag counts as selected when its text appears anywhere in label.
            if (!TextUtils.isEmpty(label) && label.contains(data.get(i))) { //设置是否选中
                tv.setBackground(getResources().getDrawable(R.drawable.filter_checkd_bg));
                tv.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv.setBackground(getResources().getDrawable(R.drawable.filter_normal_bg));
                tv.setTextColor(getResources().getColor(R.color.c676971));
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal: if the tag is the whole label, label becomes empty; if label starts
                    // with it, the tag and the comma after it are cut; otherwise the comma before
                    // it and the tag are cut. E.g. with A,B,C, tapping A gives B,C and tapping B
                    // gives A,C.
                    if (!TextUtils.isEmpty(label) && label.contains(tv.getText().toString())) {
                        if (label.length() == tv.getText().toString().length()) {
                            label = "";
                        } else {
                            if (tv.getText().toString().equals(label.substring(0, tv.getText().toString().length()))) {
                                label = label.replace(tv.getText().toString() + ",", "");
                            } else {
                                label = label.replace("," + tv.getText().toString(), "");
                            }

                        }

                    } else {
                        // Adding: the first tag becomes the whole label and later ones follow a
                        // comma, e.g. tapping A then B gives A,B.
                        if (TextUtils.isEmpty(label)) {
                            label = tv.getText().toString();
                        } else {
                            label = label + "," + tv.getText().toString();
                        }
                    }
                    // Redrawing from the same list shows the tapped tag's new state.
                    setLabelTypeView(flowTagLayout, data);
                }
            });
            flowTagLayout.addView(tv);
        }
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
                // The label is returned even when it is unchanged, and it is null if no extra was
                // passed and nothing was tapped.
                Intent intent = getIntent();
                intent.putExtra("label", label);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


}
