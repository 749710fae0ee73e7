/*
 * Hosts four tab fragments in one container and switches between them with show and hide. The
 * choice tab is open to everyone; the other three need a stored login flag, and without it a tap
 * blurs the screen and shows a phone-number panel. The server's answer on that number picks which
 * activity starts next. When logged in, the screen registers a chat route and fetches member info
 * at most once per formatted date; if greeting is allowed it then fetches candidates and shows a
 * popup for greeting them. MainPresent makes the requests and calls back through the MainView
 * methods below.
 */
package com.wx.jmpais.module.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.north.light.libpicblur.LibPicBlurCusView;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.common.ActivityManager;
import com.wx.jmpais.entity.CheckTel;
import com.wx.jmpais.entity.SayHello;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.module.choiceness.ChoiceNessFragment;
import com.wx.jmpais.module.explore.MainExploreFragment;
import com.wx.jmpais.module.login.LoginActivity;
import com.wx.jmpais.module.login.SingInActivity;
import com.wx.jmpais.module.message.MessageFragment;
import com.wx.jmpais.module.message.MyChatP2PActivity;
import com.wx.jmpais.module.mine.MineFragment;
import com.wx.jmpais.utils.DateUtils;
import com.wx.jmpais.utils.LogUtils;
import com.wx.jmpais.utils.SharePreferenceUtil;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseMvpActivity<MainPresent> implements MainView, View.OnClickListener {
    private LinearLayout ll_explore, ll_choice_ness, ll_message, ll_my;
    private View ll_view;
    private TextView tv_explore, tv_choice_ness, tv_message, tv_my, tv_back;
    private ImageView view_explore, view_choice_ness, view_message, view_my;
    private FrameLayout content;
    /**
     * Selected tab: 0 explore, 1 choice, 2 message, 3 mine. setBar reads it, so it must be set
     * before each setBar call.
     */
    private int tab_index;
    private FragmentManager fragmentManager;
    /**
     * Replaced with a fresh transaction on every click, because a committed transaction cannot be
     * committed again.
     */
    private FragmentTransaction fragmentTransaction;
    private LibPicBlurCusView blurV;
    private RelativeLayout root;
    private EditText et_phone;
    private Button btn_go;
    private ImageView img_del;
    /**
     * Read from preferences only in initView; every tab gate and the back-key choice use this
     * copy.
     */
    private boolean isLogin;
    private LinearLayout ll_quit;
    private FrameLayout fl_login;
    private PopupWindow pop;
    private RecyclerView rv_user;
    private TableRow tab_agree;
    private ImageView img_agree, cancel;
    /**
     * Mirrors the server's greeting permission: set true when ishello is "1", flipped after a
     * successful setSayHello, and drawn by check().
     */
    private boolean agree;
    private Button btn_say_hello;
    /**
     * Static, so it is shared by all instances. It is set on the first back press and cleared by
     * the handler 2000 ms later.
     */
    private static boolean isExit;
    private LocationManager locationManager;
    private LocationListener locationListener;
    private Observer<StatusCode> onlineStatusObserver;

    private MainPresent mainPresent;
    private ChoiceNessFragment choiceNessFragment;
    private MainExploreFragment mainExploreFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;

    private SayHelloAdapter sayHelloAdapter;

    /**
     * Order matters here: the presenter is wired and the fragments added first, then views are
     * looked up before setBar, which needs the tab text and icon fields.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        // The presenter is built here and its view set by hand, so its callbacks reach this
        // activity.
        mainPresent = new MainPresent();
        mainPresent.mView = this;
        initFragment();
        isLogin = SharePreferenceUtil.getBoolean("IS_LOGIN", false);
        content = findViewById(R.id.content);
        view_explore = findViewById(R.id.view_explore);
        tv_explore = findViewById(R.id.tv_explore);
        ll_explore = findViewById(R.id.ll_explore);
        view_choice_ness = findViewById(R.id.view_choice_ness);
        tv_choice_ness = findViewById(R.id.tv_choice_ness);
        ll_choice_ness = findViewById(R.id.ll_choice_ness);
        view_message = findViewById(R.id.view_message);
        tv_message = findViewById(R.id.tv_message);
        ll_message = findViewById(R.id.ll_message);
        view_my = findViewById(R.id.view_my);
        tv_my = findViewById(R.id.tv_my);
        ll_my = findViewById(R.id.ll_my);
        blurV = findViewById(R.id.blurV);
        et_phone = findViewById(R.id.et_phone);
        img_del = findViewById(R.id.img_del);
        btn_go = findViewById(R.id.btn_go);
        tv_back = findViewById(R.id.tv_back);
        ll_quit = findViewById(R.id.ll_quit);
        fl_login = findViewById(R.id.fl_login);
        ll_view = findViewById(R.id.ll_view);
        root = findViewById(R.id.root);
        img_del.setOnClickListener(this);
        btn_go.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        ll_explore.setOnClickListener(this);
        ll_choice_ness.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        ll_my.setOnClickListener(this);
        ll_view.setOnClickListener(this);


        // Starts on the choice tab, which matches the fragment initFragment shows.
        tab_index = 1;
        setBar();
        if (isLogin) {
            // Registered only for a logged-in user, mapping the chat page route to
            // MyChatP2PActivity.
            XKitRouter.registerRouter("imkit://" + "chat/p2pChat.page", MyChatP2PActivity.class);
            // The greeting chain runs only if today's formatted date differs from the stored
            // hello_date. getHelloData writes that date, so once the list has loaded, later
            // launches on the same date skip the chain.
            if (!DateUtils.dateFormat(new Date()).equals(SharePreferenceUtil.getString("hello_date", ""))) {
                getMemberInfo();
            } else {
                LogUtils.d("已经说过hello：" + SharePreferenceUtil.getString("hello_date", ""));
            }
        }
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. INVISIBLE keeps its layout
                // space, so the field does not shift.
                if (s.toString().length() > 0) {
                    img_del.setVisibility(View.VISIBLE);
                } else {
                    img_del.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The observer is registered with true and unregistered in onDestroy. On KICKOUT the stored
        // login and the APP token and uid are cleared before leaving, so the next screen starts
        // logged out.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                LogUtils.d("statusCode:" + statusCode);
                if (statusCode == StatusCode.KICKOUT) {//其他设备已登录
                    Toast.makeText(MainActivity.this, "其他设备已登录", Toast.LENGTH_SHORT).show();
                    SharePreferenceUtil.setBoolean("IS_LOGIN", false);
                    SharePreferenceUtil.setString("laLaPaiLoginInfo", "");
                    APP.setToken("");
                    APP.setUid("");
                    ActivityManager.getInstance().leaveFirstActivity();
                }
            }
        }, true);
    }

    /**
     * Sends the saved uid and token; a successful reply comes back in getUserDetailData.
     */
    private void getMemberInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", APP.getUid());
        map.put("token", APP.getToken());
        mainPresent.getMemberInfo(map);
    }


    /**
     * All four fragments are added once and later only shown or hidden, so each keeps its state
     * across tab switches.
     */
    private void initFragment() {
        choiceNessFragment = new ChoiceNessFragment();
        // The explore tab starts with an empty UserDetailInfo object.
        mainExploreFragment = new MainExploreFragment(new UserDetailInfo());
        messageFragment = new MessageFragment(MainActivity.this);
        mineFragment = new MineFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // When the screen is recreated the manager has brought back the old tabs; they are removed
        // so the four new ones are not added on top of them.
        for (Fragment restored : fragmentManager.getFragments()) {
            fragmentTransaction.remove(restored);
        }
        fragmentTransaction.add(R.id.content, mainExploreFragment);
        fragmentTransaction.add(R.id.content, choiceNessFragment);
        fragmentTransaction.add(R.id.content, messageFragment);
        fragmentTransaction.add(R.id.content, mineFragment);
        // Only the choice fragment is visible at first, in line with tab_index 1.
        fragmentTransaction.show(choiceNessFragment).hide(mainExploreFragment).hide(messageFragment).hide(mineFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false with the same observer instance stored in initView removes the
        // registration.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. A logged-in user gets the double-press exit; a logged-out user
        // just finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLogin) {
                exit();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Static handler; any message it receives clears isExit, which ends the double-press window.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Example: a first press at 0 ms sets isExit, shows a toast and posts a message for 2000 ms. A
     * second press at 1500 ms exits the app; a press at 2500 ms finds isExit cleared and starts
     * over.
     */
    private void exit() {
        if (!isExit) {
            isExit = true; //准备退出
            showShort("再按一次退出app");
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            ActivityManager.getInstance().exitApp();
        }
    }

    @Override
    public void onClick(View view) {
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            // The overlay has a listener, so taps on it are consumed here and do nothing.
            case R.id.ll_view:
                break;
            case R.id.ll_explore:
                // Explore, message and mine check isLogin; without it they open the login overlay
                // and the tab does not change.
                if (isLogin) {
                    tab_index = 0;
                    setBar();
                    StatusBarUtil.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.white));
                    fragmentTransaction.show(mainExploreFragment).hide(messageFragment).hide(mineFragment).hide(choiceNessFragment).commit();
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_choice_ness:
                // The choice tab is the only one reachable without login.
                tab_index = 1;
                setBar();
                StatusBarUtil.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.white));
                fragmentTransaction.show(choiceNessFragment).hide(mainExploreFragment).hide(messageFragment).hide(mineFragment).commit();
                break;
            case R.id.ll_message:
                if (isLogin) {
                    tab_index = 2;
                    setBar();
                    StatusBarUtil.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.white));
                    fragmentTransaction.show(messageFragment).hide(mainExploreFragment).hide(mineFragment).hide(choiceNessFragment).commit();
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_my:
                if (isLogin) {
                    tab_index = 3;
                    setBar();
                    // The mine tab uses R.color.top for the status bar; every other tab uses
                    // white.
                    StatusBarUtil.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.top));
                    fragmentTransaction.show(mineFragment).hide(mainExploreFragment).hide(messageFragment).hide(choiceNessFragment).commit();
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_back:
                // Hides the overlay and the login panel; the blur view itself is left as it is.
                ll_view.setVisibility(View.GONE);
                fl_login.setVisibility(View.GONE);
                break;
            case R.id.btn_go:
                String phone = et_phone.getText().toString().trim();
                // Only an exact length of 11 after trimming passes, and the trimmed number is sent.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showShort("请输入正确手机号");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("tel", phone);
                // The server's verdict arrives in toCheckPhone.
                mainPresent.toCheckPhone(map);
                break;
            case R.id.img_del:
                et_phone.setText("");
                break;
            default:
                break;
        }
    }


    /**
     * Resets all four tabs to grey text and grey icons, then highlights only the one matching
     * tab_index. A value outside 0 to 3 leaves every tab grey.
     */
    private void setBar() {
        tv_choice_ness.setTextColor(getResources().getColor(R.color.cA3A8AF));
        tv_explore.setTextColor(getResources().getColor(R.color.cA3A8AF));
        tv_message.setTextColor(getResources().getColor(R.color.cA3A8AF));
        tv_my.setTextColor(getResources().getColor(R.color.cA3A8AF));

        view_explore.setBackground(getResources().getDrawable(R.mipmap.explore_gray));
        view_choice_ness.setBackground(getResources().getDrawable(R.mipmap.choiceness_gray));
        view_message.setBackground(getResources().getDrawable(R.mipmap.message_gray));
        view_my.setBackground(getResources().getDrawable(R.mipmap.my_gray));
        if (tab_index == 0) {
            tv_explore.setTextColor(getResources().getColor(R.color.theme_color));
            Drawable drawable = getResources().getDrawable(R.mipmap.explore_checked);
            // SRC_ATOP tints only the icon's drawn pixels with the theme colour and keeps its
            // transparent areas.
            drawable.setColorFilter(getResources().getColor(R.color.theme_color), PorterDuff.Mode.SRC_ATOP);
            view_explore.setBackground(drawable);
        } else if (tab_index == 1) {
            tv_choice_ness.setTextColor(getResources().getColor(R.color.theme_color));

            Drawable drawable = getResources().getDrawable(R.mipmap.choiceness_checked);
            drawable.setColorFilter(getResources().getColor(R.color.theme_color), PorterDuff.Mode.SRC_ATOP);
            view_choice_ness.setBackground(drawable);
        } else if (tab_index == 2) {
            tv_message.setTextColor(getResources().getColor(R.color.theme_color));

            Drawable drawable = getResources().getDrawable(R.mipmap.message_checked);
            drawable.setColorFilter(getResources().getColor(R.color.theme_color), PorterDuff.Mode.SRC_ATOP);
            view_message.setBackground(drawable);
        } else if (tab_index == 3) {
            tv_my.setTextColor(getResources().getColor(R.color.theme_color));
            Drawable drawable = getResources().getDrawable(R.mipmap.my_checked_message);
            drawable.setColorFilter(getResources().getColor(R.color.theme_color), PorterDuff.Mode.SRC_ATOP);
            view_my.setBackground(drawable);
        }
    }


    /**
     * Public, so other code holding this activity can open the login overlay as well.
     */
    public void toLogin() {
        ll_view.setVisibility(View.VISIBLE);
        // The root is blurred (radius 25, no overlay colour) before the login panel is shown.
        blurV.startBlur(root, 25, 0);
        fl_login.setVisibility(View.VISIBLE);
    }

    @Override
    public void toCheckPhone(CheckTel info) {
        // Status "1" starts LoginActivity; any other value starts SingInActivity. Both get the
        // trimmed phone number read again from the field.
        if ("1".equals(info.getStatus())) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("tel", et_phone.getText().toString().trim());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SingInActivity.class);
            intent.putExtra("tel", et_phone.getText().toString().trim());
            startActivity(intent);
        }
        // This screen closes after either activity starts.
        MainActivity.this.finish();
    }


    @Override
    public void getUserDetailData(UserDetailInfo info) {
        // Only ishello "1" starts the candidate fetch. Any other value only logs, and no popup is
        // shown.
        if ("1".equals(info.getIshello())) {
            agree = true;
            HashMap<String, Object> map = new HashMap<>();
            map.put("uid", APP.getUid());
            map.put("token", APP.getToken());
            mainPresent.getHelloData(map);
        } else {
            LogUtils.d("不允许say hello");
        }

    }

    @Override
    public void getHelloData(List<SayHello> list) {
        // The date is stored before the popup opens, so it counts even if the user dismisses the
        // popup without greeting anyone.
        SharePreferenceUtil.setString("hello_date", DateUtils.dateFormat(new Date()));
        showPop(list);
    }

    @Override
    public void setSayHello() {
        // Changed only on a successful server reply, then the checkbox is redrawn to match.
        agree = !agree;
        check();
    }

    @Override
    public void toSayHello() {
        showShort("打招呼成功");
        // Closing the popup on success also restores the window alpha through the dismiss
        // listener.
        closePopupWindow();
    }

    @Override
    public void sendGps() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }


    /**
     * Builds a new popup on each call and replaces the popup view fields. Candidates are shown in
     * a three-column grid, and each item's check flag lives in the list itself.
     */
    private void showPop(List<SayHello> info) {
        View view = View.inflate(this, R.layout.layout_say_hello_dialog, null);
        rv_user = view.findViewById(R.id.rv_user);
        img_agree = view.findViewById(R.id.img_agree);
        tab_agree = view.findViewById(R.id.tab_agree);
        cancel = view.findViewById(R.id.cancel);
        btn_say_hello = view.findViewById(R.id.btn_say_hello);
        rv_user.setLayoutManager(new GridLayoutManager(this, 3));
        sayHelloAdapter = new SayHelloAdapter(MainActivity.this, R.layout.say_hello_item, info);
        rv_user.setAdapter(sayHelloAdapter);
        sayHelloAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Flips the tapped item's flag in the shared list, then passes the same list back
                // to the adapter to redraw the marks.
                info.get(i).setCheck(!info.get(i).isCheck());
                sayHelloAdapter.setNewData(info);
            }
        });
        // Draws the checkbox from agree; this works because img_agree was just assigned above.
        check();
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置外部可点击
        pop.setOutsideTouchable(true);
        // 设置弹出窗口可以获得焦点
        pop.setFocusable(true);
        // 过度阴影
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is up;
        // MyOnDismissListener sets it back to 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // 添加pop窗口关闭事件
        pop.setOnDismissListener(new MyOnDismissListener());

        pop.setAnimationStyle(R.style.main_menu_photo_anim);

        // Shown centred on the decor view, so it sits in the middle of the screen.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.tab_agree:
                        // The opposite of agree is sent; agree and the checkbox change only after
                        // setSayHello succeeds, so a failed request leaves both as they were.
                        HashMap<String, Object> agreeMap = new HashMap<>();
                        agreeMap.put("uid", APP.getUid());
                        agreeMap.put("token", APP.getToken());
                        agreeMap.put("status", agree ? "0" : "1");
                        mainPresent.setSayHello(agreeMap);
                        break;
                    case R.id.btn_say_hello:
                        String uids = "";
                        // Joins the checked ids with commas. Example: checked ids 5 and 9 build
                        // "5,9,", and the trailing comma is cut below to give "5,9".
                        for (int i = 0; i < info.size(); i++) {
                            if (info.get(i).isCheck()) {
                                uids += info.get(i).getId() + ",";
                            }
                        }
                        // With nothing checked, uids stays empty, so a toast is shown and no
                        // request is sent.
                        if (TextUtils.isEmpty(uids)) {
                            showShort("请至少选择一位打招呼的人");
                            return;
                        }
                        uids = uids.substring(0, uids.length() - 1);
                        HashMap<String, Object> toHelloMap = new HashMap<>();
                        toHelloMap.put("uid", APP.getUid());
                        toHelloMap.put("token", APP.getToken());
                        toHelloMap.put("buid", uids);
                        mainPresent.toSayHello(toHelloMap);
                        break;
                    case R.id.cancel:
                        closePopupWindow();

                        break;
                    default:
                        break;
                }

            }

        };
        // A view keeps only one click listener, so the click listener set just below is the one
        // that handles taps on these views.
        tab_agree.setOnClickListener(this);
        btn_say_hello.setOnClickListener(this);
        tab_agree.setOnClickListener(click);
        btn_say_hello.setOnClickListener(click);
        cancel.setOnClickListener(click);

    }

    /**
     * Inner class, so it can reach this activity's window to undo the dimming.
     */
    class MyOnDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // 关闭弹出窗口时，背景透明度立即恢复
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);

        }

    }

    /**
     * 关闭pop窗口
     */
    public void closePopupWindow() {
        // Dismissing fires MyOnDismissListener, which restores the alpha. Setting pop to null
        // makes later calls do nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Needs img_agree from showPop, which assigns it before the first call.
     */
    private void check() {
        if (agree)
            img_agree.setImageDrawable(getResources().getDrawable(R.mipmap.checked));
        else
            img_agree.setImageDrawable(getResources().getDrawable(R.drawable.un_checked));
    }
}
