/*
 * Shows each string of the list as one tag row, putting the string into the row's name text
 * unchanged.
 */
package com.obvodor.app.auction.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;

/**
 * @Description 付保证金标签列表
 */
public class ShopTagListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopTagListAdapter() {
        super(R.layout.auction_item_shop_tag_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        //名称
        holder.setText(R.id.tvName, item);
    }

}
