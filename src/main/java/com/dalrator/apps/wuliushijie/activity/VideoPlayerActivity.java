/*
 * Closes at once when no path extra is given. Otherwise it attaches a MediaController to the
 * VideoView, installs an error listener and starts playback.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.widget.MediaController;
import android.widget.VideoView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

/**
 * Plays the video at the "path" extra, a file path or an address, with the standard controls.
 */
public class VideoPlayerActivity extends BaseActivty {

    @Override
    protected int getLayoutId() {
        return R.layout.act_video_player;
    }

    @Override
    protected void initAfterSetContentView() {
        String path = getIntent().getStringExtra("path");
        if (path == null) {
            finish();
            return;
        }
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtil.show("视频无法播放");
            // Returning true marks the error as handled, so the VideoView shows no error dialog of
            // its own and only the toast appears.
            return true;
        });
        videoView.setVideoPath(path);
        videoView.start();
    }
}
