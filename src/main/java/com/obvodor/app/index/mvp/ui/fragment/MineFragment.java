package com.obvodor.app.index.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.utils.StatusBarUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.di.component.DaggerMineComponent;
import com.obvodor.app.index.mvp.contract.MineContract;
import com.obvodor.app.index.mvp.model.entity.HomeDataEntity;
import com.obvodor.app.index.mvp.model.entity.HomeDataManager;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.index.mvp.presenter.MinePresenter;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.mine.mvp.model.entity.CheckUserIcCard;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.usermanager.UserManager;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import kotlin.collections.ArrayDeque;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Mine tab screen. Every field below that isn't private is filled by MineFragment_ViewBinding, so
 * those fields are null before binding and again after unbind.
 */
public class MineFragment extends USBaseFragment<MinePresenter> implements MineContract.View, View.OnClickListener {

    ImageView ivHeader;
    TextView tvNickeName;
    LinearLayout llLogin;
    ImageView ivCertified;
    TextView tvCertified;
    LinearLayout llSamllChange;
    TextView tvMoney;
    TextView tvCard;
    LinearLayout llBanlance;
    LinearLayout llShop;
    TextView tvBalance;
    TextView tvMyCard;
    LinearLayout llCard;
    LinearLayout llStar;
    LinearLayout llContract;
    TextView tvContractNum;
    LinearLayout llMyHouse;
    LinearLayout llMyCarport;
    LinearLayout llMyCar;
    ImageView ivSetting;
    TextView tvHouseCer;
    TextView tvCarportCer;

    RelativeLayout rlCard;
    TextView tvGoBind;
    private int auditStatus;
    /**
     * This holds a Kotlin ArrayDeque, which implements java.util.List. Nothing in this class reads
     * it or writes to it.
     */
    private List<HomeEntity.ServiceEntity.MenuEntity> menuList=new ArrayDeque<>();
    private String cardNo;
    /**
     * Starts false, so before any balance or card response arrives the bind-card screen is opened
     * in the unbound state.
     */
    private boolean cardState=false;
    TextView tvHouseService;
    RelativeLayout rlAddress;
    LinearLayout llCertified;
    TextView tvTuan;
    TextView tvPai;
    TextView tvWater;
    TextView tvCharge;
    RelativeLayout rlAbout;
    LinearLayout llFeeback;
    private BalanceEntity balanceEntity;
    View lineShop;
    TextView tvUnReadNum;
    FrameLayout flNotice;
    LinearLayout llCollection;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adds top padding equal to the status bar height so the content starts below the status
        // bar. This depends on getView() already being non-null when initData runs.
        getView().setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        llSamllChange.setOnClickListener(this);
        llBanlance.setOnClickListener(this);
        llCard.setOnClickListener(this);
        llStar.setOnClickListener(this);
        llShop.setOnClickListener(this);
        llLogin.setOnClickListener(this);
        llContract.setOnClickListener(this);
        llMyHouse.setOnClickListener(this);
        llMyCarport.setOnClickListener(this);
        llMyCar.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        rlCard.setOnClickListener(this);
        tvHouseService.setOnClickListener(this);
        rlAddress.setOnClickListener(this);

        tvTuan.setOnClickListener(this);
        tvPai.setOnClickListener(this);
        tvWater.setOnClickListener(this);
        tvCharge.setOnClickListener(this);
        llFeeback.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        flNotice.setOnClickListener(this);
        llCollection.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This cast throws ClassCastException if the fragment is hosted by anything other than a
        // USBaseActivity. The same applies to every isLogin / isLoginAndToOneLogin call in this
        // class.
        if (!((USBaseActivity) getActivity()).isLogin()) {
            // Logged-out state. Every balance, points and coupon value is reset to "-" so a
            // previous user's figures don't stay on screen after logout.
            tvNickeName.setText("请登录");
            llCertified.setVisibility(View.GONE);
            ivHeader.setImageResource(R.mipmap.mine_default_header);
            tvMoney.setText("-");
            tvBalance.setText("-");
            tvMyCard.setText("-");
            llShop.setVisibility(View.GONE);
            tvHouseCer.setVisibility(View.GONE);
            tvCarportCer.setVisibility(View.GONE);
            tvGoBind.setText("未绑定");
        } else {
            llCertified.setVisibility(View.VISIBLE);
            // The unread badge is only requested when isRegister() returns exactly 1. getData()
            // runs for every logged-in user either way.
            if(LoginInfoManager.INSTANCE.isRegister()==1){
                //获取消息角标
                UserManager.INSTANCE.getUnReadMsg();
            }
            getData();
        }
    }

    /**
     * 处理 通过EventBus 发送过来的消息
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_mine_refresh")
    private void refreshUI(String msg) {
        if (!((USBaseActivity) getActivity()).isLogin()) {
            tvNickeName.setText("请登录");
            llCertified.setVisibility(View.GONE);
            USCommUtil.loadHeader(getActivity(), LoginInfoManager.INSTANCE.getHeaderUrl(), ivHeader);
            tvMoney.setText("-");
            tvBalance.setText("-");
            tvMyCard.setText("-");
            llShop.setVisibility(View.GONE);
            tvGoBind.setText("未绑定");
        } else {
            llCertified.setVisibility(View.VISIBLE);
            if(LoginInfoManager.INSTANCE.isRegister()==1){
                //获取消息角标
                UserManager.INSTANCE.getUnReadMsg();
            }
            getData();
        }
    }

    /**
     * Sends three independent requests; their results come back through getUserMessage,
     * mineBalanceSuc and getV2HomeDataSuc in no fixed order. If the presenter hasn't been injected
     * yet, nothing is requested.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getUserInfo();
            mPresenter.mineBalance(getActivity());
            mPresenter.getV2HomeData();
        }
    }

    /**
     * 更新消息角标
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "extra_refresh_messssage")
    private void refreshUnReadMsg(String msg) {
        UserManager.INSTANCE.getUnReadMsg();
    }

    /**
     * This overload and the int overload below differ only by tag and parameter type, so both
     * names must stay as they are for EventBus to route the events correctly.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "extra_read_all_message")
    private void refreshUnReadNum(String msg) {
        tvUnReadNum.setVisibility(View.GONE);
    }

    /**
     * 未读消息
     * @param num
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_un_read_message")
    private void refreshUnReadNum(int num) {
        if(num>0){
            tvUnReadNum.setVisibility(View.VISIBLE);
        }else{
            tvUnReadNum.setVisibility(View.GONE);
        }

    }

    // 未登录时交给首页处理跳转
    private void menuProperty(String name, String url) {
            if (!((USBaseActivity) getActivity()).isLogin()) {
                EventBus.getDefault().post(url, "extra_index_home_jump");
            } else {
                USCommUtil.routerJump(mContext,url,2);
            }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSamllChange:
                    // isLoginAndToOneLogin guards most entries below. Judging by its name, it also
                    // starts the login flow when the user isn't logged in.
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        ARouter.getInstance().build("/mine/mysmallchange").navigation();
                    }
                break;
            case R.id.llMyCar:
                menuProperty("车辆管理", "sh://mycar");
                break;
            case R.id.llStar:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    WebManager.INSTANCE.toWebViewNoShare(ENVApi.NEIGHBOR_H5_URL+"myCollection","我的收藏");
                }
                break;
            case R.id.llMyHouse:
                menuProperty("房产管理", "sh://house/");
                break;
            case R.id.llMyCarport:
                menuProperty("车位管理", "sh://carport/");
                break;
            case R.id.llCard:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    WebManager.INSTANCE.toWebViewNoShare(ENVApi.NEIGHBOR_H5_URL+"myCoupon", "我的卡券");
                }
                break;
            // Settings, notices and About open without any login check.
            case R.id.ivSetting:
                ARouter.getInstance().build("/mine/set").navigation();
                break;
            case R.id.flNotice://跳转消息页面
                ARouter.getInstance().build("/mine/notice").navigation();
                break;
            case R.id.rlAbout:
                ARouter.getInstance().build("/mine/aboutus").navigation();
                break;
            case R.id.llBanlance:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    USCommUtil.routerJump(mContext,"sh://miniprogram?userName=BALANCE_MINIPROGRAM_ID&path=pages/balance/balance",2);
                }
                break;
            case R.id.llCollection:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    ARouter.getInstance().build("/mine/collectionindex").navigation();
                }
                break;
            case R.id.llFeeback:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    ARouter.getInstance().build("/mine/feedback").navigation();
                }
                break;
            case R.id.llLogin:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    ARouter.getInstance().build("/mine/personalinformation").navigation();
                }
                break;
            case R.id.llContract:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()){
                    ARouter.getInstance().build("/house/housecontract").navigation();
                }
                break;
            case R.id.rlAddress:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()){
                    ARouter.getInstance().build("/address/manager").navigation();
                }
                break;
            case R.id.tvHouseService:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    WebManager.INSTANCE.toWebViewNoShare(Api.HOUSE_SERVICE_ORDER, "");
                }
                break;
            case R.id.rlCard:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    // Sends the last known card state and number. cardNo can still be null if no
                    // balance or card response has arrived yet.
                    ARouter.getInstance().build("/mine/bindcard")
                            .withBoolean("cardState",cardState)
                            .withString("cardNo",cardNo)
                            .navigation();
                }
                break;
            case R.id.tvTuan:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    USCommUtil.routerJump(mContext,"sh://miniprogram?userName=GROUP_BUY_MINIPROGRAM_ID&path=lionfish_comshop/pages/order/index",2);
                }
                break;
            case R.id.tvPai:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    ARouter.getInstance().build("/auction/auctionOrder").navigation();
                }
                break;
            case R.id.tvWater:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    WebManager.INSTANCE.toWebViewNoShare(Api.WATER_RECORDS, "");
                }
                break;
            case R.id.tvCharge:
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    WebManager.INSTANCE.toWebViewNoShare(Api.ELECTRIC_RECORDS, "");
                }
                break;
            // Unlike the other entries there is no login check here. This relies on llShop being
            // visible only after getUserMessage received showShop == 1, or on getUserId()
            // tolerating a logged-out user.
            case R.id.llShop:
                //拼接跳转携带参数生成
                WebManager.INSTANCE.toWebViewNoShare(Api.INTEGRAL_URL+"/storeCardCoupon?userId="+ LoginInfoManager.INSTANCE.getUserId(), "店铺卡券");

                break;
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void getUserMessage(LoginEntity bean) {
        // The header and nickname are read from LoginInfoManager, not from bean, so that store has
        // to be updated before this callback runs.
        USCommUtil.loadHeader(getActivity(), LoginInfoManager.INSTANCE.getHeaderUrl(), ivHeader);
        tvNickeName.setText(LoginInfoManager.INSTANCE.getNickName());
        // Any value other than 1 hides both the shop entry and its divider line.
        if(bean.getShowShop()==1){
            llShop.setVisibility(View.VISIBLE);
            lineShop.setVisibility(View.VISIBLE);
        }else{
            llShop.setVisibility(View.GONE);
            lineShop.setVisibility(View.GONE);
        }
        // Only the values 0, 1 and 2 are handled. Any other status leaves the certification icon
        // and text exactly as they were before.
        if(LoginInfoManager.INSTANCE.getVerifyStatus()==0){
            ivCertified.setImageResource(R.mipmap.mine_not_certified);
            tvCertified.setText("未实名认证");
        }else  if(LoginInfoManager.INSTANCE.getVerifyStatus()==1){
            ivCertified.setImageResource(R.mipmap.mine_certified);
            tvCertified.setText("已实名认证");
        }else  if(LoginInfoManager.INSTANCE.getVerifyStatus()==2){
            ivCertified.setImageResource(R.mipmap.mine_invalid);
            tvCertified.setText("认证已失效");
        }
    }

    @Override
    public void mineBalanceSuc(BalanceEntity balanceEntity) {
        this.balanceEntity = balanceEntity;
        if (balanceEntity != null) {
            auditStatus = balanceEntity.getSkillStatus();
            // The currency sign is appended with font size 16, given in dp because the flag is
            // true, and the formatted amount follows at the view's own size. The balance is
            // converted to a string before formatting.
            SpanUtils.with(tvMoney).append("¥ ").setFontSize(16,true).append(USCommUtil.fitFormatYMoney(USCommUtil.getMoney(balanceEntity.getBalance()+""))).create();
            tvBalance.setText(String.valueOf(balanceEntity.getScore()));
            tvMyCard.setText(String.valueOf(balanceEntity.getCoupon()));
            // When getIcCardVo() is null, cardState and cardNo keep their earlier values,
            // including whatever checkUserIcCardSuc set.
            if (balanceEntity.getIcCardVo() != null) {
                cardState = balanceEntity.getIcCardVo().isState();
                cardNo = balanceEntity.getIcCardVo().getCardNo();
                if (cardState){
                    tvGoBind.setText("");
                }else {
                    tvGoBind.setText("未绑定");
                }
            }
        }
    }

    @Override
    public void getV2HomeDataSuc(HomeDataEntity homeDataEntity) {
        if (homeDataEntity != null) {
            // The home data is saved before the badges are updated, so other screens can read the
            // same snapshot. When askrel or parkmag is null, the matching badge keeps its current
            // visibility.
            HomeDataManager.INSTANCE.saveHomeDataInfo(homeDataEntity);
            if (homeDataEntity.getAskrel() != null) {
                // When the flag is true the "not certified" badge is hidden. When it is false the
                // badge is shown.
                if (homeDataEntity.getAskrel().isFlag()) {
                    tvHouseCer.setVisibility(View.GONE);
                } else {
                    tvHouseCer.setVisibility(View.VISIBLE);
                }
            }
            if (homeDataEntity.getParkmag() != null) {
                if (homeDataEntity.getParkmag().isFlag()) {
                    tvCarportCer.setVisibility(View.GONE);
                } else {
                    tvCarportCer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shares cardState and cardNo with mineBalanceSuc. Whichever callback runs last decides what
     * the bind-card screen receives.
     */
    @Override
    public void checkUserIcCardSuc(CheckUserIcCard checkUserIcCard) {
        if (checkUserIcCard != null) {
            cardState = checkUserIcCard.isState();
            cardNo = checkUserIcCard.getCardNo();
            if (cardState){
                tvGoBind.setText("");
            }else {
                tvGoBind.setText("未绑定");
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Dark status bar icons are applied every time this tab becomes visible, because other
            // tabs may have changed the status bar mode.
            StatusBarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }
}
