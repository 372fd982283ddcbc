// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): hands a v1 header/footer to the
// served v2 kernel, turning each kernel callback into the v1 one (v1 layout, kernel, state and style).
package com.scwang.smartrefresh.layout.impl;

import android.animation.ValueAnimator;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshComponent;
import com.scwang.smartrefresh.layout.api.RefreshKernel;

public class ComponentAdapter implements com.scwang.smart.refresh.layout.api.RefreshComponent {
    protected final RefreshComponent component;

    protected ComponentAdapter(RefreshComponent component) {
        this.component = component;
    }

    public static com.scwang.smart.refresh.layout.api.RefreshHeader header(com.scwang.smartrefresh.layout.api.RefreshHeader header) {
        return header == null ? null : new Header(header);
    }

    public static com.scwang.smart.refresh.layout.api.RefreshFooter footer(com.scwang.smartrefresh.layout.api.RefreshFooter footer) {
        return footer == null ? null : new Footer(footer);
    }

    static com.scwang.smartrefresh.layout.api.RefreshLayout v1(RefreshLayout layout) {
        return (com.scwang.smartrefresh.layout.api.RefreshLayout) layout;
    }

    @Override
    public View getView() {
        return component.getView();
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        com.scwang.smartrefresh.layout.constant.SpinnerStyle style = component.getSpinnerStyle();
        return style == null ? SpinnerStyle.Translate : style.toKernel();
    }

    @Override
    public void setPrimaryColors(int... colors) {
        component.setPrimaryColors(colors);
    }

    @Override
    public void onInitialized(com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
        component.onInitialized(new Kernel(kernel), height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        component.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        component.onReleased(v1(refreshLayout), height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        component.onStartAnimator(v1(refreshLayout), height, maxDragHeight);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return component.onFinish(v1(refreshLayout), success);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        component.onHorizontalDrag(percentX, offsetX, offsetMax);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return component.isSupportHorizontalDrag();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        component.onStateChanged(v1(refreshLayout),
                com.scwang.smartrefresh.layout.constant.RefreshState.from(oldState),
                com.scwang.smartrefresh.layout.constant.RefreshState.from(newState));
    }

    static final class Header extends ComponentAdapter implements com.scwang.smart.refresh.layout.api.RefreshHeader {
        Header(com.scwang.smartrefresh.layout.api.RefreshHeader header) {
            super(header);
        }
    }

    static final class Footer extends ComponentAdapter implements com.scwang.smart.refresh.layout.api.RefreshFooter {
        Footer(com.scwang.smartrefresh.layout.api.RefreshFooter footer) {
            super(footer);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            return ((com.scwang.smartrefresh.layout.api.RefreshFooter) component).setNoMoreData(noMoreData);
        }
    }

    /** The kernel seen by a v1 component: every call goes to the served kernel,. */
    static final class Kernel implements RefreshKernel {
        private final com.scwang.smart.refresh.layout.api.RefreshKernel kernel;

        Kernel(com.scwang.smart.refresh.layout.api.RefreshKernel kernel) {
            this.kernel = kernel;
        }

        @Override public RefreshLayout getRefreshLayout() { return kernel.getRefreshLayout(); }
        @Override public RefreshContent getRefreshContent() { return kernel.getRefreshContent(); }
        @Override public com.scwang.smart.refresh.layout.api.RefreshKernel setState(RefreshState state) { kernel.setState(state); return this; }
        @Override public com.scwang.smart.refresh.layout.api.RefreshKernel startTwoLevel(boolean open) { kernel.startTwoLevel(open); return this; }
        @Override public com.scwang.smart.refresh.layout.api.RefreshKernel finishTwoLevel() { kernel.finishTwoLevel(); return this; }
        @Override public com.scwang.smart.refresh.layout.api.RefreshKernel moveSpinner(int spinner, boolean isDragging) { kernel.moveSpinner(spinner, isDragging); return this; }
        @Override public ValueAnimator animSpinner(int endSpinner) { return kernel.animSpinner(endSpinner); }
        @Override public com.scwang.smart.refresh.layout.api.RefreshKernel requestDrawBackgroundFor(com.scwang.smart.refresh.layout.api.RefreshComponent c, int backgroundColor) { kernel.requestDrawBackgroundFor(c, backgroundColor); return this; }
        @Override public com.scwang.smart.refresh.layout.api.RefreshKernel requestNeedTouchEventFor(com.scwang.smart.refresh.layout.api.RefreshComponent c, boolean request) { kernel.requestNeedTouchEventFor(c, request); return this; }
        @Override public com.scwang.smart.refresh.layout.api.RefreshKernel requestDefaultTranslationContentFor(com.scwang.smart.refresh.layout.api.RefreshComponent c, boolean translation) { kernel.requestDefaultTranslationContentFor(c, translation); return this; }
        @Override public com.scwang.smart.refresh.layout.api.RefreshKernel requestRemeasureHeightFor(com.scwang.smart.refresh.layout.api.RefreshComponent c) { kernel.requestRemeasureHeightFor(c); return this; }
        @Override public com.scwang.smart.refresh.layout.api.RefreshKernel requestFloorDuration(int duration) { kernel.requestFloorDuration(duration); return this; }
        @Override public com.scwang.smart.refresh.layout.api.RefreshKernel requestFloorBottomPullUpToCloseRate(float rate) { kernel.requestFloorBottomPullUpToCloseRate(rate); return this; }
    }
}
