/*
 * Inflates one fixed auction row per data item; the string items only decide how many rows appear.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;

public class IndexAuctionAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public IndexAuctionAdapter() {
        super(R.layout.index_auction_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //item数据没有用到
    }
}
