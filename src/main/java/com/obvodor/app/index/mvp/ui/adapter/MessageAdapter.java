/*
 * Fills each message-list row with the message's title, formatted creation time, text and an icon
 * chosen by module type. The read state drives the title colour and the red dot together. Rows are
 * recycled, so the icon is reset to the default message icon before the type switch, and both read
 * branches set both the colour and the dot. That way no row keeps another message's look.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.MessageEntity;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity.MsgEntity, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.index_message_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageEntity.MsgEntity item) {
        baseViewHolder.setText(R.id.tvTitle, item.getTitle());
        baseViewHolder.setText(R.id.tvTime, USCommUtil.getFormatDate(item.getCreateTime()));
        TextView content = baseViewHolder.getView(R.id.tvContent);
        // The default icon is set first. Module types without a case below, such as 5 or 6, keep
        // this icon instead of the one from the row's previous message.
        baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.index_message_icon);
        content.setText(item.getText());
        // 已读 未读
        if (item.isReadStatus()) {
            baseViewHolder.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.app_gray77));
            baseViewHolder.setGone(R.id.tvRedCircle, true);
        } else {
            baseViewHolder.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.app_black323643));
            baseViewHolder.setGone(R.id.tvRedCircle, false);
        }
        // Maps the numeric module type to its icon. For example, type 3 shows the house icon and
        // type 25 the electric icon, while type 1 sets the same icon already applied above.
        switch (item.getModuleType()) {
            case 1:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.index_message_icon);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.index_carport_icon);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.index_house_icon);
                break;
            case 4:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.index_payment_icon);
                break;
            case 7:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.message_neighbor_icon);
                break;
            case 8:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.message_money_icon);
                break;
            case 9:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.message_balance_icon);
                break;
            case 10:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.message_talent_icon);
                break;
            case 21:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.message_house_rent);
                break;
            case 22:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.message_house_service);
                break;
            case 23:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.message_garbage);
                break;
            case 24:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.message_auction);
                break;
            case 25:
                baseViewHolder.setImageResource(R.id.ivIcon, R.mipmap.message_electric);
                break;
            default:
                break;
        }
    }
}
