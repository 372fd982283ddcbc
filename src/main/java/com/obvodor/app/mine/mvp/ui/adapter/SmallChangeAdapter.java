/*
 * Renders one line of a balance history. The trade type picks the title, and the line also shows
 * the formatted creation time, the signed trade amount and the balance left after the trade. The
 * record's type decides the sign and color: 1 is shown with "+" in orange, and any other value
 * with "-" in grey. USCommUtil does the date and money formatting.
 */
package com.obvodor.app.mine.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.mine.mvp.model.entity.BalanceListEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SmallChangeAdapter extends BaseQuickAdapter<BalanceListEntity.RecordsBean, BaseViewHolder> {
    public SmallChangeAdapter() {
        super(R.layout.mine_small_change_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListEntity.RecordsBean item) {
        // Codes that are not listed, such as 11 to 14 and 22 to 24, fall through to the generic
        // "other" title.
        switch (item.getTradeType()){
            case 1:
                helper.setText(R.id.tvTitle, "发放红包");
                break;
            case 2:
                helper.setText(R.id.tvTitle, "领取红包");
                break;
            case 3:
                // Trade types 3 and 4 append the counterpart's nickname after a dash. A null
                // nickname would print as the text "null".
                helper.setText(R.id.tvTitle, "二手交易付款—" + item.getNickname());
                break;
            case 4:
                helper.setText(R.id.tvTitle, "二手交易收款—" + item.getNickname());
                break;
            case 5:
                helper.setText(R.id.tvTitle, "微信提现");
                break;
            case 6:
                helper.setText(R.id.tvTitle, "红包退款");
                break;
            case 7:
                helper.setText(R.id.tvTitle, "提现退款");
                break;
            case 8:
                helper.setText(R.id.tvTitle, "交易退款");
                break;
            case 9:
                helper.setText(R.id.tvTitle, "水卡充值");
                break;
            case 10:
                helper.setText(R.id.tvTitle, "电卡充值");
                break;
            case 15:
                helper.setText(R.id.tvTitle, "废品回收");
                break;
            case 16:
                helper.setText(R.id.tvTitle, "房屋租赁服务费");
                break;
            case 17:
                helper.setText(R.id.tvTitle, "家政服务上门费");
                break;
            case 18:
                helper.setText(R.id.tvTitle, "家政服务维修费");
                break;
            case 19:
                helper.setText(R.id.tvTitle, "家政服务上门费退款");
                break;
            case 20:
                helper.setText(R.id.tvTitle, "家政服务维修费退款");
                break;
            case 21:
                helper.setText(R.id.tvTitle, "房屋租赁服务费分润");
                break;
            case 25:
                helper.setText(R.id.tvTitle, "系统充值");
                break;
            case 26:
                helper.setText(R.id.tvTitle, "app充值");
                break;
            default:
                helper.setText(R.id.tvTitle, "其他");
                break;
        }

        helper.setText(R.id.tvTime, USCommUtil.getFormatDate4(item.getCreateTime()));


        TextView tvMoney = helper.getView(R.id.tvMoney);
        String string;
        // The sign is only a text prefix. The amount passed to the formatter is not negated.
        if (item.getType() == 1) {
            string = "+";
            tvMoney.setTextColor(getContext().getResources().getColor(R.color.app_orangeff8a66));
        } else {
            string = "-";
            tvMoney.setTextColor(getContext().getResources().getColor(R.color.app_gray66));
        }
        BigDecimal bigDecimal = new BigDecimal(item.getTradeMoney());
        double m = bigDecimal.setScale(2, RoundingMode.HALF_EVEN).doubleValue();
        // The shown amount is the sign followed by formatYMoney of the raw trade money.
        tvMoney.setText(string + USCommUtil.formatYMoney(item.getTradeMoney()));
        // The balance is turned into a String by concatenating it with "" and is formatted by
        // formatYMoney. getMoney then processes the result, and the balance label is placed in
        // front.
        helper.setText(R.id.tvYue, "余额 " + USCommUtil.getMoney(USCommUtil.formatYMoney(item.getBalance()+"")));

    }
}
