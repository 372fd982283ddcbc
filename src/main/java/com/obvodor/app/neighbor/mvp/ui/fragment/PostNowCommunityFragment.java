/*
 * Shows a community's posts split into category tabs, with a banner strip above them. Dagger
 * injects the presenter first. initData then fills a non-swiping pager with five PostListFragment
 * pages tied to the tab strip, and asks the presenter for banners. The presenter answers through
 * queryBannerSuc or queryBannerFail. These switch between the rotating Banner and the static
 * ivBanner image, so exactly one of the two is visible after a reply.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.content.Intent;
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
import com.obvodor.app.neighbor.di.component.DaggerPostNowCommunityComponent;
import com.obvodor.app.neighbor.mvp.contract.PostNowCommunityContract;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborBannerEntity;
import com.obvodor.app.neighbor.mvp.presenter.PostNowCommunityPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborCategoryAdapter;
import com.obvodor.app.neighbor.mvp.ui.widget.BannerGlideImageLoader;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 即刻社区
 * </pre>
 */
public class PostNowCommunityFragment extends USBaseFragment<PostNowCommunityPresenter> implements PostNowCommunityContract.View {
    /**
     * Tab strip whose tabs are rebuilt from the pager adapter's titles by setupWithViewPager in
     * initTab.
     */
    @BindView(R.id.tbNeighbor)
    TabLayout tbNeighbor;
    /**
     * Pager holding one PostListFragment per category tab.
     */
    @BindView(R.id.vpNeighbor)
    NoScrollViewPager vpNeighbor;


    /**
     * Fallback image, shown when the banner query fails or returns nothing.
     */
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    /**
     * Rotating banner, shown only when the query returned at least one entry.
     */
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Tab titles, index-aligned with fragmentLists: title i labels page i.
     */
    private List<String> listCategory = new ArrayList<>();
    private List<Fragment> fragmentLists;
    private NeighborCategoryAdapter categoryAdapter;

    /**
     * No arguments bundle is needed, because the community id is read from LoginInfoManager when
     * the tabs are built.
     */
    public static PostNowCommunityFragment newInstance() {
        PostNowCommunityFragment fragment = new PostNowCommunityFragment();
        return fragment;
    }

    /**
     * Builds the component from the app component and this view, then injects the fragment, which
     * sets mPresenter; until that happens mPresenter is null, which is why the requests below
     * check it.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPostNowCommunityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * attachToRoot is false because the fragment host attaches the returned view itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.neighbor_fragment_post_now_community, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * Tabs are set up before the banner request, so the pager is ready whatever the banner reply
     * is.
     */
    private void initData() {
        initTab();

        // banner types requested for the neighbor page
        List<Integer> bannerTypes = new ArrayList<>();
        bannerTypes.add(0);
        bannerTypes.add(1);
        bannerTypes.add(2);
        bannerTypes.add(3);
        // Without a presenter no banner request is sent, and neither banner view is touched.
        if (mPresenter != null) {
            mPresenter.queryBanner(2, bannerTypes);
        }

    }

    /**
     * Each tab pairs a title with a PostListFragment built with the same first, second and
     * community-id arguments; only the third argument differs (0, 4, 2, 3, 5 in tab order). The
     * community id is read once here, so these pages keep the value current at build time.
     */
    private void initTab() {
        fragmentLists = new ArrayList<>();

        listCategory.add("全部");
        fragmentLists.add(PostListFragment.newInstance(false, 1, 0, LoginInfoManager.INSTANCE.getCommunityId(), ""));
        listCategory.add("二手交易");
        fragmentLists.add(PostListFragment.newInstance(false, 1, 4, LoginInfoManager.INSTANCE.getCommunityId(), ""));
        listCategory.add("房屋租赁");
        fragmentLists.add(PostListFragment.newInstance(false, 1, 2, LoginInfoManager.INSTANCE.getCommunityId(), ""));
        listCategory.add("车位市场");
        fragmentLists.add(PostListFragment.newInstance(false, 1, 3, LoginInfoManager.INSTANCE.getCommunityId(), ""));
        listCategory.add("达人服务");
        fragmentLists.add(PostListFragment.newInstance(false, 1, 5, LoginInfoManager.INSTANCE.getCommunityId(), ""));

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        categoryAdapter = new NeighborCategoryAdapter(getChildFragmentManager(), listCategory, fragmentLists);
        vpNeighbor.setAdapter(categoryAdapter);
        // Must follow setAdapter, since setupWithViewPager creates the tabs from the adapter's
        // page titles.
        tbNeighbor.setupWithViewPager(vpNeighbor);
        vpNeighbor.setCurrentItem(0);
        vpNeighbor.setHasScrollAnim(false);

        // The listener is added after setCurrentItem(0), so the initial selection of the first tab
        // does not reach onTabSelected. Colours change only on tabs that carry a custom view;
        // other tabs are left as they are.
        tbNeighbor.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@Nullable TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tvCategoryName);
                    textView.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
                }
            }

            @Override
            public void onTabUnselected(@Nullable TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tvCategoryName);
                    textView.setTextColor(getResources().getColor(R.color.app_gray66));
                }
            }

            @Override
            public void onTabReselected(@Nullable TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before any snackbar is built.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here, before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /**
     * A non-empty list shows the banner and hides the fallback; null or empty does the reverse,
     * the same as queryBannerFail.
     */
    @Override
    public void queryBannerSuc(List<NeighborBannerEntity> neighborBannerEntities) {
        if (neighborBannerEntities != null && neighborBannerEntities.size() > 0) {
            ivBanner.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // The click listener closes over the same list passed to setImages, so a click at
            // index i routes to entry i's target URL.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int index) {
                    USCommUtil.routerJump(mContext, neighborBannerEntities.get(index).getTargetUrl(), 2);
                }
            });
            // Slides advance every 6000 ms; the listener and loader are set before start so the
            // first slide already uses them.
            banner.setImages(neighborBannerEntities).setImageLoader(new BannerGlideImageLoader()).setDelayTime(6000).start();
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
