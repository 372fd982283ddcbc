// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): a refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
