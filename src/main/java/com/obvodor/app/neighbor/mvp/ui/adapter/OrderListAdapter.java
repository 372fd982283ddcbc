/*
 * Lists purchased orders with content, price to two decimals and a thumbnail loaded with Glide.
 * Item ids and view types both equal the row position.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.neighbor.mvp.model.entity.OrderListEntity;

/**
 * 购买的订单适配器
 */
public class OrderListAdapter  extends BaseQuickAdapter<OrderListEntity.RecordsBean, BaseViewHolder> {
    public OrderListAdapter() {
        super(R.layout.neighbor_item_order);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.RecordsBean item) {
        helper.setText(R.id.tvContent,item.getContent());
        // %.2f rounds to two decimals, so 9.5 shows as 9.50. The default locale decides the
        // decimal separator.
        helper.setText(R.id.tvMoney,String.format( "%.2f",item.getSellPrice()));
        String imgUrl = item.getImgUrl();
        // An image URL is loaded first. Without one, a video URL gets the OSS snapshot parameters
        // appended and loads a frame. With neither, nothing is loaded into ivPic.
        if(!StringUtils.isEmpty(imgUrl)){
            Glide.with(getContext())
                    .load(imgUrl)
                    .into((ImageView) helper.getView(R.id.ivPic));
        }else{
            String videoUrl = item.getVideoUrl();
            if(!StringUtils.isEmpty(videoUrl)){
                videoUrl = videoUrl + "?x-oss-process=video" + "/" + "snapshot,t_1,m_fast,ar_auto";
                Glide.with(getContext())
                        .load(videoUrl).
                        into((ImageView) helper.getView(R.id.ivPic));
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives each row a distinct type, so view holders are not
     * shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
