/*
 * Shows notice categories as radio buttons, checking only the one whose id equals checkedId, and
 * routes taps on the button as child clicks.
 */
package com.obvodor.app.notice.mvp.ui.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.notice.mvp.model.entity.NoticeCategoryEntity;

public class NoticeCategoryAdapter extends BaseQuickAdapter<NoticeCategoryEntity.CategoryEntity , BaseViewHolder> {
    /**
     * This starts empty, so no row is checked. convert reads it on each bind, so a change shows
     * only after the list is redrawn.
     */
    public String checkedId = "";
    public NoticeCategoryAdapter() {
        super(R.layout.notice_category_adapter_item);
        addChildClickViewIds(R.id.rb_name);
    }
    @Override
    protected void convert(BaseViewHolder helper, NoticeCategoryEntity.CategoryEntity item) {
        RadioButton rb_name = helper.getView(R.id.rb_name);
        rb_name.setChecked(checkedId.equals(item.getId()));
        helper.setText(R.id.rb_name,item.getLabel());
    }
}
