/*
 * Settings screen that shows the cache size, user id and phone, toggles the say-hello option,
 * clears the cache, opens the block list, logs out and deregisters the account. Clicks build
 * request maps of uid and token and pass them to a SetPresent, whose results come back through the
 * SetView methods. Logout and deregistration both end in onQuit, which wipes the stored login and
 * returns to the first activity. Cache clearing runs on a worker thread and reports back through a
 * main-thread Handler.
 */
package com.wx.jmpais.module.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.common.ActivityManager;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.utils.CacheDataManager;
import com.wx.jmpais.utils.SharePreferenceUtil;
import com.wx.jmpais.utils.StatusBarUtil;
import com.wx.jmpais.view.CommonDialog;

import java.util.HashMap;

public class SetActivity extends BaseMvpActivity<SetPresent> implements SetView,View.OnClickListener{

    private ImageView img_back;
    private ImageView img_more;
    private TextView tv_title;
    private Switch sc_say;
    private TableRow tab_black_name;
    private TableRow del_user;
    private TableRow tab_say_hello;
    private TableRow tba_clean;
    private TextView tv_phone;
    private TextView tv_id;
    private TextView tv_cash;
    private LinearLayout ll_content;
    private Button btn_quit;
    private CommonDialog commonDialog;

    private SetPresent setPresent;
    private View line_say_hello;

    /**
     * Created on the UI thread with the no-argument constructor, so it binds to the main looper
     * and handleMessage can touch views; only what 0, sent by clearCache, is handled.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                showShort("清理完成");
                try {
                    // Re-reads the size after clearing; if that throws, the label falls back to
                    // 0B.
                    tv_cash.setText(CacheDataManager.getTotalCacheSize(SetActivity.this));
                } catch (Exception e) {
                    tv_cash.setText("0B");
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void initView() {
        setPresent=new SetPresent();
        // The presenter's callbacks go to mView, so it must be set before any request below is
        // sent.
        setPresent.mView=this;
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        img_back=findViewById(R.id.img_back);
        tv_title=findViewById(R.id.tv_title);
        img_more=findViewById(R.id.img_more);
        sc_say=findViewById(R.id.sc_say);
        tab_black_name=findViewById(R.id.tab_black_name);
        tba_clean=findViewById(R.id.tba_clean);
        tv_phone=findViewById(R.id.tv_phone);
        tv_id=findViewById(R.id.tv_id);
        tv_cash=findViewById(R.id.tv_cash);
        ll_content=findViewById(R.id.ll_content);
        img_back.setOnClickListener(this);
        tab_black_name.setOnClickListener(this);
        tba_clean.setOnClickListener(this);
        btn_quit=findViewById(R.id.btn_quit);
        del_user=findViewById(R.id.del_user);
        tab_say_hello=findViewById(R.id.tab_say_hello);
        line_say_hello=findViewById(R.id.line_say_hello);
        btn_quit.setOnClickListener(this);
        del_user.setOnClickListener(this);
        tv_title.setText("设置");
        try {
            tv_cash.setText(CacheDataManager.getTotalCacheSize(SetActivity.this));
        } catch (Exception e) {
            tv_cash.setText("0M");
            e.printStackTrace();
        }
        // The profile is stored as JSON under user_info and parsed with Gson for the id, phone and
        // say-hello flag.
        UserDetailInfo user = new Gson().fromJson(SharePreferenceUtil.getString("user_info", ""), UserDetailInfo.class);

        tv_id.setText(user.getUid());
        tv_phone.setText(user.getTel());

        // Checked state is set before the listener is attached, so showing the stored value does
        // not send a request; only the string 1 counts as on.
        sc_say.setChecked("1".equals(user.getIshello())?true:false);
        sc_say.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HashMap<String,Object> map=new HashMap<>();
                map.put("uid", APP.getUid());
                map.put("token",APP.getToken());
                // Sends 1 for on and 0 for off, the same encoding read from getIshello.
                map.put("status",isChecked?"1":"0");
                setPresent.setSayHello(map);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent=null;
        switch (v.getId()){
            case R.id.tba_clean:
                // Clearing touches the file system, so it runs off the UI thread; the result comes
                // back through handler.
                new Thread(new clearCache()).start();
                break;
            case R.id.tab_black_name:
                intent=new Intent(SetActivity.this, BlackNameActivity.class);
                startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_quit:
                HashMap<String,Object> map=new HashMap<>();
                map.put("uid", APP.getUid());
                map.put("token",APP.getToken());
                setPresent.quit(map);
                break;
            case R.id.del_user:
                commonDialog = new CommonDialog(SetActivity.this, "注销账号须知", "为了保证用户的隐私安全，我们特别提供了注销账号功能。确定注销后，即表示您放弃平台所有权限，您的信息将不再展示，注销退出后将无法再进行登录");
                commonDialog.setOnCommitListener(new CommonDialog.ICommitListener() {
                    @Override
                    public void onCommit() {
                        HashMap<String,Object> map=new HashMap<>();
                        map.put("uid", APP.getUid());
                        map.put("token",APP.getToken());
                        // Deregistration goes through the same presenter path as logout but with
                        // type 5, and only after the user confirms the notice dialog.
                        map.put("type","5");
                        setPresent.signout(map);
                    }

                });
                commonDialog.setCancelTxtColor(R.color.c333333);
                commonDialog.setCommitTxtColor(R.color.c999999);
                commonDialog.show();
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void setSayHello() {

    }

    @Override
    public void onQuit() {
        // Runs after a successful logout or deregistration: clears the login flag, the stored
        // login JSON, the token and the uid, then has ActivityManager leave for the first
        // activity.
        SharePreferenceUtil.setBoolean("IS_LOGIN",false);
        SharePreferenceUtil.setString("laLaPaiLoginInfo","");
        APP.setToken("");
        APP.setUid("");
        ActivityManager.getInstance().leaveFirstActivity();
    }
    /**
     * Clears all cache, waits one second, then re-measures; the UI message is sent only when the
     * new size text starts with 0, and any exception ends the run with no message.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(SetActivity.this);
                Thread.sleep(1000);
                String TOTALCACHE = CacheDataManager.getTotalCacheSize(SetActivity.this);
                if(TOTALCACHE.startsWith("0")){
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
            }
        }
    }
}
