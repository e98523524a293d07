/*
 * Measures a VideoView so it keeps the aspect ratio given through setVideoWidth and setVideoHeight
 * while fitting inside the space its parent offers.
 */
package com.dalrator.sdk.tools.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    private int videoWidth;
    private int videoHeight;

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    // 为了自适应，所以重写
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until both video dimensions are positive the default size stands. Otherwise the
        // dimension that would break the ratio shrinks: a 1920x1080 video in 1080x1920 space gets
        // height 1080*1080/1920 = 607 by integer division.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {

            if (videoWidth * height > videoHeight * width) {
                height = videoHeight * width / videoWidth;
            } else if (videoWidth * height < videoHeight * width) {
                width = videoWidth * height / videoHeight;
            }
        }

        setMeasuredDimension(width, height);
    }

    public void setVideoWidth(int width) {
        this.videoWidth = width;
    }

    public void setVideoHeight(int height) {
        this.videoHeight = height;
    }
}
