/*
 * Lists every home service except the community-life module in a vertical list. It reads the
 * services from the shared home data held by HomeDataManager and hands the filtered list to a
 * HomeCategoryAdapter.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.index.mvp.model.entity.HomeDataManager;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.index.mvp.ui.adapter.HomeCategoryAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class AllServiceActivity extends USBaseActivity {
    RecyclerView recyclerView;

    /**
     * Left empty, so no Dagger component injects anything into this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.index_activity_all_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("全部服务");
        // Needs the home data to be loaded already, since a null entity or null service list
        // throws when the loop below reads it.
        HomeEntity homeEntity = HomeDataManager.INSTANCE.getHomeEntity();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        List<HomeEntity.ServiceEntity> servicesEntities = new ArrayList<>();
        for (HomeEntity.ServiceEntity serviceEntity : homeEntity.getServices()) {
            // Calling equals on the literal keeps entries whose module code is null. For example,
            // codes COMMUNITY_LIFE, X and null leave X and null.
            if (!("COMMUNITY_LIFE".equals(serviceEntity.getModuleCode()))) {
                servicesEntities.add(serviceEntity);
            }
        }
        HomeCategoryAdapter homeCategoryAdapter = new HomeCategoryAdapter(servicesEntities);
        recyclerView.setAdapter(homeCategoryAdapter);
    }
}
