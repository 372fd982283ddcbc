/*
 * Shows a paged list of neighbour orders of one type, bought when the type is 0 and sold otherwise
 * going by the empty-state text, and opens an order's detail on tap. initRecy ends with
 * autoRefresh, which runs the refresh listener and so makes the request for page 1; later pages
 * come from load-more. The presenter answers through the callback field, which replaces or appends
 * rows according to the shared page counter. The callback turns load-more on only after a full
 * page.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.OrderListEntity;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.OrderListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @desc 订单列表
 */
public class OrderListFragment extends USBaseFragment<NeighborPresenter> implements USBaseIView {
    /**
     * The type is kept in the arguments and read back in initData. It selects which orders are
     * requested and is also passed to the detail page.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle data = new Bundle();
        data.putInt("type", type);
        fragment.setArguments(data);
        return fragment;
    }
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    OrderListAdapter mAdapter;
    int type;
    /**
     * One-based page counter shared by the listeners, hideLoading, showEmptyLayout and the
     * callback.
     */
    int page = 1;
    int limit = 20;


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNeighborComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.neighbor_fragment_order_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to 0 when no type was given.
        type = getArguments().getInt("type", 0);
        initRecy();
        setMultipleStatusView();
    }
    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks again for whatever page is current rather than resetting to 1.
                mPresenter.orderList(type, page, limit, callback);
            }
        });
        // Type 0 gets the bought-nothing message, and any other type gets the sold-nothing one.
        multipleStatusView.setEmptyText(type==0?"你还没有在小区买过东西":"你还没有卖出过宝贝");
    }
    private void initRecy() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        mAdapter = new OrderListAdapter();
        mAdapter.setHasStableIds(true);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ARouter.getInstance()
                        .build("/neighbor/orderdetail")
                        .withInt("type",type)
                        .withString("id", mAdapter.getItem(position).getId())
                        .navigation();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The assignment inside the call resets page to 1 before the request, so the
                // callback replaces the list and hideLoading finishes the refresh.
                mPresenter.orderList(type, page = 1, limit, callback);
            }
        });
        // Load-more stays off until the callback sees a full page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment sends the next page number and leaves page there for the callback
                // and hideLoading.
                mPresenter.orderList(type, ++page, limit, callback);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Called last so the listeners and adapter are in place when the refresh listener fires;
        // initData makes no request of its own.
        refreshLayout.autoRefresh();
    }
    @Override
    public void hideLoading() {
        if (null != refreshLayout){
            if (page==1){
                refreshLayout.finishRefresh();
            }else {
                refreshLayout.finishLoadMore();
            }
        }
        super.hideLoading();
    }
    @Override
    public void showContentLayout() {
        if (multipleStatusView != null)
            multipleStatusView.showContentLayout();
    }

    @Override
    public void showEmptyLayout() {
        // Only the first page can show the empty layout; an empty later page leaves the rows
        // already loaded.
        if (multipleStatusView != null&&page==1)
            multipleStatusView.showEmptyLayout();
    }
    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null)
            multipleStatusView.showErrorLayout();
    }

    /**
     * Created with the fragment, so it exists before any listener passes it to the presenter.
     */
    NeighborPresenter.Callback callback = new NeighborPresenter.Callback() {
        @Override
        public void orderListCallback(List<OrderListEntity.RecordsBean> records) {
            if (page==1){
                mAdapter.setNewInstance(records);
            } else {
                mAdapter.addData(records);
            }
            // Example with limit 20: 20 records turn load-more on, while 12 turn it off, so paging
            // stops after the first short page.
            if (records.size()>=limit){
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    };
}
