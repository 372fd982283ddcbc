/*
 * Shows cities in a sectioned list. Header rows use one layout and show the header text, and
 * ordinary rows use another layout and show the wrapped entity's area name.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.CitySectionEntity;

public class CityIndexAdapter extends BaseSectionQuickAdapter<CitySectionEntity, BaseViewHolder> {

    public CityIndexAdapter() {
        // Header layout first, item layout second; the null data means the list starts empty until
        // data is supplied later.
        super(R.layout.index_item_city_select_index_section, R.layout.index_item_city_select_index, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySectionEntity item) {
        helper.setText(R.id.tvName, item.getEntity().getAreaName());
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, CitySectionEntity item) {
        helper.setText(R.id.tvCommunitySelectIndex, item.getHeader());
    }
}
