/*
 * Shows the timed-lock entries of one car and lets the user delete an entry, open one for editing,
 * or add a new one; the car comes from the carId and plateNumber intent extras. initData reads the
 * extras and sets up the list, which asks the presenter for the lock entries. onResume asks for
 * the community list, and its result decides whether the Add button shows. The presenter answers
 * through listSuc and communitylistSuc. Edit and add both open the timing-lock setting screen
 * through the router, and a refresh event from that screen closes this one.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.carport.di.component.DaggerCarportLockComponent;
import com.obvodor.app.carport.mvp.contract.CarportLockContract;
import com.obvodor.app.carport.mvp.model.entity.CarLockListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportCommunityListEntity;
import com.obvodor.app.carport.mvp.presenter.CarportLockPresenter;
import com.obvodor.app.carport.mvp.ui.adapter.CarLockListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/carport/timinglocklist")
public class CarportTimingLockListActivity extends USBaseActivity<CarportLockPresenter> implements CarportLockContract.View {

    /**
     * Created in initRecy; listSuc and the click handlers assume initRecy has already run.
     */
    CarLockListAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvRight)
    TextView tvRight;

    String carId;
    String plateNumber;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCarportLockComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("定时锁车");
        carId = getIntent().getStringExtra("carId");
        plateNumber = getIntent().getStringExtra("plateNumber");

        initRecy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the Add button is rechecked each time the user comes back
        // from another screen.
        getCommunityList();
    }

    public void getCommunityList() {
        mPresenter.getCommunityList(carId, plateNumber);
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));

        mAdapter = new CarLockListAdapter(this, mPresenter);
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        // The lock entries are requested only here, once per instance; onResume does not refetch
        // them, so returning from the setting screen alone would not show edits. The setting
        // screen's save path finishes this instance and starts a new one instead.
        mPresenter.carLockList(plateNumber, carId);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks on any other view are ignored here.
                if (view.getId() == R.id.tvDelete) {
                    CarLockListEntity.CarLockEntity item = mAdapter.getItem(position);
                    new CommonDialog.Builder(CarportTimingLockListActivity.this)
                            .setContent("确认删除吗")
                            .setConfirmButton("删除", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The row is removed only inside success(), so the list
                                    // changes just when the presenter reports the delete as done.
                                    mPresenter.deleteLock(item.getId(), item.getCarId(), item.getPlateNumber(), item.getCommunityId(), new CarportLockPresenter.Callback() {
                                        @Override
                                        public void success() {
                                            mAdapter.removeAt(position);
                                            // Deleting the last entry closes the screen and posts
                                            // the my-car-list refresh tag for whatever listens to
                                            // it. Otherwise the community list is refetched to
                                            // recheck the Add button.
                                            if (mAdapter.getData().size() == 0) {
                                                killMyself();
                                                EventBus.getDefault().post("", "extra_carport_refresh_mycarlist");
                                            } else {
                                                getCommunityList();
                                            }
                                        }
                                    });
                                }
                            })
                            .create()
                            .show();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped entry as a Serializable extra; the setting screen treats a
                // non-null carLockEntity as edit mode.
                ARouter.getInstance().build("/carport/timinglocksetting")
                        .withString("carId", carId)
                        .withString("plateNumber", plateNumber)
                        .withSerializable("carLockEntity", mAdapter.getItem(position))
                        .navigation();
            }
        });
    }

    @Override
    public void saveSuc() {

    }

    @Override
    public void listSuc(List<CarLockListEntity.CarLockEntity> list) {
        mAdapter.setNewData(list);
    }

    /**
     * Posted by the setting screen after a save; this instance finishes because the setting screen
     * then opens a fresh list that requests its entries again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_carport_refresh_lock_list")
    private void refreshData(String msg) {
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.carport_activity_timing_lock_list;
    }

    @Override
    public void communitylistSuc(List<CarportCommunityListEntity.ListBean> communityList) {
        // A null or empty community list hides the Add button. Otherwise the button opens the
        // setting screen without a carLockEntity, which is add mode there.
        if (communityList != null && communityList.size() > 0) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("添加");
            // Set again on each non-empty result, replacing the previous listener rather than
            // adding another.
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/carport/timinglocksetting")
                            .withString("carId", carId)
                            .withString("plateNumber", plateNumber)
                            .navigation();
                }
            });
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }
}
