// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): a load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
    boolean setNoMoreData(boolean noMoreData);
}
