/*
 * Binds a list of picture URL strings into rows of the neighbor_pic_item layout, with one image
 * per row.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;

/**
 * 圖片适配器
 */
public class NeighborPicAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public NeighborPicAdapter() {
        super(R.layout.neighbor_pic_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, String picUrl) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        // Loads the URL into ivPic through USCommUtil.loadBorder1, passing 4 and the post default
        // and error mipmaps.
        USCommUtil.loadBorder1(getContext(), picUrl,4, ivPic, R.mipmap.neighbor_post_default_img,R.mipmap.neighbor_post_error_img);
    }
}
