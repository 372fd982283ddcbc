/*
 * Shows a full-width bid popup for an auction item. The constructor copies the start price, bid
 * step and current highest bid from the AuctionDetail. makeContentView binds the views and seeds
 * the offer through updatePrice, and the minus and plus buttons then move the offer by one step.
 * currentPrice and maxPrice are state shared by updatePrice, reduce and refresh, and refresh runs
 * after each change so the minus button's enabled state and colour match the offer. Pressing pay
 * only hands the current offer to the Callback; it does not dismiss the dialog.
 */
package com.obvodor.app.auction.mvp.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.popup.BasicPopup;

import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.auction.mvp.model.entity.AuctionDetail;

public class AuctionOfferDialog extends BasicPopup implements View.OnClickListener{

    ImageView ivClose;
    ImageView ivImage;
    TextView tvCurrentPrice;

    TextView tvPrice;
    TextView tvPay;

    TextView tvReduce;
    TextView tvAdd;

    /**
     * First entry of the comma-separated goods image list, or an empty string when that list is
     * null or empty.
     */
    String img;
    Callback callback;

    int startPrice;
    int addPrice;
    /**
     * maxPrice is the highest bid so far, with 0 meaning no bid yet; currentPrice is the offer the
     * user is building, in the same whole units shown after the ¥ sign.
     */
    int maxPrice;
    int currentPrice = 0;

    public interface Callback{
        void confirm(int price);
    }

    public AuctionOfferDialog(Activity context, AuctionDetail detail, Callback callback) {
        super(context);
        this.callback = callback;
        this.img = TextUtils.isEmpty(detail.getGoodsDetail().getGoodsImages()) ? "" : detail.getGoodsDetail().getGoodsImages().split(",")[0];
        this.startPrice = detail.getStartPrice();
        this.maxPrice = detail.getMaxPrice();
        this.addPrice = detail.getAddPrice();
        // The window attributes make the popup span the screen width and wrap its content height.
        Window w = getWindow();
        WindowManager.LayoutParams params = w.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(params);
    }

    @Override
    protected View makeContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.auction_dialog_auction_offer, null);

        ivClose = view.findViewById(R.id.ivClose);
        ivImage = view.findViewById(R.id.ivImage);
        tvCurrentPrice = view.findViewById(R.id.tvCurrentPrice);

        tvReduce = view.findViewById(R.id.tvReduce);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvAdd = view.findViewById(R.id.tvAdd);

        tvPay = view.findViewById(R.id.tvPay);

        tvReduce.setText(String.format("- ¥%s", addPrice));
        tvAdd.setText(String.format("+ ¥%s", addPrice));

        tvReduce.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvPay.setOnClickListener(this);

        USCommUtil.loadBorder(getContext(), img, 5, ivImage);

        // Must run after the views above are bound, because updatePrice writes to tvCurrentPrice
        // and tvPrice.
        updatePrice(maxPrice);

        return view;
    }

    /**
     * Can be called again when a new highest bid arrives, and the label shows the larger of that
     * bid and startPrice. With no bid the offer resets to startPrice. Otherwise the offer is
     * raised to bid plus step only when it is below that, so an offer the user already chose
     * higher is kept: with bid 200 and step 10, an offer of 150 becomes 210, but 230 stays.
     */
    public void updatePrice(int price){
        this.maxPrice = price;
        tvCurrentPrice.setText(String.format("¥%s", Math.max(price, startPrice)));
        if (price == 0){
            currentPrice = startPrice;
            tvPrice.setText(String.valueOf(currentPrice));
        }else if (currentPrice < price + addPrice){
            currentPrice = price + addPrice;
            tvPrice.setText(String.valueOf(currentPrice));
        }
        refresh();
    }

    /**
     * Uses the same test as refresh. With no bid the offer may fall to startPrice: with start 100
     * and step 10, 110 drops to 100 and then stops. With a bid, the offer must stay above bid plus
     * step: at bid 200, 220 drops to 210, but 210 cannot drop.
     */
    private void reduce(){
        if (maxPrice == 0){
            if (currentPrice - startPrice >= addPrice){
                currentPrice = currentPrice - addPrice;
                tvPrice.setText(String.valueOf(currentPrice));
                refresh();
            }
        }else {
            if (currentPrice - maxPrice > addPrice){
                currentPrice = currentPrice - addPrice;
                tvPrice.setText(String.valueOf(currentPrice));
                refresh();
            }
        }
    }

    /**
     * No upper limit is applied to the offer.
     */
    private void add(){
        currentPrice = currentPrice + addPrice;
        tvPrice.setText(String.valueOf(currentPrice));
        refresh();
    }

    /**
     * Mirrors the conditions in reduce, so the minus button is enabled and shown dark only when a
     * step down would be accepted.
     */
    private void refresh(){
        if (maxPrice == 0){
            if (currentPrice - startPrice >= addPrice){
                tvReduce.setEnabled(true);
                tvReduce.setTextColor(getContext().getResources().getColor(R.color.app_gray33));
            }else {
                tvReduce.setEnabled(false);
                tvReduce.setTextColor(getContext().getResources().getColor(R.color.app_gray99));
            }
        }else {
            if (currentPrice - maxPrice > addPrice){
                tvReduce.setEnabled(true);
                tvReduce.setTextColor(getContext().getResources().getColor(R.color.app_gray33));
            }else {
                tvReduce.setEnabled(false);
                tvReduce.setTextColor(getContext().getResources().getColor(R.color.app_gray99));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvReduce:
                reduce();
                break;
            case R.id.tvAdd:
                add();
                break;
            case R.id.tvPay:
                callback.confirm(currentPrice);
                break;
        }
    }
}
