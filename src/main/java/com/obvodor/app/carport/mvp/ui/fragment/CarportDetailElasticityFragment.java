/*
 * Shows the detail page for one elastic parking space, using the CarportDetailEntity passed in the
 * fragment arguments. From that page the user can lock or unlock a stored car, change the bound
 * car, delete an expired space, open payment, add a space and remove managers. initData reads the
 * entity once and sets every view from it, so the bound view fields must already be set when it
 * runs. User actions reach the presenter or an ARouter route through onClick, the lock switch
 * listener or the manager list listener. Results come back through Callback objects or through
 * deleteManagerSuc, and a successful lock, unlock or space delete posts a refresh-list event on
 * EventBus.
 */
package com.obvodor.app.carport.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.carport.di.component.DaggerCarportDetailComponent;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportEntity;
import com.obvodor.app.carport.mvp.presenter.CarportDetailPresenter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportDetailManagerListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kyleduo.switchbutton.SwitchButton;

import org.simple.eventbus.EventBus;

/**
 * mPresenter is filled in during setupFragmentComponent by the members injector, which sets it on
 * the base fragment.
 */
public class CarportDetailElasticityFragment extends USBaseFragment<CarportDetailPresenter> implements CarportDetailContract.View {

    /**
     * The binding class writes these view fields and sets them back to null in unbind, which is
     * why they are package-private and not private.
     */
    TextView tvAddCarSpace;
    TextView tvCommunity;
    TextView tvCarportName;
    TextView tvCarportType;
    TextView tvExpireDate;
    TextView tvPay;
    TextView tvDeleteCarSpace;
    TextView tvChangeCar;
    ImageView ivLock;
    SwitchButton switchLock;
    TextView tvEnterTime;
    View llEnterCar;
    View llNoneEnterCar;
    TextView tvAddManager;
    TextView tvManagerTitle;
    ImageView ivStatus;
    View rlManager;
    RecyclerView rvManager;

    /**
     * Set in initData from the arguments and read by every click handler afterwards, so a click
     * handler running before initData would find it null.
     */
    CarportDetailEntity entity;
    /**
     * Created only when managerType is not 2 or 4 and the manager list is non-empty;
     * deleteManagerSuc uses it without a null check.
     */
    CarportDetailManagerListAdapter managerListAdapter;

    /**
     * The entity is stored as a Serializable under "detailEntity", and initData reads it back with
     * that same key, so the two places must change together.
     */
    public static CarportDetailElasticityFragment newInstance(CarportDetailEntity entity) {
        CarportDetailElasticityFragment fragment = new CarportDetailElasticityFragment();
        Bundle args = new Bundle();
        args.putSerializable("detailEntity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects, which is what
        // sets mPresenter.
        DaggerCarportDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.carport_layout_detail_elasticity, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read from the host activity's intent, not from the fragment arguments; when the extra is
        // absent the add-space button stays hidden.
        boolean showNew = getActivity().getIntent().getBooleanExtra("showNew", false);
        tvAddCarSpace.setVisibility(showNew ? View.VISIBLE : View.GONE);
        // Reads back the entity stored by newInstance; all code below assumes it is non-null.
        entity = (CarportDetailEntity) getArguments().getSerializable("detailEntity");
        tvCommunity.setText(entity.getCommunityName());
        // SpanUtils applies setForegroundColor to the span appended just before it, so only the
        // space name turns gray and the label keeps the default color.
        SpannableStringBuilder title = new SpanUtils()
                .append("授权车辆：")
                .append(entity.getParkingSpaceName())
                .setForegroundColor(Color.parseColor("#4E4E4E"))
                .create();
        tvCarportName.setText(title);
        int managerType = entity.getManagerType();
        // An empty end date shows "无". The date, but not its label, turns red when payment is due
        // and gray otherwise.
        SpannableStringBuilder time = new SpanUtils()
                .append("车位费到期时间：")
                .append(StringUtils.isEmpty(entity.getEndDate()) ? "无" : entity.getEndDate())
                .setForegroundColor(entity.isNeedPay() ? Color.parseColor("#FE6F7F") : Color.parseColor("#4E4E4E"))
                .create();
        tvExpireDate.setText(time);
        // Uses the same needPay test that onClick checks before opening the payment list, so the
        // red color marks the case where a tap does something.
        tvPay.setTextColor(entity.isNeedPay() ? Color.parseColor("#FE6F7F") : Color.parseColor("#999999"));
        // A non-empty storageCar means a car is in the space; only then are the lock icon, the
        // switch and the entry time shown.
        if (!TextUtils.isEmpty(entity.getStorageCar())) {
            llEnterCar.setVisibility(View.VISIBLE);
            SpannableStringBuilder timeEnter = new SpanUtils()
                    .append("入库时间：")
                    .append(USCommUtil.getFormatDate(entity.getStorageTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"))
                    .setForegroundColor(Color.parseColor("#4E4E4E"))
                    .create();
            tvEnterTime.setText(timeEnter);
            // The starting state is set before the listener below is attached, so showing the
            // current lock state sends no lock or unlock request.
            if (entity.getLockStatus()) {
                ivLock.setImageResource(R.mipmap.carport_lock_red);
                switchLock.setCheckedImmediately(true);
            } else {
                ivLock.setImageResource(R.mipmap.carport_unlock_green);
                switchLock.setCheckedImmediately(false);
            }
            // The icon changes at once, before the server replies; a failed request puts the icon
            // and switch back without sending another request.
            switchLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked calls tempLock and unchecked calls openLock; both send the stored
                    // car and the community id.
                    if (isChecked) {
                        ivLock.setImageResource(R.mipmap.carport_lock_red);
                        mPresenter.tempLock(entity.getStorageCar(), entity.getCommunityId(), new CarportDetailPresenter.Callback() {
                            @Override
                            public void success() {
                                // The refresh event carries an empty string, and subscribers pick
                                // it up by the tag "extra_carport_refresh_list".
                                ToasCustUtils.showText("车辆已锁", 1);
                                //刷新列表
                                EventBus.getDefault().post("", "extra_carport_refresh_list");
                            }

                            @Override
                            public void fail() {
                                ivLock.setImageResource(R.mipmap.carport_unlock_green);
                                switchLock.setCheckedImmediatelyNoEvent(false);
                            }
                        });
                    } else {
                        ivLock.setImageResource(R.mipmap.carport_unlock_green);
                        mPresenter.openLock(entity.getStorageCar(), entity.getCommunityId(), new CarportDetailPresenter.Callback() {
                            @Override
                            public void success() {
                                ToasCustUtils.showText("车辆已解锁", 1);
                                //刷新列表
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
        } else {
            // With no car in the space, the lock row is hidden and the placeholder row is shown
            // instead.
            llEnterCar.setVisibility(View.GONE);
            llNoneEnterCar.setVisibility(View.VISIBLE);
        }
        // The type label is a fixed text and is not read from the entity.
        tvCarportType.setText("弹性车位");
        // In the expired case ivStatus keeps the image set in the layout, and only managerType 1
        // gets the delete button.
        if (entity.getServiceStatus() == 3) {
            //已过期
            ivStatus.setVisibility(View.VISIBLE);
            if (managerType == 1) {
                tvDeleteCarSpace.setVisibility(View.VISIBLE);
            } else {
                tvDeleteCarSpace.setVisibility(View.GONE);
            }
            // Disabling works because the binding class has already called setOnClickListener,
            // which marks the view clickable; calling setOnClickListener again later would make
            // the button tappable again.
            tvAddManager.setClickable(false);
            tvAddManager.setTextColor(Color.parseColor("#999999"));
        } else if (entity.getServiceStatus() == 1) {
            //未生效
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.carport_not_active_icon);
            tvAddManager.setClickable(false);
            tvAddManager.setTextColor(Color.parseColor("#999999"));
        }
        // onClick checks this same condition again, so the button stays inert even if it is made
        // visible some other way.
        if (entity.isUpdateAppElastic() && entity.getServiceStatus() == 2) {
            tvChangeCar.setVisibility(View.VISIBLE);
        } else {
            tvChangeCar.setVisibility(View.GONE);
        }

        // For managerType 2 or 4 the whole manager section is hidden and managerListAdapter stays
        // null.
        if (managerType == 2 || managerType == 4) {
            rlManager.setVisibility(View.GONE);
        } else {
            if (entity.getManagerList() != null && entity.getManagerList().size() > 0) {
                // The title is gray while managers are listed and app_gray4e when there are none;
                // deleteManagerSuc switches it back when the last row is removed.
                tvManagerTitle.setTextColor(getResources().getColor(R.color.gray_999999));
                managerListAdapter = new CarportDetailManagerListAdapter();
                managerListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // Only taps on a row's tvDelete child are handled; other child clicks are
                        // ignored.
                        if (view.getId() == R.id.tvDelete) {
                            CommonDialog dialog = new CommonDialog.Builder(getContext())
                                    .setContent("确定删除吗")
                                    .setConfirmButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The row is read when the user confirms. The position
                                            // is also sent to the presenter so that
                                            // deleteManagerSuc can remove the same row.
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
                // Gives the entity's manager list to the adapter as its data; later removals go
                // through the adapter.
                managerListAdapter.setNewInstance(entity.getManagerList());
            } else {
                tvManagerTitle.setTextColor(getResources().getColor(R.color.app_gray4e));
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The binding class calls this for six views through a debouncing listener, and the switch
     * picks the action by view id.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddManager:
                ARouter.getInstance().build("/carport/addmanager")
                        .withString("communityId", entity.getCommunityId())
                        .withString("parkingSpaceId", entity.getParkingSpaceId())
                        .withBoolean("isElasticity", true)
                        .navigation();
                break;
            case R.id.ivLock:
                // A tap on the lock icon is forwarded to the switch, so the icon goes through the
                // same checked-change listener as the switch.
                switchLock.performClick();
                break;
            case R.id.tvChangeCar:
                // When a car is in the space, changing the car is refused with a toast, and the
                // bind-car page is not opened.
                if (entity.isUpdateAppElastic() && entity.getServiceStatus() == 2) {
                    if (!TextUtils.isEmpty(entity.getStorageCar())) {
                        ToasCustUtils.showText("车辆在库,不可更换车辆", 2);
                        return;
                    }
                    ARouter.getInstance().build("/carport/bindcar")
                            .withBoolean("link", true)
                            .withBoolean("oneKeyLink", true)
                            .withBoolean("changeCar", true)
                            .withString("communityId", entity.getCommunityId())
                            .withString("parkingSpaceId", entity.getParkingSpaceId())
                            .navigation();
                }
                break;
            case R.id.tvDeleteCarSpace:
                // If getParkingSpaceLesseeVo is null, an empty lessee id is sent. On success the
                // code posts the refresh event and then closes the host activity.
                CommonDialog dialog = new CommonDialog.Builder(getContext())
                        .setContent("确定删除吗")
                        .setConfirmButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //删除过期车位
                                mPresenter.deleteExpiredSpace(entity.getParkingSpaceLesseeVo() == null ? "" : entity.getParkingSpaceLesseeVo().getId(),
                                        entity.getParkingSpaceId(),
                                        entity.getCommunityId(),
                                        new CarportDetailPresenter.Callback() {
                                            @Override
                                            public void success() {
                                                ToasCustUtils.showText("删除成功", 1);
                                                EventBus.getDefault().post("", "extra_carport_refresh_list");
                                                // Finishing the activity after posting the event
                                                // lets the list that receives it show the space as
                                                // removed.
                                                getActivity().finish();
                                            }
                                        });
                            }
                        })
                        .create();
                dialog.show();
                break;
            case R.id.tvPay:
                // Without a pending payment the tap does nothing.
                if (entity.isNeedPay()) {
                    //跳转待办缴费列表
                    ARouter.getInstance().build("/pay/pendinglist").navigation();
                }
                break;
            // Reads communityPic and carportEntity from the host activity's intent; the cast and
            // the isNearRentSpace call assume carportEntity is present.
            case R.id.tvAddCarSpace:
                //跳转新增车位
                ARouter.getInstance().build("/carport/newparkingspace")
                        .withString("communityId", entity.getCommunityId())
                        .withString("communityName", entity.getCommunityName())
                        .withString("communityPic", getActivity().getIntent().getStringExtra("communityPic"))
                        .withBoolean("nearRentSpace", ((CarportEntity) getActivity().getIntent().getSerializableExtra("carportEntity")).isNearRentSpace())
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * This fragment takes no action on a detail reload or a car deletion; both callbacks are left
     * empty.
     */
    @Override
    public void parkingSpaceDetailSuc(CarportDetailEntity data) {

    }

    @Override
    public void deleteCarSuc(int position) {

    }

    @Override
    public void deleteManagerSuc(int position) {
        // Removes the row given by the presenter, then asks the list to lay out again. When the
        // list becomes empty, the title switches to the empty-list color while the section stays
        // visible.
        managerListAdapter.remove(position);
        rvManager.requestLayout();
        if (managerListAdapter.getItemCount() == 0) {
            tvManagerTitle.setTextColor(getResources().getColor(R.color.app_gray4e));
        }
    }
}
