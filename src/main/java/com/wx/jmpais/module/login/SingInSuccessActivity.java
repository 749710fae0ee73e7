/*
 * Lets the user set a nickname, typed into the et_phone field. initView binds a
 * SingInSuccessPresent to this activity and shows or hides helper views as text appears. The
 * button builds a request map from APP's stored uid and token plus the entered name. The presenter
 * calls setNickName back on an accepted response, which confirms with a toast and opens
 * UserInfoActivity.
 */
package com.wx.jmpais.module.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.utils.StatusBarUtil;

import java.util.HashMap;

public class SingInSuccessActivity extends BaseMvpActivity<SingInSuccessPresent> implements View.OnClickListener,SingInSuccessView {

    private ImageView img_back;
    private TextView tv_welcome;
    private TextView tv_success;
    private TextView tv_question;
    private TextView tv_set;
    private EditText et_phone;
    private LinearLayout ll_phone;
    private ImageView img_del;
    private Button btn_sign_in;

    /**
     * Created and given this activity as its view in initView, and the button handler relies on it
     * being set.
     */
    private SingInSuccessPresent singInSuccessPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sing_in_success;
    }

    @Override
    protected void initView() {
        statusBarLightFont(this);
        StatusBarUtil.setStatusBarColor(SingInSuccessActivity.this,getResources().getColor(R.color.top));
        // mView must be set before any click can reach setNickName, because the presenter's
        // callback dereferences it.
        singInSuccessPresent = new SingInSuccessPresent();
        singInSuccessPresent.mView = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_welcome = (TextView) findViewById(R.id.tv_welcome);
        tv_success = (TextView) findViewById(R.id.tv_success);
        tv_question = (TextView) findViewById(R.id.tv_question);
        tv_set = (TextView) findViewById(R.id.tv_set);
        et_phone = (EditText) findViewById(R.id.et_phone);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        img_del = (ImageView) findViewById(R.id.img_del);
        btn_sign_in = (Button) findViewById(R.id.btn_sign_in);

        img_back.setOnClickListener(this);
        btn_sign_in.setOnClickListener(this);
        img_del.setOnClickListener(this);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Keeps tv_set and img_del in step with the field. Both become visible once any text
            // is present, even one character. They turn INVISIBLE when the field is cleared, so
            // they still take up layout space.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length()>0) {
                    tv_set.setVisibility(View.VISIBLE);
                    img_del.setVisibility(View.VISIBLE);
                } else {
                    tv_set.setVisibility(View.INVISIBLE);
                    img_del.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_sign_in:
                // A blank name stops here with a toast. Only emptiness is checked, so text made
                // only of spaces is still sent.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showShort("请输入昵称");
                    return;
                }
                HashMap<String,Object> map = new HashMap<>();
                // uid is left out of the map when APP has none, while token is always put in.
                if (!TextUtils.isEmpty(APP.getUid())) {
                    map.put("uid",APP.getUid());
                }
                map.put("token",APP.getToken());
                map.put("name",et_phone.getText().toString());
                singInSuccessPresent.setNickName(map);
                break;
            case R.id.img_del:
                // Clearing the text fires afterTextChanged, which hides the delete icon and tv_set
                // again.
                et_phone.setText("");
                break;
        }
    }

    /**
     * Called by the presenter only after an accepted status. The returned info is unused, and
     * since finish is not called, this activity stays beneath UserInfoActivity.
     */
    @Override
    public void setNickName(LaLaPaiLoginInfo laLaPaiLoginInfo) {
        showShort("设置成功");
        startActivity(new Intent(SingInSuccessActivity.this,UserInfoActivity.class));
    }
}
