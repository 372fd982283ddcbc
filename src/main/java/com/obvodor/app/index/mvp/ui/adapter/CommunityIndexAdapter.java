/*
 * Sectioned community list. Headers show the section text, and each row shows the community name
 * plus a current-community marker. The marker appears only on the row whose id equals the id held
 * by LoginInfoManager.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.CommunitySectionEntity;
import com.obvodor.app.usermanager.LoginInfoManager;

public class CommunityIndexAdapter extends BaseSectionQuickAdapter<CommunitySectionEntity, BaseViewHolder> {

    public CommunityIndexAdapter() {
        super(R.layout.index_item_community_select_index_section, R.layout.index_item_community_select_index, null);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, CommunitySectionEntity item) {
        helper.setText(R.id.tvCommunitySelectIndex, item.getHeader());
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunitySectionEntity item) {
        helper.setText(R.id.tvName, item.getEntity().getCommunityName());
        // With BaseViewHolder, a false value makes the marker invisible rather than gone, so every
        // row keeps the same layout width whether or not it is current.
        helper.setVisible(R.id.ivCurrent, TextUtils.equals(LoginInfoManager.INSTANCE.getCommunityId(), item.getEntity().getCommunityId()));
    }
}
