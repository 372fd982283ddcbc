/*
 * Drives the home tab screen: it asks HomePresenter for the current community, weather, page
 * layout, notice data, scrolling feed, second-hand list and neighbour posts, and draws each reply
 * in the matching HomeContract.View callback. getData sends the requests and runs on first setup,
 * pull-to-refresh, retry, and login or community-switch events; homePageSuc then requests the
 * notice data that arrives in homeDataSuc. Weather needs coordinates, which come from a permission
 * request and an AMap location callback that stores them and queries weather itself. Neighbour
 * post rows are patched in place from presenter replies and EventBus events, mostly by adapter
 * position and for follows by user id. Red-packet queries are sent from a JSON dictionary cached
 * in SPUtils, on setup and on reaching the bottom of the scroll view.
 */
package com.obvodor.app.index.mvp.ui.fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import cc.shinichi.library.tool.ui.PhoneUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.utils.LocationUtil;
import com.obvodor.app.app.utils.SampleCoverVideo;
import com.obvodor.app.app.utils.ScrollCalculatorHelper;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.HomeCommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.app.widget.verificationcodeinputview.DensityUtils;
import com.obvodor.app.index.di.component.DaggerHomeComponent;
import com.obvodor.app.index.mvp.contract.HomeContract;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.index.mvp.model.entity.NeighborCenterEntity;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.index.mvp.model.entity.RedPacketDictEntity;
import com.obvodor.app.index.mvp.model.entity.ScrolledListEntity;
import com.obvodor.app.index.mvp.presenter.HomePresenter;
import com.obvodor.app.index.mvp.presenter.RedPacketPresenter;
import com.obvodor.app.index.mvp.ui.PickerLayoutManager;
import com.obvodor.app.index.mvp.ui.adapter.HomeMenuAdapter2;
import com.obvodor.app.index.mvp.ui.adapter.IndexNeighborAdapter;
import com.obvodor.app.index.mvp.ui.adapter.IndexUsedAdapter;
import com.obvodor.app.neighbor.mvp.model.entity.CommentEvent;
import com.obvodor.app.neighbor.mvp.model.entity.FollowRefresh;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborVoteEntity;
import com.obvodor.app.neighbor.mvp.model.entity.RelateEvent;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.neighbor.mvp.model.entity.VoteEvent;
import com.obvodor.app.neighbor.mvp.ui.activity.SimplePlayer;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPostAdapter;
import com.obvodor.app.notice.mvp.model.entity.CurrentCommunityEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.usermanager.UserManager;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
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

/**
 * Request paths such as getData, the location callback and the list click handlers check
 * mPresenter for null before use.
 */
public class HomeFragment2 extends USBaseFragment<HomePresenter> implements HomeContract.View {
    /**
     * Inflated root, kept so the banner page-change handler can recolour the whole screen together
     * with rlBannerBg.
     */
    View rootView;
    /**
     * Bound to titleDividerNoCustom, the same id onClick treats as the community-switch target, so
     * tapping the community name opens the community picker.
     */
    @BindView(R.id.titleDividerNoCustom)
    TextView tvCommunity;
    @BindView(R.id.tvWeather)
    TextView tvWeather;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvNoticeTitle)
    TextView tvNoticeTitle;
    @BindView(R.id.tvNoticeTime)
    TextView tvNoticeTime;
    @BindView(R.id.ivNoticeArrow)
    View ivNoticeArrow;
    @BindView(R.id.ivNoticePoint)
    View ivNoticePoint;
    @BindView(R.id.rvMenu)
    RecyclerView rvMenu;
    @BindView(R.id.rvService)
    RecyclerView rvService;
    @BindView(R.id.llUsed)
    View llUsed;
    @BindView(R.id.rvUsed)
    RecyclerView rvUsed;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rlBannerBg)
    View rlBannerBg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llGov)
    View llGov;
    @BindView(R.id.llNeighbor)
    View llNeighbor;
    @BindView(R.id.rvNeighbor)
    RecyclerView rvNeighbor;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.push_up_flipper)
    ViewFlipper push_up_flipper;
    @BindView(R.id.ivActivityLeft)
    ImageView ivActivityLeft;
    @BindView(R.id.ivActivityRightTop)
    ImageView ivActivityRightTop;
    @BindView(R.id.ivActivityRightBottom)
    ImageView ivActivityRightBottom;
    @BindView(R.id.vIndex1)
    View vIndex1;
    @BindView(R.id.vIndex2)
    View vIndex2;

    /**
     * Holds the object returned by newInstance; nothing in this class resets it.
     */
    private static HomeFragment2 fragment;
    /**
     * Horizontal menu adapter, built in homePageSuc only when COMMUNITY_LIFE has items; it stays
     * null until then, which homeDataSuc checks.
     */
    HomeMenuAdapter2 homeMenuAdapter;
    private IndexNeighborAdapter indexNeighborAdapter;
    private AMapLocationClient mlocationClient;
    /**
     * Screen width in pixels, filled in initNeighbor and passed to the IndexNeighborAdapter
     * constructor.
     */
    private int screenWidth = 0;
    /**
     * Layout manager of rvNeighbor; the scroll listener added in playVideo reads visible positions
     * from it, so it must be assigned before that listener is added.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Created in playVideo with the id of the video view in each post row and the vertical band
     * used for auto-play.
     */
    ScrollCalculatorHelper scrollCalculatorHelper;

    /**
     * Creates the fragment on the first call only; since the static field is never cleared here,
     * every later call returns that same object.
     */
    public static HomeFragment2 newInstance() {
        if (fragment == null) {
            fragment = new HomeFragment2();
        }
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this fragment as the contract
        // view, then injects the fragment.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        rootView = inflater.inflate(R.layout.index_activity_scan, container, false);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shifts all content down by the status bar height, e.g. 72 px for a 24 dp bar at density
        // 3.
        int height = BarUtils.getStatusBarHeight();
        getView().setPadding(0, height, 0, 0);
        setMultipleStatusView();
        // Sends the enter-home red-packet queries from cached data only, so it does not wait on
        // getData.
        queryRedPakcet();
        //设置滚贴边
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        // LinearSnapHelper makes the horizontal menu settle with the nearest item centred after a
        // fling instead of stopping between items.
        linearSnapHelper.attachToRecyclerView(rvMenu);
        // Small footer drag and trigger ratios with automatic load-more off mean load-more fires
        // only from a deliberate pull past the end.
        refreshLayout.setFooterMaxDragRate(1);
        refreshLayout.setFooterTriggerRate(0.2f);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pulling up past the end loads no data here; it routes to the neighbour tab and
                // ends the load-more state at once so the footer collapses.
                USCommUtil.routerJump(getActivity(), "sh://main/neighbor", 2);
                refreshLayout.finishLoadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is stopped later in hideLoading through finishRefresh.
                getData();
            }
        });
        getData();
        // Builds the neighbour list, its empty adapter, video auto-play and click handlers.
        initNeighbor();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            //轮播滚出可视区域时停止轮播，滑到底部时查询红包
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (HomeFragment2.this.banner != null) {
                    // Auto-play runs only while scrollY is less than the banner's bottom edge;
                    // e.g. with the bottom at 600 px, scrollY 400 keeps it playing and 700 stops
                    // it.
                    if (scrollY < banner.getBottom()) {
                        HomeFragment2.this.banner.startAutoPlay();
                    } else {
                        HomeFragment2.this.banner.stopAutoPlay();
                    }
                }
                if (scrollView != null) {
                    View contentView = scrollView.getChildAt(0);
                    // Exact equality of viewport bottom and content height marks the end; e.g.
                    // viewport 1200 px and content 3000 px match at scrollY 1800. It matches again
                    // each time a scroll event lands exactly there, so the query can repeat.
                    if (contentView != null && (scrollView.getHeight() + scrollY) == (contentView.getHeight())) {
                        // The dictionary is a JSON string cached under redPacketDict; an empty
                        // value skips the check, and each entry that matches sends its own query.
                        String result = SPUtils.getInstance().getString("redPacketDict");
                        if (!StringUtils.isEmpty(result)) {
                            RedPacketDictEntity entity = JSON.parseObject(result, RedPacketDictEntity.class);
                            if (entity != null && entity.getResult() != null && entity.getResult().size() > 0) {
                                for (RedPacketDictEntity.ResultBean bean : entity.getResult()) {
                                    // Matches the "slid to bottom" action on the "home" position,
                                    // comparing both names literally.
                                    if (bean != null && "上滑至底部".equals(bean.getActionName()) && "首页".equals(bean.getPositionName())) {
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

    /**
     * Public entry to reload: autoRefresh shows the header and calls the refresh listener, which
     * runs getData, then the scroll view glides back to the top.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Retry on the error layout reruns the full getData load.
     */
    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    /**
     * Each status method does nothing when multipleStatusView is null, so a callback with no bound
     * view is ignored.
     */
    @Override
    public void showContentLayout() {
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
     * Sends every home request in one pass: community, weather or location, page layout, scrolling
     * feed, second-hand list and neighbour posts. Nothing is sent when mPresenter is null.
     */
    void getData() {
        if (mPresenter != null) {
            mPresenter.getCurrentCommunity();
            // Both coordinates start at 0.0, so the first call takes the permission and location
            // path, whose callback queries weather itself; once a fix with both values positive is
            // stored, later calls ask for weather directly.
            if (latitude > 0 && longtitude > 0) {
                mPresenter.getWeather(latitude, longtitude);
            } else {
                requestGpsPermissions();
            }
            // Its reply, homePageSuc, requests the notice data in turn.
            mPresenter.getHomePage();
            mPresenter.scrolledList();
            mPresenter.usedList();
            mPresenter.getneighborCenter();
        }
    }

    /**
     * Sends the enter-home red-packet queries from the cached dictionary; unlike the bottom-scroll
     * check it also skips entries whose remark is empty.
     */
    void queryRedPakcet() {
        String result = SPUtils.getInstance().getString("redPacketDict");
        if (!StringUtils.isEmpty(result)) {
            RedPacketDictEntity entity = JSON.parseObject(result, RedPacketDictEntity.class);
            if (entity != null && entity.getResult() != null && entity.getResult().size() > 0) {
                for (RedPacketDictEntity.ResultBean bean : entity.getResult()) {
                    if (bean != null && !StringUtils.isEmpty(bean.getRemark())) {
                        // Matches the "enter home page" action on the "home" position; each match
                        // sends one query with the current community id.
                        if (bean != null && "进入首页".equals(bean.getActionName()) && "首页".equals(bean.getPositionName())) {
                            RedPacketPresenter.INSTANCE.redPacketQuery(getActivity(), bean.getActionId(), bean.getPositionId(), LoginInfoManager.INSTANCE.getCommunityId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the pull-to-refresh header before the base class hides its loading UI, which ends a
     * refresh started by autoRefresh or a pull.
     */
    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        super.hideLoading();
    }

    /**
     * Last page layout from homePageSuc; static, and cleared only in onDestroy.
     */
    public static HomeEntity homeEntity;
    /**
     * Raw home data map from homeDataSuc, read by onClick for propertyContact; static, reset to
     * null in onDestroy or when a reply is not a map.
     */
    public static LinkedTreeMap homeDataObject;

    /**
     * One handler for the five bound click targets, told apart by view id.
     */
    @OnClick({R.id.llMessage, R.id.ivPublishPost, R.id.titleDividerNoCustom, R.id.tvPostNew, R.id.ivAuth})
    public void onClick(View v) {
        if (v.getId() == R.id.llMessage) {
            // For a community id equal to the literal 999999999 a dialog offers two targets;
            // either button posts a route string on the extra_index_home_jump tag for a subscriber
            // to handle, while any other community posts the notice-list route directly.
            if ("999999999".equals(LoginInfoManager.INSTANCE.getCommunityId())) {
                HomeCommonDialog dialog = new HomeCommonDialog.Builder(mContext)
                        .setTitle("欢迎体验社区公告")
                        .setIconRes(R.mipmap.index_bsyy_icon)
                        .setCancelButton("继续体验", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post("/notice/list", "extra_index_home_jump");
                            }
                        })
                        .setConfirmButton("去我的社区", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post("/index/selectcommunity", "extra_index_home_jump");
                            }
                        })
                        .create();
                dialog.show();
            } else {
                EventBus.getDefault().post("/notice/list", "extra_index_home_jump");
            }
        } else if (v.getId() == R.id.ivPublishPost) {
            ARouter.getInstance().build("/index/scan").navigation();
        } else if (v.getId() == R.id.titleDividerNoCustom) {
            //切换社区
            ARouter.getInstance().build("/index/selectcommunity").navigation();
        } else if (v.getId() == R.id.tvPostNew) {
            //闲置发布
            ARouter.getInstance().build("/neighbor/tagcode")
                    .withBoolean("allCity", true)
                    .withString("tagCode", "5")
                    .withInt("postType", 4)
                    .withString("title", "二手出售")
                    .navigation();
        } else if (v.getId() == R.id.ivAuth) {
            // Dials propertyContact from the last home data; a missing map, missing key or empty
            // string all fall back to the same "stay tuned" toast.
            if (homeDataObject != null) {
                String phone = (String) homeDataObject.get("propertyContact");
                if (!StringUtils.isEmpty(phone)) {
                    PhoneUtils.dial(phone);
                } else {
                    ToasCustUtils.showText("敬请期待", 3);
                }
            }else{
                ToasCustUtils.showText("敬请期待", 3);
            }
        }
    }

    /**
     * Last location fix; both default to 0.0, which getData reads as having no fix yet. Only
     * locationCallBack writes them.
     */
    double latitude;// 纬度
    double longtitude;// 经度

    /**
     * Asks for fine and coarse location through RxPermissions and starts a location client only on
     * success. Both failure callbacks are empty, so a denial leaves weather unrequested until the
     * next getData asks again.
     */
    private void requestGpsPermissions() {
        PermissionUtil.requestPermission(
                new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // The client is kept so onDestroy can stop it and unregister
                        // locationCallBack.
                        mlocationClient = LocationUtil.getCurrentLocation(mContext, locationCallBack);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler(),
                Manifest.permission.ACCESS_FINE_LOCATION,//允许程序访问精确定位的源，如GPS
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 定位结果回调，定位成功后查询天气
     */
    private AMapLocationListener locationCallBack = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only successful fixes are used; any error code leaves the stored coordinates
            // unchanged and sends no weather request.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                latitude = aMapLocation.getLatitude();//获取纬度
                longtitude = aMapLocation.getLongitude();//获取经度
                LogUtils.e("获取：" + System.currentTimeMillis(), "纬度: " + latitude + " 经度: " + longtitude);
                // Weather is requested straight from the fix, so getData need not run again once
                // location arrives.
                if (mPresenter != null) {
                    mPresenter.getWeather(latitude, longtitude);
                }
            }
        }
    };

    /**
     * Fills the notice strip from the home data map. Gson gives a LinkedTreeMap in which JSON
     * numbers arrive as Double, hence the Double count.
     */
    public void homeDataSuc(Object data) {
        if (data != null && data instanceof LinkedTreeMap) {
            homeDataObject = (LinkedTreeMap) data;
            LinkedTreeMap notice = null;
            // Starts at 0.0 so a missing noticeInfo hides the unread dot.
            Double count = 0.0;
            try {
                // Example: noticeInfo with count 2 and a notice holding title and operationTime
                // gives 2.0, shows the dot, the title, the formatted time and the arrow. If the
                // count cast throws, notice is never read and stays null, so the placeholder
                // shows; a failing notice cast keeps the count already read.
                if (homeDataObject.get("noticeInfo") != null && homeDataObject.get("noticeInfo") instanceof LinkedTreeMap) {
                    LinkedTreeMap noticeInfo = (LinkedTreeMap) homeDataObject.get("noticeInfo");
                    if (noticeInfo != null) {
                        count = (Double) noticeInfo.get("count");
                        notice = (LinkedTreeMap) noticeInfo.get("notice");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null count is treated as no unread notices.
            if (count != null && count > 0) {
                ivNoticePoint.setVisibility(View.VISIBLE);
            } else {
                ivNoticePoint.setVisibility(View.GONE);
            }
            if (notice != null) {
                tvNoticeTitle.setText((String) notice.get("title"));
                tvNoticeTime.setText(USCommUtil.getFormatDate4((String) notice.get("operationTime")));
                ivNoticeArrow.setVisibility(View.VISIBLE);
            } else {
                tvNoticeTitle.setText("暂无通知公告");
                tvNoticeTime.setText("");
                ivNoticeArrow.setVisibility(View.GONE);
            }
        } else {
            // Anything that is not a map clears the static copy and resets the strip to the
            // placeholder with no dot or arrow.
            homeDataObject = null;
            tvNoticeTitle.setText("暂无通知公告");
            tvNoticeTime.setText("");
            ivNoticeArrow.setVisibility(View.GONE);
            ivNoticePoint.setVisibility(View.GONE);
        }
        // homeMenuAdapter is built by homePageSuc only when a community life menu exists.
        // homeDataSuc is reached through mPresenter.getHomeData, which homePageSuc starts.
        if (homeMenuAdapter != null) {
            homeMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Releases the location client in order: stop, unregister the listener, destroy. The static
     * home data is dropped so stale values are not read after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            //停止定位
            mlocationClient.stopLocation();
            //注销定位监听
            mlocationClient.unRegisterLocationListener(locationCallBack);
            mlocationClient.onDestroy();
        }
        homeDataObject = null;
        homeEntity = null;
    }

    /**
     * 接受EventBus传递过来的刷新消息
     *
     * @param message
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_app_login_success_refresh")
    private void refreshData(String message) {
        // A login or community switch reloads every section; only a switch also reruns the
        // enter-home red-packet queries. Other messages on this tag are ignored.
        if ("login".equals(message) || "switchCommunity".equals(message)) {
            getData();
        }
        if ("switchCommunity".equals(message)) {
            queryRedPakcet();
        }
    }

    @Override
    public void weatherSuc(String data) {
        if (tvWeather != null && !StringUtils.isEmpty(data)) {
            // Each comma becomes a line break, e.g. "Sunny,25" shows on two lines; an empty reply
            // keeps the previous text.
            tvWeather.setText(data.replaceAll(",", "\n"));
        }
    }

    /**
     * Builds the banner, menu grids and activity tiles from the page layout; a null entity changes
     * nothing. The entity is stored statically and getHomeData is requested before any layout
     * work.
     */
    @Override
    public void homePageSuc(HomeEntity entity) {
        if (entity != null) {
            homeEntity = entity;
            mPresenter.getHomeData();
            if (entity.getBanner() != null && entity.getBanner().size() > 0) {
                //处理banner事件
                final List<HomeEntity.ServiceEntity.MenuEntity> menuList = entity.getBanner().get(0).getMenuList();
                // Only the first banner group is used; its menuList feeds the banner images and
                // resolves clicks and page changes by the same index.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Clicks log with type 2 and page selections with type 1, the same pairing
                        // the activity tiles below use for click and display.
                        UserManager.INSTANCE.actionLog(mContext, menuList.get(position).getId(), "首页banner", 2);
                        USCommUtil.routerJump(mContext, menuList.get(position).getJumpUrl(), 2);
                    }
                });
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // 背景颜色的过渡
                        if (rlBannerBg != null && banner != null) {
                            // The background fades from the current colour to the page's
                            // colorValue over 500 ms; an empty value or one not starting with "#"
                            // sets dialog_pro_color at once. The fade runs only when a background
                            // exists, which is read as a ColorDrawable.
                            HomeEntity.ServiceEntity.MenuEntity menuEntity = menuList.get(i);
                            int colorFrom;
                            int colorTo;
                            if (menuEntity != null && !StringUtils.isEmpty(menuEntity.getColorValue()) && menuEntity.getColorValue().startsWith("#")) {
                                if (rlBannerBg.getBackground() != null) {
                                    colorFrom = ((ColorDrawable) rlBannerBg.getBackground()).getColor();
                                    colorTo = Color.parseColor(menuEntity.getColorValue());
                                    // ArgbEvaluator blends each channel between the two colours,
                                    // so the background passes through intermediate shades instead
                                    // of jumping.
                                    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                                    colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animator) {
                                            if (rlBannerBg != null && rlBannerBg.getBackground() != null) {
                                                int value = (int) animator.getAnimatedValue();
                                                rlBannerBg.setBackgroundColor(value);
                                                // rootView is assigned in initView, before a page
                                                // change can reach this point.
                                                rootView.setBackgroundColor(value);
                                            }
                                        }
                                    });
                                    colorAnimation.setDuration(500); // milliseconds
                                    colorAnimation.start();
                                }
                            } else {
                                rlBannerBg.setBackgroundColor(getResources().getColor(R.color.dialog_pro_color));
                                rootView.setBackgroundColor(getResources().getColor(R.color.dialog_pro_color));
                            }
                            // Each selected page is logged as a type-1 action for the item shown.
                            UserManager.INSTANCE.actionLog(mContext, menuList.get(i).getId(), "首页banner", 1);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // Banner height is 37 percent of the width left after 30 dp of margin; e.g. 1080
                // px at density 3 gives (1080 − 90) × 0.37 = 366.3, cast to 366 px. Pages then use
                // the rounded Glide loader below and advance every 5000 ms.
                double banner_width = PhoneUtil.getPhoneWid(getContext()) - PhoneUtil.dp2px(getContext(), 30);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                params.height = (int) (banner_width * 0.37);
                banner.setLayoutParams(params);
                //设置圆角图得用自定义图片加载类
                banner.setImages(menuList)
                        .setImageLoader(new GlideImageLoader())
                        .setDelayTime(5000)
                        .start();
            }
            // Services are dispatched by moduleCode; codes other than the three below are ignored,
            // and a repeated code rebuilds that section.
            for (HomeEntity.ServiceEntity serviceEntity : entity.getServices()) {
                if ("COMMUNITY_LIFE".equals(serviceEntity.getModuleCode())) {
                    if (serviceEntity.getMenuList() != null && serviceEntity.getMenuList().size() > 0) {
                        //常用功能
                        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        // When scrolling stops, the first attached child's adapter position picks
                        // the indicator: above 0 gives vIndex1 the more_menu shape and vIndex2 the
                        // video_player shape, 0 or below swaps them. Any exception, such as from
                        // the layout-params cast, is swallowed.
                        rvMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    //获取第一个可见的项
                                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                                        View child = recyclerView.getChildAt(0);
                                        try {
                                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                                            int position = layoutParams.getViewAdapterPosition();
                                            if (position > 0) {
                                                vIndex1.setBackgroundResource(R.drawable.fin_applet_shape_more_menu);
                                                vIndex2.setBackgroundResource(R.drawable.fin_applet_shape_video_player);
                                            } else {
                                                vIndex2.setBackgroundResource(R.drawable.fin_applet_shape_more_menu);
                                                vIndex1.setBackgroundResource(R.drawable.fin_applet_shape_video_player);
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            }
                        });
                        // A new adapter replaces any earlier one, so the menu shows only this
                        // reply's items.
                        rvMenu.setLayoutManager(pickerLayoutManager);
                        homeMenuAdapter = new HomeMenuAdapter2(serviceEntity.getMenuList());
                        rvMenu.setAdapter(homeMenuAdapter);
                    }
                }
                if ("LIFE_SERVICES".equals(serviceEntity.getModuleCode())) {
                    if (serviceEntity.getMenuList() != null && serviceEntity.getMenuList().size() > 0) {
                        //便民服务
                        ArmsUtils.configRecyclerView(rvService, new GridLayoutManager(mContext, 5));
                        HomeMenuAdapter2 serviceAdapter = new HomeMenuAdapter2(serviceEntity.getMenuList());
                        rvService.setAdapter(serviceAdapter);
                        if (serviceEntity.getMenuList().size() >= 10) {
                            serviceAdapter.setMaxCount(10);
                        } else {
                            serviceAdapter.setMaxCount(0);
                        }
                    }
                }
                // The government entry is shown only when its module has items, and its click just
                // shows a "not yet opened" toast; nothing here hides it again.
                if ("GONM_SERVICES".equals(serviceEntity.getModuleCode())) {
                    if (serviceEntity.getMenuList() != null && serviceEntity.getMenuList().size() > 0) {
                        //政务服务
                        llGov.setVisibility(View.VISIBLE);
                        llGov.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToasCustUtils.showText("当前社区暂未开通，敬请期待！", 3);
                            }
                        });
                    }
                }

            }
            // EXTEND_BANNER items map priority 5, 6 and 7 to the left, top-right and bottom-right
            // tiles; other priorities are skipped. A later item with the same priority overwrites
            // the earlier tile and listener, though both are logged.
            for (HomeEntity.ServiceEntity serviceEntity : entity.getExtend()) {
                if ("EXTEND_BANNER".equals(serviceEntity.getModuleCode())) {
                    if (serviceEntity.getMenuList().size() > 0) {
                        for (final HomeEntity.ServiceEntity.MenuEntity menuEntity : serviceEntity.getMenuList()) {
                            //圆角图
                            if (menuEntity.getPriority() == 5) {//左边
                                // Each tile loads its image through loadBorder with a fallback
                                // resource, gets a click that routes and logs type 2, and logs
                                // type 1 right away as it is shown.
                                USCommUtil.loadBorder(getContext(), menuEntity.getImageUrl(), 5, ivActivityLeft, R.mipmap.icon_wode_fabu);
                                ivActivityLeft.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        USCommUtil.routerJump(mContext, menuEntity.getJumpUrl(), 2);
                                        UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块左", 2);
                                    }
                                });
                                UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块左", 1);
                            }
                            if (menuEntity.getPriority() == 6) {//右上
                                USCommUtil.loadBorder(getContext(), menuEntity.getImageUrl(), 5, ivActivityRightTop, R.mipmap.icon_wode_guanyu);
                                ivActivityRightTop.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        USCommUtil.routerJump(mContext, menuEntity.getJumpUrl(), 2);
                                        UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块右上", 2);
                                    }
                                });
                                UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块右上", 1);
                            }
                            if (menuEntity.getPriority() == 7) {//右下
                                USCommUtil.loadBorder(getContext(), menuEntity.getImageUrl(), 5, ivActivityRightBottom, R.mipmap.icon_wode_guanyu);
                                ivActivityRightBottom.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        USCommUtil.routerJump(mContext, menuEntity.getJumpUrl(), 2);
                                        UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块右下", 2);
                                    }
                                });
                                UserManager.INSTANCE.actionLog(mContext, menuEntity.getId(), "首页色块右下", 1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the community id, name and city id in LoginInfoManager before updating the title;
     * nothing happens if the reply is null or tvCommunity is unbound.
     */
    @Override
    public void currentCommunitySuc(CurrentCommunityEntity result) {
        if (result != null) {
            if (tvCommunity != null) {
                LoginInfoManager.INSTANCE.setCommunityInfo(result.getCommunityId(), result.getCommunityName(), result.getCityId());
                // Names over six characters are cut to six plus "...", e.g. an eight-character
                // name keeps its first six; six or fewer show whole.
                tvCommunity.setText(result.getCommunityName().length() > 6 ? (result.getCommunityName().substring(0, 6) + "...") : result.getCommunityName());
                //通知附近模块切换社区附近
                EventBus.getDefault().post(result.getCommunityName(), "extra_neighbor_refresh_community");
                // The city line reads "City·County" only when both parts are non-empty; otherwise
                // it is hidden.
                if (!StringUtils.isEmpty(result.getCityName()) && !StringUtils.isEmpty(result.getCountyName())) {
                    tvCity.setVisibility(View.VISIBLE);
                    tvCity.setText(String.format("%s·%s", result.getCityName(), result.getCountyName()));
                } else {
                    tvCity.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Sets up the neighbour post list: an empty adapter that getneighborCenterSuc later fills,
     * video auto-play, and the row and child click handlers.
     */
    private void initNeighbor() {
        //获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // Width in pixels of the default display, passed to the adapter constructor.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        // Assigned before playVideo, whose scroll listener reads visible positions from it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        ArmsUtils.configRecyclerView(rvNeighbor, linearLayoutManager);
        List<PostListEntity.RecordsBean> data = new ArrayList<>();
        indexNeighborAdapter = new IndexNeighborAdapter(data, screenWidth);
        rvNeighbor.setAdapter(indexNeighborAdapter);
        //列表视频自动播放
        playVideo();
        // A row tap opens the post detail with the current video progress.
        indexNeighborAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toGoDetail(position);
            }
        });

        //条目子控件点击
        indexNeighborAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The post id is read first for the like and phone actions; every branch indexes
                // getData() by the clicked position.
                String id = indexNeighborAdapter.getData().get(position).getId();
                if (view.getId() == R.id.tvRefund) {//点赞
                    // Actions behind isLoginAndToOneLogin run only when it returns true; the host
                    // activity is cast to USBaseActivity to call it.
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        boolean likeStatus = indexNeighborAdapter.getData().get(position).isLikeStatus();
                        if (mPresenter != null) {
                            // Sends the opposite of the row's current like status; postLikeSuc
                            // then flips the row locally.
                            if (likeStatus) {
                                mPresenter.postLike(id, false, position);
                            } else {
                                mPresenter.postLike(id, true, position);
                            }
                        }
                    }
                } else if (view.getId() == R.id.title) {//跳转邻里详情
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        ARouter.getInstance().build("/neighbor/webview").withString("id", indexNeighborAdapter.getData().get(position).getId()).withInt("position", position).navigation();
                    }
                } else if (view.getId() == R.id.llOwner) {//打电话
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        if (mPresenter != null) {
                            mPresenter.getTel(id);
                        }
                    }
                } else if (view.getId() == R.id.btnCheck) {//立即预约
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        toGoDetail(position);
                    }
                } else if (view.getId() == R.id.toast_image) {//跳转邻里搜索
                    // Opens the city-wide list filtered by the post's community and type, with an
                    // empty tag code and the community name as title, without a login check.
                    ARouter.getInstance().build("/neighbor/tagcode")
                            .withBoolean("allCity", true)
                            .withString("communityId", indexNeighborAdapter.getData().get(position).getCommunityId() + "")
                            .withString("tagCode", "")
                            .withInt("postType", indexNeighborAdapter.getData().get(position).getPostType())
                            .withString("title", indexNeighborAdapter.getData().get(position).getCommunityName())
                            .navigation();
                } else if (view.getId() == R.id.tvProject) {// 查看项目、车位出售、求租
                    toGoDetail(position);
                } else if (view.getId() == R.id.tvNeighbor) {// 帖子分享
                    NeighborPostDict.INSTANCE.share((USBaseActivity) getActivity(), (USBaseActivity) getActivity(), 202, indexNeighborAdapter.getData().get(position));
                } else if (view.getId() == R.id.rbInUnit) {//进入全屏Activity，实现全屏的播放效果
                    // Full-screen playback is skipped when the row has no video URL.
                    if (TextUtils.isEmpty(indexNeighborAdapter.getData().get(position).getVideoUrl())) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), SimplePlayer.class);
                    intent.putExtra("url", indexNeighborAdapter.getData().get(position).getVideoUrl());
                    startActivity(intent);
                } else if (view.getId() == R.id.tvAuthorization) {//关注逻辑处理
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        int relatType = indexNeighborAdapter.getData().get(position).getRelatType();
                        // relatType 1 or 3 asks to confirm an unfollow, 2 follows at once; any
                        // other value does nothing.
                        if (relatType == 1 || relatType == 3) {//关注
                            cancleFollow(position);
                        } else if (relatType == 2) {//未关注
                            if (mPresenter != null) {
                                mPresenter.updateFollow(true, indexNeighborAdapter.getData().get(position).getUserId(), position);
                            }
                        }
                    }
                } else if (view.getId() == R.id.ivEdit || view.getId() == R.id.tvContactLessee) {// 用户个人主页
                    // The avatar or name opens the author's publish page, without a login check.
                    personHomePage(indexNeighborAdapter.getData().get(position).getUserId(), indexNeighborAdapter.getData().get(position).getNickname(), indexNeighborAdapter.getData().get(position).getRelatType());
                }
            }
        });

        // Vote option taps send a vote once signed in; tag taps open the city-wide list for that
        // tag code with the tag text as title.
        indexNeighborAdapter.setNeighborPostClick(new NeighborPostAdapter.NeighborPostClick() {
            @Override
            public void oNeighborPostClickListener(String id, int optionPosition, int position) {
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    if (mPresenter != null) {
                        mPresenter.votePost(id, optionPosition, position);
                    }
                }
            }

            @Override
            public void onNeighborTagClickListener(String tagContent, int tagCode, int position) {
                ARouter.getInstance().build("/neighbor/tagcode")
                        .withBoolean("allCity", true)
                        .withString("communityId", indexNeighborAdapter.getData().get(position).getCommunityId() + "")
                        .withString("tagCode", tagCode + "")
                        .withInt("postType", indexNeighborAdapter.getData().get(position).getPostType())
                        .withString("title", tagContent)
                        .navigation();
            }
        });
    }

    /**
     * Sets the vertical band where a row's video may auto-play, from half the screen height minus
     * 200 dp to half plus 115 dp; e.g. a 2000 px screen at density 3 gives 1000 − 600 = 400 px and
     * 1000 + 345 = 1345 px.
     */
    private void playVideo() {
        int distanceTop = CommonUtil.getScreenHeight(getActivity()) / 2 - CommonUtil.dip2px(getActivity(), 200);//视频距离顶部的距离
        int distanceBottom = CommonUtil.getScreenHeight(getActivity()) / 2 + CommonUtil.dip2px(getActivity(), 115);//视频距离底部的距离
        // The helper looks for the tvThree view in each row, the same id toGoDetail casts to
        // SampleCoverVideo.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.tvThree, distanceTop, distanceBottom);//滚动监听帮助类

        //实现Recycleview视频自动播放
        rvNeighbor.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Visible range cached per scroll; the helper gets first, last and their difference,
            // e.g. 3 and 6 give 3.
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.i("列表首页", "滑动互动");
                // Scroll state changes are forwarded unchanged to the helper.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.i("列表首页", "滑动结束");
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
            }
        });
    }

    /**
     * Opens the detail with the video's playback position in whole seconds, e.g. 12345 ms gives
     * 12; when no tvThree view is found for that row, 0 is sent. The position is sent too.
     */
    private void toGoDetail(int position) {
        SampleCoverVideo viewByPosition = (SampleCoverVideo) indexNeighborAdapter.getViewByPosition(rvNeighbor, position, R.id.tvThree);
        int currentPosition = 0;
        if (viewByPosition != null) {
            currentPosition = viewByPosition.getCurrentPositionWhenPlaying() / 1000;
        }

        ARouter.getInstance().build("/neighbor/webview").withString("id", indexNeighborAdapter.getData().get(position).getId()).withInt("position", position).withInt("progress", currentPosition).navigation();
    }

    private void personHomePage(String userId, String userName, int relatType) {
        ARouter.getInstance().build("/neighbor/mypublish")
                .withString("userName", userName)
                .withString("userId", userId)
                .navigation();
    }

    /**
     * 判断是取消关注弹出对话框
     */
    private void cancleFollow(final int position) {
        // Confirm only; cancelling leaves the follow as is. The row's user id is read when confirm
        // is pressed, not when the dialog opens.
        new CommonDialog.Builder(getActivity())
                .setTitle("提示")
                .setContent("确认不再关注？")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mPresenter != null) {
                            mPresenter.updateFollow(false, indexNeighborAdapter.getData().get(position).getUserId(), position);
                        }
                    }
                }).create().show();
    }


    /**
     * 获取邻里居家数据成功
     *
     * @param entity
     */
    @Override
    public void getneighborCenterSuc(NeighborCenterEntity entity) {
        // A non-empty list replaces the adapter data and shows the section; null or empty hides it
        // and leaves the old rows in the adapter.
        if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
            llNeighbor.setVisibility(View.VISIBLE);
            indexNeighborAdapter.setNewData(entity.getList());
        } else {
            llNeighbor.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞成功
     */
    @Override
    public void postLikeSuc(boolean flag, int position) {
        // The like state is flipped locally instead of reloaded, e.g. liked with 10 likes becomes
        // unliked with 9, and unliked with 10 becomes liked with 11.
        PostListEntity.RecordsBean bean = indexNeighborAdapter.getData().get(position);
        int likeNum = bean.getLikeNum();
        if (bean.isLikeStatus()) {
            likeNum = likeNum - 1;
            bean.setLikeStatus(false);
        } else {
            bean.setLikeStatus(true);
            likeNum = likeNum + 1;
        }
        bean.setLikeNum(likeNum);
        indexNeighborAdapter.setData(position, bean);
        indexNeighborAdapter.notifyItemChanged(position);
    }

    /**
     * 从详情页返回到列表点赞刷新
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_liked")
    private void refreshLiked(int position) {
        // Same flip as postLikeSuc, triggered when another screen reports a like change for this
        // position.
        PostListEntity.RecordsBean bean = indexNeighborAdapter.getData().get(position);
        int likeNum = bean.getLikeNum();
        if (bean.isLikeStatus()) {
            likeNum = likeNum - 1;
            bean.setLikeStatus(false);
        } else {
            bean.setLikeStatus(true);
            likeNum = likeNum + 1;
        }
        bean.setLikeNum(likeNum);
        indexNeighborAdapter.setData(position, bean);
        indexNeighborAdapter.notifyItemChanged(position);
    }

    /**
     * 刷新评论
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_comment")
    private void refreshComment(CommentEvent event) {
        // The comment count is overwritten with the event's count, not incremented.
        PostListEntity.RecordsBean bean = indexNeighborAdapter.getData().get(event.getPosition());
        bean.setCommentNum(event.getCommentNum());
        indexNeighborAdapter.setData(event.getPosition(), bean);
        indexNeighborAdapter.notifyItemChanged(event.getPosition());
    }

    /**
     * 打开红包
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_redpack")
    private void refreshOpenRedPackage(int position) {
        // Marks the row's red packet as opened; nothing here marks it unopened again.
        PostListEntity.RecordsBean bean = indexNeighborAdapter.getData().get(position);
        bean.setRedStatus(true);
        indexNeighborAdapter.setData(position, bean);
        indexNeighborAdapter.notifyItemChanged(position);
    }

    /**
     * 刷新投票
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_vote")
    private void refreshVote(VoteEvent event) {
        // Copies the chosen option id and option list from the event and adds one to the vote
        // total, e.g. 20 becomes 21.
        PostListEntity.RecordsBean bean = indexNeighborAdapter.getData().get(event.getPosition());
        bean.getDetailVo().setUserOptionId(event.getBean().getUserOptionId());
        bean.getDetailVo().setOptionList(event.getBean().getOptionList());
        int voteSum = bean.getDetailVo().getVoteSum();
        voteSum = voteSum + 1;
        bean.getDetailVo().setVoteSum(voteSum);
        indexNeighborAdapter.setData(event.getPosition(), bean);
        indexNeighborAdapter.notifyItemChanged(event.getPosition());
    }

    /**
     * 关注刷新
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_relate")
    private void refreshFollow(RelateEvent event) {
        // Both follow events funnel into updateFollow by user id.
        updateFollow(event.getUserId(), event.getRelatType());
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_fanslist_follow")
    private void refreshData(FollowRefresh refresh) {
        updateFollow(refresh.getUserId(), refresh.getRelatType());
    }


    /**
     * 列表关注逻辑
     *
     * @param userId
     */
    private void updateFollow(String userId, int type) {
        // Every row by that user is updated, since one author can have several posts in the list,
        // and the whole list is redrawn; other users' rows keep their values.
        for (PostListEntity.RecordsBean bean : indexNeighborAdapter.getData()) {
            if (bean.getUserId().equals(userId)) {
                bean.setRelatType(type);
            }
        }
        indexNeighborAdapter.notifyDataSetChanged();
    }

    /**
     * 用于打电话
     *
     * @param data
     */
    @Override
    public void getTel(Map<String, String> data) {
        // Shows the number under the phone key in a call dialog.
        telDialog(data.get("phone"));
    }

    @Override
    public void votePostSuc(String id, int position, NeighborVoteEntity entity, int optionPosition) {
        //刷新
        if (entity == null || entity.getList() == null) {
            // No update is made without a server option list.
            return;
        }
        PostListEntity.RecordsBean bean = indexNeighborAdapter.getData().get(position);
        bean.getDetailVo().setUserOptionId(id);
        // The chosen option's count and the vote total each rise by one, e.g. a total of 9 becomes
        // 10, then the option list is replaced by the server's list.
        int voteNum = bean.getDetailVo().getOptionList().get(optionPosition).getVoteNum();
        bean.getDetailVo().getOptionList().get(optionPosition).setVoteNum(voteNum + 1);
        int voteSum = bean.getDetailVo().getVoteSum();
        voteSum = voteSum + 1;
        bean.getDetailVo().setVoteSum(voteSum);
        bean.getDetailVo().setOptionList(entity.getList());
        indexNeighborAdapter.setData(position, bean);
        indexNeighborAdapter.notifyItemChanged(position);
    }

    /**
     * Confirm calls PhoneUtils.dial, which opens the dialer with the number instead of placing the
     * call.
     */
    private void telDialog(final String tel) {
        new CommonDialog.Builder(getContext())
                .setContent(tel)
                .setConfirmButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PhoneUtils.dial(tel);
                    }
                }).create().show();
    }

    @Override
    public void scrolledListSuc(ScrolledListEntity entity) {
        // 滚动播报数据
        initPushUpViewFlipper(entity);
    }

    @Override
    public void usedListSuc(NeighborCenterEntity entity) {
        // Each non-empty reply builds a fresh layout manager and adapter; an empty or null reply
        // hides the section.
        if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
            ArmsUtils.configRecyclerView(rvUsed, new LinearLayoutManager(getActivity()));
            IndexUsedAdapter usedAdapter = new IndexUsedAdapter();
            rvUsed.setAdapter(usedAdapter);
            usedAdapter.setNewData(entity.getList());
            usedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicks read the post id from this reply's adapter data.
                    ARouter.getInstance().build("/neighbor/webview").withString("id", usedAdapter.getData().get(position).getId()).navigation();
                }
            });
            llUsed.setVisibility(View.VISIBLE);
        } else {
            llUsed.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateFollowSuc(UpdateFollowEntity data, int position) {
        if (data != null) {
            // Only the tapped row takes the server's relation type, unlike updateFollow, which
            // updates every post by the user.
            PostListEntity.RecordsBean bean = indexNeighborAdapter.getData().get(position);
            bean.setRelatType(data.getRelatType());
            indexNeighborAdapter.setData(position, bean);
            indexNeighborAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Rebuilds the scrolling feed; a null or empty list returns early, so the previous items keep
     * flipping.
     */
    private void initPushUpViewFlipper(ScrolledListEntity result) {
        if (result == null || result.getList() == null || result.getList().size() <= 0) {
            return;
        }
        // 添加元素
        push_up_flipper.removeAllViews();
        // One inflated row per entry: avatar in a circle, nickname (empty if null), then "closed
        // one second-hand deal" when type is 2, else "posted a second-hand item".
        for (ScrolledListEntity.DataBean bean : result.getList()) {
            View view = View.inflate(getContext(), R.layout.index_item_community_select_search, null);
            ImageView ivState = view.findViewById(R.id.ivState);
            TextView tvPreURL = view.findViewById(R.id.tvPreURL);
            USCommUtil.loadCircle(getContext(), bean.getAvatarResUrl(), ivState);
            tvPreURL.setText(new SpanUtils()
                    .append(bean.getNickname() == null ? "" : bean.getNickname())
                    .append(bean.getType() == 2 ? "成交了1单二手好物." : "发布了二手好物.")
                    .setForegroundColor(Color.WHITE)
                    .create());
            push_up_flipper.addView(view);
        }

        /***
         * 轮播间隔
         */
        push_up_flipper.setFlipInterval(3000);
        /***
         * 进出动画
         */
        Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.picture_anim_modal_out);
        // Items flip every 3000 ms, entering and leaving with the two loaded animations.
        push_up_flipper.setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.picture_anim_overshoot_interpolator);
        push_up_flipper.setOutAnimation(animOut);

        //开始轮播
        push_up_flipper.startFlipping();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Banner image loader; each element of the banner's image list is a MenuEntity, cast back here
     * so Glide loads its imageUrl.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(((HomeEntity.ServiceEntity.MenuEntity) path).getImageUrl()).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Each page is a rounded image view with a 10 dp corner radius and no border, selected
            // or not.
            QMUIRadiusImageView imageView = new QMUIRadiusImageView(context);
            imageView.setCornerRadius(DensityUtils.dp2px(context, 10));
            imageView.setBorderWidth(0);
            imageView.setSelectedBorderWidth(0);
            return imageView;
        }
    }

}
