/*
 * A SmartRefreshLayout header built in code: a 24 dp image above a status label. The layout drives
 * it through the RefreshHeader callbacks, which change the label with the refresh state, spin the
 * image from onStartAnimator until onFinish and then show the result. Drag progress, primary
 * colours and horizontal drag are ignored.
 */
package com.obvodor.app.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.obvodor.app.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's pull-to-refresh header: a loading image that turns while refreshing, above a status
 * line.
 */
public class GifHeader extends LinearLayout implements RefreshHeader {

    private ImageView ivLoading;
    private TextView tvStatus;
    private RotateAnimation rotate;

    public GifHeader(Context context) {
        this(context, null);
    }

    public GifHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // ConvertUtils.dp2px converts dp to pixels for the screen density, so the 10 dp padding
        // above and below keeps the same size on every device.
        int padding = ConvertUtils.dp2px(10);
        setPadding(0, padding, 0, padding);
        ivLoading = new ImageView(context);
        ivLoading.setImageResource(R.drawable.app_refresh_loading);
        addView(ivLoading, new LayoutParams(ConvertUtils.dp2px(24), ConvertUtils.dp2px(24)));
        tvStatus = new TextView(context);
        tvStatus.setTextSize(12);
        tvStatus.setText("下拉刷新");
        addView(tvStatus);
        // One full turn around the image's own centre every 800 ms, repeated without end; the
        // linear interpolator keeps the speed even across turns.
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
    }

    /**
     * 灰色(#E5E5E5)背景
     */
    public void setGrayE5Color() {
        setBackgroundColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Runs once refreshing begins; the animation loops until onFinish clears it.
        ivLoading.startAnimation(rotate);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        ivLoading.clearAnimation();
        tvStatus.setText(success ? "刷新完成" : "刷新失败");
        // The returned 300 is how many milliseconds the layout keeps the finished header, with its
        // result text, before closing it.
        return 300;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false means the layout reports no horizontal drags, so the empty
        // onHorizontalDrag is enough.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed here leave the label unchanged.
        switch (newState) {
            case PullDownToRefresh:
                tvStatus.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                tvStatus.setText("释放刷新");
                break;
            case Refreshing:
                tvStatus.setText("正在刷新");
                break;
            default:
                break;
        }
    }
}
