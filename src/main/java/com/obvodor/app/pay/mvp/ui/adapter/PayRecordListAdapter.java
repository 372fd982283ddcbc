/*
 * Binds paid bills as payment records in one layout: the bill type, the amount with a leading
 * minus, the community and principal, the type icon, and a date line. The date line joins the
 * billing range, coloured like the pending list, with the formatted pay time. Each row reports its
 * position as both its view type and its item id, so a holder is reused only for the same
 * position.
 */
package com.obvodor.app.pay.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class PayRecordListAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {
    public PayRecordListAdapter() {
        super(R.layout.pay_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity value) {
        helper.setText(R.id.tvType, value.getBillType());
        // The leading "-¥" marks the amount as money paid out.
        helper.setText(R.id.tvMoney, "-¥" + value.getReceiveAmount());
        helper.setText(R.id.tvObject, value.getCommunityName() + " " + value.getPrincipalName());
        if (!StringUtils.isEmpty(value.getTypeIconUrl()))
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                    ImageConfigImpl.builder()
                            .url(value.getTypeIconUrl())
                            .imageView((ImageView) helper.getView(R.id.ivType))
                            .build());
        // When both dates are longer than five characters, the range is drawn with its first five
        // characters grey and the pay time appended after a space; otherwise only the formatted
        // pay time is shown.
        if (value.getStartDate() != null && value.getStartDate().length() > 5
                && value.getEndDate() != null && value.getEndDate().length() > 5) {
            String startDate1 = value.getStartDate().substring(0, 5);
            String startDate2 = value.getStartDate().substring(5);
            String endDate1 = value.getEndDate().substring(0, 5);
            String endDate2 = value.getEndDate().substring(5);
            helper.setText(R.id.tvDate, new SpanUtils()
                    .append(startDate1).setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                    .append(startDate2).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e))
                    .append("-")
                    .append(endDate1).setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                    .append(endDate2).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e))
                    .append(" " + USCommUtil.getFormatDate3(value.getPayTimeCompact()))
                    .create());
        } else
            helper.setText(R.id.tvDate, USCommUtil.getFormatDate3(value.getPayTimeCompact()));
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own recycling pool.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
