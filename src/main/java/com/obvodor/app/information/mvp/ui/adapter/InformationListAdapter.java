/*
 * Binds news articles into a list with four row types chosen per item: types 1 and 3 share the
 * top-picture layout, 2 uses the left-picture layout and 4 the three-picture grid. Each row shows
 * the same text fields and a like icon, then per type hides or loads a single image or fills a
 * nested grid through InformationPicAdapter. Clicks on the like text go as child clicks to
 * whatever child-click listener the adapter's owner sets, and implementing LoadMoreModule gives
 * the adapter the library's load-more support.
 */
package com.obvodor.app.information.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.information.mvp.model.entity.Information;

import java.util.Arrays;

public class InformationListAdapter extends BaseMultiItemQuickAdapter<Information, BaseViewHolder> implements LoadMoreModule {
    public InformationListAdapter() {
        // Starts with no data; items arrive later through the adapter's data setters.
        super(null);
        addItemType(1, R.layout.information_item_information_top_picture);
        addItemType(2, R.layout.information_item_information_left_picture);
        addItemType(3, R.layout.information_item_information_top_picture);
        addItemType(4, R.layout.information_item_information_three_picture);
        addChildClickViewIds(R.id.tvLike);
    }

    @Override
    protected void convert(BaseViewHolder holder, Information item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvType, item.getValue());
        holder.setText(R.id.tvTime, USCommUtil.getFormatDate4(item.getCreateTime()));
        // The shown count adds real and virtual views before formatting, so 10 user views and 90
        // virtual views display as the formatted value of 100.
        holder.setText(R.id.tvView, USCommUtil.getFormatNum(item.getUserViews() + item.getVirtualViews()));
        holder.setText(R.id.tvComment, String.valueOf(item.getCommentNum()));
        holder.setText(R.id.tvLike, USCommUtil.getFormatNum(item.getLikeNum()));
        TextView tvLike = (TextView) holder.getView(R.id.tvLike);
        // The icon is set from isLikeStatus on every bind, since rows are reused and must not keep
        // a previous item's icon.
        if (item.isLikeStatus()) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.index_neighbor_zan), null, null, null);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.information_icon_information_like_normal), null, null, null);
        }
       switch (holder.getItemViewType()) {
            case 1:
                // Types 1 and 3 inflate the same layout, so the image view is hidden for 1 and
                // explicitly shown again for 3.
                holder.setGone(R.id.ivImg, true);
                break;
            case 2:
                USCommUtil.loadBorder1(getContext(), item.getImageUrl(), 4, (ImageView) holder.getView(R.id.ivImg), R.mipmap.neighbor_post_default_img, R.mipmap.neighbor_post_default_img);
                break;
            case 3:
                holder.setGone(R.id.ivImg, false);
                USCommUtil.loadBorder1(getContext(), item.getImageUrl(), 4, (ImageView) holder.getView(R.id.ivImg), R.mipmap.neighbor_post_default_img, R.mipmap.neighbor_post_default_img);
                break;
            case 4:
                RecyclerView rvImg = (RecyclerView) holder.getView(R.id.rvImg);
                rvImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
                InformationPicAdapter informationPicAdapter = new InformationPicAdapter();
                rvImg.setAdapter(informationPicAdapter);
                // Here the image field holds comma-separated URLs: "a.jpg,b.jpg" becomes two cells
                // in a three-column grid, with a fresh adapter built on each bind.
                informationPicAdapter.setNewData(Arrays.asList(item.getImageUrl().split(",")));
                break;
        }
    }

}
