/*
 * Binds each rent record to one row of the carport_item_rent_record layout, filling only its name
 * from the record's parking space name.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.ParkingRentRecordEntity;

/**
 * Carports offered for rent near the user in a community (communityId); a tap opens the offer.
 */
public class CarportManagerNotRelationCheckAdapter extends BaseQuickAdapter<ParkingRentRecordEntity.RecordsBean, BaseViewHolder> {

    private final String communityId;

    public CarportManagerNotRelationCheckAdapter(String communityId) {
        // The base adapter inflates this single layout for every item, so convert may only look up
        // views that exist in it.
        super(R.layout.carport_item_rent_record);
        this.communityId = communityId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkingRentRecordEntity.RecordsBean item) {
        // Holders are recycled across positions, so the name is set on every call rather than once
        // per view.
        helper.setText(R.id.tvCarportName, item.getParkingSpaceName());
    }
}
