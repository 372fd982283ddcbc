// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): called when the user pulls up to load more.
// It is also the served v2 kernel's listener: the kernel's call is handed on with the v1 layout.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
