/*
 * Shows one status tab of auctions as a paged list that can be refreshed and extended. The base
 * fragment owns the adapter, page and limit and asks for data through getListData. That forwards
 * the status from the arguments, together with the base's paging values, to the presenter. The
 * presenter's callbacks fill the list and stop the refresh. A first load starts in initData, and
 * login or community-switch events restart it from the first page.
 */
package com.obvodor.app.auction.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USUSRefreshLoadMoreFragment;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.auction.di.component.DaggerAuctionListComponent;
import com.obvodor.app.auction.mvp.contract.AuctionListContract;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.obvodor.app.auction.mvp.presenter.AuctionListPresenter;
import com.obvodor.app.auction.mvp.ui.adapter.AuctionListAdapter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * One tab of the auction screen: the auctions of one status ("status" argument; 0 recommended,
 * 1 coming, 2 running, 5 starting at one yuan). A tap opens the auction when the user may take
 * part, else the house certification.
 */
public class AuctionListFragment extends USUSRefreshLoadMoreFragment<AuctionListPresenter, AuctionList> implements AuctionListContract.View {

    /**
     * Read from the arguments in initData and sent with every page request, so the tab stays on
     * one status for its whole life.
     */
    private int status;

    public static AuctionListFragment newInstance(int status) {
        AuctionListFragment fragment = new AuctionListFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in initData; a missing key reads back as 0 there.
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection must finish before initData runs, since getListData and the click handling
        // rely on the injected presenter.
        DaggerAuctionListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.auction_fragment_auction_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read here rather than in a field initializer, because the arguments are only attached
        // after construction by newInstance.
        status = getArguments().getInt("status");
        // The adapter is set before the click listener and before the first load, because both use
        // mAdapter.
        setAdapter(new AuctionListAdapter());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The decision is made per row from the tapped item's own flag, so rows in one list
            // can lead to different screens.
            if (mAdapter.getItem(position).isAuthUser()) {
                ARouter.getInstance().build("/auction/auctionDetail").withString("id", mAdapter.getItem(position).getId()).navigation();
            } else {
                // The route and its trailing argument are passed to the shared jump helper as they
                // are.
                USCommUtil.routerJump(mContext, "sh://house/", 2);
            }
        });
        // Starts the first load through the same onRefresh path the events below use.
        onRefresh();
    }

    @Override
    public void getListData() {
        // Skipped while no presenter is injected. page and limit are the base class's paging
        // values, sent along with this tab's status.
        if (mPresenter != null) {
            mPresenter.getAuctionList(status, page, limit);
        }
    }

    /**
     * Left empty: this tab gets its list only through the presenter's callbacks.
     */
    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * A login or a community switch reloads the first page, as the activity's header does; a tab
     * whose view the pager has dropped loads again in initData when it comes back.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_app_login_success_refresh")
    private void refreshData(String type) {
        // Calling equals on the constant keeps a null type from throwing. Any other type is
        // ignored.
        if (("login".equals(type) || "switchCommunity".equals(type)) && getView() != null) {
            onRefresh();
        }
    }
}
