/*
 * Shows the installed version name. A tap on the check row asks the presenter for a version check,
 * and the view callbacks turn the result into an update dialog or a toast.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.elrolix.checkversion.entity.CheckVersionEntity;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.mine.di.component.DaggerAboutUsComponent;
import com.obvodor.app.mine.mvp.contract.AboutUsContract;
import com.obvodor.app.mine.mvp.presenter.AboutUsPresenter;
import com.obvodor.app.usermanager.UserManager;

/**
 * 关于我们: the app version and a version check (2 optional update, 3 forced update).
 */
@Route(path = "/mine/aboutus")
public class AboutUsActivity extends USBaseActivity<AboutUsPresenter> implements AboutUsContract.View {
    private TextView tvVersion;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAboutUsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_about_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("关于我们");
        tvVersion = findViewById(R.id.tvVersion);
        // The version comes from the installed package with a V prefix, so a version name of 1.2.0
        // shows as V1.2.0.
        tvVersion.setText("V" + AppUtils.getAppVersionName());
        findViewById(R.id.rlCheckVersion).setOnClickListener(v -> {
            // mPresenter is injected in setupActivityComponent; this check makes a tap do nothing
            // when it is absent.
            if (mPresenter != null) {
                mPresenter.checkUpdateDemo(getApplication());
            }
        });
    }

    @Override
    public void updateVersionSuccess(int versionCode, CheckVersionEntity versionEntity) {
        // updateDialog gets true only for code 3. Every code besides 2 and 3 falls through to the
        // up-to-date toast.
        if (versionCode == 2 || versionCode == 3) {
            UserManager.INSTANCE.updateDialog(versionCode == 3, versionEntity);
        } else {
            ToasCustUtils.showText("已是最新版本", 1);
        }
    }

    @Override
    public void updateVersionFail() {
        // A failed check shows the same toast as an up-to-date result, so the user never sees an
        // error here.
        ToasCustUtils.showText("已是最新版本", 1);
    }
}
