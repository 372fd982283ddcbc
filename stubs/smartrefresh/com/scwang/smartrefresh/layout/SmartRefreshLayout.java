// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): the served v2
// kernel's layout does the work; this adds the v1 header/footer setters, the v1 global header creator and
// v1's default footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshComponent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.ComponentAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(final DefaultRefreshHeaderCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> ComponentAdapter.header(creator.createRefreshHeader(context, (RefreshLayout) layout)));
    }

    /** A v1 header or footer placed in the layout XML is handed to the kernel through its adapter. */
    @Override
    protected void onFinishInflate() {
        // Components are gathered first and removed afterwards, because removing inside the index
        // loop would shift later children down and skip one; they are set back only after the
        // kernel's inflate, through the setters below that wrap them in ComponentAdapter.
        List<View> components = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshComponent) components.add(getChildAt(i));
        }
        for (View view : components) removeView(view);
        super.onFinishInflate();
        for (View view : components) {
            if (view instanceof RefreshHeader) setRefreshHeader((RefreshHeader) view);
            else if (view instanceof RefreshFooter) setRefreshFooter((RefreshFooter) view);
        }
    }

    /**
     * As v1 does, a layout with no footer of its own gets v1's default footer, and whether it loads more
     * stays as set (the kernel's attach turns it on for a layout that has a footer); the kernel leaves its
     * loading state on finishLoadMore only through a footer.
     */
    @Override
    protected void onAttachedToWindow() {
        boolean enableLoadMore = mEnableLoadMore;
        if (mRefreshFooter == null) {
            super.setRefreshFooter(new BallPulseFooter(getContext()));
        }
        super.onAttachedToWindow();
        mEnableLoadMore = enableLoadMore;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        super.setRefreshHeader(ComponentAdapter.header(header));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        super.setRefreshFooter(ComponentAdapter.footer(footer));
        return this;
    }
}
