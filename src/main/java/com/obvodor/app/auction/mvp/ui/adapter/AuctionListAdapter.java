/*
 * Binds auction items to cards that show the goods image, title, bid count, current and market
 * price, an auth hint and a status badge. Two flags, read at bind time, change the card's width
 * and margins and the wording of some texts, so set them before rows are bound. The two-argument
 * convert builds the whole card. The payload convert repaints only the status badge when
 * ITEM_STATUS_PAYLOAD is posted for a position. This lets the badge's countdown text be refreshed
 * without reloading the image or the other texts.
 */
package com.obvodor.app.auction.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.obvodor.app.usermanager.LoginInfoManager;

import java.util.List;

/**
 * @Description 拍卖列表
 */
public class AuctionListAdapter extends BaseQuickAdapter<AuctionList, BaseViewHolder> implements LoadMoreModule {

    /**
     * Pass this as the payload to notifyItemChanged for a badge-only refresh. Every payload sent
     * to this adapter must be an Integer, because the partial bind casts each one.
     */
    public static final int ITEM_STATUS_PAYLOAD = 11;

    //是否首页
    private boolean isHome;
    //是否即将开拍
    private boolean isStart;

    /**
     * Every row inflates the same item layout. Both flags start false, which gives full-width list
     * cards with the auth hint naming the community.
     */
    public AuctionListAdapter() {
        super(R.layout.auction_item_auction_list);
    }

    /**
     * The flag is read on each bind, so rows that are already bound keep their old width until
     * they are bound again.
     */
    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

    /**
     * Only changes the text of the auth hint that non-authenticated items show.
     */
    public void setIsStart(boolean isStart) {
        this.isStart = isStart;
    }

    @Override
    protected void convert(BaseViewHolder holder, AuctionList item) {

        CardView cvBg = holder.getView(R.id.cvBg);
        //首页需要显示为横向滑动的固定宽度
        LinearLayout.LayoutParams layoutParams;
        // On the home strip cards are a fixed 164dp wide, with a 10dp margin on the left only, so
        // neighbouring cards sit 10dp apart. In the list each card fills the width, with 8dp on
        // every side.
        if (isHome) {
            layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(164), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ConvertUtils.dp2px(10), ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(8));
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ConvertUtils.dp2px(8), ConvertUtils.dp2px(8), ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
        }
        // Params are set on every bind because holders are recycled and may carry the other mode's
        // size.
        cvBg.setLayoutParams(layoutParams);

        //认证提示
        if (item.isAuthUser()) {
            // setGone with true hides the hint, so authenticated users see none.
            holder.setGone(R.id.tvAuth, true);
        } else {
            holder.setGone(R.id.tvAuth, false);
            //需要认证提示
            if (isStart) {
                holder.setText(R.id.tvAuth, "需要房产认证");
            } else {
                // The hint names the community from the current login info, so it follows
                // whichever community is active at bind time.
                holder.setText(R.id.tvAuth, String.format("需要【%s】房产认证", LoginInfoManager.INSTANCE.getCommunityName()));
            }
        }

        //图片
        if (TextUtils.isEmpty(item.getGoodsDetail().getGoodsImages())) {
            // A null or empty image field falls back to the placeholder drawable.
            holder.setImageResource(R.id.ivImage, R.drawable.default_img);
        } else {
            // The field holds comma-separated entries and only the first is loaded, so
            // "a.jpg,b.jpg" shows a.jpg.
            USCommUtil.loadPic(getContext(), item.getGoodsDetail().getGoodsImages().split(",")[0], holder.getView(R.id.ivImage));
        }
        //标题
        holder.setText(R.id.tvTitle, item.getGoodsDetail().getGoodsName());
        //已出价
        holder.setText(R.id.tvCount,
                new SpanUtils()
                        .append("已出价 ")
                        .append(String.valueOf(item.getAuctionCount()))
                        .setForegroundColor(getContext().getResources().getColor(R.color.app_redff2e2d))
                        .setBold()
                        .append(" 次")
                        .create()
        );

        //价格
        holder.setText(R.id.tvPrice,
                new SpanUtils()
                        .append("¥")
                        .setForegroundColor(getContext().getResources().getColor(R.color.app_redff2e2d))
                        .setFontSize(14, true)
                        .append(String.valueOf(item.getMaxPriceByStartPrice()))
                        .setForegroundColor(getContext().getResources().getColor(R.color.app_redff2e2d))
                        .setBold()
                        .setFontSize(18, true)
                        .append(String.format("¥%s", item.getGoodsDetail().getMarketPrice()))
                        .setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                        .setFontSize(10, true)
                        .setStrikethrough()
                        .create()
        );

        //状态  1：未开拍（即将开拍） 2：拍卖中 3：流拍  4：成交
        TextView tvStatus = holder.getView(R.id.tvStatus);
        // mutate() gives this row its own copy of the background, so recoloring it does not tint
        // other rows that share the drawable resource.
        GradientDrawable drawable = (GradientDrawable) tvStatus.getBackground().mutate();
        // A status outside 1 to 4 matches no case, so the badge keeps whatever color and text its
        // recycled view last had.
        switch (item.getStatus()) {
            case 1:
                drawable.setColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8));
                // The home strip shows a plain label, while the list adds the time span from now
                // to the start time, with up to four units.
                if (isHome) {
                    tvStatus.setText("即将开拍");
                } else {
                    tvStatus.setText(String.format("即将开拍%s", TimeUtils.getFitTimeSpanByNow(item.getStartTime(), 4)));
                }
                break;
            case 2:
                drawable.setColor(Color.parseColor("#84D73D"));
                tvStatus.setText("正在拍卖");
                break;
            case 3:
                drawable.setColor(getContext().getResources().getColor(R.color.app_gray9e));
                tvStatus.setText("已结束");
                break;
            case 4:
                drawable.setColor(getContext().getResources().getColor(R.color.app_redff2e2d));
                tvStatus.setText("已成交");
                break;
        }

    }

    //payload局部刷新状态
    @Override
    protected void convert(BaseViewHolder helper, AuctionList item, List<?> payloads) {
        // Payloads posted to one position may arrive together, so each is handled in turn. Only
        // ITEM_STATUS_PAYLOAD has an effect.
        for (Object payloadItem : payloads) {
            switch ((Integer) payloadItem) {
                case ITEM_STATUS_PAYLOAD:
                    //状态  1：未开拍（即将开拍） 2：拍卖中 3：流拍  4：成交
                    TextView tvStatus = helper.getView(R.id.tvStatus);
                    GradientDrawable drawable = (GradientDrawable) tvStatus.getBackground().mutate();
                    switch (item.getStatus()) {
                        case 1:
                            drawable.setColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8));
                            // This path always appends the countdown, whatever isHome is. Each
                            // post recomputes the span from the current time.
                            tvStatus.setText(String.format("即将开拍%s", TimeUtils.getFitTimeSpanByNow(item.getStartTime(), 4)));
                            break;
                        case 2:
                            drawable.setColor(Color.parseColor("#84D73D"));
                            tvStatus.setText("正在拍卖");
                            break;
                        case 3:
                            drawable.setColor(getContext().getResources().getColor(R.color.app_gray9e));
                            tvStatus.setText("已结束");
                            break;
                        case 4:
                            drawable.setColor(getContext().getResources().getColor(R.color.app_redff2e2d));
                            tvStatus.setText("已成交");
                            break;
                    }
                    break;
            }
        }
    }

}
