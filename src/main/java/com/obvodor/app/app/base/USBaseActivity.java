/*
 * Base activity for the app's MVP screens, which adds the shared screen behaviour on top of the
 * framework base activity. It installs the QMUI skin inflater factory before the framework runs
 * its create step. It gives presenters a loading dialog and content, empty and error layout
 * states. It checks login and starts one-touch login when the user is not logged in. It also shows
 * and refreshes a sign-in dialog. mDialogLoading is shown by every login entry point and dismissed
 * by the shared oneTouchLogin callback.
 */
package com.obvodor.app.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.AppTypeTags;
import com.obvodor.app.app.qmui.QMUIDialogBuilderShow;
import com.obvodor.app.app.reciever.NetStateChangeObserver;
import com.obvodor.app.app.reciever.UserStatusChangeObserver;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CustomDialog;
import com.obvodor.app.app.widget.LoadingLayout;
import com.obvodor.app.app.widget.sharemanager.ShareDialog;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.login.mvp.onetouch.IOneTouchLogin;
import com.obvodor.app.login.mvp.onetouch.OneTouchLoginManager;
import com.obvodor.app.login.mvp.ui.activity.LoginActivity;
import com.obvodor.app.mine.mvp.model.entity.SignNumEntity;
import com.obvodor.app.mine.mvp.ui.adapter.BalanceDialogAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.usermanager.UserManager;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ThirdViewUtil;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Subclasses supply P, the presenter the framework injects; the network and user-status observer
 * methods are empty defaults so a subclass overrides only the events it needs.
 */
public abstract class USBaseActivity<P extends IPresenter> extends com.jess.arms.base.BaseActivity<P> implements USBaseIView, NetStateChangeObserver, UserStatusChangeObserver {


    /**
     * Built once on the first showLoginDialog call and reused afterwards, so repeated login-expiry
     * reports reuse one dialog instead of stacking new ones.
     */
    private QMUIDialogBuilderShow qmuiDialog;
    protected LoadingLayout mLoadingLayout;
    protected QMUITipDialog mDialogLoading;
    /**
     * Starts at 1, where the sign button runs the daily sign action; any other value makes the
     * same button open the balance route instead.
     */
    public int actionResult = 1;

    private BalanceDialogAdapter balanceDialogAdapter;

    private ImageView ivCheck;
    private TextView tvScore;
    /**
     * Assigned before super.onCreate, so it is already set by the time the framework's create step
     * and any subclass code run.
     */
    protected Context mContext;

    /**
     * 优先使用ThirdViewUtil转换出的View，否则交给父类创建
     *
     * @param name
     * @param context
     * @param attrs
     * @return
     */
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        // A null result means ThirdViewUtil does not convert this tag, so normal inflation handles
        // it.
        return view != null ? view : super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        // setFactory2 refuses an inflater that already has a factory, so this must come before
        // super.onCreate and any inflation done there.
        LayoutInflater inflater = LayoutInflater.from(this);
        // 设置QMUI换肤所需的LayoutInflater工厂
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
    }

    public void jmp2LoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    public void startActAnim(Intent intent) {
        startActivity(intent);
        // The transition is applied right after startActivity, which is when Android picks up
        // overridePendingTransition.
        overridePendingTransition(R.anim.translate_center_to_right, R.anim.translate_center_to_left);
    }

    public void goMainActivity() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    /**
     * 显示登陆弹框
     */

    public void showLoginDialog() {
        // Buttons are added only on first creation; adding them on every call would duplicate
        // them.
        if (qmuiDialog == null) {
            qmuiDialog = new QMUIDialogBuilderShow(this);
            qmuiDialog.setActionDivider(1, R.color.qmui_divider,0,0);
            qmuiDialog.setCancelable(false);
            qmuiDialog.setCanceledOnTouchOutside(false);
            qmuiDialog.addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    // The empty payload carries nothing; subscribers on this tag use it only as a
                    // signal to refresh.
                    EventBus.getDefault().post("", "extra_mine_refresh");
                }
            });
            qmuiDialog.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    // This loading dialog is closed by oneTouchLogin on both success and failure.
                    showLoading();
                    OneTouchLoginManager oneTouchLoginManager = new OneTouchLoginManager();
                    oneTouchLoginManager.setOneTouchLogin(oneTouchLogin);
                    oneTouchLoginManager.initOneLogin(USBaseActivity.this);
                }

            });
        }

        // Prevents a second show when several requests report an expired login while the dialog is
        // already up.
        if (!qmuiDialog.isQMUIShowing()) {
            LogUtils.i("重新登录%s", "登录失效，请重新登录");
            qmuiDialog.setTitle("提示");
            qmuiDialog.setMessage("登录失效，请重新登录");
            qmuiDialog.create(R.style.DialogTheme2).show();
        }

    }

    /**
     * 显示签到弹框
     *
     * @param signNumEntity
     */
    public void showSignDialog(SignNumEntity signNumEntity) {
        CustomDialog mDialog = new CustomDialog(this, R.layout.balance_dialog, new int[]{R.id.ivCheck, R.id.tvCancle}, -1, false, true, Gravity.CENTER, true);
        mDialog.safetyShowDialog();
        // Kept in a field because the click listener and refreshSignDialog read it later, so a
        // refresh can change what the open dialog's button does.
        actionResult = signNumEntity.getActionResult();
        // The views and adapter are stored in fields so refreshSignDialog can update this same
        // dialog.
        ivCheck = mDialog.findViewById(R.id.ivCheck);

        tvScore = mDialog.findViewById(R.id.tvScore);
        // For example, a scoreCur of 5 renders "今日签到可获得5积分！", with the 5 at 25sp.
        SpanUtils.with(tvScore)
                .append("今日签到可获得")
                .append("" + signNumEntity.getScoreCur()).setFontSize(25, true)
                .append("积分！")
                .create();


        balanceDialogAdapter = new BalanceDialogAdapter();
        RecyclerView rvBalance = mDialog.findViewById(R.id.rvBalance);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //这里用线性显示 类似于listview
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The task list scrolls as a single horizontal row.
        ArmsUtils.configRecyclerView(rvBalance, linearLayoutManager);
        rvBalance.setAdapter(balanceDialogAdapter);

        // A null or empty task list leaves the adapter with no items.
        if (signNumEntity != null && signNumEntity.getTaskList() != null && signNumEntity.getTaskList().size() > 0){
            balanceDialogAdapter.setNewInstance(signNumEntity.getTaskList());
        }

        mDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                // Cancel only hides the dialog. A sign tap with actionResult 1 leaves the dialog
                // open so the refresh can update it. Otherwise the dialog is hidden whether or not
                // the jump happens.
                if (view.getId() == R.id.tvCancle){
                    mDialog.safetyHideDialog();
                }else if (view.getId() == R.id.ivCheck){
                    //签到-积分
                    if (actionResult == 1){
                        UserManager.INSTANCE.dailyAction(USBaseActivity.this, AppTypeTags.BALANCE_DAILY_SIGN);
                    }else {
                        //到小程序-积分=balance
                        if (isLoginAndToOneLogin()){
                            // Runs only when the user is logged in; otherwise isLoginAndToOneLogin
                            // has already started one-touch login and shown loading.
                            USCommUtil.routerJump(mContext,"sh://miniprogram?userName=MINIPROGRAM_USER_NAME&path=pages/balance/balance",2);
                        }
                        mDialog.safetyHideDialog();
                    }
                }
            }
        });
        mDialog.show();
    }

    /**
     * 刷新签到数据
     * @param signNumEntity
     */
    public void refreshSignDialog(SignNumEntity signNumEntity){
        // Does nothing until showSignDialog has run here, since ivCheck, tvScore and the adapter
        // are set only there (a daily action elsewhere, a notice read, also asks for a refresh).
        if (ivCheck == null) return;
        // A value other than 1 switches the icon to balance_dialog_check and makes the next tap
        // jump to the route instead of signing.
        actionResult = signNumEntity.getActionResult();
        if (actionResult == 1){
            ivCheck.setImageResource(R.mipmap.balance_dialog_sign);
        }else {
            ivCheck.setImageResource(R.mipmap.balance_dialog_check);
        }


        // The icon updates on every refresh, but the score text and list change only when a
        // non-empty task list arrives; the text then reads as a success message.
        if (signNumEntity.getTaskList() != null && signNumEntity.getTaskList().size() > 0){
            SpanUtils.with(tvScore)
                    .append("签到成功，已获得")
                    .append("" + signNumEntity.getScoreCur()).setFontSize(25, true)
                    .append("积分！")
                    .create();
            balanceDialogAdapter.setNewInstance(signNumEntity.getTaskList());
        }
    }

    /**
     * Shared by showLoginDialog, isLoginAndToOneLogin and toOneLogin. Both outcomes only hide the
     * loading dialog, and the token is not used here.
     */
    private IOneTouchLogin oneTouchLogin = new IOneTouchLogin() {
        @Override
        public void oneTouchLoginSuccess(String token) {
            hideLoading();
        }

        @Override
        public void oneTouchLoginFail() {
            hideLoading();
        }
    };



    /**
     * Empty hook that subclasses override.
     */
    public void loginEndJump() {
        //子类按需重写
    }

    public boolean isLoginAndToOneLogin() {
        // An empty router means nothing is stored for after login.
        return isLoginAndToOneLogin("");
    }
    /**
     * @param jumpRouter 登陆成功跳转的页面路由
     * @return
     */
    public boolean isLoginAndToOneLogin(String jumpRouter) {
        // A value of 0 means not logged in, matching isLogin. The method then starts one-touch
        // login, stores a non-empty router and returns false, so callers must not continue with
        // the action.
        if (LoginInfoManager.INSTANCE.isRegister() == 0) {
            showLoading();
            OneTouchLoginManager oneTouchLoginManager = new OneTouchLoginManager();
            oneTouchLoginManager.setOneTouchLogin(oneTouchLogin);
            oneTouchLoginManager.initOneLogin(this);
            if (!TextUtils.isEmpty(jumpRouter)) {
                LoginInfoManager.INSTANCE.setLoginJumpRouter(jumpRouter);
            }
            return false;
        }
        return true;
    }
    /**
     * Any non-zero isRegister value counts as logged in.
     */
    public boolean isLogin() {
        return LoginInfoManager.INSTANCE.isRegister() == 0 ? false : true;
    }

    /**
     * Same login start as isLoginAndToOneLogin, but with no check and no router stored.
     */
    public void toOneLogin() {
        showLoading();
        OneTouchLoginManager oneTouchLoginManager = new OneTouchLoginManager();
        oneTouchLoginManager.setOneTouchLogin(oneTouchLogin);
        oneTouchLoginManager.initOneLogin(this);
    }

    /**
     * Empty defaults for the network and user-status callbacks.
     */
    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onNetConnected(String netType) {

    }

    @Override
    public void onUserTokenInvalid() {

    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {

    }



    /**
     * 展示分享
     *
     * @param title
     * @param url
     * @param isPoster
     */
    public void showShareDialog(String title, String url, boolean isPoster) {
        new ShareDialog(this, title, url, isPoster).show();
    }
    /**
     * 展示分享
     *
     * @param title
     * @param url
     * @param isPoster
     */
    public void showShareDialog(IView iview, String title, int shareType, String url, boolean isPoster) {
        // This overload also passes the calling view and a share type through to ShareDialog.
        new ShareDialog(iview, this, shareType, title, url, isPoster).show();
    }

    /**
     * 使用EventBus 默认为true
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * 点击关闭键盘
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager mInputKeyBoard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // An activity's onTouchEvent receives only touches that no view consumed, so a down-press
        // on empty space hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus is null when nothing has focus, and is then skipped.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                mInputKeyBoard.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The super result is still returned, so default touch handling is kept.
        return super.onTouchEvent(event);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // One dialog is created lazily and reused across all loading calls on this activity.
        if (mDialogLoading == null) {
            mDialogLoading = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        }
        mDialogLoading.show();
        mDialogLoading.setCanceledOnTouchOutside(false);
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mDialogLoading != null && mDialogLoading.isShowing())
            mDialogLoading.dismiss();
    }

    /**
     * 展示内容布局
     */
    @Override
    public void showContentLayout() {
        // The layout is found once by id loadingLayout; a screen without one makes these three
        // methods no-ops.
        if (mLoadingLayout == null) mLoadingLayout = findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) mLoadingLayout.showContent();
    }

    /**
     * 展示空布局
     */
    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) mLoadingLayout = findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) mLoadingLayout.showEmpty();
    }

    /**
     * 展示错误布局
     */
    @Override
    public void showErrorLayout() {
        // The retry listener is set again on each error show and calls retryLoad.
        if (mLoadingLayout == null) mLoadingLayout = findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null)
            mLoadingLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoad();
                }
            }).showError();
    }

    /**
     * Empty by default; override to reload when the error layout's retry is tapped.
     */
    protected void retryLoad() {
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any toast is shown.
        Preconditions.checkNotNull(message);
        ToasCustUtils.showText(message, 3);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Starts through ArmsUtils instead of this activity's own startActivity.
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Shows any string posted with this tag as a toast on the main thread; the method is private
     * and is reached only through EventBus.
     */
    @Subscriber(tag = "extra_refresh_balance_toast", mode = ThreadMode.MAIN)
    private void refreshList(String content) {
        ToasCustUtils.showText(content, 1);
    }

}
