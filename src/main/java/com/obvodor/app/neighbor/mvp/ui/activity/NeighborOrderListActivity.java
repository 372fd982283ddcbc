/*
 * Shows the user's orders in two tabs backed by a pager. Each tab holds an order list fragment
 * built with its index. setupActivityComponent injects nothing, so this screen has no presenter.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obvodor.app.R;
import com.obvodor.app.R2;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.neighbor.mvp.ui.fragment.OrderListFragment;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;

/**
 * 宝贝订单列表
 */
public class NeighborOrderListActivity extends USBaseActivity {
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("我的订单");
        initRecy();
    }

    private void initRecy() {
        // Both fragments are created once and held in the array, so the adapter returns the same
        // instance for a position each time.
        final Fragment[] fragments = new Fragment[]{
                OrderListFragment.newInstance(0),
                OrderListFragment.newInstance(1)};
        // Titles are matched to fragments by index: position 0 is the list built with 0, position
        // 1 the one built with 1.
        final String[] titles = new String[]{"我买的宝贝", "我卖出的宝贝"};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab labels come from the adapter's getPageTitle, so the adapter must be set on the
        // pager before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

}
