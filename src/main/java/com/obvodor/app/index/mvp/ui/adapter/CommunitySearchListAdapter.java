/*
 * Flat list of communities, such as search results; each row shows the name and marks the current
 * community by the same id comparison as the indexed list.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.Community;
import com.obvodor.app.usermanager.LoginInfoManager;

public class CommunitySearchListAdapter extends BaseQuickAdapter<Community, BaseViewHolder> {
    public CommunitySearchListAdapter() {
        super(R.layout.index_item_community_select_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, Community item) {
        helper.setText(R.id.tvName, item.getCommunityName());
        // The check runs at bind time, so rows only reflect a newly chosen community after they
        // are rebound or notified.
        helper.setVisible(R.id.ivCurrent, TextUtils.equals(LoginInfoManager.INSTANCE.getCommunityId(), item.getCommunityId()));
    }
}
