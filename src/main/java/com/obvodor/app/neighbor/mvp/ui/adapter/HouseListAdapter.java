/*
 * Fills one row of the house list: BaseQuickAdapter inflates neighbor_item_house for each row and
 * calls convert with that row's holder and house.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.neighbor.mvp.model.entity.HouseListEntity;

/**
 * The user's houses: community and floor.
 */
public class HouseListAdapter extends BaseQuickAdapter<HouseListEntity.HouseEntity, BaseViewHolder> {

    public HouseListAdapter() {
        super(R.layout.neighbor_item_house);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseListEntity.HouseEntity item) {
        helper.setText(R.id.tvCommunityName, item.getCommunityName());
        // The floor is shown over the building's floor count with the 层 suffix. For example, floor
        // 5 of 18 gives "5/18层".
        helper.setText(R.id.tvFloor, item.getFloor() + "/" + item.getFloorAmount() + "层");
    }
}
