/*
 * Hosts the auction order list as a single fragment placed in flContainer under the title it sets.
 * The presenter arrives through the component built in setupActivityComponent, which takes the
 * app-wide component and this activity as the view before injecting it.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.FragmentUtil;
import com.obvodor.app.auction.di.component.DaggerAuctionOrderComponent;
import com.obvodor.app.auction.mvp.contract.AuctionOrderContract;
import com.obvodor.app.auction.mvp.presenter.AuctionOrderPresenter;
import com.obvodor.app.auction.mvp.ui.fragment.AuctionOrderListFragment;
import com.jess.arms.di.component.AppComponent;

public class AuctionOrderActivity extends USBaseActivity<AuctionOrderPresenter> implements AuctionOrderContract.View {
   /**
    * Filled by AuctionOrderActivity_ViewBinding from R.id.flContainer, which must exist in the
    * layout returned by initView.
    */
   @BindView(R.id.flContainer)
    FrameLayout flContainer;




    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain flContainer, because both the view binding and the fragment
        // transaction target that id.
        return R.layout.auction_activity_auction_order;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuctionOrderComponent .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }



    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fragment is added only on first creation. After a configuration change the fragment manager
        // restores the existing one, so only one sits in the container.
        setTitle("拍卖订单");
        if (savedInstanceState == null) {
            FragmentUtil.addFragment(getSupportFragmentManager(), AuctionOrderListFragment.newInstance(0),R.id.flContainer);
        }

    }
}
