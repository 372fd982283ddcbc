/*
 * Binds the user's cars and labels two settings from each item's flags. The row's three action
 * views are registered as child clicks, so the screen's listener decides what each tap does.
 * UnBindCallback is the hook for a successful unbind request.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportMyCarListEntity;
import com.obvodor.app.carport.mvp.presenter.CarportMyCarPresenter;

/**
 * The user's cars: plate, no-inductive pay (llAutoPay), timed lock (llTimingLock) and unbind
 * (tvDelete); the screen handles the three actions.
 */
public class CarportMyCarListAdapter extends BaseQuickAdapter<CarportMyCarListEntity.ListBean, BaseViewHolder> {

    private final Activity activity;
    private final CarportMyCarPresenter presenter;

    public CarportMyCarListAdapter(Activity activity, CarportMyCarPresenter presenter) {
        super(R.layout.carport_item_mycar);
        this.activity = activity;
        this.presenter = presenter;
        // Registering llAutoPay, llTimingLock and tvDelete is what lets their taps reach
        // OnItemChildClickListener with the row position.
        addChildClickViewIds(R.id.llAutoPay, R.id.llTimingLock, R.id.tvDelete);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportMyCarListEntity.ListBean item) {
        helper.setText(R.id.tvCarNum, item.getPlateNumber());
        // The first label separates no-inductive pay that is already enabled from the offer to
        // enable it; the lock label likewise shows either the timed lock that is set or the prompt
        // to set one.
        helper.setText(R.id.tvAutoPay, item.isNonInductivePay() ? "已开通无感支付" : "开通无感支付");
        helper.setText(R.id.tvLock, item.isSettingLock() ? "定时锁车" : "设置定时锁车");
    }

    /**
     * Told when the unbind request succeeds.
     */
    public interface UnBindCallback {
        void success();
    }
}
