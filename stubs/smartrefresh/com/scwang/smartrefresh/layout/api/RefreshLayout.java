// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the layout interface handed to listeners
// and components. It is the served v2 kernel's interface plus the v1 header setter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);
}
