/*
 * Shows one check box per weekday for a lock rule's repeat. A row tap flips the checked flag on
 * the CarportWeekEntity itself, so the screen reads the chosen days back from the item list.
 * convert only mirrors that flag.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportWeekEntity;

/**
 * The days of the week for a lock rule's repeat; a tap toggles the day.
 */
public class CarportWeekAdapter extends BaseQuickAdapter<CarportWeekEntity, BaseViewHolder> {

    public CarportWeekAdapter() {
        super(R.layout.carport_item_week);
        setOnItemClickListener((adapter, view, position) -> {
            // The state lives in the item, so it survives view recycling; notifyItemChanged
            // rebinds only this row to show the new state.
            getItem(position).setChecked(!getItem(position).isChecked());
            notifyItemChanged(position);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportWeekEntity item) {
        CheckBox cbWeek = helper.getView(R.id.cbWeek);
        cbWeek.setText(item.getText());
        cbWeek.setChecked(item.isChecked());
    }
}
