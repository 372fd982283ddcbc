/*
 * Lists the user's social accounts and turns taps into presenter calls. A tap unbinds a bound row.
 * On an unbound WeChat row it runs a ShareSDK user request, and that request's listener asks the
 * presenter to bind. Every bind or unbind success reloads the list, and each loaded list is copied
 * into the login cache by a JSON round trip. The Alipay callbacks of the contract are left empty
 * here.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.login.mvp.model.entity.AliPaySignEntity;
import com.obvodor.app.login.mvp.model.entity.AuthResult;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.di.component.DaggerBindSocialAccountComponent;
import com.obvodor.app.mine.mvp.contract.BindSocialAccountContract;
import com.obvodor.app.mine.mvp.model.entity.UserSocialEntity;
import com.obvodor.app.mine.mvp.presenter.BindSocialAccountPresenter;
import com.obvodor.app.mine.mvp.ui.adapter.BindSocialAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;

import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 账号绑定: the user's social accounts; a bound row is unbound on tap, an unbound WeChat row asks
 * WeChat for the user and binds it. The list is read again after every change, and the signed-in user's
 * cached accounts (LoginInfoManager) follow it.
 */
@Route(path = "/mine/bindsocialaccount")
public class BindSocialAccountActivity extends USBaseActivity<BindSocialAccountPresenter> implements BindSocialAccountContract.View {
    private BindSocialAdapter bindSocialAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindSocialAccountComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_bind_social_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("账号绑定");
        RecyclerView rvSocial = findViewById(R.id.rvSocial);
        bindSocialAdapter = new BindSocialAdapter();
        ArmsUtils.configRecyclerView(rvSocial, new LinearLayoutManager(this));
        rvSocial.setAdapter(bindSocialAdapter);
        // Rows are read from the adapter's current data, so the position must match the list that
        // was last set.
        bindSocialAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserSocialEntity item = bindSocialAdapter.getData().get(position);
            // A row with is_bind 1 is unbound whatever its platform. An unbound row binds only
            // when its platform is 1; any other platform is ignored.
            if (item.getIs_bind() == 1) {
                mPresenter.unBindSocial(item.getId(), item.getPlatform());
            } else if (item.getPlatform() == 1) {
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.setPlatformActionListener(platformActionListener);
                // showUser(null) asks for the authorized user's own info. The answer arrives in
                // platformActionListener, not here.
                platform.SSOSetting(false);
                platform.showUser(null);
            }
        });
        mPresenter.getUserSocial();
    }

    /**
     * Called when the WeChat user request ends. Only a completed user-info action with valid
     * authorization leads to a bind.
     */
    private final PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            if (action == Platform.ACTION_USER_INFOR && platform.isAuthValid()) {
                // The platform's stored user id, name, icon and unionid go to bindSocial. The 0,
                // the empty string and the 1 are constants, and the 1 matches the WeChat platform
                // code checked in the tap handler.
                mPresenter.bindSocial(platform.getDb().getUserId(), 0, platform.getDb().getUserName(),
                        platform.getDb().getUserIcon(), "", 1, platform.getDb().get("unionid"));
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Any error shows one toast. onCancel stays silent, so a dismissed login changes
            // nothing.
            ToasCustUtils.showText("授权失败", 3);
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    @Override
    public void getUserSocial(List<UserSocialEntity> entity) {
        bindSocialAdapter.setList(entity);
        // the signed-in user's cached accounts follow the list, so 个人资料 and 提现 read a (un)binding at once
        if (entity != null) LoginInfoManager.INSTANCE.setSocial(GsonUtils.fromJson(GsonUtils.toJson(entity),
                new TypeToken<List<LoginEntity.SocialBean>>() {}.getType()));
    }

    @Override
    public void bindSocialSuc(int type) {
        // The list is read again instead of patching one row, so both the adapter and the cache
        // pick up the server's state. The type argument is not used.
        mPresenter.getUserSocial();
    }

    @Override
    public void unBindSocialSuc(int type) {
        // Same reload as after binding.
        mPresenter.getUserSocial();
    }

    @Override
    public void alipaySignSuccess(AliPaySignEntity aliPaySignEntity) {
    }

    @Override
    public void aliPayLoginComplete(AuthResult authResult, int type) {
    }

    /**
     * Gives the presenter this activity as the contract's getActivity requires.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
