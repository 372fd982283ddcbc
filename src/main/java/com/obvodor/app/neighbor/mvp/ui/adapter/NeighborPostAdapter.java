/*
 * Multi-type adapter for post records. Each record's item type picks the layout: 0 uses the
 * "others" layout and 1 uses the vote layout. All rendering is handed to
 * NeighborPostViewHolder.setData, together with the click callback, type and screen width held
 * here. convert reads these fields on every bind, so set the callback and type before rows bind.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;

import java.util.List;

public class NeighborPostAdapter extends BaseMultiItemQuickAdapter<PostListEntity.RecordsBean, NeighborPostViewHolder> {

    private NeighborPostClick neighborPostClick;
    private int type;
    private int screenWidth;

    public void setNeighborPostClick(NeighborPostClick neighborPostClick) {
        this.neighborPostClick = neighborPostClick;
    }


    public void setType(int type) {
        this.type = type;
    }

    public NeighborPostAdapter(List<PostListEntity.RecordsBean> data, int screenWidth) {
        super(data);
        this.screenWidth = screenWidth;
        addItemType(0, R.layout.neighbor_post_others_item);
        addItemType(1, R.layout.neighbor_post_vote_item);
        // Registers the child views whose taps reach the adapter's child click listener; a view id
        // missing from this list produces no child click event.
        addChildClickViewIds(R.id.tvZanNum, R.id.btTell, R.id.tvCommunityName,
                R.id.tvShare, R.id.tvCommentNum, R.id.btnBuy, R.id.tvFollow,
                R.id.ivHeader, R.id.tvName, R.id.llManage, R.id.tvMoneyAboutTag, R.id.tvVoteEdnMore);
    }

    @Override
    protected void convert(NeighborPostViewHolder neighborPostViewHolder, PostListEntity.RecordsBean recordsBean) {
        neighborPostViewHolder.setData(recordsBean, getContext(), neighborPostClick, type, screenWidth);
    }


    public interface NeighborPostClick {
        void oNeighborPostClickListener(String type, int pos, int typeKey);

        void onNeighborTagClickListener(String tagCode, int pos, int type);
    }
}
