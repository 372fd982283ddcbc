/*
 * Binds each estate to a row in the house list. The row has a house label built from building,
 * unit, floor and room, then a status tag, status icon, reject area and two divider lines chosen
 * by the user's relation to the house. Tenant rows also depend on tenant status and release review
 * status, and the user's own houses on audit status. Only the delete view reports child clicks,
 * and its label is changed for expired tenants and failed audits.
 */
package com.obvodor.app.house.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;

public class HouseManagerItemAdapter extends BaseQuickAdapter<EstateListEntity.ResultBean.EstateListBean, BaseViewHolder> {

    public HouseManagerItemAdapter() {
        super(R.layout.house_manager_list_item);

        addChildClickViewIds(R.id.tvDelete);

    }

    @Override
    protected void convert(BaseViewHolder helper, EstateListEntity.ResultBean.EstateListBean item) {
        String room = item.getRoom();
        // Fixed suffixes follow the building and the unit but nothing separates floor from room,
        // so the room string is appended directly to the floor.
        helper.setText(R.id.tvHouseNum, item.getBuilding()+"\u53f7\u697c"+item.getUnit()+"\u5355\u5143"+item.getFloor()+room);
        int type = item.getType();//房屋与用户关系 1,家属共享；2,租户共享；3,所有者共享；4,我的房屋
        int tenantStatus =item.getTenantStatus();//租户状态 1-待启用，2-共享中，3-失效
        int auditStatus =item.getAuditStatus();//房屋状态 1、2-审核中，4-审核失败
        int releaseTenancyStatus = item.getReleaseTenancyStatus();//解约审核状态 1-审核中，2-失败
        // Family rows hide the icon and reject area and show both lines and the tag.
        if (type==1){
            helper.setGone(R.id.llReject, true);
            helper.setGone(R.id.ivStatus, true);
            helper.setGone(R.id.line, false);
            helper.setGone(R.id.line1, false);
            helper.setGone(R.id.tvStatus, false);
            helper.setText(R.id.tvStatus, "\u5bb6\u5c5e");
        }else if (type==2){
            // Tenant rows show the tag whatever their status; a tenant status outside 1 to 3
            // changes nothing else.
            helper.setGone(R.id.tvStatus, false);
            helper.setText(R.id.tvStatus, "\u79df\u6237");

            if (tenantStatus==1){
                //待启用
                helper.setGone(R.id.ivStatus, false);
                helper.setImageResource(R.id.ivStatus, R.mipmap.carport_ineffective_icon);
                helper.setGone(R.id.llReject, true);
                helper.setGone(R.id.line, true);
                helper.setGone(R.id.line1, true);
            }else if (tenantStatus==2&&releaseTenancyStatus!=1){
                //共享中 不做任何显示
                helper.setGone(R.id.llReject, true);
                // Active with no pending release, such as release status 0 or 2, shows no icon and
                // both lines.
                helper.setGone(R.id.ivStatus, true);
                helper.setGone(R.id.line, false);
                helper.setGone(R.id.line1, false);
            }else if (tenantStatus==2&&releaseTenancyStatus==1){
                //共享中 但是解约审核中
                helper.setGone(R.id.llReject, true);
                // Active with release review pending (status 1) shows the wait icon and hides both
                // lines.
                helper.setGone(R.id.ivStatus, false);
                helper.setGone(R.id.line, true);
                helper.setGone(R.id.line1, true);
                helper.setImageResource(R.id.ivStatus,R.mipmap.carport_wait_confirm_icon);
                helper.setGone(R.id.llReject, true);
            }else if (tenantStatus==3){
                //失效
                helper.setGone(R.id.ivStatus, false);
                // Expired shows the reject area and icon, keeps line but hides line1, and gives
                // the delete view its own label.
                helper.setGone(R.id.llReject, false);
                helper.setGone(R.id.line, false);
                helper.setGone(R.id.line1, true);
                helper.setVisible(R.id.llRecectReason, true);
                helper.setText(R.id.tvDelete, "\u5220\u9664");
                helper.setImageResource(R.id.ivStatus,R.mipmap.carport_expired_icon);
            }
        }else if (type==3){
            // Owner-shared rows hide the tag, icon and reject area and show both lines.
            helper.setGone(R.id.llReject, true);
            helper.setGone(R.id.ivStatus, true);
            helper.setGone(R.id.tvStatus, true);

            helper.setGone(R.id.line, false);
            helper.setGone(R.id.line1, false);
        }else if (type==4){

            // Audit statuses 1 and 2 both count as in review and 4 as failure; any other value,
            // such as 3, falls to the passed branch.
            if (auditStatus==1||auditStatus==2){
                //审核中
                helper.setGone(R.id.llReject, true);
                helper.setGone(R.id.ivStatus, false);
                helper.setGone(R.id.tvStatus, true);
                helper.setGone(R.id.line, true);
                helper.setGone(R.id.line1, true);
                helper.setImageResource(R.id.ivStatus,R.mipmap.carport_auditing_icon);
            }else if (auditStatus==4){
                //审核失败
                helper.setGone(R.id.llReject, false);
                helper.setGone(R.id.ivStatus, false);
                helper.setGone(R.id.tvStatus, true);
                helper.setGone(R.id.line, false);
                helper.setGone(R.id.line1, true);
                helper.setImageResource(R.id.ivStatus,R.mipmap.carport_audit_failed);
                helper.setGone(R.id.llRecectReason, false);
                // The reason is written only when it is non-empty, so a null or empty reason
                // leaves tvRejectReason unchanged.
                if (!TextUtils.isEmpty(item.getRejectReason())){
                    helper.setText(R.id.tvRejectReason, item.getRejectReason());
                }

                helper.setText(R.id.tvDelete, "\u91cd\u65b0\u63d0\u4ea4");
            }else {
                //审核通过 不做任何显示
                helper.setGone(R.id.llReject, true);
                // Passed: besides the house label, only the upper line is shown.
                helper.setGone(R.id.ivStatus, true);
                helper.setGone(R.id.tvStatus, true);
                helper.setGone(R.id.line, false);
                helper.setGone(R.id.line1, true);
            }

        }
    }
}
