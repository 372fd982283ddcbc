/*
 * Lists car lock entries, one row each, showing only the entry's community name in the row's title
 * view, and lets the caller drop a row by its position.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.carport.mvp.model.entity.CarLockListEntity;
import com.obvodor.app.carport.mvp.presenter.CarportManagerListPresenter;

/**
 * 车位管理列表适配器
 */
public class CarportManagerListAdapter extends BaseQuickAdapter<CarLockListEntity.CarLockEntity, BaseViewHolder> {

    USBaseActivity activity;
    CarportManagerListPresenter mPresenter;

    public CarportManagerListAdapter(USBaseActivity activity, CarportManagerListPresenter presenter) {
        super(R.layout.carport_activity_timing_lock_setting);
        this.activity = activity;
        this.mPresenter = presenter;
    }

    // 删除车位
    public void removeItem(int index) {
        // The data has to shrink before notifyItemRemoved so the item count RecyclerView reads
        // afterwards matches. An index outside the list throws IndexOutOfBoundsException from
        // List.remove.
        getData().remove(index);
        notifyItemRemoved(index);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView does not reuse a holder between
        // rows.
        return position;
    }


    @Override
    protected void convert(BaseViewHolder helper, CarLockListEntity.CarLockEntity item) {
        helper.setText(R.id.titleDividerNoCustom, item.getCommunityName());

    }
}
