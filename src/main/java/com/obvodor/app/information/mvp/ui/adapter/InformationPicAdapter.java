/*
 * Fills each cell of the nested picture grid built for row type 4 of InformationListAdapter: every
 * item is one image URL, loaded into ivPic through USCommUtil.loadBorder1 with the same arguments
 * that adapter uses for single images.
 */
package com.obvodor.app.information.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;

public class InformationPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InformationPicAdapter() {
        super(R.layout.information_item_information_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        USCommUtil.loadBorder1(getContext(), item, 4, (ImageView) holder.getView(R.id.ivPic), R.mipmap.neighbor_post_default_img, R.mipmap.neighbor_post_default_img);
    }
}
