/*
 * Shows one visitor invitation and lets the user cancel it. initData finds the views and takes the
 * invitation id from either a serialized entity extra or an id extra. It then asks the shared
 * GuestPresenter for the detail, and the presenter calls back detailSuc or the status-layout
 * methods. A successful cancel triggers a fresh detail load, so the screen always redraws from
 * server data rather than editing itself.
 */
package com.obvodor.app.guest.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.guest.mvp.contract.GuestDetailContract;
import com.obvodor.app.guest.mvp.model.entity.InviteDetailEntity;
import com.obvodor.app.guest.mvp.presenter.GuestPresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * Invitation detail ("/guest/detail"): opened with the new invite's "id" after generating, or
 * with the list row's "entity"; loads the detail by id and lets the inviter void a pending or
 * active invitation.
 */
public class GuestInvitationDetailActivity extends USBaseActivity implements GuestDetailContract.View {

    MultipleStatusView multipleStatusView;
    TextView tvState;
    TextView tvCommunity;
    TextView tvDate;
    TextView tvEstate;
    TextView tvPermission;
    TextView tvCancel;
    /**
     * Set once in initData and reused by retry, cancel and the reload after cancel; it stays null
     * if neither extra is present.
     */
    private String inviteId;

    /**
     * Left empty: this screen injects nothing and reaches its presenter through
     * GuestPresenter.INSTANCE.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.guest_activity_invitation_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("访客邀请");
        multipleStatusView = findViewById(R.id.multipleStatusView);
        tvState = findViewById(R.id.tvState);
        tvCommunity = findViewById(R.id.tvCommunity);
        tvDate = findViewById(R.id.tvDate);
        tvEstate = findViewById(R.id.tvEstate);
        tvPermission = findViewById(R.id.tvPermission);
        tvCancel = findViewById(R.id.tvCancel);
        InviteDetailEntity entity = (InviteDetailEntity) getIntent().getSerializableExtra("entity");
        // The entity extra wins when both are given; only its id is used, so both entry paths load
        // the detail the same way.
        inviteId = entity != null ? entity.getId() : (String) getIntent().getSerializableExtra("id");
        multipleStatusView.setRetryClick(v -> GuestPresenter.INSTANCE.detail(this, this, inviteId));
        tvCancel.setOnClickListener(v -> GuestPresenter.INSTANCE.cancel(this, this, inviteId));
        GuestPresenter.INSTANCE.detail(this, this, inviteId);
    }

    @Override
    public void detailSuc(InviteDetailEntity entity) {
        if (entity == null) {
            showEmptyLayout();
            return;
        }
        showContentLayout();
        tvCommunity.setText(entity.getCommunityName());
        tvDate.setText(entity.getVisitDate());
        tvEstate.setText(entity.estateToString("  "));
        tvPermission.setText(entity.getPermissionString());
        String[] states = {"", "待生效", "已生效", "已失效", "已使用", "已作废"};
        int status = entity.getStatus();
        // status indexes the array directly, so it must lie between 0 and 5; status 0 shows an
        // empty label.
        tvState.setText(states[status]);
        // Only status 0, 1 or 2 keeps the cancel button; for example, status 3 hides it.
        tvCancel.setVisibility(status <= 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void cancelSuc() {
        // Reloading rather than patching the view makes the label and the cancel button follow the
        // state the server now reports.
        GuestPresenter.INSTANCE.detail(this, this, inviteId);
    }

    @Override
    public void showContentLayout() {
        // The null check makes status-layout calls that arrive before initData has found the view
        // do nothing.
        if (null != multipleStatusView) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (null != multipleStatusView) {
            multipleStatusView.showEmptyLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        if (null != multipleStatusView) {
            multipleStatusView.showErrorLayout();
        }
    }
}
