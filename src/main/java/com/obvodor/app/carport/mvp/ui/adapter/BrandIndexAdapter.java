/*
 * Feeds a sectioned list of car brands, where header rows and brand rows use separate layouts and
 * are bound by separate callbacks.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandSectionEntity;

/**
 * Car brands grouped by initial letter: header rows show the letter, other rows the brand name.
 */
public class BrandIndexAdapter extends BaseSectionQuickAdapter<CarportBrandSectionEntity, BaseViewHolder> {

    public BrandIndexAdapter() {
        // Header layout first, item layout second. The list starts with no data and is filled
        // later through the adapter.
        super(R.layout.carport_item_brand_index_section, R.layout.carport_item_brand_index, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportBrandSectionEntity item) {
        helper.setText(R.id.tvName, item.getEntity().getName());
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, CarportBrandSectionEntity item) {
        helper.setText(R.id.tvLetter, item.getHeader());
    }
}
