/*
 * Shows tag strings as text rows, coloring the row at adapter position 2 red and every other row
 * gray.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;

/**
 * 详情小区介绍标签
 */
public class NeighborPostItemContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NeighborPostItemContentAdapter() {
        super(R.layout.neighbor_post_item_house_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, String tagItem) {
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        // The check uses the adapter position, so only the third row turns red. The else branch
        // resets the color because a recycled row would otherwise keep the red.
        if(helper.getAdapterPosition() ==2){
            tvName.setTextColor(getContext().getResources().getColor(R.color.app_redfe6f7f));
        }else{
            tvName.setTextColor(getContext().getResources().getColor(R.color.app_gray4e));
        }
        helper.setText(R.id.tvName, tagItem);
    }
}
