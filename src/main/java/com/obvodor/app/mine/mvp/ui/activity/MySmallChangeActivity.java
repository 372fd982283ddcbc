/*
 * Shows the user's balance screen. Each time it comes to the front it asks the presenter for the
 * balance figures and for whether withdrawal is allowed, and the presenter answers through
 * mineBalanceSuc, balanceIsWithdrawSuc or balanceIsWithdrawFail. Taps lead to recharge, the water,
 * electric and service pages, a popup menu, or withdrawal. Withdrawal first checks the stored
 * social accounts for a bound platform-1 entry; if there is none, a dialog starts ShareSDK WeChat
 * authorization, whose profile goes to the presenter's bindSocial, and bindSocialSuc then marks
 * the entry bound and opens the withdrawal screen.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.di.component.DaggerMySmallChangeComponent;
import com.obvodor.app.mine.mvp.contract.MySmallChangeContract;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.mine.mvp.presenter.MySmallChangePresenter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;

/**
 * Receives presenter results as MySmallChangeContract.View and handles its own clicks; mPresenter
 * is set through the base activity and is null-checked before each call.
 */
public class MySmallChangeActivity extends USBaseActivity<MySmallChangePresenter> implements MySmallChangeContract.View, View.OnClickListener {

    /**
     * The nine view fields are package-visible so that MySmallChangeActivity_ViewBinding can
     * assign them directly.
     */
    TextView tvSamllChange;//零钱
    TextView tvWithdrawal;//提现按钮
    ImageView ivRight;//右边点击按钮
    TextView tvRechage;//充值按钮
    LinearLayout llWater;//水费充值按钮
    LinearLayout llElectric;//电费充值按钮
    LinearLayout llService;//我的服务按钮
    TextView tvWaterMoney;//水费余额
    TextView tvElectricMoney;//电费余额
    /**
     * Bound flag of the platform-1 social entry, read again on each withdrawal tap; it keeps its
     * last value (0 at first) when no such entry exists.
     */
    private int isBind;//是否绑定
    /**
     * Profile values read from the WeChat account after authorization and passed to bindSocial;
     * thirdLoginNickname is also the nickname extra sent to the withdrawal screen.
     */
    private String thirdLoginAvatarUri;
    private String thirdLoginNickname;
    private int thirdLoginSex;
    private String thirdLoginUsrId;
    private String thirdLoginUnionId;
    private String thirdLoginBirthday = "";
    /**
     * Last balance result, possibly null; the payment password menu item reads it to choose
     * between the reset and set screens.
     */
    private BalanceEntity balanceEntity;
    /**
     * Balance string from USCommUtil.getMoney, passed as the balance extra to the withdrawal
     * screen; it stays empty until a non-null balance result arrives.
     */
    private String balance = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMySmallChangeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_my_small_change; //如果你不需要框架帮你设置 contentView，请 return 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("零钱");
        // Only four views are looked up here. llWater, llElectric and llService must already be
        // assigned before the listeners below are attached, or those calls throw;
        // MySmallChangeActivity_ViewBinding sets all nine fields.
        ivRight = findViewById(R.id.ivRight);
        tvSamllChange = findViewById(R.id.tvSamllChange);
        tvWithdrawal = findViewById(R.id.tvWithdrawal);
        tvRechage = findViewById(R.id.tvRechage);
        // Turns the title bar's right icon into a more-menu button that opens showMenu.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_title_menu_more);

        ivRight.setOnClickListener(this);
        tvWithdrawal.setOnClickListener(this);
        tvRechage.setOnClickListener(this);
        llWater.setOnClickListener(this);
        llElectric.setOnClickListener(this);
        llService.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, not only the first, so the balance and the withdrawal
        // button state are fetched again after returning from the recharge, withdrawal or binding
        // screens.
        super.onResume();

        if (mPresenter != null)
            mPresenter.mineBalance(this);
        // 查询是否有提现权限
        if (mPresenter != null)
            mPresenter.balanceIsWithdraw();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                showMenu(view);
                break;
            case R.id.tvWithdrawal:
                // 判断是否绑定微信
                List<LoginEntity.SocialBean> socialBeanList = LoginInfoManager.INSTANCE.getSocial();
                // Takes the first entry whose platform is 1, the same platform number bindSocial
                // is called with. is_bind is cast to int, so only a value of exactly 1 counts as
                // bound.
                for (LoginEntity.SocialBean item : socialBeanList) {
                    if (item.getPlatform() == 1) {
                        isBind = (int) item.getIs_bind();
                        thirdLoginNickname = item.getNickname();
                        break;
                    }
                }

                // Example: an entry with is_bind 1 opens the withdrawal screen with its nickname
                // and the current balance string; is_bind 0 shows the bind dialog instead.
                if (isBind == 1) {
                    ARouter.getInstance().build("/mine/smallchangewithdrawal")
                            .withString("nickname", thirdLoginNickname)
                            .withString("balance", balance)
                            .navigation();
                } else {
                    bindWX();
                }


                break;
            case R.id.tvRechage://充值
                ARouter.getInstance().build("/mine/recharge")
                        .navigation();
                break;
            case R.id.llWater://水费充值
                WebManager.INSTANCE.toWebViewNoShare(Api.WATER_CHARGE_URL, "");
                break;
            case R.id.llElectric://电费充值
                WebManager.INSTANCE.toWebViewNoShare(Api.ELECTRIC_CHARGE_URL, "");
                break;
            case R.id.llService://我的服务
                WebManager.INSTANCE.toWebViewNoShare(Api.HOUSE_SERVICE, "");
                break;
        }
    }

    /**
     * A new PopupMenu is inflated and anchored to the tapped icon on every tap, so no menu state
     * carries over between taps.
     */
    public void showMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        Menu menu = popupMenu.getMenu();
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.menu_my_small_change, menu);
        //设置弹出菜单项的点击监听
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.guize: // 零钱使用说明
                        WebManager.INSTANCE.toWebViewNoShare(Api.BALANCE_INFO, "零钱使用说明");

                        break;
                    case R.id.mingxi: // 零钱明细
                        ARouter.getInstance().build("/mine/mysmallchangedetailed")
                                .navigation();
                        break;
                    case R.id.password:// 支付密码
                        // When no balance result has arrived yet, the user is sent to set a
                        // password, the same as when hasPassword is false.
                        if (balanceEntity != null) {
                            if (balanceEntity.isHasPassword()) {
                                // 管理支付密码
                                ARouter.getInstance().build("/mine/resetpaypassword")
                                        .navigation();
                            } else {
                                // 设置支付密码
                                ARouter.getInstance().build("/mine/setpaypassword")
                                        .navigation();
                            }
                        } else {
                            // 设置支付密码
                            ARouter.getInstance().build("/mine/setpaypassword")
                                    .navigation();
                        }

                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * 绑定微信
     */
    private void bindWX() {
        // Only the confirm button is wired; confirming starts WeChat authorization through
        // platAuthorize.
        new CommonDialog.Builder(this)
                .setTitle("绑定微信")
                .setContent("支持余额提现至微信，请先绑定提现微信")
                .setConfirmButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        platAuthorize(Wechat.NAME);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }


    @Override
    public void mineBalanceSuc(BalanceEntity data) {
        balanceEntity = data;
        if (data != null) {
            balance = USCommUtil.getMoney(data.getBalance() + "");
            tvSamllChange.setText(USCommUtil.formatYMoney(balance));
            tvWaterMoney.setText("余额 ¥" + USCommUtil.fitFormatYMoney(USCommUtil.getMoney(data.getWaterBalance() + "")));
            tvElectricMoney.setText("余额 ¥" + USCommUtil.fitFormatYMoney(USCommUtil.getMoney(data.getElectricBalance() + "")));
        }
    }//账号余额查询

    @Override
    public void bindSocialSuc() {
        // Runs after the server binds the WeChat account. The platform-1 entry in the stored
        // social list is marked bound and the list is saved back, so the next withdrawal tap skips
        // the bind dialog.
        List<LoginEntity.SocialBean> socialBeanList = LoginInfoManager.INSTANCE.getSocial();
        for (int i = 0; i < socialBeanList.size(); i++) {
            if (socialBeanList.get(i).getPlatform() == 1) {
                socialBeanList.get(i).setIs_bind(1);
                socialBeanList.set(i, socialBeanList.get(i));
                break;
            }
        }

        LoginInfoManager.INSTANCE.setSocial(socialBeanList);

        // thirdLoginNickname here is the WeChat name read in ThirdLoginComplete.
        ARouter.getInstance().build("/mine/smallchangewithdrawal")
                .withString("nickname", thirdLoginNickname)
                .withString("balance", balance)
                .navigation();
    }//绑定社交账号

    @Override
    public void balanceIsWithdrawSuc(Boolean data) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the screen does
        // not shift when permission changes; a failed query hides it the same way.
        if (data) {
            // 允许提现
            tvWithdrawal.setVisibility(View.VISIBLE);
        } else {
            // 禁止提现
            tvWithdrawal.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void balanceIsWithdrawFail() {
        tvWithdrawal.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes ShareSDK's three outcomes on to the handler methods below; only the error case logs
     * first.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            platformActionComplete(platform, action, hashMap);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            LogUtils.i("授权报错", throwable + "");
            platformActionError(platform, action, throwable);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            platformActionCancel(platform, action);
        }
    };


    /**
     * 封装第三方登录或注册
     *
     * @param platformName platform type
     */
    private void platAuthorize(String platformName) {
        // An authorization that is already valid is removed first, so the user goes through WeChat
        // authorization again and fresh profile data comes back.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(mPlatformActionListener);
        platform.SSOSetting(false);
        // showUser(null) requests the authorized user's profile. The result returns through
        // mPlatformActionListener with ACTION_USER_INFOR, the only action the handlers act on.
        platform.showUser(null);
    }

    /**
     * 封装第三方登录或注册成功
     *
     * @param platform platform
     * @param action   action
     * @param hashMap  hashMap
     */
    private void platformActionComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        if (action == Platform.ACTION_USER_INFOR) {
            ThirdLoginComplete(platform, action);
        }
    }


    /**
     * 封装第三方登录或注册成功后，解析返回参数，调用后台接口
     *
     * @param platform platform
     * @param action   action
     */
    private void ThirdLoginComplete(Platform platform, int action) {
        // Needs a valid authorization; otherwise nothing is sent and bindSocialSuc is not reached.
        // Reads the id, name, icon and unionid entry from the platform's stored account data, then
        // calls bindSocial with platform number 1 and the sex and birthday fields as they stand.
        if (platform != null && platform.isAuthValid()) {
            thirdLoginUsrId = platform.getDb().getUserId();
            thirdLoginNickname = platform.getDb().getUserName();

            thirdLoginAvatarUri = platform.getDb().getUserIcon();
            thirdLoginUnionId = platform.getDb().get("unionid");

            if (mPresenter != null)
                mPresenter.bindSocial(thirdLoginUsrId, thirdLoginSex, thirdLoginNickname, thirdLoginAvatarUri, thirdLoginBirthday, 1, thirdLoginUnionId);
        }
    }


    /**
     * 封装第三方登录授权错误
     *
     * @param platform platform
     * @param action   action
     * @param t        t
     */
    private void platformActionError(Platform platform, final int action, Throwable t) {
        //错误提示語
        if (action == Platform.ACTION_USER_INFOR) {
            // Error and cancel show a toast only for the profile request; any other action passes
            // without a message.
            ToasCustUtils.showText(getResources().getString(R.string.auth_error),
                    3);
        }
    }

    /**
     * 封装第三方登录授权取消
     *
     * @param platform platform
     * @param action   action
     */
    private void platformActionCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            ToasCustUtils.showText(getResources().getString(R.string.auth_cancel),
                    3);
        }
    }


    /**
     * 封装第三方登录性别标识转换
     *
     * @param platform platform
     */
    private void switchUsrGender(Platform platform) {
        // A null gender is treated as empty. "m" maps to 1, "f" maps to 2, and anything else maps
        // to 0, stored in thirdLoginSex.
        String gender_value = (platform.getDb().getUserGender() == null) ? "" : platform.getDb().getUserGender();
        switch (gender_value) {
            case "m":
                thirdLoginSex = 1;
                break;
            case "f":
                thirdLoginSex = 2;
                break;
            default:
                thirdLoginSex = 0;
                break;
        }
    }

}
