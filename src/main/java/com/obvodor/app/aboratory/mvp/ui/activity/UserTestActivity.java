/*
 * Gives a debug screen for the signed-in user's data. On start it fetches user info, settings and
 * the list of linked social accounts through the presenter, and the view callbacks print the first
 * two as JSON and load the third into a list. Tapping a list row either starts a ShareSDK
 * authorization for that platform or asks the presenter to unlink it. A finished authorization has
 * its profile data gathered into the thirdLogin fields and sent to bindSocial together with the
 * row position. Buttons refetch or change data, and the login button resets the screen to the
 * guest state.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerUserTestComponent;
import com.obvodor.app.aboratory.mvp.contract.UserTestContract;
import com.obvodor.app.aboratory.mvp.presenter.UserTestPresenter;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.login.mvp.onetouch.OneTouchLoginManager;
import com.obvodor.app.mine.mvp.model.entity.UserSettingEntity;
import com.obvodor.app.mine.mvp.model.entity.UserSocialEntity;
import com.obvodor.app.mine.mvp.ui.adapter.BindSocialAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <用户测试>
 *
 */
public class UserTestActivity extends USBaseActivity<UserTestPresenter>  implements UserTestContract.View, View.OnClickListener {


    /**
     * Package-private so UserTestActivity_ViewBinding can assign them; all are null until that
     * binding has run.
     */
    TextView tvUserMessageGet;
    EditText tvUserMessage;
    TextView tvUserSetGet;
    EditText tvUserSet;
    TextView tvBindGet;
    RecyclerView rvThirdSocial;
    TextView tvUpdateSet;
    TextView tvUpdateInfo;
    TextView tvLoginOrOut;


    private BindSocialAdapter bindSocialAdapter;


    /**
     * Builds the Dagger component from the app component and this view, then injects the activity,
     * which is how mPresenter gets set.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserTestComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The returned id is the layout to inflate; initData relies on the views from it already being
     * bound.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.laboratory_activity_user_test;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initListener and initRecy use the bound views, and getData must follow initRecy because
        // its social-list result is written into bindSocialAdapter.
        setTitle("用户调试");
        initListener();
        initRecy();
        getData();
        loginManager = new OneTouchLoginManager();
        // When the whole app goes to the background, any one-touch login flow in progress is quit.
        appStatusListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {

            }

            @Override
            public void onBackground(Activity activity) {
                if (loginManager != null) {
                    loginManager.quitOneTouchLogin();
                }
            }
        };
        AppUtils.registerAppStatusChangedListener(appStatusListener);
    }

    private Utils.OnAppStatusChangedListener appStatusListener;

    /**
     * Unregistering before super.onDestroy stops the app-wide listener from keeping this destroyed
     * activity alive; nulling the field prevents a second unregister.
     */
    @Override
    protected void onDestroy() {
        if (appStatusListener != null) {
            AppUtils.unregisterAppStatusChangedListener(appStatusListener);
            appStatusListener = null;
        }
        super.onDestroy();
    }

    /**
     * Starts three separate requests whose results arrive in getUserMessage, getUserSettingSuc and
     * getUserSocial; if the presenter was not injected, nothing is fetched.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getUserInfo();
            mPresenter.getUserSetting();
            mPresenter.getUserSocial();
        }
    }

    /**
     * Receives events with this tag on the main thread and reloads all three data sets; the
     * message string is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_app_login_success_refresh")
    private void refreshData(String msgId) {
        getData();
    }

    /**
     * The labels are set on every resume, so coming back from a login screen shows the current
     * guest or registered state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isLogin()) {
            tvUserMessageGet.setText("用户信息（游客）");
            tvLoginOrOut.setText("登陆");
        } else {
            tvUserMessageGet.setText("用户信息（注册用户）");
            tvLoginOrOut.setText("注销");
        }
    }

    /**
     * The two text fields and the list take no click handler here; the list's rows are handled in
     * initRecy.
     */
    private void initListener() {
        tvUserMessageGet.setOnClickListener(this);
        tvUserSetGet.setOnClickListener(this);
        tvBindGet.setOnClickListener(this);
        tvUpdateSet.setOnClickListener(this);
        tvUpdateInfo.setOnClickListener(this);
        tvLoginOrOut.setOnClickListener(this);
    }

    private void initRecy() {
        bindSocialAdapter = new BindSocialAdapter();
        ArmsUtils.configRecyclerView(rvThirdSocial, new LinearLayoutManager(this));
        rvThirdSocial.setAdapter(bindSocialAdapter);
        // The row position is saved in pos so bindSocialSuc can later update the same row. An
        // unbound row (is_bind 0) starts authorization for platform code 0 or 1, and any other
        // code does nothing. A bound row is unlinked by its id.
        bindSocialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                if (bindSocialAdapter.getData().get(position).getIs_bind() == 0) {
                    switch (bindSocialAdapter.getData().get(position).getPlatform()) {
                        case 0:
                            platAuthorize(QQ.NAME);
                            break;
                        case 1:
                            platAuthorize(Wechat.NAME);
                            break;
                    }
                } else {
                    if (mPresenter!=null){
                        mPresenter.unBindSocial(bindSocialAdapter.getData().get(position).getId(),position);
                    }

                }

            }


        });
    }
    /**
     * Filled by ThirdLoginComplete and sent together to bindSocial; nothing in this class assigns
     * thirdLoginBirthday, so it is always sent as "".
     */
    private int thirdLoginSex;
    private String thirdLoginBirthday = "";
    private String thirdLoginUsrId;
    private String thirdLoginNickname;
    private String thirdLoginAvatarUri;
    private String thirdLoginToken;
    private int thirdLoginPlatform;
    private String thirdLoginUnionId;
    /**
     * Shared by the row click and the bind callback: tapping a second row before authorization
     * finishes moves pos to that row.
     */
    private int pos;

    /**
     * Removing a still-valid authorization forces the user through a fresh login. showUser(null)
     * asks for the current user's profile, and the result reaches mPlatformActionListener.
     */
    private void platAuthorize(String platformName) {
        Platform qq = ShareSDK.getPlatform(platformName);
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        qq.setPlatformActionListener(mPlatformActionListener);
        qq.SSOSetting(false);
        qq.showUser(null);
    }
    /**
     * Passes each of the three outcomes on to a method that only acts when action is 8.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            platformActionComplete(platform, action, hashMap);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            LogUtils.i("授权报错", "" + throwable);
            platformActionError(platform, action, throwable);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            platformActionCancel(platform, action);
        }
    };

    // action 8 is the user info request started by showUser
    private void platformActionComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Any other action value completes without binding anything.
        if (action == 8) {
            ThirdLoginComplete(platform, action);
        }
    }

    private void platformActionError(Platform platform, int action, Throwable throwable) {
        if (action == 8) {
            ToasCustUtils.showText(getResources().getString(R.string.auth_error), 3);
        }

    }

    private void platformActionCancel(Platform platform, int action) {
        if (action == 8) {
            ToasCustUtils.showText(getResources().getString(R.string.auth_cancel), 3);
        }
    }

    /**
     * Runs only when the platform reports a valid authorization. It copies the profile from the
     * platform's local store, with the union id read under the "unionid" key, and maps gender and
     * platform name to codes before the bind request, because bindSocial reads those fields.
     */
    private void ThirdLoginComplete(Platform platform, int action) {
        if (platform != null && platform.isAuthValid()) {
            thirdLoginToken = platform.getDb().getToken();
            thirdLoginUsrId = platform.getDb().getUserId();
            thirdLoginNickname = platform.getDb().getUserName();
            thirdLoginAvatarUri = platform.getDb().getUserIcon();
            thirdLoginUnionId = platform.getDb().get("unionid");
            switchUsrGender(platform);
            switchPlatName(platform);
            if (mPresenter!=null){
                mPresenter.bindSocial(thirdLoginUsrId,thirdLoginSex,thirdLoginNickname,thirdLoginAvatarUri,thirdLoginBirthday,thirdLoginPlatform,thirdLoginUnionId,pos);
            }


        }

    }
    /**
     * Maps the stored gender to a code: "m" gives 1, "f" gives 2, and null or any other value
     * gives 0, since null is first turned into "".
     */
    private void switchUsrGender(Platform platform) {
        String gender = platform.getDb().getUserGender() == null ? "" :
                platform.getDb().getUserGender();
        switch (gender) {
            case "m":
                thirdLoginSex = 1;
                break;
            case "f":
                thirdLoginSex = 2;
                break;
            default:
                thirdLoginSex = 0;
        }
    }

    /**
     * "QQ" gives 0 and "Wechat" gives 1, matching the platform codes used in the row click. Any
     * other name leaves thirdLoginPlatform at its previous value, which starts at 0.
     */
    private void switchPlatName(Platform platform) {
        String platformName = platform.getName();
        switch (platformName) {
            case "QQ":
                thirdLoginPlatform = 0;
                break;
            case "Wechat":
                thirdLoginPlatform = 1;
                break;
            case "SinaWeibo":
                thirdLoginPlatform = 2;
                break;
        }
    }

    /**
     * Shows the whole entity serialized as JSON in an editable text field; getUserSettingSuc does
     * the same for settings.
     */
    @Override
    public void getUserMessage(LoginEntity loginEntity) {
         tvUserMessage.setText(new Gson().toJson(loginEntity));
    }

    @Override
    public void getUserSettingSuc(UserSettingEntity userSettingEntity) {
        tvUserSet.setText(new Gson().toJson(userSettingEntity));
    }

    @Override
    public void getUserSocial(List<UserSocialEntity> userSocialEntities) {
        // Replaces the adapter's whole list, so any bind state changed earlier on screen is
        // overwritten by the server's list.
        bindSocialAdapter.setNewInstance(userSocialEntities);
    }

    /**
     * pos must be an index in the list still shown. Only is_bind is flipped to 0, and the whole
     * list is redrawn; bindSocialSuc does the same with 1.
     */
    @Override
    public void unBindSocialSuc(int pos) {
        if (bindSocialAdapter!=null){
            UserSocialEntity userSocialEntity = bindSocialAdapter.getData().get(pos);
            userSocialEntity.setIs_bind(0);
            bindSocialAdapter.getData().set(pos,userSocialEntity);
            bindSocialAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindSocialSuc(int pos) {
        if (bindSocialAdapter!=null){
            UserSocialEntity userSocialEntity = bindSocialAdapter.getData().get(pos);
            userSocialEntity.setIs_bind(1);
            bindSocialAdapter.getData().set(pos,userSocialEntity);
            bindSocialAdapter.notifyDataSetChanged();
        }
    }
    private OneTouchLoginManager loginManager;//一键登陆逻辑
    @Override
    public void onClick(View v) {
        // Each button calls one presenter method, and every branch skips the call when the
        // presenter is null.
        switch (v.getId()) {
            case R.id.tvUserMessageGet://获取用户信息
                if (mPresenter != null) {
                    mPresenter.getUserInfo();
                }
                break;
            case R.id.tvUserSetGet://获取用户设置信息
                if (mPresenter != null) {
                    mPresenter.getUserSetting();
                }
                break;
            case R.id.tvBindGet://获取第三方列表
                if (mPresenter != null) {
                    mPresenter.getUserSocial();
                }
                break;
            case R.id.tvUpdateSet://修改用户设置信息
                if (mPresenter != null) {
                    // Sends a fixed setting key and value; neither depends on user input.
                    mPresenter.updateUserSetting("fdc55e84-1271-11ea-a614-ac1f6bd6993a","实名");
                }
                break;
            case R.id.tvUpdateInfo://修改用户信息
                if (mPresenter != null) {
                    // Flips the stored sex: "1" sends "2", and any other value sends "1".
                    mPresenter.updateUserInfo("sex",LoginInfoManager.INSTANCE.getSex().equals("1") ?"2":"1");
                }
                break;
            case R.id.tvLoginOrOut://登陆注销
                // Only when this returns true is the stored login cleared, the register flag set
                // to 0, the labels reset to the guest text and the data refetched.
                if (isLoginAndToOneLogin()) {
                    LoginInfoManager.INSTANCE.delete();
                    LoginInfoManager.INSTANCE.setIsRegister(0);
                    tvUserMessageGet.setText("用户信息（游客）");
                    tvLoginOrOut.setText("登陆");
                    getData();
                }
                break;
        }
    }

    /**
     * Returns this activity itself for contract code that needs an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
