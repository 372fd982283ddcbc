/*
 * Shows the comments under a neighbour post, each as the commenter's nickname followed by the
 * comment text.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;

public class IndexNeighborCommentAdapter extends BaseQuickAdapter<PostListEntity.RecordsBean.CommentBean, BaseViewHolder> {

    public IndexNeighborCommentAdapter() {
        super(R.layout.index_neighbor_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostListEntity.RecordsBean.CommentBean item) {
        // A full-width colon is appended to the nickname, so the nickname "abc" shows as "abc：".
        helper.setText(R.id.tvNickeName, item.getNickname() + "：");
        helper.setText(R.id.tvComment, item.getContent());
    }

}
