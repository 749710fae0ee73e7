/*
 * Registers an account with two server calls. getCode asks for an SMS code for the entered phone;
 * on success, onGetCode starts a 60-second countdown that disables the resend link. The sign-in
 * click checks the phone and password through SingInPresent.checkInfo, requires a code, and sends
 * tel, code, password and the channel constant. The success callback stores the login through
 * LoginActivity.saveLogin and opens SingInSuccessActivity. The timer is kept in a field so that
 * onDestroy can cancel it.
 */
package com.wx.jmpais.module.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.http.Constance;

import java.util.HashMap;

/**
 * Register with phone, SMS code and password; on success the login is stored and the nickname
 * step opens.
 */
public class SingInActivity extends BaseMvpActivity<SingInPresent> implements View.OnClickListener, SingInView {

    private ImageView img_back;
    private EditText et_phone;
    private EditText et_code;
    private TextView tv_get_code;
    private EditText et_password;
    private Button btn_sign_in;

    private SingInPresent singInPresent = new SingInPresent();
    /**
     * Null until a code has been sent; the link stays disabled while a timer runs, so only one
     * timer is live at a time.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sing_in;
    }

    @Override
    protected void initView() {
        singInPresent.mView = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_sign_in = (Button) findViewById(R.id.btn_sign_in);

        // Fills in the phone when the caller passed a tel extra.
        et_phone.setText(getIntent().getStringExtra("tel"));
        img_back.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        btn_sign_in.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Read on every click, including back, because both the code branch and the sign-in branch
        // need it.
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (phone.length() != 11) {
                    showShort("请输入正确手机号");
                    return;
                }
                singInPresent.getCode(phone);
                break;
            case R.id.btn_sign_in:
                String password = et_password.getText().toString();
                // checkInfo is given this activity as well; a false result ends the click and
                // sends nothing.
                if (!singInPresent.checkInfo(phone, password, this)) {
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    showShort("请输入验证码");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("tel", phone);
                map.put("code", et_code.getText().toString());
                map.put("password", password);
                // qudao comes from Constance and goes with every registration.
                map.put("qudao", Constance.qudao);
                singInPresent.singIn(map);
                break;
        }
    }

    @Override
    public void onGetCode() {
        showShort("验证码已发送");
        tv_get_code.setEnabled(false);
        // Runs for 60000 ms with a tick every 1000 ms; the integer division in onTick truncates,
        // so 59980 ms shows as "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_code.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // This is the only place that re-enables the link after a code is sent.
                tv_get_code.setEnabled(true);
                tv_get_code.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void singIn(LaLaPaiLoginInfo laLaPaiLoginInfo) {
        // SingInSuccessActivity sends uid and token, so the login is stored first
        LoginActivity.saveLogin(laLaPaiLoginInfo);
        startActivity(new Intent(SingInActivity.this, SingInSuccessActivity.class));
        // Finishing takes the registration form off the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any code was sent; cancelling stops ticks
        // from touching views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
