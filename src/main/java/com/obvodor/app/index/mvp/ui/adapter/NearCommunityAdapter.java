/*
 * Renders CommunityEntity.NearBean items in the shared index_choice_community_item row, putting
 * each item's community name into tvName.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.CommunityEntity;

public class NearCommunityAdapter extends BaseQuickAdapter<CommunityEntity.NearBean, BaseViewHolder> {

    public NearCommunityAdapter() {
        super(R.layout.index_choice_community_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityEntity.NearBean item) {
        // The row shows the name only; nothing else from NearBean is bound.
        helper.setText(R.id.tvName, item.getCommunityName());
    }
}
