// Stand-in for the video player library's GSYVideoManager (the library is not served). It keeps
// the list position and tag of the item that is playing; playback is not available here, so
// nothing stays playing and the position is -1 after a failed start.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private int playPosition = -1;
    private String playTag = "";
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** Closes a full-screen player shown over the activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreen();
            return true;
        }
        return false;
    }

    /**
     * Empty in this stub; in GSYVideoPlayer it pauses the video that is playing.
     */
    public static void onPause() {
    }

    /**
     * Empty in this stub; in GSYVideoPlayer it resumes the paused video.
     */
    public static void onResume() {
    }

    public static void releaseAllVideos() {
        INSTANCE.playPosition = -1;
        INSTANCE.playTag = "";
    }

    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
