/*
 * Builds the load-more footer view and drives its spinner frame animation and status text.
 * initView inflates the layout and must run before startAnim, because startAnim checks only the
 * text view for null and then starts the drawable. PullEnable switches the text between its
 * release and pull prompts as the drag crosses the threshold.
 */
package com.obvodor.app.app.widget.superrefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvodor.app.R;

public class SwipeFooter {

    public Context mContxt;
    public ImageView iv_normal_refresh_footer_chrysanthemum;
    public TextView tv_normal_refresh_footer_status;
    public AnimationDrawable mHeaderChrysanthemumAd;

    public SwipeFooter(Context context) {
        mContxt = context;
    }

    public View initView() {

        View view = LayoutInflater.from(mContxt).inflate(
                R.layout.view_normal_refresh_footer,null);
        iv_normal_refresh_footer_chrysanthemum = (ImageView) view
                .findViewById(R.id.iv_normal_refresh_footer_chrysanthemum);
        tv_normal_refresh_footer_status = (TextView) view
                .findViewById(R.id.tv_normal_refresh_footer_status);

        // The cast assumes the image in the layout holds an AnimationDrawable; any other drawable
        // type throws here.
        mHeaderChrysanthemumAd = (AnimationDrawable) iv_normal_refresh_footer_chrysanthemum
                .getDrawable();
        return view;
    }

    public void startAnim() {
        if (tv_normal_refresh_footer_status != null) {
            tv_normal_refresh_footer_status.setText("加载中...");
            mHeaderChrysanthemumAd.start();
        }
    }

    public void stopAnim() {
        // The null and isRunning checks make stopAnim a no-op before initView or when nothing is
        // playing.
        if (mHeaderChrysanthemumAd != null && mHeaderChrysanthemumAd.isRunning()) {
            mHeaderChrysanthemumAd.stop();
        }
    }

    public void PullEnable(boolean enable) {
        if (tv_normal_refresh_footer_status != null) {
            // true shows the release-to-load prompt, false the pull-up prompt.
            tv_normal_refresh_footer_status.setText(enable ? "松开加载" : "上拉加载");
        }
    }
}
