/*
 * Contract for list screens with refresh and load-more, where T is the item type. Presenters
 * report fetched items or failure through it, and the view then ends its refresh or load-more
 * state.
 */
package com.obvodor.app.app.base;

import java.util.List;

public interface USRefreshLoadMoreBaseIView<T> extends USBaseIView {
    /**
     * 获取列表数据
     */
    void getListData();


    /**
     * 获取列表数据成功
     *
     * @param dataList
     */
    void getListDataSuccess(List<T> dataList);

    /**
     * 获取列表数据失败
     */
    void getListDataFail();

    /**
     * 刷新
     */
    void onRefresh();

    /**
     * 结束刷新
     */
    void endRefresh();

    /**
     * 加载更多
     */
    void completeLoadMore();

    /**
     * 结束加载更多
     */
    void endLoadMore();

    /**
     * 加载更多失败
     */
    void failLoadMore();




}
