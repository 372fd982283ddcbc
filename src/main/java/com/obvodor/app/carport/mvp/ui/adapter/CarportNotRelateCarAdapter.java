/*
 * Lets the user pick plates to bind. A row tap toggles the plate in checkedList, and convert
 * redraws each check box from that list, so the adapter owns the selection, not the items.
 * setSingle switches to single choice, used when changing a car.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportNotRelateCarListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cars not yet bound to this carport, to check for binding; getCheckedList gives the
 * checked plates. In single mode (changing a car) checking one unchecks the others.
 */
public class CarportNotRelateCarAdapter extends BaseQuickAdapter<CarportNotRelateCarListEntity.ListBean, BaseViewHolder> {

    private final List<String> checkedList = new ArrayList<>();
    private boolean single;

    public CarportNotRelateCarAdapter() {
        super(R.layout.carport_item_not_relate_car);
        // Example with rows A and B in single mode: tapping A gives [A], tapping B clears the list
        // and gives [B], and tapping B again gives [].
        setOnItemClickListener((adapter, view, position) -> {
            String plate = getItem(position).getPlateNumber();
            // A plate that is already checked is removed and only its own row is redrawn, since no
            // other row changed.
            if (checkedList.remove(plate)) {
                notifyItemChanged(position);
                return;
            }
            if (single) {
                checkedList.clear();
            }
            checkedList.add(plate);
            // A full refresh is needed because in single mode a row elsewhere may just have been
            // unchecked.
            notifyDataSetChanged();
        });
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    /**
     * Returns the live list rather than a copy; the caller sees every later toggle.
     */
    public List<String> getCheckedList() {
        return checkedList;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportNotRelateCarListEntity.ListBean item) {
        helper.setText(R.id.tvCarNum, item.getPlateNumber());
        CheckBox cbCheck = helper.getView(R.id.cbCheck);
        // The box's state comes only from checkedList, never from the item.
        cbCheck.setChecked(checkedList.contains(item.getPlateNumber()));
    }
}
