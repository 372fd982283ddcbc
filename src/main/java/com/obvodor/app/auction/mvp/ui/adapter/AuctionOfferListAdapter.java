/*
 * Shows a bid ranking in which each row carries a rank, an avatar, a nickname, the bid time and
 * the bid price. The rank is the row's adapter position plus one, so the order of the supplied
 * list alone decides who ranks where. The first row gets highlight colors and every other row gets
 * grey.
 */
package com.obvodor.app.auction.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.auction.mvp.model.entity.AuctionOfferList;

/**
 * @Description 出价排行adapter
 */
public class AuctionOfferListAdapter extends BaseQuickAdapter<AuctionOfferList, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row inflates the same layout, and load-more support comes from the LoadMoreModule
     * interface.
     */
    public AuctionOfferListAdapter() {
        super(R.layout.auction_item_auction_offer_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AuctionOfferList item) {
        //排名
        holder.setText(R.id.tvRank, String.valueOf(holder.getAdapterPosition() + 1));
        //头像
        USCommUtil.loadHeader(getContext(), item.getAvatarResUrl(), holder.getView(R.id.ivHeader));
        //名称
        holder.setText(R.id.tvName, item.getNickname());
        //时间
        holder.setText(R.id.tvTime, item.getOfferTime());
        //出价
        holder.setText(R.id.tvOffer, "¥" + item.getOfferPrice());

        // Both branches set the colors because holders are recycled. Without the else, a row that
        // once showed first place would keep its highlight.
        if (holder.getAdapterPosition() == 0) {
            holder.setTextColor(R.id.tvRank, getContext().getResources().getColor(R.color.app_primay_5dd5c8));
            holder.setTextColor(R.id.tvOffer, getContext().getResources().getColor(R.color.app_redff243d));
        } else {
            holder.setTextColor(R.id.tvRank, getContext().getResources().getColor(R.color.app_gray33));
            holder.setTextColor(R.id.tvOffer, getContext().getResources().getColor(R.color.app_gray99));
        }
    }

}
