/*
 * Shows one auction order, looked up by id, and lets the user act on it through a single bottom
 * button whose label picks the action: pay, go to bidding, or confirm receipt. The presenter loads
 * the detail on every onResume, and getAuctionOrderDetailSuccess rebuilds the views from it.
 * Payment goes payOrder → presenter.payGoods → payGoodsSuccess, which starts the payment and sets
 * the static PayManager.isCreateOrderSuc flag. The next onResume then asks for the result, and
 * payResultSuccess or payResultFail clears the pending state. The static flags
 * PayManager.isBillPay and isCreateOrderSuc are shared beyond this screen and are reset in
 * onDestroy.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.R2;
import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.QMUIDialogBuilderShow;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.auction.di.component.DaggerAuctionOrderDetailComponent;
import com.obvodor.app.auction.mvp.contract.AuctionOrderDetailContract;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderDetail;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.auction.mvp.presenter.AuctionOrderDetailPresenter;
import com.obvodor.app.paymanager.PayManager;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import butterknife.BindView;

/**
 * Receives the presenter's callbacks through the contract View interface, and handles clicks on
 * tvChangeAddress and tvPay.
 */
public class AuctionOrderDetailActivity extends USBaseActivity<AuctionOrderDetailPresenter> implements AuctionOrderDetailContract.View,View.OnClickListener {
    /**
     * The order id comes from ARouter injection or from the deep-link query in initData. It is
     * used to load the detail and to sign for the order.
     */
    String id;
    @BindView(R2.id.llAddress)
    LinearLayout llAddress;
    @BindView(R2.id.tvAddress)
    TextView tvAddress;
    @BindView(R2.id.tvChangeAddress)
    TextView tvChangeAddress;
    @BindView(R2.id.tvStatus)
    TextView tvStatus;
    @BindView(R2.id.ivImage)
    ImageView ivImage;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvCount)
    TextView tvCount;
    @BindView(R2.id.tvPrice)
    TextView tvPrice;
    @BindView(R2.id.tvInfoName1)
    TextView tvInfoName1;
    @BindView(R2.id.tvInfoName2)
    TextView tvInfoName2;
    @BindView(R2.id.tvInfoName3)
    TextView tvInfoName3;
    @BindView(R2.id.tvInfo1)
    TextView tvInfo1;
    @BindView(R2.id.tvInfo2)
    TextView tvInfo2;
    @BindView(R2.id.tvInfo3)
    TextView tvInfo3;
    @BindView(R2.id.llQianshou)
    LinearLayout llQianshou;
    @BindView(R2.id.llPay)
    LinearLayout llPay;
    @BindView(R2.id.rgPayMethod)
    RadioGroup rgPayMethod;
    @BindView(R2.id.tvCurrentPrice)
    TextView tvCurrentPrice;
    @BindView(R2.id.tvPay)
    TextView tvPay;
    @BindView(R2.id.llAction)
    LinearLayout llAction;

    /**
     * The tag of the checked pay-method radio button, kept as text; payOrder parses it to an int.
     */
    private String payType;
    /**
     * A new PayManager is created on every pay attempt; payGoodsSuccess uses it, so that callback
     * must follow payOrder.
     */
    private PayManager payManager;
    /**
     * Stays empty until the order detail or a picked address fills it; while it is empty, paying
     * is refused.
     */
    private String addressId;
    /**
     * Non-null only between a created payment order and its result; onResume uses it to ask for
     * the payment outcome.
     */
    private PayInfo payInfo;
    /**
     * Null until the first load; the click handlers and defaultStatus read it.
     */
    private AuctionOrderDetail auctionOrderDetail;

    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private final int REQUEST_ADDRESS = 11;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.auction_activity_auction_order_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, then injects this activity's
        // fields.
        DaggerAuctionOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the screen is opened from a URI, no extra is injected, so the "id" query parameter
        // is used. If both are present, the injected extra wins.
        if (id == null && getIntent().getData() != null) {
            id = getIntent().getData().getQueryParameter("id");
        }
        setTitle("订单详情");
        tvChangeAddress.setOnClickListener(this);
        tvPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the address manager in selection mode; the chosen address comes back in
            // onActivityResult under REQUEST_ADDRESS.
            case R.id.tvChangeAddress: {
                ARouter.getInstance().build("/address/manager")
                        .withBoolean("isSelect", true)
                        .navigation(this, REQUEST_ADDRESS);
                break;
            }
            case R.id.tvPay: {
                // Taps before the first detail arrives are ignored, because tvPayClick reads
                // auctionOrderDetail.
                if (auctionOrderDetail == null) return;
                tvPayClick();
                break;
            }
            default:
                break;
        }
    }

    private void tvPayClick() {
        // The button's current label selects the action. The labels here must match exactly those
        // set in getAuctionOrderDetailSuccess; any other label does nothing.
        String tag = tvPay.getText().toString();
        switch (tag) {
            case "立即支付": {
                if (auctionOrderDetail == null) return;

                // A shipping address is required before payment.
                if (TextUtils.isEmpty(addressId)) {
                    ToasCustUtils.showText("请添加收货地址", 3);
                    return;
                }

                // isBillPay is a static gate cleared here so that a repeat tap cannot start a
                // second payment. isNotFastClick adds a time debounce. The gate is set back to
                // true only in onDestroy.
                if (PayManager.isBillPay && USCommUtil.isNotFastClick()) {
                    PayManager.isBillPay = false;
                    // Requires a checked radio button whose tag is a numeric string, because
                    // payOrder parses it with Integer.parseInt.
                    payType = ((RadioButton) findViewById(rgPayMethod.getCheckedRadioButtonId())).getTag().toString();
                    payOrder();
                }
                break;
            }
            case "前往竞价": {
                // Shown while the auction is still bidding (status 2); opens that auction's detail
                // screen.
                ARouter.getInstance()
                        .build("/auction/auctionDetail")
                        .withString("id", auctionOrderDetail.getAuctionId())
                        .navigation();
                break;
            }
            case "确认签收": {
                // Only the positive action signs for the order; cancel just closes the dialog.
                new QMUIDialogBuilderShow(this).setActionDivider(1, R.color.qmui_divider, 0, 0)
                        .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                            dialog.dismiss();
                            if (mPresenter != null) {
                                // Signing in the order relies on the presenter; signedInSuccess
                                // reloads the order.
                                mPresenter.signedIn(id);
                            }
                        }).setTitle("提示").setMessage("确认签收？").create(R.style.DialogTheme).show();
                break;
            }
        }

    }

    private void payOrder() {
        // Sends the auction id, an empty second argument, the pay type read back from PayManager,
        // and the address id. The outcome arrives in payGoodsSuccess or payGoodsFail.
        payManager = new PayManager(this);
        payManager.setPayType(Integer.parseInt(payType));
        if (mPresenter != null) {
            mPresenter.payGoods(auctionOrderDetail.getAuctionId(), "", payManager.getPayType(), addressId);
        }
    }

    @Override
    public void signedInSuccess() {
        // Reloads the order after signing so that the screen moves to the signed (order status 5)
        // layout.
        if (mPresenter != null) mPresenter.getAuctionOrderDetail(id);
    }

    /**
     * Rebuilds the whole screen from the server detail. Visibility is set first by the auction
     * status, then overridden by the order status once the auction has ended (status > 2). Any
     * view left untouched by a branch keeps its value from the layout or from an earlier call.
     * This runs again on every onResume; an address already held (the order's, or one picked
     * through tvChangeAddress) stays.
     */
    @Override
    public void getAuctionOrderDetailSuccess(AuctionOrderDetail auctionOrderDetail) {
        // Stored first, because defaultStatus and the click handlers read this field rather than
        // the parameter.
        this.auctionOrderDetail = auctionOrderDetail;
        //地址数据
        if (TextUtils.isEmpty(addressId)) {
        this.addressId = auctionOrderDetail.getSendDetail().getUserAddressId();
        // tvAddress has two lines: the address on the first, and the name followed by the phone on
        // the second, with the phone in lighter gray.
        tvAddress.setText(new SpanUtils()
                .appendLine(auctionOrderDetail.getSendDetail().getAddress())
                .setForegroundColor(mContext.getResources().getColor(R.color.app_gray33))
                .append(String.format("%s   ", auctionOrderDetail.getSendDetail().getName())).setForegroundColor(mContext.getResources().getColor(R.color.app_gray33))
                .append(auctionOrderDetail.getSendDetail().getPhone()).setForegroundColor(mContext.getResources().getColor(R.color.app_gray99))
                .create());
        }
        //拍品信息
        if (TextUtils.isEmpty(auctionOrderDetail.getAuctionDetail().getGoodsDetail().getGoodsImages())) {
            ivImage.setImageResource(R.drawable.default_img);
        } else {
            USCommUtil.loadPic(this, auctionOrderDetail.getAuctionDetail().getGoodsDetail().getGoodsImages().split(",")[0], ivImage);
        }

        tvName.setText(auctionOrderDetail.getAuctionDetail().getGoodsDetail().getGoodsName());
        tvCount.setText(String.format("已出价 %s 次", auctionOrderDetail.getAuctionDetail().getAuctionCount()));
        // The price line has three parts: a red "¥" at 14sp, a bold red max price at 18sp followed
        // by "元 ", and a struck-through gray market price at 10sp. For example, max 120 and market
        // 200 read "¥120元 ¥200".
        CharSequence price = new SpanUtils().append("¥").setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d)).setFontSize(14, true)
                .append(String.format("%s元 ", auctionOrderDetail.getAuctionDetail().getMaxPriceByStartPrice())).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d)).setBold().setFontSize(18, true)
                .append(String.format("¥%s", auctionOrderDetail.getAuctionDetail().getGoodsDetail().getMarketPrice())).setForegroundColor(mContext.getResources().getColor(R.color.app_gray99)).setFontSize(10, true).setStrikethrough()
                .create();
        tvPrice.setText(price);


        // This suffix goes on the deposit line. Deposit status 3 marks the deposit as returned and
        // 4 as withheld; any other value leaves it empty.
        String depositTag = "";
        switch (auctionOrderDetail.getDepositStatus()) {
            case 3:
                depositTag = "（保证金已退还）";
                break;
            case 4:
                depositTag = "（保证金已扣押）";
                break;
        }

        // Assumes tvStatus's background is a GradientDrawable; the cast fails otherwise. The badge
        // color is set on that drawable directly.
        GradientDrawable drawable = (GradientDrawable) tvStatus.getBackground();
        // Auction status 2 means bidding, 3 ended and 4 deal closed; any other value falls to
        // default. Cases 3 and 4 set only the badge, and the section layout comes from the
        // order-status block further down.
        switch (auctionOrderDetail.getAuctionDetail().getStatus()) {
            case 2: {
                //竞价中
                tvStatus.setVisibility(View.VISIBLE);
                drawable.setColor(Color.parseColor("#84D73D"));
                tvStatus.setText("正在拍卖");

                llAddress.setVisibility(View.GONE);
                llQianshou.setVisibility(View.GONE);
                llPay.setVisibility(View.GONE);
                llAction.setVisibility(View.VISIBLE);

                tvCurrentPrice.setVisibility(View.GONE);
                // This label is matched in tvPayClick to open bidding.
                tvPay.setText("前往竞价");

                // tvInfo1 holds four lines: the deposit with its suffix, the user's highest bid,
                // the bidding state and the payment state. For example, a deposit of 50 with
                // deposit status 3 reads "¥50元（保证金已退还）".
                tvInfo1.setText(new SpanUtils().appendLine(String.format("¥%s元%s",
                        auctionOrderDetail.getDeposit(), depositTag)).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                        .appendLine("¥" + auctionOrderDetail.getUserMaxPrice()).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                        .appendLine("竞价中")
                        .appendLine("未支付")
                        .create());
                tvInfoName2.setText("订单编号");
                tvInfo2.setText(auctionOrderDetail.getId());
                break;
            }
            case 3: {
                //已结束
                tvStatus.setVisibility(View.VISIBLE);
                // Statuses 3 and 4 hide the address change here; only order status 1 below shows
                // it again.
                tvChangeAddress.setVisibility(View.GONE);
                drawable.setColor(getResources().getColor(R.color.app_gray9e));
                tvStatus.setText("已结束");
                break;
            }
            case 4: {
                //已成交
                tvStatus.setVisibility(View.VISIBLE);
                tvChangeAddress.setVisibility(View.GONE);
                drawable.setColor(getResources().getColor(R.color.app_redff2e2d));
                tvStatus.setText("已成交");
                break;
            }
            // Any other auction status hides the badge and uses the default layout. Because this
            // status is 2 or less, the order-status block below is skipped for it.
            default: {
                tvStatus.setVisibility(View.GONE);
                tvChangeAddress.setVisibility(View.GONE);
                defaultStatus(depositTag);
            }
        }

        // Delivery way 1 is offline shipping and 2 prefixes the tracking number; any other value
        // gives an empty line. The text is used only for order statuses 4 and 5.
        String sendWayTag = "";
        switch (auctionOrderDetail.getSendWay()) {
            case 1:
                sendWayTag = "线下发货";
                break;
            case 2:
                sendWayTag = "物流单号 " + auctionOrderDetail.getSendDetail().getSendNo();
                break;
        }

        //拍卖结束后按订单状态展示
        if (auctionOrderDetail.getAuctionDetail().getStatus() > 2) {
            // isSuccess marks the user as the winning bidder. A loss goes to the else branch,
            // which shows the user's own highest bid instead of the pay price.
            if (auctionOrderDetail.isSuccess()) {
                switch (auctionOrderDetail.getOrderStatus()) {
                    case 1: {
                        //未支付
                        tvChangeAddress.setVisibility(View.VISIBLE);
                        llAddress.setVisibility(View.VISIBLE);
                        llQianshou.setVisibility(View.GONE);
                        llPay.setVisibility(View.VISIBLE);
                        llAction.setVisibility(View.VISIBLE);

                        tvCurrentPrice.setVisibility(View.VISIBLE);
                        // This renders as "当前价格 ¥ " followed by payPrice in bold red 20sp; for
                        // example, payPrice 150 gives "当前价格 ¥ 150".
                        CharSequence currentPrice = new SpanUtils().append("当前价格").append(" ¥ ").setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d)).setFontSize(14, true)
                                .append(String.valueOf(auctionOrderDetail.getPayPrice())).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d)).setFontSize(20, true).setBold()
                                .create();
                        tvCurrentPrice.setText(currentPrice);

                        // This label is matched in tvPayClick to start payment.
                        tvPay.setText("立即支付");
                        tvInfo1.setText(new SpanUtils()
                                .appendLine(String.format("¥%s元%s",
                                        auctionOrderDetail.getDeposit(), depositTag)).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                                .appendLine("¥" + auctionOrderDetail.getPayPrice()).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                                .appendLine("竞价成功")
                                .appendLine("未支付")
                                .create());
                        tvInfoName2.setText("订单编号");
                        tvInfo2.setText(auctionOrderDetail.getId());
                        break;
                    }
                    case 2: {
                        //逾期未付款
                        llAddress.setVisibility(View.VISIBLE);
                        llQianshou.setVisibility(View.GONE);
                        llPay.setVisibility(View.GONE);
                        // An overdue order offers no action, so the bottom bar is hidden.
                        llAction.setVisibility(View.GONE);

                        tvInfo1.setText(new SpanUtils()
                                .appendLine(String.format("¥%s元%s",
                                        auctionOrderDetail.getDeposit(), depositTag)).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                                .appendLine("¥" + auctionOrderDetail.getPayPrice()).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                                .appendLine("竞价成功")
                                .appendLine("逾期未付款")
                                .create());
                        tvInfoName2.setText("订单编号");
                        tvInfo2.setText(auctionOrderDetail.getId());
                        break;
                    }
                    case 3: {
                        //待发货
                        llAddress.setVisibility(View.VISIBLE);
                        llQianshou.setVisibility(View.GONE);
                        llPay.setVisibility(View.GONE);
                        llAction.setVisibility(View.VISIBLE);

                        tvCurrentPrice.setVisibility(View.GONE);
                        // For awaiting shipment and for shipped orders, the button confirms
                        // receipt.
                        tvPay.setText("确认签收");
                        tvInfo1.setText(new SpanUtils()
                                .appendLine(String.format("¥%s元%s",
                                        auctionOrderDetail.getDeposit(), depositTag)).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                                .appendLine("¥" + auctionOrderDetail.getPayPrice()).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                                .appendLine("竞价成功")
                                .appendLine("已支付")
                                .create());
                        // tvInfoName2 and tvInfo2 are paired line by line, so the number of labels
                        // has to match the number of values.
                        tvInfoName2.setText("订单编号\n发货状态");
                        tvInfo2.setText(
                                new SpanUtils().appendLine(auctionOrderDetail.getId())
                                        .appendLine("待发货")
                                        .create());
                        break;
                    }
                    case 4: {
                        //已发货
                        llAddress.setVisibility(View.VISIBLE);
                        llQianshou.setVisibility(View.GONE);
                        llPay.setVisibility(View.GONE);
                        llAction.setVisibility(View.VISIBLE);

                        tvCurrentPrice.setVisibility(View.GONE);
                        tvPay.setText("确认签收");
                        tvInfo1.setText(new SpanUtils()
                                .appendLine(String.format("¥%s元%s",
                                        auctionOrderDetail.getDeposit(), depositTag)).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                                .appendLine("¥" + auctionOrderDetail.getPayPrice()).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                                .appendLine("竞价成功")
                                .appendLine("已支付")
                                .create());
                        tvInfoName2.setText("订单编号\n发货状态\n物流\n发货时间");
                        // The four values are the order id, "已发货" in green, the delivery text from
                        // sendWayTag, and the send time.
                        tvInfo2.setText(
                                new SpanUtils().appendLine(auctionOrderDetail.getId())
                                        .appendLine("已发货").setForegroundColor(Color.parseColor("#84D73D"))
                                        .appendLine(sendWayTag)
                                        .appendLine(auctionOrderDetail.getSendDetail().getSendTime())
                                        .create());
                        break;
                    }
                    case 5: {
                        //已签收
                        llAddress.setVisibility(View.VISIBLE);
                        // Only the signed state shows the receipt section, filled with the
                        // received time; the action bar is hidden because nothing is left to do.
                        llQianshou.setVisibility(View.VISIBLE);
                        llPay.setVisibility(View.GONE);
                        llAction.setVisibility(View.GONE);
                        tvInfo3.setText(new SpanUtils()
                                .appendLine("已签收")
                                .appendLine(auctionOrderDetail.getSendDetail().getReceivedTime())
                                .create());

                        tvInfo1.setText(new SpanUtils()
                                .appendLine(String.format("¥%s元%s",
                                        auctionOrderDetail.getDeposit(), depositTag)).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                                .appendLine("¥" + auctionOrderDetail.getPayPrice()).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                                .appendLine("竞价成功")
                                .appendLine("已支付")
                                .create());
                        tvInfoName2.setText("订单编号\n发货状态\n物流\n发货时间");
                        tvInfo2.setText(
                                new SpanUtils().appendLine(auctionOrderDetail.getId())
                                        .appendLine("已发货").setForegroundColor(Color.parseColor("#84D73D"))
                                        .appendLine(sendWayTag)
                                        .appendLine(auctionOrderDetail.getSendDetail().getSendTime())
                                        .create());
                        break;
                    }
                    default:
                        // An unknown order status falls back to the default layout. tvCurrentPrice
                        // and tvChangeAddress keep whatever state they had before.
                        defaultStatus(depositTag);
                        break;
                }
            } else {
                //竞价失败
                llAddress.setVisibility(View.VISIBLE);
                llQianshou.setVisibility(View.GONE);
                llPay.setVisibility(View.GONE);
                llAction.setVisibility(View.GONE);

                tvCurrentPrice.setVisibility(View.GONE);
                tvInfo1.setText(new SpanUtils().appendLine(String.format("¥%s元%s",
                        auctionOrderDetail.getDeposit(), depositTag)).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                        .appendLine("¥" + auctionOrderDetail.getUserMaxPrice()).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                        .appendLine("竞价失败")
                        .appendLine("未支付")
                        .create());
                tvInfoName2.setText("订单编号");
                tvInfo2.setText(auctionOrderDetail.getId());
            }
        }

    }

    /**
     * Reads the auctionOrderDetail field, so it must run after that field is assigned. tvInfo1
     * keeps four lines, with the two state lines left blank.
     */
    private void defaultStatus(String depositTag) {
        llAddress.setVisibility(View.VISIBLE);
        llQianshou.setVisibility(View.GONE);
        llPay.setVisibility(View.GONE);
        llAction.setVisibility(View.GONE);

        tvInfo1.setText(new SpanUtils()
                .appendLine(String.format("¥%s元%s",
                        auctionOrderDetail.getDeposit(), depositTag)).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                .appendLine("¥" + auctionOrderDetail.getUserMaxPrice()).setForegroundColor(mContext.getResources().getColor(R.color.app_redff2e2d))
                .appendLine("")
                .appendLine("")
                .create());
        tvInfoName2.setText("订单编号");
        tvInfo2.setText(auctionOrderDetail.getId());
    }

    @Override
    public void payGoodsSuccess(PayInfo payInfo) {
        // payInfo is stored so that onResume, after the payment flow returns, can query the result
        // by its order number. The flag is set after payMent is called. This relies on payManager
        // having been created in payOrder.
        this.payInfo = payInfo;
        payManager.payMent(GsonUtils.toJson(payInfo.getPayStr()));
        PayManager.isCreateOrderSuc = true;
    }

    @Override
    public void payGoodsFail() {

    }

    @Override
    public void payResultSuccess(PayResult data) {
        // Clearing both values stops the next onResume from querying the same payment again.
        payInfo = null;
        PayManager.isCreateOrderSuc = false;
        // A successful payment closes the screen; a failed one only shows a toast and leaves the
        // screen open.
        if (data.isResult()) {
            ToasCustUtils.showText("支付成功", 1);
            killMyself();
        } else {
            ToasCustUtils.showText("支付失败", 2);
        }
    }

    @Override
    public void payResultFail() {
        // Clearing here means a failed query is not retried on the next resume.
        payInfo = null;
        PayManager.isCreateOrderSuc = false;
    }



    @Override
    protected void onResume() {
        super.onResume();

        if (mPresenter != null) {
            // The order is reloaded on every resume, so returning from payment, bidding or the
            // address picker shows fresh data. A held addressId is not overwritten by the reload.
            mPresenter.getAuctionOrderDetail(id);
        }

        // Runs only between payGoodsSuccess and a result callback, when both the flag and payInfo
        // are set.
        if (PayManager.isCreateOrderSuc && mPresenter != null && payInfo != null) {
            mPresenter.payResult(payInfo.getOrderNo());
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the static flags lets the next order screen start clean: no pending payment,
        // and paying allowed again.
        PayManager.isCreateOrderSuc = false;
        PayManager.isBillPay = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker was cancelled, the current address stays as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS: {
                    // Expects a Serializable "address" extra of type AddressList.listBean. The
                    // first line joins province, city, county and street with no separators.
                    AddressList.listBean o = (AddressList.listBean) data.getSerializableExtra("address");
                    this.addressId = o.getId();
                    tvAddress.setText(new SpanUtils()
                            .appendLine(String.format("%s%s%s%s", o.getProvinceName(), o.getCityName(), o.getCountyName(), o.getLocAddress()))
                            .setForegroundColor(mContext.getResources().getColor(R.color.app_gray33))
                            .append(String.format("%s   ", o.getName()))
                            .setForegroundColor(mContext.getResources().getColor(R.color.app_gray33))
                            .append(o.getPhone())
                            .setForegroundColor(mContext.getResources().getColor(R.color.app_gray99))
                            .create());
                    break;
                }
                default:
            }
        }
    }
}
