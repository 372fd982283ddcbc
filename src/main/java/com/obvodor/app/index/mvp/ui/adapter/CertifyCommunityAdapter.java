/*
 * Renders CommunityEntity.AuthBean items with the shared index_choice_community_item layout,
 * putting each item's community name into tvName.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.CommunityEntity;

public class CertifyCommunityAdapter extends BaseQuickAdapter<CommunityEntity.AuthBean, BaseViewHolder> {

    public CertifyCommunityAdapter() {
        super(R.layout.index_choice_community_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityEntity.AuthBean item) {
        // The row shows the name only; nothing else from AuthBean is bound.
        helper.setText(R.id.tvName, item.getCommunityName());
    }
}
