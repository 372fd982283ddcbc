/*
 * Entry page of the collections. It sets the title and routes a tap on the posts row to the
 * neighbour module's collection list through ARouter. It makes no presenter calls.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.mine.di.component.DaggerCollectIndexComponent;
import com.obvodor.app.mine.mvp.contract.CollectIndexContract;
import com.obvodor.app.mine.mvp.presenter.CollectIndexPresenter;

/**
 * 我的收藏 entry: each row opens one kind of collection.
 */
@Route(path = "/mine/collectionindex")
public class CollectIndexActivity extends USBaseActivity<CollectIndexPresenter> implements CollectIndexContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectIndexComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_collect_index;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("我的收藏");
        // Navigation is by path string, so /neighbor/mycollection must match the Route of the
        // target activity. Other rows of the layout get no listener here.
        findViewById(R.id.rlCollectPost).setOnClickListener(v -> ARouter.getInstance().build("/neighbor/mycollection").navigation());
    }
}
