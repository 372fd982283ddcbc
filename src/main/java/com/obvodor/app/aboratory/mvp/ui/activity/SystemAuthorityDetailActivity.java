/*
 * Shows one permission entry's title, state and explanation, and offers a button that opens this
 * app's page in system settings. initData reads the entry from the intent extra "list", as put
 * there by SystemAuthorityActivity, and fills the text views. If that extra is missing, the texts
 * keep their layout defaults, but the settings button is still wired. onClick picks the action by
 * view id.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerSystemAuthorityDetailComponent;
import com.obvodor.app.aboratory.mvp.contract.SystemAuthorityDetailContract;
import com.obvodor.app.aboratory.mvp.model.entity.SystemAuthorityEntity;
import com.obvodor.app.aboratory.mvp.presenter.SystemAuthorityDetailPresenter;
import com.obvodor.app.app.base.USBaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Description: 系统权限详情
 */
public class SystemAuthorityDetailActivity extends USBaseActivity<SystemAuthorityDetailPresenter> implements SystemAuthorityDetailContract.View,View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvSet)
    TextView tvSet;

    /**
     * Package-private so it can be assigned from the same package; initData overwrites it with the
     * "list" extra in any case.
     */
    SystemAuthorityEntity authorityEntity;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemAuthorityDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.laboratory_activity_system_authority_detail; //设置界面布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        authorityEntity = (SystemAuthorityEntity) getIntent().getSerializableExtra("list");
        if (authorityEntity != null){
            setTitle(authorityEntity.getTitle());
            // For an entry titled "相机" this shows "我们为什么要获取相机权限".
            tvTitle.setText(String.format("我们为什么要获取%s权限",authorityEntity.getTitle()));
            tvState.setText(authorityEntity.getState());
            tvContent.setText(authorityEntity.getContent());
        }
        // The activity itself is the listener, so each clickable view must also be handled in
        // onClick's switch.
        tvSet.setOnClickListener(this);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvSet:
                // Opens the app's details page in system settings, where the user can change its
                // permissions; the screen stays open underneath.
                PermissionUtils.launchAppDetailsSettings();
                break;
        }
    }
}
