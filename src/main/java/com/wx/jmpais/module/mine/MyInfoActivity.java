/*
 * Profile editing screen that loads the member's record through the presenter, fills a table of
 * rows with it, and sends the whole set back when the user saves. Each row is changed in one of
 * four ways: a wheel picker, a date picker, a province/city picker, or a separate editing screen.
 * The presenter holds this activity as its view and reports back through getMemberInfo,
 * upLoadImage and setInfo. Picked values live in string fields that setInfo reads: some hold
 * display text, height and weight hold bare numbers, and the single-choice categories hold 1-based
 * positions in the lists built by initData. An avatar change goes through a permission request, a
 * bottom popup, an image picker and a multipart upload, and the path that comes back is the photo
 * sent on save.
 */
package com.wx.jmpais.module.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.GuanZhu;
import com.wx.jmpais.entity.JsonBean;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.utils.BitmapUtil;
import com.wx.jmpais.utils.DateUtils;
import com.wx.jmpais.utils.GetJsonDataUtil;
import com.wx.jmpais.utils.GlideEngine;
import com.wx.jmpais.utils.LogUtils;
import com.wx.jmpais.utils.SharePreferenceUtil;
import com.wx.jmpais.utils.StatusBarUtil;
import com.wx.jmpais.view.CommonDialog;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * Acts as the click listener for every row and for the save and back controls, and as the
 * permission-result callback so grants can be handed on to the permission helper.
 */
public class MyInfoActivity extends BaseMvpActivity<MyInfoPresent> implements MyInfoView, View.OnClickListener , ActivityCompat.OnRequestPermissionsResultCallback {


    private ImageView img_back, img_more, img_shooting;
    private TextView tv_title;
    private TextView tv_qxsm,tv_save;
    private LinearLayout ll_qxsm;
    private View line;
    private RecyclerView rv;
    private ConstraintLayout root;
    private GuanZhuAdapter guanZhuAdapter;
    private RoundedImageView item_avatar ;
    private List<GuanZhu> data;
    /**
     * Created with the field, but it can only report results after initView sets its mView to this
     * activity.
     */
    private MyInfoPresent myInfoPresent = new MyInfoPresent();
    private int maxSelectNum = 1;
    private List<LocalMedia> selectList = new ArrayList<>();
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Intent intent;
    private PopupWindow pop; // 选择相册和拍照弹框

    /**
     * Form state that setInfo sends. img is the photo path with the host removed, and city is
     * "provinceCode-cityCode". height and weight are numbers without a unit, and role and label
     * are text. shape, seek, emotion, purpose and come_out are 1-based option positions stored as
     * strings, for example "3".
     */
    private String img,city,role,height,weight,shape,emotion,purpose,come_out,info,label,seek,age;

    /**
     * Parsed province list from initJsonData; options1Items points at this same list, so a picker
     * index can be used here to look up codes.
     */
    private ArrayList<JsonBean> jsonBean; // 所有的城市
    private String[] permissionArray = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Option lists filled by initData. Their order fixes the numbers stored for the index-coded
     * fields, so reordering entries changes both what is sent on save and how server text is
     * matched in getMemberInfo.
     */
    private List<String> roleType = new ArrayList<>();
    private List<String> heightType = new ArrayList<>();
    private List<String> weightType = new ArrayList<>();
    private List<String> shapeType = new ArrayList<>();
    private List<String> qgzkType = new ArrayList<>();
    private List<String> lookType = new ArrayList<>();
    private List<String> mdType = new ArrayList<>();
    private List<String> outType = new ArrayList<>();
    private List<String> tagType = new ArrayList<>();


    /**
     * Recreated each time the permission is refused.
     */
    private CommonDialog commonDialog;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; they must differ from
     * each other and from requestCode_nick_name (10).
     */
    private static final int SET_INFO= 100001;
    private static final int SET_LABLE= 100002;
    /**
     * Glide options for the server avatar: center-crop, a placeholder while loading, and disk
     * caching of both the original and the transformed image. Built once in initView and reused by
     * getMemberInfo.
     */
    RequestOptions options;

    private TextView tv_nick_name;
    private TableRow tab_nick_name,tab_photo,tab_id,tab_birthday,tab_address,tab_role,tab_height,
            tab_weight,tab_shape,tab_qgzk,tab_md,tab_out,tab_tag,tab_gxqm,tab_seek;
    private TextView  tv_id,tv_birthday,tv_address,tv_role,tv_height,tv_weight,tv_shape,tv_qgzk,tv_md,
            tv_seek,tv_out,tv_tag,tv_gxqm;

    /**
     * Request code for the nickname screen; its result triggers a full reload instead of reading
     * an extra.
     */
    private  int  requestCode_nick_name=10;
    private static final int RC_CODE_PERMISSION = 100003;

    @Override
    protected void initView() {

        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.white));
        // Dark status-bar icons so they stay readable on the white bar set just above.
        this.statusBarDarkFont(this);

        // Must be set before getData, or the presenter has no view to deliver the member record
        // to.
        myInfoPresent.mView = this;


        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_more = (ImageView) findViewById(R.id.img_more);
        tv_qxsm = (TextView) findViewById(R.id.tv_qxsm);
        ll_qxsm = (LinearLayout) findViewById(R.id.ll_qxsm);
        rv = (RecyclerView) findViewById(R.id.rv);
        root = (ConstraintLayout) findViewById(R.id.root);
        tv_save = (TextView) findViewById(R.id.tv_save);
        line = (View) findViewById(R.id.line);
        item_avatar = (RoundedImageView) findViewById(R.id.item_avatar);
        img_shooting = (ImageView) findViewById(R.id.img_shooting);

        tab_nick_name = (TableRow) findViewById(R.id.tab_nick_name);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
        tab_photo = (TableRow) findViewById(R.id.tab_photo);

        tv_id = (TextView) findViewById(R.id.tv_id);
        tab_id = (TableRow) findViewById(R.id.tab_id);

        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        tab_birthday = (TableRow) findViewById(R.id.tab_birthday);
        tv_address = (TextView) findViewById(R.id.tv_address);

        tab_address = (TableRow) findViewById(R.id.tab_address);
        tv_role = (TextView) findViewById(R.id.tv_role);
        tab_role = (TableRow) findViewById(R.id.tab_role);
        tv_height = (TextView) findViewById(R.id.tv_height);
        tab_height = (TableRow) findViewById(R.id.tab_height);
        tv_weight = (TextView) findViewById(R.id.tv_weight);
        tab_weight = (TableRow) findViewById(R.id.tab_weight);
        tv_shape = (TextView) findViewById(R.id.tv_shape);
        tab_shape = (TableRow) findViewById(R.id.tab_shape);
        tv_qgzk = (TextView) findViewById(R.id.tv_qgzk);
        tab_qgzk = (TableRow) findViewById(R.id.tab_qgzk);
        tv_md = (TextView) findViewById(R.id.tv_md);
        tab_seek = (TableRow) findViewById(R.id.tab_seek);
        tv_seek = (TextView) findViewById(R.id.tv_seek);
        tab_md = (TableRow) findViewById(R.id.tab_md);
        tv_out = (TextView) findViewById(R.id.tv_out);
        tab_out = (TableRow) findViewById(R.id.tab_out);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tab_tag = (TableRow) findViewById(R.id.tab_tag);
        tv_gxqm = (TextView) findViewById(R.id.tv_gxqm);
        tab_gxqm = (TableRow) findViewById(R.id.tab_gxqm);

        // Every listener here routes into onClick, which switches on the view id; tab_id and
        // tab_photo reach onClick but no action is taken for them.
        tv_save.setOnClickListener(this);
        item_avatar.setOnClickListener(this);
        tab_nick_name.setOnClickListener(this);
        tab_photo.setOnClickListener(this);
        tab_id.setOnClickListener(this);
        tab_birthday.setOnClickListener(this);
        tab_address.setOnClickListener(this);
        tab_role.setOnClickListener(this);
        tab_height.setOnClickListener(this);
        tab_weight.setOnClickListener(this);
        tab_shape.setOnClickListener(this);
        tab_qgzk.setOnClickListener(this);
        tab_md.setOnClickListener(this);
        tab_out.setOnClickListener(this);
        tab_tag.setOnClickListener(this);
        tab_gxqm.setOnClickListener(this);
        img_back.setOnClickListener(this);
        tab_seek.setOnClickListener(this);
        tv_save.setVisibility(View.VISIBLE);


        // Shared avatar load options; the popup's picker callbacks build their own copies with the
        // same settings.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(getResources().getDrawable(R.drawable.img_load))
                .diskCacheStrategy(DiskCacheStrategy.ALL);


        tv_title.setText("个人资料");

        // initJsonData and initData run first because getMemberInfo matches server text against
        // the lists they build; getData comes last.
        initJsonData();
        initData();
        getData();

    }


    /**
     * Sends uid and token; the record comes back through getMemberInfo. Also called again after
     * the nickname screen returns OK, so the whole form is refreshed from the server.
     */
    private void getData() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid", APP.getUid());
        map.put("token",APP.getToken());
        myInfoPresent.getMemberInfo(map);
    }

    /**
     * Each list is cleared before filling, so a second call rebuilds it instead of appending
     * duplicates.
     */
    private void initData() {

        roleType.clear();
        roleType.add("T");
        roleType.add("P");
        roleType.add("H");
        roleType.add("BI");
        roleType.add("直女");
        roleType.add("腐女");
        roleType.add("其他");
        roleType.add("保密");
        heightType.clear();
        // The upper bound is exclusive: 120 to 200 gives 81 entries, index 0 is "120cm" and index
        // 80 is "200cm". The weight loop below gives 171 entries, from "30kg" to "200kg".
        for (int i = 120; i < 201; i++) {
            heightType.add(i+"cm");
        }
        weightType.clear();
        for (int i = 30; i < 201; i++) {
            weightType.add(i+"kg");
        }
        shapeType.clear();
        shapeType.add("骨感");
        shapeType.add("苗条");
        shapeType.add("匀称");
        shapeType.add("丰满");
        shapeType.add("健壮");
        shapeType.add("胖");

        qgzkType.clear();
        qgzkType.add("单身");
        qgzkType.add("约会中");
        qgzkType.add("稳定关系");
        qgzkType.add("已婚");
        qgzkType.add("开放关系");
        qgzkType.add("保密");

        // Same eight entries as roleType, but seek stores the chosen position while role stores
        // the text.
        lookType.clear();
        lookType.add("T");
        lookType.add("P");
        lookType.add("H");
        lookType.add("BI");
        lookType.add("直女");
        lookType.add("腐女");
        lookType.add("其他");
        lookType.add("保密");

        mdType.clear();
        mdType.add("聊天");
        mdType.add("约会");
        mdType.add("朋友");
        mdType.add("恋人");
        mdType.add("随缘");

        outType.clear();
        outType.add("未出柜");
        outType.add("对密友出柜");
        outType.add("除家人都出柜");
        outType.add("完全出柜");
        outType.add("不想透露");

        // Used only by showType(8); the tag row itself opens LableSetActivity instead.
        tagType.clear();
        tagType.add("文艺");
        tagType.add("盐系");
        tagType.add("佛系");
        tagType.add("宅");
        tagType.add("软萌");
        tagType.add("长发及腰");
        tagType.add("文静");
        tagType.add("简单质朴");
        tagType.add("随性");
        tagType.add("帅气");
        tagType.add("女汉子");
        tagType.add("逗比");
        tagType.add("靠谱");
        tagType.add("厚道");
        tagType.add("讲义气");
        tagType.add("女友永远是对的");
        tagType.add("马甲线");
        tagType.add("健谈");
        tagType.add("叛逆");
        tagType.add("热血");
        tagType.add("吃货");
        tagType.add("敢爱敢恨");
        tagType.add("强迫症");
        tagType.add("拖延症");
        tagType.add("选择恐惧症");
        tagType.add("双重人格");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view.
        switch (v.getId()) {
            case R.id.item_avatar:

                // The explanation banner stays visible until EasyPermission reports either a grant
                // or a refusal, and both paths hide it again.
                ll_qxsm.setVisibility(View.VISIBLE);
                tv_qxsm.setText("为了上传头像，我们需要您的存储以及相机权限");
                // Only WRITE_EXTERNAL_STORAGE is requested. The result reaches the callbacks below
                // through the forwarding in onRequestPermissionsResult.
                EasyPermission.build()
                        .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setAutoOpenAppDetails(true)
                        .mResult(new EasyPermissionResult() {
                            @Override
                            public void onPermissionsAccess(int requestCode) {
                                // On grant the banner is hidden and the album/camera chooser
                                // opens.
                                ll_qxsm.setVisibility(View.GONE);
                                showPop();
                            }

                            @Override
                            public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                                super.onPermissionsDismiss(requestCode, permissions);
                                ll_qxsm.setVisibility(View.GONE);
                                // On refusal a dialog is shown; committing it opens the system
                                // detail page for this app.
                                commonDialog = new CommonDialog(MyInfoActivity.this, "系统提示", "在设置-应用-拉拉派权限中开启存储空间/相机权限，以正常使用拉拉派功能");
                                // 确定后跳转到应用详情设置页
                                commonDialog.setOnCommitListener(new CommonDialog.ICommitListener() {
                                    @Override
                                    public void onCommit() {
                                        // A "package" scheme Uri carrying this app's package name
                                        // tells the settings screen which app to show.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", getPackageName(), null));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                commonDialog.show();
                            }
                        })
                        .requestPermission();




                break;

            case R.id.tab_nick_name:
                // Passes the nickname currently on screen as the "name" extra.
                intent = new Intent(MyInfoActivity.this,UserInfoSetActivity.class);
                intent.putExtra("name",tv_nick_name.getText().toString());
                startActivityForResult(intent,requestCode_nick_name);
                break;

            case R.id.tab_photo:
                break;

            case R.id.tab_birthday:
                showTimePicker();
                break;
            case R.id.tab_address:
                showPickerView();
                break;

            case R.id.tab_role:
                showType(1);
                break;

            case R.id.tab_height:
                showType(2);
                break;

            case R.id.tab_weight:
                showType(3);
                break;

            case R.id.tab_shape:
                showType(4);
                break;

            case R.id.tab_qgzk:
                showType(5);
                break;

            case R.id.tab_md:
                showType(6);
                break;

            case R.id.tab_seek:
                showType(9);
                break;

            case R.id.tab_out:
                showType(7);
                break;

            case R.id.tab_tag:
                // Hands the current comma-joined label text to the label screen; the edited value
                // comes back under the same key in onActivityResult.
                intent = new Intent(MyInfoActivity.this,LableSetActivity.class);
                intent.putExtra("label",label);
                startActivityForResult(intent,SET_LABLE);

                break;

            case R.id.tab_gxqm:
                // The signature text goes out as "info" and comes back under the same key with
                // SET_INFO.
                intent = new Intent(MyInfoActivity.this,InfoSetActivity.class);
                intent.putExtra("info",info);
                startActivityForResult(intent,SET_INFO);
                break;

            case R.id.tv_save:
                // Checks run in this order: photo, residence, birthday, role. The first missing
                // one shows a toast and stops without a request; every other field may be empty.
                // Birthday is read from the TextView because it is stored nowhere else.
                if (TextUtils.isEmpty(img)){
                    showShort("请设置头像");
                    return;
                }
                if (TextUtils.isEmpty(city)){
                    showShort("请选择常住地");
                    return;
                }
                if (TextUtils.isEmpty(tv_birthday.getText().toString())){
                    showShort("请选择出生日期");
                    return;
                }
                if (TextUtils.isEmpty(role)){
                    showShort("请选择角色");
                    return;
                }
                setInfo();
                break;

            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Builds the save request from the form fields. Optional index-coded fields and the text
     * fields are replaced by "" when null. height, weight and role are put as they are.
     */
    private void setInfo() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid", APP.getUid());
        map.put("token",APP.getToken());
        map.put("photo",img);
        map.put("birthday",tv_birthday.getText().toString());
        map.put("height",height);
        // city is split on "-": "12-34" gives provinceid "12" and cityid "34".
        map.put("provinceid",city.split("-")[0]);
        map.put("cityid",city.split("-")[1]);
        map.put("weight",weight);
        map.put("role",role);
        map.put("shape",shape==null?"":shape);
        map.put("seek",seek==null?"":seek);
        map.put("emotion",emotion==null?"":emotion);
        map.put("purpose",purpose==null?"":purpose);
        map.put("come_out",come_out==null?"":come_out);
        map.put("info",info==null?"":info);
        map.put("label",label==null?"":label);

        // The response arrives in the overloaded setInfo callback further down.
        myInfoPresent.editInfo(map);

    }

    // 选择 角色  身高 等
    private void showType(final int type) { // 1.角色  2.身高  3.体重  4.体型 5.情感状况  6.目的  7.出柜  8.标签  9.想找


        // The listener captures type, so one builder serves every list and the same switch decides
        // where the chosen index goes.
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                switch (type){
                    case 1:
                        role = roleType.get(options1);
                        tv_role.setText(roleType.get(options1));


                        break;
                    case 2:
                        // Stores the bare number: index 5 is "125cm", which becomes "125".
                        height = heightType.get(options1).replace("cm","");
                        tv_height.setText(heightType.get(options1));
                        break;

                    case 3:
                        weight = weightType.get(options1).replace("kg","");
                        tv_weight.setText(weightType.get(options1));
                        break;

                    case 4:
                        // Integer addition runs before string concatenation: index 2 gives 2+1 =
                        // 3, so "3" and not "21".
                        shape = options1+1+"";
                        tv_shape.setText(shapeType.get(options1));
                        break;

                    case 5:
                        emotion = options1+1+"";
                        tv_qgzk.setText(qgzkType.get(options1));
                        break;

                    case 6:
                        purpose = options1+1+"";
                        tv_md.setText(mdType.get(options1));
                        break;

                    case 9:
                        seek = options1+1+"";
                        // The row shows lookType text while seek keeps only the 1-based position.
                        tv_seek.setText(lookType.get(options1));
                        break;

                    case 7:
                        come_out = options1+1+"";
                        tv_out.setText(outType.get(options1));
                        break;

                    case 8:
                        // A single picked tag replaces the whole comma-joined label.
                        label = tagType.get(options1);
                        tv_tag.setText(tagType.get(options1));
                        break;

                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择角色")
                .setSubCalSize(16)//确定和取消文字大小
                .setSubmitColor(Color.parseColor("#0666FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#4C5165"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#4C5165"))//设置选中项文字颜色
                .build();

        // Items are attached after build(), and each case replaces the builder's default title
        // with one for that list.
        switch (type){
            case 1:
                build.setPicker(roleType);
                build.setTitleText("请选择角色");
                break;
            case 2:
                build.setPicker(heightType);
                build.setTitleText("请选择身高");
                break;

            case 3:
                build.setPicker(weightType);
                build.setTitleText("请选择体重");
                break;

            case 4:
                build.setPicker(shapeType);
                build.setTitleText("请选择体型");
                break;

            case 5:
                build.setPicker(qgzkType);
                build.setTitleText("请选择情感状况");
                break;

            case 6:
                build.setPicker(mdType);
                build.setTitleText("请选择目的");
                break;

            case 9:
                build.setPicker(lookType);
                build.setTitleText("请选择想找");
                break;

            case 7:
                build.setPicker(outType);
                build.setTitleText("请选择出柜");
                break;

            case 8:
                build.setPicker(tagType);
                build.setTitleText("请选择标签");
                break;

        }

        build.show();
    }
    // 显示时间选择器
    private void showTimePicker() {

        // The chosen date is only formatted into tv_birthday; setInfo later reads it back from
        // that TextView.
        TimePickerView build = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                tv_birthday.setText(DateUtils.dateFormat(date));

            }
        }).setType(new boolean[]{true, true, true, false, false, false})//显示年月日
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择生日")
                .setSubCalSize(16)//确定和取消文字大小
                .setSubmitColor(Color.parseColor("#0666FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#4C5165"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#4C5165"))//设置选中项文字颜色

                .build();

        build.show();

    }

    // 弹出上传图片的pop
    private void showPop() {
        // 一个自定义的布局，作为显示的内容
        final View contentView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        final TextView tv_album = (TextView) contentView.findViewById(R.id.tv_album);
        final TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        final TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        // Full screen width; the height wraps the inflated layout.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent background, so only the inflated layout is visible.
        pop.setBackgroundDrawable(new ColorDrawable(0));

        pop.setOutsideTouchable(true);
        // Focusable so the popup takes input while shown.
        pop.setFocusable(true);
        WindowManager.LayoutParams params = MyInfoActivity.this.getWindow().getAttributes();
        //当弹出Popupwindow时，背景变半透明
        params.alpha = 0.5f;
        // Dims the whole activity while the popup is up; the dismiss listener below undoes it.
        MyInfoActivity.this.getWindow().setAttributes(params);
        // Runs however the popup closes, whether by an outside tap, the back key or
        // closePopupWindow, so the window alpha always returns to 1.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params1 = MyInfoActivity.this.getWindow().getAttributes();
                params1.alpha = 1f;
                MyInfoActivity.this.getWindow().setAttributes(params1);
            }
        });
        // 设置好参数之后再show
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Anchored to the decor view and dropped to the bottom edge of the screen.
        pop.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // One handler for all three buttons. Every branch ends in closePopupWindow, so the popup
        // closes right after a picker is launched or cancel is tapped, and picker results arrive
        // later through their own callbacks.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // 手机相册选取
                    case R.id.tv_album:
                        // Gallery selection is capped at one image, and onResult reads only the
                        // first entry.
                        PictureSelector.create(MyInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {

                                        RequestOptions options = new RequestOptions()
                                                .centerCrop()
                                                .placeholder(getResources().getDrawable(R.drawable.img_load))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL);

                                        // The preview updates at once from the local file, before
                                        // any upload.
                                        Glide.with(MyInfoActivity.this).load(result.get(0).getRealPath()).apply(options).into(item_avatar);


                                        // 上传图片前，先保存成file
                                        Bitmap bitmapFromLocalPath = BitmapUtil.getBitmapFromLocalPath(result.get(0).getRealPath());
                                        // Size is logged in whole MiB by integer division:
                                        // 12,582,912 bytes gives 12, and anything under 1 MiB logs
                                        // 0.
                                        Log.i("wechat", "压缩前图片的大小" + (bitmapFromLocalPath.getByteCount() / 1024 / 1024) + "M" + "宽度为" + bitmapFromLocalPath.getWidth() + "高度为" + bitmapFromLocalPath.getHeight());
                                        File file = null;
                                        try {
                                            // The bitmap is written out as "avatar.png". On
                                            // IOException the method returns before any upload
                                            // request is built.
                                            file = BitmapUtil.saveFile(MyInfoActivity.this,bitmapFromLocalPath,"avatar.png");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            return;
                                        }


                                        // 上传图片
                                        HashMap<String,Object> map = new HashMap<>();
                                        map.put("uid", APP.getUid());
                                        map.put("token", APP.getToken());
                                        map.put("type", "2");

                                        // 创建 RequestBody，用于封装构建RequestBody
                                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                                        // MultipartBody.Part 的 key 为 img
                                        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestFile);



                                        // The stored path arrives later in upLoadImage and
                                        // replaces img. Until then img keeps the previous photo
                                        // path, so a save made in between sends that earlier path.
                                        myInfoPresent.upLoadImage(map,part);



                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        break;
                    // 拍照
                    case R.id.tv_camera:
                        // Camera branch; from here on it follows the same preview, save-to-file
                        // and upload steps as the gallery branch.
                        PictureSelector.create(MyInfoActivity.this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {

                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .placeholder(getResources().getDrawable(R.drawable.img_load))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                                Glide.with(MyInfoActivity.this).load(result.get(0).getRealPath()).apply(options).into(item_avatar);


                                // 上传图片前，先保存成file
                                Bitmap bitmapFromLocalPath = BitmapUtil.getBitmapFromLocalPath(result.get(0).getRealPath());
                                Log.i("wechat", "压缩前图片的大小" + (bitmapFromLocalPath.getByteCount() / 1024 / 1024) + "M" + "宽度为" + bitmapFromLocalPath.getWidth() + "高度为" + bitmapFromLocalPath.getHeight());
                                File file = null;
                                try {
                                    file = BitmapUtil.saveFile(MyInfoActivity.this,bitmapFromLocalPath,"avatar.png");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }


                                // 上传图片
                                HashMap<String,Object> map = new HashMap<>();
                                map.put("uid", APP.getUid());
                                map.put("token", APP.getToken());
                                map.put("type", "2");

                                // 创建 RequestBody，用于封装构建RequestBody
                                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                                // MultipartBody.Part 的 key 为 img
                                MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestFile);



                                myInfoPresent.upLoadImage(map,part);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;
                    default:
                        break;
                }
                // Runs for album, camera and cancel alike.
                closePopupWindow();

            }

        };
        tv_album.setOnClickListener(onClickListener);
        tv_camera.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);
    }


    /**
     * Dismisses and clears pop only while it is showing. A popup already closed by an outside tap
     * keeps its reference until the next showPop replaces it.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        else {
            if (requestCode == requestCode_nick_name) {
                // The nickname screen returns no value that is read here; the record is simply
                // fetched again.
                getData();
            } else if (requestCode == SET_INFO) {
                // The local shadows the field, hence the explicit this.info below.
                String info  = data.getStringExtra("info");
                tv_gxqm.setText(info);
                this.info = info;
            } else if (requestCode == SET_LABLE) {
                label  = data.getStringExtra("label");
                tv_tag.setText(label);

            }
        }
    }




    // 弹出城市选择器
    private void showPickerView() {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Codes come from jsonBean with the same indices the picker used: province index i
                // and city index c give "provinceCode-cityCode", the format setInfo splits.
                city = jsonBean.get(options1).getCode()+"-"+jsonBean.get(options1).getCityList().get(options2).getCode();
                // Province picker text and city name are joined with no separator for display.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2);
                tv_address.setText(tx);


            }
        })

                .setTitleText("请选择常住地")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Only two levels, province and city, are offered; options3Items is not passed.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();


    }

    //解析数据
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "city.json");//获取assets目录下的json文件数据


        jsonBean = parseData(JsonData);//用Gson 转成实体

        // Same list object as jsonBean, not a copy.
        options1Items = jsonBean;



        // Builds options2Items so that entry i holds the city names of province i, and
        // options3Items so that [i][c] holds the area names of that city. The indices line up with
        // jsonBean.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getAreaList().size(); d++) {//该城市对应地区所有数据
                    if (jsonBean.get(i).getCityList().get(c).getAreaList() != null && jsonBean.get(i).getCityList().get(c).getAreaList().size() != 0) {

                        String AreaName = jsonBean.get(i).getCityList().get(c).getAreaList().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据

                    } else {
                        City_AreaList.add("");
                    }
                }
                // One area list per city, in the same order as cityList.
                province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }


    /**
     * Parses one array element at a time with Gson. Any exception stops parsing and returns the
     * entries read so far, which is empty if the text is not a JSON array, so the city picker ends
     * up empty instead of the screen crashing.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    @Override
    public void getMemberInfo(UserDetailInfo info) {
        // Caches the whole record as JSON in shared preferences under "user_info".
        SharePreferenceUtil.setString("user_info",new Gson().toJson(info));
        // 设置用户信息  // height 为0 时，不显示
        tv_nick_name.setText(info.getName());
        if (!TextUtils.isEmpty(info.getPhoto())){
            // The full URL is used for display; the stored copy has a fixed host prefix removed,
            // so save sends a host-less path.
            img = info.getPhoto().replace("http://media.example","");
            Glide.with(this).load(info.getPhoto()).apply(options).into(item_avatar);
            // The camera hint is shown only when there is no photo.
            img_shooting.setVisibility(View.GONE);

        }else {
            img_shooting.setVisibility(View.VISIBLE);
        }
        tv_id.setText(info.getUid());
        tv_birthday.setText(info.getBirthday());
        // Same "province-city" id format that the city picker produces.
        city = info.getProvince()+"-"+info.getCity();
        tv_address.setText(info.getProvincename() + info.getCityname());
        role =  info.getRole();
        tv_role.setText(info.getRole());
        // A height of "0" shows as blank; any other value gets "cm" appended. Weight is shown
        // without a unit.
        tv_height.setText("0".equals(info.getHeight()) ? "" : info.getHeight() + "cm");
        tv_weight.setText(info.getWeight());
        tv_shape.setText(info.getShape());
        tv_qgzk.setText(info.getEmotion());
        tv_md.setText(info.getPurpose());
        tv_seek.setText(info.getSeek());
        tv_out.setText(info.getCome_out());
        tv_tag.setText(dealTag(info.getLabel()));
        tv_gxqm.setText(TextUtils.isEmpty(info.getInfo())?"":info.getInfo());

        // The raw server strings are kept, so a height of "0" is sent back as "0".
        height = info.getHeight();
        weight = info.getWeight();
        city = info.getProvince()+"-"+info.getCity();
        role = info.getRole();
        this.info = info.getInfo();
        this.label = dealTag(info.getLabel());

        // Reverse mapping from server text to a 1-based position: an emotion of "约会中" matches
        // index 1, so emotion becomes "2". With no match the field keeps its previous value, which
        // is null before any pick and is sent as "" on save.
        for (int i = 0; i < shapeType.size(); i++) {
            if (shapeType.get(i).equals(info.getShape())){
                shape = i+1+"";
            }
        }
        for (int i = 0; i < lookType.size(); i++) {
            if (lookType.get(i).equals(info.getSeek())){
                seek = i+1+"";
            }
        }
        for (int i = 0; i < qgzkType.size(); i++) {
            if (qgzkType.get(i).equals(info.getEmotion())){
                emotion = i+1+"";
            }
        }
        for (int i = 0; i < outType.size(); i++) {
            if (outType.get(i).equals(info.getCome_out())){
                come_out = i+1+"";
            }
        }
        for (int i = 0; i < mdType.size(); i++) {
            if (mdType.get(i).equals(info.getPurpose())){
                purpose = i+1+"";
            }
        }
    }

    /**
     * Joins the non-empty entries with commas: ["文艺", "", "宅"] gives "文艺,宅". The list must not be
     * null, since size() is called on it directly.
     */
    private String dealTag(List<String> list) {
        String tag = "";
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))){
                tag+=list.get(i)+",";

            }
        }

        // The trailing comma is trimmed only when something was added; an empty or all-blank list
        // returns "".
        if (!TextUtils.isEmpty(tag)){
            tag = tag.substring(0,tag.length()-1);
        }
        return tag;
    }

    @Override
    public void upLoadImage(String pic) {
        // Holds the server path that the next save sends as "photo".
        img = pic;
        LogUtils.d("图片上传成功" + pic);
    }

    @Override
    public void setInfo(LaLaPaiLoginInfo loginInfo) {
        // The returned object is not read; only a toast is shown.
        showShort("保存成功");
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the helper so the EasyPermissionResult callbacks set up in onClick
        // are called.
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, MyInfoActivity.this);
    }
}
