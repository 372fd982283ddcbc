/*
 * Shows one auction. The presenter loads its detail and offers, and the view callbacks fill a
 * banner, tags, prices, times and a bottom bar whose deposit and bid buttons depend on the auction
 * status and deposit status. Data reloads on each resume, and a one-second ticker runs from resume
 * until pause. The ticker moves the locally held status forward when start or end times pass,
 * polls the highest offer while bidding is open and repaints the status badge. Clicks read the
 * loaded detail, so they do nothing until it has arrived, and the bid button routes by its own
 * label text.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.AppBarStateChangeListener;
import com.obvodor.app.auction.di.component.DaggerAuctionDetailComponent;
import com.obvodor.app.auction.mvp.contract.AuctionDetailContract;
import com.obvodor.app.auction.mvp.model.entity.AuctionDetail;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.obvodor.app.auction.mvp.model.entity.AuctionOfferList;
import com.obvodor.app.auction.mvp.model.entity.MaxOffer;
import com.obvodor.app.auction.mvp.presenter.AuctionDetailPresenter;
import com.obvodor.app.auction.mvp.ui.adapter.AuctionOfferListAdapter;
import com.obvodor.app.auction.mvp.ui.adapter.ShopTagListAdapter;
import com.obvodor.app.auction.mvp.ui.widget.AuctionOfferDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import butterknife.BindView;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

/**
 * 拍卖详情
 */
public class AuctionDetailActivity extends USBaseActivity<AuctionDetailPresenter> implements AuctionDetailContract.View, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.flBanner)
    FrameLayout flBanner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvPrice3)
    TextView tvPrice3;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvOfferCount)
    TextView tvOfferCount;
    @BindView(R.id.tvCurrentPrice)
    TextView tvCurrentPrice;
    @BindView(R.id.tvOffer)
    TextView tvOffer;
    @BindView(R.id.tvOfferMore)
    TextView tvOfferMore;
    @BindView(R.id.rvOffer)
    RecyclerView rvOffer;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvBond)
    TextView tvBond;

    @BindView(R.id.llStar)
    LinearLayout llStar;
    @BindView(R.id.ivStar)
    ImageView ivStar;
    @BindView(R.id.tvStar)
    TextView tvStar;

    /**
     * Auction id, filled from the intent extra "id" by the router injector or in initData from the
     * launch URI. It is sent with every presenter request for this screen.
     */
    @Autowired(name = "id")
    String id;


    /**
     * Number of one-second ticks between highest-offer polls while bidding is open; count holds
     * the ticks since the last poll.
     */
    private final int refreshTime = 3;
    private int count = 0;
    private ShopTagListAdapter shopTagListAdapter;
    private AuctionOfferListAdapter auctionOfferListAdapter;
    /**
     * Last detail received, null until the first load finishes; the ticker and click handlers
     * return early while it is null, and the ticker edits its status in place.
     */
    private AuctionDetail auctionDetail;
    /**
     * Most recently created bid dialog, kept so a higher offer or a successful bid can update or
     * close it.
     */
    private AuctionOfferDialog auctionOfferDialog;

    /**
     * Builds the Dagger component from the app component and this view, then injects the
     * presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuctionDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.auction_activity_auction_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Falls back to the "id" query parameter of the launch URI when no intent extra set the
        // field, so a link can also open this screen.
        if (id == null && getIntent().getData() != null) id = getIntent().getData().getQueryParameter("id");
        // Over the banner the toolbar is transparent with a circled arrow; once the app bar is
        // fully collapsed it turns white with a plain arrow.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    ivLeft.setImageResource(R.mipmap.app_arrow_left);
                    toolbar.setBackgroundColor(Color.WHITE);
                } else {
                    ivLeft.setImageResource(R.mipmap.app_arrow_left_cir);
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        ivLeft.setOnClickListener(v -> onBackPressed());
        llStar.setOnClickListener(this);
        initBanner();
        initTag();
        tvOfferMore.setOnClickListener(this);
        initOffer();
        tvBond.setOnClickListener(this);
        tvOffer.setOnClickListener(this);
    }

    /**
     * Reloads detail and offers. It runs on every resume, when the ticker changes the status and
     * when a higher offer is seen, and it is skipped silently if no presenter was injected.
     */
    private void refreshData() {
        if (mPresenter != null) {
            mPresenter.getAuctionDetail(id);
            mPresenter.getAuctionOfferList(id, 1, 5);
        }
    }

    private void initBanner() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        // Makes the banner square by setting its height to the screen width; the cast requires the
        // banner's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth();
        banner.setLayoutParams(layoutParams);

        // Images are drawn by the inner Glide loader, and the banner advances every 5000 ms.
        banner.setImageLoader(new GlideImageLoader()).setDelayTime(5000);
    }

    private void initTag() {
        // Tags wrap across lines with 6 dp between items.
        ArmsUtils.configRecyclerView(rvTag, new FlowLayoutManager());
        rvTag.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(6)));
        shopTagListAdapter = new ShopTagListAdapter();
        rvTag.setAdapter(shopTagListAdapter);
    }

    private void initOffer() {
        ArmsUtils.configRecyclerView(rvOffer, new LinearLayoutManager(this));
        auctionOfferListAdapter = new AuctionOfferListAdapter();
        rvOffer.setAdapter(auctionOfferListAdapter);

    }

    @Override
    public void getAuctionDetailSuccess(AuctionDetail data) {
        this.auctionDetail = data;

        // A yellow star with orange text marks a collected auction and white is used otherwise;
        // auctionStarSuccess repeats the same choice after a toggle.
        if (auctionDetail.isCollectStatus()) {
            ivStar.setImageResource(R.mipmap.neighbor_start_yellow_icon);
            tvStar.setTextColor(getResources().getColor(R.color.app_orangefeb741));
        } else {
            ivStar.setImageResource(R.mipmap.neighbor_start_white_icon);
            tvStar.setTextColor(getResources().getColor(R.color.white));
        }

        // Images arrive as one comma-separated string, so "a.jpg,b.jpg" gives two banner pages; an
        // empty string hides the whole banner frame.
        if (!TextUtils.isEmpty(data.getGoodsDetail().getGoodsImages())) {
            flBanner.setVisibility(View.VISIBLE);
            //设置图片资源
            banner.setImages(Arrays.asList(data.getGoodsDetail().getGoodsImages().split(",")))
                    .start();
            banner.startAutoPlay();
        } else {
            flBanner.setVisibility(View.GONE);
        }

        tvName.setText(data.getGoodsDetail().getGoodsName());

        if (TextUtils.isEmpty(data.getGoodsDetail().getGoodsTags())) {
            rvTag.setVisibility(View.GONE);
        } else {
            rvTag.setVisibility(View.VISIBLE);
            // Tags are space-separated, so "new rare" yields two tag chips.
            shopTagListAdapter.setNewInstance(Arrays.asList(data.getGoodsDetail().getGoodsTags().split(" ")));
        }
        tvPrice1.setText(String.format("¥%s", data.getStartPrice()));
        tvPrice2.setText(String.format("¥%s", data.getGoodsDetail().getMarketPrice()));
        tvPrice3.setText(String.format("¥%s", data.getDeposit()));

        // Dashes in the start and end times become dots; both times are drawn in the primary
        // color, with the joining word in black.
        tvTime.setText(new SpanUtils().append("拍卖时间 ").append(data.getStartTime().replace("-", "."))
                .setForegroundColor(mContext.getResources().getColor(R.color.app_primay_5dd5c8))
                .append(" 至 ").setForegroundColor(mContext.getResources().getColor(R.color.black))
                .append(data.getEndTime().replace("-", ".")).setForegroundColor(mContext.getResources().getColor(R.color.app_primay_5dd5c8))
                .create());
        // Community names come comma-separated and are shown joined by the Chinese enumeration
        // comma.
        tvAddress.setText(data.getCommunityNames().replace(",", "、"));

        tvContent.setText(Html.fromHtml(data.getGoodsDetail().getGoodsDesc()));

        // The count fills the %d placeholder, formatted with the Chinese locale.
        tvOfferCount.setText(String.format(Locale.CHINA, "出价记录（%d）", data.getAuctionCount()));
        tvCurrentPrice.setText(String.valueOf(data.getMaxPriceByStartPrice()));
        //1，待缴纳；2，已缴纳；3，已退还；4，已扣押
        switch (data.getDepositStatus()) {
            // An unpaid deposit enables the deposit button only during bidding (status 2). Every
            // other known deposit state shows its label disabled, and an unknown value leaves the
            // button as the previous load set it.
            case 1:
                if (data.getStatus() == 2) {
                    tvBond.setEnabled(true);
                    tvBond.setText(String.format("缴纳保证金\n¥%s", data.getDeposit()));
                } else {
                    tvBond.setEnabled(false);
                    tvBond.setText(String.format("缴纳保证金\n¥%s", data.getDeposit()));
                }
                break;
            case 2:
                tvBond.setEnabled(false);
                tvBond.setText(String.format("已缴纳保证金\n¥%s", data.getDeposit()));
                break;
            case 3:
                tvBond.setEnabled(false);
                tvBond.setText(String.format("保证金已退还\n¥%s", data.getDeposit()));
                break;
            case 4:
                tvBond.setEnabled(false);
                tvBond.setText(String.format("保证金已扣押\n¥%s", data.getDeposit()));
                break;
        }

        //1，未开始；2，正在拍卖；3，已结束；4，已成交
        switch (data.getStatus()) {
            // Not started: this runs after the deposit switch and overrides it, so the deposit
            // button is disabled before bidding opens and bidding is blocked.
            case 1:
                llBottom.setVisibility(View.VISIBLE);
                tvBond.setEnabled(false);
                tvBond.setText(String.format("缴纳保证金\n¥%s", data.getDeposit()));
                tvOffer.setEnabled(false);
                tvOffer.setText("出价\n需要先缴纳保证金");
                break;
            case 2:
                // Bidding open: the bid button is enabled whenever the deposit state is anything
                // but unpaid (2, 3 or 4).
                llBottom.setVisibility(View.VISIBLE);
                //1，待缴纳；2，已缴纳；3，已退还；4，已扣押
                if (data.getDepositStatus() == 1) {
                    tvOffer.setEnabled(false);
                    tvOffer.setText("出价\n需要先缴纳保证金");
                } else {
                    tvOffer.setEnabled(true);
                    tvOffer.setText("出价");
                }
                break;
            case 3:
                llBottom.setVisibility(View.VISIBLE);
                // Ended: a winner sees an enabled pay button for order status 1 or a disabled
                // overdue notice for order status 2. Other order statuses keep the text from the
                // previous load.
                if (data.isSuccess()) {
                    switch (data.getOrderStatus()) {
                        case 1:
                            tvOffer.setEnabled(true);
                            tvOffer.setText("竞拍成功支付货款");
                            break;
                        case 2:
                            tvOffer.setEnabled(false);
                            tvOffer.setText("违约逾期未付款");
                            break;
                    }
                } else {
                    tvOffer.setEnabled(false);
                    tvOffer.setText("出价");
                }
                break;
            case 4:
                // Sold: only the winner gets the enabled view-order button.
                if (data.isSuccess()) {
                    llBottom.setVisibility(View.VISIBLE);
                    tvOffer.setEnabled(true);
                    tvOffer.setText("已支付查看订单");
                } else {
                    tvOffer.setEnabled(false);
                    tvOffer.setText("出价");
                }
                break;

            // Status 5 and any unknown value hide the whole bottom bar.
            case 5:
            default:
                llBottom.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getAuctionOfferListSuccess(List<AuctionOfferList> data) {
        // A null or empty list is handled like a failure, which hides the offer list.
        if (data == null || data.isEmpty()) {
            getAuctionOfferListFail();
            return;
        }
        rvOffer.setVisibility(View.VISIBLE);
        auctionOfferListAdapter.setNewInstance(data);
    }

    @Override
    public void getAuctionOfferListFail() {
        rvOffer.setVisibility(View.GONE);
    }

    @Override
    public void getMaxOfferSuccess(MaxOffer data) {
        // Only a bid higher than the highest one shown (0 before any, so a first bid at the start
        // price counts) triggers a reload and pushes the new price into an open bid dialog.
        if (auctionDetail != null && data.getMaxPrice() > auctionDetail.getMaxPrice()) {
            refreshData();
            if (auctionOfferDialog != null && auctionOfferDialog.isShowing()) {
                auctionOfferDialog.updatePrice(data.getMaxPrice());
            }
        }
    }

    @Override
    public void auctionOfferSuccess() {
        //出价成功
        if (auctionOfferDialog != null && auctionOfferDialog.isShowing()) {
            // Acts only while the dialog is showing. After closing it, this asks for the highest
            // offer so getMaxOfferSuccess can reload the page with the new bid.
            auctionOfferDialog.dismiss();
            ToasCustUtils.showText("出价成功", Toast.LENGTH_LONG);
            if (mPresenter != null) mPresenter.getMaxOffer(id);
        }
    }

    @Override
    public void auctionOfferFail() {

    }

    @Override
    public void auctionStarSuccess(boolean collectStatus) {
        // Broadcasts an AuctionList carrying only this auction's id under the
        // "extra_refresh_auction_star" tag so other subscribers can refresh it. It then stores the
        // new collect status and repaints the star, relying on auctionDetail being loaded, which
        // the star click guard ensures.
        AuctionList data = new AuctionList();
        data.setId(auctionDetail.getId());
        EventBus.getDefault().post(data, "extra_refresh_auction_star");
        auctionDetail.setCollectStatus(collectStatus);
        if (auctionDetail.isCollectStatus()) {
            ivStar.setImageResource(R.mipmap.neighbor_start_yellow_icon);
            tvStar.setTextColor(getResources().getColor(R.color.app_orangefeb741));
        } else {
            ivStar.setImageResource(R.mipmap.neighbor_start_white_icon);
            tvStar.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the deposit or order screen shows fresh
        // state.
        refreshData();
        if (banner != null) banner.startAutoPlay();

        // Ticks once a second on the main thread. The subscription is bound to end at the PAUSE
        // event, and a new one starts on the next resume.
        Flowable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(time -> {
                    if (auctionDetail == null) return;
                    //每3秒请求一次
                    if (auctionDetail.getStatus() < 3) {
                        // Status advances locally without waiting for the server. If both start
                        // and end times have passed, one tick moves 1 to 2 to 3 and reloads twice.
                        if (auctionDetail.getStatus() == 1 && TimeUtils.string2Millis(auctionDetail.getStartTime()) <= TimeUtils.getNowMills()) {
                            auctionDetail.setStatus(2);
                            refreshData();
                        }
                        if (auctionDetail.getStatus() == 2 && TimeUtils.string2Millis(auctionDetail.getEndTime()) <= TimeUtils.getNowMills()) {
                            auctionDetail.setStatus(3);
                            refreshData();
                        }
                        // During bidding, count rises by one each tick; when it reaches 3 the
                        // highest offer is polled and count restarts at 0, so polling happens
                        // every third second.
                        if (auctionDetail.getStatus() == 2 && ++count == refreshTime && mPresenter != null) {
                            mPresenter.getMaxOffer(id);
                            count = 0;
                        }
                    }

                    // The badge is repainted every tick, even for ended auctions, and for a
                    // not-started auction the countdown text is recomputed from the start time
                    // each second.
                    GradientDrawable background = (GradientDrawable) tvStatus.getBackground();
                    //1，未开始；2，正在拍卖；3，已结束；4，已成交
                    switch (auctionDetail.getStatus()) {
                        case 1:
                            background.setColor(getResources().getColor(R.color.app_primay_5dd5c8));
                            tvStatus.setText(String.format("即将开拍%s", TimeUtils.getFitTimeSpanByNow(auctionDetail.getStartTime(), 4)));
                            break;
                        case 2:
                            background.setColor(Color.parseColor("#84D73D"));
                            tvStatus.setText("正在拍卖");
                            break;
                        case 3:
                            background.setColor(getResources().getColor(R.color.app_gray9e));
                            tvStatus.setText("已结束");
                            break;
                        case 4:
                            background.setColor(getResources().getColor(R.color.app_redff2e2d));
                            tvStatus.setText("已成交");
                            break;
                    }
                })
                .doOnComplete(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.PAUSE))
                .subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Banner autoplay stops here and restarts in onResume.
        if (banner != null) banner.stopAutoPlay();
    }

    @Override
    public void onClick(View v) {
        // This local shadows the id field, which is why the offer-history route uses this.id.
        int id = v.getId();
        if (id == R.id.llStar) {
            if (auctionDetail == null) return;
            // Requests the opposite of the current collect state; the star changes only once
            // auctionStarSuccess reports back.
            if (mPresenter != null) mPresenter.auctionStart(auctionDetail.getId(), !auctionDetail.isCollectStatus());
        } else if (id == R.id.tvBond) {
            if (auctionDetail == null) return;
            // Passes the whole detail object, serialized, to the deposit payment screen.
            ARouter.getInstance().build("/auction/payBond").withSerializable("auctionDetail", auctionDetail).navigation();
        } else if (id == R.id.tvOfferMore) {
            if (auctionDetail == null) return;
            ARouter.getInstance().build("/auction/auctionOffer").withString("id", this.id).navigation();
        } else if (id == R.id.tvOffer) {
            if (auctionDetail == null) return;
            tvOfferClick();
        }
    }

    private void tvOfferClick() {
        // Dispatches on the label text set in getAuctionDetailSuccess, so the labels and these
        // cases must stay identical. A disabled button gets no clicks, and labels with no case do
        // nothing.
        switch (tvOffer.getText().toString()) {
            case "出价":
                // A new dialog is built on each click and kept in auctionOfferDialog; confirm
                // sends the chosen price with the auction id field.
                auctionOfferDialog = new AuctionOfferDialog(this, auctionDetail, new AuctionOfferDialog.Callback() {
                    @Override
                    public void confirm(int price) {
                        if (mPresenter != null) mPresenter.auctionOffer(id, price);
                    }
                });
                auctionOfferDialog.show();
                break;
            case "已支付查看订单":
            case "竞拍成功支付货款":
                // Both winner states open the order detail using the order id from the loaded
                // detail.
                ARouter.getInstance().build("/auction/auctionOrderDetail").withString("id", auctionDetail.getOrderId()).navigation();
                break;
        }
    }


    /**
     * Banner image loader: createImageView supplies a rounded-corner view with no border, and
     * displayImage fills it through Glide with fit-center scaling, using the path's string form.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path.toString()).apply(new RequestOptions().fitCenter()).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            QMUIRadiusImageView imageView = new QMUIRadiusImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBorderWidth(0);
            imageView.setSelectedBorderWidth(0);
            return imageView;
        }
    }
}
