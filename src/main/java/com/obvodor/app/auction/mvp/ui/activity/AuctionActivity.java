/*
 * Runs the community auction screen: a sized, auto-playing banner, a ticker of recent deals, and
 * four tabs that each page to an AuctionListFragment. initData wires the community click, sets up
 * the banner and tabs, then asks the presenter for the current community and the first page of
 * deal records. The presenter answers through currentCommunitySuc, which stores the community,
 * shows its name and broadcasts it on EventBus, and through getAuctionDealListSuccess or
 * getAuctionDealListFail, which fill or hide the ticker. A "login" or "switchCommunity" event
 * repeats both requests, and onResume and onStop start and stop the banner's auto-play.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.widget.TabBigOnTabSelectedListener;
import com.obvodor.app.auction.di.component.DaggerAuctionComponent;
import com.obvodor.app.auction.mvp.contract.AuctionContract;
import com.obvodor.app.auction.mvp.model.entity.AuctionTradeRecord;
import com.obvodor.app.auction.mvp.presenter.AuctionPresenter;
import com.obvodor.app.auction.mvp.ui.fragment.AuctionListFragment;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.notice.mvp.model.entity.CurrentCommunityEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description: 拍卖
 * <p>
 */


public class AuctionActivity extends USBaseActivity<AuctionPresenter> implements AuctionContract.View,
        View.OnClickListener {

    /**
     * AuctionActivity_ViewBinding fills these views from layout ids and sets them back to null on
     * unbind, which is why the presenter callbacks check some of them for null.
     */
    LinearLayout llCommunity;
    TextView tvCommunity;
    TextView tvCity;
    Banner banner;
    LinearLayout llFlipper;
    ViewFlipper push_up_flipper;
    TabLayout tab;
    ViewPager pager;


    /**
     * titles and fragmentList are parallel lists: entry i of each describes the same page, and the
     * pager adapter reads both by position, so they must keep the same length and order.
     */
    private List<String> titles;
    private List<USBaseFragment> fragmentList;


    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity inflates this layout before the bound views can be used.
        return R.layout.auction_activity_auction;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects the
        // presenter into mPresenter; getData skips its requests if mPresenter is still null.
        DaggerAuctionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are set up before getData so that presenter callbacks find a ready banner, tabs
        // and ticker.
        setTitle("社区拍卖");
        llCommunity.setOnClickListener(this);
        initBanner();
        initTabPager();
        getData();
    }

    //初始化标签页
    private void initTabPager() {
        tab.addOnTabSelectedListener(new TabBigOnTabSelectedListener());
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        titles = new ArrayList<>();
        fragmentList = new ArrayList<>();

        // The number passed to newInstance is not the tab's position: the second tab passes 2, the
        // third passes 1 and the fourth passes 5.
        titles.add("推荐");
        tab.addTab(tab.newTab().setText("推荐"));
        fragmentList.add(AuctionListFragment.newInstance(0));

        titles.add("正在拍卖");
        tab.addTab(tab.newTab().setText("正在拍卖"));
        fragmentList.add(AuctionListFragment.newInstance(2));

        titles.add("即将开始");
        tab.addTab(tab.newTab().setText("即将开始"));
        fragmentList.add(AuctionListFragment.newInstance(1));

        titles.add("1元起拍");
        tab.addTab(tab.newTab().setText("1元起拍"));
        fragmentList.add(AuctionListFragment.newInstance(5));

        // The adapter returns the same fragment objects kept in fragmentList rather than creating
        // new ones, and takes its page count from that list.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // setupWithViewPager makes the tabs follow the pager, and TabLayout relabels them from
        // getPageTitle, so the strings in titles are the ones shown.
        tab.setupWithViewPager(pager);
        pager.setCurrentItem(0);
    }

    /*
     *Banner加载图片
     * */
    private void initBanner() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        // Banner height is 0.28 of the screen width minus 32dp; on a 1080px-wide screen at density
        // 3 this gives 1080 - 96 = 984, then 984 * 0.28 = 275.52, cast to 275px.
        double width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
        // The cast requires the banner's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = (int) (width * 0.28f);
        banner.setLayoutParams(layoutParams);
        // The banner starts with an empty image list and a 5000ms delay between pages.
        banner.setImages(new ArrayList<>())
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(5000)
                .start();
        banner.startAutoPlay();
    }


    /**
     * 初始化头部文字轮播
     */
    private void initPushUpViewFlipper(List<AuctionTradeRecord> tradeRecordList) {
        // Clearing the old children first keeps a repeated call, such as after a login refresh,
        // from adding the same records again.
        push_up_flipper.removeAllViews();
        for (AuctionTradeRecord auctionTradeRecord : tradeRecordList) {
            //加载一部分的xml作为VIewFlipper子View
            View view = View.inflate(this, R.layout.auction_item_auction_flipper,
                    null);
            TextView textView = view.findViewById(R.id.tvInfo);
            // Each line reads nickname, "用", price plus "元", "成交了" and goods name; for example a
            // price of 12 renders "12元". The nickname is gray and bold, the price red and bold,
            // and the goods name red.
            textView.setText(new SpanUtils().append(auctionTradeRecord.getNickname()).
                    setForegroundColor(getResources().getColor(R.color.app_gray33))
                    .setBold().append("用")
                    .append(auctionTradeRecord.getTradePrice() + "元").
                            setForegroundColor(getResources().getColor(R.color.app_redff2e2d)).setBold()
                    .append("成交了")
                    .append(auctionTradeRecord.getGoodsName()).
                            setForegroundColor(getResources().getColor(R.color.app_redff2e2d)).create());

            //添加到VIewFlipper子View集合
            push_up_flipper.addView(view);
        }
        //设置循环时间
        push_up_flipper.setFlipInterval(3000);
        //设置View切换动画
        push_up_flipper.setInAnimation(AnimationUtils.loadAnimation(this,

                R.anim.push_up_in));
        // Every 3000ms the flipper slides the next record in with the push-up animations.
        push_up_flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                R.anim.push_up_out));
        push_up_flipper.startFlipping();
    }

    private void getData() {
        // Both requests depend on the injected presenter, so nothing is requested when it is null.
        if (mPresenter != null) {
            mPresenter.getCurrentCommunity();
            mPresenter.getAuctionDealList(1, 10);
        }
    }


    @Override
    public void onClick(View v) {
        // Only llCommunity registers this listener; tapping it opens the community selection route
        // through ARouter.
        if (v.getId() == R.id.llCommunity) {
            //社区搜索
            ARouter.getInstance().build("/index/selectcommunity").navigation();
        }
    }


    //Glide加载图片
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView
                imageView) {
            // Each banner item must be a HomeEntity.ServiceEntity.MenuEntity; any other type
            // throws ClassCastException here.
            Glide.with(context).load(((HomeEntity.ServiceEntity.MenuEntity) path).getImageUrl()).apply(new
                    RequestOptions().fitCenter()).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Borders are set to zero so the radius image view draws only the picture.
            QMUIRadiusImageView imageView = new QMUIRadiusImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBorderWidth(0);
            imageView.setSelectedBorderWidth(0);
            return imageView;
        }
    }


    @Override
    public void currentCommunitySuc(CurrentCommunityEntity entity) {
        // The tvCommunity check stops the update when the views have already been unbound.
        if (entity == null || tvCommunity == null) {
            return;
        }
        // The community id, name and city id are stored in LoginInfoManager before the screen is
        // updated.
        LoginInfoManager.INSTANCE.setCommunityInfo(entity.getCommunityId(), entity.getCommunityName(), entity.getCityId());
        // Names longer than 6 characters are cut to 6 plus "...": an 8-character name shows its
        // first 6 and "...", while a 6-character name is shown unchanged.
        tvCommunity.setText(entity.getCommunityName().length() > 6 ? entity.getCommunityName().substring(0, 6)
                + "..." : entity.getCommunityName());
        // The full, untruncated name is posted under this tag for any subscribers.
        EventBus.getDefault().post(entity.getCommunityName(), "extra_neighbor_refresh_community");

        // The city line appears only when both the city and the county are non-empty, joined by
        // "·"; otherwise it is hidden.
        if (!TextUtils.isEmpty(entity.getCityName()) && !TextUtils.isEmpty(entity.getCountyName())) {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(String.format("%s·%s", entity.getCityName(), entity.getCountyName()));
        } else {
            tvCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAuctionDealListSuccess(List<AuctionTradeRecord> list) {
        // A null or empty list is handled as a failure, so the ticker is hidden.
        if (list == null || list.isEmpty()) {
            getAuctionDealListFail();
            return;
        }
        if (llFlipper == null) {
            return;
        }
        llFlipper.setVisibility(View.VISIBLE);
        initPushUpViewFlipper(list);
    }

    @Override
    public void getAuctionDealListFail() {
        if (llFlipper == null) {
            return;
        }
        llFlipper.setVisibility(View.GONE);
    }

    /**
     * The handler runs on the main thread for this tag and reloads only for "login" or
     * "switchCommunity"; any other string is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_app_login_success_refresh")
    private void refreshData(String type) {
        if ("login".equals(type) || "switchCommunity".equals(type)) {
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play resumes each time the screen returns and is stopped in onStop, so the banner
        // does not page while hidden.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }
}
