/*
 * Shows one house that has been shared with a tenant and lets the tenant act on it. newInstance
 * stores a HouseInfoTenantEntity in the arguments. setupFragmentComponent builds a Dagger
 * component that injects the presenter, and initView inflates the lessee layout. initData reads
 * the entity back and fills in the texts, colors, status icons and visibilities. onClick picks an
 * action by view id: it opens a dialog, navigates with ARouter, or calls the presenter
 * (rejectRelease, acceptRelease, pushExtend, tenantDelete). A successful presenter Callback then
 * updates the views or closes the screen. The contract's result callbacks and setData do nothing
 * here.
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
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class HouseDetailTenantFragment extends USBaseFragment<HouseDetailPresenter> implements HouseDetailContract.View {
    /**
     * Filled in by initData. Every click branch reads it, so clicks depend on initData having run
     * first.
     */
    HouseInfoTenantEntity entity;

    /**
     * These view fields are package-private and nothing in this class assigns them. They must be
     * set by a binder in the same package before initData dereferences them.
     */
    TextView tvCommunity;
    TextView tvHouseNumber;
    TextView tvExpireDate;
    TextView tvAddHouse;
    TextView tvPay;
    TextView tvOwner;
    TextView tvConfirm;
    ImageView ivStatus;
    TextView tvLeaseDate;
    TextView tvDelete;
    ImageView tvFace;
    View ivFaceCommunity;

    /**
     * The entity goes into the arguments under the key "entity", which initData reads back.
     * Because fragment arguments are restored when the fragment is recreated, the entity survives
     * that as well.
     */
    public static HouseDetailTenantFragment newInstance(HouseInfoTenantEntity entity) {
        HouseDetailTenantFragment fragment = new HouseDetailTenantFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The component receives the app component and this fragment as the contract view. Its
        // inject call then sets mPresenter, which the click handlers use.
        DaggerHouseDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // framework attaches the returned view itself.
        return inflater.inflate(R.layout.house_layout_detail_lessee, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        entity = (HouseInfoTenantEntity) getArguments().getSerializable("entity");
        // showNew comes from the host activity's intent and defaults to false. As a result,
        // tvAddHouse stays hidden unless the launcher passes true.
        boolean showNew = getActivity().getIntent().getBooleanExtra("showNew", false);
        tvAddHouse.setVisibility(showNew ? View.VISIBLE : View.GONE);

        // SpanUtils styles the most recently appended text, so only the address is drawn in dark
        // grey and the label keeps its default color. The address is plain string concatenation:
        // building "3", unit "2", floor "5" and room "01" produce "3号楼2单元501".
        tvHouseNumber.setText(
                new SpanUtils().append("房间号：")
                        .append(entity.getBuilding() + "号楼" + entity.getUnit()
                                + "单元" + entity.getFloor() + entity.getRoom())
                        .setForegroundColor(Color.parseColor("#4E4E4E")).create()
        );
        tvCommunity.setText(entity.getCommunityName());
        // An empty or null deadline shows "---". When payment is due, the deadline is drawn in the
        // teal color instead of grey.
        tvExpireDate.setText(new SpanUtils().append("物业费到期时间：")
                .append(StringUtils.isEmpty(entity.getDeadline()) ? "---" : entity.getDeadline())
                .setForegroundColor(Color.parseColor(entity.isNeedPay() ? "#5dd5c8" : "#4E4E4E"))
                .create());
        // tvPay turns red when payment is due and grey otherwise. The tvPay click only navigates
        // when isNeedPay is true, so the grey state does nothing when tapped.
        tvPay.setTextColor(Color.parseColor(entity.isNeedPay() ? "#FE6F7F" : "#999999"));
        tvOwner.setText(new SpanUtils().append("业主：")
                .append(entity.getOwnerName())
                .setForegroundColor(Color.parseColor("#4E4E4E"))
                .create());

        // A pending release request (status 1) shows the confirm button and the waiting icon. The
        // tenant-status checks below run afterwards and can replace the ivStatus image, so
        // statuses 1 and 3 take priority over the waiting icon.
        if (entity.getReleaseTenancyStatus() == 1) {
            tvConfirm.setVisibility(View.VISIBLE);
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.carport_wait_confirm_icon);
        }
        tvLeaseDate.setText(new SpanUtils().append("租期：")
                .append(entity.getTenancyBeginTime() + "-" + entity.getTenancyEndTime())
                .setForegroundColor(Color.parseColor("#4E4E4E"))
                .create());
        // For any status other than 1 or 3, ivStatus keeps whatever the earlier step set.
        if (entity.getTenantStatus() == 1) {//1未生效，2生效中，3已失效4解除共享待确认
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.carport_not_active_icon);
        } else if (entity.getTenantStatus() == 3) {//1未生效，2生效中，3已失效4解除共享待确认
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.carport_expired_icon);
            // The delete action is offered only for an expired share.
            tvDelete.setVisibility(View.VISIBLE);
        }
        // When the feature is enabled, verifyType 1 or 2 shows a green icon tinted with the main
        // skin color, and 3 shows a grey one. Any other value keeps the image from the layout, but
        // the icon is still made visible.
        if (entity.isGuardComm()){//1启用，0禁用
            //0实名认证信息 1已认证 2人脸 3未认证
            switch (entity.getVerifyType()) {
                case 1:
                case 2:
                    tvFace.setImageResource(R.mipmap.house_face_green_icon);
                    SkinUtils.setImageColorSkin(tvFace, R.attr.ctzh__skin_main_color);
                    break;
                case 3:
                    tvFace.setImageResource(R.mipmap.house_face_gray_icon);
                    SkinUtils.setImageColorSkin(tvFace, R.attr.ctzh__skin_grayb4);
                    break;
            }
            ivFaceCommunity.setVisibility(View.VISIBLE);
            tvFace.setVisibility(View.VISIBLE);
        }else{
            ivFaceCommunity.setVisibility(View.GONE);
            tvFace.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Clicks on the views that HouseDetailTenantFragment_ViewBinding wires to it.
     */
    void onClick(View view){
        // Every bound clickable view arrives here, and the branch is chosen by its id.
        switch (view.getId()){
            case R.id.tvConfirm:
                // Refusing opens a second dialog with a text input limited to 25 characters, and
                // the entered text goes to rejectRelease. Both refusing and agreeing hide
                // tvConfirm and ivStatus only once the presenter reports success.
                new CommonDialog.Builder(mContext)
                        .setTitle("解除共享待确认")
                        .setContent("房东发起了解除共享申请，请根据实际情况谨慎确认")
                        .setCancelButton("拒绝", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new CommonDialog.Builder(mContext)
                                        .setTitle("拒绝解除")
                                        .setIsInput(true)
                                        .setMaxLength(25)
                                        .setOnInputConifrmListener(new CommonDialog.onInputConifrmListener() {
                                            @Override
                                            public void onInputConfirm(String text) {
                                                // shareId and communityId identify the share. Every
                                                // presenter call in this method sends the same pair.
                                                mPresenter.rejectRelease(text, entity.getShareId(), entity.getCommunityId(), new HouseDetailPresenter.Callback() {
                                                    @Override
                                                    public void success() {
                                                        ToasCustUtils.showText("确认成功", 1);
                                                        tvConfirm.setVisibility(View.GONE);
                                                        ivStatus.setVisibility(View.GONE);
                                                    }
                                                });
                                            }
                                        })
                                        .create().show();
                            }
                        })
                        .setConfirmButton("同意", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.acceptRelease(entity.getShareId(), entity.getCommunityId(), new HouseDetailPresenter.Callback() {
                                    @Override
                                    public void success() {
                                        ToasCustUtils.showText("确认成功", 1);
                                        tvConfirm.setVisibility(View.GONE);
                                        ivStatus.setVisibility(View.GONE);
                                    }
                                });
                            }
                        })
                        .create().show();
                break;
            case R.id.tvAddHouse:
                // communityPic is not taken from the entity. It is copied unchanged from the host
                // activity's intent.
                ARouter.getInstance().build("/house/newadd")
                        .withString("communityId", entity.getCommunityId())
                        .withString("communityName", entity.getCommunityName())
                        .withString("communityPic", getActivity().getIntent().getStringExtra("communityPic"))
                        .navigation();
                break;
            case R.id.tvOwner:
                // The dialog shows the owner's phone number. The call button passes the same
                // number to PhoneUtils.dial, which opens the dialer with it.
                new CommonDialog.Builder(mContext)
                        .setContent(entity.getOwnerPhone())
                        .setConfirmButton("呼叫", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PhoneUtils.dial(entity.getOwnerPhone());
                            }
                        })
                        .create().show();
                break;
            case R.id.tvPay:
                if (entity.isNeedPay())
                    ARouter.getInstance().build("/pay/pendinglist").navigation();
                break;
            case R.id.tvRenew:
                // Position 0 reuses the owner branch, position 1 asks the presenter to send a
                // renewal reminder, and position 2 (cancel) falls through to dismiss. The sheet is
                // dismissed for every position.
                new QMUIBottomSheet.BottomListSheetBuilder(mContext)
                        .addItem("联系房东，沟通续租时间")
                        .addItem("已沟通好续租时间，提醒房东")
                        .addItem("取消")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                switch (position) {
                                    case 0:
                                        // performClick runs the listener attached to tvOwner. When
                                        // that listener forwards to onClick, the phone dialog from
                                        // the tvOwner branch opens.
                                        tvOwner.performClick();
                                        break;
                                    case 1:
                                        mPresenter.pushExtend(entity.getShareId(), entity.getCommunityId(), new HouseDetailPresenter.Callback() {
                                            @Override
                                            public void success() {
                                                ToasCustUtils.showText("提醒成功", 1);
                                            }
                                        });
                                        break;
                                }
                                dialog.dismiss();
                            }
                        })
                        .build().show();
                break;
            case R.id.tvDelete:
                new CommonDialog.Builder(mContext)
                        .setContent("是否确认删除？")
                        .setConfirmButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On success the fragment shows a toast and then calls killMyself.
                                // If the presenter never reports success, the screen stays open.
                                mPresenter.tenantDelete(entity.getShareId(), entity.getCommunityId(), new HouseDetailPresenter.Callback() {
                                    @Override
                                    public void success() {
                                        ToasCustUtils.showText("删除成功", 1);
                                        killMyself();
                                    }
                                });
                            }
                        })
                        .create().show();
                break;
            case R.id.tvFace:
                //认证状态，0实名认证信息 1已认证 2人脸 3未认证
                switch (entity.getVerifyType()) {
                    case 1:
                        ARouter.getInstance().build("/certification/complete")
                                .withBoolean("isSef", true)
                                .withString("phone", entity.getSharedPhone())
                                .navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/certification/onlyface")
                                .withBoolean("isSef", true)
                                .withString("faceUrl", entity.getFaceUrl())
                                .withString("phone", entity.getSharedPhone())
                                .navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/certification/detail")
                                .withBoolean("isSef", true)
                                .withString("phone", entity.getSharedPhone())
                                .navigation();
                        break;
                }
                break;
        }
    }
    /**
     * The tenant screen takes everything from its arguments, so it ignores this result and the
     * other contract results below.
     */
    @Override
    public void infoFamilySuc(HouseInfoFamilyEntity familyEntity) {

    }

    @Override
    public void infoOwnerSuc(HouseInfoOwnerEntity ownerEntity) {

    }

    @Override
    public void infoTenantSuc(HouseInfoTenantEntity tenantEntity) {

    }

    @Override
    public void infoAuditSuc(EstateListEntity.ResultBean.EstateListBean bean) {

    }

}
