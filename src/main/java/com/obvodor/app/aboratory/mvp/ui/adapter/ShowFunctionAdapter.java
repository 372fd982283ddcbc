/*
 * Shows a list of plain strings, one per row, by setting each string as the text of that row's
 * tvItem view.
 */
package com.obvodor.app.aboratory.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;

public class ShowFunctionAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ShowFunctionAdapter() {
        super(R.layout.laboratory_show_function_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvItem,item);
    }
}
