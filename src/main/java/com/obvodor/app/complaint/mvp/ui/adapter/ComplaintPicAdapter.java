/*
 * Binds one cell of a complaint's media grid: it loads the URL through USCommUtil.loadBorder, or
 * shows default_img for an empty string, and shows or hides a play icon by the type flag.
 */
package com.obvodor.app.complaint.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;

public class ComplaintPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Stays 0 unless setType is called; 1 hides ivPlay and any other value shows it. Set it before
     * the list binds, since convert reads it for each cell.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public ComplaintPicAdapter() {
        super(R.layout.complaint_pic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        if (TextUtils.isEmpty(item)) {
            ivPic.setImageResource(R.drawable.default_img);
        } else {
            USCommUtil.loadBorder(getContext(), item, 2, ivPic);
        }
        if (type == 1) {
            helper.setGone(R.id.ivPlay, true);
        } else {
            helper.setGone(R.id.ivPlay, false);
        }
    }
}
