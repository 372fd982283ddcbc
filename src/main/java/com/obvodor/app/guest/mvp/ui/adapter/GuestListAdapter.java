/*
 * Binds each invitation record to a guest_record_item row: the visit date, a line built from
 * community, estate and garage text, a formatted creation time and a status icon.
 */
package com.obvodor.app.guest.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.guest.mvp.model.entity.InviteDetailEntity;

import org.jetbrains.annotations.NotNull;

public class GuestListAdapter extends BaseQuickAdapter<InviteDetailEntity, BaseViewHolder> {

    public GuestListAdapter() {
        super(R.layout.guest_record_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, InviteDetailEntity item) {
        helper.setText(R.id.tvDate, item.getVisitDate());
        // The parts are joined in this order with literal two-space gaps, so those gaps remain
        // even when a part is empty.
        helper.setText(R.id.tvContent, "到访  " + item.getCommunityName() + item.estateToString("  ") + "  " + item.garageToString());
        // 创建时间
        helper.setText(R.id.tvTime, USCommUtil.getFormatDate(item.getCreateTime()));

        // Statuses 5 and 6 share the invalid icon. Any status outside 1 to 6 sets no image, so a
        // recycled row keeps the icon of the record it showed before.
        switch (item.getStatus()) {
            case 1: {//未激活
                helper.setImageResource(R.id.ivState, R.mipmap.quest_state_tobe_activated_icon);
                break;
            }
            case 2: {//已激活
                helper.setImageResource(R.id.ivState, R.mipmap.quest_state_activated_icon);
                break;
            }
            case 3: {//已过期
                helper.setImageResource(R.id.ivState, R.mipmap.quest_state_expired_icon);
                break;
            }
            case 4: {//已访问
                helper.setImageResource(R.id.ivState, R.mipmap.quest_state_vsited_icon);
                break;
            }
            case 5:
            case 6: {//被作废
                helper.setImageResource(R.id.ivState, R.mipmap.quest_state_invalid_icon);
                break;
            }
        }

    }
}
