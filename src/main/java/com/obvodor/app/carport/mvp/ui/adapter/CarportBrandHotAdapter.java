/*
 * Fills the hot-brand grid, binding each CarportBrandListEntity.ListBean to one
 * carport_item_brand_hot cell that shows only the brand name; taps and loading belong to the
 * hosting screen.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandListEntity;

/**
 * The hot brands grid above the brand list: one brand name per cell.
 */
public class CarportBrandHotAdapter extends BaseQuickAdapter<CarportBrandListEntity.ListBean, BaseViewHolder> {

    public CarportBrandHotAdapter() {
        super(R.layout.carport_item_brand_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportBrandListEntity.ListBean item) {
        // Set on every bind, so a reused cell always shows its current brand.
        helper.setText(R.id.tvName, item.getName());
    }
}
