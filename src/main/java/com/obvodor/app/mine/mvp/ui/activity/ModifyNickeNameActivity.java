/*
 * Edits the nickname. The field starts from the cached name, and an entry that is empty after
 * trimming is refused with a toast. updateInfoSuc runs its updates in order, and only after the
 * presenter reports success.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.mine.di.component.DaggerModifyNickeNameComponent;
import com.obvodor.app.mine.mvp.contract.ModifyNickeNameContract;
import com.obvodor.app.mine.mvp.presenter.ModifyNickeNamePresenter;
import com.obvodor.app.usermanager.LoginInfoManager;

import org.simple.eventbus.EventBus;

/**
 * 修改昵称: saves the nickname, keeps it in the stored login info and tells the screens that show
 * it ("extra_refresh_nickname").
 */
@Route(path = "/mine/modifynickname")
public class ModifyNickeNameActivity extends USBaseActivity<ModifyNickeNamePresenter> implements ModifyNickeNameContract.View {
    private EditText etName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifyNickeNameComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_modify_nicke_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("修改昵称");
        etName = findViewById(R.id.etName);
        // Starts from the cached value.
        etName.setText(LoginInfoManager.INSTANCE.getNickName());
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // Because of trimming, a name of only spaces is refused and surrounding spaces never
            // reach the server.
            String name = etName.getText().toString().trim();
            if (name.isEmpty()) {
                ToasCustUtils.showText("请输入昵称", 3);
                return;
            }
            if (mPresenter != null) {
                mPresenter.updateUserInfo(name);
            }
        });
    }

    @Override
    public void updateInfoSuc(String userName) {
        // The cache is set before the event is posted, so subscribers that read LoginInfoManager
        // see the new name.
        LoginInfoManager.INSTANCE.setNickName(userName);
        // The tag must match the receivers' subscriber tag, or they miss the update.
        EventBus.getDefault().post(userName, "extra_refresh_nickname");
        ToasCustUtils.showText("修改成功", 1);
        // The screen closes only after the toast is shown and the new name has been passed on.
        killMyself();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
