/*
 * Lists the series of the selected brand, one CarportBrandSeriesListEntity.ListBean per
 * carport_item_brand_series row showing its name; clicks and data come from the screen that owns
 * the drawer.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandSeriesListEntity;

/**
 * The series of the chosen brand, shown in the side drawer.
 */
public class CarportBrandSeriesAdapter extends BaseQuickAdapter<CarportBrandSeriesListEntity.ListBean, BaseViewHolder> {

    public CarportBrandSeriesAdapter() {
        super(R.layout.carport_item_brand_series);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportBrandSeriesListEntity.ListBean item) {
        // Set on every bind, so a reused row always shows its current series.
        helper.setText(R.id.tvName, item.getName());
    }
}
