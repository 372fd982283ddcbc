/*
 * Acts as the landing screen for push notification links. It wires its presenter through a Dagger
 * component and supplies its layout. It then reads the link carried by the launching intent and
 * logs its scheme, host and title. Only a title of login leads further, and only as far as reading
 * the phone and from query values.
 */
package com.obvodor.app.pushmanager.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.pushmanager.di.component.DaggerNoticeDetailComponent;
import com.obvodor.app.pushmanager.mvp.contract.NoticeDetailContract;
import com.obvodor.app.pushmanager.mvp.presenter.NoticeDetailPresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * 推送中转类
 * NoticeDetailActivity
 */
public class NoticeDetailActivity extends USBaseActivity<NoticeDetailPresenter> implements NoticeDetailContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the shared app component plus this view, then injects the
        // presenter, so the presenter is set only once this has run.
        DaggerNoticeDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.noticemanager_activity_notice_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtils.i("华为收到%s","HmsNoticeDetailActivity");
        getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Data is null when the screen opens without a link, and then nothing is parsed or logged.
        Uri uri = getIntent().getData();
        if (uri != null) {
            // 获取协议名
            String scheme = uri.getScheme();
            // 获取主机名
            String host = uri.getHost();
            // 获取title
            String title = uri.getQueryParameter("title");

            LogUtils.i("华为收到%s",host+"  "+scheme+"    "+title);

            // A link carrying ?title=login reaches this branch; putting the literal first keeps a
            // missing title (null) from throwing.
            if ("login".equals(title)){
                String phone = uri.getQueryParameter("phone");
                String from = uri.getQueryParameter("from");

            }
        }
    }

}
