/*
 * Shows one user's neighbor-circle home page: a header with avatar, nickname, counts and a follow
 * button, and a tab bar that swaps one of three list fragments into R.id.flMyPublish. initData
 * reads the user and the mode from the launch intent and picks the first tab. onResume,
 * pull-to-refresh and a collection EventBus event all call getData, and the presenter's answer
 * arrives in getHomeBaseDataSuc, which fills the header. The follow button goes through
 * updateFollow, and updateFollowSuc repaints the button and broadcasts the new relation. userId,
 * relatType and relationFlag are the state these paths share.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.neighbor.di.component.DaggerMyPublishPostComponent;
import com.obvodor.app.neighbor.mvp.contract.MyPublishPostContract;
import com.obvodor.app.neighbor.mvp.model.entity.FollowRefresh;
import com.obvodor.app.neighbor.mvp.model.entity.HomeBaseData;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.neighbor.mvp.presenter.MyPublishPostPresenter;
import com.obvodor.app.neighbor.mvp.ui.fragment.MyCommentPostFragment;
import com.obvodor.app.neighbor.mvp.ui.fragment.MyPostFragment;
import com.obvodor.app.neighbor.mvp.ui.fragment.MyTalentFragment;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyPublishPostActivity extends USBaseActivity<MyPublishPostPresenter> implements MyPublishPostContract.View, View.OnClickListener {

    SmartRefreshLayout refreshLayout;
    RelativeLayout rlTitle;
    TextView toolbar_title;
    TextView tvMyPost;
    TextView tvMyTalent;
    TextView tvMyComment;
    LinearLayout llAttention;
    LinearLayout llFance;
    LinearLayout llCollection;
    TextView tvFollow;
    TextView tvFollowNum;
    TextView tvFanceNum;
    TextView tvCollectionNum;
    ImageView ivHeader;
    TextView tvNickeName;
    ImageView ivSkill, ivRight;


    /**
     * Each holds the fragment last created for its tab. showFragment replaces them, so an older
     * one can stay referenced after it leaves the container, which is why the refresh listener
     * checks isVisible.
     */
    MyPostFragment myPostFragment;
    MyTalentFragment myTalentFragment;
    MyCommentPostFragment myCommentPostFragment;
    /**
     * Nickname from the last header load, passed to the share action; it is null until
     * getHomeBaseDataSuc has run once.
     */
    private String userName;
    /**
     * Whose page is shown: the intent extra, or the logged-in user in the skill mode. Every
     * presenter call and fragment uses it.
     */
    private String userId;
    /**
     * Value handed to updateFollow; setFollowState sets it true only for relation type 2 and false
     * for types 1 and 3.
     */
    private boolean relationFlag;
    /**
     * Relation code from the server. Types 1, 2 and 3 are handled by setFollowState and the follow
     * click; it stays 0 until the first response.
     */
    private int relatType;
    private Intent intent;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which fills
        // mPresenter through MyPublishPostActivity_MembersInjector.
        DaggerMyPublishPostComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_my_publish_post;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        intent = getIntent();
        userId = intent.getStringExtra("userId"); //别人家主页
        // The services tab is shown in every mode; only its label and the comments tab vary below.
        tvMyTalent.setVisibility(View.VISIBLE);
        tvMyPost.setOnClickListener(this);
        tvMyTalent.setOnClickListener(this);
        tvMyComment.setOnClickListener(this);
        llAttention.setOnClickListener(this);
        llFance.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        // Three modes. A deep link with path /skill opens the logged-in user's page on the
        // services tab. Otherwise the userId extra decides between another user's page and the
        // user's own, and both start on the posts tab.
        if (intent != null && intent.getData() != null && intent.getData().getPath() != null && intent.getData().getPath().equals("/skill")) {//已登录且为我的技能
            tvFollow.setVisibility(View.GONE);
            llCollection.setVisibility(View.VISIBLE);
            tvMyPost.setText("我的帖子");
            tvMyTalent.setText("我的服务");
            tvMyComment.setVisibility(View.VISIBLE);
            // This must come before goNum(1), because showFragment builds the fragment with the
            // current userId.
            userId = LoginInfoManager.INSTANCE.getUserId();
            goNum(1);
        } else {
            // Runs before the branch, so the posts fragment gets the extra's userId; the branches
            // below leave it unchanged.
            goNum(0);
            // A missing extra counts as another user's page. The follow button gets its listener
            // only in this branch.
            if (userId == null || !userId.equals(LoginInfoManager.INSTANCE.getUserId())) { //别人家主页
                tvFollow.setVisibility(View.VISIBLE);
                llCollection.setVisibility(View.GONE);
                tvMyPost.setText("帖子");
                tvMyTalent.setText("服务");
                tvMyComment.setVisibility(View.GONE);
                tvFollow.setOnClickListener(this);
            } else {//已登录且为我的发布
                tvFollow.setVisibility(View.GONE);
                llCollection.setVisibility(View.VISIBLE);
                tvMyPost.setText("我的帖子");
                tvMyTalent.setText("我的服务");
                tvMyComment.setVisibility(View.VISIBLE);
            }
        }
        // Pull-to-refresh reloads the header and only the tab fragment currently visible. Stopping
        // the spinner is left to hideRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                if (myPostFragment != null && myPostFragment.isVisible()) {
                    myPostFragment.getRefreshData();
                }
                if (myTalentFragment != null && myTalentFragment.isVisible()) {
                    myTalentFragment.getRefreshData();
                }
                if (myCommentPostFragment != null && myCommentPostFragment.isVisible()) {
                    myCommentPostFragment.getRefreshData();
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads counts and relation each time the page returns to the foreground, so changes
        // made on screens opened from here show on return.
        getData();
    }

    private void getData() {
        // mPresenter is set by injection in setupActivityComponent; the check only skips the call
        // when it is absent.
        if (mPresenter != null) {
            mPresenter.getHomeBaseData(userId);
        }
    }

    /**
     * Type 1 shows followed, 2 shows follow and 3 shows mutual. Any other value, such as 0, leaves
     * the text, the icon and relationFlag as they were.
     */
    private void setFollowState(int type) {
        if (type == 1) {
            relationFlag = false;
            tvFollow.setText("已关注");
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.neighbor_follow_added_white), null, null, null);
        } else if (type == 2) {
            relationFlag = true;
            tvFollow.setText("关注");
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.neighbor_follow_add_white), null, null, null);
        } else if (type == 3) {
            relationFlag = false;
            tvFollow.setText("已互关");
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.neighbor_follow_each_other_white), null, null, null);
        }
    }

    private void cancleFollow() {
        new CommonDialog.Builder(MyPublishPostActivity.this)
                .setContent("确认不再关注？")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//取消关注
                        if (mPresenter != null) {
                            // Runs only on confirm. relationFlag is false here, because this
                            // dialog is reached only for types 1 and 3.
                            mPresenter.updateFollow(relationFlag, userId);
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMyPost:
                goNum(0);
                break;
            case R.id.tvMyTalent:
                goNum(1);
                break;
            case R.id.tvMyComment:
                goNum(2);
                break;
            case R.id.llAttention://我的关注
                // The list route tells following from fans only by type, and both lists carry this
                // page's userId.
                ARouter.getInstance().build("/neighbor/fancelist")
                        .withInt("type", 1)
                        .withString("userId", userId)
                        .navigation();
                break;
            case R.id.llFance://我的粉丝
                ARouter.getInstance().build("/neighbor/fancelist")
                        .withInt("type", 0)
                        .withString("userId", userId)
                        .navigation();
                break;
            case R.id.llCollection://我的收藏
                // No userId is passed; this row is visible only on the user's own page.
                ARouter.getInstance().build("/neighbor/mycollection").navigation();
                break;
            case R.id.tvFollow:
                // Types 1 and 3 ask for confirmation before calling updateFollow, and type 2 calls
                // at once. Any other value, including 0 before data loads, does nothing.
                if (relatType == 1 || relatType == 3) {
                    cancleFollow();
                } else if (relatType == 2) {
                    if (mPresenter != null) {
                        mPresenter.updateFollow(relationFlag, userId);
                    }
                }
                break;
            case R.id.ivRight:
                NeighborPostDict.INSTANCE.shareHomePage(this, this, userName, userId);
                break;
        }
    }

    /**
     * Highlights the tab label and swaps in its fragment; values other than 0, 1 and 2 do nothing.
     */
    public void goNum(int type) {
        switch (type) {
            case 0://我的发布
                show(0);
                showFragment(0);
                break;
            case 1:
                show(1);
                showFragment(1);
                break;
            case 2:
                show(2);
                showFragment(2);
                break;
        }
    }

    private void showFragment(int tabtypePost) {
        switch (tabtypePost) {
            case 0:
                // A new fragment is made each time, so tapping the current tab again reloads it.
                // commitAllowingStateLoss avoids an exception when this runs after state was
                // saved, at the cost that the change can be lost on restore.
                myPostFragment = MyPostFragment.newInstance(userId);
                getSupportFragmentManager().beginTransaction().replace(R.id.flMyPublish, myPostFragment).commitAllowingStateLoss();
                break;
            case 1:
                myTalentFragment = MyTalentFragment.newInstance(userId);
                getSupportFragmentManager().beginTransaction().replace(R.id.flMyPublish, myTalentFragment).commitAllowingStateLoss();
                break;
            case 2:
                // The comments tab is not given this page's userId.
                myCommentPostFragment = MyCommentPostFragment.newInstance("");
                getSupportFragmentManager().beginTransaction().replace(R.id.flMyPublish, myCommentPostFragment).commitAllowingStateLoss();
                break;
        }
    }

    private void show(int tabtypePost) {
        switch (tabtypePost) {
            case 0:
                // All three labels go gray first, so exactly one keeps the main skin color.
                resetTextView();
                SkinUtils.setTextColorSkin(tvMyPost, R.attr.ctzh__skin_main_color);
                break;
            case 1:
                resetTextView();
                SkinUtils.setTextColorSkin(tvMyTalent, R.attr.ctzh__skin_main_color);
                break;
            case 2:
                resetTextView();
                SkinUtils.setTextColorSkin(tvMyComment, R.attr.ctzh__skin_main_color);
                break;
        }
    }

    private void resetTextView() {
        SkinUtils.setTextColorSkin(tvMyPost, R.attr.ctzh__skin_gray66);
        SkinUtils.setTextColorSkin(tvMyTalent, R.attr.ctzh__skin_gray66);
        SkinUtils.setTextColorSkin(tvMyComment, R.attr.ctzh__skin_gray66);
    }


    @Override
    public void updateFollowSuc(UpdateFollowEntity updateFollowEntity, String userId) {//更新关注状态
        if (updateFollowEntity != null) {
            // The callback's userId parameter shadows the field, so the event carries the id the
            // presenter reports.
            relatType = updateFollowEntity.getRelatType();
            setFollowState(relatType);
            FollowRefresh followRefresh = new FollowRefresh();
            followRefresh.setUserId(userId);
            followRefresh.setRelatType(relatType);
            // Subscribers to this tag elsewhere can update their copy of this user's relation.
            EventBus.getDefault().post(followRefresh, "extra_neighbor_fanslist_follow");
        }
    }

    @Override
    public void getHomeBaseDataSuc(HomeBaseData homeBaseData) {
        if (homeBaseData != null) {
            USCommUtil.loadHeader(mContext, homeBaseData.getAvatarResUrl(), ivHeader);
            // userId is still null on another user's page opened without a "userId" extra; that
            // case shows the other user's title.
            if (userId != null && userId.equals(LoginInfoManager.INSTANCE.getUserId())) {
                toolbar_title.setText("我的邻圈");
            } else {
                toolbar_title.setText(homeBaseData.getNickname() + "邻圈");
            }
            // Concatenation turns the nickname into a String before it is stored for the share
            // action behind ivRight.
            userName=""+homeBaseData.getNickname();
            tvNickeName.setText("" + homeBaseData.getNickname());
            if (homeBaseData.isIsSkillUser()) {
                ivSkill.setVisibility(View.VISIBLE);
            } else {
                ivSkill.setVisibility(View.GONE);
            }
            // Every header load resets the button from the server, overwriting whatever
            // updateFollowSuc last set.
            relatType = homeBaseData.getRelatType();
            setFollowState(relatType);
            // Concatenating with an empty string hands setText a CharSequence, so a numeric count
            // is shown as text and is not taken by the setText(int) overload as a string resource
            // id.
            tvFollowNum.setText("" + homeBaseData.getFollowNum());
            tvFanceNum.setText("" + homeBaseData.getFanNum());
            tvCollectionNum.setText("" + homeBaseData.getCollectionNum());
        }
    }


    /**
     * Any event with this tag reloads the whole header, which keeps the collection count in step.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_collecion")
    public void refreshCollectNum(int a) {
        getData();
    }

    @Override
    public void hideRefresh() {
        // Guards calls that arrive after the view binding's unbind has set refreshLayout to null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
