/*
 * Fills the base refresh-and-load-more list with lease contracts. The base class calls getListData
 * with its current page and limit, and the presenter answers through the view callbacks. Row
 * actions go to the presenter with the row's id and position. The fee action instead navigates
 * straight to the service-charge screen with the contract id.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.api.ARouterPaths;
import com.obvodor.app.app.base.USUSRefreshLoadMoreActivity;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.house.di.component.DaggerHouseContractComponent;
import com.obvodor.app.house.mvp.contract.HouseContractContract;
import com.obvodor.app.house.mvp.model.entity.HouseContract;
import com.obvodor.app.house.mvp.presenter.HouseContractPresenter;
import com.obvodor.app.house.mvp.ui.adapter.HouseContractAdapter;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;

/**
 * 租赁合同: the user's lease contracts as a refreshable, pageable list; a row can be refused,
 * deleted or previewed, and its service fee opens the contract's service charge.
 */
@Route(path = "/house/housecontract")
public class HouseContractActivity extends USUSRefreshLoadMoreActivity<HouseContractPresenter, HouseContract> implements HouseContractContract.View {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_pull_recycler_title;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHouseContractComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The base setup runs first. The adapter is installed next, and onRefresh then starts the
        // first load.
        super.initData(savedInstanceState);
        setTitle("租赁合同");
        HouseContractAdapter adapter = new HouseContractAdapter();
        // The item is looked up by position in the adapter's current data; a click on any other
        // child view id does nothing.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            HouseContract item = adapter.getData().get(position);
            if (view.getId() == R.id.tvRefuse) {
                mPresenter.refuseContract(item.getId(), position);
            } else if (view.getId() == R.id.tvDelete) {
                mPresenter.deleteContract(item.getId(), position);
            } else if (view.getId() == R.id.tvShare) {
                mPresenter.getPreViewUrl(item.getId());
            } else if (view.getId() == R.id.tvFee) {
                ARouter.getInstance().build(ARouterPaths.AROUTER_HOUSE_HOUSESERVICECHARGE).withString("id", item.getId()).navigation(this);
            }
        });
        setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void getListData() {
        // Skips the load when no presenter has been injected.
        if (mPresenter != null) {
            mPresenter.getHouseContract(page, limit);
        }
    }

    @Override
    public void deleteContractSuccess(int position) {
        // Removes only the local row without reloading, so the base class's page counters are not
        // adjusted here.
        mAdapter.removeAt(position);
    }

    @Override
    public void refuseContractSuccess(int position) {
        // A refused contract reloads the whole list through onRefresh instead of updating the row
        // in place.
        onRefresh();
    }

    @Override
    public void getPreViewUrlSuccess(BaseResponse info) {
        // A null data opens nothing; otherwise String.valueOf turns the untyped data into the url
        // that is opened without a title bar.
        if (info.getData() != null) {
            WebManager.INSTANCE.toWebViewNoTitle(String.valueOf(info.getData()));
        }
    }
}
