/*
 * Builds the pull-to-refresh header and animates its spinner and status text through the refresh
 * cycle. The constructor creates two full-turn rotations, and getView inflates the layout, showing
 * the spinner and hiding the arrow. PullEnable swaps the text and rotation as the pull crosses the
 * threshold, onRefresh starts the frame animation, and overRef stops it and clears the rotation.
 * getView must run before the other methods, which use its view fields without null checks.
 */
package com.obvodor.app.app.widget.superrefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvodor.app.R;

public class SwipeHeader {

	public Context mContxt;
	public ImageView iv_normal_refresh_header_arrow;
	public ImageView iv_normal_refresh_header_chrysanthemum;
	public TextView tv_normal_refresh_header_status;
	private AnimationDrawable mHeaderChrysanthemumAd;
	private RotateAnimation mDownAnim;
	private RotateAnimation mUpAnim;

	public SwipeHeader(Context context) {
		mContxt = context;
		initAnimation();
	}

	private void initAnimation() {
		// Both rotations turn 360 degrees about the view's centre and keep their end state through
		// setFillAfter.
		mUpAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mUpAnim.setDuration(150);
		mUpAnim.setFillAfter(true);
		// No duration is set here because the shared down rotation is reconfigured per use: 150 ms
		// in PullEnable and 0 in onRefresh.
		mDownAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mDownAnim.setFillAfter(true);

	}

	public View getView() {
		View view = LayoutInflater.from(mContxt).inflate(
				R.layout.view_refresh_header_normal, null);
		iv_normal_refresh_header_arrow = (ImageView) view.findViewById(R.id.iv_normal_refresh_header_arrow);
		iv_normal_refresh_header_chrysanthemum= (ImageView) view.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
		tv_normal_refresh_header_status = (TextView) view
				.findViewById(R.id.tv_normal_refresh_header_status);
		iv_normal_refresh_header_chrysanthemum.setVisibility(View.VISIBLE);
		iv_normal_refresh_header_arrow.setVisibility(View.GONE);

		mHeaderChrysanthemumAd = (AnimationDrawable) iv_normal_refresh_header_chrysanthemum.getDrawable();
		return view;
	}

	public void PullEnable(boolean enable) {
		// The duration is reset to 150 because an earlier onRefresh may have left it at 0.
		mDownAnim.setDuration(150);
		iv_normal_refresh_header_chrysanthemum.startAnimation(enable?mDownAnim:mUpAnim);
		tv_normal_refresh_header_status.setText(enable?"别报警，放开我":"下拉刷新");
	}

	public void onRefresh() {
		// A zero duration applies the rotation at once, so only the frame animation is visibly
		// moving.
		mDownAnim.setDuration(0);

		iv_normal_refresh_header_chrysanthemum.startAnimation(mDownAnim);
		tv_normal_refresh_header_status.setText("我们正在赶来...");
		mHeaderChrysanthemumAd.start();
	}

	public void overRef() {
		mHeaderChrysanthemumAd.stop();
		// clearAnimation drops the filled-after rotation so the spinner returns to its normal
		// orientation.
		iv_normal_refresh_header_chrysanthemum.clearAnimation();
	}


}
