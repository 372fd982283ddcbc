/*
 * Renders a card for a second-hand post: a cover picture with rounded corners, the price, the post
 * text, the community name and the creation time. Glide loads the picture with GlideRoundTransform
 * at radius 5 into the ImageView that the recycled row reuses.
 */
package com.obvodor.app.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.GlideRoundTransform;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;

public class UsedListAdapter extends BaseQuickAdapter<PostListEntity.RecordsBean, BaseViewHolder> {

    public UsedListAdapter() {
        super(R.layout.index_home_used_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostListEntity.RecordsBean recordBean) {
        // The first comma-separated image is the cover. A video snapshot request is built only
        // when the post has no image; with neither, the view is cleared so a recycled row does not
        // keep its old picture.
        if (!StringUtils.isEmpty(recordBean.getImgUrl())) {
            RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(getContext(), 5));
            // split(",")[0] takes the first URL, so "a.jpg,b.jpg" loads "a.jpg". A value with no
            // comma is used whole.
            Glide.with(getContext())
                    .load(recordBean.getImgUrl().split(",")[0])
                    .apply(options)
                    .into((ImageView) baseViewHolder.getView(R.id.ivPic));
        } else if (!StringUtils.isEmpty(recordBean.getVideoUrl())) {
            RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(getContext(), 5));

            // The added query asks the storage service for a still frame of the video, so Glide
            // loads an image rather than the video file.
            Glide.with(getContext())
                    .load(recordBean.getVideoUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto")
                    .apply(options)
                    .into((ImageView) baseViewHolder.getView(R.id.ivPic));
        } else {
            Glide.with(getContext()).clear((ImageView) baseViewHolder.getView(R.id.ivPic));
        }

        // When the detail object is null, the price shows only the currency sign.
        baseViewHolder.setText(R.id.tvPrice, "¥" + (recordBean.getDetailVo() != null ? recordBean.getDetailVo().getSellPrice() : ""));
        baseViewHolder.setText(R.id.tvContent, recordBean.getContent());
        baseViewHolder.setText(R.id.tvName, recordBean.getCommunityName());
        // Uses the same date formatter as the balance history rows, applied to the post's creation
        // time.
        baseViewHolder.setText(R.id.tvTime, USCommUtil.getFormatDate4(recordBean.getCreateTime()));

    }
}
