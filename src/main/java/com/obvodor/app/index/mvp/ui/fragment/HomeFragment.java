/*
 * Builds the community home screen: a header with community, city and weather, balance tiles,
 * service menus, banners, activity images, headlines, auctions, group buys, second-hand items and
 * a neighbor feed with inline video. initData wires every list and listener, then getData fires
 * one presenter request per section. Each HomeContract.View callback fills its section or hides
 * it, and hideLoading ends the pull-to-refresh. homePageSuc stores the page in HomeDataManager
 * before it asks for home data. EventBus subscribers patch single rows after likes, comments,
 * votes, follows and red-packet opens, and onDestroy clears the shared HomeDataManager state.
 */
package com.obvodor.app.index.mvp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.api.AppTypeTags;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.LocationUtil;
import com.obvodor.app.app.utils.SampleCoverVideo;
import com.obvodor.app.app.utils.StatusBarUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.obvodor.app.auction.mvp.ui.adapter.AuctionListAdapter;
import com.obvodor.app.index.di.component.DaggerHomeComponent;
import com.obvodor.app.index.mvp.contract.HomeContract;
import com.obvodor.app.index.mvp.model.entity.HomeDataEntity;
import com.obvodor.app.index.mvp.model.entity.HomeDataManager;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.index.mvp.model.entity.IndexGroupEntity;
import com.obvodor.app.index.mvp.model.entity.NeighborCenterEntity;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.index.mvp.model.entity.RedPacketDictEntity;
import com.obvodor.app.index.mvp.model.entity.ScrolledListEntity;
import com.obvodor.app.index.mvp.presenter.HomePresenter;
import com.obvodor.app.index.mvp.presenter.RedPacketPresenter;
import com.obvodor.app.index.mvp.ui.adapter.GroupAdapter;
import com.obvodor.app.index.mvp.ui.adapter.HomeMainMenuAdapter;
import com.obvodor.app.index.mvp.ui.adapter.HomeMenuAdapter;
import com.obvodor.app.index.mvp.ui.adapter.IndexUsedAdapter;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.obvodor.app.information.mvp.ui.adapter.InformationListAdapter;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.neighbor.mvp.model.entity.CommentEvent;
import com.obvodor.app.neighbor.mvp.model.entity.FollowRefresh;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborVoteEntity;
import com.obvodor.app.neighbor.mvp.model.entity.RelateEvent;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.neighbor.mvp.model.entity.VoteEvent;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPostAdapter;
import com.obvodor.app.notice.mvp.model.entity.CurrentCommunityEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.usermanager.UserManager;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the HomeContract.View: each request made in getData comes back through one of the
 * callback methods below, which either fills its section or hides it with View.GONE.
 */
public class HomeFragment extends USBaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvWeather)
    TextView tvWeather;
    @BindView(R.id.llCommunity)
    LinearLayout llCommunity;
    @BindView(R.id.multiplestatusview)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llElectric)
    LinearLayout llElectric;
    @BindView(R.id.llWater)
    LinearLayout llWater;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.llCard)
    LinearLayout llCard;
    @BindView(R.id.tvElectricMoney)
    TextView tvElectricMoney;
    @BindView(R.id.tvWaterMoney)
    TextView tvWaterMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvCardBind)
    TextView tvCardBind;
    @BindView(R.id.tvNoticeTitle)
    TextView tvNoticeTitle;
    @BindView(R.id.tvNoticePoint)
    TextView tvNoticePoint;
    @BindView(R.id.ivNoticeArrow)
    View ivNoticeArrow;
    @BindView(R.id.tvNoticeTime)
    TextView tvNoticeTime;
    @BindView(R.id.rvService)
    RecyclerView rvService;
    @BindView(R.id.llGov)
    View llGov;
    @BindView(R.id.llNeighbor)
    View llNeighbor;
    @BindView(R.id.rvNeighbor)
    RecyclerView rvNeighbor;
    @BindView(R.id.llUsed)
    View llUsed;
    @BindView(R.id.rvUsed)
    RecyclerView rvUsed;
    @BindView(R.id.ivActivityLeft)
    ImageView ivActivityLeft;
    @BindView(R.id.ivActivityRightTop)
    ImageView ivActivityRightTop;
    @BindView(R.id.ivActivityRightLeft)
    ImageView ivActivityRightLeft;
    @BindView(R.id.ivActivityRightRight)
    ImageView ivActivityRightRight;
    @BindView(R.id.push_up_flipper)
    ViewFlipper push_up_flipper;
    @BindView(R.id.rvInformation)
    RecyclerView rvInformation;
    @BindView(R.id.ivInformationChange)
    ImageView ivInformationChange;
    @BindView(R.id.rvMenu)
    RecyclerView rvMenu;
    @BindView(R.id.llAuction)
    LinearLayout llAuction;
    @BindView(R.id.rvAuction)
    RecyclerView rvAuction;
    @BindView(R.id.llInformation)
    LinearLayout llInformation;
    @BindView(R.id.llGroup)
    LinearLayout llGroup;
    @BindView(R.id.rvGroup)
    RecyclerView rvGroup;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvInformationMore)
    TextView tvInformationMore;
    @BindView(R.id.tvGroupMore)
    TextView tvGroupMore;

    /**
     * Set in initNeighbor for rvNeighbor and read by autoPlayVideo to find the visible rows; the
     * auction, group and used lists build their own local managers with the same name.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Holds the full headline list from the last successful load. The adapter shows a window of it
     * chosen by changeInformationData, and the like and comment subscribers update items here so
     * that later windows show current counts.
     */
    private List<Information> informationList = new ArrayList<>();
    private int changeStart = 0;//资讯换一批的数据集合起始位置

    private HomeMenuAdapter homeServiceAdapter;//本地生活、政府服务适配器
    private HomeMainMenuAdapter homeMenuAdapter;//首页服务菜单适配器
    private InformationListAdapter informationListAdapter;//社区头条适配器
    /**
     * cardNo and cardState are filled by mineBalanceSuc from the IC card info and passed to the
     * bind-card page when llCard is clicked. They keep their previous values when a balance
     * response carries no card info.
     */
    private String cardNo = "";
    private boolean cardState;

    /**
     * Created when the location permission is granted and released in onDestroy.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Receives location fixes. An error code of 0 stores the coordinates and asks for weather at
     * once; any other code is dropped, so the coordinates keep their old values and the next
     * getData asks for permission again if they are still 0.
     */
    private AMapLocationListener locationCallBack = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude();
                longtitude = location.getLongitude();
                LogUtils.e("获取：" + System.currentTimeMillis(), "经度: " + latitude + " 纬度: " + longtitude);
                if (mPresenter != null) {
                    mPresenter.getWeather(latitude, longtitude);
                }
            }
        }
    };

    /**
     * Both start at 0.0 and change only on a successful fix; getData treats any value not above 0
     * as unknown.
     */
    double latitude;//纬度
    double longtitude;//经度

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view, which injects the presenter
        // used throughout as mPresenter.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_home, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pads the header by the status bar height so its content sits below the status bar.
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        setMultipleStatusView();
        // Fires the enter-home red-packet query for this view setup, separately from the section
        // requests in getData.
        queryRedPakcet();
        initRefresh();
        // initServiceMenu, initInformation, initAuction and initGroup create the adapters that the
        // getData callbacks fill with setNewInstance, so they are set up before getData is called.
        initServiceMenu();
        initInformation();
        initAuction();
        initGroup();
        getData();
        initNeighbor();

        // Watches the page scroll for two things: banner autoplay and arrival at the bottom of the
        // content.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //当滚动的view的位置大于banner的位置则停止播放
                if (banner != null) {
                    // Autoplay continues while scrollY is above the banner's bottom edge; e.g.
                    // with the banner bottom at 400 px, scrollY 350 keeps it playing and 420 stops
                    // it.
                    if (scrollY < banner.getBottom()) {
                        banner.startAutoPlay();
                    } else {
                        banner.stopAutoPlay();
                    }
                }
                if (scrollView != null) {
                    View contentView = scrollView.getChildAt(0);
                    // Bottom is detected by exact equality of viewport height plus scroll offset
                    // with content height, e.g. 1800 + 2200 == 4000. The red-packet dictionary is
                    // read again each time a scroll lands there, so the query can fire on every
                    // arrival at the bottom.
                    if (contentView != null && scrollView.getHeight() + scrollY == contentView.getHeight()) {
                        //滑至底部
                        String data = SPUtils.getInstance().getString("redPacketDict");
                        if (!StringUtils.isEmpty(data)) {
                            RedPacketDictEntity redPacketDictEntity = GsonUtils.fromJson(data, RedPacketDictEntity.class);
                            if (redPacketDictEntity != null && redPacketDictEntity.getResult() != null && redPacketDictEntity.getResult().size() > 0) {
                                for (RedPacketDictEntity.ResultBean bean : redPacketDictEntity.getResult()) {
                                    // Unlike queryRedPakcet, no remark check is made here; every
                                    // entry whose action is "上滑至底部" and position "首页" sends its
                                    // own query with the current community id.
                                    if (bean != null && "上滑至底部".equals(bean.getActionName()) && "首页".equals(bean.getPositionName())) {
                                        //滑至底部
                                        RedPacketPresenter.INSTANCE.redPacketQuery(getActivity(), bean.getActionId(), bean.getPositionId(), LoginInfoManager.INSTANCE.getCommunityId());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void initRefresh() {
        // Load-more does no loading: auto load is disabled, the footer can be dragged at most its
        // own height and triggers at a fifth of it, and the listener finishes the load at once
        // without fetching anything.
        refreshLayout.setFooterMaxDragRate(1);
        refreshLayout.setFooterTriggerRate(0.2f);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads every section; the spinner is closed in hideLoading, not
                // here.
                getData();
            }
        });
    }

    /**
     * 本地生活、政务服务
     */
    private void initServiceMenu() {
        // Five-column grid; its items come from the LIFE_SERVICES module in homePageSuc.
        ArmsUtils.configRecyclerView(rvService, new GridLayoutManager(mContext, 5));
        homeServiceAdapter = new HomeMenuAdapter();
        rvService.setAdapter(homeServiceAdapter);
        homeServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In has-all mode the last position opens the all-services route instead of a menu
                // item; homePageSuc turns that mode on when the module has 10 or more items.
                if (homeServiceAdapter.isHasAll() && position == homeServiceAdapter.getItemCount() - 1) {
                    //查看全部应用
                    ARouter.getInstance().build("/index/allservice").navigation();
                } else {
                    HomeEntity.ServiceEntity.MenuEntity menuEntity = homeServiceAdapter.getItem(position);
                    // Items flagged isLogin are not opened here: their jump URL is posted on the
                    // extra_index_home_jump tag for a subscriber to route, while the others go
                    // straight through routerJump.
                    if (menuEntity.isLogin()) {
                        EventBus.getDefault().post(menuEntity.getJumpUrl(), "extra_index_home_jump");
                    } else {
                        USCommUtil.routerJump(mContext, menuEntity.getJumpUrl(), 2);
                    }
                    // Clears the item's message count and redraws only that cell, so it shows a
                    // count of 0 after the click.
                    homeServiceAdapter.getItem(position).setMsgCount(0);
                    homeServiceAdapter.notifyItemChanged(position);
                }
            }
        });

    }

    /**
     * 初始化首页资讯
     */
    private void initInformation() {
        ArmsUtils.configRecyclerView(rvInformation, new LinearLayoutManager(mContext));
        informationListAdapter = new InformationListAdapter();
        rvInformation.setAdapter(informationListAdapter);
        informationListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转详情
                Information information = informationListAdapter.getItem(position);
                //跳转前修改浏览量
                information.setUserViews(information.getUserViews() + 1);
                // The incremented view count is written back with setData before navigating, so
                // the row already shows it when the user returns.
                informationListAdapter.setData(position, information);
                ARouter.getInstance().build("/information/detail")
                        .withString("id", information.getId())
                        .withInt("position", position)
                        .navigation();
            }
        });
        informationListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Information information = informationListAdapter.getItem(position);
                // Only the like child view is handled; the request asks for the opposite of the
                // current status, and likeSuccess flips the local state when the server answers.
                if (view.getId() == R.id.tvLike) {
                    //点赞
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        if (mPresenter != null) {
                            mPresenter.like(information.getId(), !information.isLikeStatus(), position);
                        }
                    }
                }
            }
        });
    }

    /**
     * 换一批
     */
    private void changeInformationData() {
        /**总条数小于要展示的条数不进行换一批,直接返回*/
        if (informationList.size() <= 4) {
            // A copy of the whole list is shown; with 4 or fewer items there is nothing to rotate,
            // and getInformationListSuccess hides the change button in that case.
            informationListAdapter.setNewInstance(new ArrayList<>(informationList));
            return;
        }
        // Shows windows of four items. With 10 items, clicks show 0–3 (changeStart becomes 4),
        // then 4–7 (becomes 8); on the third, end 11 ≥ 9, so the short tail 8–9 is shown and
        // changeStart wraps to 0. With 8 items the second window has end 7 ≥ 7, shows 4–7 and
        // wraps.
        int end = changeStart + 3;
        if (end >= informationList.size() - 1) {
            int size = informationList.size();
            // subList holds the same Information objects as informationList, so an update made
            // through either list reaches the same item.
            informationListAdapter.setNewInstance(informationList.subList(changeStart, size));
            changeStart = 0;
        } else {
            informationListAdapter.setNewInstance(informationList.subList(changeStart, end + 1));
            changeStart = end + 1;
        }
    }

    private AuctionListAdapter indexAuctionAdapter;

    private void initAuction() {
        indexAuctionAdapter = new AuctionListAdapter();
        // Puts the shared auction adapter in home mode; the list scrolls horizontally.
        indexAuctionAdapter.setIsHome(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rvAuction, linearLayoutManager);
        rvAuction.setAdapter(indexAuctionAdapter);

        indexAuctionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (indexAuctionAdapter.getItem(position).isAuthUser()) {
                    ARouter.getInstance().build("/auction/auctionDetail").withString("id", indexAuctionAdapter.getItem(position).getId()).navigation();
                } else {
                    USCommUtil.routerJump(mContext, "sh://house/", 2);
                }
            }
        });
    }

    private GroupAdapter groupAdapter;

    private void initGroup() {
        groupAdapter = new GroupAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rvGroup, linearLayoutManager);
        rvGroup.setAdapter(groupAdapter);

        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Group items need login; the route is built from the item's roote and id.
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    USCommUtil.routerJump(mContext, "sh://miniprogram?userName=YOUR_MINI_PROGRAM_ID&path=" + groupAdapter.getData().get(position).getRoote() + "&id=" + groupAdapter.getData().get(position).getId(), 2);
                }
            }
        });

    }

    /**
     * 刷新
     */
    public void refresh() {
        // Public entry for callers outside this class: autoRefresh shows the header and fires the
        // onRefresh listener, which calls getData, and the page then scrolls back to the top.
        refreshLayout.autoRefresh();
        scrollView.smoothScrollTo(0, 0);
    }

    private void setMultipleStatusView() {
        // The retry button of the status view reloads every section.
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    @Override
    public void showContentLayout() {
        // This and the next two methods are guarded, so a callback that arrives while the status
        // view reference is null does nothing instead of throwing.
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmptyLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    /**
     * Issues one presenter request per section, each answered through its own callback; nothing is
     * requested while the presenter is null.
     */
    void getData() {
        if (mPresenter != null) {
            mPresenter.getCurrentCommunity();
            // Weather needs coordinates above 0 on both axes. Until a fix has arrived, when both
            // are still 0.0, the permission flow runs instead, and on success it starts a location
            // request whose callback asks for weather itself.
            if (latitude > 0 && longtitude > 0) {
                mPresenter.getWeather(latitude, longtitude);
            } else {
                //申请位置权限
                requestGpsPermissions();
            }
            mPresenter.getHomePage();
            mPresenter.scrolledList();
            mPresenter.usedList();
            mPresenter.getneighborCenter();
            mPresenter.getInformationList();
            // The balance can also be reloaded on its own through the extra_refresh_index_balance
            // event.
            mPresenter.mineBalance(getActivity());
            //拍卖列表
            mPresenter.getAuctionList();
            //团购列表
            mPresenter.getGroupList();
        }
    }

    void queryRedPakcet() {
        // Red-packet rules are read from a JSON string cached under redPacketDict; a missing or
        // empty string skips everything.
        String data = SPUtils.getInstance().getString("redPacketDict");
        if (!StringUtils.isEmpty(data)) {
            RedPacketDictEntity redPacketDictEntity = GsonUtils.fromJson(data, RedPacketDictEntity.class);
            if (redPacketDictEntity != null && redPacketDictEntity.getResult() != null && redPacketDictEntity.getResult().size() > 0) {
                for (RedPacketDictEntity.ResultBean bean : redPacketDictEntity.getResult()) {
                    // Only entries with a non-empty remark are considered, and of those only the
                    // "进入首页"/"首页" pair sends a query, one per matching entry.
                    if (bean != null && !StringUtils.isEmpty(bean.getRemark())) {
                        //获取到默认状态请求接口查询红包列表
                        if (bean != null && "进入首页".equals(bean.getActionName()) && "首页".equals(bean.getPositionName())) {
                            //进入首页
                            RedPacketPresenter.INSTANCE.redPacketQuery(getActivity(), bean.getActionId(), bean.getPositionId(), LoginInfoManager.INSTANCE.getCommunityId());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        // Overrides the loading hook so that the pull-to-refresh spinner started by onRefresh or
        // refresh() is closed as well.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        super.hideLoading();
    }

    @OnClick({R.id.llCommunity, R.id.llElectric, R.id.llWater, R.id.llMoney, R.id.llCard, R.id.llNotice, R.id.llCall, R.id.ivScan, R.id.tvAuctionMore,
            R.id.ivInformationChange, R.id.tvInformationMore, R.id.tvUsedMore, R.id.tvGroupMore})
    public void onClick(View view) {
        // Most targets are gated by isLoginAndToOneLogin, and nothing more happens here when it
        // returns false. The community switch, scan, notice, headline change, headline more, call
        // and second-hand more targets open without that check.
        switch (view.getId()) {
            case R.id.llCommunity:
                //切换小区
                ARouter.getInstance().build("/index/selectcommunity").navigation();
                break;
            case R.id.ivScan://扫一扫
                ARouter.getInstance().build("/index/scan").navigation();
                break;
            case R.id.llElectric://电
                //判断电控
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    WebManager.INSTANCE.toWebViewNoShare(Api.ELECTRIC_URL, "");
                }
                break;
            case R.id.llWater://水
                //判断水控
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    WebManager.INSTANCE.toWebViewNoShare(Api.WATER_URL, "");
                }
                break;
            case R.id.llMoney://小钱包
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    ARouter.getInstance().build("/mine/mysmallchange").navigation();
                }
                break;
            case R.id.llCard://IC卡
                // cardState and cardNo come from the last mineBalanceSuc; before any balance
                // arrives they are false and an empty string.
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    //无保存url,进入原生页面
                    ARouter.getInstance().build("/mine/bindcard").withBoolean("cardState", cardState).withString("cardNo", cardNo).navigation();
                }
                break;
            case R.id.tvAuctionMore://拍卖更多
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    ARouter.getInstance().build("/auction/auction").navigation();
                }
                break;
            case R.id.llNotice://社区公告
                // Notices go through the same extra_index_home_jump event as login-required
                // service items instead of navigating directly.
                EventBus.getDefault().post("/notice/list", "extra_index_home_jump");
                break;
            case R.id.ivInformationChange://资讯换一批
                changeInformationData();
                break;
            case R.id.tvInformationMore://咨询更多
                USCommUtil.routerJump(getActivity(), "sh://main/information", 2);
                break;
            case R.id.tvGroupMore://团购更多
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    USCommUtil.routerJump(mContext, "sh://miniprogram?userName=YOUR_MINI_PROGRAM_ID&path=lionfish_comshop/pages/index/index", 2);
                }
                break;
            case R.id.llCall://物业服务热线
                // Dials the property contact from the stored home data when it is non-empty and
                // returns before the toast; with no home data or an empty contact the toast is
                // shown.
                if (HomeDataManager.INSTANCE.getHomeDataEntity() != null) {
                    String propertyContact = HomeDataManager.INSTANCE.getHomeDataEntity().getPropertyContact();
                    if (!StringUtils.isEmpty(propertyContact)) {
                        PhoneUtils.dial(propertyContact);
                        return;
                    }
                }
                ToasCustUtils.showText("敬请期待", 3);
                break;
            case R.id.tvUsedMore://二手分类更多
                // Opens the tag list for all cities with the fixed tagCode "5", postType 4 and the
                // given title.
                ARouter.getInstance().build("/neighbor/tagcode").withBoolean("allCity", true).withString("tagCode", "5").withInt("postType", 4).withString("title", "二手出售").navigation();
                break;
        }
    }

    private void requestGpsPermissions() {
        // Asks for fine and coarse location. On success a location request is started with
        // locationCallBack; both failure branches do nothing, so no weather is requested until a
        // later getData asks again.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //申请权限成功
                mlocationClient = LocationUtil.getCurrentLocation(mContext, locationCallBack);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, rxPermissions, ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    @Override
    public void homeDataSuc(HomeDataEntity homeDataEntity) {
        if (homeDataEntity != null) {
            // Stores the data in HomeDataManager before drawing; the llCall handler reads the
            // property contact from there.
            HomeDataManager.INSTANCE.saveHomeDataInfo(homeDataEntity);
            long noticeTotal = homeDataEntity.getNoticeInfo().getCount();
            // The count shows up to 99; e.g. 7 shows "7", 150 shows "99+", and 0 hides the point.
            if (noticeTotal > 0) {
                tvNoticePoint.setVisibility(View.VISIBLE);
                tvNoticePoint.setText(noticeTotal > 99 ? "99+" : String.valueOf(noticeTotal));
            } else {
                tvNoticePoint.setVisibility(View.GONE);
            }
            HomeDataEntity.NoticeInfoBean.NoticeBean noticeBean = homeDataEntity.getNoticeInfo().getNotice();
            // Without a latest notice the placeholder text is shown and the arrow hidden; the
            // null-data branch below does the same and also clears the stored home data.
            if (noticeBean != null) {
                tvNoticeTitle.setText(noticeBean.getTitle());
                tvNoticeTime.setText(USCommUtil.getFormatDate4(noticeBean.getOperationTime()));
                ivNoticeArrow.setVisibility(View.VISIBLE);
            } else {
                tvNoticeTitle.setText("暂无通知公告");
                tvNoticeTime.setText("");
                ivNoticeArrow.setVisibility(View.GONE);
            }
        } else {
            HomeDataManager.INSTANCE.delete();
            tvNoticeTitle.setText("暂无通知公告");
            tvNoticeTime.setText("");
            ivNoticeArrow.setVisibility(View.GONE);
            tvNoticePoint.setVisibility(View.GONE);
        }
        // homeMenuAdapter is created only in homePageSuc. If home data arrives before a page with
        // five or more community-life items, there is no menu to redraw.
        if (homeMenuAdapter != null) {
            homeMenuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client in order: stop updates, unregister the callback, then
        // destroy it.
        if (mlocationClient != null) {
            //停止定位监听
            mlocationClient.stopLocation();
            mlocationClient.unRegisterLocationListener(locationCallBack);
            mlocationClient.onDestroy();
        }
        // Clears both HomeDataManager entries so that the stored page and home data end with this
        // screen.
        HomeDataManager.INSTANCE.delete();
        HomeDataManager.INSTANCE.deleteHomeEntity();
    }

    /**
     * 登录成功刷新数据
     *
     * @param type
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_app_login_success_refresh")
    private void refreshData(String type) {
        // A login or a community switch reloads every section, and only the community switch also
        // re-runs the enter-home red-packet query; other type strings are ignored.
        if ("login".equals(type) || "switchCommunity".equals(type)) {
            getData();
        }
        if ("switchCommunity".equals(type)) {
            //切换小区
            queryRedPakcet();
        }
    }

    @Override
    public void weatherSuc(String weather) {
        // Empty or null weather hides the label; otherwise every comma is removed, e.g. "Sunny,25"
        // becomes "Sunny25".
        if (TextUtils.isEmpty(weather)) {
            tvWeather.setVisibility(View.GONE);
        } else {
            tvWeather.setVisibility(View.VISIBLE);
            tvWeather.setText(weather.replaceAll(",", ""));
        }

    }

    @Override
    public void homePageSuc(HomeEntity homeEntity) {
        if (homeEntity != null) {
            // Saves the page first and only then requests home data, so homeDataSuc follows a
            // stored page and can redraw the menu built below.
            HomeDataManager.INSTANCE.saveHomeEntityInfo(homeEntity);

            mPresenter.getHomeData();

            if (homeEntity.getBanner() != null && homeEntity.getBanner().size() > 0) {
                banner.setVisibility(View.VISIBLE);
                // The banner uses the menu items of the first banner entry; later entries are
                // ignored. A click logs action type 2 and then routes by position into that same
                // captured list.
                List<HomeEntity.ServiceEntity.MenuEntity> menuList = homeEntity.getBanner().get(0).getMenuList();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        UserManager.INSTANCE.actionLog(mContext, menuList.get(position).getId(), "首页banner", 2);
                        USCommUtil.routerJump(mContext, menuList.get(position).getJumpUrl(), 2);
                    }
                });
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (banner != null) {
                            HomeEntity.ServiceEntity.MenuEntity menuEntity = menuList.get(position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Height follows screen width at a 0.2533 ratio; e.g. 1080 px wide gives (int)
                // 273.56 = 273 px. Slides change every 5000 ms.
                double width = ScreenUtils.getScreenWidth();
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                linearParams.height = (int) (width * 0.2533f);
                banner.setLayoutParams(linearParams);
                //设置图片集合
                banner.setImages(menuList)
                        .setImageLoader(new GlideImageLoader())
                        .setDelayTime(5000)
                        .start();
            } else {
                banner.setVisibility(View.GONE);
            }

            //首页服务
            List<HomeEntity.ServiceEntity> services = HomeDataManager.INSTANCE.getHomeEntity().getServices();
            // Services are read back from HomeDataManager, which holds the entity just saved
            // above.
            for (HomeEntity.ServiceEntity service : services) {
                if ("COMMUNITY_LIFE".equals(service.getModuleCode())) {
                    //社区生活
                    if (service.getMenuList() != null && service.getMenuList().size() >= 5) {
                        // With five or more community-life items, a new 5-column grid adapter
                        // shows the first five, e.g. 8 items show positions 0–4. With fewer,
                        // rvMenu keeps what it had and homeMenuAdapter may stay null.
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
                        homeMenuAdapter = new HomeMainMenuAdapter(service.getMenuList().subList(0, 5));
                        rvMenu.setAdapter(homeMenuAdapter);
                    }
                }
                if ("LIFE_SERVICES".equals(service.getModuleCode())) {
                    //本地生活
                    if (service.getMenuList() != null && service.getMenuList().size() > 0) {
                        // A non-empty list replaces the adapter content, and 10 or more items turn
                        // on has-all mode, e.g. 12 gives true and 9 gives false; an empty or null
                        // list leaves the previous items.
                        homeServiceAdapter.setNewInstance(service.getMenuList());
                        if (service.getMenuList().size() >= 10) {
                            homeServiceAdapter.setHasAll(true);
                        } else {
                            homeServiceAdapter.setHasAll(false);
                        }
                    }
                }
                if ("GONM_SERVICES".equals(service.getModuleCode())) {
                    //政务服务
                    if (service.getMenuList() != null && service.getMenuList().size() > 0) {
                        llGov.setVisibility(View.VISIBLE);
                        llGov.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToasCustUtils.showText("当前社区暂未开通，敬请期待！", 3);
                            }
                        });
                    }
                }
                llGov.setVisibility(View.GONE);
            }

            //首页活动
            List<HomeEntity.ServiceEntity> exactivties = homeEntity.getExtend();
            for (HomeEntity.ServiceEntity exactivty : exactivties) {
                if ("EXTEND_BANNER".equals(exactivty.getModuleCode())) {
                    // The left activity image is sized to 0.52 of the screen width, e.g. 1080 px
                    // gives 561 px, even before any image loads.
                    double width = ScreenUtils.getScreenWidth();
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivActivityLeft.getLayoutParams();
                    linearParams.height = (int) (width * 0.52f);
                    ivActivityLeft.setLayoutParams(linearParams);
                    if (exactivty.getMenuList().size() > 0) {
                        // Priority picks the slot: 5 left, 6 right top, 7 right lower-left, 8
                        // right lower-right, and other priorities are skipped. If two items share
                        // a priority, the later one's image and click win. Each bound item logs
                        // type 1 at once and type 2 on click.
                        for (HomeEntity.ServiceEntity.MenuEntity menuEntity : exactivty.getMenuList()) {
                            if (menuEntity.getPriority() == 5) {
                                USCommUtil.loadBorder(getContext(), menuEntity.getImageUrl(), 5, ivActivityLeft);
                                ivActivityLeft.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //点击跳转
                                        USCommUtil.routerJump(mContext, menuEntity.getJumpUrl(), 2);
                                        UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块左", 2);
                                    }
                                });
                                UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块左", 1);
                            }
                            if (menuEntity.getPriority() == 6) {
                                USCommUtil.loadBorder(getContext(), menuEntity.getImageUrl(), 5, ivActivityRightTop);
                                ivActivityRightTop.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //点击跳转
                                        USCommUtil.routerJump(mContext, menuEntity.getJumpUrl(), 2);
                                        UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块右上", 2);
                                    }
                                });
                                UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块右上", 1);
                            }
                            if (menuEntity.getPriority() == 7) {
                                USCommUtil.loadBorder(getContext(), menuEntity.getImageUrl(), 5, ivActivityRightLeft);
                                ivActivityRightLeft.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //点击跳转
                                        USCommUtil.routerJump(mContext, menuEntity.getJumpUrl(), 2);
                                        UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块右左下", 2);
                                    }
                                });
                                UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块右左下", 1);
                            }
                            if (menuEntity.getPriority() == 8) {
                                USCommUtil.loadBorder(getContext(), menuEntity.getImageUrl(), 5, ivActivityRightRight);
                                ivActivityRightRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //点击跳转
                                        USCommUtil.routerJump(mContext, menuEntity.getJumpUrl(), 2);
                                        UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块右右下", 2);
                                    }
                                });
                                UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块右右下", 1);
                            }
                        }
                    }
                }
            }

        }

    }


    @Override
    public void currentCommunitySuc(CurrentCommunityEntity currentCommunityEntity) {
        if (currentCommunityEntity != null && tvCommunity != null) {
            // The community id, name and city id become the global state that the red-packet
            // queries read through getCommunityId. Names longer than six characters are cut, e.g.
            // an 8-character name shows its first six plus "...".
            LoginInfoManager.INSTANCE.setCommunityInfo(currentCommunityEntity.getCommunityId(), currentCommunityEntity.getCommunityName(), currentCommunityEntity.getCityId());
            //设置全局小区
            tvCommunity.setText(currentCommunityEntity.getCommunityName().length() > 6 ? currentCommunityEntity.getCommunityName().substring(0, 6) + "..." : currentCommunityEntity.getCommunityName());
            EventBus.getDefault().post(currentCommunityEntity.getCommunityName(), "extra_neighbor_refresh_community");
            // City and county show as "city·county" only when both are present; otherwise the
            // label is hidden.
            if (!TextUtils.isEmpty(currentCommunityEntity.getCityName()) && !TextUtils.isEmpty(currentCommunityEntity.getCountyName())) {
                tvCity.setVisibility(View.VISIBLE);
                tvCity.setText(String.format("%s·%s", currentCommunityEntity.getCityName(), currentCommunityEntity.getCountyName()));
            } else {
                tvCity.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 屏幕宽度
     */
    private int screenWidth = 0;
    /**
     * Empty list handed to the post adapter at creation; each load then calls setNewInstance with
     * the response list.
     */
    private List<PostListEntity.RecordsBean> neighborEntities = new ArrayList<>();
    //视频播放相关
    public int firstVisibleItem, lastVisibleItem;
    public int visibleCount;

    /**
     * 邻里帖子适配器
     */
    private NeighborPostAdapter indexNeighborAdapter;

    private void initNeighbor() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Measures the screen width in pixels once and passes it to the post adapter.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // This manager is the one autoPlayVideo queries, so it has to be the one attached to
        // rvNeighbor.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        ArmsUtils.configRecyclerView(rvNeighbor, linearLayoutManager);
        indexNeighborAdapter = new NeighborPostAdapter(neighborEntities, screenWidth);
        rvNeighbor.setAdapter(indexNeighborAdapter);
        // playVideo only adds a scroll listener; playback starts when a scroll comes to rest.
        playVideo();
        indexNeighborAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                toGoDetail(position);
            }
        });

        indexNeighborAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String id = indexNeighborAdapter.getData().get(position).getId();
                // Like requests carry the opposite of the current status, and postLikeSuc then
                // flips the row locally.
                if (view.getId() == R.id.tvZanNum) {
                    //点赞
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        boolean refreshLiked = indexNeighborAdapter.getData().get(position).isLikeStatus();//刷新帖子的状态
                        if (mPresenter != null) {
                            if (refreshLiked) {
                                //取消点赞
                                mPresenter.postLike(id, false, position);
                            } else {
                                //点赞
                                mPresenter.postLike(id, true, position);

                            }

                        }
                    }
                } else if (view.getId() == R.id.tvCommentNum) {
                    //评论
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        ARouter.getInstance().build("/neighbor/webview").withString("id", indexNeighborAdapter.getData().get(position).getId()).withInt("position", position).navigation();
                    }
                } else if (view.getId() == R.id.btTell) {
                    //电话
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        if (mPresenter != null) {
                            mPresenter.getTel(id);
                        }
                    }
                } else if (view.getId() == R.id.btnBuy) {
                    //去抢购
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        toGoDetail(position);
                    }
                } else if (view.getId() == R.id.tvCommunityName) {
                    //点击邻里小区标签跳转到当前小区标签列表
                    ARouter.getInstance().build("/neighbor/tagcode").withBoolean("allCity", true).withString("communityId", indexNeighborAdapter.getData().get(position).getCommunityId() + "").withString("tagCode", "").withInt("postType", indexNeighborAdapter.getData().get(position).getPostType()).withString("title", indexNeighborAdapter.getData().get(position).getCommunityName()).navigation();
                } else if (view.getId() == R.id.tvVoteEdnMore) {
                    toGoDetail(position);
                } else if (view.getId() == R.id.tvShare) {
                    NeighborPostDict.INSTANCE.share((USBaseActivity) getActivity(), (USBaseActivity) getActivity(), AppTypeTags.BALANCE_DAILY_SHARE_TASK_NEIGHBOR, indexNeighborAdapter.getData().get(position));
                } else if (view.getId() == R.id.tvFollow) {
                    //关注,0:自己 1:已关注 2:未关注 3:互相关注
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        // A value of 1 or 3 asks for confirmation before unfollowing, 2 follows at
                        // once, and 0 (own post) does nothing.
                        int isFollow = indexNeighborAdapter.getData().get(position).getRelatType();
                        if (isFollow == 1 || isFollow == 3) {
                            //已关注、互相关注
                            cancleFollow(position);
                        } else if (isFollow == 2) {
                            //未关注
                            if (mPresenter != null) {
                                //关注
                                mPresenter.updateFollow(true, indexNeighborAdapter.getData().get(position).getUserId(), position);
                            }
                        }

                    }
                } else if (view.getId() == R.id.ivHeader || view.getId() == R.id.tvName) {
                    //个人主页
                    personHomePage(indexNeighborAdapter.getData().get(position).getUserId(), indexNeighborAdapter.getData().get(position).getNickname(), indexNeighborAdapter.getData().get(position).getRelatType());
                }
            }
        });

        indexNeighborAdapter.setNeighborPostClick(new NeighborPostAdapter.NeighborPostClick() {
            @Override
            public void oNeighborPostClickListener(String optionId, int optionPosition, int position) {
                // Votes need login; optionPosition and position are passed through so that
                // votePostSuc can find the row and option again.
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    if (mPresenter != null) {
                        mPresenter.votePost(optionId, optionPosition, position);
                    }
                }
            }

            @Override
            public void onNeighborTagClickListener(String title, int tagCode, int position) {
                ARouter.getInstance().build("/neighbor/tagcode").withBoolean("allCity", true).withString("communityId", indexNeighborAdapter.getData().get(position).getCommunityId() + "").withString("tagCode", tagCode + "").withInt("postType", indexNeighborAdapter.getData().get(position).getPostType()).withString("title", title).navigation();
            }
        });
    }


    /**
     * 播放视频
     */
    private void playVideo() {
        rvNeighbor.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrollState = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Only a scroll coming to rest looks for a video to start; dragging and
                    // settling never start one.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //滚动停止
                        scrollState = false;
                        autoPlayVideo();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //拖动状态
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //惯性滚动
                        scrollState = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //大于0表示正在播放视频
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    // getPlayPosition is below 0 when nothing plays. A playing row is paused once
                    // it leaves the range recorded at the last idle, since within this class only
                    // autoPlayVideo writes firstVisibleItem and lastVisibleItem.
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (position < firstVisibleItem || position > lastVisibleItem) {//如果滑出去了上面或下面才处理
                        GSYVideoManager.onPause();
                    }
                }
            }
        });
    }


    /*
     * 查找是否有滑动到中间的视频，如果有自动播放
     */
    private void autoPlayVideo() {
        // Records the visible range that onScrolled uses later, then walks it from top to bottom.
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        visibleCount = lastVisibleItem - firstVisibleItem;
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            // Rows without a player view are skipped, since getViewByPosition gives null for them.
            if (null != indexNeighborAdapter && indexNeighborAdapter.getViewByPosition(i, R.id.video_item_player) != null) {
                SampleCoverVideo player = (SampleCoverVideo) indexNeighborAdapter.getViewByPosition(i, R.id.video_item_player);
                //必须写。才能判断比例
                Rect rect = new Rect();
                player.getLocalVisibleRect(rect);
                int videoHeight = player.getHeight();
                // A player counts as fully visible when its visible rect starts at 0 and ends at
                // its height; e.g. a 600 px player with 100 px clipped at the top has rect.top 100
                // and is skipped. The first fully visible player ends the search and is started
                // only if it is in the normal or error state.
                if (rect.top == 0 && videoHeight > 0) {//说明是完整的出现在列表中，没有一部分显示不出的情况。当rect.top == 0 说明是视频刚好置顶的位置
                    if (rect.bottom == videoHeight) {
                        if (player.getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL || player.getCurrentState() == GSYVideoView.CURRENT_STATE_ERROR) {
                            player.getStartButton().performClick();
                        }
                        break;
                    }
                }

            }
        }
    }

    private void toGoDetail(int position) {
        // Reads the progress from the video_item_player_index view, defaulting to 0 when that view
        // is absent; the value is divided by 1000 with truncation, e.g. 12500 gives 12.
        SampleCoverVideo indexPlayer = (SampleCoverVideo) indexNeighborAdapter.getViewByPosition(position, R.id.video_item_player_index);
        int videoProgress = 0;
        if (indexPlayer != null) {
            videoProgress = indexPlayer.getCurrentPositionWhenPlaying();
        }
        //进行跳转邻里详情
        ARouter.getInstance()
                .build("/neighbor/webview")
                .withString("id", indexNeighborAdapter.getData().get(position).getId())
                .withInt("position", position)
                .withInt("progress", videoProgress / 1000)
                .navigation();
    }

    /**
     * 个人主页
     *
     * @param userId   用户id
     * @param nickname 用户昵称
     */
    private void personHomePage(String userId, String nickname, int relatType) {
        ARouter.getInstance()
                .build("/neighbor/mypublish")
                .withString("userName", nickname)
                .withString("userId", userId)
                .navigation();
    }

    /**
     * 取消关注
     */
    private void cancleFollow(int position) {
        // Unfollowing waits for the confirm button, and the row is looked up again by position
        // when it is pressed.
        new CommonDialog.Builder(getActivity())
                .setContent("确认不再关注？")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {
                            mPresenter.updateFollow(false, indexNeighborAdapter.getData().get(position).getUserId(), position);
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void getneighborCenterSuc(NeighborCenterEntity bean) {
        // A null or empty list hides the whole neighbor section rather than showing an empty list.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            llNeighbor.setVisibility(View.VISIBLE);
            indexNeighborAdapter.setNewInstance(bean.getList());
        } else {
            llNeighbor.setVisibility(View.GONE);
        }
    }

    @Override
    public void postLikeSuc(boolean isLike, int position) {
        /**
         * 获取点赞后的点赞量
         */
        PostListEntity.RecordsBean recordsBean = indexNeighborAdapter.getData().get(position);
        // The row is flipped from its own current state: liked with 10 becomes unliked with 9,
        // unliked with 10 becomes liked with 11; isLike is not read.
        int data = recordsBean.getLikeNum();
        if (recordsBean.isLikeStatus()) {
            //已经点赞，取消点赞
            data -= 1;
            recordsBean.setLikeStatus(false);
        } else {
            recordsBean.setLikeStatus(true);
            data += 1;
        }
        recordsBean.setLikeNum(data);
        indexNeighborAdapter.setData(position, recordsBean);
        indexNeighborAdapter.notifyItemChanged(position);
    }

    //刷新金额
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_index_balance")
    private void refreBalance(String type) {
        if (mPresenter != null) {
            mPresenter.mineBalance(getActivity());
        }
    }

    /**
     * 注册事件，用于刷新点赞状态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_liked")
    private void refreshLiked(String id) {
        /**
         * 获取点赞后的点赞量
         */
        int position = CommentEvent.indexOf(indexNeighborAdapter.getData(), id);
        // Posts not in the current feed, with an index below 0, are ignored.
        if (position < 0) return;
        PostListEntity.RecordsBean recordsBean = indexNeighborAdapter.getData().get(position);
        // This handler is the same toggle as postLikeSuc, for the post with the event's id.
        int data = recordsBean.getLikeNum();
        if (recordsBean.isLikeStatus()) {
            //已经点赞，取消点赞
            data -= 1;
            recordsBean.setLikeStatus(false);
        } else {
            recordsBean.setLikeStatus(true);
            data += 1;
        }
        recordsBean.setLikeNum(data);
        indexNeighborAdapter.setData(position, recordsBean);
        indexNeighborAdapter.notifyItemChanged(position);
    }

    /**
     * 注册事件，用于评论后刷新item
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_comment")
    private void refreshComment(CommentEvent commentEvent) {
        // The comment count from the event replaces the stored one; it is not incremented.
        int position = CommentEvent.indexOf(indexNeighborAdapter.getData(), commentEvent.getId());
        if (position < 0) return;
        PostListEntity.RecordsBean recordsBean = indexNeighborAdapter.getData().get(position);
        /**
         * 设置评论数
         */
        recordsBean.setCommentNum(commentEvent.getCommentNum());
        indexNeighborAdapter.setData(position, recordsBean);
        indexNeighborAdapter.notifyItemChanged(position);
    }

    /**
     * 注册事件，用于红包开启后刷新
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_redpack")
    private void refreshOpenRedPackage(String id) {
        // Marks the matching post's red packet as opened; posts not in the feed are ignored.
        int position = CommentEvent.indexOf(indexNeighborAdapter.getData(), id);
        if (position < 0) return;
        PostListEntity.RecordsBean recordsBean = indexNeighborAdapter.getData().get(position);
        /**
         * 设置已开启
         */
        recordsBean.setRedStatus(true);
        indexNeighborAdapter.setData(position, recordsBean);
        indexNeighborAdapter.notifyItemChanged(position);
    }

    /**
     * 注册事件，用于投票后刷新item
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_vote")
    private void refreshVote(VoteEvent voteEvent) {
        int position = CommentEvent.indexOf(indexNeighborAdapter.getData(), voteEvent.getId());
        if (position < 0) return;
        // Copies the user's option and the option list from the event's bean, then adds one to the
        // total, e.g. 20 votes become 21.
        PostListEntity.RecordsBean recordsBean = indexNeighborAdapter.getData().get(position);
        /**
         * 设置投票选项
         */
        recordsBean.getDetailVo().setUserOptionId(voteEvent.getBean().getUserOptionId());
        recordsBean.getDetailVo().setOptionList(voteEvent.getBean().getOptionList());
        //设置投票+1
        int sum = recordsBean.getDetailVo().getVoteSum();
        sum += 1;
        recordsBean.getDetailVo().setVoteSum(sum);
        indexNeighborAdapter.setData(position, recordsBean);
        indexNeighborAdapter.notifyItemChanged(position);
    }

    /**
     * 注册事件，用于关注改变后刷新item
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_relate")
    private void refreshFollow(RelateEvent relateEvent) {
        // Same update as the fans-list follow event below: every post by that user takes the new
        // relation type.
        updateFollow(relateEvent.getUserId(), relateEvent.getRelatType());
    }

    /**
     * 注册事件，用于更新资讯评论量
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_information_refresh_comment")
    private void refreshInformationComment(CommentEvent commentEvent) {
        // Looks in informationList rather than the adapter, so a headline outside the current
        // window is updated too and shows the new count when its window comes back.
        int position = CommentEvent.indexOf(informationList, commentEvent.getId());
        if (position < 0) {
            return;
        }
        Information information = informationList.get(position);
        // Set on informationList's item, so that a later 换一批 window shows the count too.
        /**
         * 设置评论数
         */
        information.setCommentNum(commentEvent.getCommentNum());
        redrawInformation(information);
    }

    /** Redraws the 社区头条 row of an informationList item, when the window shown holds it. */
    private void redrawInformation(Information information) {
        int row = informationListAdapter.getData().indexOf(information);
        if (row >= 0) {
            // setData replaces and redraws just that row of the current window.
            informationListAdapter.setData(row, information);
        }
    }

    /**
     * 注册事件，用于刷新资讯点赞状态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_information_refresh_liked")
    private void refreshInformationLiked(Information liked) {
        /**
         * 获取点赞后的点赞量
         */
        int position = CommentEvent.indexOf(informationList, liked.getId());
        if (position < 0) {
            return;
        }
        Information information = informationList.get(position);
        // Set on informationList's item, so that a later 换一批 window shows the updated values too.
        information.setLikeStatus(liked.isLikeStatus());
        information.setLikeNum(liked.getLikeNum());
        redrawInformation(information);
    }


    /**
     * 注册事件，用于刷新关注状态
     *
     * @param followRefresh
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_fanslist_follow")
    private void refreshData(FollowRefresh followRefresh) {
        updateFollow(followRefresh.getUserId(), followRefresh.getRelatType());
    }

    /**
     * 更新数据
     *
     * @param userId
     * @param relatType
     */
    private void updateFollow(String userId, int relatType) {
        // Every post by the user is updated, e.g. three posts by the same author all switch
        // together, followed by a full redraw because several rows can change.
        for (PostListEntity.RecordsBean bean : indexNeighborAdapter.getData()) {
            if (bean.getUserId().equals(userId)) {
                bean.setRelatType(relatType);
            }
        }
        indexNeighborAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTel(Map<String, String> maps) {
        // The number under the "phone" key is shown in a dialog; it is dialed only when the call
        // button is pressed.
        telDialog(maps.get("phone"));
    }

    @Override
    public void votePostSuc(String optionId, int position, NeighborVoteEntity neighborVoteEntity, int optionPosition) {
        if (neighborVoteEntity != null && neighborVoteEntity.getList() != null) {
            PostListEntity.RecordsBean recordsBean = indexNeighborAdapter.getData().get(position);
            // The chosen option gets +1 and the total gets +1, e.g. option 4 to 5 and total 20 to
            // 21. The option list is then replaced by the one from the response, so per-option
            // counts are the server's while the total stays the local sum.
            recordsBean.getDetailVo().setUserOptionId(optionId);
            //设置投票+1
            int voteNum = recordsBean.getDetailVo().getOptionList().get(optionPosition).getVoteNum();
            voteNum += 1;
            recordsBean.getDetailVo().getOptionList().get(optionPosition).setVoteNum(voteNum);
            //设置总投票+1
            int sum = recordsBean.getDetailVo().getVoteSum();
            sum += 1;
            recordsBean.getDetailVo().setVoteSum(sum);
            recordsBean.getDetailVo().setOptionList(neighborVoteEntity.getList());
            indexNeighborAdapter.setData(position, recordsBean);
            indexNeighborAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 点击电话弹窗提示
     */
    private void telDialog(String data) {

        new CommonDialog.Builder(getContext())
                .setContent(data)
                .setConfirmButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拨打电话
                        PhoneUtils.dial(data);
                    }
                })
                .create()
                .show();
    }

    /**
     * Banner image loader; every image object must be a MenuEntity, as set in homePageSuc, because
     * displayImage casts it back to read its URL.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            /**
             注意：
             1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
             2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
             传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，
             切记不要胡乱强转！
             */
            Glide.with(context).load(((HomeEntity.ServiceEntity.MenuEntity) path).getImageUrl()).apply(new RequestOptions().fitCenter()).into(imageView);

        }

        @Override
        public ImageView createImageView(Context context) {
            //圆角ImageView
            QMUIRadiusImageView imageView = new QMUIRadiusImageView(context);
            // Each slide is a QMUIRadiusImageView with fit-center scaling and both border widths
            // 0, matching the fit-center load in displayImage.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBorderWidth(0);
            imageView.setSelectedBorderWidth(0);
            return imageView;
        }
    }

    @Override
    public void scrolledListSuc(ScrolledListEntity scrolledListEntity) {
        //轮播banner
        initPushUpViewFlipper(scrolledListEntity);
    }

    @Override
    public void usedListSuc(NeighborCenterEntity neighborCenterEntity) {
        // Fewer than three items, or none, hide the section; each response builds a new horizontal
        // manager and adapter.
        if (neighborCenterEntity != null && neighborCenterEntity.getList() != null && neighborCenterEntity.getList().size() >= 3) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ArmsUtils.configRecyclerView(rvUsed, linearLayoutManager);
            IndexUsedAdapter indexUsedAdapter = new IndexUsedAdapter();
            rvUsed.setAdapter(indexUsedAdapter);
            indexUsedAdapter.setNewInstance(neighborCenterEntity.getList());

            indexUsedAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the post page by id, without the position or progress extras that feed
                    // posts pass.
                    ARouter.getInstance().build("/neighbor/webview").withString("id", indexUsedAdapter.getData().get(position).getId()).navigation();
                }
            });
            llUsed.setVisibility(View.VISIBLE);
        } else {
            //当用户不满3条时隐藏
            llUsed.setVisibility(View.GONE);
        }
    }

    @Override
    public void getInformationListSuccess(RecordsWrap<Information> wrap) {
        // An empty response takes the failure path and hides the section.
        if (wrap == null || wrap.getRecords() == null || wrap.getRecords().size() == 0) {
            getInformationListFail();
        } else {
            informationList.clear();
            informationList.addAll(wrap.getRecords());

            //小于等于4条隐藏换一批按钮
            if (informationList.size() <= 4) {
                ivInformationChange.setVisibility(View.GONE);
            } else {
                ivInformationChange.setVisibility(View.VISIBLE);
            }

            //从第一条开始展示
            changeStart = 0;
            llInformation.setVisibility(View.VISIBLE);
            // Shows the first window at once; later windows come from the change button.
            changeInformationData();
        }
    }

    @Override
    public void getInformationListFail() {
        //获取资讯失败隐藏社区头条模块
        llInformation.setVisibility(View.GONE);
    }

    @Override
    public void likeSuccess(int position) {
        // Flips the shown row from its own state, e.g. liked with 3 becomes unliked with 2;
        // position indexes the current window, not informationList.
        Information information = informationListAdapter.getItem(position);
        if (information.isLikeStatus()) {
            //取消点赞
            information.setLikeStatus(false);
            information.setLikeNum(information.getLikeNum() - 1);
        } else {
            information.setLikeStatus(true);
            int data = information.getLikeNum();
            information.setLikeNum(data + 1);
        }
        informationListAdapter.setData(position, information);
        EventBus.getDefault().post(information, "extra_information_refresh_liked"); // the 资讯 tab's lists too
        // indexOf finds the same item in informationList through equals, and it is given the new
        // status and count.
        informationList.get(informationList.indexOf(information)).setLikeStatus(information.isLikeStatus());
        informationList.get(informationList.indexOf(information)).setLikeNum(information.getLikeNum());
    }

    @Override
    public void likeFail(String message) {
        ToasCustUtils.showText(message, 3);
    }


    @Override
    public void updateFollowSuc(UpdateFollowEntity updateFollowEntity, int position) {
        if (updateFollowEntity != null) {
            PostListEntity.RecordsBean recordsBean = indexNeighborAdapter.getData().get(position);
            // Takes the relation type from the server response and redraws just that row.
            recordsBean.setRelatType(updateFollowEntity.getRelatType());
            indexNeighborAdapter.setData(position, recordsBean);
            indexNeighborAdapter.notifyItemChanged(position);
        }
    }


    @Override
    public void mineBalanceSuc(BalanceEntity balanceEntity) {
        if (balanceEntity != null) {
            // Each balance is turned into a string, passed through getMoney and then
            // fitFormatYMoney for display.
            tvMoney.setText(USCommUtil.fitFormatYMoney(USCommUtil.getMoney(balanceEntity.getBalance() + "")));
            tvWaterMoney.setText(USCommUtil.fitFormatYMoney(USCommUtil.getMoney(balanceEntity.getWaterBalance() + "")));
            tvElectricMoney.setText(USCommUtil.fitFormatYMoney(USCommUtil.getMoney(balanceEntity.getElectricBalance() + "")));
            //绑定IC卡情况
            if (balanceEntity.getIcCardVo() != null) {
                // Card state and number are kept for the bind-card click, and the label switches
                // between the bound and unbound text and colors.
                cardState = balanceEntity.getIcCardVo().isState();
                cardNo = balanceEntity.getIcCardVo().getCardNo();
                if (cardState) {
                    tvCardBind.setText("已绑定");
                    tvCardBind.setTextColor(getActivity().getResources().getColor(R.color.app_primay_5dd5c8));
                } else {
                    tvCardBind.setText("未绑定");
                    tvCardBind.setTextColor(getActivity().getResources().getColor(R.color.app_gray99));
                }
            }
        }

    }

    @Override
    public void getAuctionListSuc(RecordsWrap<AuctionList> auctionListRecordsWrap) {
        // A null or empty auction list hides the section, the same as a failure.
        if (auctionListRecordsWrap != null && auctionListRecordsWrap.getRecords() != null && auctionListRecordsWrap.getRecords().size() > 0) {
            llAuction.setVisibility(View.VISIBLE);
            indexAuctionAdapter.setNewInstance(auctionListRecordsWrap.getRecords());
        } else {
            llAuction.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAuctionListFail() {
        llAuction.setVisibility(View.GONE);
    }

    /**
     * 获取团购List
     */
    @Override
    public void getGroupListSuc(List<IndexGroupEntity> indexGroupEntities) {
        // A null or empty group list hides the section; otherwise the adapter's items are
        // replaced.
        if (indexGroupEntities != null && indexGroupEntities.size() > 0) {
            LogUtils.i("返回数据", "" + indexGroupEntities.size());
            llGroup.setVisibility(View.VISIBLE);
            groupAdapter.setNewInstance(indexGroupEntities);
        } else {
            llGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGroupListFail() {
        llGroup.setVisibility(View.GONE);
    }

    private void initPushUpViewFlipper(ScrolledListEntity scrolledListEntity) {
        if (scrolledListEntity != null && scrolledListEntity.getList() != null && scrolledListEntity.getList().size() > 0) {
            // Old rows are removed first, so a new response replaces rather than appends; a null
            // or empty list keeps the previous rows flipping.
            push_up_flipper.removeAllViews();
            for (ScrolledListEntity.DataBean bean : scrolledListEntity.getList()) {
                View roll_view = View.inflate(getContext(), R.layout.index_used_view, null);
                ImageView ivHeader = roll_view.findViewById(R.id.ivUsedHeader);
                TextView tvTitle = roll_view.findViewById(R.id.tvUsedTitle);
                //设置头像
                USCommUtil.loadHeader(getContext(), bean.getAvatarResUrl(), ivHeader);
                //设置内容
                SpanUtils spanUtils = new SpanUtils();
                // The nickname, empty when null, plus "。" stays plain. The second part, chosen by
                // type 2 versus any other type and ending in "二手好物", gets color #323643, because
                // SpanUtils applies setForegroundColor to the last appended part.
                tvTitle.setText(spanUtils.append((bean.getNickname() == null ? "" : bean.getNickname()) + "。").append((bean.getType() == 2 ? "成交了1单" : "发布了") + "二手好物").setForegroundColor(Color.parseColor("#323643")).create());
                push_up_flipper.addView(roll_view);
            }
            //设置每条滚动的时长
            push_up_flipper.setFlipInterval(3000);
            //设置翻页的效果
            push_up_flipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in));
            push_up_flipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out));
            //开始轮播
            push_up_flipper.startFlipping();
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // On becoming visible, setStatusBarLightMode is called with false and the service menu is
        // redrawn, so item changes such as cleared message counts show.
        if (isVisible) {
            StatusBarUtils.setStatusBarLightMode(getActivity(), false);
            if (homeServiceAdapter != null) {
                homeServiceAdapter.notifyDataSetChanged();
            }
        }
    }
}
