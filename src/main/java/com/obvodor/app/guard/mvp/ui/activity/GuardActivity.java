/*
 * Shows the signed-in user's identity-verification state, the door access points the user's face
 * has been sent to, and buttons that route to the certification screens. Each onResume asks the
 * presenter for the user's verification record. getUserVerifySuc then switches between the
 * verified and unverified panels, stores the record, its id and its status, and, for any non-null
 * record, asks the presenter for the passing-guard list. That list arrives in
 * getGuardPassingListSuc. The refresh button's listener reads the values stored by the latest
 * verification result, so where it navigates changes as results arrive.
 */
package com.obvodor.app.guard.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.guard.di.component.DaggerGuardComponent;
import com.obvodor.app.guard.mvp.contract.GuardContract;
import com.obvodor.app.guard.mvp.model.entity.GuardCurrentEntity;
import com.obvodor.app.guard.mvp.model.entity.GuardPassingEntity;
import com.obvodor.app.guard.mvp.presenter.GuardPresenter;
import com.obvodor.app.guard.mvp.ui.adapter.GuardAdapter;
import com.obvodor.app.guard.mvp.ui.adapter.PassingGuardAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class GuardActivity extends USBaseActivity<GuardPresenter> implements GuardContract.View {
    TextView tvTips;
    QMUIRoundButton tvRefreshCer;
    ImageView ivCer;
    RecyclerView rvGuard;
    LinearLayout tvNoGuard;
    ImageView ivHeader;
    LinearLayout llYesCer;
    LinearLayout llNoCer;
    LinearLayout llGuard;
    TextView tvGoCer;
    TextView tvGuardTip;
    RecyclerView rvPassingGuard;
    LinearLayout llPassingGuard;
    LinearLayout llEmpty;
    private GuardAdapter guardAdapter;
    private PassingGuardAdapter passingGuardAdapter;
    /**
     * Id, full record and status code from the latest getUserVerifySuc. Until one arrives they are
     * null and 0, so a click on the refresh button takes the detail route with a null id.
     */
    private String realNameId;
    private RealNameAutnentication realNameAutnentication;
    private int status;

    /**
     * Builds the Dagger component for this screen from the app component, with this activity as
     * the contract view, then injects the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGuardComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.guard_activity_guard;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("智能门禁");
        // Adapters are attached once here; later results only replace their data through
        // setNewInstance.
        initRecy();
        initPassingRecy();
        tvRefreshCer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 opens the face screen and passes the whole stored record. Any other
                // status, including the default 0, opens the detail screen with only the record
                // id. Both routes pass the current user name as phone, isSef true and jump type 2.
                if (status == 1) {
                    ARouter.getInstance()
                            .build("/certification/face")
                            .withSerializable("realName", realNameAutnentication)
                            .withBoolean("isSef", true)
                            .withString("phone", LoginInfoManager.INSTANCE.getUserName())
                            .withInt("certification_jump_type", 2)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/certification/detail")
                            .withString("realNameId", realNameId)
                            .withBoolean("isSef", true)
                            .withString("phone", LoginInfoManager.INSTANCE.getUserName())
                            .withInt("certification_jump_type", 2)
                            .navigation();
                }

            }
        });
        tvGoCer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the refresh button's detail route, this one passes no realNameId.
                ARouter.getInstance().build("/certification/detail")
                        .withBoolean("isSef", true)
                        .withString("phone", LoginInfoManager.INSTANCE.getUserName())
                        .withInt("certification_jump_type", 2)
                        .navigation();
            }
        });
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(rvGuard, new LinearLayoutManager(this));
        guardAdapter = new GuardAdapter();
        rvGuard.setAdapter(guardAdapter);
    }

    private void initPassingRecy() {
        passingGuardAdapter = new PassingGuardAdapter();
        ArmsUtils.configRecyclerView(rvPassingGuard, new LinearLayoutManager(this));
        rvPassingGuard.setAdapter(passingGuardAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Verification is requested again on every resume, so returning from the certification
        // screens redraws the panels. The null check skips the call when no presenter has been
        // set.
        if (mPresenter != null) {
            mPresenter.getUserVerify(this, this);
        }
    }

    @Override
    public void getGuardListSuc(GuardCurrentEntity entity) {
        // The tvNoGuard placeholder shows for a null entity, a null result or an empty list;
        // otherwise the list replaces the adapter's data.
        if (entity != null && entity.getResult() != null && entity.getResult().size() > 0) {
            tvNoGuard.setVisibility(View.GONE);
            guardAdapter.setNewInstance(entity.getResult());
        } else {
            tvNoGuard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getGuardPassingListSuc(GuardPassingEntity entity) {
        // A missing or empty result hides the passing section and shows llEmpty. A non-empty
        // result shows the section and replaces the outer adapter's data, one row per community.
        if (entity != null && entity.getResult() != null && entity.getResult().size() > 0) {
            llPassingGuard.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            passingGuardAdapter.setNewInstance(entity.getResult());
        } else {
            llPassingGuard.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUserVerifySuc(RealNameAutnentication realNameAutnentication) {
        // The record is stored before the null check, so a null result also clears the record that
        // the refresh button passes on.
        this.realNameAutnentication = realNameAutnentication;
        if (realNameAutnentication != null) {
            // The passing list is requested for every non-null record, whatever its status. The
            // verified panel is shown and llGuard hidden before the status branches adjust them.
            mPresenter.getPassingGuardList(this, this);
            llYesCer.setVisibility(View.VISIBLE);
            llNoCer.setVisibility(View.GONE);
            llGuard.setVisibility(View.GONE);
            realNameId = realNameAutnentication.getId();
            USCommUtil.loadHeader(this, realNameAutnentication.getImgUrl(), ivHeader);
            // Status 1 shows the replace-photo button and the valid icon. Status 2 shows the
            // expired-ID tip with a re-certify button. Any other value falls back to the
            // unverified panel and the default header, overriding the header image loaded just
            // above.
            status = realNameAutnentication.getStatus();
            if (status == 1) {//实名认证成功
                tvRefreshCer.setText("更换人脸照片");
                tvRefreshCer.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.INVISIBLE);
                ivCer.setImageResource(R.mipmap.guard_effective_icon);
            } else if (status == 2) {//实名过期


                tvTips.setClickable(false);
                tvTips.setText("身份证有效期过期");
                tvTips.setTextColor(getResources().getColor(R.color.app_gray4e));
                tvRefreshCer.setVisibility(View.VISIBLE);
                tvRefreshCer.setText("重新认证");
                tvTips.setVisibility(View.VISIBLE);

                ivCer.setImageResource(R.mipmap.guard_invalid_icon);
            } else {
                llYesCer.setVisibility(View.GONE);
                llNoCer.setVisibility(View.VISIBLE);
                llGuard.setVisibility(View.GONE);
                ivCer.setImageResource(R.mipmap.guard_not_certified_icon);
                ivHeader.setImageResource(R.mipmap.mine_default_header);
            }
        } else {
            // With no record, the passing section is hidden too, because no passing list is
            // requested in this case.
            llPassingGuard.setVisibility(View.GONE);
            llYesCer.setVisibility(View.GONE);
            llNoCer.setVisibility(View.VISIBLE);
            llGuard.setVisibility(View.GONE);
            ivCer.setImageResource(R.mipmap.guard_not_certified_icon);
            ivHeader.setImageResource(R.mipmap.mine_default_header);
        }
    }
}
