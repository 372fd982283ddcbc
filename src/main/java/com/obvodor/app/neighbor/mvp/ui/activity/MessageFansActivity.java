/*
 * Shows the list of new followers inside a refresh and load-more screen supplied by the base
 * activity. The base class owns the adapter, paging fields and loading layout. Dagger injects the
 * presenter, and getListData asks it for the current page. initData sets the title and adapter,
 * wires row taps to the "/neighbor/mypublish" route with the follower's nickname and user id, and
 * then starts the first load with onRefresh.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USUSRefreshLoadMoreActivity;
import com.obvodor.app.app.widget.LoadingLayout;
import com.obvodor.app.neighbor.di.component.DaggerMessageFansComponent;
import com.obvodor.app.neighbor.mvp.contract.MessageFansContract;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;
import com.obvodor.app.neighbor.mvp.presenter.MessageFansPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.NewFansListAdapter;
import com.jess.arms.di.component.AppComponent;

public class MessageFansActivity extends USUSRefreshLoadMoreActivity<MessageFansPresenter, FanstListEntity.RecordsBean>
        implements MessageFansContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The built component's inject fills mPresenter. getListData skips the request while
        // mPresenter is null, so without this step no list is ever loaded.
        DaggerMessageFansComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_pull_recycler_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("新粉丝");
        setAdapter(new NewFansListAdapter());
        // mAdapter is the adapter just passed to setAdapter. Taps look up the record by adapter
        // position.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FanstListEntity.RecordsBean fansListBean = mAdapter.getItem(position);
                // 我的发布
                ARouter.getInstance().build("/neighbor/mypublish")
                        .withString("userName", fansListBean.getNickname())
                        .withString("userId", fansListBean.getUserId())
                        .navigation();
            }
        });
        // Runs last, so the adapter and its click listener already exist when the first response
        // arrives.
        onRefresh();
    }

    @Override
    public void getListData() {
        if (mPresenter != null) {
            // page and limit come from the base class, so paging advances there rather than in
            // this activity.
            mPresenter.getFansList(page, limit);
        }
    }

    @Override
    public void showEmptyLayout() {
        // Finds the loading layout on first use if the field is still null. The second check skips
        // the empty state entirely when the layout has no such view.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyImage(R.mipmap.neighbor_icon_fans_list_empty)
                    .setEmptyText("还没有人关注你哦～").showEmpty();
        }
    }
}
