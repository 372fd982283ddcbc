/*
 * Shows the posts for one tag inside a post-list fragment under a title taken from its inputs. For
 * one specific title it also shows a talent entry in the header. initData reads allCity,
 * communityId, tagCode, postType and title from the intent extras, lets a link's query parameters
 * replace all but allCity, and places a PostListFragment in flPostTagCode. Each onResume with the
 * title 达人服务 asks the presenter for the user's balance. The two result callbacks then decide which
 * header view is visible, and both header views open a route only when isLoginAndToOneLogin
 * returns true.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.neighbor.di.component.DaggerNeighborTagCodeComponent;
import com.obvodor.app.neighbor.mvp.contract.NeighborTagCodeContract;
import com.obvodor.app.neighbor.mvp.presenter.NeighborTagCodePresenter;
import com.obvodor.app.neighbor.mvp.ui.fragment.PostListFragment;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class NeighborTagCodeActivity extends USBaseActivity<NeighborTagCodePresenter> implements NeighborTagCodeContract.View, View.OnClickListener {

    @BindView(R.id.flTalentHeader)
    FrameLayout flTalentHeader;
    @BindView(R.id.ivRight4)
    ImageView ivRight4;
    @BindView(R.id.ivRight5)
    ImageView ivRight5;

    private String title; // 标题
    private int postType; // 帖子类型
    private String tagCode; // 标题code
    private boolean allCity; // 全城
    private String communityId; // 小区id

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNeighborTagCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.neighbor_activity_neighbor_tag_code;// 加载的布局文件
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // allCity defaults to true when no extra is given, and a link cannot change it.
        allCity = getIntent().getBooleanExtra("allCity", true);
        communityId = getIntent().getStringExtra("communityId");
        tagCode = getIntent().getStringExtra("tagCode");
        postType = getIntent().getIntExtra("postType",0);
        title = getIntent().getStringExtra("title");

        // With a link, all four values come from the link, so a missing parameter becomes null
        // instead of keeping the extra. A missing or non-numeric postType makes parseInt throw
        // NumberFormatException.
        if (getIntent().getData() != null) {// 链接传入的参数
            postType = Integer.parseInt(getIntent().getData().getQueryParameter("postType"));
            tagCode = getIntent().getData().getQueryParameter("tagCode");
            title = getIntent().getData().getQueryParameter("title");
            communityId = getIntent().getData().getQueryParameter("communityId");
        }

        // A null title is replaced by an empty string before it reaches setTitle.
        setTitle(title == null ? "" : title);

        // commitAllowingStateLoss lets the commit proceed even after state has been saved. The
        // cost is that this transaction can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.flPostTagCode, PostListFragment.newInstance(allCity, 1, postType, communityId, tagCode)).commitAllowingStateLoss();

        // Only these two views are wired to this activity's onClick.
        flTalentHeader.setOnClickListener(this);
        ivRight5.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not once, so the header is refreshed each time the activity
        // returns to the front. The null check covers a presenter that has not been injected.
        if ("达人服务".equals(title) && mPresenter != null){
            mPresenter.mineBalance(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flTalentHeader:
                if(isLoginAndToOneLogin()){
                    ARouter.getInstance().build("/mine/talentexamineresult").navigation();
                }
                break;
            case R.id.ivRight5:
                if(isLoginAndToOneLogin()){
                    ARouter.getInstance().build("/talent/intro").navigation();
                }
                break;
        }
    }

    @Override
    public void mineBalanceSuc(BalanceEntity data) {
        // Both views are hidden first so that at most one ends up visible. A null result leaves
        // them unchanged.
        if (data != null) {
            ivRight5.setVisibility(View.GONE);
            flTalentHeader.setVisibility(View.GONE);
            // A skill status of 1 shows ivRight5. Any other value shows the header frame and loads
            // the logged-in user's header picture into ivRight4 as a circle, falling back to the
            // default header image on error.
            if (data.getSkillStatus() == 1) {
                ivRight5.setVisibility(View.VISIBLE);
            } else {
                flTalentHeader.setVisibility(View.VISIBLE);
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                        ImageConfigImpl
                                .builder()
                                .url(LoginInfoManager.INSTANCE.getHeaderUrl())
                                .errorPic(R.mipmap.mine_default_header)
                                .isCircle(true)
                                .imageView(ivRight4)
                                .build());
            }
        }
    }

    @Override
    public void mineBalanceFail() {
        // When the request fails, neither talent entry is shown.
        ivRight5.setVisibility(View.GONE);
        flTalentHeader.setVisibility(View.GONE);
    }

}
