/*
 * Shows a list of houses loaded through the presenter and lets the user pick one or start an empty
 * rental post. The presenter's houseList callback fills the adapter. Tapping a row opens the
 * "/neighbor/houserent" route with that row's community name, floor and floor count as string
 * extras, which the rental form reads to prefill itself, and then closes this screen.
 * setupActivityComponent injects mPresenter, which initRecy needs.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.HouseListEntity;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.HouseListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class NeighborHouseListActivity extends PASelectImageActivity<NeighborPresenter>
        implements USBaseIView {

    /**
     * Set by the view binding from R.id.recyclerView; initRecy dereferences it, so binding has to
     * happen before initData.
     */
    RecyclerView recyclerView;

    HouseListAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the neighbor component with this activity as the view and injects it, which fills
        // mPresenter.
        DaggerNeighborComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("房屋出租");
        initRecy();
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        mAdapter = new HouseListAdapter();
        // Stable ids let RecyclerView match item views across setNewData refreshes, so the adapter
        // has to report a consistent id for each item.
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        // The list arrives later through the callback, and the null check skips the update if no
        // adapter exists by then.
        mPresenter.houseList(new NeighborPresenter.Callback() {
            @Override
            public void houseCallback(List<HouseListEntity.HouseEntity> list) {
                if (mAdapter!=null){
                    mAdapter.setNewData(list);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extra keys must match the ones the rental form reads in initData; each value
                // comes from the clicked row via getItem(position).
                ARouter.getInstance().build("/neighbor/houserent")
                        .withString("communityName",mAdapter.getItem(position).getCommunityName())
                        .withString("floor",mAdapter.getItem(position).getFloor())
                        .withString("floorAmount",mAdapter.getItem(position).getFloorAmount())
                        .navigation();

                // Finishing here means backing out of the form does not return to this list.
                finish();
            }
        });
    }

    public void onClick(View view) {
        // Clicks on tvRight are also routed here and match no branch. btnGenerate opens the form
        // with no extras, so the form uses the logged-in user's community instead.
        if (view.getId() == R.id.btnGenerate){
            ARouter.getInstance().build("/neighbor/houserent")
                    .navigation();
            finish();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_house_rent_list;
    }

}
