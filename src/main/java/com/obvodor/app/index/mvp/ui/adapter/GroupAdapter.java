/*
 * Shows goods rows, each with a name, a price prefixed by a currency sign, and a picture loaded
 * from a URL or a local default.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.IndexGroupEntity;

public class GroupAdapter extends BaseQuickAdapter<IndexGroupEntity, BaseViewHolder> {
    public GroupAdapter() {
        super(R.layout.index_group_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexGroupEntity item) {
        helper.setText(R.id.tvContent, item.getGoodsname());
        // The price is concatenated unformatted, so a price of 12.5 shows as "¥12.5".
        helper.setText(R.id.tvPrice, "¥" + item.getPrice());
        // An empty or null URL shows the local default image; setting it in this branch also
        // replaces any picture left in a recycled row.
        if (TextUtils.isEmpty(item.getBig_img())) {
            helper.setImageResource(R.id.ivPic, R.drawable.default_img);
        } else {
            USCommUtil.loadPic(getContext(), item.getBig_img(), (ImageView) helper.getView(R.id.ivPic));
        }
    }
}
