/*
 * Binds a carport's bound cars and decides for each row whether the car counts as parked, using
 * the storageCar text the screen sets. A parked row shows the state label and hides delete, and
 * the other rows do the reverse. Delete taps reach the screen through the child-click listener
 * with the row position.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;

/**
 * The cars bound to a carport. storageCar holds the cars now parked in it (a plate or the JSON of
 * the stored cars); a car found there is marked as parked and offers no delete.
 */
public class CarportDetailCarListAdapter extends BaseQuickAdapter<CarportDetailEntity.CarList, BaseViewHolder> {

    /**
     * Read only in convert, so a new value shows on rows bound afterwards; rows already on screen
     * keep their state until the list is refreshed.
     */
    private String storageCar;

    public CarportDetailCarListAdapter() {
        super(R.layout.carport_item_detail_car);
        addChildClickViewIds(R.id.tvDelete);
    }

    public String getStorageCar() {
        return storageCar;
    }

    public void setStorageCar(String storageCar) {
        this.storageCar = storageCar;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportDetailEntity.CarList item) {
        helper.setText(R.id.tvCarNum, item.getPlateNumber());
        // This is a substring test: with storageCar "A12345,B67890" the plate "B67890" is parked.
        // The isEmpty check matters because every string contains "", so an empty plate would
        // otherwise always count as parked. A null storageCar means no car is parked.
        boolean parked = storageCar != null && !item.getPlateNumber().isEmpty() && storageCar.contains(item.getPlateNumber());
        // setGone(id, true) hides the view, so for a car that is not parked the state label is
        // hidden and delete is shown.
        helper.setGone(R.id.tvState, !parked);
        helper.setGone(R.id.tvDelete, parked);
    }
}
