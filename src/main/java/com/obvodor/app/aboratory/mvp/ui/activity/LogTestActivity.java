/*
 * Test screen that writes four info log entries through Loggers each time tvLog is tapped, two
 * under one tag and two under another. The presenter comes from the Dagger component built in
 * setupActivityComponent, and initView supplies the layout holding tvLog.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerLogTestComponent;
import com.obvodor.app.aboratory.mvp.contract.LogTestContract;
import com.obvodor.app.aboratory.mvp.presenter.LogTestPresenter;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.Loggers;
import com.jess.arms.di.component.AppComponent;

public class LogTestActivity extends USBaseActivity<LogTestPresenter> implements LogTestContract.View {

    @BindView(R.id.tvLog)
    TextView tvLog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.laboratory_activity_log_test;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLogTestComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The listener is attached in initData, which runs after view binding, so tvLog is already
        // set here.
        tvLog.setOnClickListener(new View.OnClickListener()  {

            @Override
            public void onClick(View v){
                // Each tap writes all four entries in this fixed order, so the first tag's pair
                // always comes before the second tag's pair.
                Loggers.i("推送","测试推送log1");
                Loggers.i("推送","测试推送log2");
                Loggers.i("首页","测试首页log1");
                Loggers.i("首页","测试首页log2");
            }
        });

    }


}
