/*
 * Binds each lock rule row and wires its switch to the presenter's lockStatus call. A row's item
 * changes only through the callback handed to the presenter.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import android.app.Activity;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.carport.mvp.model.entity.CarLockListEntity;
import com.obvodor.app.carport.mvp.presenter.CarportLockPresenter;

/**
 * A car's timed lock rules: community, time window and repeat days, a switch that turns the rule
 * on or off through the presenter, and a delete action (tvDelete, handled by the screen).
 */
public class CarLockListAdapter extends BaseQuickAdapter<CarLockListEntity.CarLockEntity, BaseViewHolder> {

    private final Activity activity;
    private final CarportLockPresenter presenter;

    public CarLockListAdapter(Activity activity, CarportLockPresenter presenter) {
        super(R.layout.carport_item_lock_list);
        this.activity = activity;
        this.presenter = presenter;
        // Registers tvDelete for child clicks, so taps on it reach whatever child-click listener
        // the screen sets on this adapter.
        addChildClickViewIds(R.id.tvDelete);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarLockListEntity.CarLockEntity item) {
        helper.setText(R.id.tvCommunityName, item.getCommunityName());
        helper.setText(R.id.tvTime, item.getLockStartTime() + "-" + item.getLockEndTime());
        helper.setText(R.id.tvRepeat, USCommUtil.getWeekStr(item.getLockPeriod()));
        CompoundButton switchLock = helper.getView(R.id.switchLock);
        // Cleared before setChecked because rows are recycled. Otherwise restoring this item's
        // state would fire the previous item's listener and send a lockStatus request for that
        // item.
        switchLock.setOnCheckedChangeListener(null);
        switchLock.setChecked(item.isLockEnable());
        // item.setLockEnable runs only inside the presenter callback, so the item keeps its old
        // value until the presenter invokes it.
        switchLock.setOnCheckedChangeListener((buttonView, isChecked) ->
                presenter.lockStatus(item.getId(), item.getCarId(), item.getPlateNumber(), isChecked, () -> item.setLockEnable(isChecked)));
    }
}
