/*
 * Plays a video from the videoUrl intent extra with standard media controls, starting playback as
 * soon as the views are set up; the back image closes the screen.
 */
package com.wx.jmpais.module.choiceness;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.wx.jmpais.R;
import com.wx.jmpais.base.BaseActivity;

/**
 * Plays the videoUrl extra of a post.
 */
public class VideoPlayActivity extends BaseActivity {

    private ImageView img_back;
    private VideoView video_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        video_view = (VideoView) findViewById(R.id.video_view);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        video_view.setMediaController(new MediaController(this));
        // Uri.parse throws on null, so the extra must be set before this screen starts.
        video_view.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
        video_view.start();
    }
}
