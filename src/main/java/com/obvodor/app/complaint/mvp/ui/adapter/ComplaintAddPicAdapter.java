/*
 * Binds the picture grid of the complaint form: each RelationPicEntity is drawn either as the
 * add-picture placeholder or as a thumbnail with a delete button. Thumbnails load through the app
 * component's image loader.
 */
package com.obvodor.app.complaint.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.RelationPicEntity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class ComplaintAddPicAdapter extends BaseQuickAdapter<RelationPicEntity, BaseViewHolder> {
    public ComplaintAddPicAdapter() {
        super(R.layout.complaint_add_pic_item);
        // Registers ivDel so its taps go to the adapter's child-click listener rather than the
        // item-click listener; without this call the delete button gets no callback.
        addChildClickViewIds(R.id.ivDel);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationPicEntity item) {
        // setGone(id, true) hides a view, so an add item shows only llAddPic and a picture item
        // only rlPic; each branch sets both views because rows are recycled.
        if (item.isAdd()) {
            helper.setGone(R.id.llAddPic, false);
            helper.setGone(R.id.rlPic, true);
        } else {
            helper.setGone(R.id.llAddPic, true);
            helper.setGone(R.id.rlPic, false);
            ImageView ivPic = helper.getView(R.id.ivPic);

            // An empty or null path shows default_img at once; a non-empty path that fails to load
            // also ends on default_img through errorPic.
            if (!(TextUtils.isEmpty(item.getFile()))) {
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                        .builder()
                        .url(item.getFile())
                        .errorPic(R.drawable.default_img)
                        .imageView(ivPic)
                        .build());
            } else {
                ivPic.setImageResource(R.drawable.default_img);
            }
        }
    }
}
