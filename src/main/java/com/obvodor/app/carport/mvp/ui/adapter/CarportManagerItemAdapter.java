/*
 * Binds parking-space entries into list rows. For each row it picks one of two card layouts and
 * sets the labels, status icons, buttons and lock switch that the row shows. convert branches
 * first on parking space type, then on manager type, then on service, audit, rent or recall
 * status, and inside some branches on whether a vehicle is parked. Branches that show a lock
 * switch hand off to getLockStatus, which sets the switch state, its text and the lock icons, and
 * greys the switch out when the lock state is null. RecyclerView reuses row views, so a branch
 * must reset the views it relies on. getLockStatus keeps the switch's own background colour in a
 * view tag so that a greyed switch can be restored when its view is reused.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import android.content.res.ColorStateList;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportEntity;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Single-layout adapter: every row inflates carport_manager_list_item, which holds a normal card
 * (rlThree) and an alternate card (clThreeRed), and the binding decides which of the two is
 * visible.
 */
public class CarportManagerItemAdapter extends BaseQuickAdapter<CarportEntity, BaseViewHolder> {

    public CarportManagerItemAdapter() {
        // Passing the layout resource to the base class makes it inflate this one layout for every
        // row, with no per-type layouts.
        super(R.layout.carport_manager_list_item);
        // Registers these view IDs so that taps on them reach the adapter's item-child click
        // listener instead of counting as a whole-row click; convert only shows or hides these
        // views and attaches no listeners itself.
        addChildClickViewIds(R.id.ivDelet, R.id.btSwitch,R.id.btSwitch1, R.id.llLock, R.id.llLock1, R.id.tvSubmit);
    }

    /**
     * Called by the base adapter whenever a row is bound. The if-chains are ordered, so the first
     * matching condition wins and later ones are never checked. Moving a branch changes which
     * state a row shows when several flags apply at once.
     */
    @Override
    protected void convert(BaseViewHolder helper, final CarportEntity item) {

        // These three values drive the top-level choice; a parkingSpaceType other than 1, 2 or 3
        // matches no branch and this method then sets nothing on the row.
        int parkingSpaceType = item.getParkingSpaceType();//车位类型:	1-地库车位,2-商户车位,3-弹性车位
        int serviceStatus = item.getServiceStatus();//服务状态
        int managerType = item.getManagerType();//权限类型
        // Type 1 splits by managerType. Values 1 or 2 take the owner paths, labelled as owner use.
        // Values 3 or 4 take the rental paths, labelled as a rented space. Any other value is
        // handled by audit status.
        if (parkingSpaceType == 1) {
            if (managerType == 1 || managerType == 2) {
                // serviceStatus 3 is tested before 1 and before any lease data, so a row in that
                // state shows the arrears icon even when it also carries a lease record.
                if (serviceStatus == 3) {
                    // setGone(id, false) makes a view VISIBLE and setGone(id, true) makes it GONE;
                    // this pair shows the normal card and hides the alternate one.
                    helper.setGone(R.id.rlThree, false);
                    helper.setGone(R.id.clThreeRed, true);
                    // SpanUtils applies setForegroundColor to the segment appended last, so only
                    // the space name is coloured app_gray4e while the label keeps the default text
                    // colour.
                    helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    // A spaceStatus of 2 or 3 counts as a vehicle in the space, and then the
                    // switch and the stored-vehicle line show while tvRemindNum hides. Any other
                    // value, e.g. 1, hides both and shows the disabled text with the stop-using
                    // icon instead.
                    if (item.getSpaceStatus() == 2 || item.getSpaceStatus() == 3) {//有车辆在库
                        Boolean lockStatus = item.getLockStatus();
                        SwitchButton switchLock = helper.getView(R.id.switchLock);
                        helper.setGone(R.id.tvCarNum, false);
                        helper.setGone(R.id.flSwitch, false);
                        helper.setGone(R.id.tvRemindNum, true);
                        // getLockStatus touches only the switch and the two lock icons, so setting
                        // tvCarNum after it gives the same result as setting it before.
                        getLockStatus(helper, item, lockStatus, switchLock, parkingSpaceType);
                        helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append(item.getStorageCar()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    } else {
                        helper.setGone(R.id.tvCarNum, true);
                        helper.setGone(R.id.flSwitch, true);
                        helper.setGone(R.id.tvRemindNum, false);
                        helper.setText(R.id.tvRemindNum, "停用");
                        helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);
                    }
                    // ivPicLock is made visible on both paths: after getLockStatus it holds a lock
                    // icon, and in the else branch it holds the stop-using icon.
                    helper.setGone(R.id.ivPicLock, false);
                    helper.setImageResource(R.id.ivState, R.mipmap.carport_arrears_icon);//图标显示
                    helper.setGone(R.id.ivState, false);//图标显示
                    // Hiding ivDelet explicitly matters because a reused row view may still carry
                    // a visible delete icon from a row bound earlier.
                    helper.setGone(R.id.ivDelet, true);//删除图标
                } else if (serviceStatus == 1) {//未开通
                    helper.setGone(R.id.rlThree, false);
                    helper.setGone(R.id.clThreeRed, true);
                    helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvRemindNum, "停用");
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);
                    helper.setImageResource(R.id.ivState, R.mipmap.carport_ineffective_icon);
                    helper.setGone(R.id.tvCarNum, true);//剩余车位
                    helper.setGone(R.id.ivState, false);//图标显示
                    helper.setGone(R.id.tvRemindNum, false);//剩余车位
                    helper.setGone(R.id.ivDelet, true);//删除
                    helper.setGone(R.id.flSwitch, true);//开关车位
                } else if (item.getParkingSpaceLesseeVo() != null) {
                    // The three recall tests all require rentStatus "2". A recallStatus of "0"
                    // gives the renting icon, "1" the lease-confirmation icon, and "3" the
                    // alternate card with the rejection reason. Any other recallStatus with
                    // rentStatus "2" matches none of the later rentStatus tests and ends in the
                    // final else.
                    if (item.getParkingSpaceLesseeVo().getRecallStatus().equals("0") && item.getParkingSpaceLesseeVo().getRentStatus().equals("2")) {
                        helper.setGone(R.id.rlThree, false);
                        helper.setGone(R.id.clThreeRed, true);
                        helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvRemindNum, "停用");
                        helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);
                        helper.setImageResource(R.id.ivState, R.mipmap.carport_renting_icon);
                        helper.setGone(R.id.tvCarNum, true);//指出入库车辆
                        helper.setGone(R.id.ivState, false);//图标显示
                        helper.setGone(R.id.tvRemindNum, false);//剩余车位
                        helper.setGone(R.id.ivDelet, true);//删除
                        helper.setGone(R.id.flSwitch, true);//开关车位
                    } else if (item.getParkingSpaceLesseeVo().getRecallStatus().equals("1") && item.getParkingSpaceLesseeVo().getRentStatus().equals("2")) {//待确认
                        helper.setGone(R.id.rlThree, false);
                        helper.setGone(R.id.clThreeRed, true);
                        helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvRemindNum, "停用");
                        helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);
                        helper.setImageResource(R.id.ivState, R.mipmap.carport_lease_confirmation);//租变更确认
                        helper.setGone(R.id.ivState, false);//图标显示
                        helper.setGone(R.id.tvRemindNum, false);//剩余车位
                        helper.setGone(R.id.ivDelet, true);//删除
                        helper.setGone(R.id.flSwitch, true);//开关车位
                        helper.setGone(R.id.tvCarNum, true);//指出入库车辆
                    } else if (item.getParkingSpaceLesseeVo().getRecallStatus().equals("3") && item.getParkingSpaceLesseeVo().getRentStatus().equals("2")) {//撤销拒绝
                        // Rejected recall uses the alternate card: name and type go to the Red
                        // text views, tvStatus receives an image resource, tvSubmit and llLock are
                        // hidden, and the state text and reason are shown.
                        helper.setGone(R.id.rlThree, true);
                        helper.setGone(R.id.clThreeRed, false);
                        helper.setText(R.id.tvState, "停用");
                        helper.setText(R.id.tvCarportNameRed, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportTypeRed, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setImageResource(R.id.tvStatus, R.mipmap.carport_renting_icon);
                        helper.setGone(R.id.tvSubmit, true);
                        helper.setGone(R.id.ivTips, false);
                        helper.setGone(R.id.tvRefuseReason, false);
                        helper.setGone(R.id.tvState, false);
                        helper.setGone(R.id.llLock, true);
                        // The reason here comes from the lessee record, while the audit-failed
                        // path further down reads rejectReason from the entity itself.
                        helper.setText(R.id.tvRefuseReason, item.getParkingSpaceLesseeVo().getRejectReason());
                    } else if (item.getParkingSpaceLesseeVo().getRentStatus().equals("4")) {//待生效
                        helper.setGone(R.id.rlThree, true);
                        helper.setGone(R.id.clThreeRed, false);
                        helper.setText(R.id.tvCarportNameRed, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportTypeRed, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setGone(R.id.tvState, true);
                        helper.setGone(R.id.llLock1, false);
                        helper.setImageResource(R.id.tvStatus, R.mipmap.carport_rent_delayed);//待生效
                        // The stored-vehicle value comes first and the fixed suffix follows it,
                        // e.g. a stored vehicle X gives X followed by the note that the rental
                        // takes effect after it leaves.
                        helper.setText(R.id.tvRefuseReason, item.getStorageCar() + "出库后，出租生效");
                        helper.setGone(R.id.tvSubmit, true);
                        // switchLock1 sits inside llLock1. getLockStatus writes both ivPicLock and
                        // ivPicLock1, so whichever card is visible shows the matching icon.
                        SwitchButton switchLock = helper.getView(R.id.switchLock1);
                        getLockStatus(helper, item, item.getLockStatus(), switchLock, parkingSpaceType);
                    } else if (item.getParkingSpaceLesseeVo().getRentStatus().equals("5")) {
                        helper.setGone(R.id.rlThree, true);
                        helper.setGone(R.id.clThreeRed, false);
                        helper.setText(R.id.tvCarportNameRed, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportTypeRed, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setGone(R.id.llLock, true);
                        helper.setGone(R.id.tvState, false);
                        helper.setImageResource(R.id.tvStatus, R.mipmap.carport_rent_withdrawal_delayed);
                        helper.setGone(R.id.tvSubmit, true);
                        helper.setGone(R.id.llLock1, true);
                        helper.setText(R.id.tvRefuseReason, "承租人的车辆在库，车辆出库后车位租赁关系自动结束");
                    } else {
                        // Lease data that matches none of the states above, e.g. rentStatus "1"
                        // for an owner, is shown the same way as a row with no lease record:
                        // normal card, stored-vehicle line and the lock switch.
                        helper.setGone(R.id.rlThree, false);
                        helper.setGone(R.id.clThreeRed, true);
                        helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        // On this path tvCarNum is always visible; with no vehicle parked it shows
                        // the label followed by the literal for none instead of the stored
                        // vehicle.
                        helper.setGone(R.id.tvCarNum, false);
                        //有车辆在库时显示入库车辆
                        if (item.getSpaceStatus() == 2 || item.getSpaceStatus() == 3) {
                            helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append(item.getStorageCar()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        } else {
                            helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append("无").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        }
                        // setVisible(id, false) makes ivState INVISIBLE rather than GONE, so it
                        // still takes up its space in the layout while hidden.
                        helper.setVisible(R.id.ivState, false);//图标显示
                        helper.setGone(R.id.ivDelet, true);//删除
                        helper.setGone(R.id.flSwitch, false);
                        helper.setGone(R.id.tvRemindNum, true);
                        Boolean lockStatus = item.getLockStatus();
                        SwitchButton switchLock = helper.getView(R.id.switchLock);
                        helper.setGone(R.id.flSwitch, false);
                        getLockStatus(helper, item, lockStatus, switchLock, parkingSpaceType);
                    }
                } else {
                    // No lease record: the same display as the unmatched lease case above, with
                    // the switch bound from the entity's lock state.
                    helper.setGone(R.id.rlThree, false);
                    helper.setGone(R.id.clThreeRed, true);
                    helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setGone(R.id.tvCarNum, false);
                    //有车辆在库时显示入库车辆
                    if (item.getSpaceStatus() == 2 || item.getSpaceStatus() == 3) {
                        helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append(item.getStorageCar()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    } else {
                        helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append("无").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    }
                    helper.setVisible(R.id.ivState, false);//图标显示
                    helper.setGone(R.id.ivDelet, true);//删除
                    helper.setGone(R.id.flSwitch, false);
                    helper.setGone(R.id.tvRemindNum, true);
                    Boolean lockStatus = item.getLockStatus();
                    SwitchButton switchLock = helper.getView(R.id.switchLock);
                    helper.setGone(R.id.flSwitch, false);
                    getLockStatus(helper, item, lockStatus, switchLock, parkingSpaceType);
                }
            } else if (managerType == 3 || managerType == 4) {//租用车位的状态
                if (item.getParkingSpaceLesseeVo() != null) {
                    // The order differs from the owner branch: rentStatus "3" (expired icon) is
                    // tested before serviceStatus 3, so a row with both shows the expired icon and
                    // not arrears. It is also the only state in the rental branch that makes
                    // ivDelet visible.
                    if (item.getParkingSpaceLesseeVo().getRentStatus().equals("3")) {
                        helper.setGone(R.id.rlThree, false);
                        helper.setGone(R.id.clThreeRed, true);
                        helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("租用车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvRemindNum, "停用");
                        helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);
                        helper.setImageResource(R.id.ivState, R.mipmap.carport_expired_icon);//已到期
                        helper.setGone(R.id.tvCarNum, true);//指出入库车辆
                        helper.setGone(R.id.ivState, false);//图标显示
                        helper.setGone(R.id.tvRemindNum, false);//剩余车位
                        helper.setGone(R.id.ivDelet, false);//删除
                        helper.setGone(R.id.flSwitch, true);//开关车位

                    } else if (serviceStatus == 3) {
                        helper.setGone(R.id.rlThree, false);
                        helper.setGone(R.id.clThreeRed, true);
                        helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("租用车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        if (item.getSpaceStatus() == 2 || item.getSpaceStatus() == 3) {//有车辆在库
                            Boolean lockStatus = item.getLockStatus();
                            SwitchButton switchLock = helper.getView(R.id.switchLock);
                            helper.setGone(R.id.tvCarNum, false);
                            helper.setGone(R.id.flSwitch, false);
                            helper.setGone(R.id.tvRemindNum, true);
                            getLockStatus(helper, item, lockStatus, switchLock, parkingSpaceType);
                            helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append(item.getStorageCar()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        } else {
                            helper.setGone(R.id.tvCarNum, true);
                            helper.setGone(R.id.flSwitch, true);
                            helper.setGone(R.id.tvRemindNum, false);
                            helper.setText(R.id.tvRemindNum, "停用");
                            helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);
                        }
                        helper.setGone(R.id.ivPicLock, false);
                        helper.setImageResource(R.id.ivState, R.mipmap.carport_arrears_icon);//图标显示
                        helper.setGone(R.id.ivState, false);//图标显示
                        helper.setGone(R.id.ivDelet, true);//删除图标

                    } else if (item.getParkingSpaceLesseeVo().getRentStatus().equals("1")) {
                        helper.setGone(R.id.rlThree, false);
                        helper.setGone(R.id.clThreeRed, true);
                        helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("租用车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvRemindNum, "停用");
                        helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);
                        helper.setImageResource(R.id.ivState, R.mipmap.carport_ineffective_icon);//图标显示为失效
                        helper.setGone(R.id.tvCarNum, true);
                        helper.setGone(R.id.ivState, false);//图标显示
                        helper.setGone(R.id.tvRemindNum, false);//剩余车位
                        helper.setGone(R.id.ivDelet, true);//删除
                        helper.setGone(R.id.flSwitch, true);//开关车位

                    } else if (item.getParkingSpaceLesseeVo().getRecallStatus().equals("1") && item.getParkingSpaceLesseeVo().getRentStatus().equals("2")) {
                        helper.setGone(R.id.rlThree, false);
                        helper.setGone(R.id.clThreeRed, true);
                        helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("租用车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setGone(R.id.tvCarNum, false);
                        //有车辆在库时显示入库车辆
                        if (item.getSpaceStatus() == 2 || item.getSpaceStatus() == 3) {
                            helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append(item.getStorageCar()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        } else {
                            helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append("无").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        }
                        helper.setVisible(R.id.ivState, true);//图标显示
                        helper.setImageResource(R.id.ivState, R.mipmap.carport_wait_confirm);//待确定
                        helper.setGone(R.id.ivDelet, true);//删除
                        Boolean lockStatus = item.getLockStatus();
                        SwitchButton switchLock = helper.getView(R.id.switchLock);
                        helper.setGone(R.id.flSwitch, false);
                        helper.setGone(R.id.tvRemindNum, true);
                        getLockStatus(helper, item, lockStatus, switchLock, parkingSpaceType);

                    } else if (item.getParkingSpaceLesseeVo().getRecallStatus().equals("0") && item.getParkingSpaceLesseeVo().getRentStatus().equals("2")) {
                        helper.setGone(R.id.rlThree, false);
                        helper.setGone(R.id.clThreeRed, true);
                        helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("租用车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setGone(R.id.tvCarNum, false);
                        //有车辆在库时显示入库车辆
                        if (item.getSpaceStatus() == 2 || item.getSpaceStatus() == 3) {
                            helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append(item.getStorageCar()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        } else {
                            helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append("无").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        }
                        helper.setVisible(R.id.ivState, false);//图标显示
                        helper.setGone(R.id.ivDelet, true);//删除
                        Boolean lockStatus = item.getLockStatus();
                        SwitchButton switchLock = helper.getView(R.id.switchLock);
                        helper.setGone(R.id.flSwitch, false);
                        helper.setGone(R.id.tvRemindNum, true);
                        getLockStatus(helper, item, lockStatus, switchLock, parkingSpaceType);

                    } else if (item.getParkingSpaceLesseeVo().getRentStatus().equals("4")) {
                        helper.setGone(R.id.rlThree, true);
                        helper.setGone(R.id.clThreeRed, false);
                        helper.setText(R.id.tvCarportNameRed, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportTypeRed, new SpanUtils().append("车位类型：").append("租用车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setGone(R.id.llLock, true);
                        helper.setGone(R.id.tvState, false);
                        helper.setImageResource(R.id.tvStatus, R.mipmap.carport_lease_delayed);//租延期申请
                        helper.setGone(R.id.tvSubmit, true);
                        helper.setText(R.id.tvRefuseReason, "出租人的车辆在库，车辆出库后出租车位生效");
                    } else if (item.getParkingSpaceLesseeVo().getRentStatus().equals("5")) {
                        helper.setGone(R.id.rlThree, true);
                        helper.setGone(R.id.clThreeRed, false);
                        helper.setText(R.id.tvCarportNameRed, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportTypeRed, new SpanUtils().append("车位类型：").append("租用车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setGone(R.id.llLock, true);
                        helper.setGone(R.id.llLock1, false);
                        helper.setGone(R.id.tvState, true);
                        helper.setImageResource(R.id.tvStatus, R.mipmap.carport_rent_withdrawal_delayed);
                        helper.setGone(R.id.tvSubmit, true);
                        helper.setText(R.id.tvRefuseReason, item.getStorageCar() + "出库后，车位租赁关系自动结束");
                        SwitchButton switchLock = helper.getView(R.id.switchLock1);
                        getLockStatus(helper, item, item.getLockStatus(), switchLock, parkingSpaceType);
                    } else {
                        // Any other rental state shows the normal card with the lock switch. For
                        // example, recallStatus "3" with rentStatus "2" ends up here when
                        // serviceStatus is not 3.
                        helper.setGone(R.id.rlThree, false);
                        helper.setGone(R.id.clThreeRed, true);
                        helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("租用车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        helper.setGone(R.id.tvCarNum, false);
                        //有车辆在库时显示入库车辆
                        if (item.getSpaceStatus() == 2 || item.getSpaceStatus() == 3) {
                            helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append(item.getStorageCar()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        } else {
                            helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append("无").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                        }
                        helper.setVisible(R.id.ivState, false);//图标显示
                        helper.setGone(R.id.ivDelet, true);//删除
                        Boolean lockStatus = item.getLockStatus();
                        SwitchButton switchLock = helper.getView(R.id.switchLock);
                        helper.setGone(R.id.flSwitch, false);
                        helper.setGone(R.id.tvRemindNum, true);
                        getLockStatus(helper, item, lockStatus, switchLock, parkingSpaceType);

                    }
                }
            } else {
                // A managerType outside 1 to 4 on a type 1 space is handled by auditStatus,
                // compared as a string. A value of "2" means in review, "3" means failed, and
                // anything else means not submitted. auditStatus must therefore be non-null.
                if (item.getAuditStatus().equals("2")) {//审核中
                    helper.setGone(R.id.rlThree, false);
                    helper.setGone(R.id.clThreeRed, true);
                    helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvRemindNum, "停用");
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);
                    helper.setGone(R.id.ivPicLock, false);
                    helper.setGone(R.id.tvCarNum, true);
                    helper.setGone(R.id.tvRemindNum, false);
                    helper.setImageResource(R.id.ivState, R.mipmap.carport_auditing_icon);
                    helper.setGone(R.id.ivState, false);//图标显示
                    helper.setGone(R.id.ivDelet, true);//删除
                    helper.setGone(R.id.flSwitch, true);//开关车位
                } else if (item.getAuditStatus().equals("3")) {//审核失败
                    // Audit failure is the only path that makes tvSubmit visible; taps on it reach
                    // the child-click listener registered in the constructor. The reason shown is
                    // the entity's own rejectReason.
                    helper.setGone(R.id.rlThree, true);
                    helper.setGone(R.id.clThreeRed, false);
                    helper.setText(R.id.tvCarportNameRed, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvCarportTypeRed, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setGone(R.id.llLock, true);
                    helper.setGone(R.id.tvState, false);
                    helper.setImageResource(R.id.tvStatus, R.mipmap.carport_audit_failed);
                    helper.setGone(R.id.tvSubmit, false);
                    helper.setText(R.id.tvRefuseReason, item.getRejectReason());
                } else {//未提交
                    helper.setGone(R.id.rlThree, false);
                    helper.setGone(R.id.clThreeRed, true);
                    helper.setText(R.id.tvCarportName, new SpanUtils().append("车位名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("业主自用").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvRemindNum, "停用");
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);
                    helper.setGone(R.id.ivPicLock, false);
                    helper.setGone(R.id.tvCarNum, true);
                    helper.setGone(R.id.tvRemindNum, false);
                    helper.setImageResource(R.id.ivState, R.mipmap.carport_no_submit);
                    helper.setGone(R.id.ivState, false);//图标显示
                    // Unsubmitted rows show ivDelet, unlike the in-review rows above.
                    helper.setGone(R.id.ivDelet, false);//删除
                    helper.setGone(R.id.flSwitch, true);//开关车位
                }
            }
        } else if (parkingSpaceType == 2) {
            // Merchant spaces label the name line as a merchant name and set it before the status
            // split, so all three sub-cases share it. getLockStatus is never called here and
            // flSwitch is hidden in every sub-case.
            if (managerType == 1 || managerType == 2) {
                helper.setGone(R.id.rlThree, false);
                helper.setGone(R.id.clThreeRed, true);
                helper.setText(R.id.tvCarportName, new SpanUtils().append("商户名称：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                // serviceStatus 3 on a merchant space shows the expired icon and makes ivDelet
                // visible.
                if (serviceStatus == 3) {
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("商户车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setGone(R.id.tvCarNum, true);//指出入库车辆
                    helper.setGone(R.id.flSwitch, true);//开关车位
                    helper.setGone(R.id.tvRemindNum, false);//剩余车位
                    helper.setText(R.id.tvRemindNum, "停用");
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);//停用
                    helper.setGone(R.id.ivState, false);
                    helper.setImageResource(R.id.ivState, R.mipmap.carport_expired_icon);//已到期
                    helper.setGone(R.id.ivDelet, false);
                    helper.setGone(R.id.ivPicLock, false);
                } else if (serviceStatus == 1) {
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("商户车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvRemindNum, "停用");
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);//停用
                    helper.setImageResource(R.id.ivState, R.mipmap.carport_ineffective_icon);//未开通
                    helper.setGone(R.id.tvCarNum, true);//剩余车位
                    helper.setGone(R.id.ivState, false);//图标显示
                    helper.setGone(R.id.tvRemindNum, false);//剩余车位
                    helper.setGone(R.id.ivDelet, true);//删除
                    helper.setGone(R.id.flSwitch, true);//开关车位
                    helper.setGone(R.id.ivPicLock, false);//停用

                } else {
                    // An active merchant shows the remaining count twice: as a labelled line in
                    // tvCarNum and as the bare count in tvRemindNum beside the merchant icon. For
                    // example, a remainder of 5 gives "5个" in both.
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("商户车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setGone(R.id.tvCarNum, false);//指出入库车辆
                    helper.setText(R.id.tvCarNum, new SpanUtils().append("剩余车位：").append(item.getRemainderSpaceNum() + "个").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvRemindNum, item.getRemainderSpaceNum() + "个");
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_merchant_green);
                    helper.setVisible(R.id.ivState, false);//图标显示
                    helper.setGone(R.id.ivDelet, true);//删除
                    helper.setGone(R.id.flSwitch, true);//开关车位
                    helper.setGone(R.id.tvRemindNum, false);//剩余车位
                    helper.setGone(R.id.ivPicLock, false);//停用
                }

            }
        } else if (parkingSpaceType == 3) {
            // Elastic spaces label the name line as an authorised vehicle and make ivState
            // invisible up front. The expired and unopened cases then show it again with their own
            // icon.
            if (managerType == 1 || managerType == 2) {
                helper.setGone(R.id.rlThree, false);
                helper.setGone(R.id.clThreeRed, true);
                helper.setText(R.id.tvCarportName, new SpanUtils().append("授权车辆：").append(item.getParkingSpaceName()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                helper.setVisible(R.id.ivState, false);//图标显示

                if (serviceStatus == 3) {//已到期
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("弹性车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    // The parked-vehicle test here is isStorageStatus, not the spaceStatus 2-or-3
                    // test used for type 1 spaces.
                    if (item.isStorageStatus()) {
                        Boolean lockStatus = item.getLockStatus();
                        SwitchButton switchLock = helper.getView(R.id.switchLock);
                        helper.setGone(R.id.tvCarNum, false);
                        helper.setGone(R.id.tvRemindNum, true);
                        helper.setGone(R.id.flSwitch, false);
                        getLockStatus(helper, item, lockStatus, switchLock, parkingSpaceType);
                        helper.setText(R.id.tvCarNum, new SpanUtils().append("入库车辆：").append(item.getStorageCar()).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    } else {
                        helper.setGone(R.id.tvCarNum, true);//指出入库车辆
                        helper.setGone(R.id.flSwitch, true);//开关车位
                        helper.setGone(R.id.tvRemindNum, false);//剩余车位
                        helper.setText(R.id.tvRemindNum, "停用");
                        helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);//停用
                    }
                    helper.setGone(R.id.ivPicLock, false);//停用
                    // setGone(false) sets VISIBLE, overriding the INVISIBLE set at the top of this
                    // branch.
                    helper.setGone(R.id.ivState, false);//到期
                    helper.setImageResource(R.id.ivState, R.mipmap.carport_expired_icon);//已到期
                    helper.setGone(R.id.ivDelet, false);//删除
                } else if (serviceStatus == 1) {//未开通
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("弹性车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setText(R.id.tvRemindNum, "停用");
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_stop_using);//停用
                    helper.setImageResource(R.id.ivState, R.mipmap.carport_ineffective_icon);//未开通
                    helper.setGone(R.id.tvCarNum, true);//剩余车位
                    helper.setGone(R.id.ivState, false);//图标显示
                    helper.setGone(R.id.tvRemindNum, false);//剩余车位
                    helper.setGone(R.id.ivDelet, true);//删除
                    helper.setGone(R.id.flSwitch, true);//开关车位
                } else {
                    // Active elastic space: the vehicle line shows remaining spaces instead of a
                    // stored vehicle, and the switch is bound. The lock icons use the elastic
                    // variants because parkingSpaceType is not 1.
                    helper.setText(R.id.tvCarportType, new SpanUtils().append("车位类型：").append("弹性车位").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setGone(R.id.tvCarNum, false);//指出入库车辆
                    helper.setText(R.id.tvCarNum, new SpanUtils().append("剩余车位：").append(item.getRemainderSpaceNum() + "个").setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e)).create());
                    helper.setGone(R.id.tvRemindNum, true);//剩余车位
                    helper.setVisible(R.id.ivState, false);//图标显示
                    helper.setGone(R.id.ivDelet, true);//删除
                    Boolean lockStatus = item.getLockStatus();
                    SwitchButton switchLock = helper.getView(R.id.switchLock);
                    helper.setGone(R.id.flSwitch, false);
                    getLockStatus(helper, item, lockStatus, switchLock, parkingSpaceType);

                }
            }
        }

    }

    /**
     * 锁的状态
     *
     * @param helper           辅助储存view
     * @param item             item
     * @param lockStatus       锁的状态，为空时开关不可用
     * @param leSwitch         SwitchButton状态
     * @param parkingSpaceType parkingSpaceType
     */
    private void getLockStatus(BaseViewHolder helper, CarportEntity item, Boolean lockStatus, SwitchButton leSwitch, int parkingSpaceType) {
        // A non-null state first undoes any greying left on a reused switch by putting back the
        // colour saved in the tag keyed by R.id.switchLock, then enables it. Example: a null-state
        // row greys the switch, and when that view is reused for a row whose lock state is true,
        // the saved colour returns, the switch is checked and its text reads 开.
        if (lockStatus != null) {
            Object backColor = leSwitch.getTag(R.id.switchLock);
            if (backColor instanceof ColorStateList) {
                leSwitch.setBackColor((ColorStateList) backColor);
            }
            leSwitch.setEnabled(true);
            // true checks the switch and uses the red lock icons, while false unchecks it and uses
            // the green unlock icons. Type 1 gets the garage icons and any other type gets the
            // elastic ones.
            if (lockStatus) {//true
                // setCheckedImmediately changes the state without the toggle animation, so binding
                // a reused row does not animate the thumb.
                leSwitch.setCheckedImmediately(true);
                // setText takes the on and off texts; passing the same text for both keeps the
                // label fixed whichever way the thumb sits.
                leSwitch.setText("开", "开");
                if (parkingSpaceType == 1) {//地库车位
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_lock_red);
                    helper.setImageResource(R.id.ivPicLock1, R.mipmap.carport_lock_red);
                } else {//弹性车位
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_elastic_lock_red);
                    helper.setImageResource(R.id.ivPicLock1, R.mipmap.carport_elastic_lock_red);
                }
            } else {//false
                leSwitch.setCheckedImmediately(false);
                leSwitch.setText("锁", "锁");
                if (parkingSpaceType == 1) {//地库车位
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_unlock_green);
                    helper.setImageResource(R.id.ivPicLock1, R.mipmap.carport_unlock_green);
                } else {//弹性车位
                    helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_elastic_unlock_green);
                    helper.setImageResource(R.id.ivPicLock1, R.mipmap.carport_elastic_unlock_green);
                }
            }
        } else {//状态是空，要改变switch的样式
            // Both lock icons turn grey so that the icon on either card matches the disabled
            // switch.
            helper.setImageResource(R.id.ivPicLock, R.mipmap.carport_unlock_gray);
            helper.setImageResource(R.id.ivPicLock1, R.mipmap.carport_unlock_gray);
            leSwitch.setCheckedImmediately(false);
            // Only this branch greys out and disables the switch. The true and false branches
            // restore the saved back colour and enable it again.
            if (leSwitch.getTag(R.id.switchLock) == null) {
                leSwitch.setTag(R.id.switchLock, leSwitch.getBackColor());
            }
            leSwitch.setBackColorRes(R.color.app_grayc7);
            leSwitch.setText("空", "空");
            leSwitch.setEnabled(false);
        }

    }
}
