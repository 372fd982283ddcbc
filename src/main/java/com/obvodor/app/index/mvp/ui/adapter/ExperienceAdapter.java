/*
 * Renders DemoEntity items with the same index_choice_community_item row, writing each item's
 * community name into tvName.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.DemoEntity;

public class ExperienceAdapter extends BaseQuickAdapter<DemoEntity, BaseViewHolder> {

    public ExperienceAdapter() {
        super(R.layout.index_choice_community_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemoEntity item) {
        // The row shows the name only; nothing else from DemoEntity is bound.
        helper.setText(R.id.tvName, item.getCommunityName());
    }
}
