/*
 * Renders CommunityEntity.QueryBean results in the search_community_item layout, putting each
 * community name into tvName.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.CommunityEntity;

public class SearchCommunityAdapter extends BaseQuickAdapter<CommunityEntity.QueryBean, BaseViewHolder> {
    public SearchCommunityAdapter() {
        super(R.layout.search_community_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityEntity.QueryBean item) {
        // The row shows the name only; nothing else from QueryBean is bound.
        helper.setText(R.id.tvName, item.getCommunityName());
    }
}
