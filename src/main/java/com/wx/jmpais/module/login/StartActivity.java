/*
 * Entry screen that either resumes a saved session or offers preview, SingIn and login choices. On
 * each resume it reads the IS_LOGIN preference. If it is set, the screen restores the saved login
 * info from JSON and asks StartPresent to re-check the session with APP's uid and token. Otherwise
 * it shows the bottom choices and, at most once per activity instance, a consent dialog until the
 * user agrees. The start callback then either logs into the IM SDK and opens MainActivity, or
 * clears IS_LOGIN and opens PayActivity.
 */
package com.wx.jmpais.module.login;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.utils.LogUtils;
import com.wx.jmpais.utils.SharePreferenceUtil;
import com.wx.jmpais.utils.StatusBarUtil;
import com.wx.jmpais.view.FirstDialog;

import java.util.HashMap;

public class StartActivity extends BaseMvpActivity<StartPresent> implements View.OnClickListener, StartView {

    private LinearLayout tab_preview;
    private TableRow tab_bottom;
    private LinearLayout tab_sign_in;
    private LinearLayout tab_login;
    private Intent intent;

    private StartPresent startPresent;
    /**
     * Parsed from preferences on resume, and its IM account and password feed the IM login in
     * start.
     */
    private LaLaPaiLoginInfo laLaPaiLoginInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        statusBarLightFont(StartActivity.this);
        StatusBarUtil.setStatusBarColor(StartActivity.this,getResources().getColor(R.color.state_bar));
        // The presenter is bound here, before onResume can call start on it.
        startPresent = new StartPresent();
        startPresent.mView = this;
        tab_preview = (LinearLayout) findViewById(R.id.tab_preview);
        tab_bottom = (TableRow) findViewById(R.id.tab_bottom);
        tab_sign_in = (LinearLayout) findViewById(R.id.tab_sign_in);
        tab_login = (LinearLayout) findViewById(R.id.tab_login);

        tab_preview.setOnClickListener(this);
        tab_sign_in.setOnClickListener(this);
        tab_login.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen re-checks the saved session each
        // time.
        if (SharePreferenceUtil.getBoolean("IS_LOGIN", false)) {
            // The default is an empty string, and Gson returns null for empty input. So IS_LOGIN
            // and this entry are expected to be written together.
            laLaPaiLoginInfo = new Gson().fromJson(SharePreferenceUtil.getString("laLaPaiLoginInfo", ""), LaLaPaiLoginInfo.class);

            HashMap<String, Object> map = new HashMap<>();
            map.put("uid",APP.getUid());
            map.put("token",APP.getToken());
            startPresent.start(map);

        } else {
            // Shows the dialog only when no agreement is stored and this is the instance's first
            // resume. isFirst is cleared before showing, so later resumes, such as returning from
            // a launched screen, skip it.
            if (!SharePreferenceUtil.getBoolean("FIRST_AGREE", false) && isFirst) {
                isFirst = false;
                (commonDialog = new FirstDialog(StartActivity.this, "欢迎使用拉拉派", "本公司非常重视您的隐私保护和个人信息保护，在您使用产品前，请务必认真阅读并了解《用户协议》和《隐私政策》全部条款，您同意并接受全部协议条款后方可使用我们提供的服务"))
                .setOnCommitListener(new FirstDialog.ICommitListener() {
                    @Override
                    public void onCommit() {
                        // The agreement is kept across launches, while declining finishes the
                        // activity instead.
                        SharePreferenceUtil.setBoolean("FIRST_AGREE", true);
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
                commonDialog.show();
            }
            // The choices appear whether or not the dialog was shown.
            tab_bottom.setVisibility(View.VISIBLE);
        }
    }

    private FirstDialog commonDialog;
    /**
     * Starts true so the first resume may show the dialog.
     */
    private Boolean isFirst = true;

    /**
     * Each tab starts a new screen without finishing this one, so back returns here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_preview:
                intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tab_sign_in:
                intent = new Intent(StartActivity.this, SingInActivity.class);
                startActivity(intent);
                break;
            case R.id.tab_login:
                intent = new Intent(StartActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void start(LaLaPaiLoginInfo obj) {
        // Auto-login needs step "4" and an isau that parses to a positive integer. For example,
        // step "4" with isau "1" logs in, while step "3" or isau "0" takes the else branch. The IM
        // credentials come from the saved login info, not from obj.
        if ("4".equals(obj.getStep())&&Integer.valueOf(obj.getIsau())>0) {
            SDKOptions options = new SDKOptions();
            options.appKey = "YOUR_NIM_APP_KEY";

            LoginInfo mloginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(laLaPaiLoginInfo.getIm(), laLaPaiLoginInfo.getImpass()).build();
            LogUtils.d("mloginInfo:" + laLaPaiLoginInfo.getIm());
            // The IM client is initialised with these credentials before loginIM is called with
            // the same LoginInfo.
            IMKitClient.init(StartActivity.this, mloginInfo, options);
            IMKitClient.loginIM(mloginInfo, new LoginCallback<LoginInfo>() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    LogUtils.d("登录失败：" + "errorCode" + errorCode + "---errorMsg:" + errorMsg);
                    // On IM failure the user stays here with the choices shown.
                    tab_bottom.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(LoginInfo loginData) {
                    LogUtils.d("登录成功");
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                }
            });
        } else {
            // Clearing IS_LOGIN makes the next resume show the choices instead of re-checking the
            // session.
            SharePreferenceUtil.setBoolean("IS_LOGIN", false);
            startActivity(new Intent(StartActivity.this, PayActivity.class));
        }
    }
}
