/*
 * Drives autoplay in a RecyclerView of video players. The scroll listener must call onScroll on
 * every scroll; it stores the visible item range and releases the playing video once that row
 * leaves the range. onScrollStateChanged then searches the stored range when scrolling settles.
 * Both methods rely on GSYVideoManager's single shared player state.
 */
package com.obvodor.app.app.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Autoplay for video lists: when scrolling stops, the first fully shown player (view id playId)
 * whose top lies between rangeTop and rangeBottom on screen is started; a playing item that
 * scrolls out of the visible rows is released.
 */
public class ScrollCalculatorHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    /**
     * The range is written by onScroll and read by playVideo. Both values are 0 until the first
     * onScroll call, so only position 0 is checked before then.
     */
    private int firstVisible;
    private int lastVisible;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        int playPosition = GSYVideoManager.instance().getPlayPosition();
        // A negative play position means nothing is playing, so nothing is released.
        if (playPosition >= 0 && (playPosition < firstVisible || playPosition > lastVisible)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    private void playVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager == null) return;
        for (int i = firstVisible; i <= lastVisible; i++) {
            View item = layoutManager.findViewByPosition(i);
            // Rows without a view of id playId, or whose view is not a player, are skipped.
            View found = item == null ? null : item.findViewById(playId);
            if (!(found instanceof GSYBaseVideoPlayer)) continue;
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) found;
            Rect rect = new Rect();
            player.getLocalVisibleRect(rect);
            int[] location = new int[2];
            player.getLocationOnScreen(location);
            int height = player.getHeight();
            // A player counts as fully visible when its local visible rect spans its whole height.
            // Example: with rangeTop 0 and rangeBottom 800, a 400 px player that is fully visible
            // with its top at y 300 is chosen; one with its top at y 900 is passed over.
            if (height > 0 && rect.top == 0 && rect.bottom == height
                    && location[1] >= rangeTop && location[1] <= rangeBottom) {
                // Only idle or failed players are started, so a player that is already playing or
                // paused is left alone.
                if (player.getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL
                        || player.getCurrentState() == GSYVideoView.CURRENT_STATE_ERROR) {
                    player.getStartButton().performClick();
                }
                // The search stops at the first matching player, so at most one player is started
                // per settle.
                return;
            }
        }
    }
}
