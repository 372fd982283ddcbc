/*
 * Runs the settings screen. initData shows the user name and cache size, shows or hides the
 * logged-in-only rows, and asks the presenter for a version check, whose answer sets the ivNew
 * badge. onClick routes each row to an ARouter path, clears the cache, or starts login. Logout
 * goes through a confirm dialog. After that the presenter unbinds push and logs in as guest, and
 * getLoginGuestSuc then broadcasts "extra_read_all_message" and closes. The screen also closes
 * when the "extra_login_success_to_personalinfo" event arrives on the main thread.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.CacheUtils;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.mine.di.component.DaggerSetComponent;
import com.obvodor.app.mine.mvp.contract.SetContract;
import com.obvodor.app.mine.mvp.presenter.SetPresenter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.elrolix.checkversion.entity.CheckVersionEntity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SetActivity extends USBaseActivity<SetPresenter> implements SetContract.View, View.OnClickListener {

    Toolbar toolbar;
    TextView tvFeedback;
    RelativeLayout rlAboutUs;
    ImageView ivNew;
    RelativeLayout rlCache;
    TextView tvCacheSize;
    TextView tvNum;
    TextView tvLoginOut;
    LinearLayout llNotice;
    TextView tvChangePhone;
    View line;
    TextView tvNoticeSet;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects
        // mPresenter. Later code checks mPresenter for null, so a missing injection only skips the
        // version check and the logout calls.
        DaggerSetComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity inflates this layout id; SetActivity_ViewBinding fills the view fields
        // from it.
        return R.layout.activity_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("设置");
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvFeedback.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        rlCache.setOnClickListener(this);
        tvChangePhone.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
        tvNoticeSet.setOnClickListener(this);

        // Concatenating with "" means a null user name shows as the text "null" instead of
        // throwing.
        tvNum.setText("" + LoginInfoManager.INSTANCE.getUserName());

        // The size text is read once here and read again after the cache is cleared in onClick.
        tvCacheSize.setText("" + CacheUtils.getTotalCacheSize(this));

        // Logged-out users lose the notice row, the change-phone row and its divider line, and the
        // bottom button becomes a login prompt. onClick rechecks isLogin, so the label only guides
        // the user.
        if (!((USBaseActivity) getActivity()).isLogin()) {
            llNotice.setVisibility(View.GONE);
            tvChangePhone.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tvLoginOut.setText("立即登录");
        } else {
            llNotice.setVisibility(View.VISIBLE);
            tvChangePhone.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvLoginOut.setText("退出登录");
        }
        // The result comes back through updateVersionSuccess, which shows or hides the badge.
        if (mPresenter != null) {
            mPresenter.checkUpdateDemo(getApplication());
        }
    }

    @Override
    public void updateVersionSuccess(int versionStatus, CheckVersionEntity msg) {
        // statuses 2 and 3 mean a newer version is available
        if (versionStatus == 2 || versionStatus == 3) {
            ivNew.setVisibility(View.VISIBLE);
        } else {
            ivNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void getLoginGuestSuc() {
        // Broadcasts an empty string under this tag so subscribers can react to the switch to the
        // guest account before this screen closes.
        EventBus.getDefault().post("", "extra_read_all_message");
        killMyself();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        int i = v.getId();
        switch (i) {
            case R.id.tvFeedback:
                // Feedback opens only when isLoginAndToOneLogin returns true.
                if (isLoginAndToOneLogin()) {
                    ARouter.getInstance().build("/mine/feedback").navigation();
                }
                break;
            case R.id.rlAboutUs:
                ARouter.getInstance().build("/mine/aboutus").navigation();
                break;
            case R.id.rlCache:
                // Clears first, then reads the size again, so the label shows what remains rather
                // than the old size.
                CacheUtils.clearAllCache(this);
                ToasCustUtils.showText("清理完成", 1);
                tvCacheSize.setText("" + CacheUtils.getTotalCacheSize(this));
                break;
            case R.id.tvChangePhone:
                ((USBaseActivity) getActivity()).toOneLogin();
                break;
            // Chooses between logout and login by the current login state, not by the button's
            // label.
            case R.id.tvLoginOut:
                if (((USBaseActivity) getActivity()).isLogin()) {
                    dialogTip();
                } else {
                    ((USBaseActivity) getActivity()).isLoginAndToOneLogin();
                }
                break;
            case R.id.tvNoticeSet:
                ARouter.getInstance().build("/mine/messageset").navigation();
                break;
        }
    }

    private void dialogTip() {

        // Only a confirm handler is set, so closing the dialog any other way leaves the session as
        // it is.
        CommonDialog builder = new CommonDialog.Builder(this).setContent("是否确认退出登录")
                .setConfirmButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mPresenter) {
                            // Push is unbound before the guest login is requested; success arrives
                            // in getLoginGuestSuc.
                            mPresenter.unbindJpush();
                            mPresenter.getLoginGuest();
                        }
                    }
                }).create();
        builder.show();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity, so every cast of getActivity() to USBaseActivity in this class
        // acts on the same instance.
        return this;
    }


    /**
     * The string argument is ignored; a login finished elsewhere closes this screen.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_login_success_to_personalinfo")
    private void refreshData(String aa) {
        killMyself();
    }
}
