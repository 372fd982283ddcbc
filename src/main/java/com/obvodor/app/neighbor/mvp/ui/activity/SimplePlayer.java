/*
 * Shows one video full screen. The player widget is the whole content view, is set up with the
 * "url" extra and starts at once, and all GSY players are released when the screen is destroyed.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Full-screen player for one video: plays the "url" extra; the back button of the player closes
 * the screen.
 */
public class SimplePlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(this);
        setContentView(player);
        // The true argument turns on caching while playing; the title is left empty.
        player.setUp(getIntent().getStringExtra("url"), true, "");
        player.getBackButton().setOnClickListener(v -> finish());
        player.startPlayLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
