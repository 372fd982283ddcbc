/*
 * Shows a house from the owner's side, built from a serialized HouseInfoOwnerEntity passed in
 * through newInstance. initData fills the header texts, shows or hides the face-recognition items
 * according to the community flag, and fills separate lists of family members and tenants. Each
 * row action does one of three things: it dials a number, routes through ARouter to a
 * certification or verification screen, or calls the presenter with a Callback whose success()
 * updates the adapter in place. Two static fields, shareId and communityId, are shared beyond this
 * instance, and onResume resets shareId.
 */
package com.obvodor.app.house.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.house.di.component.DaggerHouseDetailComponent;
import com.obvodor.app.house.mvp.contract.HouseDetailContract;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoFamilyEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoOwnerEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoTenantEntity;
import com.obvodor.app.house.mvp.presenter.HouseDetailPresenter;
import com.obvodor.app.house.mvp.ui.adapter.HouseDetailFamilyListAdapter;
import com.obvodor.app.house.mvp.ui.adapter.HouseDetailTenantListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 业主端房间详情
 */
public class HouseDetailOwnerFragment extends USBaseFragment<HouseDetailPresenter> implements HouseDetailContract.View {
    /**
     * Set once in initData from the arguments. Every click handler reads it, so no handler may run
     * before initData.
     */
    HouseInfoOwnerEntity entity;
    QMUIRoundButton btnShare;
    HouseDetailFamilyListAdapter familyListAdapter;
    HouseDetailTenantListAdapter tenantListAdapter;
    TextView tvCommunity,tvAddHouse,tvHouseNumber,tvExpireDate,tvPay;
    ImageView tvFace;
    View ivFaceCommunity,llService,rlFamily,rlLessee;
    RecyclerView rvFamily,rvLessee;
    /**
     * Static, so other classes can read it and it outlives this fragment. It holds the shareId of
     * a row opened for verification while that row has no phone, and null otherwise. onResume
     * clears it.
     */
    public static String shareId;
    /**
     * Puts the entity into the arguments under "entity", so it survives fragment recreation.
     * initData reads it back under the same key.
     */
    public static HouseDetailOwnerFragment newInstance(HouseInfoOwnerEntity entity) {
        HouseDetailOwnerFragment fragment = new HouseDetailOwnerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",entity);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Static copy of the current entity's community id, assigned in initData.
     */
    public static String  communityId;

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
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.house_layout_detail_owner, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen, for example back from a verification page, clears any
        // shareId set by a row tap.
        shareId = null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments exist only when the fragment came from newInstance. Otherwise getArguments()
        // is null and this line throws.
        entity = (HouseInfoOwnerEntity) getArguments().getSerializable("entity");
        // The host activity's "showNew" extra controls the add-house button, and a missing extra
        // hides it.
        boolean showadd = getActivity().getIntent().getBooleanExtra("showNew",false);
        tvAddHouse.setVisibility(showadd?View.VISIBLE:View.GONE);
        communityId = entity.getCommunityId();
        SkinUtils.setTextAndBorderAndBackColorSkin(btnShare, R.attr.ctzh__skin_main_color,R.attr.ctzh__skin_transparent);
        // Example: building "3", unit "2", floor "5", room "01" renders as 房间号：3号楼2单元501.
        // SpanUtils applies the color to the most recent append only, so the label keeps its
        // default color.
        tvHouseNumber.setText(new SpanUtils().append("房间号：")
                .append(entity.getBuilding()+"号楼"+entity.getUnit()+"单元"+entity.getFloor()+entity.getRoom())
                .setForegroundColor(Color.parseColor("#4E4E4E"))
                .create());
        tvCommunity.setText(entity.getCommunityName());
        // An empty deadline shows as "---". The value turns red when payment is due.
        tvExpireDate.setText(new SpanUtils().append("物业费到期时间：")
                .append(StringUtils.isEmpty(entity.getDeadline())?"---":entity.getDeadline())
                .setForegroundColor(Color.parseColor(entity.isNeedPay()?"#FE6F7F":"#4E4E4E"))
                .create());
        // The pay text follows the same due flag: red when due, gray otherwise.
        tvPay.setTextColor(Color.parseColor(entity.isNeedPay()?"#FE6F7F":"#999999"));

        //门禁社区和人脸功能
        if (entity.isGuardComm()){
            //当为门禁社区的时候 展示社区人脸图标
            if (entity.isVerified()){
                //已认证
                tvFace.setImageResource(R.mipmap.house_face_green_icon);
                // Verified: the icon is set as the image and tinted with the skin's main color.
                SkinUtils.setImageColorSkin(tvFace, R.attr.ctzh__skin_main_color);
            }
            else {
                // Unverified: the gray icon is set as the background and tinted with grayb4.
                tvFace.setBackgroundResource(R.mipmap.house_face_gray_icon);
                SkinUtils.setImageColorSkin(tvFace, R.attr.ctzh__skin_grayb4);
            }
            // The community face icon and the face button are shown or hidden together, driven
            // only by isGuardComm.
            ivFaceCommunity.setVisibility(View.VISIBLE);
            tvFace.setVisibility(View.VISIBLE);
        }
        else {
            ivFaceCommunity.setVisibility(View.GONE);
            tvFace.setVisibility(View.GONE);
        }


        // When both lists are null or empty, the service area replaces both sections. The method
        // returns before any adapter is built, so familyListAdapter and tenantListAdapter stay
        // null in that case.
        if ((entity.getFamilyList()==null||entity.getFamilyList().size()==0)&&(entity.getTenantList()==null||entity.getTenantList().size()==0)){
            llService.setVisibility(View.VISIBLE);
            rlFamily.setVisibility(View.GONE);
            rlLessee.setVisibility(View.GONE);
            return;
        }

        // If either list has entries, both sections are shown, even when one of them is empty.
        llService.setVisibility(View.GONE);
        rlFamily.setVisibility(View.VISIBLE);
        rlLessee.setVisibility(View.VISIBLE);




        // The guard-community flag is passed to the adapter, which decides per row what to render
        // from it.
        familyListAdapter = new HouseDetailFamilyListAdapter(entity.isGuardComm());
        familyListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row at the clicked position. The presenter callbacks below reuse this
                // position and bean.
                HouseInfoOwnerEntity.ShareBean shareBean = familyListAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.tvName:
                        // Only a row with a phone opens the dialog. Confirming calls
                        // PhoneUtils.dial, which opens the dialer with the number rather than
                        // placing the call.
                        if (!StringUtils.isEmpty(shareBean.getSharedPhone()))
                            new CommonDialog.Builder(mContext)
                                    .setContent(shareBean.getSharedPhone())
                                    .setConfirmButton("呼叫", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PhoneUtils.dial(shareBean.getSharedPhone());
                                        }
                                    })
                                    .create()
                                    .show();
                        break;
                    case R.id.ivCertified:
                        // verifyType picks the screen: 1 shows the completed certification, 2
                        // shows the face-only page with faceUrl, and 3 sends a verification code.
                        // Any other value does nothing. For 2 and 3, shareId keeps the row's id
                        // only when the row has no phone.
                        switch (shareBean.getVerifyType()){
                            case 1:
                                shareId = null;
                                ARouter.getInstance().build("/certification/complete")
                                        .withBoolean("isSef", false)
                                        .withString("phone", shareBean.getSharedPhone())
                                        .navigation();
                                break;
                            case 2:
                                if (StringUtils.isEmpty(shareBean.getSharedPhone()))
                                    shareId = shareBean.getShareId();
                                else
                                    shareId = null;
                                ARouter.getInstance().build("/certification/onlyface")
                                        .withBoolean("isSef", false)
                                        .withString("faceUrl",shareBean.getFaceUrl())
                                        .withString("phone",shareBean.getSharedPhone())
                                        .navigation();
                                break;
                            case 3:
                                //未认证 发送验证码
                                if (StringUtils.isEmpty(shareBean.getSharedPhone()))
                                    shareId = shareBean.getShareId();
                                else
                                    shareId = null;
                                ARouter.getInstance().build("/house/verifycode")
                                        .withString("phone",shareBean.getSharedPhone())
                                        .navigation();
                                break;
                        }

                        break;
                    case R.id.tvDelete:
                        new CommonDialog.Builder(mContext)
                                .setContent("是否确认解除共享？")
                                .setConfirmButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // On success the row at the captured position is removed
                                        // and the list is asked to re-layout. No failure branch
                                        // exists here, so a failed request leaves the row in
                                        // place.
                                        mPresenter.releaseFamily(shareBean.getShareId(), entity.getCommunityId(), new HouseDetailPresenter.Callback() {
                                            @Override
                                            public void success() {
                                                adapter.remove(position);
                                                rvFamily.requestLayout();
                                                ToasCustUtils.showText("解除共享成功",1);
                                            }
                                        });
                                    }
                                })
                                .create()
                                .show();
                        break;
                }
            }
        });
        // The family list is set up only after the early return above, so at least one of the two
        // lists is non-empty.
        ArmsUtils.configRecyclerView(rvFamily, new LinearLayoutManager(getContext()));
        rvFamily.setAdapter(familyListAdapter);
        familyListAdapter.setNewInstance(entity.getFamilyList());

        // The tenant list mirrors the family list for name and certification taps. It adds two
        // things: a three-way delete that depends on the tenancy state, and a tenancy extension.
        tenantListAdapter = new HouseDetailTenantListAdapter(entity.isGuardComm());
        tenantListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseInfoOwnerEntity.ShareBean shareBean = tenantListAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvName:
                        if (!StringUtils.isEmpty(shareBean.getSharedPhone()))
                            new CommonDialog.Builder(mContext)
                                    .setContent(shareBean.getSharedPhone())
                                    .setConfirmButton("呼叫", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PhoneUtils.dial(shareBean.getSharedPhone());
                                        }
                                    })
                                    .create()
                                    .show();
                        break;
                    case R.id.ivCertified:
                        switch (shareBean.getVerifyType()) {
                            case 1:
                                //已认证
                                shareId = null;
                                ARouter.getInstance().build("/certification/complete")
                                        .withBoolean("isSef", false)
                                        .withString("phone", shareBean.getSharedPhone())
                                        .navigation();
                                break;
                            case 2:
                                if (StringUtils.isEmpty(shareBean.getSharedPhone()))
                                    shareId = shareBean.getShareId();
                                else
                                    shareId = null;
                                ARouter.getInstance().build("/certification/onlyface")
                                        .withBoolean("isSef", false)
                                        .withString("faceUrl",shareBean.getFaceUrl())
                                        .withString("phone",shareBean.getSharedPhone())
                                        .navigation();
                                break;
                            case 3:
                                //未认证 发送验证码
                                if (StringUtils.isEmpty(shareBean.getSharedPhone()))
                                    shareId = shareBean.getShareId();
                                else
                                    shareId = null;
                                ARouter.getInstance().build("/house/verifycode")
                                        .withString("phone",shareBean.getSharedPhone())
                                        .navigation();
                                break;
                        }
                        break;
                    case R.id.tvDelete:
                        // Status 1 means a release is already waiting for the tenant's
                        // confirmation, so the delete tap offers to revoke it instead. On success
                        // the bean is set back to 0 and only that row is redrawn. The break exits
                        // the whole case.
                        if (shareBean.getReleaseTenancyStatus()==1) {
                            //正在发起解除共享 待确认 此时可执行撤销操作
                            new CommonDialog.Builder(mContext)
                                    .setContent("已发起解除共享，待租户确认中，是否撤销？")
                                    .setCancelButton("否", v -> {})
                                    .setConfirmButton("是", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.cancelRelease(shareBean.getShareId(), entity.getCommunityId(), new HouseDetailPresenter.Callback() {
                                                @Override
                                                public void success() {
                                                    ToasCustUtils.showText("撤销成功",1);
                                                    shareBean.setReleaseTenancyStatus(0);
                                                    adapter.notifyItemChanged(position);
                                                }
                                            });
                                        }
                                    })
                                    .create()
                                    .show();
                            break;
                        }
                        // While the current time lies within the tenancy period, removal needs the
                        // tenant's consent. releaseTenant marks the row with status 1, and the
                        // next delete tap then lands in the revoke branch above.
                        boolean isCurrentTime = USCommUtil.isWithinCurrentTime(shareBean.getTenancyBeginTime(), shareBean.getTenancyEndTime());
                        if (isCurrentTime){
                            //此时为解除共享 执行租户申请 待租户确认
                            new CommonDialog.Builder(mContext)
                                    .setContent("租期未到期，解除共享需经过此租户确认，是否发起解除共享申请？")
                                    .setConfirmButton("发起申请", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.releaseTenant(shareBean.getShareId(), entity.getCommunityId(), new HouseDetailPresenter.Callback() {
                                                @Override
                                                public void success() {
                                                    ToasCustUtils.showText("发起申请成功",1);
                                                    shareBean.setReleaseTenancyStatus(1);
                                                    adapter.notifyItemChanged(position);
                                                }
                                            });
                                        }
                                    })
                                    .create()
                                    .show();
                            break;
                        }
                        //直接删除
                        new CommonDialog.Builder(mContext)
                                .setContent("是否确认删除？")
                                .setConfirmButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Outside the tenancy period the tenant is deleted
                                        // outright, and its row is removed at the captured
                                        // position.
                                        mPresenter.deleteTenant(shareBean.getShareId(), entity.getCommunityId(), new HouseDetailPresenter.Callback() {
                                            @Override
                                            public void success() {
                                                ToasCustUtils.showText("删除成功",1);
                                                adapter.remove(position);
                                                rvLessee.requestLayout();
                                            }
                                        });
                                    }
                                })
                                .create()
                                .show();
                        break;
                    case R.id.tvExtend:
                        String tenancyEndTime = shareBean.getTenancyEndTime();
                        // The end time must have exactly three dot-separated parts, read as year,
                        // month and day. An empty string becomes zero parts, so empty input and
                        // malformed input fall into the same check.
                        String[] strs = TextUtils.isEmpty(tenancyEndTime) ? new String[0] : tenancyEndTime.split("\\.");
                        if (TextUtils.isEmpty(tenancyEndTime)||strs.length!=3){
                            ToasCustUtils.showText("无法获得到期日期",3);
                            // The return leaves the listener, so no picker opens when the end date
                            // cannot be read.
                            return;
                        }
                        // Integer.valueOf throws NumberFormatException if a part is not numeric,
                        // even after the part count passed.
                        int year = Integer.valueOf(strs[0]);
                        int month = Integer.valueOf(strs[1]);
                        int day = Integer.valueOf(strs[2]);
                        DatePicker picker = new DatePicker(getActivity());
                        picker.setUseWeight(true);//true：平分屏幕宽度，false：屏幕宽度不平分（总和为一行的总宽度）。
                        // The earliest choice is the current end date, so the picker can only keep
                        // the tenancy end or move it later.
                        picker.setRangeStart(year, month, day);//开始范围
                        picker.setRangeEnd(2040, 12, 31);//结束范围
                        picker.setTitleText("到期时间");
                        picker.setLabelTextColor(Color.parseColor("#333333"));
                        picker.setTextSize(17);
                        picker.setLineSpaceMultiplier(3);
                        picker.setTopLineVisible(false);
                        picker.setTextColor(Color.parseColor("#FD780F"), Color.parseColor("#999999"));
                        picker.setDividerColor(Color.parseColor("#dedede"));
                        picker.setCancelTextColor(Color.parseColor("#999999"));
                        picker.setSubmitTextColor(Color.parseColor("#FD780F"));
                        picker.setTitleTextColor(Color.parseColor("#333333"));
                        picker.setCancelTextSize(17);
                        picker.setSubmitTextSize(17);
                        picker.setSubmitText("保存");
                        picker.setSubmitTextColor(Color.parseColor("#FD780F"));
                        picker.setTitleTextSize(19);
                        picker.setLabelTextColor(Color.parseColor("#FD780F"));
                        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String _year, String _month, String _day) {
                                //当选择了日期后 发送网络请求
                                mPresenter.extendTenancy(_year+"-"+_month+"-"+_day, shareBean.getShareId(), entity.getCommunityId(), new HouseDetailPresenter.Callback() {
                                    @Override
                                    public void success() {
                                        ToasCustUtils.showText("延长成功",1);
                                        // Only this bean and its row change on success. No reload
                                        // takes place.
                                        shareBean.setTenancyEndTime(_year+"."+_month+"."+_day);
                                        adapter.notifyItemChanged(position);
                                    }
                                });

                            }
                        });
                        // The dialog window is widened to the full screen width before show(); its
                        // height wraps its content.
                        WindowManager.LayoutParams params = picker.getWindow().getAttributes();
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        picker.getWindow().setAttributes(params);
                        picker.show();
                        break;
                }
            }
        });
        ArmsUtils.configRecyclerView(rvLessee, new LinearLayoutManager(getContext()));
        rvLessee.setAdapter(tenantListAdapter);
        // The tenant list is filled only after both adapters and their listeners exist.
        tenantListAdapter.setNewInstance(entity.getTenantList());


    }



    /**
     * The contract callbacks have empty bodies. This screen draws only from the entity given to
     * newInstance.
     */
    @Override
    public void setData(Object data) {

    }




    @Override
    public void infoFamilySuc(HouseInfoFamilyEntity entity) {

    }

    @Override
    public void infoOwnerSuc(HouseInfoOwnerEntity entity) {

    }

    @Override
    public void infoTenantSuc(HouseInfoTenantEntity entity) {

    }

    @Override
    public void infoAuditSuc(EstateListEntity.ResultBean.EstateListBean entity) {

    }
    /**
     * Package-private handler for the header buttons. btnShare and tvAddFamily share the family
     * share route (type 1), and tvAddLessee uses type 2. Both pass the estate id, community id and
     * guard flag.
     */
    void onClick(View view){
        switch (view.getId()){
            case R.id.btnShare:
            case R.id.tvAddFamily:
                ARouter.getInstance().build("/house/addshare")
                        .withInt("type",1)
                        .withString("estateId",entity.getEstateId())
                        .withString("communityId",entity.getCommunityId())
                        .withBoolean("isGuardComm",entity.isGuardComm())
                        .navigation();
                break;
            case R.id.tvAddLessee:
                //共享租户
                ARouter.getInstance().build("/house/addshare")
                        .withInt("type",2)
                        .withString("estateId",entity.getEstateId())
                        .withString("communityId",entity.getCommunityId())
                        .withBoolean("isGuardComm",entity.isGuardComm())
                        .navigation();
                break;
            case R.id.tvAddHouse:
                //新增房屋
                ARouter.getInstance().build("/house/newadd")
                        .withString("communityId",entity.getCommunityId())
                        .withString("communityName",entity.getCommunityName())
                        .withString("communityPic",getActivity().getIntent().getStringExtra("communityPic"))
                        .navigation();
                break;
            case R.id.tvFace:
                //当已经认证后 进入展示页面
                if (entity.isVerified()){
                    ARouter.getInstance().build("/certification/complete")
                            .withBoolean("isSef", true)
                            .withString("phone", entity.getOwnerPhone())
                            .navigation();
                }
                else {
                    //未认证 进入采集页面
                    ARouter.getInstance().build("/certification/detail")
                            .withBoolean("isSef", true)
                            .withString("phone", entity.getOwnerPhone())
                            .navigation();
                }

                break;
            case R.id.tvPay:
                // The pending-payment list opens only when payment is due. Otherwise the tap does
                // nothing.
                if (entity.isNeedPay())
                    ARouter.getInstance().build("/pay/pendinglist").navigation();
                break;

        }
    }

}
