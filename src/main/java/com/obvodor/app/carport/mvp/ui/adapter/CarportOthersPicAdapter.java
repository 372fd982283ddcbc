/*
 * Binds the 其它证明材料 picture grid from RelationPicEntity items. An add item shows the add tile, and
 * any other item shows its photo, loaded from getFile through the app's ImageLoader. Taps on the
 * delete icon reach the host as child clicks with the row position.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.RelationPicEntity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

/**
 * Grid adapter for 其它证明材料 pictures (at most 5); an item flagged as "add" renders the add-picture tile instead
 * of a photo.
 */
public class CarportOthersPicAdapter extends BaseQuickAdapter<RelationPicEntity, BaseViewHolder> {

    public CarportOthersPicAdapter() {
        // Shares the carport_pic_item layout with CarportPicAdapter, so a change to its view ids
        // affects both grids.
        super(R.layout.carport_pic_item);
        // Only the delete icon is registered for child clicks, so the host's child-click listener
        // fires for ivDelet alone.
        addChildClickViewIds(R.id.ivDelet);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelationPicEntity item) {
        // Both branches set both views, because recycled holders keep the visibility of whatever
        // item they showed before.
        if(item.isAdd()) {
            // setGone(id, false) shows a view and setGone(id, true) hides it: here the add tile is
            // shown and the photo frame hidden.
            holder.setGone(R.id.llAddPic, false);
            holder.setGone(R.id.flPic, true);
        } else {
            holder.setGone(R.id.llAddPic, true);
            holder.setGone(R.id.flPic, false);
            ImageView ivPic = holder.getView(R.id.ivPic);
            // An empty file path leaves the ImageView untouched, so a recycled holder can still
            // show the previous item's picture.
            if(!TextUtils.isEmpty(item.getFile())) {
                // Loads through the image loader held by the app component; if loading fails,
                // ic_launcher is shown in its place.
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder()
                        .url(item.getFile()).errorPic(R.mipmap.ic_launcher).imageView(ivPic).build());
            }
        }
    }
}
