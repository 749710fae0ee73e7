/*
 * Checks a phone number and password on the device, then hands them to LoginPresent, which calls
 * back into login() only when the server accepts them. saveLogin stores the returned info as JSON
 * in shared preferences, sets the app uid, clears the token and raises IS_LOGIN. SingInActivity
 * also calls saveLogin after registering. LoginPresent reaches this screen only through the mView
 * assignment in initView, so that assignment must happen before any click.
 */
package com.wx.jmpais.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.common.ActivityManager;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.utils.SharePreferenceUtil;

import java.util.HashMap;

/**
 * Login with phone and password; on success the login is stored and StartActivity routes on.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresent> implements View.OnClickListener, LoginView {

    private ImageView img_back;
    private EditText et_phone;
    private EditText et_password;
    private Button btn_login;

    /**
     * Created with the activity and wired to it in initView; every network call of this screen
     * goes through it.
     */
    private LoginPresent loginPresent = new LoginPresent();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Must come before the listeners are set, because LoginPresent.login calls
        // mView.showLoading at once.
        loginPresent.mView = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);

        // tel is absent when opened from StartActivity
        et_phone.setText(getIntent().getStringExtra("tel"));
        img_back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_login:
                String tel = et_phone.getText().toString().trim();
                // Only the length is checked, so any 11 characters pass, such as "13800000000",
                // while a 10-digit entry stops here with a toast.
                if (tel.length() != 11) {
                    showShort("请输入正确手机号");
                    return;
                }
                // The password is not trimmed, so it is checked and sent exactly as typed.
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    showShort("请输入密码");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("tel", tel);
                map.put("password", et_password.getText().toString());
                // The map goes to ResultApi.loginApi unchanged, so its keys are the request
                // parameters.
                loginPresent.login(map);
                break;
        }
    }

    @Override
    public void login(LaLaPaiLoginInfo laLaPaiLoginInfo) {
        // Saved before leaving, so StartActivity already finds IS_LOGIN and the new uid set.
        saveLogin(laLaPaiLoginInfo);
        // StartActivity.onResume checks the login and routes to MainActivity or PayActivity
        ActivityManager.getInstance().leaveFirstActivity();
    }

    /**
     * Stores the login; the token is cleared so APP.getToken() recomputes it from the new uid.
     */
    static void saveLogin(LaLaPaiLoginInfo laLaPaiLoginInfo) {
        // The whole info object is stored under laLaPaiLoginInfo, so readers must parse it with
        // the same entity class.
        SharePreferenceUtil.setString("laLaPaiLoginInfo", new Gson().toJson(laLaPaiLoginInfo));
        APP.setUid(laLaPaiLoginInfo.getUid());
        APP.setToken("");
        // The flag is written last, after the uid and token have been reset.
        SharePreferenceUtil.setBoolean("IS_LOGIN", true);
    }
}
