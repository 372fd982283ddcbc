/*
 * Lists who received a red packet: a bordered avatar, nickname and amount in yuan to two decimals.
 * As in OrderListAdapter, ids and view types equal the position.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.neighbor.mvp.model.entity.RedpackDetailEntity;

public class RedpackAdapter extends BaseQuickAdapter<RedpackDetailEntity.RecordList, BaseViewHolder> {
    public RedpackAdapter() {
        super(R.layout.neighbor_item_redpack);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedpackDetailEntity.RecordList item) {
        // With an empty avatar URL nothing is loaded, and ivHeader keeps whatever image it already
        // had.
        if(!StringUtils.isEmpty(item.getAvatarResUrl())){
            USCommUtil.loadBorder(getContext(),item.getAvatarResUrl(),20,(ImageView) helper.getView(R.id.ivHeader));

        }
        helper.setText(R.id.tvName,item.getNickname());
        // An amount of 1.5 shows as "1.50元".
        helper.setText(R.id.tvMoney,String.format( "%.2f",item.getAmount())+"元");
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
