/*
 * Shows the balance transaction list page by page. initData sets up the list and listeners and
 * loads page 1; refresh and retry reset page to 1, load-more increments it, and each of these
 * paths calls the presenter's balanceList(page, limit). Results come back through balanceListSuc
 * or balanceListFail and hideLoading, which all branch on the shared page field, so page must
 * still hold the requested number when they run. Tapping a row opens the detail screen with that
 * row's id.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.mine.di.component.DaggerMySmallChangeDetailedComponent;
import com.obvodor.app.mine.mvp.contract.MySmallChangeDetailedContract;
import com.obvodor.app.mine.mvp.model.entity.BalanceListEntity;
import com.obvodor.app.mine.mvp.presenter.MySmallChangeDetailedPresenter;
import com.obvodor.app.mine.mvp.ui.adapter.SmallChangeAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 零钱明细
 */
public class MySmallChangeDetailedActivity extends USBaseActivity<MySmallChangeDetailedPresenter> implements MySmallChangeDetailedContract.View {

    SmartRefreshLayout refreshLayout;
    MultipleStatusView multipleStatusView;
    RecyclerView rvSamllChange;
    private SmallChangeAdapter smallChangeAdapter;
    /**
     * Page currently requested, starting at 1; the result and loading callbacks read it to tell a
     * first load from a load-more.
     */
    private int page = 1;
    /**
     * Page size; a page that holds exactly this many records is taken to mean more may follow.
     */
    private int limit = 20;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMySmallChangeDetailedComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_my_small_change_detailed; //如果你不需要框架帮你设置 contentView，请 return 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("零钱明细");
        initRecy();
        setMultipleStatusView();
        getData();
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(rvSamllChange, new LinearLayoutManager(this));
        smallChangeAdapter = new SmallChangeAdapter();
        rvSamllChange.setAdapter(smallChangeAdapter);

        smallChangeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id from the adapter's current data at the tapped position, so rows
                // from appended pages resolve too.
                ARouter.getInstance().build("/mine/accountdetail")
                        .withString("id", smallChangeAdapter.getData().get(position).getId())
                        .navigation();
            }
        });
    }

    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry and pull-to-refresh both restart from the first page, so their result
                // replaces the list instead of being appended.
                page = 1;
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is moved back after a failed load-more, so the next one asks for the same
                // page again.
                page++;
                getData();
            }
        });
    }

    private void getData() {
        if (mPresenter != null)
            mPresenter.balanceList(page, limit);
    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) multipleStatusView.showContentLayout();
    }

    @Override
    public void showEmptyLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmptyLayout();
        }
        TextView textView = multipleStatusView.getEmptyView()
                .findViewById(R.id.empty_text);
        textView.setText("暂无零钱使用记录");
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) multipleStatusView.showErrorLayout();
    }

    @Override
    public void hideLoading() {
        // Page 1 means a refresh or first load has finished, any other page means a load-more; the
        // matching refresh-layout indicator is stopped.
        if (page == 1) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null) refreshLayout.finishLoadMore();
        }
        super.hideLoading();
    }

    @Override
    public void balanceListSuc(BalanceListEntity data) {
        // With no records, page 1 shows the empty layout, while a later page leaves the list and
        // the load-more setting as they were.
        if (data == null || data.getRecords() == null || data.getRecords().size() <= 0) {
            // 空数据
            if (page == 1) {
                showEmptyLayout();
                return;
            }
            return;
        }

        // Page 1 replaces the adapter's data, and later pages append to it.
        if (page == 1) {
            if (data.getRecords().size() > 0) {
                showContentLayout();
                smallChangeAdapter.setNewInstance(data.getRecords());
            } else {
                // 空数据
                showEmptyLayout();
            }
        } else {
            smallChangeAdapter.addData(data.getRecords());
        }

        // Example with limit 20: a page of 20 records keeps load-more on, and a page of 13 turns
        // it off because that page was the last.
        refreshLayout.setEnableLoadMore(data.getRecords().size() == limit);
    }//零钱流水查询

    @Override
    public void balanceListFail() {
        // A failed first load shows the error layout with its retry button; a failed load-more
        // keeps the rows already shown and marks that load as failed.
        if (page == 1) {
            showErrorLayout();
        } else {
            if (refreshLayout != null) refreshLayout.finishLoadMore(false);
            page--;
        }
    }
}
