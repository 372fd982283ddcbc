/*
 * Shows the user's auction favorites in a two-column grid, with refresh and paging from the base
 * class. Each request goes through getListData, which passes the base class's page and limit to
 * the presenter. While the screen is resumed, a one-second ticker walks the list. Status 1 items
 * whose start time has passed become status 2; the rest get a partial redraw. An event-bus
 * subscriber removes a posted item if it is in the list, and otherwise refreshes.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USUSRefreshLoadMoreActivity;
import com.obvodor.app.app.qmui.QMUIDialogActionCancelListener;
import com.obvodor.app.app.qmui.QMUIDialogBuilderShow;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.auction.di.component.DaggerAuctionStarComponent;
import com.obvodor.app.auction.mvp.contract.AuctionStarContract;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.obvodor.app.auction.mvp.presenter.AuctionStarPresenter;
import com.obvodor.app.auction.mvp.ui.adapter.AuctionListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Desc ：拍卖收藏
 */
public class AuctionStarActivity extends USUSRefreshLoadMoreActivity<AuctionStarPresenter, AuctionList> implements AuctionStarContract.View {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_pull_recycler_title;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component and injects the activity, which is what sets
        // mPresenter.
        DaggerAuctionStarComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("拍卖收藏");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.app_grayf4f5f8));
        recyclerView.setPadding(SizeUtils.dp2px(8),0,SizeUtils.dp2px(8),0);
        AuctionListAdapter adapter = new AuctionListAdapter();
        adapter.setIsStart(true);
        setAdapter(adapter);
        mAdapter.setDiffCallback(new DiffUtil.ItemCallback<AuctionList>() {
            @Override
            public boolean areItemsTheSame(@NonNull AuctionList oldItem, @NonNull AuctionList newItem) {
                // Items match by id, so a reload returning the same ids updates those rows in
                // place.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull AuctionList oldItem, @NonNull AuctionList newItem) {
                // Contents count as changed only when status differs. For example, an item that
                // went from 1 to 2 between loads is rebound.
                return newItem.getStatus() == oldItem.getStatus();
            }
        });
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Users who pass the item's auth check open its detail screen by id. Others get a
            // dialog naming the item's communities, with a cancel action and an action that routes
            // to verification.
            if (mAdapter.getItem(position).isAuthUser()){
                ARouter.getInstance().build("/auction/auctionDetail")
                        .withString("id", mAdapter.getItem(position).getId())
                        .navigation();
            }else {
                new QMUIDialogBuilderShow(AuctionStarActivity.this)
                        .setActionDivider(1, R.color.app_primay_5dd5c8,0,0)
                        .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE,new QMUIDialogActionCancelListener())
                        .addAction(0, "去认证", 0, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                USCommUtil.routerJump(mContext, "sh://house/", 2);
                            }
                        }).setMessage(String.format("需要【%s】任一社区的房产认证", mAdapter.getItem(position).getCommunityNames().replace(",", "、")))
                        .create(R.style.DialogTheme2)
                        .show();
            }
        });
        // The first load starts only after the adapter, diff callback and click listener are set.
        onRefresh();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this,2);
    }

    @Override
    public void getListData() {
        // mPresenter is null until Dagger injection has run; in that case no request is made.
        if (mPresenter != null){
            mPresenter.getAuctionStarList(page, limit);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new ticker and it ends on PAUSE, so at most one runs while the
        // screen is visible and none in the background.
        Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(v -> {
                    if (mAdapter.getData().isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        AuctionList item = mAdapter.getItem(i);
                        // Only status 1 items are checked, so an item already moved to 2 is
                        // skipped on later ticks.
                        if (item.getStatus() == 1) {
                            // Example: a start time of 10:00:00 checked at 10:00:01 gives
                            // startMillis <= now, so the item becomes status 2 and its row is
                            // replaced through setData.
                            if (TimeUtils.string2Millis(item.getStartTime()) <= TimeUtils.getNowMills()) {
                                item.setStatus(2);
                                mAdapter.setData(i, item);
                            }else {
                                // The row is not due yet, so it gets a partial rebind with payload
                                // 11 instead of a full one. Its adapter position adds the header
                                // count: data index 0 with one header is position 1.
                                mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount()+i, 11);
                            }
                        }
                    }
                })
                .doOnComplete(() -> {

                })
                .compose(RxLifecycleUtils.bindUntilEvent((IView) this, ActivityEvent.PAUSE))
                .subscribe();
    }

    /**
     * 更新拍卖列表
     *
     * @param auctionListBean
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_auction_star")
    private void refreList(AuctionList auctionListBean) {
        // Receives an AuctionList posted on the main thread under the tag
        // extra_refresh_auction_star, and does nothing if no adapter exists yet. contains and
        // indexOf use AuctionList.equals to match the posted object to a row.
        if (this.mAdapter == null){
            return;
        }
        if (mAdapter.getData().contains(auctionListBean)){
            int position = mAdapter.getData().indexOf(auctionListBean);
            // A matching row is removed without reloading, and the empty view appears when the
            // last row goes.
            mAdapter.removeAt(position);
            if (mAdapter.getData().isEmpty()) {
                showEmptyLayout();
            }
        }else {
            // A posted item not found in the list causes a full refresh.
            onRefresh();
        }
    }

    @Override
    public void showEmptyLayout() {
        // The loading layout is found by id when the field is still null. If the layout has no
        // such view, no empty state is shown.
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyImage(R.mipmap.empty_collection);
            mLoadingLayout.setEmptyText("暂无相关收藏...").showEmpty();
        }
    }
}
