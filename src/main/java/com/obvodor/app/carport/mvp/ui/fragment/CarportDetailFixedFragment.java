/*
 * Shows one fixed parking space from a CarportDetailEntity passed in the fragment arguments, and
 * turns its user role, lease state and service state into visible or greyed-out actions. initData
 * fills every view once and wires the list adapters and the lock switch; onClick and the dialog
 * callbacks then send requests through the injected CarportDetailPresenter. The presenter answers
 * through the contract methods deleteCarSuc and deleteManagerSuc, or through per-call Callback
 * objects. Lease, lock and delete actions post EventBus events tagged "extra_carport_refresh_list"
 * or "extra_carport_refresh_detail" so that other screens can reload, and some of them close the
 * host activity. Each handler reads the entity field, so initData must run before any tap is
 * handled.
 */
package com.obvodor.app.carport.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvodor.app.R;
import com.obvodor.app.R2;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.carport.di.component.DaggerCarportDetailComponent;
import com.obvodor.app.carport.mvp.RefuseCancelRentDialog;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportEntity;
import com.obvodor.app.carport.mvp.presenter.CarportDetailPresenter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportDetailCarListAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportDetailManagerListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CarportDetailFixedFragment extends USBaseFragment<CarportDetailPresenter> implements CarportDetailContract.View {
    @BindView(R2.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R2.id.tvCarportType)
    TextView tvCarportType;
    @BindView(R2.id.ivStatus)
    ImageView ivStatus;
    @BindView(R2.id.tvAddCarSpace)
    TextView tvAddCarSpace;
    @BindView(R2.id.tvPay)
    TextView tvPay;
    @BindView(R2.id.tvDeleteCarSpace)
    TextView tvDeleteCarSpace;
    @BindView(R2.id.tvCarportName)
    TextView tvCarportName;
    @BindView(R2.id.llLessor)
    View llLessor;
    @BindView(R2.id.tvLessorName)
    TextView tvLessorName;
    @BindView(R2.id.llLessee)
    View llLessee;
    @BindView(R2.id.tvLesseeName)
    TextView tvLesseeName;
    @BindView(R2.id.tvCause)
    TextView tvCause;
    @BindView(R2.id.tvLeaseDate)
    TextView tvLeaseDate;
    @BindView(R2.id.llAuthorization)
    View llAuthorization;
    @BindView(R2.id.tvAuthorization)
    TextView tvAuthorization;
    @BindView(R2.id.tvExtendLease)
    TextView tvExtendLease;
    @BindView(R2.id.tvCancelRent)
    TextView tvCancelRent;
    @BindView(R2.id.tvCancelRentConfirm)
    TextView tvCancelRentConfirm;
    @BindView(R2.id.llEnterCar)
    View llEnterCar;
    @BindView(R2.id.tvEnterCar)
    TextView tvEnterCar;
    @BindView(R2.id.tvEnterTime)
    TextView tvEnterTime;
    @BindView(R2.id.ivLock)
    ImageView ivLock;
    @BindView(R2.id.switchLock)
    SwitchButton switchLock;
    @BindView(R2.id.llNoneEnterCar)
    View llNoneEnterCar;
    @BindView(R2.id.tvAddCar)
    TextView tvAddCar;
    @BindView(R2.id.rlCar)
    View rlCar;
    @BindView(R2.id.tvCarTitle)
    TextView tvCarTitle;
    @BindView(R2.id.rvCar)
    RecyclerView rvCar;
    @BindView(R2.id.tvExpireDate)
    TextView tvExpireDate;
    @BindView(R2.id.rlManager)
    View rlManager;
    @BindView(R2.id.tvManagerTitle)
    TextView tvManagerTitle;
    @BindView(R2.id.tvAddManager)
    TextView tvAddManager;
    @BindView(R2.id.rvManager)
    RecyclerView rvManager;
    @BindView(R2.id.tvCarMore)
    TextView tvCarMore;
    /**
     * Created only in initData when the space has at least one car; showCarList and deleteCarSuc
     * use it after that.
     */
    CarportDetailCarListAdapter carListAdapter;
    /**
     * Created only when managerType is neither 2 nor 4 and the manager list is non-empty, so
     * deleteManagerSuc relies on that branch having run.
     */
    CarportDetailManagerListAdapter managerListAdapter;
    /**
     * Read from the "detailEntity" argument in initData and used by every click handler and
     * callback afterwards.
     */
    CarportDetailEntity entity;

    /**
     * Stores the entity under "detailEntity", the key initData reads it back from. The entity is
     * put in the Bundle as a Serializable.
     */
    public static CarportDetailFixedFragment newInstance(CarportDetailEntity entity) {
        CarportDetailFixedFragment fragment = new CarportDetailFixedFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("detailEntity", entity);
        fragment.setArguments(arguments);
        return fragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Registers this fragment as the contract View when building the component, so the
        // presenter's result calls such as deleteCarSuc come back to this instance, and fills
        // mPresenter.
        DaggerCarportDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.carport_layout_detail_fixed, container,false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "add parking space" action comes from the host activity's intent, not from the
        // entity. A missing extra counts as false and hides it.
        boolean showNew = getActivity().getIntent().getBooleanExtra("showNew",false);
        if (showNew){
            tvAddCarSpace.setVisibility(View.VISIBLE);
        }else {
            tvAddCarSpace.setVisibility(View.GONE);
        }
        entity = (CarportDetailEntity) getArguments().getSerializable("detailEntity");
        tvCommunity.setText(entity.getCommunityName());
        tvCarportName.setText(new SpanUtils().append("车位名称：")
                .append(entity.getParkingSpaceName()).setForegroundColor(Color.parseColor("#4E4E4E"))
                .create());

        // The pay label is red only when payment is due. onClick navigates only in that same case,
        // so the grey label does nothing when tapped.
        tvPay.setTextColor(entity.isNeedPay() ? Color.parseColor("#FE6F7F") : Color.parseColor("#999999"));

        // An empty or null end date shows the fallback text. The date is drawn in the same red as
        // the pay label when payment is due.
        tvExpireDate.setText(new SpanUtils().append("车位费到期时间：")
                .append(StringUtils.isEmpty(entity.getEndDate())?"无":entity.getEndDate()).setForegroundColor(entity.isNeedPay() ? Color.parseColor("#FE6F7F") : Color.parseColor("#4E4E4E"))
                .create());

        entity.getParkingSpaceType();
        int serviceStatus = entity.getServiceStatus();
        int managerType = entity.getManagerType();
        // Roles 1 and 2 take the owner branch and roles 3 and 4 the renter branch. Any other value
        // skips both, which leaves the status icon, lessor and lessee rows at their layout
        // defaults.
        switch (managerType){
            case 1://车位类型（0无车位权限 1产权人 2同住人 3业主租户 4租户子账号）
            case 2:
                tvCarportType.setText("业主自用");
                // A useStatus of 2 greys out the add-car and add-manager actions and stops them
                // reacting to taps. The serviceStatus checks further down can do the same again.
                if (entity.getUseStatus() == 2){
                    tvAddCar.setClickable(false);
                    tvAddManager.setClickable(false);
                    tvAddCar.setTextColor(Color.parseColor("#999999"));
                    tvAddManager.setTextColor(Color.parseColor("#999999"));
                }
                // When a lessee record exists, both owner roles see the lessee row and lease
                // period, but only role 1 also gets the extend and cancel actions. Without a
                // lessee record, only role 1 gets the authorization row.
                if (entity.getParkingSpaceLesseeVo()!=null){
                    if (managerType == 1) {
                        tvExtendLease.setVisibility(View.VISIBLE);
                        tvCancelRent.setVisibility(View.VISIBLE);
                    }
                    llLessee.setVisibility(View.VISIBLE);
                    tvLesseeName.setText(entity.getParkingSpaceLesseeVo().getLesseeName());
                    tvLeaseDate.setVisibility(View.VISIBLE);
                    // The lease period is shown as start-end and turns red when
                    // USCommUtil.isWithinTwoMonths returns true for the end date. The next line
                    // reuses that test to colour the extend action.
                    tvLeaseDate.setText(new SpanUtils().append("车位租赁时间：")
                            .append(entity.getParkingSpaceLesseeVo().getStartDate()+"-"+entity.getParkingSpaceLesseeVo().getEndDate())
                            .setForegroundColor(USCommUtil.isWithinTwoMonths(entity.getParkingSpaceLesseeVo().getEndDate())?Color.parseColor("#FE6F7F"):Color.parseColor("#4E4E4E"))
                            .create());
                    tvExtendLease.setTextColor(USCommUtil.isWithinTwoMonths(entity.getParkingSpaceLesseeVo().getEndDate())?Color.parseColor("#FE6F7F"):Color.parseColor("#999999"));

                    // The branches are tried top to bottom. Recall statuses "0", "1" and "3" are
                    // matched only together with rentStatus "2", while rentStatus "4", "5" and "1"
                    // are matched alone. A rentStatus of "2" with any other recall status sets no
                    // icon here.
                    if (entity.getParkingSpaceLesseeVo().getRecallStatus().equals("0")&&entity.getParkingSpaceLesseeVo().getRentStatus().equals("2")){
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_renting_icon);
                    }
                    else if (entity.getParkingSpaceLesseeVo().getRecallStatus().equals("1")&&entity.getParkingSpaceLesseeVo().getRentStatus().equals("2")){
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_cancel_confirm_icon);
                        tvCancelRent.setTextColor(Color.parseColor("#999999"));
                        tvCancelRent.setClickable(false);
                    }
                    else if (entity.getParkingSpaceLesseeVo().getRecallStatus().equals("3")&&entity.getParkingSpaceLesseeVo().getRentStatus().equals("2")){
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_renting_icon);
                        tvCause.setVisibility(View.VISIBLE);
                        tvCause.setText(entity.getParkingSpaceLesseeVo().getRejectReason());
                    }
                    else if (entity.getParkingSpaceLesseeVo().getRentStatus().equals("4")){
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_rent_delayed);
                        // The delay note names the stored car and is shown only when there is one.
                        // Without a stored car the icon appears with no explanation.
                        if (!TextUtils.isEmpty(entity.getStorageCar())){
                            tvCause.setVisibility(View.VISIBLE);
                            tvCause.setText(entity.getStorageCar() +"出库后，出租生效");
                        }

                    }
                    else if (entity.getParkingSpaceLesseeVo().getRentStatus().equals("5")){
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_rent_withdrawal_delayed);
                        tvCause.setVisibility(View.VISIBLE);
                        tvCause.setText("承租人的车辆在库，车辆出库后车位租赁关系自动结束");
                    }
                    else if (entity.getParkingSpaceLesseeVo().getRentStatus().equals("1")){
                        tvCancelRent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonDialog dialog = new CommonDialog.Builder(getContext())
                                        .setTitle("撤租确认")
                                        .setContent("租赁未生效，确认撤租吗")
                                        .setConfirmButton("确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The same recallApply call as in onClick, but on
                                                // success the status icon is hidden rather than
                                                // switched to the confirmation icon. Both refresh
                                                // events are posted.
                                                mPresenter.recallApply(entity.getParkingSpaceLesseeVo().getId(),entity.getParkingSpaceId(),entity.getCommunityId(),new CarportDetailPresenter.Callback() {
                                                    @Override
                                                    public void success() {
                                                        ToasCustUtils.showText("撤租成功",1);
                                                        ivStatus.setVisibility(View.GONE);
                                                        EventBus.getDefault().post("", "extra_carport_refresh_list");
                                                        EventBus.getDefault().post("", "extra_carport_refresh_detail");
                                                    }
                                                });
                                            }
                                        })
                                        .create();
                                dialog.show();
                            }
                        });
                    }
                }
                else {
                    if (managerType == 1){
                        llAuthorization.setVisibility(View.VISIBLE);
                    }
                }

                // These checks run after the lease branches, so for role 1 or 2 an arrears or
                // not-active icon replaces any lease icon set above. Both states grey out
                // authorization, add car and add manager and stop them reacting to taps.
                if (serviceStatus == 3){
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.carport_arrears_icon);
                    tvAuthorization.setTextColor(Color.parseColor("#999999"));
                    tvAuthorization.setClickable(false);
                    tvAddCar.setClickable(false);
                    tvAddManager.setClickable(false);
                    tvAddCar.setTextColor(Color.parseColor("#999999"));
                    tvAddManager.setTextColor(Color.parseColor("#999999"));
                }
                else if (serviceStatus == 1){
                     ivStatus.setVisibility(View.VISIBLE);
                     ivStatus.setImageResource(R.mipmap.carport_not_active_icon);
                    tvAuthorization.setTextColor(Color.parseColor("#999999"));
                    tvAuthorization.setClickable(false);
                    tvAddCar.setClickable(false);
                    tvAddManager.setClickable(false);
                    tvAddCar.setTextColor(Color.parseColor("#999999"));
                    tvAddManager.setTextColor(Color.parseColor("#999999"));
                }
                break;
            case 3:
            case 4:
                tvCarportType.setText("租用车位");
                // Renters see the lessor row built from the entity's contacts. Tapping it dials
                // contactsPhone through call().
                llLessor.setVisibility(View.VISIBLE);
                tvLessorName.setText(entity.getContacts());

                // Without a lessee record, a renter sees no lease period or status icon at all;
                // serviceStatus is only checked inside this if-else chain.
                if (entity.getParkingSpaceLesseeVo()!=null){
                    tvLeaseDate.setVisibility(View.VISIBLE);
                    tvLeaseDate.setText(new SpanUtils().append("车位租赁时间：")
                            .append(entity.getParkingSpaceLesseeVo().getStartDate()+"-"+entity.getParkingSpaceLesseeVo().getEndDate())
                            .setForegroundColor(USCommUtil.isWithinTwoMonths(entity.getParkingSpaceLesseeVo().getEndDate())?Color.parseColor("#FE6F7F"):Color.parseColor("#4E4E4E"))
                            .create());
                    // In this chain, rentStatus "3" is checked first, then a pending recall, and
                    // only then serviceStatus 3. So the arrears icon appears only when the lease
                    // is in neither of those two states. Only role 3 is offered deletion of the
                    // space.
                    if (entity.getParkingSpaceLesseeVo().getRentStatus().equals("3")){
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_expired_icon);
                        if(managerType == 3){
                            tvDeleteCarSpace.setVisibility(View.VISIBLE);
                        }
                        tvAddCar.setClickable(false);
                        tvAddManager.setClickable(false);
                        tvAddCar.setTextColor(Color.parseColor("#999999"));
                        tvAddManager.setTextColor(Color.parseColor("#999999"));
                    }
                    else if (entity.getParkingSpaceLesseeVo().getRecallStatus().equals("1")&&entity.getParkingSpaceLesseeVo().getRentStatus().equals("2")){
                        if(managerType == 3){
                            tvCancelRentConfirm.setVisibility(View.VISIBLE);
                        }
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_wait_confirm_icon);
                    }
                    else if (serviceStatus == 3){
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_arrears_icon);
                        if(managerType == 3){
                            tvDeleteCarSpace.setVisibility(View.VISIBLE);
                        }
                        tvAddCar.setClickable(false);
                        tvAddManager.setClickable(false);
                        tvAddCar.setTextColor(Color.parseColor("#999999"));
                        tvAddManager.setTextColor(Color.parseColor("#999999"));
                    }
                    else if (entity.getParkingSpaceLesseeVo().getRentStatus().equals("4")){
                        tvCause.setVisibility(View.VISIBLE);
                        tvCause.setText("出租人的车辆在库，车辆出库后出租车位生效");
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_lease_delay_icon);
                        tvAddCar.setClickable(false);
                        tvAddManager.setClickable(false);
                        tvAddCar.setTextColor(Color.parseColor("#999999"));
                        tvAddManager.setTextColor(Color.parseColor("#999999"));
                    }
                    else if (entity.getParkingSpaceLesseeVo().getRentStatus().equals("5")){
                        tvCause.setVisibility(View.VISIBLE);
                        // The note starts with the stored-car text as it is, so an empty
                        // storageCar leaves the note without a car name.
                        tvCause.setText(entity.getStorageCar()+"出库后，车位租赁关系自动结束");
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_cancel_delay_icon);
                    }
                    else if (entity.getParkingSpaceLesseeVo().getRentStatus().equals("1")){
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.carport_ineffective_icon);
                        tvAddCar.setClickable(false);
                        tvAddManager.setClickable(false);
                        tvAddCar.setTextColor(Color.parseColor("#999999"));
                        tvAddManager.setTextColor(Color.parseColor("#999999"));
                    }
                }

                break;
        }

        // A non-empty storageCar means a car is in the garage: its plate and entry time are shown
        // and the lock controls are enabled. Otherwise only the no-car placeholder is shown.
        if (!TextUtils.isEmpty(entity.getStorageCar())){
            tvEnterCar.setText(new SpanUtils().append("入库车辆：").append(entity.getStorageCar())
                    .setForegroundColor(Color.parseColor("#4E4E4E")).create());
            // Converts the storage time from full date-time format to month-day time for display.
            tvEnterTime.setText(new SpanUtils().append("入库时间：").append(USCommUtil.getFormatDate(entity.getStorageTime(),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm:ss"))
                    .setForegroundColor(Color.parseColor("#4E4E4E")).create());
            llEnterCar.setVisibility(View.VISIBLE);
            llNoneEnterCar.setVisibility(View.GONE);
            // The initial switch state is set before the change listener is attached, so showing
            // the current lock state sends no lock or unlock request.
            if (entity.getLockStatus()){
                switchLock.setCheckedImmediately(true);
                ivLock.setImageResource(R.mipmap.carport_lock_red);
            }
            else {
                switchLock.setCheckedImmediately(false);
                ivLock.setImageResource(R.mipmap.carport_unlock_green);
            }

            switchLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The icon is switched at once, before the request returns; a failed request puts
                    // the icon and switch back without sending another request.
                    if (isChecked){ //上锁
                        ivLock.setImageResource(R.mipmap.carport_lock_red);
                        // Locks the stored car for its community. On success only the list refresh
                        // event is posted, since this screen already shows the new state.
                        mPresenter.tempLock(entity.getStorageCar(), entity.getCommunityId(), new CarportDetailPresenter.Callback() {
                            @Override
                            public void success() {
                                ToasCustUtils.showText("车辆已锁",1);
                                EventBus.getDefault().post("", "extra_carport_refresh_list");
                            }

                            @Override
                            public void fail() {
                                ivLock.setImageResource(R.mipmap.carport_unlock_green);
                                switchLock.setCheckedImmediatelyNoEvent(false);
                            }
                        });
                    }else { //解锁
                        ivLock.setImageResource(R.mipmap.carport_unlock_green);
                        // Mirrors the lock path: it unlocks the stored car and, on failure, sets
                        // the switch back to checked without firing this listener again.
                        mPresenter.openLock(entity.getStorageCar(), entity.getCommunityId(), new CarportDetailPresenter.Callback() {
                            @Override
                            public void success() {
                                ToasCustUtils.showText("车辆已解锁",1);
                                EventBus.getDefault().post("", "extra_carport_refresh_list");
                            }

                            @Override
                            public void fail() {
                                ivLock.setImageResource(R.mipmap.carport_lock_red);
                                switchLock.setCheckedImmediatelyNoEvent(true);
                            }
                        });
                    }
                }
            });
        }
        else {
            llEnterCar.setVisibility(View.GONE);
            llNoneEnterCar.setVisibility(View.VISIBLE);
        }

        // The car title is grey when there are cars and darker when the list is null or empty;
        // deleteCarSuc switches it back to the darker colour once the list empties.
        if (entity.getCarList() != null && entity.getCarList().size() > 0) {
            tvCarTitle.setTextColor(getResources().getColor(R.color.gray_999999));
            carListAdapter = new CarportDetailCarListAdapter();
            carListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull  BaseQuickAdapter adapter, @NonNull  View view, int position) {
                    if (view.getId() == R.id.tvDelete) {
                        // The tapped row's item is read first, only to check whether that car is
                        // the one in storage.
                        CarportDetailEntity.CarList item = carListAdapter.getItem(position);

                        // 在库车辆不可删除
                        if (entity.getStorageCar() != null && entity.getStorageCar().contains(item.getPlateNumber())) {

                            return;
                        }
                        CommonDialog dialog = new CommonDialog.Builder(mContext)
                                .setTitle("确定删除吗")
                                .setConfirmButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String parkingSpaceId = entity.getParkingSpaceId();
                                        String communityId = entity.getCommunityId();
                                        // The item is read again by the position captured at tap
                                        // time. That same position is passed on so deleteCarSuc
                                        // can remove the matching entry from entity's car list.
                                        CarportDetailEntity.CarList item = carListAdapter.getItem(position);
                                        String carId = item.getCarId();
                                        String plateNumber = item.getPlateNumber();
                                        mPresenter.deleteCar(parkingSpaceId, communityId, carId, plateNumber, position);
                                    }
                                })
                                .create();
                        dialog.show();

                    }
                }
            });
            // The adapter receives the stored car text, which tvCarMore later reads back with
            // getStorageCar when opening the search screen.
            carListAdapter.setStorageCar(entity.getStorageCar());
            ArmsUtils.configRecyclerView(rvCar, new LinearLayoutManager(getContext()));
            rvCar.setAdapter(carListAdapter);
            showCarList();

        } else {
            tvCarTitle.setTextColor(getResources().getColor(R.color.app_gray4e));
        }

        // Roles 2 and 4 never see the manager section. For other roles the section stays visible,
        // but its list is filled only when managers exist.
        if (managerType != 2 && managerType != 4) {
            if (entity.getManagerList() != null && entity.getManagerList().size() > 0) {
                tvManagerTitle.setTextColor(getResources().getColor(R.color.gray_999999));

                managerListAdapter = new CarportDetailManagerListAdapter();
                managerListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull  BaseQuickAdapter adapter, @NonNull  View view, int position) {
                        if (view.getId() == R.id.tvDelete) {
                            CommonDialog dialog = new CommonDialog.Builder(getContext())
                                    .setContent("确定删除吗")
                                    .setConfirmButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Reads the manager by the position captured when the
                                            // delete button was tapped; deleteManagerSuc later
                                            // removes that same position from the adapter.
                                            CarportDetailEntity.ManagerList item = managerListAdapter.getItem(position);
                                            String id = item.getId();
                                            String parkingSpaceId = entity.getParkingSpaceId();
                                            String communityId = entity.getCommunityId();
                                            String username = item.getUsername();
                                            mPresenter.deleteMananger(id, parkingSpaceId, communityId, username, position);
                                        }
                                    })
                                    .create();
                            dialog.show();
                        }
                    }
                });
                ArmsUtils.configRecyclerView(rvManager, new LinearLayoutManager(getContext()));
                rvManager.setAdapter(managerListAdapter);
                managerListAdapter.setNewInstance(entity.getManagerList());

            } else {
                tvManagerTitle.setTextColor(getResources().getColor(R.color.app_gray4e));

            }


        } else {
            rlManager.setVisibility(View.GONE);
        }

    }

    /**
     * One handler serves every bound action and picks the branch by view id. The llLessee branch
     * reads the lessee record, whose row initData shows only when that record exists.
     */
    @OnClick({R2.id.llLessor,R2.id.llLessee, R2.id.tvAuthorization, R2.id.tvExtendLease, R2.id.tvCancelRent, R2.id.tvAddCar, R2.id.tvAddManager, R2.id.tvCancelRentConfirm, R2.id.ivLock, R2.id.tvCarMore, R2.id.tvDeleteCarSpace,R2.id.tvAddCarSpace,R2.id.tvPay})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llLessor) {
            call(entity.getContactsPhone());
        }
        else if (id == R.id.llLessee) {
            call(entity.getParkingSpaceLesseeVo().getLesseePhone());
        }
        else if (id == R.id.tvAuthorization) {
            ARouter.getInstance()
                    .build("/carport/rentauthorize")
                    .withString("parkingSpaceId", entity.getParkingSpaceId())
                    .withString("communityId", entity.getCommunityId())
                    .navigation();
        }
        else if (id == R.id.tvExtendLease) {
            // The end date must be three "/"-separated parts (year, month, day). Otherwise a toast
            // is shown and no picker opens.
            if (entity.getParkingSpaceLesseeVo() == null || TextUtils.isEmpty(entity.getParkingSpaceLesseeVo().getEndDate()) || entity.getParkingSpaceLesseeVo().getEndDate().split("/").length != 3) {
                ToasCustUtils.showText("无法获得到期日期",3);
                return;
            }
            String[] split = entity.getParkingSpaceLesseeVo().getEndDate().split("/");
            // The current lease end becomes the earliest selectable day, so a lease can only be
            // extended, up to the fixed end year, month and day set below.
            int fromYear = Integer.valueOf(split[0]);
            int fromMonth = Integer.valueOf(split[1]);
            int fromDay = Integer.valueOf(split[2]);

            int toYear = 2040;
            int toMonth = 12;
            int toDay = 31;
            DatePicker picker = new DatePicker(getActivity());
            picker.setUseWeight(true);
            picker.setRangeStart(fromYear, fromMonth, fromDay);
            picker.setRangeEnd(toYear, toMonth, toDay);
            picker.setTitleText("到期时间");
            picker.setLabelTextColor(Color.parseColor("#333333"));
            picker.setTextSize(17);
            picker.setLineSpaceMultiplier(3.0f);
            picker.setTopLineVisible(false);
            picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
            picker.setDividerColor(Color.parseColor("#dedede"));
            picker.setCancelTextColor(Color.parseColor("#999999"));//顶部取消按钮文字的颜色
            picker.setSubmitTextColor(Color.parseColor("#FD780F"));//顶部确定按钮文字的颜色
            picker.setTitleTextColor(Color.parseColor("#333333"));
            picker.setCancelTextSize(16);
            picker.setSubmitTextSize(16);
            picker.setTitleTextSize(18);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The stored start date has its slashes replaced with hyphens, so both dates
                    // sent to updateLease use the same year-month-day form as the picked end date.
                    // Only the detail refresh event is posted on success.
                    String startDate = entity.getParkingSpaceLesseeVo().getStartDate().replaceAll("/", "-");
                    String endDate = year + "-" + month + "-" + day;
                    mPresenter.updateLease(entity.getParkingSpaceLesseeVo().getId(), entity.getParkingSpaceId(), entity.getCommunityId(), startDate, endDate, new CarportDetailPresenter.Callback() {
                        @Override
                        public void success() {
                            ToasCustUtils.showText("延长租期成功",1);
                            EventBus.getDefault().post("", "extra_carport_refresh_detail");
                        }
                    });
                }
            });
            // Widening the picker window to match_parent lets the dialog span the full screen
            // width; this is set before show().
            WindowManager.LayoutParams lp = picker.getWindow().getAttributes();

            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            picker.getWindow().setAttributes(lp);
            picker.show();

        } else if (id == R.id.tvCancelRent) {
            CommonDialog dialog = new CommonDialog.Builder(getContext())
                    .setTitle("撤租申请")
                    .setContent("租户同意撤租后，车位租赁关系结束，您将重新拥有车位使用权限。")
                    .setConfirmButton("申请撤租", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the owner's recall request. On success the icon changes to the
                            // confirmation icon at once, and both list and detail refresh events
                            // are posted.
                            mPresenter.recallApply(entity.getParkingSpaceLesseeVo().getId(),entity.getParkingSpaceId(),entity.getCommunityId(),new CarportDetailPresenter.Callback() {
                                @Override
                                public void success() {
                                    ToasCustUtils.showText("撤租申请发送成功",1);
                                    ivStatus.setVisibility(View.VISIBLE);
                                    ivStatus.setImageResource(R.mipmap.carport_lease_confirmation);
                                    EventBus.getDefault().post("", "extra_carport_refresh_list");
                                    EventBus.getDefault().post("", "extra_carport_refresh_detail");
                                }
                            });
                        }
                    })
                    .create();
            dialog.show();
        } else if (id == R.id.tvCancelRentConfirm) {
            CommonDialog dialog = new CommonDialog.Builder(getContext())
                    .setTitle("撤租申请")
                    .setShowClose(true)
                    .setContent(entity.getCommunityName()+"车位"+ entity.getParkingSpaceName()+"的业主向您发起了撤销出租的申请，同意撤租后，您将失去该车位的使用权限。")
                    .setConfirmButton("同意撤租", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accepting sends true with an empty reason. The renter then loses the
                            // space, so the activity is closed after the list refresh event
                            // instead of reloading the detail.
                            mPresenter.recallResult(entity.getParkingSpaceId(), entity.getCommunityId(), true,"",new CarportDetailPresenter.Callback() {
                                @Override
                                public void success() {
                                    ToasCustUtils.showText("撤租成功",1);
                                    EventBus.getDefault().post("", "extra_carport_refresh_list");
                                    getActivity().finish();
                                }
                            });
                        }
                    })
                    .setCancelButton("拒绝撤租", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refusing opens a second dialog to collect the reason before anything
                            // is sent.
                            showRefuseDialog();
                        }
                    })
                    .create();
            dialog.show();
        } else if (id == R.id.tvAddCar) {
            ARouter.getInstance()
                    .build("/carport/bindcar")
                    .withBoolean("link", true)
                    .withBoolean("oneKeyLink",true)
                    .withString("communityId", entity.getCommunityId())
                    .withString("parkingSpaceId", entity.getParkingSpaceId())
                    .navigation();

        } else if (id == R.id.tvAddManager) {
            ARouter.getInstance()
                    .build("/carport/addmanager")
                    .withString("communityId", entity.getCommunityId())
                    .withString("parkingSpaceId", entity.getParkingSpaceId())
                    .navigation();

        } else if (id == R.id.ivLock) {
            // Tapping the lock icon toggles the switch, which triggers the same change listener
            // and so the same lock or unlock request.
            switchLock.performClick();

        } else if (id == R.id.tvCarMore) {
            // tvCarMore is made visible only in showCarList, which runs after carListAdapter is
            // created, so the adapter exists here. The search screen receives the full car list,
            // not the first three shown.
            ARouter.getInstance()
                    .build("/carport/searchcar")
                    .withSerializable("storageCar",carListAdapter.getStorageCar())
                    .withSerializable("parkingSpaceId",entity.getParkingSpaceId())
                    .withSerializable("communityId",entity.getCommunityId())
                    .withSerializable("carList",(Serializable) entity.getCarList())
                    .navigation();

        }
        else if (id == R.id.tvDeleteCarSpace) {//删除过期车位
            CommonDialog dialog = new CommonDialog.Builder(getContext())
                    .setContent("确定删除吗")
                    .setConfirmButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When there is no lessee record, an empty lessee id is sent. A
                            // successful delete closes the activity, because the space no longer
                            // exists for this user.
                            mPresenter.deleteExpiredSpace(entity.getParkingSpaceLesseeVo() == null ? "" : entity.getParkingSpaceLesseeVo().getId(), entity.getParkingSpaceId(), entity.getCommunityId(), new CarportDetailPresenter.Callback() {
                                @Override
                                public void success() {
                                    ToasCustUtils.showText("删除成功",1);
                                    EventBus.getDefault().post("", "extra_carport_refresh_list");
                                    getActivity().finish();
                                }
                            });
                        }
                    })
                    .create();
            dialog.show();
        }
        else if (id == R.id.tvAddCarSpace) {//添加车位
            // The carport entity and community picture come from the host activity's intent. A
            // missing carport entity sends nearRentSpace as false.
            CarportEntity carportEntity = (CarportEntity) getActivity().getIntent().getSerializableExtra("carportEntity");
            ARouter.getInstance()
                    .build("/carport/newparkingspace")
                    .withString("communityId", entity.getCommunityId())
                    .withString("communityName", entity.getCommunityName())
                    .withString("communityPic", getActivity().getIntent().getStringExtra("communityPic"))
                    .withBoolean("nearRentSpace", carportEntity!=null && carportEntity.isNearRentSpace())
                    .navigation();
        }
        else if (id == R.id.tvPay) {
            if(entity.isNeedPay()){
                ARouter.getInstance()
                        .build("/pay/pendinglist")
                        .navigation();
            }
        }
    }


    /**
     * The reason typed into the dialog is sent with a false recall result. After the list refresh
     * event the activity is closed, since the refusal ends this request flow.
     */
    void showRefuseDialog() {
        RefuseCancelRentDialog dialog = new RefuseCancelRentDialog.Builder(getContext())
                .setOnInputConifrmListener(new RefuseCancelRentDialog.onInputConifrmListener() {
                    @Override
                    public void onInputConfirm(String content) {
                        mPresenter.recallResult(entity.getParkingSpaceId(), entity.getCommunityId(), false,content,new CarportDetailPresenter.Callback() {
                            @Override
                            public void success() {
                                EventBus.getDefault().post("", "extra_carport_refresh_list");
                                ToasCustUtils.showText("拒绝成功",1);
                                getActivity().finish();
                            }
                        });
                    }
                })
                .create();
        dialog.show();
    }


    /**
     * 对carListAdapter设置数据，超过3个时只显示前3个并显示更多按钮，否则全部显示并隐藏更多按钮
     */
    void showCarList() {
        // For example, with five cars only the first three are shown and the more button appears;
        // with three or fewer, a copy of the whole list is shown. Because shown rows are always
        // the first entries of entity's car list, an adapter position equals an index in that
        // list.
        if (entity.getCarList().size() > 3) {
            List<CarportDetailEntity.CarList> carList = entity.getCarList().subList(0, 3);
            carListAdapter.setNewInstance(carList);
            tvCarMore.setVisibility(View.VISIBLE);
        } else {
            carListAdapter.setNewInstance(new ArrayList<>(entity.getCarList()));
            tvCarMore.setVisibility(View.GONE);

        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void deleteCarSuc(int position) {
        // Removes the car from the entity's own list and rebuilds the view from it. With five
        // cars, deleting position 1 leaves four, so three are still shown with the more button.
        entity.getCarList().remove(position);
        showCarList();
        rvCar.requestLayout();
        // Once the adapter is empty, the title goes back to the colour initData uses for a space
        // with no cars.
        if (carListAdapter.getItemCount() == 0) {
            tvCarTitle.setTextColor(getResources().getColor(R.color.app_gray4e));
        }
    }

    @Override
    public void deleteManagerSuc(int position) {
        // Unlike the car list, the manager row is removed directly from the adapter; nothing is
        // rebuilt from the entity.
        managerListAdapter.remove(position);
        rvManager.requestLayout();

        if (managerListAdapter.getItemCount() == 0) {
            tvManagerTitle.setTextColor(getResources().getColor(R.color.app_gray4e));
        }
    }

    @Override
    public void parkingSpaceDetailSuc(CarportDetailEntity carportDetailEntity) {

    }

    /**
     * 打开拨号界面
     * @param phoneNum 电话号码
     */
    private void call(String phoneNum){
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
        // without the user confirming it there.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
