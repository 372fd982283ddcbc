/*
 * Binds a carport's managers, showing each username in a carport_item_detail_manager row; the
 * delete button is the only clickable child, and its taps reach the host's child-click listener
 * with the row position.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;

/**
 * The managers of a carport, each with a delete action.
 */
public class CarportDetailManagerListAdapter extends BaseQuickAdapter<CarportDetailEntity.ManagerList, BaseViewHolder> {

    public CarportDetailManagerListAdapter() {
        super(R.layout.carport_item_detail_manager);
        // Without this registration, taps on tvDelete would not reach OnItemChildClickListener.
        addChildClickViewIds(R.id.tvDelete);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportDetailEntity.ManagerList item) {
        helper.setText(R.id.tvName, item.getUsername());
    }
}
