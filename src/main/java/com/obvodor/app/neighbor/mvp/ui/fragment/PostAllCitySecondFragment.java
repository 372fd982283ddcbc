/*
 * Hosts one post list for a single post type and lets the user switch its order rule by tapping
 * one of two labels. initData reads the type, takes the child fragment manager and shows the first
 * rule. onClick routes taps to goNum, which records currIndex, recolours the labels through show
 * and swaps the list in flPost through showFragment. goNum needs fragmentManager, so it must not
 * run before initData has set it.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.neighbor.di.component.DaggerPostAllCitySecondComponent;
import com.obvodor.app.neighbor.mvp.contract.PostAllCitySecondContract;
import com.obvodor.app.neighbor.mvp.presenter.PostAllCitySecondPresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * @describe 帖子子页面
 */

public class PostAllCitySecondFragment extends USBaseFragment<PostAllCitySecondPresenter> implements PostAllCitySecondContract.View, View.OnClickListener {

    @BindView(R.id.tvPostNew)
    TextView tvPostNew;//最新发布
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;//离我最近
    @BindView(R.id.flPost)
    FrameLayout flPost;
    private FragmentManager fragmentManager;
    /**
     * Starts at 1, not 0, so the first goNum(0) from initData passes the same-index check and
     * shows a list; a start value of 0 would leave flPost empty.
     */
    private int currIndex = 1;

    private int type;//商品类型

    public static PostAllCitySecondFragment newInstance(int type) {
        PostAllCitySecondFragment neighborFragment = new PostAllCitySecondFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("postType", type);
        neighborFragment.setArguments(bundle);
        return neighborFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPostAllCitySecondComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.neighbor_fragment_post_all_city_second, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("postType");
        fragmentManager = getChildFragmentManager();
        goNum(0);
        tvPostNew.setOnClickListener(this);
        tvPostLocation.setOnClickListener(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPostNew://最新发布
                goNum(0);
                break;
            case R.id.tvPostLocation://离我最近
                goNum(1);
                break;
            default:
                break;
        }
    }

    /**
     * Repeated taps on the selected label return early, so the list is not rebuilt. Indexes other
     * than 0 and 1 do nothing and leave currIndex unchanged.
     */
    public void goNum(int indexNum) {
        if (currIndex == indexNum) return;
        switch (indexNum) {
            case 0:
                currIndex = 0;
                show(0);
                showFragment(0);
                break;
            case 1:
                currIndex = 1;
                show(1);
                showFragment(1);
                break;
        }
    }

    /**
     * Each switch builds a new PostListFragment for all communities, with order rule 1 for index 0
     * and 2 for index 1 and empty strings for the last two arguments, and replaces whatever flPost
     * held. commitAllowingStateLoss lets the swap go through even after state is saved, but then
     * the swap may be missing when the fragment is restored.
     */
    private void showFragment(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                if (type == 5) {
                    fragmentTransaction.replace(R.id.flPost, PostListFragment.newInstance(true, 1, type, "", "")).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.replace(R.id.flPost, PostListFragment.newInstance(true, 1, type, "", "")).commitAllowingStateLoss();
                }
                break;
            case 1:
                if (type == 5) {
                    fragmentTransaction.replace(R.id.flPost, PostListFragment.newInstance(true, 2, type, "", "")).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.replace(R.id.flPost, PostListFragment.newInstance(true, 2, type, "", "")).commitAllowingStateLoss();
                }
                break;
        }
    }

    /**
     * 设置选中项文字颜色
     * index
     */
    private void show(int index) {
        // Both labels are reset to gray first, so after index 0 or 1 exactly one label carries the
        // main colour; other indexes leave the colours unchanged.
        switch (index) {
            case 0:
                resetTextView();
                SkinUtils.setTextColorSkin(tvPostNew, R.attr.ctzh__skin_main_color);
                break;
            case 1:
                resetTextView();
                SkinUtils.setTextColorSkin(tvPostLocation, R.attr.ctzh__skin_main_color);
                break;
            default:
                break;
        }
    }

    private void resetTextView() {
        SkinUtils.setTextColorSkin(tvPostNew, R.attr.ctzh__skin_gray66);
        SkinUtils.setTextColorSkin(tvPostLocation, R.attr.ctzh__skin_gray66);
    }
}
