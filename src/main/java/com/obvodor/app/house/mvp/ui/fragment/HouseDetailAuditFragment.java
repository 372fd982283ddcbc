/*
 * Shows a house application that is pending or was rejected, built from the list entry passed in
 * through newInstance. initData reads that entry back from the arguments, picks the reviewing or
 * rejected panel by audit status, and fills the room, community and face-access views. onClick,
 * wired by the view binding, lets the user delete the application, withdraw it through the
 * presenter, or reopen the add-house page to edit it. Withdrawing and resubmitting both close this
 * fragment afterwards, and the presenter's data callbacks do nothing here.
 */
package com.obvodor.app.house.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.house.di.component.DaggerHouseDetailComponent;
import com.obvodor.app.house.mvp.contract.HouseDetailContract;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoFamilyEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoOwnerEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoTenantEntity;
import com.obvodor.app.house.mvp.presenter.HouseDetailPresenter;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.simple.eventbus.EventBus;

public class HouseDetailAuditFragment extends USBaseFragment<HouseDetailPresenter> implements HouseDetailContract.View {

    TextView tvCommunity;
    TextView tvHouseNumber;
    View llAuditing;
    View llAuditFail;
    ImageView ivStatus;
    TextView tvCause;
    TextView tvExpireDate;
    ImageView tvFace;
    View ivFaceCommunity;
    QMUIRoundButton btnCancelAudit;
    QMUIRoundButton btnResubmit;

    /**
     * Both are restored from the arguments in initData, and both feed the add-house page opened by
     * the cancel and resubmit actions.
     */
    EstateListEntity.ResultBean.EstateListBean entity;
    String communityPic;
    /**
     * Packs all four values into the argument bundle so they survive fragment re-creation; only
     * entity and communityPic are read back in initData.
     */
    public static HouseDetailAuditFragment newInstance(EstateListEntity.ResultBean.EstateListBean entity, String communityId, String communityName, String communityPic) {
        HouseDetailAuditFragment fragment = new HouseDetailAuditFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putString("communityId", communityId);
        args.putString("communityName", communityName);
        args.putString("communityPic", communityPic);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the house-detail component with this fragment as the contract view and injects
        // it, which sets mPresenter through the members injector.
        DaggerHouseDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the parent container adds the returned view itself.
        return inflater.inflate(R.layout.house_layout_detail_audit, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Precondition: the fragment was created by newInstance; with no arguments getArguments()
        // returns null and this line throws.
        entity = (EstateListEntity.ResultBean.EstateListBean) getArguments().getSerializable("entity");
        communityPic = getArguments().getString("communityPic");

        // Both action buttons take the same two skin attributes, so they follow the current skin.
        SkinUtils.setTextAndBorderAndBackColorSkin(btnCancelAudit, R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_transparent);
        SkinUtils.setTextAndBorderAndBackColorSkin(btnResubmit, R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_transparent);

        // Any status other than 1, 2 or 4 shows neither panel nor the status icon here, leaving
        // them as the layout declares.
        if(1 == entity.getAuditStatus() || 2 == entity.getAuditStatus()) {
            // Status 1 or 2: still under review
            llAuditing.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.carport_auditing_icon);
            ivStatus.setVisibility(View.VISIBLE);
        } else if(4 == entity.getAuditStatus()) {
            // Status 4: rejected, show the reason
            llAuditFail.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.carport_audit_failed);
            ivStatus.setVisibility(View.VISIBLE);
            tvCause.setVisibility(View.VISIBLE);
            tvCause.setText(entity.getRejectReason());
        }
        // SpanUtils colors only the span appended last, so the label keeps its default color and
        // the address turns #4E4E4E. Floor and room are joined with no separator: building 3, unit
        // 2, floor 5, room 01 gives 3, fixed text, 2, fixed text, then 501.
        tvHouseNumber.setText(new SpanUtils()
                .append("\u623f\u95f4\u53f7\uff1a")
                .append(entity.getBuilding() + "\u53f7\u697c" + entity.getUnit() + "\u5355\u5143" + entity.getFloor() + entity.getRoom())
                .setForegroundColor(Color.parseColor("#4E4E4E"))
                .create());
        tvCommunity.setText(entity.getCommunityName());
        // A pending application has no fee deadline, so the value is always the "---" placeholder.
        tvExpireDate.setText(new SpanUtils()
                .append("\u7269\u4e1a\u8d39\u5230\u671f\u65f6\u95f4\uff1a")
                .append("---")
                .setForegroundColor(Color.parseColor("#4E4E4E"))
                .create());
        // Face-access icons appear only for communities with guard access; verified applicants get
        // the green icon tinted with the main skin color, others get the gray one.
        if(entity.isGuardComm()) {
            if(entity.isVerified()) {
                tvFace.setBackgroundResource(R.mipmap.house_face_green_icon);
                SkinUtils.setImageColorSkin(tvFace, R.attr.ctzh__skin_main_color);
            } else {
                tvFace.setBackgroundResource(R.mipmap.house_face_gray_icon);
                SkinUtils.setImageColorSkin(tvFace, R.attr.ctzh__skin_grayb4);
            }
            ivFaceCommunity.setVisibility(View.VISIBLE);
            tvFace.setVisibility(View.VISIBLE);
        } else {
            ivFaceCommunity.setVisibility(View.GONE);
            tvFace.setVisibility(View.GONE);
        }
    }



    /**
     * Dispatches clicks from the seven views wired in the view binding class, keyed by view id.
     */
    void onClick(View view){
        switch (view.getId()) {
            case R.id.btnDelete:
                // Deletion runs only after the user confirms in the dialog; this fragment handles
                // no result of deleteAudit.
                new CommonDialog.Builder(mContext)
                        .setContent("\u662f\u5426\u786e\u8ba4\u5220\u9664\uff1f")
                        .setConfirmButton("\u786e\u8ba4", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteAudit(entity.getAuditId(), entity.getCommunityId());
                            }
                        })
                        .create()
                        .show();

                break;
            case R.id.btnCancelAudit:
                new CommonDialog.Builder(mContext)
                        .setContent("\u662f\u5426\u786e\u8ba4\u64a4\u9500\u5ba1\u6838\uff1f")
                        .setConfirmButton("\u786e\u8ba4", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Withdrawal is asynchronous: the callback runs only when the
                                // presenter reports success, and this callback defines no failure
                                // handling.
                                mPresenter.cancelAudit(entity.getAuditId(), entity.getCommunityId(), new HouseDetailPresenter.Callback() {
                                    @Override
                                    public void success() {
                                        ToasCustUtils.showText("\u64a4\u9500\u5ba1\u6838\u6210\u529f", 1);
                                        // Refresh the house list
                                        EventBus.getDefault().post("", "extra_house_refresh_list");

                                        // Reopen the add-house page to edit the withdrawn application
                                        ARouter.getInstance()
                                                .build("/house/newadd")
                                                .withString("communityId", entity.getCommunityId())
                                                .withString("communityName", entity.getCommunityName())
                                                .withInt("type", 1)
                                                .withString("auditId", entity.getAuditId())
                                                .withString("communityPic", communityPic)
                                                .navigation();
                                        // Called after navigation, so the add-house page has
                                        // already been started when this screen closes.
                                        killMyself();
                                    }
                                });
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.btnResubmit:
                // Opens the same add-house page with the same extras as a successful withdrawal,
                // but calls the presenter first for nothing, so nothing is withdrawn here.
                ARouter.getInstance()
                        .build("/house/newadd")
                        .withString("communityId", entity.getCommunityId())
                        .withString("communityName", entity.getCommunityName())
                        .withInt("type", 1)
                        .withString("auditId", entity.getAuditId())
                        .withString("communityPic", communityPic)
                        .navigation();
                killMyself();
                break;
            case R.id.btnShare:
            case R.id.tvPay:
            case R.id.tvCertification:
            case R.id.tvFace:
                // These four actions only show a toast while the application is not approved; the
                // text differs for status 4 and for every other status.
                if(4 == entity.getAuditStatus()) {
                    ToasCustUtils.showText("\u5ba1\u6838\u5931\u8d25\u4e86\uff0c\u5148\u53bb\u91cd\u65b0\u63d0\u4ea4\u5427~", 3);
                } else {
                    ToasCustUtils.showText("\u7269\u4e1a\u5ba1\u6838\u4e2d\uff0c\u901a\u8fc7\u540e\u518d\u6765\u8bd5\u5427~", 3);
                }
                break;
        }
    }

    /**
     * The contract callbacks do nothing here; the page is drawn once from its arguments.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void infoOwnerSuc(HouseInfoOwnerEntity entity) {

    }

    @Override
    public void infoTenantSuc(HouseInfoTenantEntity entity) {

    }

    @Override
    public void infoFamilySuc(HouseInfoFamilyEntity entity) {

    }

    @Override
    public void infoAuditSuc(EstateListEntity.ResultBean.EstateListBean entity) {

    }
}
