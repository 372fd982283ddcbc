/*
 * Hosts the news section as a tab strip over a ViewPager, with one page per article category
 * fetched by the presenter plus a leading "全部" page with code -1. initData pads the header below
 * the status bar, configures the tabs and asks the presenter for categories. The reply arrives in
 * getInformationTypeSuc, which builds one InformationFragment per category and wires the pager and
 * tabs together. A login-success event runs the same fetch again, and each time the fragment
 * becomes visible the status bar is switched to light mode.
 */
package com.obvodor.app.information.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.utils.StatusBarUtils;
import com.obvodor.app.app.widget.TabBigOnTabSelectedListener;
import com.obvodor.app.information.di.component.DaggerAllInformationComponent;
import com.obvodor.app.information.mvp.contract.AllInformationContract;
import com.obvodor.app.information.mvp.model.entity.InformationType;
import com.obvodor.app.information.mvp.presenter.AllInformationPresenter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AllInformationFragment extends USBaseFragment<AllInformationPresenter> implements AllInformationContract.View {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;

    /**
     * Inflated once and reused, so initView can run again without reading the layout a second
     * time.
     */
    private View mFragmentView;


    /**
     * titles and fragmentList are filled side by side, so index i in both belongs to page i.
     */
    private List<String> titles;
    private List<USBaseFragment> fragmentList;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAllInformationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mFragmentView == null) {
            // 避免多次从xml中加载布局文件
            mFragmentView = inflater.inflate(R.layout.information_activity_all_information, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mFragmentView.getParent();
            if (parent != null) {
                // 避免多次加载导致parent已经拥有view的错误
                parent.removeView(mFragmentView);
            }
        }
        return mFragmentView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the header content below the bar.
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        tab.addOnTabSelectedListener(new TabBigOnTabSelectedListener());
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        getData();
    }

    private void getData() {
        // The presenter is injected; without it nothing is requested.
        if (mPresenter != null) {
            mPresenter.getInformationType();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_app_login_success_refresh")
    private void refreshData(String type) {
        // Only the "login" payload on this tag triggers a new fetch; any other string is ignored.
        if ("login".equals(type)) {
            getData();
        }
    }

    @Override
    public void getInformationTypeSuc(List<InformationType> data) {
        if (data == null || data.isEmpty()) {
            getInformationTypeFail();
            return;
        }
        // Each successful reply builds fresh lists and a fresh pager adapter, so a second call
        // after login replaces the earlier pages.
        titles = new ArrayList<>();
        fragmentList = new ArrayList<>();
        InformationType type = new InformationType();
        type.setCode(-1);
        type.setValue("全部");
        // The extra category is inserted into the caller's list at index 0; for a reply [A(code
        // 1), B(code 2)] the pages become 全部(-1), A(1), B(2), and each page's fragment receives
        // its code as its list type.
        data.add(0, type);
        for (InformationType item : data) {
            titles.add(item.getValue());
            tab.addTab(tab.newTab().setText(item.getValue()));
            InformationFragment informationFragment = InformationFragment.newInstance(item.getCode());
            fragmentList.add(informationFragment);
        }
        // getItem hands back the fragments built above instead of creating new ones.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // setupWithViewPager rebuilds the tabs from getPageTitle, so the titles list is what the
        // strip finally shows.
        tab.setupWithViewPager(pager);
        pager.setCurrentItem(0);
    }

    @Override
    public void getInformationTypeFail() {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            StatusBarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }
}
