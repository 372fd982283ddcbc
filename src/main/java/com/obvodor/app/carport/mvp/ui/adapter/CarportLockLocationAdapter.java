/*
 * Shows the communities as check boxes and keeps the checked community ids in communityIds rather
 * than in the items. Each bind restores a box's state from that list, and the box's listener
 * updates the list. The screen reads the selection through getCommunityIds.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportCommunityListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The communities a new lock rule can cover, each with a check box; getCommunityIds gives the
 * checked ones.
 */
public class CarportLockLocationAdapter extends BaseQuickAdapter<CarportCommunityListEntity.ListBean, BaseViewHolder> {

    /**
     * Holds each checked id once, in the order the boxes were checked.
     */
    private final List<String> communityIds = new ArrayList<>();

    public CarportLockLocationAdapter() {
        super(R.layout.carport_item_lock_location);
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller show on the next
     * bind.
     */
    public List<String> getCommunityIds() {
        return communityIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportCommunityListEntity.ListBean item) {
        CheckBox cbCommunityName = helper.getView(R.id.cbCommunityName);
        // Clearing the listener first keeps setChecked below from firing the listener left by the
        // item previously bound to this recycled view, which would add or remove the wrong
        // community id.
        cbCommunityName.setOnCheckedChangeListener(null);
        cbCommunityName.setText(item.getCommunityName());
        cbCommunityName.setChecked(communityIds.contains(item.getCommunityId()));
        cbCommunityName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Removing before adding keeps one entry per id: checking A gives [A], a repeated
            // check event still gives [A], and unchecking gives [].
            communityIds.remove(item.getCommunityId());
            if (isChecked) {
                communityIds.add(item.getCommunityId());
            }
        });
    }
}
