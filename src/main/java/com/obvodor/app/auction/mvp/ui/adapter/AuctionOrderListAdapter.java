/*
 * Renders a user's auction orders, each with a goods image, a name, a time, a deposit box, a
 * status badge, a price line, an action button and an optional bottom line. convert runs in
 * passes. The deposit status styles the deposit box, and the auction status sets the badge and,
 * for bidding or unstarted auctions, the price line. For auctions past status 2, a later block
 * overwrites the price line and buttons from whether this user won and from the order status.
 * defaultStatus is the shared fallback that shows the market price and hides all extras. Taps on
 * tvPay reach the host's child-click listener.
 */
package com.obvodor.app.auction.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderList;

/**
 * @Description 拍卖订单列表
 */
public class AuctionOrderListAdapter extends BaseQuickAdapter<AuctionOrderList, BaseViewHolder> implements LoadMoreModule {

    public AuctionOrderListAdapter() {
        super(R.layout.auction_item_auction_order_list);
        // The one tvPay view serves as the bid, pay and confirm-receipt button, so the click
        // listener has to work out the action from the item's state.
        addChildClickViewIds(R.id.tvPay);
    }

    @Override
    protected void convert(BaseViewHolder holder, AuctionOrderList item) {
        //商品图片
        if (TextUtils.isEmpty(item.getAuctionDetail().getGoodsDetail().getGoodsImages())) {
            // A null or empty image field shows the placeholder. Otherwise only the first
            // comma-separated entry is loaded.
            holder.setImageResource(R.id.ivImage, R.drawable.default_img);
        } else {
            USCommUtil.loadPic(getContext(), item.getAuctionDetail().getGoodsDetail().getGoodsImages().split(",")[0], holder.getView(R.id.ivImage));
        }

        //商品名称
        holder.setText(R.id.tvTitle, item.getAuctionDetail().getGoodsDetail().getGoodsName());
        //拍卖时间
        holder.setText(R.id.tvTime, item.getCreateTime());

        //保证金状态 3：已退还 4：已扣押
        switch (item.getDepositStatus()) {
            // Deposit returned: the box is grey and the amount is followed by a returned note.
            case 3:
                //灰色
                holder.setBackgroundResource(R.id.llBond, R.drawable.bg_rec_cir4dp_f4f5f8);
                //已退还
                holder.setText(R.id.tvBond,
                        new SpanUtils()
                                .append("¥")
                                .setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                .setFontSize(10, true)
                                .append(item.getDeposit() + "元")
                                .setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                .setBold()
                                .setFontSize(18, true)
                                .append("（已退还）")
                                .setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                .setFontSize(10, true)
                                .create()
                );
                break;
            // Deposit withheld: the box is grey, like the returned case, but carries the withheld
            // note.
            case 4:
                //灰色
                holder.setBackgroundResource(R.id.llBond, R.drawable.bg_rec_cir4dp_f4f5f8);
                //已扣押
                holder.setText(R.id.tvBond,
                        new SpanUtils()
                                .append("¥")
                                .setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                .setFontSize(10, true)
                                .append(item.getDeposit() + "元")
                                .setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                .setBold()
                                .setFontSize(18, true)
                                .append("（已扣押）")
                                .setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                .setFontSize(10, true)
                                .create()
                );
                break;
            // Any other deposit status, including values the comment does not list, is shown as
            // still payable, in the orange box with a red amount and no suffix.
            default:
                //橙色
                holder.setBackgroundResource(R.id.llBond, R.drawable.bg_rec_cir4dp_fef1e7);
                //缴纳保证金
                holder.setText(R.id.tvBond,
                        new SpanUtils()
                                .append("¥")
                                .setForegroundColor(getContext().getResources().getColor(R.color.app_redff2e2d))
                                .setFontSize(10, true)
                                .append(item.getDeposit() + "元")
                                .setForegroundColor(getContext().getResources().getColor(R.color.app_redff2e2d))
                                .setBold()
                                .setFontSize(18, true)
                                .create()
                );
                break;
        }

        //状态  1：未开拍（即将开拍） 2：拍卖中 3：流拍  4：成交
        TextView tvStatus = holder.getView(R.id.tvStatus);
        // mutate() keeps the badge recoloring from spreading to other rows that share the
        // background drawable.
        GradientDrawable drawable = (GradientDrawable) tvStatus.getBackground().mutate();
        switch (item.getAuctionDetail().getStatus()) {
            // While bidding runs, the row shows the user's highest bid, a go-to-bid button and the
            // auction end time. It hides both the ended-auction tags and the signed tag.
            case 2:
                //拍卖中显示当前用户的出价
                tvStatus.setVisibility(View.VISIBLE);
                drawable.setColor(Color.parseColor("#84D73D"));
                tvStatus.setText("正在拍卖");
                holder.setText(R.id.tvPayStatus, "我当前出价");
                holder.setText(R.id.tvPrice, String.valueOf(item.getUserMaxPrice()));
                holder.setGone(R.id.tvLingxian, true);
                holder.setGone(R.id.tvLuohou, true);
                holder.setGone(R.id.tvQianshou, true);
                holder.setGone(R.id.tvPay, false);
                holder.setText(R.id.tvPay, "前往竞价");
                //显示拍卖结束时间
                holder.setGone(R.id.tvBottom, false);
                holder.setText(R.id.tvBottom,
                        new SpanUtils()
                                .append("拍卖结束时间 ")
                                .setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                .append(item.getAuctionDetail().getEndTime())
                                .setForegroundColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8))
                                .create()
                );
                break;
            // For statuses 3 and 4 only the badge is set here. The price line and buttons come
            // from the block below, which runs for any status above 2.
            case 3:
                tvStatus.setVisibility(View.VISIBLE);
                drawable.setColor(getContext().getResources().getColor(R.color.app_gray9e));
                tvStatus.setText("已结束");
                break;
            case 4:
                tvStatus.setVisibility(View.VISIBLE);
                drawable.setColor(getContext().getResources().getColor(R.color.app_redff2e2d));
                tvStatus.setText("已成交");
                break;
            default:
                // Covers status 1 and any unlisted value. The badge is hidden and the price line
                // falls back to the market price.
                tvStatus.setVisibility(View.GONE);
                //默认显示市场价
                defaultStatus(holder, item);
                break;
        }

        //拍卖已结束
        if (item.getAuctionDetail().getStatus() > 2) {
            //用户是否成交
            if (item.isSuccess()) {
                //订单状态
                switch (item.getOrderStatus()) {
                    // The payment deadline is the parsed end time plus 86,400,000 ms, which is 24
                    // hours. An end of 10:00 gives a 10:00 deadline the next day. Both conversions
                    // use TimeUtils' default pattern, so the end time must be written in that
                    // pattern.
                    case 1:
                        //支付截止时间为拍卖结束后一天
                        String result = TimeUtils.millis2String(TimeUtils.string2Millis(item.getAuctionDetail().getEndTime()) + 86400000L);
                        holder.setText(R.id.tvPayStatus, "待支付货款");
                        holder.setText(R.id.tvPrice, String.valueOf(item.getPayPrice()));
                        holder.setGone(R.id.tvLingxian, true);
                        holder.setGone(R.id.tvLuohou, true);
                        holder.setGone(R.id.tvQianshou, true);
                        holder.setGone(R.id.tvPay, false);
                        holder.setText(R.id.tvPay, "立即支付");

                        holder.setGone(R.id.tvBottom, false);
                        holder.setText(R.id.tvBottom,
                                new SpanUtils()
                                        .append("支付截止时间 ")
                                        .setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                        .append(result)
                                        .setForegroundColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8))
                                        .append("（逾期违约，扣押保证金）")
                                        .setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                        .create()
                        );
                        break;
                    // Order status 2 shows the pay price but no action button and no bottom line.
                    case 2:
                        holder.setText(R.id.tvPayStatus, "待支付货款");
                        holder.setText(R.id.tvPrice, String.valueOf(item.getPayPrice()));
                        holder.setGone(R.id.tvLingxian, true);
                        holder.setGone(R.id.tvLuohou, true);
                        holder.setGone(R.id.tvQianshou, true);
                        holder.setGone(R.id.tvPay, true);
                        holder.setGone(R.id.tvBottom, true);
                        break;
                    // Order statuses 3 and 4 share one state, in which the paid price is shown and
                    // tvPay becomes the confirm-receipt button.
                    case 3:
                    case 4:
                        holder.setText(R.id.tvPayStatus, "待收货 已支付");
                        holder.setText(R.id.tvPrice, String.valueOf(item.getPayPrice()));
                        holder.setGone(R.id.tvLingxian, true);
                        holder.setGone(R.id.tvLuohou, true);
                        holder.setGone(R.id.tvQianshou, true);
                        holder.setGone(R.id.tvPay, false);
                        holder.setText(R.id.tvPay, "确认签收");
                        holder.setGone(R.id.tvBottom, true);
                        break;
                    // Order status 5 is the only branch that shows the signed tag tvQianshou. The
                    // action button is hidden.
                    case 5:
                        holder.setText(R.id.tvPayStatus, "已支付");
                        holder.setText(R.id.tvPrice, String.valueOf(item.getPayPrice()));
                        holder.setGone(R.id.tvLingxian, true);
                        holder.setGone(R.id.tvLuohou, true);
                        holder.setGone(R.id.tvQianshou, false);
                        holder.setGone(R.id.tvPay, true);
                        holder.setGone(R.id.tvBottom, true);
                        break;
                    // Unlisted order statuses fall back to the market-price display.
                    default:
                        defaultStatus(holder, item);
                        break;
                }
            } else {
                //未成交，显示我的最后出价
                holder.setText(R.id.tvPayStatus, "我最后出价");
                // A user who did not win sees their own last bid, with no button or bottom line.
                // tvLingxian and tvLuohou end up hidden on every path this method takes.
                holder.setText(R.id.tvPrice, String.valueOf(item.getUserMaxPrice()));
                holder.setGone(R.id.tvLingxian, true);
                holder.setGone(R.id.tvLuohou, true);
                holder.setGone(R.id.tvQianshou, true);
                holder.setGone(R.id.tvPay, true);
                holder.setGone(R.id.tvBottom, true);
            }
        }
    }

    /**
     * Resets the price line to the goods' market price and hides every optional view. That reset
     * matters because the row may be reused from an order that showed buttons or tags.
     */
    private void defaultStatus(BaseViewHolder holder, AuctionOrderList item) {
        holder.setText(R.id.tvPayStatus, "市场价");
        holder.setText(R.id.tvPrice, String.valueOf(item.getAuctionDetail().getGoodsDetail().getMarketPrice()));
        holder.setGone(R.id.tvLingxian, true);
        holder.setGone(R.id.tvLuohou, true);
        holder.setGone(R.id.tvQianshou, true);
        holder.setGone(R.id.tvPay, true);
        holder.setGone(R.id.tvBottom, true);
    }

}
