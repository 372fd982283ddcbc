/*
 * Lists the plates of the cars now in a business carport, one CarportDetailEntity.CarList per
 * carport_item_detail_in_car row; unlike the bound-car list it has no delete action and no parked
 * state.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;

/**
 * The cars now parked in a business carport.
 */
public class CarportDetailInCarListAdapter extends BaseQuickAdapter<CarportDetailEntity.CarList, BaseViewHolder> {

    public CarportDetailInCarListAdapter() {
        super(R.layout.carport_item_detail_in_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportDetailEntity.CarList item) {
        helper.setText(R.id.tvCarNum, item.getPlateNumber());
    }
}
