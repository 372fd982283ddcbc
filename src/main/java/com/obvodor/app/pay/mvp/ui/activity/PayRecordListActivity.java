/*
 * Shows payment bill records in a pull-to-refresh list and opens a detail screen for a tapped
 * record. initData sets the title, wires the list and asks the presenter for a page of records.
 * Results arrive through the presenter's recordList LiveData, which this activity observes and
 * feeds into the adapter. Pull-to-refresh and the status view's retry button both repeat the same
 * request with the shared page and limit fields. The view callbacks at the end switch the status
 * view and end the refresh animation.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.pay.di.component.DaggerPayRecordListComponent;
import com.obvodor.app.pay.mvp.contract.PayRecordListContract;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.obvodor.app.pay.mvp.presenter.PayRecordListPresenter;
import com.obvodor.app.pay.mvp.ui.adapter.PayRecordListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PayRecordListActivity extends USBaseActivity<PayRecordListPresenter> implements PayRecordListContract.View{


    /**
     * These views are filled by PayRecordListActivity_ViewBinding from the layout ids. Its unbind
     * sets them back to null, which is why the callbacks below check for null.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultipleStatusView multipleStatusView;

    PayRecordListAdapter mAdapter;
    /**
     * Request parameters shared by the first load, retry and refresh. When page is 1 the observer
     * replaces the list; any other value makes it append.
     */
    int page = 1;
    int limit = 10;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component with this view and injecting sets mPresenter. initData calls
        // mPresenter, so injection has to happen first.
        DaggerPayRecordListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.pay_activity_record_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initRecy both sends the first request and registers the observer, so it needs the bound
        // views and the injected presenter.
        setTitle("缴费记录");
        initRecy();
        setMultipleStatusView();
    }

    private void setMultipleStatusView() {
        // Retry resends the request with the current page and limit, so a failed load is tried
        // again with the same parameters.
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.recordList(page, limit);
            }
        });
        // btnBack sits inside the status view's own layout, which gives the user a way out of the
        // empty and error states.
        multipleStatusView.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecy() {

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        mAdapter = new PayRecordListAdapter();
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped BillEntity is passed as a Serializable under the key "entity". The
                // detail route must read it with that key.
                ARouter.getInstance()
                        .build("/pay/recorddetail")
                        .withSerializable("entity",mAdapter.getItem(position))
                        .navigation();
            }
        });

        // The request goes out before the observer is registered. LiveData hands its latest value
        // to a new active observer, so an early result is not lost.
        mPresenter.recordList(page, limit);
        mPresenter.recordList.observe(this, new Observer<List<BillEntity>>() {
            @Override
            public void onChanged(List<BillEntity> billEntities) {
                // For example, with page 1 and ten records, setNewInstance replaces whatever was
                // shown. With page 2, addData appends the ten records after the existing rows.
                if (page == 1){
                    mAdapter.setNewInstance(billEntities);
                }else {
                    mAdapter.addData(billEntities);
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reuses the page field, so the observer decides whether the result
                // replaces or extends the list.
                mPresenter.recordList(page, limit);
            }
        });
    }

    @Override
    public void hideLoading() {
        // Loading can end in success or failure. Both cases stop the pull-to-refresh animation
        // here, and the null check covers views already unbound.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        super.hideLoading();
    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null){
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (multipleStatusView != null){
            multipleStatusView.showEmptyLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null){
            multipleStatusView.showErrorLayout();
        }
    }


}
