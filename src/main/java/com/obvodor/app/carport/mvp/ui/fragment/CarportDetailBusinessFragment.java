/*
 * Shows one business parking space from a serialized detail entity. It fills header labels, the
 * car, stored-car and manager lists, and turns actions on or off from the entity's manager type
 * and service status. initData reads the entity from the fragment arguments into a field that
 * every click handler and delete dialog reads later. Deletes go through the injected presenter,
 * which hands the list position back to deleteCarSuc or deleteManagerSuc so the lists can update.
 * Add, pay, new-space and full-car-list actions navigate through ARouter paths built from the same
 * entity.
 */
package com.obvodor.app.carport.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.carport.di.component.DaggerCarportDetailComponent;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportEntity;
import com.obvodor.app.carport.mvp.presenter.CarportDetailPresenter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportDetailCarListAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportDetailInCarListAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportDetailManagerListAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class CarportDetailBusinessFragment extends USBaseFragment<CarportDetailPresenter>
        implements CarportDetailContract.View {
    /**
     * Detail shared by all handlers, set once in initData; deleteCarSuc removes cars from its car
     * list in place.
     */
    CarportDetailEntity entity;
    /**
     * Created only when the entity has at least one car, so it stays null for an empty or null car
     * list.
     */
    CarportDetailCarListAdapter carListAdapter;
    CarportDetailManagerListAdapter managerListAdapter;
    /**
     * Created only when the stored-car list is non-empty; otherwise the empty placeholder is shown
     * instead.
     */
    CarportDetailInCarListAdapter inCarListAdapter;


    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvCarportName)
    TextView tvCarportName;
    @BindView(R.id.tvCarportType)
    TextView tvCarportType;
    @BindView(R.id.tvDeleteCarSpace)
    TextView tvDeleteCarSpace;
    @BindView(R.id.tvSpaceNum)
    TextView tvSpaceNum;
    @BindView(R.id.tvRemainNum)
    TextView tvRemainNum;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvExpireDate)
    TextView tvExpireDate;
    @BindView(R.id.rvCar)
    RecyclerView rvCar;
    @BindView(R.id.rvManager)
    RecyclerView rvManager;
    @BindView(R.id.rvInCar)
    RecyclerView rvInCar;
    @BindView(R.id.llNoneEnterCar)
    View llNoneEnterCar;
    @BindView(R.id.rlCar)
    View rlCar;
    @BindView(R.id.tvManagerTitle)
    TextView tvManagerTitle;
    @BindView(R.id.tvCarTitle)
    TextView tvCarTitle;
    @BindView(R.id.rlManager)
    View rlManager;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvAddCar)
    TextView tvAddCar;
    @BindView(R.id.tvAddManager)
    TextView tvAddManager;

    @BindView(R.id.tvAddCarSpace)
    TextView tvAddCarSpace;
    @BindView(R.id.tvCarMore)
    TextView tvCarMore;

    /**
     * Stores the entity under "detailEntity", the same key initData reads back, so the fragment
     * must be created through this method.
     */
    public static CarportDetailBusinessFragment newInstance(CarportDetailEntity entity) {
        CarportDetailBusinessFragment fragment = new CarportDetailBusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailEntity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view, then injects
        // mPresenter through the members injector.
        DaggerCarportDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.carport_layout_detail_business, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "showNew" extra comes from the host activity's intent, not the fragment arguments,
        // and defaults to false, which hides the add-space button.
        boolean newCarportType = getActivity().getIntent().getBooleanExtra("showNew", false);
        tvAddCarSpace.setVisibility(newCarportType? View.VISIBLE : View.GONE);
        entity = (CarportDetailEntity) getArguments().getSerializable("detailEntity");
        tvCommunity.setText(entity.getCommunityName());
        // SpanUtils styles the most recently appended text, so only the value after each fixed
        // label is drawn in #4E4E4E; the label keeps the view's own color.
        tvCarportName.setText(new SpanUtils().append("商户名称：").append(entity.getParkingSpaceName())
                .setForegroundColor(Color.parseColor("#4E4E4E")).create());
        // Count and unit are joined as text, for example 5 becomes "5个".
        tvSpaceNum.setText(new SpanUtils().append("商户车位数：").append(entity.getSpaceNum() + "个")
                .setForegroundColor(Color.parseColor("#4E4E4E")).create());
        tvRemainNum.setText(new SpanUtils().append("剩余车位数：").append(entity.getRemainderSpaceNum() + "个")
                .setForegroundColor(Color.parseColor("#4E4E4E")).create());

        // A null or empty end date is replaced by a fixed placeholder, and the date turns #FE6F7F
        // when payment is due.
        tvExpireDate.setText(new SpanUtils().append("车位费到期时间：")
                .append(StringUtils.isEmpty(entity.getEndDate()) ? "无" : entity.getEndDate())
                .setForegroundColor(entity.isNeedPay() ? Color.parseColor("#FE6F7F") : Color.parseColor("#4E4E4E")).create());
        tvPay.setTextColor(entity.isNeedPay() ? Color.parseColor("#FE6F7F") : Color.parseColor("#999999"));

        int managerType = entity.getManagerType();
        int serviceStatus = entity.getServiceStatus();
        // The car section is built only for a non-empty list; the title color (gray_999999 with
        // cars, app_gray4e without) is reset by deleteCarSuc when the list empties.
        if (entity.getCarList() != null && entity.getCarList().size() > 0) {
            tvCarTitle.setTextColor(getResources().getColor(R.color.gray_999999));
            carListAdapter = new CarportDetailCarListAdapter();
            carListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on an item's tvDelete child are handled; other child clicks fall
                    // through.
                    if (view.getId() == R.id.tvDelete) {
                        CarportDetailEntity.CarList carList = carListAdapter.getItem(position);

                        // The stored-car list is serialized to JSON and searched as plain text for
                        // the plate; a match ends the handler before any dialog, so such cars
                        // cannot be deleted here.
                        if (new Gson().toJson(entity.getStorageCarList()) != null && new Gson().toJson(entity.getStorageCarList()).contains(carList.getPlateNumber())) {
                            return;
                        }

                        new CommonDialog.Builder(mContext)
                                .setTitle("确定删除吗")
                                .setConfirmButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String parkingSpaceId = entity.getParkingSpaceId();
                                        String communityId = entity.getCommunityId();
                                        // The item is read again by the captured position when the
                                        // user confirms, not when the dialog opens.
                                        CarportDetailEntity.CarList carList = carListAdapter.getItem(position);
                                        String carId = carList.getCarId();
                                        String plateNumber = carList.getPlateNumber();
                                        // On success the presenter calls deleteCarSuc with this
                                        // same position.
                                        mPresenter.deleteCar(parkingSpaceId, communityId, carId, plateNumber, position);
                                    }
                                })
                                .create().show();
                    }
                }
            });

            // The same JSON text is kept in the adapter and later passed as "storageCar" when
            // opening the full car search.
            carListAdapter.setStorageCar(new Gson().toJson(entity.getStorageCarList()));
            ArmsUtils.configRecyclerView(rvCar, new LinearLayoutManager(getContext()));
            rvCar.setAdapter(carListAdapter);
            showCarList();
        } else {
            tvCarTitle.setTextColor(getResources().getColor(R.color.app_gray4e));
        }

        // With no stored cars the llNoneEnterCar placeholder is shown and inCarListAdapter stays
        // null.
        if (entity.getStorageCarList() != null && entity.getStorageCarList().size() > 0) {
            inCarListAdapter = new CarportDetailInCarListAdapter();
            ArmsUtils.configRecyclerView(rvInCar, new LinearLayoutManager(getContext()));
            rvInCar.setAdapter(inCarListAdapter);
            inCarListAdapter.setNewInstance(entity.getStorageCarList());
        } else {
            llNoneEnterCar.setVisibility(View.VISIBLE);
        }
        // Manager type 2 hides the whole manager section, so managerListAdapter is never created
        // in that case.
        if (managerType == 2) {
            rlManager.setVisibility(View.GONE);
        } else if (entity.getManagerList() != null && entity.getManagerList().size() > 0) {
            tvManagerTitle.setTextColor(getResources().getColor(R.color.gray_999999));
            managerListAdapter = new CarportDetailManagerListAdapter();
            managerListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tvDelete) {
                        new CommonDialog.Builder(getContext())
                                .setContent("确定删除吗")
                                .setConfirmButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Reads the manager at confirm time; on success the
                                        // presenter calls deleteManagerSuc with the position.
                                        CarportDetailEntity.ManagerList managerList = managerListAdapter.getItem(position);
                                        String id = managerList.getId();
                                        String parkingSpaceId = entity.getParkingSpaceId();
                                        String communityId = entity.getCommunityId();
                                        String username = managerList.getUsername();
                                        mPresenter.deleteMananger(id, parkingSpaceId, communityId, username, position);
                                    }
                                })
                                .create().show();
                    }
                }
            });
            ArmsUtils.configRecyclerView(rvManager, new LinearLayoutManager(getContext()));
            rvManager.setAdapter(managerListAdapter);
            managerListAdapter.setNewInstance(entity.getManagerList());
        } else {
            tvManagerTitle.setTextColor(getResources().getColor(R.color.app_gray4e));
        }
        // Status 3 shows the status icon with its layout image and greys out both add actions; the
        // delete-space button appears only when the manager type is also 1.
        if (serviceStatus == 3) {
            ivStatus.setVisibility(View.VISIBLE);
            if (managerType == 1) {
                tvDeleteCarSpace.setVisibility(View.VISIBLE);
            }
            tvAddCar.setClickable(false);
            tvAddManager.setClickable(false);
            tvAddCar.setTextColor(Color.parseColor("#999999"));
            tvAddManager.setTextColor(Color.parseColor("#999999"));
        } else if (serviceStatus == 1) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.carport_not_active_icon);
            tvAddCar.setClickable(false);
            tvAddManager.setClickable(false);
            tvAddCar.setTextColor(Color.parseColor("#999999"));
            tvAddManager.setTextColor(Color.parseColor("#999999"));
        }
    }


    /**
     * Shows at most three cars. With five cars it shows positions 0 to 2 as a subList view of the
     * entity list and reveals tvCarMore. With three or fewer it shows a copy. Either way adapter
     * positions match entity-list positions, so deleteCarSuc can remove by the same index.
     */
    void showCarList() {
        if (entity.getCarList().size() > 3) {
            carListAdapter.setNewInstance(entity.getCarList().subList(0, 3));
            tvCarMore.setVisibility(View.VISIBLE);
        } else {
            carListAdapter.setNewInstance(new ArrayList<>(entity.getCarList()));
            tvCarMore.setVisibility(View.GONE);
        }
    }

    /**
     * Single click dispatcher wired by the view binding for the six action ids.
     */
    @OnClick({R.id.tvDeleteCarSpace, R.id.tvPay, R.id.tvAddCar, R.id.tvAddManager, R.id.tvCarMore, R.id.tvAddCarSpace})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDeleteCarSpace:
                //删除车位
                new CommonDialog.Builder(getContext())
                        .setContent("确定删除吗")
                        .setConfirmButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A missing lessee sends an empty string as the lessee id; the
                                // space and community ids are always taken from the entity.
                                mPresenter.deleteExpiredSpace(entity.getParkingSpaceLesseeVo() == null ? "" :
                                        entity.getParkingSpaceLesseeVo().getId(), entity.getParkingSpaceId(),
                                        entity.getCommunityId(), new CarportDetailPresenter.Callback() {
                                            @Override
                                            public void success() {
                                                ToasCustUtils.showText("删除成功", 1);
                                                //刷新列表
                                                EventBus.getDefault().post("", "extra_carport_refresh_list");
                                                getActivity().finish();
                                            }
                                        });
                            }
                        })
                        .create().show();
                break;
            case R.id.tvPay:
                // Tapping pay does nothing unless the entity says payment is due, matching the
                // grey color set in initData.
                if (entity.isNeedPay()) {
                    ARouter.getInstance().build("/pay/pendinglist").navigation();
                }
                break;
            case R.id.tvAddCar:
                // The "link" flag is always true here, along with the community and space ids.
                ARouter.getInstance().build("/carport/bindcar")
                        .withBoolean("link", true)
                        .withString("communityId", entity.getCommunityId())
                        .withString("parkingSpaceId", entity.getParkingSpaceId())
                        .navigation();
                break;
            case R.id.tvAddManager:
                ARouter.getInstance().build("/carport/addmanager")
                        .withString("communityId", entity.getCommunityId())
                        .withString("parkingSpaceId", entity.getParkingSpaceId())
                        .navigation();
                break;
            case R.id.tvAddCarSpace:
                // Community picture and the carportEntity extra are read from the host intent, so
                // that extra must hold a CarportEntity for the cast and isNearRentSpace call to
                // work.
                ARouter.getInstance().build("/carport/newparkingspace")
                        .withString("communityId", entity.getCommunityId())
                        .withString("communityName", entity.getCommunityName())
                        .withString("communityPic", getActivity().getIntent().getStringExtra("communityPic"))
                        .withBoolean("nearRentSpace", ((CarportEntity) getActivity().getIntent().getSerializableExtra("carportEntity")).isNearRentSpace())
                        .navigation();
                break;
            case R.id.tvCarMore:
                // Passes the full car list, not just the three shown, along with the stored-car
                // JSON kept by the adapter.
                ARouter.getInstance().build("/carport/searchcar")
                        .withSerializable("storageCar", carListAdapter.getStorageCar())
                        .withSerializable("parkingSpaceId", entity.getParkingSpaceId())
                        .withSerializable("communityId", entity.getCommunityId())
                        .withSerializable("carList", (Serializable) entity.getCarList())
                        .navigation();
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void parkingSpaceDetailSuc(CarportDetailEntity detailEntity) {

    }

    @Override
    public void deleteCarSuc(int position) {
        // Removes from the entity list, then showCarList rebuilds the view. For example, with four
        // cars, deleting position 1 leaves three, all shown, and hides tvCarMore.
        entity.getCarList().remove(position);
        showCarList();
        rvCar.requestLayout();
        // Once no cars remain the title returns to the darker color used for an empty list.
        if (carListAdapter.getItemCount() == 0) {
            tvCarTitle.setTextColor(getResources().getColor(R.color.app_gray4e));
        }
    }

    @Override
    public void deleteManagerSuc(int position) {
        // Only the adapter is told to remove the row; there is no three-item cap here, so no
        // rebuild is needed.
        managerListAdapter.remove(position);
        rvManager.requestLayout();
        if (managerListAdapter.getItemCount() == 0) {
            tvManagerTitle.setTextColor(getResources().getColor(R.color.app_gray4e));
        }
    }
}
