/*
 * Shows the id query parameter of the URI that started this screen. Dagger injects the presenter
 * in setupActivityComponent. initView supplies the layout that holds tvName. initData reads the
 * intent's data URI and writes the id into tvName after a fixed prefix.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerAppLinkArouterComponent;
import com.obvodor.app.aboratory.mvp.contract.AppLinkArouterContract;
import com.obvodor.app.aboratory.mvp.presenter.AppLinkArouterPresenter;
import com.obvodor.app.app.base.USBaseActivity;
import com.jess.arms.di.component.AppComponent;

public class AppLinkArouterActivity extends USBaseActivity<AppLinkArouterPresenter> implements AppLinkArouterContract.View {

    @BindView(R.id.tvName)
    TextView tvName;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.laboratory_activity_app_link_arouter;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAppLinkArouterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("路由测试");
        // Requires a launch intent that carries a data URI. For a URI whose query is id=7, id
        // becomes "7" and the label shows the prefix followed by 7. A URI without an id gives
        // null, which the concatenation renders as the text null.
        Uri uri = getIntent().getData();
        String id = uri.getQueryParameter("id");
        tvName.setText("获取的参数为:"+id);

    }

}
