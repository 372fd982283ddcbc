/*
 * Shows the garages a carport application can choose from, one GarageListEntity.ListBean per
 * carport_item_garage row with only its garage name set; picking a row is handled by whoever owns
 * the adapter.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.GarageListEntity;

/**
 * The garages of a community to pick from when applying for a carport.
 */
public class CarporManagerGarageAdapter extends BaseQuickAdapter<GarageListEntity.ListBean, BaseViewHolder> {

    public CarporManagerGarageAdapter() {
        super(R.layout.carport_item_garage);
    }

    @Override
    protected void convert(BaseViewHolder helper, GarageListEntity.ListBean item) {
        // The name is set on every bind, so a recycled row never keeps the previous garage's name.
        helper.setText(R.id.tvGarageName, item.getGarageName());
    }
}
