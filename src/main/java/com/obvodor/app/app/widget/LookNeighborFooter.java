/*
 * Supplies a blank load-more footer for SmartRefreshLayout: an empty LinearLayout whose
 * RefreshFooter callbacks do nothing, so the library only positions it and no animation or text is
 * shown.
 */
package com.obvodor.app.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class LookNeighborFooter extends LinearLayout implements RefreshFooter {
    Context context;


    public LookNeighborFooter(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LookNeighborFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }


    /**
     * Translate makes the footer slide together with the content while the list is dragged up.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    private void initView(Context context) {
    }

    /**
     * Returns itself so the refresh layout places this very view as its footer.
     */
    @Override
    public View getView() {
        return LookNeighborFooter.this;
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

    }

    /**
     * The return value is the delay in milliseconds the refresh layout waits before closing the
     * footer; 0 closes it at once.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    /**
     * Returns false and stores no flag, so the no-more-data state is not reflected in this footer.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
