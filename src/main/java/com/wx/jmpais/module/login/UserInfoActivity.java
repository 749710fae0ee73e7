/*
 * Gathers the first profile through pickers: a date picker for the birthday and option pickers for
 * role, height and weight. Each picker writes its label into the row's TextView, and showType also
 * keeps the value to send in role, height or weight. The birthday is read back from its TextView.
 * The next click checks the four values in order and posts them with uid and token through
 * UserInfoPresent. The success callback then leaves to the first activity.
 */
package com.wx.jmpais.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.common.ActivityManager;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * First profile after the nickname: birthday, role, height and weight, sent as MyInfoActivity
 * sends them; then StartActivity routes on.
 */
public class UserInfoActivity extends BaseMvpActivity<UserInfoPresent> implements View.OnClickListener, UserInfoView {

    private ImageView img_back;
    private TableRow tab_birthday, tab_role, tab_height, tab_weight;
    private TextView tv_birthday, tv_role, tv_height, tv_weight;
    private Button btn_next;

    private UserInfoPresent userInfoPresent = new UserInfoPresent();
    /**
     * Hold the values to send; they stay null until picked, and the next-button checks treat null
     * as missing.
     */
    private String role, height, weight;
    /**
     * Fixed role labels in picker order; the chosen label itself is what gets sent.
     */
    private List<String> roleType = Arrays.asList("T", "P", "H", "BI", "直女", "腐女", "其他", "保密");
    /**
     * Filled once in initView; showType tells the lists apart by reference, so these instances
     * must not be replaced.
     */
    private List<String> heightType = new ArrayList<>();
    private List<String> weightType = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        userInfoPresent.mView = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        tab_birthday = (TableRow) findViewById(R.id.tab_birthday);
        tab_role = (TableRow) findViewById(R.id.tab_role);
        tab_height = (TableRow) findViewById(R.id.tab_height);
        tab_weight = (TableRow) findViewById(R.id.tab_weight);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        tv_role = (TextView) findViewById(R.id.tv_role);
        tv_height = (TextView) findViewById(R.id.tv_height);
        tv_weight = (TextView) findViewById(R.id.tv_weight);
        btn_next = (Button) findViewById(R.id.btn_next);

        img_back.setOnClickListener(this);
        tab_birthday.setOnClickListener(this);
        tab_role.setOnClickListener(this);
        tab_height.setOnClickListener(this);
        tab_weight.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        // same ranges as MyInfoActivity
        for (int i = 120; i < 201; i++) {
            // Covers 120 to 200 inclusive, 81 entries in all: index 0 is "120cm" and index 80 is
            // "200cm".
            heightType.add(i + "cm");
        }
        for (int i = 30; i < 201; i++) {
            // Covers 30 to 200 inclusive, 171 entries in all: index 0 is "30kg" and index 170 is
            // "200kg".
            weightType.add(i + "kg");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tab_birthday:
                // Only year, month and day columns are shown; the text DateUtils.dateFormat
                // returns is what is later sent as birthday.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_birthday.setText(DateUtils.dateFormat(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("请选择生日")
                        .build().show();
                break;
            case R.id.tab_role:
                showType(roleType, "请选择角色", tv_role);
                break;
            case R.id.tab_height:
                showType(heightType, "请选择身高", tv_height);
                break;
            case R.id.tab_weight:
                showType(weightType, "请选择体重", tv_weight);
                break;
            case R.id.btn_next:
                // The birthday has no field of its own, so an empty TextView means no date has
                // been picked.
                if (TextUtils.isEmpty(tv_birthday.getText().toString())) {
                    showShort("请选择出生日期");
                    return;
                }
                // The checks run in the order of the rows and stop at the first missing value.
                if (TextUtils.isEmpty(role)) {
                    showShort("请选择角色");
                    return;
                }
                if (TextUtils.isEmpty(height)) {
                    showShort("请选择身高");
                    return;
                }
                if (TextUtils.isEmpty(weight)) {
                    showShort("请选择体重");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("uid", APP.getUid());
                map.put("token", APP.getToken());
                map.put("birthday", tv_birthday.getText().toString());
                map.put("role", role);
                map.put("height", height);
                map.put("weight", weight);
                userInfoPresent.setInfo(map);
                break;
        }
    }

    /**
     * role is sent as its label; height and weight as the number without "cm"/"kg".
     */
    private void showType(final List<String> list, String title, final TextView textView) {
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String value = list.get(options1);
                textView.setText(value);
                // Compares list references; the last branch takes any list that is neither
                // roleType nor heightType.
                if (list == roleType) {
                    role = value;
                } else if (list == heightType) {
                    // Picking "175cm" shows "175cm" in the row but stores "175".
                    height = value.replace("cm", "");
                } else {
                    weight = value.replace("kg", "");
                }
            }
        }).setTitleText(title).build();
        // Only the first column is filled, so options1 is the index into list.
        build.setPicker(list);
        build.show();
    }

    @Override
    public void setInfo(LaLaPaiLoginInfo laLaPaiLoginInfo) {
        // The returned info is not used; only the success matters here.
        showShort("资料已保存");
        // StartActivity.onResume checks the login and routes on (PayActivity until paid)
        ActivityManager.getInstance().leaveFirstActivity();
    }
}
