/*
 * Shows a pending or rejected carport application from the CarportEntity passed to newInstance and
 * lets the user act on it. initData reads the arguments, picks the panel from the audit status and
 * wires three buttons. Withdraw and delete both call the presenter's auditRecallApply and differ
 * only in the delete flag. Resubmit opens the application editor for the same apply id.
 * auditRecallApplySuc, the view callback for a successful request, asks the carport list to reload
 * and closes the page.
 */
package com.obvodor.app.carport.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.di.component.DaggerCarportDetailAuditComponent;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.model.entity.CarportEntity;
import com.obvodor.app.carport.mvp.presenter.CarportDetailAuditPresenter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/**
 * Detail page of a carport application that is not approved yet: under review (status "2") it
 * can be withdrawn; rejected (status "3", as the list reads it) it shows the reason and can be
 * edited again or deleted.
 */
public class CarportDetailAuditFragment extends USBaseFragment<CarportDetailAuditPresenter> implements CarportDetailContract.AuditView {

    /**
     * Both are set from the arguments in initData and are null before it runs.
     */
    CarportEntity entity;
    String communityPic;

    /**
     * The fragment must be created here: initData reads the "entity" and "communityPic" keys from
     * these arguments.
     */
    public static CarportDetailAuditFragment newInstance(CarportEntity entity, String communityPic) {
        CarportDetailAuditFragment fragment = new CarportDetailAuditFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putString("communityPic", communityPic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCarportDetailAuditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.carport_layout_detail_audit, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; getArguments() returns null for a fragment built
        // any other way.
        entity = (CarportEntity) getArguments().getSerializable("entity");
        communityPic = getArguments().getString("communityPic");
        // Relies on the layout returned by initView already being in place, since every view below
        // is looked up through getView().
        View view = getView();
        ((TextView) view.findViewById(R.id.tvCommunity)).setText(entity.getCommunityName());
        ((TextView) view.findViewById(R.id.tvCarportName)).setText(entity.getParkingSpaceName());
        ImageView ivStatus = view.findViewById(R.id.ivStatus);
        // Only "3" counts as rejected; "2", null or any other value shows the under-review icon
        // and panel.
        boolean rejected = "3".equals(entity.getAuditStatus());
        ivStatus.setImageResource(rejected ? R.mipmap.carport_audit_failed : R.mipmap.carport_auditing_icon);
        view.findViewById(R.id.llAuditing).setVisibility(rejected ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.llAuditFail).setVisibility(rejected ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tvCause)).setText(entity.getRejectReason());
        // Parsed once and captured by both click handlers: "2" gives 2, and a null or empty status
        // gives 0.
        int auditStatus = TextUtils.isEmpty(entity.getAuditStatus()) ? 0 : Integer.parseInt(entity.getAuditStatus());
        // Withdraw passes false as the delete flag; the delete button below sends the same request
        // with true.
        view.findViewById(R.id.btnCancelAudit).setOnClickListener(v ->
                mPresenter.auditRecallApply(entity.getSpaceApplyId(), false, auditStatus, entity.getCommunityId()));
        view.findViewById(R.id.btnDelete).setOnClickListener(v ->
                mPresenter.auditRecallApply(entity.getSpaceApplyId(), true, auditStatus, entity.getCommunityId()));
        view.findViewById(R.id.btnResubmit).setOnClickListener(v -> {
            // Opens the new-carport route with type 1 and carries this application's id, its
            // community id, name and picture, then closes this page.
            ARouter.getInstance().build("/carport/newparkingspace")
                    .withString("communityId", entity.getCommunityId())
                    .withString("communityName", entity.getCommunityName())
                    .withString("communityPic", communityPic)
                    .withInt("type", 1)
                    .withString("id", entity.getSpaceApplyId())
                    .navigation(getActivity());
            killMyself();
        });
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void auditRecallApplySuc() {
        ToasCustUtils.showText("操作成功", 1);
        // Posts an empty string under the "extra_carport_refresh_list" tag; the subscribers
        // registered for that tag are what reload the list.
        EventBus.getDefault().post("", "extra_carport_refresh_list");
        killMyself();
    }
}
