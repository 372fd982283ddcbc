/*
 * Binds one guard row inside a community's passing list: the guard name, a colored status label
 * derived from sdkStatus, and a tap on the status area that shows a toast for a pending or failed
 * status. PassingGuardAdapter creates one of these for each community row and feeds it that
 * community's guard list.
 */
package com.obvodor.app.guard.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.guard.mvp.model.entity.GuardPassingEntity;

public class PassingAdapter extends BaseQuickAdapter<GuardPassingEntity.ResultBean.GuardListBean, BaseViewHolder> {
    public PassingAdapter() {
        super(R.layout.passing_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardPassingEntity.ResultBean.GuardListBean item) {
        helper.setText(R.id.tvGuardName, item.getGuardName());
        // The status code is compared as a string. "0" shows the pending label in gray, "2" the
        // success label in the primary color, and "3" the failure label in red; any other code
        // sets no label text or color here.
        String sdkStatus = item.getSdkStatus();
        if (sdkStatus.equals("0")) {
            helper.setText(R.id.tvPassingStatus, "待下发");
            helper.setTextColor(R.id.tvPassingStatus, getContext().getResources().getColor(R.color.app_gray99));
        } else if (sdkStatus.equals("2")) {
            helper.setText(R.id.tvPassingStatus, "下发成功");
            helper.setTextColor(R.id.tvPassingStatus, getContext().getResources().getColor(R.color.app_primay_5dd5c8));
        } else if (sdkStatus.equals("3")) {
            helper.setText(R.id.tvPassingStatus, "下发失败");
            helper.setTextColor(R.id.tvPassingStatus, getContext().getResources().getColor(R.color.app_redd9020c));
        }

        RelativeLayout rlGuardStatus = helper.getView(R.id.rlGuardStatus);
        // The listener captures this item's sdkStatus. It is set again on every bind, so a
        // recycled row reacts to its current item. Status "2" and unlisted codes show no toast.
        rlGuardStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sdkStatus.equals("3")) {
                    ToasCustUtils.showText("请更换清晰的人脸照片，重新下发", 3);

                } else if (sdkStatus.equals("0")) {
                    ToasCustUtils.showText("疑似设备掉线，在线后将自动下发", 3);

                }
            }
        });
    }
}
