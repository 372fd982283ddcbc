/*
 * Lists people who followed the current user, showing avatar, nickname and the follow time
 * followed by "关注了你". LoadMoreModule turns on the library's load-more support for paging.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;

/**
 * 我的， 展示新的关注列表
 */
public class NewFansListAdapter extends BaseQuickAdapter<FanstListEntity.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public NewFansListAdapter() {
        super(R.layout.neighbor_item_new_fans_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FanstListEntity.RecordsBean item) {
        ImageView ivHeader = helper.getView(R.id.ivHeader);
        USCommUtil.loadHeader(getContext(), item.getAvatarResUrl(), ivHeader);
        helper.setText(R.id.tvName, item.getNickname());
        // createTime is joined to the text as received, so its format comes straight from the
        // entity.
        helper.setText(R.id.tvTime, item.getCreateTime() + " 关注了你");
    }

}
