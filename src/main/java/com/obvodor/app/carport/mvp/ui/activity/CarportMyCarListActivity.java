/*
 * Shows the user's bound cars in a refreshable list loaded by the injected presenter's
 * userCarList, which reports back through listSuc, the show*Layout methods and hideLoading.
 * initData sets up the header button, builds the adapter and starts the first load.
 * Pull-to-refresh, a tap on the error view and a main-thread event-bus post each run that same
 * load again. Taps on views inside a row branch on the tapped view's id to open the auto-pay,
 * unbind or timed-lock flows. The unbind path removes the row locally once the presenter reports
 * success.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.carport.di.component.DaggerCarportMyCarComponent;
import com.obvodor.app.carport.mvp.contract.CarportMyCarContract;
import com.obvodor.app.carport.mvp.model.entity.CarportMyCarListEntity;
import com.obvodor.app.carport.mvp.presenter.CarportMyCarPresenter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportMyCarListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The four view fields below are assigned by CarportMyCarListActivity_ViewBinding and set back to
 * null by its unbind, which is why the callbacks further down null-check them.
 */
public class CarportMyCarListActivity extends USBaseActivity<CarportMyCarPresenter> implements CarportMyCarContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Created in initRecy and null before that, so listSuc checks it before handing over data.
     */
    CarportMyCarListAdapter mAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.carport_activity_mycar_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects it,
        // which sets the mPresenter that every load and unbind call below relies on.
        DaggerCarportMyCarComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的车辆");
        // The shared right-hand header text is made visible and turned into an add-car entry that
        // opens the same bind-car route as the empty view's button.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增车辆");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/carport/bindcar").navigation();
            }
        });
        // initRecy also fires the first userCarList request, so loading starts as soon as initData
        // runs.
        initRecy();
        setMultipleStatusView();
        // A pull reloads the whole list; the spinner is stopped in hideLoading, not in this
        // listener.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.userCarList();
            }
        });
    }

    /**
     * The empty state's bind button opens the bind-car screen, and a tap anywhere on the error
     * state retries the same list request.
     */
    private void setMultipleStatusView() {
        View view = multipleStatusView.getEmptyView();
        view.findViewById(R.id.btnBind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/carport/bindcar").navigation();
            }
        });
        multipleStatusView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.userCarList();
            }
        });
    }

    /**
     * Configures a vertical list, wires the row child clicks and only then issues the first load,
     * so the adapter exists before any listSuc callback can arrive.
     */
    private void initRecy() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        mAdapter = new CarportMyCarListAdapter(this, mPresenter);
        // Stable ids tell RecyclerView that getItemId identifies the same row across data changes.
        mAdapter.setHasStableIds(true);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position when the click happens. It is held in a final
                // local so the dialog listeners and unbind callback below can still read it after
                // this method returns.
                final CarportMyCarListEntity.ListBean item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.llAutoPay:
                        // Cars with auto-pay already on go straight to its detail screen. Other
                        // cars first get a dialog asking the user to confirm the car is their own,
                        // and only its confirm button opens the activation screen for that plate
                        // number.
                        if (item.isNonInductivePay()) {
                            ARouter.getInstance().build("/carport/autopaydetail").withString("numberPlate", item.getPlateNumber()).navigation();
                        } else {
                            new CommonDialog.Builder(CarportMyCarListActivity.this)
                                    .setTitle("开通无感支付")
                                    .setContent("请确保车辆属于您本人！如果不是，可能会造成不必要的经济损失")
                                    .setCancelButton("暂不开通",null)
                                    .setConfirmButton("确认开通", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ARouter.getInstance().build("/carport/autopayopen")
                                                    .withString("numberPlate",item.getPlateNumber())
                                                    .navigation();
                                        }
                                    })
                                    .create().show();
                        }
                        break;
                    // Unbinding needs confirmation and then sends the record id, car id and plate
                    // to the presenter. The row is removed only inside the success callback, so an
                    // unbind that never reports success leaves the list as it was.
                    case R.id.tvDelete:
                        new CommonDialog.Builder(CarportMyCarListActivity.this)
                                .setContent("是否与" + item.getPlateNumber() + "解绑")
                                .setConfirmButton("解绑", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.unbindCar(item.getId(), item.getCarId(), item.getPlateNumber(), new CarportMyCarListAdapter.UnBindCallback() {
                                            @Override
                                            public void success() {
                                                // Removes the clicked row. If it was the last one,
                                                // the empty layout is shown directly, because no
                                                // reload follows an unbind.
                                                mAdapter.removeAt(position);
                                                ToasCustUtils.showText("解绑成功",1);
                                                if(mAdapter.getData().size()==0){
                                                    showEmptyLayout();
                                                }
                                            }
                                        });
                                    }
                                }).create().show();
                        break;
                    // Cars that already have a timed lock open the list of lock schedules and
                    // other cars open the setup screen; both screens receive carId and
                    // plateNumber.
                    case R.id.llTimingLock:
                        if (item.isSettingLock()) {
                            ARouter.getInstance().build("/carport/timinglocklist")
                                    .withString("carId",item.getCarId())
                                    .withString("plateNumber",item.getPlateNumber())
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/carport/timinglocksetting")
                                    .withString("carId",item.getCarId())
                                    .withString("plateNumber",item.getPlateNumber())
                                    .navigation();
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

        mPresenter.userCarList();
    }

    @Override
    public void hideLoading() {
        // finishRefresh stops the pull indicator whether this load came from a pull, the error
        // view or the event bus. The null check covers a callback that arrives after unbind has
        // cleared the field.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        super.hideLoading();
    }

    @Override
    public void showContentLayout() {
        // Same null guard as hideLoading, so a late presenter callback after unbind changes
        // nothing.
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmptyLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    @Override
    public void listSuc(List<CarportMyCarListEntity.ListBean> listBeans) {
        // Replaces the adapter's data with the loaded list in one step. This method does not
        // change the status layout; that is left to the presenter's show*Layout calls.
        if (mAdapter != null) {
            mAdapter.setNewData(listBeans);
        }
    }

    /**
     * Runs on the main thread for any post with this tag. The string payload is ignored, and every
     * such post reloads the whole list.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_carport_refresh_mycarlist")
    private void refreshData(String data) {
        mPresenter.userCarList();
    }
}
