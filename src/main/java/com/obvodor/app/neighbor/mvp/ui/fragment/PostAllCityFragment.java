/*
 * Shows five post-list pages under a tab strip, with a banner above them, either across all
 * communities or only for the user's community, according to the allCity argument. newInstance
 * stores the arguments, and initData reads them back, builds the pages through initTab and asks
 * the presenter for banners. The presenter answers through queryBannerSuc or queryBannerFail,
 * which switch between the carousel and the static ivBanner image. initTab, setupTabIcons and
 * getTabView share listCategory and fragmentLists, which are indexed by tab position.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.widget.NoScrollViewPager;
import com.obvodor.app.neighbor.di.component.DaggerPostAllCityComponent;
import com.obvodor.app.neighbor.mvp.contract.PostAllCityContract;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborBannerEntity;
import com.obvodor.app.neighbor.mvp.presenter.PostAllCityPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborCategoryAdapter;
import com.obvodor.app.neighbor.mvp.ui.widget.BannerGlideImageLoader;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PostAllCityFragment extends USBaseFragment<PostAllCityPresenter> implements PostAllCityContract.View {

    @BindView(R.id.tbNeighbor)
    TabLayout tbNeighbor;
    @BindView(R.id.vpNeighbor)
    NoScrollViewPager vpNeighbor;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;

    private NeighborCategoryAdapter categoryAdapter;
    private List<Fragment> fragmentLists;
    private List<String> listCategory = new ArrayList<>();
    private boolean allCity;//是否查询全国，true全国，false仅限本小区
    private int orderRule;//排序规则


    /**
     * Keeps the values in the arguments Bundle, which the system restores when it recreates the
     * fragment; initData reads them back under the same keys.
     */
    public static PostAllCityFragment newInstance(boolean allCity, int orderRule) {
        PostAllCityFragment neighborFragment = new PostAllCityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("allCity", allCity);
        bundle.putInt("orderRule", orderRule);
        neighborFragment.setArguments(bundle);
        return neighborFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPostAllCityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.neighbor_fragment_post_all_city, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is non-null only for a fragment made through newInstance; a fragment
        // built any other way fails here.
        allCity = getArguments().getBoolean("allCity");
        orderRule = getArguments().getInt("orderRule");
        initTab();
        //查询轮播图
        List<Integer> listCategoryType = new ArrayList<>();//轮播图类型
        listCategoryType.add(0);
        listCategoryType.add(1);
        listCategoryType.add(2);
        listCategoryType.add(3);
        // Types 0 through 3 go in one request. With no injected presenter, nothing is sent and
        // neither banner callback runs.
        if (mPresenter != null) {
            mPresenter.queryBanner(1, listCategoryType);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * listCategory and fragmentLists are filled in step, so a title and its page share one index.
     * Each call starts listCategory afresh, so this may run again when the view is recreated.
     */
    private void initTab() {
        fragmentLists = new ArrayList<>();
        listCategory = new ArrayList<>();
        //全部-商品类型
        listCategory.add("\u5168\u90e8");
        // Type codes run 0, 4, 2, 3, 5 in tab order. With allCity true and orderRule 2, each page
        // gets rule 2 and an empty community id. With allCity false, the rule is forced to 1 and
        // the community id comes from LoginInfoManager.
        fragmentLists.add(PostListFragment.newInstance(allCity, allCity ? orderRule : 1, 0, allCity ? "" : LoginInfoManager.INSTANCE.getCommunityId(), ""));
        //二手交易-商品类型
        listCategory.add("\u4e8c\u624b\u4ea4\u6613");
        fragmentLists.add(PostListFragment.newInstance(allCity, allCity ? orderRule : 1, 4, allCity ? "" : LoginInfoManager.INSTANCE.getCommunityId(), ""));
        //房屋租赁-商品类型
        listCategory.add("\u623f\u5c4b\u79df\u8d41");
        fragmentLists.add(PostListFragment.newInstance(allCity, allCity ? orderRule : 1, 2, allCity ? "" : LoginInfoManager.INSTANCE.getCommunityId(), ""));
        //车位市场-商品类型
        listCategory.add("\u8f66\u4f4d\u5e02\u573a");
        fragmentLists.add(PostListFragment.newInstance(allCity, allCity ? orderRule : 1, 3, allCity ? "" : LoginInfoManager.INSTANCE.getCommunityId(), ""));
        //达人服务-商品类型
        listCategory.add("\u8fbe\u4eba\u670d\u52a1");
        fragmentLists.add(PostListFragment.newInstance(allCity, allCity ? orderRule : 1, 5, allCity ? "" : LoginInfoManager.INSTANCE.getCommunityId(), ""));

        categoryAdapter = new NeighborCategoryAdapter(getChildFragmentManager(), listCategory, fragmentLists);
        vpNeighbor.setAdapter(categoryAdapter);
        // setupWithViewPager creates the tabs from the adapter, so custom tab views can be set
        // only after this call.
        tbNeighbor.setupWithViewPager(vpNeighbor);
        setupTabIcons();
        vpNeighbor.setCurrentItem(0);
        vpNeighbor.setHasScrollAnim(false);
    }

    private void setupTabIcons() {
        for (int i = 0; i < listCategory.size(); i++) {
            // getTabAt returns null when the adapter produced fewer tabs than listCategory holds
            // titles, and that null would throw here.
            tbNeighbor.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.neighbor_tab_item, null);
        TextView tvContent = (TextView) v.findViewById(R.id.tvContent);
        tvContent.setText(listCategory.get(position));
        return v;
    }

    @Override
    public void queryBannerSuc(List<NeighborBannerEntity> listBanner) {
        // A null or empty list is treated like a failure: the static image is shown and the
        // carousel is hidden.
        if (listBanner != null && listBanner.size() > 0) {
            ivBanner.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // The listener captures listBanner, the same list passed to setImages, so a click at
            // position 1 routes to the target URL of the second entry.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    //路由跳转
                    USCommUtil.routerJump(mContext, listBanner.get(position).getTargetUrl(), 2);
                }
            });
            // Each successful query sets the images and listener again and restarts the carousel
            // with BannerGlideImageLoader and a delay of 6000 between pages.
            banner.setImages(listBanner)
                    .setImageLoader(new BannerGlideImageLoader())
                    .setDelayTime(6000)
                    .start();
        } else {
            ivBanner.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryBannerFail() {
        ivBanner.setVisibility(View.VISIBLE);
        banner.setVisibility(View.GONE);
    }

}
