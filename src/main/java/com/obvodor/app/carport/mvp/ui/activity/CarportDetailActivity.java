/*
 * Shows the detail of one parking space. initView reads the carport entity, the community picture
 * and the verification flag from the intent. initData then asks the presenter for details or, for
 * an unverified space, shows the audit fragment. When the presenter answers through
 * parkingSpaceDetailSuc, the activity picks a fixed, business or elasticity fragment by parking
 * space type, sets up the top-right button for fixed spaces, and posts the car list on the event
 * bus. A tap on the error view or an extra_carport_refresh_detail event reloads the data through
 * getData.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.CustomDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.carport.di.component.DaggerCarportDetailComponent;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportEntity;
import com.obvodor.app.carport.mvp.presenter.CarportDetailPresenter;
import com.obvodor.app.carport.mvp.ui.fragment.CarportDetailAuditFragment;
import com.obvodor.app.carport.mvp.ui.fragment.CarportDetailBusinessFragment;
import com.obvodor.app.carport.mvp.ui.fragment.CarportDetailElasticityFragment;
import com.obvodor.app.carport.mvp.ui.fragment.CarportDetailFixedFragment;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 车位详情
 */
public class CarportDetailActivity extends USBaseActivity<CarportDetailPresenter> implements CarportDetailContract.View {
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Set only from the intent in initView. If the extra is missing it stays null and getData
     * sends no request.
     */
    private CarportEntity carportEntity;
    private boolean isVerified;
    private String communityPic;
    private boolean showNew;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCarportDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        carportEntity = (CarportEntity) getIntent().getSerializableExtra("carportEntity");
        communityPic = getIntent().getStringExtra("communityPic");
        // A missing extra defaults to true, so a caller that passes nothing gets the network
        // detail path, not the audit page.
        isVerified = getIntent().getBooleanExtra("isVerified", true);
        return R.layout.carport_activity_carport_manager_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("车位详情");
        // 未认证的车位显示审核页
        if (isVerified) {
            getData();
        } else {
            // Unverified spaces get no detail request. commitAllowingStateLoss keeps the commit
            // from throwing if the activity state has already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, CarportDetailAuditFragment.newInstance(carportEntity, communityPic)).commitAllowingStateLoss();
        }
        // Runs in both branches. Tapping the error view calls getData, which switches back to the
        // content layout before requesting again.
        setMultipleStatusView();
    }

    /**
     * 该功能已停用，请联系物业
     */
    private void stopUsing(boolean status) {
        // Only a false status shows the dialog. The caller still goes on to load the detail
        // fragment, so the dialog covers a loaded page until confirm closes the activity.
        if (!status) {
            CustomDialog customDialog = new CustomDialog(this, R.layout.app_dialog_common,
                    new int[]{R.id.tvTitle, R.id.tvContent, R.id.llInput, R.id.tvTips, R.id.tvCancel, R.id.tvConfirm},
                    -1, false, true, Gravity.CENTER, false, false);
            customDialog.safetyShowDialog();

            TextView tvTitle = customDialog.findViewById(R.id.tvTitle);
            TextView tvContent = customDialog.findViewById(R.id.tvContent);
            LinearLayout llInput = customDialog.findViewById(R.id.llInput);
            TextView tvTips = customDialog.findViewById(R.id.tvTips);
            TextView tvCancel = customDialog.findViewById(R.id.tvCancel);
            TextView tvConfirm = customDialog.findViewById(R.id.tvConfirm);
            View line = customDialog.findViewById(R.id.line);

            // Title, input, tips, cancel button and divider are hidden, which leaves only the
            // message and the confirm button.
            tvTitle.setVisibility(View.GONE);
            llInput.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tvContent.setText("该功能已停用，请联系物业");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are given in dp and converted to pixels: 13 dp on each side, 41 dp on top
            // and 28 dp at the bottom.
            layoutParams.setMargins(ConvertUtils.dp2px(13), ConvertUtils.dp2px(41), ConvertUtils.dp2px(13), ConvertUtils.dp2px(28));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            tvContent.setLayoutParams(layoutParams);
            tvContent.setTextColor(getResources().getColor(R.color.app_gray33));
            tvContent.setTextSize(16);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm finishes the whole activity, not only the dialog.
                    killMyself();
                }
            });
            customDialog.show();

        }

    }

    private void getData() {
        showContentLayout(); // leaves the error view of a failed load
        // With no presenter or no entity nothing is requested, and the screen simply stays on the
        // content layout.
        if (mPresenter != null && carportEntity != null) {
            mPresenter.parkingSpaceDetail(carportEntity.getParkingSpaceId(), carportEntity.getCommunityId(), carportEntity.getParkingSpaceType());
        }
    }

    private void setMultipleStatusView() {
        multipleStatusView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    /**
     * The null check lets presenter callbacks arrive after unbind has cleared the view fields
     * without crashing.
     */
    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    /**
     * A null entity is ignored completely: no dialog, no fragment swap and no event.
     */
    @Override
    public void parkingSpaceDetailSuc(CarportDetailEntity carportDetailEntity) {
        if (carportDetailEntity != null) {
            //该功能已停用，请联系物业
            stopUsing(carportDetailEntity.isStatus());
            int parkingSpaceType = carportDetailEntity.getParkingSpaceType();
            int managerType = carportDetailEntity.getManagerType();
            // Type 1 gets its fragment for any manager type. Types 2 and 3 get theirs only for
            // manager type 1 or 2, and any other combination leaves the container as it was.
            if (parkingSpaceType == 1) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, CarportDetailFixedFragment.newInstance(carportDetailEntity)).commitAllowingStateLoss();
                // The right button offers either viewing the existing rental or publishing one,
                // chosen by whether rentRecordId is empty.
                if (managerType == 1 || managerType == 2) {
                    // StringUtils.isEmpty counts both null and "" as empty, so either case leads
                    // to the release link.
                    if (!StringUtils.isEmpty(carportDetailEntity.getRentRecordId())) {
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("查看发布");
                        tvRight.setTextColor(Color.parseColor("#4e4e4e"));
                        // The URL is built when the button is tapped, so it carries the user name
                        // and token current at that moment.
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 跳h5 拼接链接 details/出租记录id/小区id/user/token
                                WebManager.INSTANCE.toWebViewNoTitle(Api.PARK_RENT_URL + "details/" + carportDetailEntity.getRentRecordId() + "/" + carportDetailEntity.getCommunityId() + "/" + LoginInfoManager.INSTANCE.getUserName() + "/" + LoginInfoManager.INSTANCE.getToken());
                            }
                        });
                    } else {
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("发布出租");
                        tvRight.setTextColor(Color.parseColor("#4e4e4e"));
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same layout as the details link, but it starts with "release/"
                                // and uses the parking space id where the details link uses the
                                // rent record id.
                                WebManager.INSTANCE.toWebViewNoTitle(Api.PARK_RENT_URL + "release/" + carportDetailEntity.getParkingSpaceId() + "/" + carportDetailEntity.getCommunityId() + "/" + LoginInfoManager.INSTANCE.getUserName() + "/" + LoginInfoManager.INSTANCE.getToken());
                            }
                        });
                    }
                }

            } else if (parkingSpaceType == 2) {
                if (managerType == 1 || managerType == 2) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, CarportDetailBusinessFragment.newInstance(carportDetailEntity)).commitAllowingStateLoss();
                }


            } else if (parkingSpaceType == 3) {
                if (managerType == 1 || managerType == 2) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, CarportDetailElasticityFragment.newInstance(carportDetailEntity)).commitAllowingStateLoss();
                }
            }
            // Posted after every non-null result, whatever the type, so subscribers on this tag
            // get the car list even when no fragment was replaced.
            EventBus.getDefault().post(carportDetailEntity.getCarList(), "extra_carport_refresh_search_list");

        }
    }

    /**
     * EventBus calls this on the main thread for posts with this tag. The string payload is
     * ignored and the detail is fetched again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_carport_refresh_detail")
    private void refreshData(String tag) {
        getData();
    }

    /**
     * Left empty because this screen does not react to these contract callbacks.
     */
    @Override
    public void deleteCarSuc(int position) {

    }

    @Override
    public void deleteManagerSuc(int position) {

    }
}
