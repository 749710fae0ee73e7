/*
 * Puts entry behind a fee. When the screen is built it asks PayPresent for the entry package,
 * keeps its id in vid and shows its price. Paying asks the server for an order, runs it through
 * Alipay's PayTask on a worker thread and posts the result to mHandler on the main thread. The
 * trial button asks the server whether a trial is allowed. Both the paid path and the trial path
 * end in toMain, and every request carries the uid and token from getMap.
 */
package com.wx.jmpais.module.login;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.common.ActivityManager;
import com.wx.jmpais.entity.IndexJiarInfo;
import com.wx.jmpais.entity.PayInfo;
import com.wx.jmpais.entity.PayResult;
import com.wx.jmpais.entity.ShiYong;
import com.wx.jmpais.utils.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry gate: pay the entry fee through Alipay or take the trial; then StartActivity routes on.
 */
public class PayActivity extends BaseMvpActivity<PayPresent> implements View.OnClickListener, PayView {

    private ImageView img_back;
    private TextView tv_price;
    private Button btn_pay;
    private TextView tv_try;

    private PayPresent payPresent = new PayPresent();
    /**
     * Set only in onIndexInfo; the pay click sends whatever value this holds at that moment.
     */
    private String vid; // 入会套餐id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        payPresent.mView = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_price = (TextView) findViewById(R.id.tv_price);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        tv_try = (TextView) findViewById(R.id.tv_try);

        img_back.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        tv_try.setOnClickListener(this);

        // Loads the price as soon as the views exist, after mView is set so that the callback has
        // a target.
        payPresent.getIndexInfo(getMap());
    }

    /**
     * Builds a new map on each call, so the pay branch can add its keys without affecting other
     * requests.
     */
    private HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", APP.getUid());
        map.put("token", APP.getToken());
        return map;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_pay:
                // type "1" = Alipay; cate "1" = entry fee (PlusActivity sends "2" for PLUS)
                HashMap<String, Object> map = getMap();
                map.put("type", "1");
                map.put("vid", vid);
                map.put("cate", "1");
                payPresent.getPayInfo(map);
                break;
            case R.id.tv_try:
                payPresent.shiy(getMap());
                break;
        }
    }

    @Override
    public void onIndexInfo(IndexJiarInfo indexJiarInfo) {
        vid = indexJiarInfo.getId();
        tv_price.setText("¥" + indexJiarInfo.getPrice());
    }

    @Override
    public void onShiYong(ShiYong shiYong) {
        // Only the string "1" lets the user in; any other value, including null, shows the
        // already-tried toast.
        if ("1".equals(shiYong.getIsshi())) {
            toMain();
        } else {
            showShort("您已试用过，请支付后使用");
        }
    }

    private void toMain() {
        SharePreferenceUtil.setBoolean("IS_LOGIN", true);
        // StartActivity.onResume checks the login and routes on
        ActivityManager.getInstance().leaveFirstActivity();
    }

    /**
     * Marks a message that carries an Alipay result; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the activity on the main thread, so the payment result is handled where views
     * and toasts can be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    showShort("支付成功");
                    toMain();
                } else {
                    showShort("支付失败");
                }
            }
        }
    };

    @Override
    public void getPayInfo(PayInfo payInfo) {
        // payV2 waits until the payment finishes, so it runs on a new thread and passes its result
        // map to mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // getStr() is the order string from the server, handed to Alipay as it is.
                Map<String, String> result = alipay.payV2(payInfo.getStr(), true);
                android.os.Message msg = new android.os.Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }
}
