/*
 * Binds each ShareBean to a tenant row: name, lease period, phone icon, avatar, verification icon,
 * and a status area. The status area is built from the release review status first and then the
 * tenant status, so the tenant status can override what the release status showed. The name,
 * delete, extend and verification views report child clicks to the host.
 */
package com.obvodor.app.house.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.model.entity.HouseInfoOwnerEntity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class HouseDetailTenantListAdapter extends BaseQuickAdapter<HouseInfoOwnerEntity.ShareBean, BaseViewHolder> {
    boolean isGuardComm;

    public HouseDetailTenantListAdapter(boolean isGuardComm) {
        super(R.layout.house_detail_lessee_item);

        this.isGuardComm = isGuardComm;
        addChildClickViewIds(R.id.tvName,R.id.tvDelete,R.id.tvExtend,R.id.ivCertified);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseInfoOwnerEntity.ShareBean item) {
        helper.setText(R.id.tvName, item.getSharedName());
        // Begin and end times are joined with a hyphen; a null value appears as "null".
        helper.setText(R.id.tvLeaseDate, item.getTenancyBeginTime()+"-"+item.getTenancyEndTime());
        // Hidden for every row when the adapter is built with isGuardComm true.
        helper.setGone(R.id.ivCertified,isGuardComm);

        ImageView ivPhone = (ImageView) helper.getView(R.id.ivPhone);

        if(StringUtils.isEmpty(item.getSharedPhone())){
            ivPhone.setVisibility(View.GONE);
        }else {
            ivPhone.setVisibility(View.VISIBLE);
        }

        ImageView ivHead = (ImageView) helper.getView(R.id.ivHead);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                .builder()
                .url(item.getUserUrl())//图片链接
                .errorPic(R.mipmap.house_userhead_icon)
                .isCircle(true)
                .imageView(ivHead)
                .build());
        //认证标记 1-已认证 2-已拍摄 3-未拍摄
        switch (item.getVerifyType()){
            // Unlike the family list, the icon is not tinted here; values outside 1 to 3 leave it
            // unchanged.
            case 1:
                helper.setImageResource(R.id.ivCertified,R.mipmap.house_face_green_icon);
                break;
            case 2:
                helper.setImageResource(R.id.ivCertified,R.mipmap.house_face_green_icon);
                break;
            case 3:
                helper.setImageResource(R.id.ivCertified,R.mipmap.house_face_gray_icon);
                break;
            default:
                break;
        }

        // Reason and status icon are hidden first so a rebound row does not keep earlier state.
        helper.setGone(R.id.tvCause,true);
        helper.setGone(R.id.ivStatus,true);
        // setVisible(true) brings back a view that setGone hid above. Release status 2 shows the
        // reject reason, 1 shows the pending icon, and any other value keeps both hidden.
        if (item.getReleaseTenancyStatus()==2){ //如果待解约审核失败显示原因
            helper.setVisible(R.id.tvCause,true);
            helper.setText(R.id.tvCause,item.getReleaseRejectReason());
        }else if (item.getReleaseTenancyStatus()==1){//如果待解约审核中
            helper.setVisible(R.id.ivStatus,true);
            helper.setImageResource(R.id.ivStatus,R.mipmap.carport_cancel_confirm_icon);
        }
        // This runs after the release check, so its icon wins. With release status 1 and tenant
        // status 3, the row shows the expired icon rather than the pending one, and any reason is
        // hidden again.
        if (item.getTenantStatus()==3){
            //租户失效
            helper.setGone(R.id.tvCause,true);
            helper.setVisible(R.id.ivStatus,true);
            helper.setImageResource(R.id.ivStatus,R.mipmap.carport_expired_icon);
            // Tenant statuses 3 and 1 set the same delete label and #FE6F7F on the date and extend
            // text; status 2 sets another label with #4E4E4E and #999999.
            helper.setText(R.id.tvDelete,"\u5220\u9664");
            helper.setTextColor(R.id.tvLeaseDate, Color.parseColor("#FE6F7F"));
            helper.setTextColor(R.id.tvExtend, Color.parseColor("#FE6F7F"));
        }else if (item.getTenantStatus()==2){
            //租户使用中
            helper.setText(R.id.tvDelete,"\u89e3\u9664\u5171\u4eab");
            helper.setTextColor(R.id.tvLeaseDate, Color.parseColor("#4E4E4E"));
            helper.setTextColor(R.id.tvExtend, Color.parseColor("#999999"));
        }else if (item.getTenantStatus()==1){
            //租户待启用
            helper.setVisible(R.id.ivStatus,true);
            // Status 1 swaps any pending icon for the not-active icon. Unlike status 3, it leaves
            // visible a reason shown by release status 2.
            helper.setImageResource(R.id.ivStatus,R.mipmap.carport_not_active_icon);
            helper.setText(R.id.tvDelete,"\u5220\u9664");
            helper.setTextColor(R.id.tvLeaseDate, Color.parseColor("#FE6F7F"));
            helper.setTextColor(R.id.tvExtend, Color.parseColor("#FE6F7F"));
        }



    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a tenant status outside 1 to 3, which sets no
        // label or colours, keeps whatever that same row showed last.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
