/*
 * Shows a paged, pull-to-refresh list of offer records for one item, identified by id. Setup
 * attaches a tinted animated header and the list adapter, then starts the first refresh. Each page
 * load asks the presenter for records using id together with the base class's page and limit.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USUSRefreshLoadMoreActivity;
import com.obvodor.app.app.widget.GifHeader;
import com.obvodor.app.auction.di.component.DaggerAuctionOfferListComponent;
import com.obvodor.app.auction.mvp.contract.AuctionOfferListContract;
import com.obvodor.app.auction.mvp.model.entity.AuctionOfferList;
import com.obvodor.app.auction.mvp.presenter.AuctionOfferListPresenter;
import com.obvodor.app.auction.mvp.ui.adapter.AuctionOfferListAdapter;
import com.jess.arms.di.component.AppComponent;

public class AuctionOfferListActivity extends USUSRefreshLoadMoreActivity<AuctionOfferListPresenter, AuctionOfferList> implements AuctionOfferListContract.View {

    /**
     * Package-visible so the routing injector in this package can set it from the intent.
     */
    String id;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_pull_recycler_title;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuctionOfferListComponent .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }



    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Base setup runs before the header and adapter are set, and onRefresh comes last so the
        // first load starts only once they are in place.
        super.initData(savedInstanceState);
        setTitle("竞价记录");
        GifHeader gifHeader =new GifHeader(AuctionOfferListActivity.this);
        gifHeader.setGrayE5Color();
        refreshLayout.setRefreshHeader(gifHeader);
        setAdapter(new AuctionOfferListAdapter());
        onRefresh();
    }

    @Override
    public void getListData() {
        // If no presenter was injected, no request is made.
        if(mPresenter != null){
            mPresenter.getAuctionOfferList(id,page,limit);
        }
    }


}
