/*
 * Screen for editing the nickname. It prefills the field from the name intent extra, shows a clear
 * icon only while the field has text, and on save sends uid, token and the new name through
 * UserInfoSetPresent. A successful response returns RESULT_OK to the caller and closes the screen.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.utils.SharePreferenceUtil;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.HashMap;

public class UserInfoSetActivity extends BaseMvpActivity<UserInfoSetPresent> implements UserInfoSetView, View.OnClickListener {

    private ImageView img_back;
    private ImageView img_more;
    private TextView tv_title;
    private ConstraintLayout root;
    private TextView tv_save;
    private EditText et_content;
    private ImageView img_del;
    private String name;
    private TextView tv_warn;

    /**
     * Created with the activity; its view reference is filled in at the start of initView, before
     * any click can trigger a request.
     */
    private UserInfoSetPresent userInfoSetPresent=new UserInfoSetPresent();

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        userInfoSetPresent.mView=this;
        img_back=findViewById(R.id.img_back);
        tv_title=findViewById(R.id.tv_title);
        img_more=findViewById(R.id.img_more);
        root=findViewById(R.id.root);
        tv_save=findViewById(R.id.tv_save);
        tv_warn=findViewById(R.id.tv_warn);
        et_content=findViewById(R.id.et_content);
        img_del=findViewById(R.id.img_del);
        img_del.setOnClickListener(this);
        img_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_title.setText("昵称");
        tv_save.setVisibility(View.VISIBLE);
        name=getIntent().getStringExtra("name");
        // Text is set before the watcher is added, so the prefill does not run afterTextChanged
        // and the clear icon keeps its layout visibility.
        et_content.setText(name);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()>0){
                    img_del.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE rather than GONE keeps the icon's space, so the field does not
                    // shift when it empties.
                    img_del.setVisibility(View.INVISIBLE);
                }
            }
        });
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
    protected int getLayoutId() {
        return R.layout.activity_user_info_set;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                // Empty names are refused with a toast and no request; whitespace-only text is not
                // empty and passes.
                if (TextUtils.isEmpty(et_content.getText().toString())){
                    showShort("请输入昵称");
                    return;
                }
                // The uid comes from the login JSON stored under laLaPaiLoginInfo; if that is
                // empty, Gson yields null and the request goes out without a uid.
                LaLaPaiLoginInfo laLaPaiLoginInfo = new Gson().fromJson(SharePreferenceUtil.getString("laLaPaiLoginInfo", ""), LaLaPaiLoginInfo.class);
                HashMap<String,Object> map=new HashMap<>();
                if (laLaPaiLoginInfo!=null){
                    map.put("uid",laLaPaiLoginInfo.getUid());
                }
                map.put("token",APP.getToken());
                map.put("name",et_content.getText().toString());
                userInfoSetPresent.setNickName(map);
                break;
            case R.id.img_del:
                // Clearing the text also hides the clear icon through the watcher.
                et_content.setText("");
                break;
        }
    }

    @Override
    public void onUserInfoSetResult() {
        showShort("设置成功");
        // RESULT_OK lets an activity that started this one for a result see that the name changed.
        setResult(RESULT_OK);
        finish();
    }
}
