// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the kernel a component receives in onInitialized;
// it is the served v2 kernel's interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel extends com.scwang.smart.refresh.layout.api.RefreshKernel {
}
