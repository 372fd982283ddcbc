/*
 * Shows one page-by-page list of the user's auction orders, filtered by the status that
 * newInstance stores in the fragment arguments. initData reads that status back before any
 * request, installs the adapter and wires row and button taps to screens or to the presenter. The
 * refresh/load-more base class calls getListData with its own page and limit, which are passed to
 * the injected presenter. onResume and a confirmed receipt both call onRefresh, so after either
 * one the list is loaded again.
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
import com.obvodor.app.auction.di.component.DaggerAuctionOrderListComponent;
import com.obvodor.app.auction.mvp.contract.AuctionOrderListContract;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderList;
import com.obvodor.app.auction.mvp.presenter.AuctionOrderListPresenter;
import com.obvodor.app.auction.mvp.ui.adapter.AuctionOrderListAdapter;
import com.jess.arms.di.component.AppComponent;

/**
 * The user's auction orders of one status ("status" argument, 0 all). A row opens the order; its
 * button goes back to bidding while the auction runs, confirms receipt of a paid order (order
 * status 3 or 4), and otherwise opens the order to pay it.
 */
public class AuctionOrderListFragment extends USUSRefreshLoadMoreFragment<AuctionOrderListPresenter, AuctionOrderList> implements AuctionOrderListContract.View {

    /**
     * Filter sent with every page request; it stays 0 until initData copies it from the arguments.
     */
    private int status;

    /**
     * The status travels in the arguments Bundle under the key "status", and initData reads it
     * back under that same key, so the two must stay in step.
     */
    public static AuctionOrderListFragment newInstance(int status) {
        AuctionOrderListFragment fragment = new AuctionOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The generated Dagger component gets the app component and this fragment as the
        // contract's view, then injects into the fragment; mPresenter is used only after this.
        DaggerAuctionOrderListComponent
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
        // Precondition: the fragment was built by newInstance; without arguments getArguments()
        // returns null and this line throws.
        status = getArguments().getInt("status");
        setAdapter(new AuctionOrderListAdapter());
        // A tap anywhere on the row opens the order detail, keyed by the order's id.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/auction/auctionOrderDetail").withString("id", mAdapter.getItem(position).getId()).navigation());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AuctionOrderList item = mAdapter.getItem(position);
            // Only the tvPay button is handled; clicks on any other child view return here without
            // effect.
            if (view.getId() != R.id.tvPay) {
                return;
            }
            // The auction's status is tested before the order's status, so an auction in status 2
            // always opens bidding, even when its order status is 3 or 4.
            if (item.getAuctionDetail().getStatus() == 2) {
                ARouter.getInstance().build("/auction/auctionDetail").withString("id", item.getAuctionDetail().getId()).navigation();
            } else if (item.getOrderStatus() == 3 || item.getOrderStatus() == 4) {
                // With no presenter the tap does nothing; the position is sent along and comes
                // back in signedInSuccess.
                if (mPresenter != null) {
                    mPresenter.signedIn(item.getId(), position);
                }
            } else {
                ARouter.getInstance().build("/auction/auctionOrderDetail").withString("id", item.getId()).navigation();
            }
        });
    }

    /** The first page, on the first show and back from an order's detail (signed for or paid there). */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void getListData() {
        if (mPresenter != null) {
            // Skipped while no presenter is attached, so no page is requested then.
            mPresenter.getAuctionOrderList(status, page, limit);
        }
    }

    /**
     * A confirmed receipt reloads the list, so the row shows the order's new state.
     */
    @Override
    public void signedInSuccess(int position) {
        // The position is not used: the whole list is reloaded instead of one row being updated.
        onRefresh();
    }

    /**
     * Left empty, so any data handed to this method is ignored.
     */
    @Override
    public void setData(@Nullable Object data) {
    }
}
