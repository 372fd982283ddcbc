/*
 * Binds balance records into rows. Each row shows a label chosen by trade type, the formatted
 * creation time, a signed amount colored by direction and the balance after the trade.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.mine.mvp.model.entity.BalanceListEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SmallChangeAdapter extends BaseQuickAdapter<BalanceListEntity.RecordsBean, BaseViewHolder> {

    public SmallChangeAdapter() {
        super(R.layout.mine_activity_re_set_pay_password);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListEntity.RecordsBean item) {
        // Types 1 to 8 each map to a fixed label, and types 3 and 4 append the counterpart's
        // nickname. Any other type sets no label, so the row keeps whatever text the view already
        // held.
        int tradeType = item.getTradeType();
        if (tradeType == 1) {
            helper.setText(R.id.tvPayOrder, "发放红包");
        } else if (tradeType == 2) {
            helper.setText(R.id.tvPayOrder, "领取红包");
        } else if (tradeType == 3) {
            helper.setText(R.id.tvPayOrder, "二手交易付款—" + item.getNickname());
        } else if (tradeType == 4) {
            helper.setText(R.id.tvPayOrder, "二手交易收款—" + item.getNickname());
        } else if (tradeType == 5) {
            helper.setText(R.id.tvPayOrder, "微信提现");
        } else if (tradeType == 6) {
            helper.setText(R.id.tvPayOrder, "红包退款");
        } else if (tradeType == 7) {
            helper.setText(R.id.tvPayOrder, "提现退款");
        } else if (tradeType == 8) {
            helper.setText(R.id.tvPayOrder, "交易退款");
        }
        helper.setText(R.id.tvOptionContent, USCommUtil.getFormatDate4(item.getCreateTime()));
        TextView tvCommon = helper.getView(R.id.tvCommon);
        String qz = "";
        // Type 1 gets "+" and one color. Every other type gets "-" and the other color, with the
        // sign placed as a prefix before formatYMoney's text. For example, type 2 with money 12.5
        // shows "-" followed by the formatted 12.5.
        if (item.getType() == 1) {
            qz = "+";
            tvCommon.setTextColor(getContext().getResources().getColor(R.color.app_graye0e0e0));
        } else {
            qz = "-";
            tvCommon.setTextColor(getContext().getResources().getColor(R.color.app_color_blue_disabled));
        }
        double v = item.getTradeMoney();
        BigDecimal bigDecima = new BigDecimal(v);
        bigDecima = bigDecima.setScale(2, RoundingMode.HALF_EVEN);
        double d = bigDecima.doubleValue();
        // The amount goes to formatYMoney as a Double. The balance is first turned into a string,
        // then passed through formatYMoney and getMoney.
        tvCommon.setText(qz + USCommUtil.formatYMoney(Double.valueOf(item.getTradeMoney())));
        helper.setText(R.id.tvRefreshYear, "余额 " + USCommUtil.getMoney(USCommUtil.formatYMoney("" + item.getBalance())));
    }
}
