/*
 * Lets the user pick one of four server environments and restarts the app so the choice applies.
 * initData shows the current API and H5 base addresses plus a fixed build time, and registers this
 * activity as the click listener of the four environment labels. A click wipes both preference
 * stores, records an environment code under url_env_changed, relaunches the app's launch activity
 * in a new task and then kills the current process.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerEnvironmentSwichComponent;
import com.obvodor.app.aboratory.mvp.contract.EnvironmentSwichContract;
import com.obvodor.app.aboratory.mvp.presenter.EnvironmentSwichPresenter;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USSPUtil;
import com.jess.arms.di.component.AppComponent;

/**
 * Registered with ARouter under this path, so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/laboratory/environmentswichactivity")
public class EnvironmentSwichActivity extends USBaseActivity<EnvironmentSwichPresenter> implements EnvironmentSwichContract.View, View.OnClickListener {

    @BindView(R.id.tvProURL)
    TextView tvProURL;
    @BindView(R.id.tvPreURL)
    TextView tvPreURL;
    @BindView(R.id.tvTestURL)
    TextView tvTestURL;
    @BindView(R.id.tvDevURL)
    TextView tvDevURL;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvVersionTime)
    TextView tvVersionTime;
    @BindView(R.id.tvH5Current)
    TextView tvH5Current;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.laboratory_activity_environment_swich;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEnvironmentSwichComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("环境切换");

        tvVersionTime.setText("打包时间：2021-07-20 14:57");
        tvProURL.setOnClickListener(this);
        tvPreURL.setOnClickListener(this);
        tvTestURL.setOnClickListener(this);
        tvDevURL.setOnClickListener(this);
        // Shows the values as they are when the screen opens. A choice made here only writes the
        // preference; it does not change these labels.
        tvCurrent.setText("当前地址：" +Api.APP_URL);
        tvH5Current.setText("当前h5地址：" +ENVApi.H5_URL +"\n"+"邻圈:"+ENVApi.NEIGHBOR_H5_URL);
    }

    @Override
    public void onClick(View v) {
        // Both stores are emptied before the code is written, so the chosen environment starts
        // without any values the previous one saved there. The new code then survives because it
        // is written afterwards.
        SPUtils.getInstance().clear();
        USSPUtil.clear();

        // Environment codes by label: pro writes 2, pre writes 1, test writes 0, dev writes 3.
        // Only these four views have this listener, so every click writes exactly one code.
        switch (v.getId()){
            case R.id.tvProURL:
                USSPUtil.putInt("url_env_changed", 2,true);
                break;
            case R.id.tvPreURL:
                USSPUtil.putInt("url_env_changed", 1,true);
                break;
            case R.id.tvTestURL:
                USSPUtil.putInt("url_env_changed", 0,true);
                break;
            case R.id.tvDevURL:
                USSPUtil.putInt("url_env_changed", 3,true);
                break;
        }
        // Restart the app so the newly selected environment takes effect
        Intent mStartActivity = getPackageManager().getLaunchIntentForPackage( getApplication().getPackageName());
        // getLaunchIntentForPackage must return an intent here, or this call fails. The new-task
        // flag starts the launch activity in a task of its own.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);
        // Killing the process after startActivity makes the relaunched activity come up in a fresh
        // process, which can then read the stored code from the start.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
