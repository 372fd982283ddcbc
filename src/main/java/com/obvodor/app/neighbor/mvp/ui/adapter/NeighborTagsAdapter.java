/*
 * Shows each tag string in its own row, wrapped in hash marks.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;

/**
 * 邻居标签
 */
public class NeighborTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NeighborTagsAdapter() {
        super(R.layout.neighbor_post_tags_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A tag "food" displays as "#food#", with no spaces inside the marks.
        helper.setText(R.id.tvTagName,"#"+item+"#");
    }

}
