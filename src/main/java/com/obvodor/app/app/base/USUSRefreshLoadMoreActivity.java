/*
 * Base screen for a paged list. initData looks up a pull-to-refresh layout and a RecyclerView,
 * then setAdapter attaches the adapter and its load-more footer. A pull sets page to 1 and a
 * footer load-more increments it, and both then call getListData. The result comes back through
 * getListDataSuccess or getListDataFail, which replace the list on page 1 or append to it on later
 * pages, and switch between the empty, error and content layouts. page and limit are the shared
 * paging state. setAdapter must run after initData, since recyclerView is null until then.
 */
package com.obvodor.app.app.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class USUSRefreshLoadMoreActivity<P extends IPresenter, T>
        extends USBaseActivity<P> implements USRefreshLoadMoreBaseIView<T> {

    protected SmartRefreshLayout refreshLayout;

    protected RecyclerView recyclerView;

    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    /**
     * 1-based index of the page being requested; 1 means the result replaces the adapter data
     * instead of being appended.
     */
    protected int page = 1;
    /**
     * Page size: a result with fewer than limit items is taken as the last page.
     */
    protected int limit = 20;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefreshAndRecycle();
    }

    private void initRefreshAndRecycle() {
        // Both ids must exist in the layout; findViewById returns null for a missing one, and the
        // next line would then throw.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Qualified because the listener's own one-argument onRefresh hides the activity's
                // no-argument method.
                USUSRefreshLoadMoreActivity.this.onRefresh();
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, getLayoutManager());
    }

    /**
     * The default is a vertical list; override to supply another layout manager.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(USUSRefreshLoadMoreActivity.this);
    }

    protected void setAdapter(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        mAdapter = adapter;
        // With this off, the footer does not start a load-more while the first page does not fill
        // the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the request; a failed load steps it back, so a
                // retry from the footer asks for the same page again.
                page++;
                getListData();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getListDataSuccess replace the list rather than append to it.
        page = 1;
        getListData();
    }


    @Override
    public void getListDataSuccess(List<T> data) {
        // An empty first page shows the empty layout, while an empty later page means the data has
        // run out, so the footer shows its end state.
        if (data == null || data.isEmpty()) {
            if (page == 1) {
                showEmptyLayout();
                completeLoadMore();
            } else {
                endLoadMore();
            }
            return;
        }
        showContentLayout();
        if (page == 1) {
            mAdapter.setNewInstance(data);
        } else {
            mAdapter.addData(data);
        }
        completeLoadMore();
        // Example: with limit 20, page 3 returns 7 items; they are appended and the footer is
        // ended, so page 4 is never requested.
        if (data.size() < limit)
            mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void getListDataFail() {
        // A failed first page has no list beneath it, so the whole screen shows the error layout;
        // retryLoad then starts over from page 1.
        if (page == 1) {
            showErrorLayout();
        } else {
            page--;
            // Pages already loaded stay visible, and only the footer shows the failure.
            showContentLayout();
            failLoadMore();
        }
    }

    @Override
    public void endRefresh() {
        // The null check covers calls that arrive before initData has found the view.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void completeLoadMore() {
        // This method and the two footer methods below act only while a load-more is running, so a
        // call after a refresh or a repeated call changes nothing.
        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading())
            mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void failLoadMore() {
        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading())
            mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void endLoadMore() {
        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading())
            mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    protected void retryLoad() {
        onRefresh();
    }

    /**
     * Empty here; onRefresh and the load-more listener both set page before calling it.
     */
    @Override
    public void getListData() {
    }
}
