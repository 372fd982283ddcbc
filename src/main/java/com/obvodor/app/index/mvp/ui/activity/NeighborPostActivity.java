/*
 * Hosts a post feed with two tabs, all-city and community, that swap a post fragment inside a
 * frame, plus a popup for choosing the sort order. The shared field orderRule is set by the popup
 * and broadcast on an EventBus tag, and it is also passed to each fragment created on a tab
 * switch. onResume refreshes the community name and the circular avatar from the login manager. An
 * EventBus subscriber renames the community tab and returns to it.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.index.di.component.DaggerNeighborPostComponent;
import com.obvodor.app.index.mvp.contract.NeighborPostContract;
import com.obvodor.app.index.mvp.presenter.NeighborPostPresenter;
import com.obvodor.app.neighbor.mvp.AddPostManager;
import com.obvodor.app.neighbor.mvp.ui.fragment.PostAllCityFragment;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NeighborPostActivity extends USBaseActivity<NeighborPostPresenter> implements NeighborPostContract.View,View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvAllCity)
    TextView tvAllCity;
    @BindView(R.id.lineAllCity)
    View lineAllCity;
    @BindView(R.id.llAllCity)
    LinearLayout llAllCity;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.lineCommunity)
    View lineCommunity;
    @BindView(R.id.llCommunity)
    LinearLayout llCommunity;
    @BindView(R.id.ivScreen)
    ImageView ivScreen;
    @BindView(R.id.ivMyCircle)
    ImageView ivMyCircle;
    @BindView(R.id.flNeighbor)
    FrameLayout flNeighbor;
    @BindView(R.id.ivPublishPost)
    AppCompatImageView ivPublishPost;

    /**
     * Sort rule: 1 for the tvNew option, 2 for the tvLoc option. It starts at 1 and keeps its
     * value across tab switches.
     */
    private int orderRule = 1;
    private PopupWindow popupWindow;
    private TextView tvNew;
    private TextView tvLoc;

    public static NeighborPostActivity newInstance() {
        NeighborPostActivity fragment = new NeighborPostActivity();
        return fragment;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNeighborPostComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.index_fragment_neighbor_post;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Opens on the community tab. Only orderRule is needed here, so this can run before the
        // popup is built.
        goNum(1);

        initSearchPop();

        ivBack.setOnClickListener(this);
        ivPublishPost.setOnClickListener(this);
        ivMyCircle.setOnClickListener(this);
        ivScreen.setOnClickListener(this);
        llAllCity.setOnClickListener(this);
        llCommunity.setOnClickListener(this);
    }

    private void initSearchPop() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.neighbor_screen_dialog, null, false);
        //设置PopupWindow的宽高
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        tvNew = contentView.findViewById(R.id.tvNew);
        tvLoc = contentView.findViewById(R.id.tvLoc);

        tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the chosen option, closes the popup and then broadcasts the rule. The
                // fragment already shown was created with the previous rule, so the post is how it
                // learns of the change.
                orderRule = 1;
                tvNew.setTextColor(mContext.getResources().getColor(R.color.app_primay_5dd5c8));
                tvLoc.setTextColor(mContext.getResources().getColor(R.color.app_gray9e));
                popupWindow.dismiss();
                EventBus.getDefault().post(orderRule, "extra_neighbor_refresh_postlist");
            }
        });

        tvLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderRule = 2;
                tvLoc.setTextColor(mContext.getResources().getColor(R.color.app_primay_5dd5c8));
                tvNew.setTextColor(mContext.getResources().getColor(R.color.app_gray9e));
                popupWindow.dismiss();
                EventBus.getDefault().post(orderRule, "extra_neighbor_refresh_postlist");
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        LogUtils.i("社区社区社区",LoginInfoManager.INSTANCE.getCommunityName()+"  ");
        // Read again on every resume, so a community changed elsewhere shows when the user
        // returns.
        tvCommunity.setText(LoginInfoManager.INSTANCE.getCommunityName());
        // 头像
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(NeighborPostActivity.this).imageLoader();
        // Loads the user's header image into the circle button, cropped to a circle, with the
        // default header shown on error.
        imageLoader.loadImage(NeighborPostActivity.this, ImageConfigImpl
                .builder()
                .url(LoginInfoManager.INSTANCE.getHeaderUrl())
                .errorPic(R.mipmap.mine_default_header)
                .isCircle(true)
                .imageView(ivMyCircle)
                .build());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                killMyself();
                break;
            case R.id.llAllCity:
                // The sort button is visible only on the all-city tab. INVISIBLE on the community
                // tab keeps its layout space.
                ivScreen.setVisibility(View.VISIBLE);
                goNum(0);
                break;
            case R.id.llCommunity:
                ivScreen.setVisibility(View.INVISIBLE);
                goNum(1);
                break;
            case R.id.ivPublishPost:
                AddPostManager.INSTANCE.addPost(this);
                break;
            case R.id.ivMyCircle:
                // Navigation happens only when isLoginAndToOneLogin returns true.
                if (isLoginAndToOneLogin()) {
                    ARouter.getInstance().build("/neighbor/mypublish").withString("userId", LoginInfoManager.INSTANCE.getUserId()).navigation();
                }
                break;
            case R.id.ivScreen:
                // Negative 5dp offsets on both axes shift the popup up and left from ivScreen's
                // lower-left corner.
                int width = ConvertUtils.dp2px(-5);
                int height = ConvertUtils.dp2px(-5);
                popupWindow.showAsDropDown(ivScreen, width, height);
                // Option colors are reapplied from orderRule each time the popup opens.
                if (orderRule == 1) {
                    tvNew.setTextColor(mContext.getResources().getColor(R.color.app_primay_5dd5c8));
                    tvLoc.setTextColor(mContext.getResources().getColor(R.color.app_gray9e));
                } else {
                    tvLoc.setTextColor(mContext.getResources().getColor(R.color.app_primay_5dd5c8));
                    tvNew.setTextColor(mContext.getResources().getColor(R.color.app_gray9e));
                }
                break;
        }
    }

    /**
     * 去第几个tab
     */
    public void goNum(int num) {
        // Values other than 0 and 1 do nothing. The tab header is styled first, then the fragment
        // is replaced.
        switch (num) {
            case 0:
                show(0);
                showFragment(0);
                break;
            case 1:
                show(1);
                showFragment(1);
                break;
        }
    }

    private void showFragment(int position) {
        switch (position) {
            case 0:
                // Every switch builds a new fragment with the current orderRule, so the previous
                // tab's list state is discarded. commitAllowingStateLoss lets the commit go
                // through even after state is saved, at the risk of losing the change on restore.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.flNeighbor, PostAllCityFragment.newInstance(true, orderRule))
                        .commitAllowingStateLoss();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.flNeighbor, PostAllCityFragment.newInstance(false, orderRule))
                        .commitAllowingStateLoss();
                break;
        }
    }

    private void show(int position) {

        // Both headers are reset first, so exactly one tab ends up bold and underlined.
        switch (position) {

            case 0:
                resetTextView();
                tvAllCity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineAllCity.setVisibility(View.VISIBLE);
                break;

            case 1:
                resetTextView();
                tvCommunity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineCommunity.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void resetTextView() {
        tvAllCity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        lineAllCity.setVisibility(View.INVISIBLE);
        tvCommunity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        lineCommunity.setVisibility(View.INVISIBLE);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_community")
    private void refreshCommunity(String str){
        // Shows the new community name and rebuilds the community tab's fragment with the current
        // orderRule.
        tvCommunity.setText(str);
        goNum(1);
    }
}
