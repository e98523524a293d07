/*
 * Plays the spot's first item as a video in an inflated layout, or hands it to a separate
 * transaction when option5 contains the page prefix checked in refreshData. bindSpot inflates the
 * layout and finds the video view. refreshData builds a fresh VideoPlayer from option0 and option5
 * and starts it unless the module is paused. The started and paused flags let onResume start a
 * player that was built while paused, and release frees the player after the base release.
 */
package com.dalrator.sdk.ui.module;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalrator.myapp.AppContext;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.EngineState;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.engine.data.ModuleData;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.player.VideoPlayer;
import com.dalrator.sdk.tools.AppLogger;
import com.dalrator.sdk.ui.module.base.SpotliveModule;
import com.dalrator.sdk.ui.view.FullScreenVideoView;

public class SpotliveVideoModule extends SpotliveModule {

    FullScreenVideoView videoView;
    VideoPlayer player;
    /**
     * Whether the current player has been started; it is set back to false for each new player.
     */
    boolean started = false;
    /**
     * Set by onPause and cleared by onResume; while it is set, refreshData builds the player but
     * does not start it.
     */
    boolean paused = false;
    Item currentItem2;
    RelativeLayout videoContainer;

    public SpotliveVideoModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void reset() {
        super.reset();
        // Added after the base reset, so both views go onto the base class's viewRefs list.
        viewRefs.add(videoView);
        viewRefs.add(videoContainer);
    }

    @Override
    public void bindSpot(ModuleData blankSpot) {
        super.bindSpot(blankSpot);

        videoContainer = (RelativeLayout) View.inflate(context, ResourceLookup.getId("R.layout.ayspotvideo_layout"), null);
        mainContent.addView(videoContainer, fullParams);
        mainContent.setBackgroundColor(Color.GRAY);
        videoView = (FullScreenVideoView) videoContainer.findViewById(ResourceLookup.getId("R.id.dalrator_videoView"));

    }

    @Override
    public void release() {
        super.release();
        if (player != null)
            player.release();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // The title bar is hidden when hideBackButton is false.
        if (!AppConfig.hideBackButton) {
            hideTitleBar();

        }

        int count = EngineState.itemStore.getCount(spotData);

        if (count != 0) {
            currentItem2 = EngineState.itemStore.getItem(spotData, 0);
            // A null first item shows the no_video_file message and plays nothing.
            if (currentItem2 == null) {
                Toast.makeText(context, getResources().getString(ResourceLookup.getId("R.string.no_video_file")),
                        Toast.LENGTH_SHORT).show();
            } else {
                String videoUrl = currentItem2.getOption0();
                String versionsArray = currentItem2.getOption5();
                AppLogger.log("PDF_videoModule", "option0:" + videoUrl);
                AppLogger.log("PDF_videoModule", "option5:" + versionsArray);
                // Youku pages are not played here but handed on through a separate transaction
                if (versionsArray.contains("http://v.youku.com/")) {
                    SharedState.title = currentItem2.getTitle();
                    AppConfig.externalVideoUrl = versionsArray;
                    AppContext.prepare();
                    EngineUtils.startTransaction(null, null, 100011,
                            "", 0L, EngineState.defaultTarget, context);
                } else {
                    // The previous player is released before it is replaced, so only one player
                    // works on videoView at a time.
                    if (player != null)
                        player.release();
                    player = new VideoPlayer(videoUrl, versionsArray, videoView, context);
                    started = false;
                    if (!paused) {
                        player.start();
                        started = true;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // A player built while paused is started here; because starting sets started, the next
        // check then also calls resume on it.
        if (player != null && !started) {
            player.start();
            started = true;
        }

        if (player != null && started) {
            player.resume();
        }

    }

    @Override
    public void onPause() {
        paused = true;
        if (player != null) {
            player.pause();
        }
    }

}
