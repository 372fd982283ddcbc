/*
 * Fragment twin of the paged-list activity base, with the same flow. initData finds a refresh
 * layout and a RecyclerView in the fragment's view, and setAdapter attaches the adapter with a
 * load-more footer. Refresh resets page to 1 and load-more increments it before getListData runs.
 * The success and fail callbacks replace or append data, switch the empty, error and content
 * layouts, and end or fail the footer. initData must run after the view exists, and setAdapter
 * after initData.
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

public abstract class USUSRefreshLoadMoreFragment<P extends IPresenter, T>
        extends USBaseFragment<P> implements USRefreshLoadMoreBaseIView<T> {

    protected SmartRefreshLayout refreshLayout;

    protected RecyclerView recyclerView;

    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    /**
     * 1-based page index; at 1 the result replaces the list, and above 1 it is appended.
     */
    protected int page = 1;
    /**
     * Page size: a shorter result ends load-more, e.g. 12 items with limit 20.
     */
    protected int limit = 20;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefreshAndRecycle();
    }

    private void initRefreshAndRecycle() {
        // getView() is non-null only after onCreateView has returned a view, so calling this
        // earlier throws.
        refreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Qualified so the pull gesture reaches the fragment's no-argument onRefresh, not
                // the listener's own one-argument method.
                USUSRefreshLoadMoreFragment.this.onRefresh();
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, getLayoutManager());
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        // getContext() supplies the host activity's context for a vertical list; override for a
        // grid or other layout.
        return new LinearLayoutManager(getContext());
    }

    protected void setAdapter(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        mAdapter = adapter;
        // Keeps the footer from starting a load-more while the first page is too short to fill the
        // screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page advances before the request and is rolled back on failure.
                page++;
                getListData();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getListData();
    }


    @Override
    public void getListDataSuccess(List<T> data) {
        // Empty on page 1 shows the empty layout; empty on a later page means no more data, so the
        // footer is ended.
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
        // Set after completeLoadMore so a short page leaves the footer in its end state instead of
        // the idle one.
        if (data.size() < limit)
            mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void getListDataFail() {
        // Only the first page swaps the screen to the error layout; retryLoad refreshes from page
        // 1.
        if (page == 1) {
            showErrorLayout();
        } else {
            // Example: page 4 fails, page returns to 3, and the rows from pages 1 to 3 stay shown.
            page--;
            showContentLayout();
            failLoadMore();
        }
    }

    @Override
    public void endRefresh() {
        // Guards calls that arrive before initData has found the view.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void completeLoadMore() {
        // Each footer call is skipped unless a load-more is running, so stray calls after a
        // refresh do nothing.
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
     * Empty here; callers set page before invoking it.
     */
    @Override
    public void getListData() {
    }
}
