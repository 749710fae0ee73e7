/*
 * Shows the PLUS membership page and pays for a chosen plan through the Alipay SDK. initView wires
 * the views and two lists, then asks PlusPresent for plan data; onVipResult fills the plan and
 * price lists and the member header. Tapping a price row stores its vid and a pay type in fields
 * that getPayInfo() reads. The presenter answers through getPayInfo(PayInfo), and toPay runs the
 * payment on a worker thread whose result comes back through mHandler. A successful payment sets
 * RESULT_OK and requests the plan data again so the header shows the new state.
 */
package com.wx.jmpais.module.mine;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.AuthResult;
import com.wx.jmpais.entity.PayInfo;
import com.wx.jmpais.entity.PayResult;
import com.wx.jmpais.entity.Plus;
import com.wx.jmpais.entity.PlusVip;
import com.wx.jmpais.entity.Vip;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlusActivity extends BaseMvpActivity<PlusPresent> implements PlusView, View.OnClickListener {
    private RecyclerView rv;
    private PlusVipAdapter plusVipAdapter;
    private RecyclerView rv_price;
    private PlusVipPriceAdapter plusVipPriceAdapter;
    private PopupWindow pop;
    private ConstraintLayout root;
    private ImageView img_back;
    private TextView tv_title;
    private TableRow tab_title;
    private TableRow tab;
    private ImageView img_more;
    /**
     * Both lists are null until the first onVipResult, which makes each one the same object its
     * adapter holds, so click positions map back to items.
     */
    private List<Vip> vipList;
    private List<Plus> plusList;
    private ImageView img_pay_plus_big_bg;
    private ImageView img_pay_plus_bg;
    private RoundedImageView item_avatar;
    private TextView tv_pay_vip;
    private TextView tv_pay_vip_info;
    private TextView tv_pay_vip_time;
    private TextView tv_vip_msg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        statusBarDarkFont(this);
        // plusPresent is built by its field initializer before initView runs, so here it only
        // needs its view attached, ahead of the getData request at the end of this method.
        plusPresent.mView = this;
        img_back = findViewById(R.id.img_back);
        tv_title = findViewById(R.id.tv_title);
        img_more = findViewById(R.id.img_more);

        img_pay_plus_big_bg = findViewById(R.id.img_pay_plus_big_bg);
        img_pay_plus_bg = findViewById(R.id.img_pay_plus_bg);
        item_avatar = findViewById(R.id.item_avatar);
        tv_pay_vip = findViewById(R.id.tv_pay_vip);
        tv_pay_vip_info = findViewById(R.id.tv_pay_vip_info);
        tv_pay_vip_time = findViewById(R.id.tv_pay_vip_time);
        tv_vip_msg = findViewById(R.id.tv_vip_msg);

        tab_title = findViewById(R.id.tab_title);
        tab = findViewById(R.id.tab);
        rv_price = findViewById(R.id.rv_price);
        rv = findViewById(R.id.rv);
        root = findViewById(R.id.root);
        img_back.setOnClickListener(this);
        tv_title.setText("PLUS会员");

        // The plan list scrolls sideways, while the price list below keeps the default vertical
        // layout.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
        // The adapters start with the not-yet-loaded lists and get real data through setNewData in
        // onVipResult.
        plusVipAdapter = new PlusVipAdapter(this, R.layout.vip_item, plusList);
        rv.setAdapter(plusVipAdapter);
        plusVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        rv_price.setLayoutManager(new LinearLayoutManager(this));
        plusVipPriceAdapter = new PlusVipPriceAdapter(this, R.layout.vip_price_item, vipList);
        rv_price.setAdapter(plusVipPriceAdapter);
        plusVipPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes vipList because that same list was given to the price adapter;
                // the row's id becomes vid and type is fixed to "1". For example, tapping a row
                // whose id is 5 requests pay info with vid 5 and type 1.
                vid = vipList.get(position).getId();
                type = "1";
                getPayInfo();
            }
        });

        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", APP.getUid());
        map.put("token", APP.getToken());
        plusPresent.getData(map);
    }

    private PlusPresent plusPresent = new PlusPresent();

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
                finish();
                break;
        }
    }

    private String type ;
    private String vid;

    /**
     * Bottom sheet for choosing a pay method: tab_wx sets type "2" and tab_zfb sets type "1", then
     * either one requests pay info for the vid already stored and closes the sheet.
     */
    private void showPop() {
        View view = View.inflate(this, R.layout.layout_pay_bottom_dialog, null);
        LinearLayout tab_wx = view.findViewById(R.id.tab_wx);
        LinearLayout tab_zfb = view.findViewById(R.id.tab_zfb);

        pop = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0)); //点击外部消失
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // The window is dimmed to half opacity while the sheet shows; the dismiss listener below
        // restores full opacity however the sheet closes, whether by a method tap or a tap
        // outside.
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1;
                getWindow().setAttributes(attributes);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);//选入选出
        // Anchored to the decor view with no offset, so the sheet sits at the bottom edge of the
        // whole window.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tab_wx:
                        type = "2";
                        getPayInfo();
                        break;
                    case R.id.tab_zfb:
                        type = "1";
                        getPayInfo();
                        break;
                }
                // Runs after either method's request, so the sheet closes as soon as a choice is
                // made.
                closePopupWindow();
            }
        };

        tab_wx.setOnClickListener(onClickListener);
        tab_zfb.setOnClickListener(onClickListener);
    }

    /**
     * Builds the payment request from the current type and vid fields, so both must be set first;
     * cate is always "2" from this screen. For example, a row with id 5 paid with type 1 sends
     * uid, token, type 1, vid 5, cate 2.
     */
    private void getPayInfo( ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", APP.getUid());
        map.put("token", APP.getToken());
        map.put("type", type);
        map.put("vid", vid);
        map.put("cate", "2");
        plusPresent.getPayInfo(map);
    }


    /**
     * what codes that tell mHandler which kind of SDK result map msg.obj carries.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created while the activity is being constructed on the main thread, so results posted from
     * the pay thread are handled there and can touch views and call the presenter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showShort("支付成功");
                        // 把结果交给等待它的页面（粉丝/访客、筛选）
                        setResult(RESULT_OK);
                        // Requesting the plan data again lets onVipResult redraw the header and
                        // lists with the member state after payment.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("uid", APP.getUid());
                        map.put("token", APP.getToken());
                        plusPresent.getData(map);
                    } else {
                        showShort("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showShort("授权成功");
                    } else {
                        // 其他状态值则为授权失败
                        showShort("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Once pop is null or hidden, further calls do nothing; clearing pop lets the next showPop
     * build a fresh window.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    @Override
    public void onVipResult(PlusVip plusVip) {
        // The field and the price adapter get the same list object, which keeps the positions used
        // by the price click listener valid.
        vipList = plusVip.getViplist();
        plusVipPriceAdapter.setNewData(vipList);


        plusList = plusVip.getPluslist();
        plusVipAdapter.setNewData(plusList);

        // Avatar load with its own options: centre-crop, img_load placeholder and full disk
        // caching, tied by Glide to this activity's lifecycle.
        Glide.with(this).load(plusVip.getPhoto()).apply(new RequestOptions().centerCrop().placeholder(getResources().getDrawable(R.drawable.img_load)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(item_avatar);

        // Only "1" counts as a member: the header then shows the expiry text and the remaining
        // days, e.g. exp_day 30 reads 剩余30天. Any other value shows the upgrade text and hides the
        // days row with GONE, so it takes no space.
        if ("1".equals(plusVip.getIsvip())) {
            tv_pay_vip.setText("尊贵的PLUS会员");
            tv_pay_vip_info.setText(plusVip.getExp_time());
            tv_pay_vip_time.setText("剩余" + plusVip.getExp_day() + "天");
            tv_pay_vip_time.setVisibility(View.VISIBLE);

            tv_vip_msg.setText("续费PLUS会员");
            img_pay_plus_bg.setBackground(getResources().getDrawable(R.mipmap.pay_vip_bg));
        } else {

            tv_pay_vip.setText("升级PLUS会员享特权");
            tv_pay_vip_info.setText("限时优惠 即将下线");
            tv_pay_vip_time.setVisibility(View.GONE);

            tv_vip_msg.setText("升级PLUS会员");
            img_pay_plus_bg.setBackground(getResources().getDrawable(R.mipmap.bg_plus_gray));

        }
    }


    @Override
    public void getPayInfo(PayInfo payInfo) {
        // Arrives from PlusPresent once the pay-info response passes the status check; payment
        // starts at once with no further prompt.
        toPay(payInfo);
    }

    private void toPay(PayInfo payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 returns its result map only when the payment flow ends, so it runs off the
                // main thread; the map is posted to mHandler under SDK_PAY_FLAG.
                PayTask alipay = new PayTask(PlusActivity.this);
                Map<String, String> result = alipay.payV2(payInfo.getStr(), true);
                android.os.Message msg = new android.os.Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Each payment gets a new thread, and nothing keeps a reference to it after start.
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


}
