/*
 * Shows the details of a house from a HouseInfoFamilyEntity passed through newInstance. initData
 * fills the room, owner, fee deadline and face-access views, and colors the deadline and pay entry
 * by whether a fee is due. It reads the showNew flag from the host activity's intent rather than
 * from its own arguments, and onClick reads the community picture the same way. onClick routes to
 * the add-house page, the pending payment list, or one of three certification pages chosen by the
 * entry's verification type.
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
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.house.di.component.DaggerHouseDetailComponent;
import com.obvodor.app.house.mvp.contract.HouseDetailContract;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoFamilyEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoOwnerEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoTenantEntity;
import com.obvodor.app.house.mvp.presenter.HouseDetailPresenter;
import com.jess.arms.di.component.AppComponent;

public class HouseDetailFamilyFragment extends USBaseFragment<HouseDetailPresenter> implements HouseDetailContract.View {

    TextView tvCommunity;
    TextView tvHouseNumber;
    TextView tvOwner;
    TextView tvExpireDate;
    TextView tvPay;
    ImageView tvFace;
    View ivFaceCommunity;
    TextView tvAddHouse;

    /**
     * Set from the arguments in initData; every click branch in onClick reads it.
     */
    HouseInfoFamilyEntity entity;
    /**
     * Only the entity goes into the arguments; the add-house flag and the community picture come
     * from the hosting activity instead.
     */
    public static HouseDetailFamilyFragment newInstance(HouseInfoFamilyEntity entity) {
        HouseDetailFamilyFragment fragment = new HouseDetailFamilyFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHouseDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.house_layout_detail_family, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires creation through newInstance; without arguments getArguments() is null and this
        // line throws.
        entity = (HouseInfoFamilyEntity) getArguments().getSerializable("entity");

        // Depends on the host activity: the extra defaults to false, which hides the add-house
        // entry when it is absent.
        boolean showNew = getActivity().getIntent().getBooleanExtra("showNew", false);
        tvAddHouse.setVisibility(showNew ? View.VISIBLE : View.GONE);

        tvHouseNumber.setText(new SpanUtils()
                .append("\u623f\u95f4\u53f7\uff1a")
                .append(entity.getBuilding()+"\u53f7\u697c"+entity.getUnit()+"\u5355\u5143"+entity.getFloor()+entity.getRoom())
                .setForegroundColor(Color.parseColor("#4E4E4E"))
                .create());
        // A null or empty deadline shows "---". The value is #FD780F when a fee is due and #4E4E4E
        // otherwise, because the color applies only to the span appended last.
        tvExpireDate.setText(new SpanUtils()
                .append("\u7269\u4e1a\u8d39\u5230\u671f\u65f6\u95f4\uff1a")
                .append(StringUtils.isEmpty(entity.getDeadline())?"---":entity.getDeadline())
                .setForegroundColor(Color.parseColor(entity.isNeedPay()?"#FD780F":"#4E4E4E"))
                .create());
        // The pay entry uses the same flag: #FE6F7F when a fee is due, gray #999999 otherwise.
        tvPay.setTextColor(Color.parseColor(entity.isNeedPay()?"#FE6F7F":"#999999"));
        tvCommunity.setText(entity.getCommunityName());
        tvOwner.setText(new SpanUtils()
                .append("\u4e1a\u4e3b\uff1a")
                .append(entity.getOwnerName())
                .setForegroundColor(Color.parseColor("#4E4E4E"))
                .create());
        // Verify types 1 and 2 get the green icon in the main skin color and type 3 gets the gray
        // one; any other type leaves the icon as the layout sets it, but it is still shown.
        if(entity.isGuardComm()) {
            switch (entity.getVerifyType()){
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
        } else {
            ivFaceCommunity.setVisibility(View.GONE);
            tvFace.setVisibility(View.GONE);
        }
    }



    void onClick(View view){
        switch (view.getId()) {
            // Passes no type or auditId extras, unlike the audit page's route to the same path.
            case R.id.tvAddHouse:
                ARouter.getInstance()
                        .build("/house/newadd")
                        .withString("communityId", entity.getCommunityId())
                        .withString("communityName", entity.getCommunityName())
                        .withString("communityPic", getActivity().getIntent().getStringExtra("communityPic"))
                        .navigation();
                break;
            case R.id.tvPay:
                // A tap with no fee due does nothing, matching the gray color set in initData.
                if(entity.isNeedPay()) {
                    ARouter.getInstance()
                            .build("/pay/pendinglist")
                            .navigation();
                }
                break;
            case R.id.tvFace:
                // The verification type decides which certification page opens
                switch (entity.getVerifyType()){
                    // Type 1 passes only the phone, type 2 also passes the face URL, and type 3
                    // opens the detail page; isSef is true on all three, and any other type does
                    // nothing.
                    case 1:
                        ARouter.getInstance()
                                .build("/certification/complete")
                                .withBoolean("isSef", true)
                                .withString("phone", entity.getSharedPhone())
                                .navigation();
                        break;
                    case 2:
                        ARouter.getInstance()
                                .build("/certification/onlyface")
                                .withBoolean("isSef", true)
                                .withString("faceUrl", entity.getFaceUrl())
                                .withString("phone", entity.getSharedPhone())
                                .navigation();
                        break;
                    case 3:
                        ARouter.getInstance()
                                .build("/certification/detail")
                                .withBoolean("isSef", true)
                                .withString("phone", entity.getSharedPhone())
                                .navigation();
                        break;
                }

                break;
        }
    }

    /**
     * The contract callbacks are unused; the page is drawn once from its arguments and does not
     * reload.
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
