/*
 * Binds posts from a post list to a row layout for a home-screen list of items with prices. Each
 * row shows one picture taken from the post's images or video, followed by its sell price, text
 * and community name. Rows are recycled, so every branch either sets or clears the picture;
 * otherwise a row could show the previous post's image.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.GlideRoundTransform;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;

public class IndexUsedAdapter extends BaseQuickAdapter<PostListEntity.RecordsBean, BaseViewHolder> {
    public IndexUsedAdapter() {
        super(R.layout.index_home_used_item_new);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostListEntity.RecordsBean entity) {
        // Images take precedence over video: a post with both shows its first image, and a post
        // with neither has ivPic cleared.
        if (!StringUtils.isEmpty(entity.getImgUrl())) {
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundTransform(getContext(), 0));
            // The image field holds a comma-separated list and only the first entry is loaded, so
            // "a.jpg,b.jpg" loads a.jpg. A value with no comma loads as a whole.
            Glide.with(getContext()).load(entity.getImgUrl().split(",")[0])
                    .apply(options)
                    .into((ImageView) baseViewHolder.getView(R.id.ivPic));
        } else if (!StringUtils.isEmpty(entity.getVideoUrl())) {
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundTransform(getContext(), 0));
            // Appends a snapshot processing query to the video address so Glide loads a still
            // frame into the picture view.
            Glide.with(getContext()).load(entity.getVideoUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto")
                    .apply(options)
                    .into((ImageView) baseViewHolder.getView(R.id.ivPic));
        } else {
            // Clearing cancels any pending load into this recycled view and removes the picture
            // left by the row it showed before.
            Glide.with(getContext()).clear((ImageView) baseViewHolder.getView(R.id.ivPic));
        }
        // When the detail object is missing, the row still shows the bare "¥" sign instead of
        // failing on a null.
        baseViewHolder.setText(R.id.tvPrice, "¥" + (entity.getDetailVo() != null ? entity.getDetailVo().getSellPrice() : ""));
        baseViewHolder.setText(R.id.tvContent, entity.getContent());
        baseViewHolder.setText(R.id.tvCommunity, entity.getCommunityName());
    }
}
