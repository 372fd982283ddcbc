// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the v1 refresh states,
// named as in the served v2 kernel so that one maps onto the other by name.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad,
    ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish;

    public static RefreshState from(com.scwang.smart.refresh.layout.constant.RefreshState state) {
        return state == null ? null : valueOf(state.name());
    }
}
