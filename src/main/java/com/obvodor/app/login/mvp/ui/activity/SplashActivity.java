/*
 * Runs the launch screen and decides what comes before the main screen. If the stored version code
 * differs from the app's, a swipeable guide is shown. Otherwise the launch-screen entry handled in
 * obtainScreenSuc shows an image with a skip countdown, or it falls back to a preloaded SplashAD.
 * Every exit leads to onRefresh, which asks the presenter for a guest login when there is no login
 * info and otherwise opens MainActivity. jmp2Main lets only the first exit start it. When launched
 * with backFront, the ad exits just close this screen.
 */
package com.obvodor.app.login.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.reciever.NetStateChangeObserver;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.mvp.model.entity.ScreenEntity;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.login.di.component.DaggerSplashComponent;
import com.obvodor.app.login.mvp.contract.SplashContract;
import com.obvodor.app.login.mvp.model.entity.AdverEntity;
import com.obvodor.app.login.mvp.presenter.SplashPresenter;
import com.obvodor.app.login.mvp.ui.activity.adapter.ViewPagerAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.usermanager.UserManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class SplashActivity extends USBaseActivity<SplashPresenter> implements SplashContract.View,
         View.OnClickListener, ViewPager.OnPageChangeListener, NetStateChangeObserver {

    ViewStub vsTencentAdver;
    FrameLayout flContainer;

    private ImageView ivAdver;
    private TextView tvJump;

    /**
     * Starts true and changes only in the network observer callbacks; getData is the only reader.
     */
    private boolean isNetwork = true;
    private Disposable disposable;
    private AdverEntity realUrl;

    /**
     * Guide page images; the number of pages and dots both come from this array's length.
     */
    private final static int[] picData = new int[]{};
    private Bitmap bitmapPic;

    private ViewStub vsGuid, vsAdver;
    //引导页图片列表
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    private ArrayList<View> pageData;
    private ImageView ivIntoApp;
    // 底部小点的图片
    private ImageView[] points;
    // 记录当前选中位置
    private int index;

    /**
     * intervalRange emits count ticks, so the skip label counts from count-1 down to 0.
     */
    private int count = 4; // 展示图片的倒计时时间（单位s）
    private int versionCode, versionCodeSp;
    private String externalUrl;
    private String advTitle;
    /**
     * Read from the launching intent; when true the ad exits finish this screen with no animation
     * instead of calling onRefresh.
     */
    boolean backFront;
    /**
     * Set once MainActivity has been started, so later exit paths do nothing.
     */
    boolean jump;
    private int loadTencentAd = 0;//0默认状态 1开始拉取  3拉取失败 4拉取成功
    /**
     * Records that showing was requested before the fetch finished, so onADLoaded or onNoAD acts
     * on the result when it arrives.
     */
    private boolean isShowTencentAd = false;
    private SplashAD splashAD;


    /**
     * Foreground flag for the ad dismissal handshake shared by next, onPause and onResume.
     */
    public boolean canJump = false;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this view and injects mPresenter, which onRefresh uses for
        // guest login.
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vsAdver = findViewById(R.id.vsAdver);
        vsTencentAdver = findViewById(R.id.vsTencentAdver);
        backFront = getIntent().getBooleanExtra("backFront", false);
        // getData runs before the screen entry is requested, so a guide inflated here sets
        // pageData and obtainScreenSuc then skips ads.
        getData();
        UserManager.INSTANCE.getObtainScreen(this);
        // 拉取广告，只加载不展示
        splashAD = new SplashAD(this, "YOUR_SPLASH_POS_ID", splashADListener, 0);
        // The ad is only fetched here; showing waits for showTencentAd or onADLoaded, and
        // loadTencentAd 1 marks the fetch as pending.
        splashAD.fetchAdOnly();
        loadTencentAd = 1;
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.login_activity_splash; //需要展示广告图片的布局
    }

    /**
     * 关闭倒计时
     */
    private void closeTimber() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void getData() {

        vsGuid = findViewById(R.id.vsGuid);
        vsAdver = findViewById(R.id.vsAdver);
        /**
         * 首次进入判断
         */
        versionCodeSp = USSPUtil.getInt("str_app_versioncode");
        versionCode = AppUtils.getAppVersionCode();
        // Equal codes mean the app already ran at this version; any other stored value shows the
        // guide.
        if (versionCodeSp == versionCode) {
            // With the network flag set nothing more happens here; only when it is cleared is the
            // version saved and launch continued locally through onRefresh.
            if (!isNetwork) {
                saveVersionCode();
                onRefresh();//本地启动
            }
        } else {
            getGuid();
        }
    }

    /**
     * 展示引导页
     */
    private void getGuid() {
        if (vsGuid == null) return;
        // A ViewStub can be inflated only once and is replaced by its layout, so the pager and
        // enter button are looked up after this call.
        vsGuid.inflate();
        // A non-null pageData is also the sign that the guide is showing, which obtainScreenSuc
        // checks to suppress ads.
        pageData = new ArrayList<>();
        pagerAdapter = new ViewPagerAdapter(pageData);
        viewPager = findViewById(R.id.viewPager);
        ivIntoApp = findViewById(R.id.ivIntoApp);
        getGuidData();
        viewPager.setAdapter(pagerAdapter);
        ivIntoApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the current version code before leaving keeps the guide from showing
                // again until the version changes.
                saveVersionCode();
                onRefresh();
            }
        });
    }

    @Override
    public void updateInfoSuc() {
        // Success and failure both lead to the main screen, so a failed update never blocks
        // launch.
        jmp2Main();
    }

    @Override
    public void updateInfoFail() {
        jmp2Main();
    }

    /*-------------------------------------------------------------------------------------------------------------------------------------------*/
    /*---------------------------------------------------------------广告开始------------------------------------------------------------------*/
    /*-------------------------------------------------------------------------------------------------------------------------------------------*/
    /**
     * 展示腾讯广告，尚未拉取完成时记下待展示
     */
    public void showTencentAd() {
        // State 4 (loaded) shows the ad now, and 3 (failed) goes on to onRefresh. 0 or 1 (still
        // fetching) only sets the flag, leaving the listener to finish.
        if (loadTencentAd == 4) {
            getTencentAd();
        } else if (loadTencentAd == 3) {
            onRefresh();
        } else {
            isShowTencentAd = true;
        }
    }


    @Override
    public void obtainScreenSuc(ScreenEntity data) {
        if (pageData != null) return; // 引导页展示中，不展示广告
        // A null entry, a missing SCREEN_OPEN or an empty image URL all fall back to the SplashAD.
        if (data == null || data.getSCREEN_OPEN() == null || StringUtils.isEmpty(data.getSCREEN_OPEN().getImageUrl())) {
            showTencentAd();
            return;
        }
        vsAdver.inflate();
        ivAdver = findViewById(R.id.ivAdver);
        tvJump = findViewById(R.id.tvJump);
        // Caching every variant on disk lets the same image load from cache on later launches.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this).load(data.getSCREEN_OPEN().getImageUrl()).apply(requestOptions).into(ivAdver);
        SPUtils.getInstance().put("lastSplashTime",System.currentTimeMillis());
        // Action type 1 logs that the image was shown; the image click below logs type 2.
        UserManager.INSTANCE.actionLog(this, data.getSCREEN_OPEN().getId(), data.getSCREEN_OPEN().getModuleName(), 1);
        // Example with count 4: ticks 0 to 3 arrive at 0, 1, 2 and 3 seconds and set the label to
        // 跳过3, 跳过2, 跳过1 and 跳过0. Completion follows the last tick, about three seconds in.
        Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Long aLong) -> tvJump.setText(String.format("跳过%d", count - 1 - aLong)))
                .doOnComplete(() -> {
                    if (backFront) {
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        onRefresh();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent((IView) this, ActivityEvent.DESTROY))
                .subscribe();
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping leaves the same way countdown completion does, without waiting for the
                // remaining ticks.
                if (backFront) {
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    onRefresh();
                }
            }
        });
        ivAdver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getSCREEN_OPEN() != null) {
                    UserManager.INSTANCE.actionLog(SplashActivity.this, data.getSCREEN_OPEN().getId(), data.getSCREEN_OPEN().getModuleName(), 2);
                    try {
                        // A click on an entry with no jump URL is logged but leaves the splash
                        // running. With a URL, the splash exits first and then the route opens
                        // with type 2.
                        if (!TextUtils.isEmpty(data.getSCREEN_OPEN().getJumpUrl())) {
                            if (backFront) {
                                finish();
                                overridePendingTransition(0, 0);
                            } else {
                                onRefresh();
                            }
                            USCommUtil.routerJump(mContext, data.getSCREEN_OPEN().getJumpUrl(), 2);
                        }
                    } catch (Exception e) {
                        // Routing errors are printed and swallowed so a bad jump URL cannot crash
                        // launch.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /*-------------------------------------------------------------------------------------------------------------------------------------------*/
    /*---------------------------------------------------------------广告结束------------------------------------------------------------------*/
    /*-------------------------------------------------------------------------------------------------------------------------------------------*/


    /**
     * 腾讯广告
     */
    private SplashADListener splashADListener = new SplashADListener() {
        // Results update loadTencentAd. When showTencentAd has already asked for the ad, they also
        // carry out the pending show or exit.
        @Override
        public void onADDismissed() {
            // Dismissal goes through next so that leaving waits until the activity is in the
            // foreground.
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            // Marks the fetch as failed so a later showTencentAd goes straight to onRefresh
            // instead of waiting.
            loadTencentAd = 3;
            if (isShowTencentAd) {
                if (backFront) {
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    onRefresh();
                }
            }
        }

        @Override
        public void onADPresent() {
            LogUtils.d("TencentAD---onADPresent");
        }

        @Override
        public void onADClicked() {
            LogUtils.d("TencentAD---onADPresent clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));

        }


        @Override
        public void onADTick(long l) {
        }

        @Override
        public void onADExposure() {
            LogUtils.d("TencentAD---onADExposure");
        }

        @Override
        public void onADLoaded(long l) {
            // Marks the ad as ready; it is shown now if already requested, otherwise showTencentAd
            // shows it later.
            loadTencentAd = 4;
            if (isShowTencentAd) {
                getTencentAd();
            }
        }
    };

    private void getTencentAd() {
        // Inflates the ad container from its stub and hands it to showAd.
        if (vsTencentAdver == null) return;
        vsTencentAdver.inflate();
        flContainer = findViewById(R.id.flContainer);
        splashAD.showAd(flContainer);
    }

    private void saveVersionCode() {
        USSPUtil.putInt("str_app_versioncode", versionCode);
    }

    /**
     * 加载引导界面
     */
    public void getGuidData() {
        // Builds one full-size, stretched ImageView per picData entry. The adapter already holds
        // pageData, so these pages appear once getGuid calls setAdapter.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < picData.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(picData[i]);
            pageData.add(iv);
        }
        // This activity receives page changes so it can move the dots and reveal the enter button.
        viewPager.setOnPageChangeListener(this);
        initPoint();
    }

    /**
     * 初始化底部小点
     */
    private void initPoint() {
        try {
            // Dots are existing children of llPoint matched to pages by index. Enabled means
            // unselected and disabled marks the current one. Each tag stores the position for
            // onClick.
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llPoint);
            points = new ImageView[picData.length];

            // 循环取得小点图片
            for (int i = 0; i < picData.length; i++) {
                // 得到一个LinearLayout下面的每一个子元素
                points[i] = (ImageView) linearLayout.getChildAt(i);
                // 默认都设为未选中
                points[i].setEnabled(true);
                // 给每个小点设置监听
                points[i].setOnClickListener(this);
                // 设置位置tag，方便取出与当前位置对应
                points[i].setTag(i);
            }

            // 设置当面默认的位置
            index = 0;
            // 设为选中状态
            points[index].setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前view
     */
    private void setCurView(int position) {
        // Positions outside the guide are ignored.
        if (position < 0 || position >= picData.length) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * 设置当前选中引导页的小点
     */
    private void setCurDot(int positon) {
        // Also ignores the dot already selected, so index always names the single disabled dot.
        // Example: moving from 0 to 2 disables dot 2, re-enables dot 0 and sets index to 2.
        if (positon < 0 || positon > picData.length - 1 || index == positon) {
            return;
        }
        points[positon].setEnabled(false);
        points[index].setEnabled(true);

        index = positon;
    }


    /**
     * 未登录时请求游客登录，已登录则进入主界面
     */
    private void onRefresh() {
        // Without stored login info the presenter is asked for a guest login, and nothing happens
        // if no presenter was injected. With login info the main screen opens directly.
        if (!LoginInfoManager.INSTANCE.hasLoginInfo()) {
            if (mPresenter != null) {
                mPresenter.getLoginGuest();
            }
        } else {
            jmp2Main();
        }
    }


    /**
     * 跳转主界面
     */
    private void jmp2Main() {
        // Reached from the countdown, skip, ad, login callbacks and guide exits, so the jump flag
        // makes only the first caller start MainActivity.
        if (jump) return;
        killMyself();
        startActivity(new Intent(this, MainActivity.class));
        jump = true;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // 设置底部小点选中状态
        setCurDot(position);
        // The enter button is visible only on the last guide page.
        if (position == pageData.size() - 1) {
            //引导界面结束
            ivIntoApp.setVisibility(View.VISIBLE);
        } else {
            ivIntoApp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the guide dots register this listener, each carrying the Integer position tag set
        // in initPoint.
        int position = (Integer) view.getTag();
        setCurView(position);
        setCurDot(position);
    }

    @Override
    public void onNetDisconnected() {
        // isNetwork is read only in getData, so this affects launch only if it runs before that
        // check.
        isNetwork = false;
    }

    @Override
    public void onNetConnected(String networkType) {
        isNetwork = true;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmapPic != null && !bitmapPic.isRecycled())
            bitmapPic = null;
    }


    private void next() {
        // Example: if the ad is dismissed while paused, canJump is false and this call only sets
        // it true. onResume then sees true and calls next again, which leaves. If it is dismissed
        // in the foreground, canJump is already true and it leaves at once.
        if (canJump) {
            if (backFront) {
                finish();
                overridePendingTransition(0, 0);
            } else {
                onRefresh();
            }
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so an ad dismissal while hidden defers leaving until onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dismissal during the pause set canJump, so leaving happens now. canJump is then set
        // true for the foreground period.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key presses are consumed, so these keys cannot leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Activity getActivity() {
        // Supplies this activity to the contract's view interface.
        return this;
    }
}
