/*
 * Shows the user's carports in a list loaded through NeighborPresenter.carportList and hands the
 * choice to the carport rent form. Tapping a row passes that carport's garage and space names as
 * route extras. The generate button opens the form without extras for manual entry. Either way
 * this screen finishes, so going back from the form skips the list.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.CarportListEntity;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;

import java.util.List;

/**
 * Lists the user's carports; picking one, or the generate button, opens the carport rent form and
 * closes this screen (as the house list does for houses).
 */
@Route(path = "/neighbor/carportlist")
public class NeighborCarportListActivity extends PASelectImageActivity<NeighborPresenter> implements USBaseIView {
    /**
     * Holds the rows set by the carportList callback; item clicks read from it by position.
     */
    private BaseQuickAdapter<CarportListEntity.CarportEntity, BaseViewHolder> mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNeighborComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_carport_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("车位出租");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<CarportListEntity.CarportEntity, BaseViewHolder>(R.layout.neighbor_item_carport) {
            @Override
            protected void convert(BaseViewHolder helper, CarportListEntity.CarportEntity item) {
                helper.setText(R.id.tvCommunityName, item.getCommunityName());
                // Garage and space are joined with one space; for example, garage B2 and space 018
                // show as "B2 018".
                helper.setText(R.id.tvSpaceName, item.getGarageName() + " " + item.getSpaceName());
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The callback replaces the adapter's whole list each time it is called.
        mPresenter.carportList(new NeighborPresenter.Callback() {
            @Override
            public void carportCallback(List<CarportListEntity.CarportEntity> list) {
                mAdapter.setList(list);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // These keys must match what NeighborCarportRentActivity reads, "garageName" and
            // "spaceName"; the first key also decides whether the form fills either field.
            ARouter.getInstance().build("/neighbor/carportrent")
                    .withString("garageName", mAdapter.getItem(position).getGarageName())
                    .withString("spaceName", mAdapter.getItem(position).getSpaceName())
                    .navigation();
            // Finishing here means back from the form does not return to this list.
            finish();
        });
        findViewById(R.id.btnGenerate).setOnClickListener(v -> {
            // With no extras, the rent form leaves its garage and space fields as the layout sets
            // them.
            ARouter.getInstance().build("/neighbor/carportrent").navigation();
            finish();
        });
    }
}
