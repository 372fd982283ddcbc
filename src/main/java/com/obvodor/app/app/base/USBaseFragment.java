package com.obvodor.app.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvodor.app.R;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.LoadingLayout;
import com.obvodor.app.app.widget.sharemanager.ShareDialog;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 支持懒加载回调的Fragment基类
 */
public abstract class USBaseFragment<P extends IPresenter> extends com.jess.arms.base.BaseFragment<P> implements USBaseIView {

    /**
     * Shared loading-dialog and state-layout handling for fragments; visibility callbacks let
     * subclasses load lazily.
     */
    protected LoadingLayout mLoadingLayout;
    protected QMUITipDialog mDialogLoading;

    private boolean isFirstVisible;
    private boolean isFragmentVisible;

    /**
     * 是否复用View
     * true时onViewCreated使用首次创建的rootView
     */
    private boolean reuseView;
    /**
     * 界面view
     */
    private View rootView;

    public USBaseFragment() {
        super();
        // Ensures getArguments() is never null, so callers can add to it without creating a
        // Bundle.
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化变量
        initVariable();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated runs twice: once with the new view, then with the kept rootView when
        // reuse is on.
        super.onViewCreated(view, savedInstanceState);
        // Only the first view is kept; later recreations keep pointing at it.
        if (this.rootView == null) {
            this.rootView = view;
        }
        super.onViewCreated(reuseView ? rootView : view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLoadingLayout = null; // a new view (a pager's tab shown again) has its own loadingLayout
        return initView(inflater, container, savedInstanceState);
    }

    public void showShareDialog(String title, String url, boolean isPoster) {
        // Assumes the host activity is a USBaseActivity; any other host throws ClassCastException.
        new ShareDialog((USBaseActivity) getActivity(), title, url, isPoster).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Covers fragments already marked visible when started (a hidden tab is not); onResume
        // then finds them visible and does not fire the callbacks again.
        if (getUserVisibleHint() && !isHidden()) {
            if (isFirstVisible) {
                onFragmentFirstVisible();
                isFirstVisible = false;
            }
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        //设置复用 默认为true
        reuseView = true;
    }

    /**
     * 在选择当前fragement的时候调用的方法
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A resumed page (a pager's tab swiped to) becomes visible here; one not yet resumed
        // becomes visible in onStart or onResume.
        if (isVisibleToUser && isResumed() && !isFragmentVisible) {
            if (isFirstVisible) {
                onFragmentFirstVisible();
                isFirstVisible = false;
            }
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        } else if (!isVisibleToUser && isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // No first-visible or visible callbacks until a view has been created, for a page not
        // visible to the user (a pager's off-screen tab), or when onStart already fired them.
        if (rootView == null || !getUserVisibleHint() || isFragmentVisible) {
            return;
        }
        if (isFirstVisible) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        onFragmentVisibleChange(true);
        isFragmentVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    protected void reuseView(boolean isReuse) {
        this.reuseView = isReuse;
    }

    /**
     * 是否对用户可见
     *
     * @return
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * 第一次可见的时候会会调  后续再显示不会调用
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * 每次展示都会回调
     *
     * @param isVisible
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        if (mDialogLoading == null) {
            // getView() is null before onCreateView or after the view is destroyed, so call only
            // while the view exists.
            mDialogLoading = new QMUITipDialog.Builder(getView().getContext())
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
        if (mDialogLoading != null && mDialogLoading.isShowing())
            mDialogLoading.dismiss();
    }

    /**
     * 展示内容布局
     */
    @Override
    public void showContentLayout() {
        // Same lookup rule as the activity base, once per view; a missing loadingLayout makes these calls no-ops.
        if (mLoadingLayout == null) mLoadingLayout = getView().findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) mLoadingLayout.showContent();
    }

    /**
     * 展示空布局
     */
    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) mLoadingLayout = getView().findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) mLoadingLayout.showEmpty();
    }

    /**
     * 展示错误布局
     */
    @Override
    public void showErrorLayout() {
        if (mLoadingLayout == null) mLoadingLayout = getView().findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null)
            mLoadingLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoad();
                }
            }).showError();
    }

    protected void retryLoad() {
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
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
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        // A detached fragment has no activity, so nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 使用EventBus 默认为true
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
