/*
 * Binds one row of a fans or following list: avatar, nickname and a follow button whose text and
 * skin depend on relatType. The button is registered as a child click view, so taps on it go to
 * the adapter's child click listener set by the caller rather than to the row click.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;

/**
 * Fans (type 0) or followed users (type 1) with a follow button: relatType 0 no relation (button
 * hidden), 1 followed, 2 not followed, 3 following each other.
 */
public class FanceAdapter extends BaseQuickAdapter<FanstListEntity.RecordsBean, BaseViewHolder> {
    private final int type;

    public FanceAdapter(int type) {
        super(R.layout.neighbor_item_fance);
        this.type = type;
        addChildClickViewIds(R.id.tvFollow);
    }

    @Override
    protected void convert(BaseViewHolder helper, FanstListEntity.RecordsBean item) {
        ImageView ivHeader = helper.getView(R.id.ivHeader);
        USCommUtil.loadHeader(getContext(), item.getAvatarResUrl(), ivHeader);
        helper.setText(R.id.tvName, item.getNickname());
        TextView tvFollow = helper.getView(R.id.tvFollow);
        // Rows with relatType 0 hide the button; every other value shows it, but only 1, 2 and 3
        // set its text and skin.
        tvFollow.setVisibility(item.getRelatType() == 0 ? View.GONE : View.VISIBLE);
        if (item.getRelatType() == 1) {
            tvFollow.setText("已关注");
            // Followed and mutual rows use the gray58 colour attributes and the not-followed row
            // uses the main colour, each with its own icon attribute.
            SkinUtils.setTextCompoundLeft(tvFollow, R.attr.ctzh_skin_neighbor_follow_added, R.attr.ctzh__skin_gray58, R.attr.ctzh__skin_gray58);
        } else if (item.getRelatType() == 2) {
            tvFollow.setText("关注");
            SkinUtils.setTextCompoundLeft(tvFollow, R.attr.ctzh_skin_neighbor_follow_add, R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_main_color);
        } else if (item.getRelatType() == 3) {
            tvFollow.setText("已互关");
            SkinUtils.setTextCompoundLeft(tvFollow, R.attr.ctzh_skin_neighbor_follow_each_other, R.attr.ctzh__skin_gray58, R.attr.ctzh__skin_gray58);
        }
    }
}
