/*
 * Extends the video player with a centre-cropped cover image and two settable callbacks. The
 * constructor creates the cover view and hands it to the player as its thumbnail. It also wires
 * click and long-click listeners that forward to whichever callbacks are set at that moment.
 * loadCoverImage fills the cover through Glide.
 */
package com.obvodor.app.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * List video player with a cover image. A tap on the player goes to the OnClickCallback (the
 * lists open full screen with it) and a long press to the OnTouchLongPress (save the video).
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private final ImageView mCoverImage;
    private OnClickCallback onClickCallback;
    private OnTouchLongPress onTouchLongPress;

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Registered as the player's thumbnail view, so the player decides when the cover is
        // shown.
        setThumbImageView(mCoverImage);
        setOnClickListener(v -> {
            // The callback is read at click time, so one set after construction still takes
            // effect; with none set, a tap does nothing.
            if (onClickCallback != null) onClickCallback.onClick();
        });
        setOnLongClickListener(v -> {
            // Returning false when no callback is set leaves the long press unconsumed. Returning
            // true stops it from also counting as a click.
            if (onTouchLongPress == null) return false;
            onTouchLongPress.touchLongPressClick();
            return true;
        });
    }

    /** Loads the cover from url, showing res while it loads or when it fails. */
    public void loadCoverImage(String url, int res) {
        // Glide runs with the application context, so the request is not tied to a screen's
        // lifecycle.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(res).error(res))
                .into(mCoverImage);
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public void setOnTouchLongPress(OnTouchLongPress onTouchLongPress) {
        this.onTouchLongPress = onTouchLongPress;
    }

    public interface OnClickCallback {
        void onClick();
    }

    public interface OnTouchLongPress {
        void touchLongPressClick();
    }
}
