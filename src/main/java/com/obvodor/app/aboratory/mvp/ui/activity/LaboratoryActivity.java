/*
 * Lists lab features read from the laboratoryConfig.xml asset and opens a feature's screen when
 * its row is tapped. initData first sets up the RecyclerView and its adapter, then hands a freshly
 * opened asset stream to the presenter. Results come back through setFeaturesData, showEmptyLayout
 * or showErrorLayout. If the asset cannot be opened, the error layout is shown, and retryLoad
 * repeats the same load. The loading layout is found by id the first time it is needed and then
 * reused.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerLaboratoryComponent;
import com.obvodor.app.aboratory.mvp.contract.LaboratoryContract;
import com.obvodor.app.aboratory.mvp.model.entity.LaboratoryFeature;
import com.obvodor.app.aboratory.mvp.presenter.LaboratoryPresenter;
import com.obvodor.app.aboratory.mvp.ui.adapter.LaboratoryListAdapter;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.LoadingLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.io.IOException;
import java.util.List;

public class LaboratoryActivity extends USBaseActivity<LaboratoryPresenter> implements LaboratoryContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LaboratoryListAdapter laboratoryListAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.laboratory_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLaboratoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("实验室");
        // The adapter must exist before any data arrives, since setFeaturesData writes straight
        // into it.
        initRecycle();
        // If injection left no presenter, nothing is loaded and no empty or error state is shown.
        if (mPresenter != null) {
            try {
                mPresenter.getFeaturesData(getResources().getAssets().open("laboratoryConfig.xml"));
            } catch (IOException e) {
                e.printStackTrace();
                showErrorLayout();
            }
        }
    }

    private void initRecycle() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        laboratoryListAdapter = new LaboratoryListAdapter();
        recyclerView.setAdapter(laboratoryListAdapter);

        laboratoryListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LaboratoryFeature laboratoryFeature = laboratoryListAdapter.getItem(position);
                // Only rows whose feature type is FEATURE_TYPE_DETAIL navigate. TextUtils.equals
                // accepts null, so a row without a type is simply ignored.
                if(TextUtils.equals("FEATURE_TYPE_DETAIL",laboratoryFeature.getFeatureType())){
                    String activity =  laboratoryFeature.getFeatureActivity();
                    // A detail row needs a non-null activity name, because switching on a null
                    // String throws. Only USWebViewActivity is mapped, to the web view test route;
                    // any other name does nothing.
                    switch (activity){
                        case "USWebViewActivity":
                            ARouter.getInstance().build("/laboratory/webviewtestactivity").navigation();
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void setFeaturesData(List<LaboratoryFeature> list) {
        // Replaces the adapter's data with this list rather than appending to it.
        laboratoryListAdapter.setNewInstance(list);
    }

    @Override
    public void showEmptyLayout() {
        // The reference may still be unset, so it is looked up by id on first use. If the layout
        // has no view with that id, the method does nothing.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("暂无实验的新功能").showEmpty();
        }
    }

    @Override
    public void showErrorLayout() {
        // Uses the same lazy lookup as showEmptyLayout, so whichever of the two runs first caches
        // the view for both.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setErrorText("数据解析出现异常点击重试").showError();
        }
    }

    /**
     * Performs the same load as initData, opening a new asset stream on every retry.
     */
    @Override
    protected void retryLoad() {
        if (mPresenter != null) {
            try {
                mPresenter.getFeaturesData(getResources().getAssets().open("laboratoryConfig.xml"));
            } catch (IOException e) {
                e.printStackTrace();
                showErrorLayout();
            }
        }
    }
}
