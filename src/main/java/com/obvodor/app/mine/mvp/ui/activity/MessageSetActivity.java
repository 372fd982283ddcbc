/*
 * Loads the three push switch states from the presenter. Whenever one box is tapped, it sends all
 * three current states together with a flag naming the tapped one: 1 neighbour, 2 property, 3
 * system.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.mine.di.component.DaggerMessageSetComponent;
import com.obvodor.app.mine.mvp.contract.MessageSetContract;
import com.obvodor.app.mine.mvp.model.entity.PushStateEntity;
import com.obvodor.app.mine.mvp.presenter.MessageSetPresenter;

/**
 * 消息设置: three push switches (neighbour, property, system); a change is sent at once.
 */
@Route(path = "/mine/messageset")
public class MessageSetActivity extends USBaseActivity<MessageSetPresenter> implements MessageSetContract.View {
    private CheckBox cbNeighbor, cbProperty, cbSystem;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageSetComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_message_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("消息设置");
        cbNeighbor = findViewById(R.id.cbNeighbor);
        cbProperty = findViewById(R.id.cbProperty);
        cbSystem = findViewById(R.id.cbSystem);
        // Click listeners are used rather than change listeners, so setChecked in getPushStateSuc
        // does not send an update.
        cbNeighbor.setOnClickListener(v -> update(1));
        cbProperty.setOnClickListener(v -> update(2));
        cbSystem.setOnClickListener(v -> update(3));
        if (mPresenter != null) {
            mPresenter.getPushState();
        }
    }

    private void update(int flag) {
        if (mPresenter != null) {
            // isChecked is read after the click has toggled the box, so the new state is sent. For
            // example, tapping a property box that was on sends false for property with flag 2.
            mPresenter.updatePushState(cbNeighbor.isChecked(), cbProperty.isChecked(), cbSystem.isChecked(), flag);
        }
    }

    @Override
    public void getPushStateSuc(PushStateEntity entity) {
        // A null result keeps the layout's default states.
        if (entity != null) {
            cbNeighbor.setChecked(entity.isNeighborStatus());
            cbProperty.setChecked(entity.isPropertyStatus());
            cbSystem.setChecked(entity.isSystemStatus());
        }
    }

    @Override
    public void updatePushStateSuc(int flag) {
    }
}
