package com.obvodor.app.index.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.CustomDialog;
import com.obvodor.app.index.di.component.DaggerMainComponent;
import com.obvodor.app.index.mvp.contract.MainContract;
import com.obvodor.app.index.mvp.model.entity.UnReadEntity;
import com.obvodor.app.index.mvp.presenter.MainPresenter;
import com.obvodor.app.index.mvp.ui.fragment.HomeFragment;
import com.obvodor.app.index.mvp.ui.fragment.MineFragment;
import com.obvodor.app.information.mvp.ui.fragment.AllInformationFragment;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.usermanager.UserManager;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends USBaseActivity<MainPresenter> implements MainContract.View, View.OnClickListener {
    /**
     * Starts at 1, which is never shown, so the first goNum(0) passes its same-tab guard. Tab 1
     * has no fragment and is opened as a mini program instead.
     */
    private int currIndex = 1;
    ImageView ivHome, ivMsg, ivNeighbor, ivMine, ivTabTool;
    LinearLayout llHome, llMsg, llNeighbor, llMine;
    TextView tvHome, tvMsg, tvMine, tvNeighbor, tvUnReadNum;
    private HomeFragment homeFragment;
    private AllInformationFragment allInformationFragment;
    private MineFragment mineFragment;
    long lastClickTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.main_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // "app_privacy" becomes true only after the user accepts the privacy dialog. Until then,
        // the update check waits behind that dialog.
        boolean isFirst = USSPUtil.getBoolean("app_privacy", false);
        if (!isFirst) {
            privacyDialog();
        } else {
            getUpdateVersion();
        }
        UserManager.INSTANCE.getPostDict();
        UserManager.INSTANCE.getTalentDict();
        // Unread messages are fetched only when isRegister returns 1. Other values skip the
        // request.
        if (LoginInfoManager.INSTANCE.isRegister() == 1) {
            UserManager.INSTANCE.getUnReadMsg();
        }

        // On recreation the fragment manager restores the fragments itself, so adding them here
        // again would stack duplicates.
        if (savedInstanceState == null) {
            goNum(0);
        }

        llHome.setOnClickListener(this);
        llMsg.setOnClickListener(this);
        llNeighbor.setOnClickListener(this);
        llMine.setOnClickListener(this);
        ivTabTool.setOnClickListener(this);

        pushJump(getIntent());
    }


    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        //处理点击推送消息Intent
        pushJump(intent);
    }

    /**
     * Maps a deep link path to a tab. A null intent, null data, null path or an unknown path
     * leaves the current tab as it is.
     */
    void pushJump(final Intent intent) {
        if (intent == null || intent.getData() == null || intent.getData().getPath() == null) {
            return;
        }

        switch (intent.getData().getPath()) {
            case "/index":
                goNum(0);
                break;
            case "/personalCenter":
                goNum(3);
                break;
            case "/information":
                goNum(2);
                break;
            default:
                break;
        }
    }

    private void getUpdateVersion() {
        if (mPresenter != null) {
            mPresenter.checkUpdateDemo(getApplication());
        }
    }

    private void privacyDialog() {
        CustomDialog dialog = new CustomDialog(this,
                R.layout.app_privacy,
                new int[]{R.id.tvContents, R.id.tvPrivacy, R.id.tvPrivacyYes, R.id.tvPrivacyNo},
                -1,
                false, false,
                Gravity.CENTER,
                false, true);
        // The dialog is shown here and again at the end of the method. The listener is attached
        // between the two calls.
        dialog.safetyShowDialog();
        TextView tvContents = (TextView) dialog.getViews().get(0);
        TextView tvPrivacy = (TextView) dialog.getViews().get(1);
        SpanUtils.with(tvContents).append("欢迎你使用示例家园，在使用前请仔细阅读")
                .append("《隐私政策》").setClickSpan(getResources().getColor(R.color.app_primay_5dd5c8), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        WebManager.INSTANCE.toWebViewNoShare(Api.PRIVACY_URL,
                                "隐私政策");
                    }
                })
                .append("和").append("《服务条款》").setClickSpan(getResources().getColor(R.color.app_primay_5dd5c8), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        WebManager.INSTANCE.toWebViewNoShare(Api.AGREEMENT_URL,
                                "服务条款");
                    }
                })
                .setForegroundColor(getResources().getColor(R.color.app_primay_5dd5c8))
                .append("，以了解我们在使用你个人信息时所遵循的条款。我们将严格按照政策内容使用你的个人信息，尽全力保护你的个人信息安全。感谢信任。")
                .create();
        // A transparent highlight stops the clickable spans from flashing a colored background
        // when tapped.
        tvContents.setHighlightColor(getResources().getColor(R.color.transparent));
        SpanUtils.with(tvPrivacy).append("点击同意即表示你已阅读并同意")
                .append("《隐私政策》").setBold().setClickSpan(getResources().getColor(R.color.app_primay_5dd5c8), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        WebManager.INSTANCE.toWebViewNoShare(Api.PRIVACY_URL,
                                "隐私政策");
                    }
                })
                .append("和").append("《服务条款》").setBold()
                .setClickSpan(getResources().getColor(R.color.app_primay_5dd5c8), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        WebManager.INSTANCE.toWebViewNoShare(Api.AGREEMENT_URL,
                                "服务条款");
                    }
                }).create();
        tvPrivacy.setHighlightColor(getResources().getColor(R.color.transparent));
        // Declining opens a reminder instead of closing. Only accepting stores the flag, dismisses
        // the dialog and starts the update check.
        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.tvPrivacyNo:
                    privacyTipDialog();
                    break;
                case R.id.tvPrivacyYes:
                    USSPUtil.putBoolean("app_privacy", true);
                    getUpdateVersion();
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }

    /**
     * The user can reopen the privacy dialog or kill every activity. No path leaves the app
     * running without consent.
     */
    private void privacyTipDialog() {
        new CommonDialog.Builder(this)
                .setContent("你需要同意相关政策条款方可使用本软件")
                .setConfirmButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        privacyDialog();
                    }
                })
                .setCancelButton("仍不同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().killAll();
                    }
                })
                .create().show();
    }


    /**
     * Called when no update is available. The login success handling runs on every branch for
     * registered users, and the settings screen also opens when notifications are off.
     */
    @Override
    public void hasNoUpdate() {
        boolean isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isNotificationEnabled) {
            new CommonDialog.Builder(this)
                    .setContent("是否开启通知权限")
                    .setCancelable(false)
                    .setConfirmButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (LoginInfoManager.INSTANCE.isRegister() == 1) {
                                UserManager.INSTANCE.LoginSuccess(MainActivity.this);
                            }
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    })
                    .setCancelButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (LoginInfoManager.INSTANCE.isRegister() == 1) {
                                UserManager.INSTANCE.LoginSuccess(MainActivity.this);
                            }
                        }
                    })
                    .create().show();
        } else {
            if (LoginInfoManager.INSTANCE.isRegister() == 1) {
                UserManager.INSTANCE.LoginSuccess(this);
            }
        }
    }

    @Override
    public void getUnReadMsgSuc(UnReadEntity entity) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llHome:
                goNum(0);
                // Two taps on the home tab within 300 ms refresh the home fragment. The early
                // return keeps lastClickTime, so a third quick tap refreshes again.
                long thisClickTime = SystemClock.uptimeMillis();
                boolean isRefresh = thisClickTime - lastClickTime < 300;
                if (isRefresh) {
                    homeFragment.refresh();
                    return;
                }
                lastClickTime = thisClickTime;
                break;
            case R.id.llNeighbor:
                // The neighbor tab never switches fragments. It opens a mini program route only
                // after the login check passes.
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    USCommUtil.routerJump(mContext, "sh://miniprogram?userName=YOUR_MINIPROGRAM_ID&path=lionfish_comshop/pages/index/index", 2);
                }
                break;
            case R.id.llMsg:
                goNum(2);
                break;
            case R.id.llMine:
                goNum(3);
                break;
            case R.id.ivTabTool:
                ARouter.getInstance().build("/index/scan").navigation();
                break;
        }
    }

    /**
     * Ignores the tab already selected. Values outside 0 to 3 are also ignored, so currIndex never
     * leaves that range.
     */
    public void goNum(int goNum) {
        if (currIndex == goNum) {
            return;
        }
        switch (goNum) {
            case 0:
                //首页
                currIndex = 0;
                show(currIndex);
                showFragment(currIndex);
                break;
            case 1:
                //邻里
                currIndex = 1;
                show(currIndex);
                showFragment(currIndex);
                break;
            case 2:
                //消息
                currIndex = 2;
                show(currIndex);
                showFragment(currIndex);
                break;
            case 3:
                //我的
                currIndex = 3;
                show(currIndex);
                showFragment(currIndex);
                break;
        }
    }

    private void showFragment(int index) {
        // Every fragment is hidden first, then the target is added or shown in the same
        // transaction, so only one is visible.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragments(ft);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag is the tab index as text, for example "0" for the home fragment.
                    ft.add(R.id.content, homeFragment, index + "");
                } else {
                    ft.show(homeFragment);
                }
                // Only the visible fragment may reach RESUMED. Hidden ones are capped at STARTED,
                // so their onResume and onPause follow what the user can see.
                ft.setMaxLifecycle(homeFragment, Lifecycle.State.RESUMED);
                break;
            case 1:
                // Tab 1 adds nothing, so this transaction would only hide all fragments. goNum(1)
                // is not called from any shown path.
                break;
            case 2:
                if (allInformationFragment == null) {
                    allInformationFragment = new AllInformationFragment();
                    ft.add(R.id.content, allInformationFragment, index + "");
                } else {
                    ft.show(allInformationFragment);
                }
                ft.setMaxLifecycle(allInformationFragment, Lifecycle.State.RESUMED);
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    ft.add(R.id.content, mineFragment, index + "");
                } else {
                    ft.show(mineFragment);
                }
                ft.setMaxLifecycle(mineFragment, Lifecycle.State.RESUMED);
                break;
        }
        // Allows the commit after the state is saved, for example when a push intent arrives late,
        // at the cost of losing this change if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    private void show(int currIndex) {
        resetTextView();
        switch (currIndex) {
            case 0:
                llHome.setSelected(true);
                break;
            case 1:
                llNeighbor.setSelected(true);
                break;
            case 2:
                llMsg.setSelected(true);
                break;
            case 3:
                llMine.setSelected(true);
                break;
        }
    }

    private void resetTextView() {
        llHome.setSelected(false);
        llNeighbor.setSelected(false);
        llMsg.setSelected(false);
        llMine.setSelected(false);
    }

    /**
     * 隐藏Fragment，用于切换
     **/
    private void hideFragments(FragmentTransaction transaction) {
        if (mineFragment != null) {
            transaction.hide(mineFragment);
            transaction.setMaxLifecycle(mineFragment, Lifecycle.State.STARTED);
        }
        if (homeFragment != null) {
            transaction.hide(homeFragment);
            transaction.setMaxLifecycle(homeFragment, Lifecycle.State.STARTED);
        }
        if (allInformationFragment != null) {
            transaction.hide(allInformationFragment);
            transaction.setMaxLifecycle(allInformationFragment, Lifecycle.State.STARTED);
        }
    }


    /**
     * Back first leaves a full-screen video. Otherwise it sends the user to the launcher, so this
     * activity is never finished by back.
     */
    @Override
    public void onBackPressed() {
        //GSY
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //GSY
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Event bus handler for home page jumps. Empty URLs are dropped, and the route is followed
     * only after the login check for that URL passes.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_index_home_jump")
    private void loginJump(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (((USBaseActivity) getActivity()).isLoginAndToOneLogin(url)) {
            USCommUtil.routerJump(mContext, url, 2);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_read_all_message")
    private void refreshUnReadNum(String msg) {
        tvUnReadNum.setVisibility(View.GONE);
    }

    /**
     * The badge shows only when the count is positive. Zero or a negative count hides it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_un_read_message")
    private void refreshUnReadNum(int num) {
        if (num > 0) {
            tvUnReadNum.setVisibility(View.VISIBLE);
        } else {
            tvUnReadNum.setVisibility(View.GONE);
        }
    }
}
