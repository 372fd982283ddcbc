/*
 * Shows SystemAuthorityEntity rows. Each bind copies the entity's title, content and state into
 * the three text views of the shared item layout; there is no other logic and no state.
 */
package com.obvodor.app.aboratory.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.aboratory.mvp.model.entity.SystemAuthorityEntity;

public class SystemAuthorityAdapter extends BaseQuickAdapter<SystemAuthorityEntity,BaseViewHolder> {
    public SystemAuthorityAdapter() {
        super(R.layout.labority_systme_authority_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemAuthorityEntity item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvContent,item.getContent());
        helper.setText(R.id.tvState,item.getState());
    }
}
