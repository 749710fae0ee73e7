/*
 * Serves three forms from one layout, chosen in initView: feedback when the action extra matches,
 * a report when buid is set, and a new post otherwise. Only the post form shows the image row.
 * Picked images are uploaded one by one through the presenter, and each returned URL goes into
 * imgs and gets a thumbnail. The submit button checks the content for the current form and calls
 * the matching presenter method, whose callbacks show a message and close the screen.
 */
package com.wx.jmpais.module.explore;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseMvpActivity;
import com.wx.jmpais.entity.ExploreAction;
import com.wx.jmpais.utils.GlideEngine;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Publish a post (text and up to 9 pictures), or send feedback (action extra "意见反馈") or a
 * report on a user (buid extra).
 */
public class CommitExploreActivity extends BaseMvpActivity<CommitExplorePresenter> implements CommitExploreView, View.OnClickListener {

    private ImageView img_back;
    private TextView tv_title;
    private TextView tv_save;
    private EditText et_content;
    private View hsv_img;
    private LinearLayout ll_img;
    private ImageView img_add;

    /**
     * Created with the field; it gets this activity as its view at the start of initView, before
     * any click can start a request.
     */
    private CommitExplorePresenter commitExplorePresenter = new CommitExplorePresenter();
    private String action;
    private String buid;
    private List<String> imgs = new ArrayList<>(); // 已上传图片的地址
    private int uploadCount; // 已选图片数，全部上传完才关闭加载框

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_explore;
    }

    @Override
    protected void initView() {
        commitExplorePresenter.mView = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_save = (TextView) findViewById(R.id.tv_save);
        et_content = (EditText) findViewById(R.id.et_content);
        hsv_img = findViewById(R.id.hsv_img);
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        img_add = (ImageView) findViewById(R.id.img_add);

        img_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        img_add.setOnClickListener(this);
        tv_save.setVisibility(View.VISIBLE);
        tv_save.setText("提交");

        action = getIntent().getStringExtra("action");
        buid = getIntent().getStringExtra("buid");
        // Feedback is checked before buid, so feedback wins if both extras are present.
        if ("意见反馈".equals(action)) {
            tv_title.setText("意见反馈");
            et_content.setHint("请输入您的意见或建议");
            hsv_img.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(buid)) {
            tv_title.setText("举报");
            et_content.setHint("请输入举报原因");
            hsv_img.setVisibility(View.GONE);
        } else {
            tv_title.setText("发布动态");
            tv_save.setText("发布");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_add:
                // Limits the pick to the slots left; for example, with 3 already picked, at most 6
                // more can be chosen. Cancelling the picker does nothing.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(9 - uploadCount)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                showLoading();
                                // Counting before the uploads finish lets upLoadImage tell when
                                // every image from this pick and earlier picks has arrived.
                                uploadCount += result.size();
                                for (LocalMedia media : result) {
                                    upLoad(new File(media.getRealPath()));
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.tv_save:
                // Trimmed, so text made only of spaces counts as empty.
                String content = et_content.getText().toString().trim();
                HashMap<String, Object> map = new HashMap<>();
                map.put("uid", APP.getUid());
                map.put("token", APP.getToken());
                map.put("content", content);
                if ("意见反馈".equals(action)) {
                    if (TextUtils.isEmpty(content)) {
                        showShort("请输入反馈内容");
                        return;
                    }
                    commitExplorePresenter.feedBack(map);
                } else if (!TextUtils.isEmpty(buid)) {
                    if (TextUtils.isEmpty(content)) {
                        showShort("请输入举报原因");
                        return;
                    }
                    map.put("buid", buid);
                    commitExplorePresenter.jubao(map);
                } else {
                    // A post needs text or at least one uploaded image. Only this branch shows the
                    // loading dialog before its request.
                    if (TextUtils.isEmpty(content) && imgs.isEmpty()) {
                        showShort("请输入内容或选择图片");
                        return;
                    }
                    // For example, URLs a and b are sent as a,b.
                    map.put("img", TextUtils.join(",", imgs));
                    showLoading();
                    commitExplorePresenter.commit(map);
                }
                break;
        }
    }

    private void upLoad(File file) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", APP.getUid());
        map.put("token", APP.getToken());
        // The whole file becomes the part body, with a generic multipart media type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 的 key 为 img
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        commitExplorePresenter.upLoadImage(map, part);
    }

    @Override
    public void upLoadImage(String url) {
        imgs.add(url);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Copies img_add's size so thumbnails match the add button. The right margin is an eighth
        // of that height; for example, 240 px gives 30.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(img_add.getLayoutParams());
        params.rightMargin = params.height / 8;
        // Index childCount minus 1 places the thumbnail just before the last child, which stays at
        // the end of the row.
        ll_img.addView(imageView, ll_img.getChildCount() - 1, params);
        Glide.with(this).load(url).into(imageView);
        // The dialog stays up until as many URLs have arrived as images were picked in total; for
        // example, 2 picks followed by 3 more give uploadCount 5.
        if (imgs.size() >= uploadCount) {
            hideLoading();
        }
        // Hides the add button at 9 uploaded images, the same cap used for setMaxSelectNum.
        if (imgs.size() >= 9) {
            img_add.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCommitData() {
        showShort("发布成功");
        // 广场各列表收到后刷新第一页
        ExploreAction exploreAction = new ExploreAction();
        exploreAction.setAction("add");
        EventBus.getDefault().post(exploreAction);
        finish();
    }

    @Override
    public void getJubaoData() {
        showShort("举报成功");
        finish();
    }

    @Override
    public void feedBack() {
        showShort("提交成功，感谢您的反馈");
        finish();
    }
}
